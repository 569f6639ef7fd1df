/*
 * Walks through the lucky-draw screens against the test server using the shared open, settle,
 * signIn and texts helpers. Covered are the participation list with its finished tab, taking part
 * and being refused a second time, and a share that earns one extra code only on the first WeChat
 * reply. The personal draw-code list, its finished-draw detail and survival of a recreation are
 * checked as well. Screens are chained through next, which performs a click and opens the activity
 * that the click started.
 */
package cn.garberio.haobei.draw

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.core.GenApp
import cn.garberio.haobei.AppTestRunner
import cn.garberio.haobei.R
import cn.garberio.haobei.open
import cn.garberio.haobei.settle
import cn.garberio.haobei.signIn
import cn.garberio.haobei.texts
import cn.garberio.haobei.ui.activity.LuckyDrawDetailsActivity
import cn.garberio.haobei.ui.activity.MineDrawCodeActivity
import cn.garberio.haobei.ui.activity.ParticiLuckyDrawActivity
import cn.garberio.haobei.wxapi.WxShareCallBack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(AppTestRunner::class)
class LuckyDrawTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun ongoingAndFinishedDrawsListFromTheServer() {
        val draws = open(Intent(app, ParticiLuckyDrawActivity::class.java))
        // The list opens on ongoing draws; the other draw only appears after the rl_issue tab is
        // tapped.
        settle { "江景餐厅双人餐抽奖" in texts(draws) }
        assertTrue("手作陶瓷杯抽奖" !in texts(draws))
        draws.findViewById<View>(R.id.rl_issue).performClick()
        settle { "手作陶瓷杯抽奖" in texts(draws) }
    }

    @Test
    fun takingPartGivesACodeThatMyDrawCodesLists() {
        signIn("13700001401")
        val draws = open(Intent(app, ParticiLuckyDrawActivity::class.java))
        settle { "江景餐厅双人餐抽奖" in texts(draws) }
        // Tapping the first row of the ongoing list opens that draw's details.
        val details = next { list(draws).findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        settle { details.findViewById<View>(R.id.ll_ongoing).isShown }
        details.findViewById<View>(R.id.tv_participate).performClick()
        val codes = details.findViewById<RecyclerView>(R.id.code_recyclerview)
        // One child means exactly one code was issued for taking part.
        settle { codes.childCount == 1 }
        val code = (codes.getChildAt(0).findViewById<TextView>(R.id.tv_code)).text.toString()
        // A code is eight digits, for example 12345678.
        assertTrue(code.matches(Regex("\\d{8}")))

        // Taking part once more is refused and gives no second code.
        details.findViewById<View>(R.id.tv_participate).performClick()
        settle { ShadowToast.getTextOfLatestToast() == "您已参与该抽奖" }
        assertEquals(1, codes.childCount)

        // Sharing goes to WeChat (not installed here); WeChat's reply then gives one extra code, once.
        details.findViewById<View>(R.id.tv_share_code).performClick()
        // WeChat is not installed under Robolectric, so tapping share shows the install toast
        // instead of sharing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_share).performClick()
        assertEquals("请先安装或升级微信客户端", ShadowToast.getTextOfLatestToast())
        // Posting WxShareCallBack on the app bus plays the part of WeChat's reply. The first post
        // grants the extra code, and the second is answered with the already-granted toast.
        GenApp.bus.post(WxShareCallBack())
        settle { ShadowToast.getTextOfLatestToast() == "success" }
        GenApp.bus.post(WxShareCallBack())
        settle { ShadowToast.getTextOfLatestToast() == "已获得分享抽奖码" }

        val mine = next { draws.findViewById<View>(R.id.ll_lucky_draw_num).performClick() }
        mine.findViewById<View>(R.id.rl_mine_draw).performClick()
        settle { code in texts(mine) && "等待开奖" in texts(mine) }
        // Two eight-digit texts: the code from taking part and the one from sharing.
        assertEquals(2, texts(mine).count { it.matches(Regex("\\d{8}")) })
    }

    @Test
    fun aFinishedDrawsDetailShowsItsWinningCode() {
        signIn("13800138000")
        // The controller is kept so that recreate can be called on it later.
        val screen = Robolectric.buildActivity(MineDrawCodeActivity::class.java).setup()
        val mine = screen.get()
        settle { "抽奖号码:20230001" in texts(mine) }
        val details = next { mine.findViewById<View>(R.id.ll_check_details).performClick() }
        settle { details.findViewById<View>(R.id.ll_ended).isShown && "20230001" in texts(details) }
        assertTrue(!details.findViewById<View>(R.id.ll_ongoing).isShown)
        assertTrue(details is LuckyDrawDetailsActivity)

        // A rotation recreates the screen, and its restored tab lists the same draws.
        val again = screen.recreate().get()
        settle { "抽奖号码:20230001" in texts(again) }
    }

    private fun list(a: Activity): RecyclerView =
        a.findViewById<RecyclerView>(R.id.recyclerview)

    /** Opens the screen that the action starts. */
    private fun next(action: () -> Unit): Activity {
        // nextStartedActivity returns the oldest unread started intent, so an intent left unread
        // earlier would be opened in place of the one this action starts; the !! fails when
        // nothing was started.
        action()
        return open(shadowOf(app).nextStartedActivity!!)
    }
}
