/*
 * Checks the message screens and the routing of push notifications. From the mine tab, the
 * messages screen's comments and notices pages are read once their lists fill, and their first
 * rows must open a project's details or a web view. MyReceiver is given notification-opened
 * broadcasts with a url extra, and the screen each link opens is checked, including a link that
 * needs login. A comment with an image, sent through the API, must appear among all evaluations
 * and open in the image viewer.
 */
package cn.garberio.haobei.message

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.garberio.haobei.AppTestRunner
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.service.MyReceiver
import cn.garberio.haobei.signIn
import cn.garberio.haobei.testserver.Server
import cn.garberio.haobei.ui.activity.EvaluationAllActivity
import cn.garberio.haobei.ui.activity.MainActivity
import cn.garberio.haobei.ui.activity.ViewImageActivity
import cn.garberio.haobei.ui.fragment.CommentsFragment
import cn.garberio.haobei.ui.fragment.NoticeFragment
import cn.garberio.haobei.waitFor
import cn.jpush.android.api.JPushInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uk.co.senab.photoview.PhotoView

@RunWith(AppTestRunner::class)
class MessageTest {
    private val api get() = App.appComponent.httpApi()
    private val ctx get() = RuntimeEnvironment.getApplication()

    /**
     * The last segment of the target's class name; for example ".ui.activity.MainActivity" gives
     * "MainActivity".
     */
    private fun Intent.screen() = component!!.shortClassName.substringAfterLast('.')
    private fun next(): Intent = shadowOf(ctx).nextStartedActivity

    /**
     * Builds whichever activity class the intent names, so each step opens the screen the app
     * actually chose.
     */
    private fun open(i: Intent): Activity =
        Robolectric.buildActivity(Class.forName(i.component!!.className).asSubclass(Activity::class.java), i).setup().get()

    private fun notificationOpened(url: String): Intent {
        MyReceiver().onReceive(ctx, Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"url\":\"$url\"}"))
        return next()
    }

    /**
     * The first fragment of the given class in the activity; requireView fails if its view has not
     * been created.
     */
    private fun page(a: Activity, cls: Class<*>): View =
        (a as FragmentActivity).supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView()

    private fun RecyclerView.firstRow(): View {
        // Waits up to 15000 ms for the first row, because the lists fill in the background.
        waitFor(15_000) { childCount > 0 }
        return getChildAt(0)
    }

    @Test
    fun messagesScreenListsCommentsAndNoticesAndATappedOneOpensItsTarget() {
        signIn("13800138000")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains the started-activity queue so that next() returns the messages screen.
        while (shadowOf(ctx).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.iv_message).performClick()
        val messages = open(next())
        val pages = messages.findViewById<ViewPager>(R.id.view_pager)

        val comment = page(messages, CommentsFragment::class.java).findViewById<RecyclerView>(R.id.recycler_view).firstRow()
        assertEquals("感谢支持！", comment.findViewById<TextView>(R.id.item_content).text.toString())
        comment.performClick()
        next().let { assertEquals("ProjectDetailsActivity", it.screen()); assertEquals(1, it.getIntExtra("id", 0)) }

        // Switching the pager to page 1 and idling lets the notices page be created and load.
        pages.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val notice = page(messages, NoticeFragment::class.java).findViewById<RecyclerView>(R.id.recycler_view).firstRow()
        assertEquals("系统公告", notice.findViewById<TextView>(R.id.item_name).text.toString())
        notice.performClick()
        next().let { assertEquals("WebViewActivity", it.screen()); assertEquals("平台上线啦", it.getStringExtra("data")) }
    }

    @Test
    fun anOpenedNotificationLeadsWhereItsLinkSays() {
        // The projectId query value becomes the id extra, 2.
        notificationOpened("hoope://project/projectDetail?projectId=2").let {
            assertEquals("ProjectDetailsActivity", it.screen())
            assertEquals(2, it.getIntExtra("id", 0))
        }
        // With needLogin=1 and no one signed in, the link goes to login; after signIn the same
        // link opens MyOrderActivity.
        assertEquals("LoginQuickActivity", notificationOpened("hoope://me/myOrder?needLogin=1").screen())
        notificationOpened("https://example.com/news").let {
            assertEquals("WebViewActivity", it.screen())
            assertEquals("https://example.com/news", it.getStringExtra("uri"))
        }
        // A hoope link with an unknown path falls back to MainActivity.
        assertEquals("MainActivity", notificationOpened("hoope://other/page").screen())
        signIn("13700001701")
        assertEquals("MyOrderActivity", notificationOpened("hoope://me/myOrder?needLogin=1").screen())
    }

    @Test
    fun aTappedCommentImageOpensFullScreenInTheImageViewer() {
        val uid = signIn("13700001702").id!!
        val img = Server.stub.url() + "c.png"
        // The comment with an image is sent through the API for project 1, so the evaluation list
        // has a row with pictures.
        api.sendComment(uid, 0, 1, content = "带图评价", img = img).blockingFirst()
        val all = Robolectric.buildActivity(EvaluationAllActivity::class.java, Intent(ctx, EvaluationAllActivity::class.java).putExtra("id", 1)).setup().get()
        val list = all.findViewById<RecyclerView>(R.id.recycler_evaluation)
        // Every laid-out row is searched, because the position of the commented row is not fixed.
        waitFor(15_000) { (0 until list.childCount).any { list.getChildAt(it).findViewById<RecyclerView>(R.id.recycler_recycler_img).childCount > 0 } }
        val pics = (0 until list.childCount).map { list.getChildAt(it).findViewById<RecyclerView>(R.id.recycler_recycler_img) }.first { it.childCount > 0 }
        pics.getChildAt(0).performClick()

        // The viewer gets a one-item image_list holding the url, and its pager's first child is a
        // PhotoView.
        val viewer = open(next().also { assertEquals(arrayListOf(img), it.getStringArrayListExtra("image_list")) })
        assertTrue(viewer is ViewImageActivity)
        assertTrue(viewer.findViewById<ViewPager>(R.id.image_view_vp).getChildAt(0) is PhotoView)
    }
}
