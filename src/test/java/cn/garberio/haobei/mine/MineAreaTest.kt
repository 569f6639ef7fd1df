/*
 * Drives the mine-area screens against the test server through the shared helpers. Covered are
 * adding, editing, listing and deleting an address, picking one for ConfirmPaymentActivity, the
 * help list and its search history, decoding the share-code QR image with ZXing, and the
 * collection, joined and activity entries. Data a screen needs is set up through the HTTP API
 * first, and next clicks a view and opens the activity that the click started.
 */
package cn.garberio.haobei.mine

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.haobei.AppTestRunner
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.pojo.BenefitVo
import cn.garberio.haobei.open
import cn.garberio.haobei.settle
import cn.garberio.haobei.signIn
import cn.garberio.haobei.texts
import cn.garberio.haobei.ui.activity.ConfirmPaymentActivity
import cn.garberio.haobei.ui.activity.HelpFeedbackActivity
import cn.garberio.haobei.ui.activity.MainActivity
import cn.garberio.haobei.ui.activity.MineAddressActivity
import cn.garberio.haobei.ui.activity.MineShareCodeActivity
import cn.garberio.haobei.ui.activity.SearchProgramActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(AppTestRunner::class)
class MineAreaTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = App.appComponent.httpApi()

    @Test
    fun anAddressIsAddedEditedListedAndDeleted() {
        val uid = signIn("13700001601").id!!
        // The controller is kept so that pause and resume can re-run the list's resume after each
        // save.
        val list = Robolectric.buildActivity(MineAddressActivity::class.java, Intent(app, MineAddressActivity::class.java)).setup()
        val add = next { list.get().findViewById<View>(R.id.tv_btn_mine_add_new_place).performClick() }
        fill(add, R.id.et_address_phone, "13700001601")
        fill(add, R.id.et_address_place, "上海 上海 浦东新区")
        fill(add, R.id.et_detailed_address, "世纪大道1号")
        add.findViewById<View>(R.id.tv_btn_mine_save_place).performClick()
        // Saving without a consignee is refused with a toast, and the form stays open.
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        fill(add, R.id.et_address_consignee, "李四")
        add.findViewById<View>(R.id.tv_btn_mine_save_place).performClick()
        settle { add.isFinishing }

        // Pausing and resuming makes the list screen reload the saved address.
        list.pause().resume()
        // The row joins the region text and the detail with a space.
        settle { "李四" in texts(list.get()) && "上海 上海 浦东新区 世纪大道1号" in texts(list.get()) }
        val edit = next { list.get().findViewById<View>(R.id.ll_item_modify).performClick() }
        // The edit form is prefilled with the saved consignee.
        assertEquals("李四", edit.findViewById<EditText>(R.id.et_address_consignee).text.toString())
        fill(edit, R.id.et_address_consignee, "王五")
        edit.findViewById<View>(R.id.tv_btn_mine_save_place).performClick()
        settle { edit.isFinishing }

        list.pause().resume()
        settle { "王五" in texts(list.get()) }
        list.get().findViewById<View>(R.id.ll_item_delete).performClick()
        settle { list.get().findViewById<RecyclerView>(R.id.rv_mine_address).adapter!!.itemCount == 0 }
        // The API lists no addresses afterwards, so the delete reached the server and not only the
        // adapter.
        assertTrue(api.getUsersAddress(uid, 0, 20).blockingFirst().data.isNullOrEmpty())
    }

    @Test
    fun pickingAnAddressForAnOrderHandsItToConfirmPayment() {
        val uid = signIn("13700001602").id!!
        // Of the two addresses, the first (last argument 1) is the one the confirm screen shows
        // before any pick.
        api.addAddress(uid, "家", "上海", "上海", "黄浦区", "中国", "路1号", "甲", "13700001602", 1).blockingFirst()
        api.addAddress(uid, "公司", "上海", "上海", "静安区", "中国", "路2号", "乙", "13700001603", 0).blockingFirst()
        val confirm = open(Intent(app, ConfirmPaymentActivity::class.java).putExtra("benefit", BenefitVo(id = 2, benefitName = "江景会员卡")))
        settle { "甲 13700001602" in texts(confirm) }
        val picker = next { confirm.findViewById<View>(R.id.rl_choose_address).performClick() }
        settle { "乙" in texts(picker) }
        val rows = picker.findViewById<RecyclerView>(R.id.rv_mine_address)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "乙" in texts(it) }.performClick()
        settle { "乙 13700001603" in texts(confirm) }
    }

    @Test
    fun theHelpListOpensAnArticleFromTheServer() {
        val help = open(Intent(app, HelpFeedbackActivity::class.java))
        settle { "如何购买回报？" in texts(help) }
        help.findViewById<View>(R.id.rl_person_started).performClick()
        // rl_person_started switches the help list, so the first question gives way to the other
        // one.
        settle { "订单多久发货？" in texts(help) && "如何购买回报？" !in texts(help) }
        val article = next { help.findViewById<RecyclerView>(R.id.rc_help_feedback).getChildAt(0).performClick() }
        // The article screen shows the title it loaded from the server.
        settle { article.findViewById<TextView>(R.id.tv_content_title).text == "订单多久发货？" }

        // A help search is kept in the history that the search screen shows when opened again.
        val search = next { help.findViewById<View>(R.id.ll_search).performClick() }
        // Searching a word and then a blank keeps only the word in the history.
        for (words in listOf("发货", " ")) {
            search.findViewById<EditText>(R.id.et_search).setText(words)
            search.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        assertEquals(listOf("发货"), texts(open(Intent(app, SearchProgramActivity::class.java)).findViewById<View>(R.id.fl_search_history)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theShareCodeScreenShowsTheStoreAddressQrCode() {
        val screen = open(Intent(app, MineShareCodeActivity::class.java))
        val qr = (screen.findViewById<ImageView>(R.id.iv_share_code).drawable as BitmapDrawable).bitmap
        // getPixels fills ARGB ints row by row with a stride of the bitmap's width, the layout
        // that RGBLuminanceSource reads.
        val px = IntArray(qr.width * qr.height)
        qr.getPixels(px, 0, qr.width, 0, 0, qr.width, qr.height)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, px)))).text
        assertEquals("https://play.google.com/store/apps/details?id=cn.garberio.haobei", text)
        screen.findViewById<View>(R.id.iv_share_btn).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun collectedOrderedAndActivityProjectsShowInMineEntries() {
        val uid = signIn("13800138000").id!!
        api.collectPrj(uid, 2).blockingFirst()
        // An activity is a paid type-2 return (limit one a user: other tests may have bought it).
        api.order(uid, null, 2, "", "").blockingFirst().data?.let { api.haoBeiPay(uid, it.id!!, "123456").blockingFirst() }

        val main = open(Intent(app, MainActivity::class.java))
        main.findViewById<View>(R.id.ll_mine).performClick()
        // Waits until the mine page is shown, so its entries exist before they are tapped.
        settle { main.findViewById<View>(R.id.rl_mine_collection)?.isShown == true }
        fun entry(id: Int): Activity {
            // Clears the queue, so next opens the screen of this entry and not an earlier one.
            shadowOf(app).clearNextStartedActivities()
            return next { main.findViewById<View>(id).performClick() }
        }
        val collection = entry(R.id.rl_mine_collection)
        settle { "山间木屋民宿共建" in texts(collection) }
        // The collected project is listed together with its status.
        assertTrue("进行中" in texts(collection))
        val joined = entry(R.id.rl_joined_project)
        settle { "外滩江景餐厅" in texts(joined) && "手作陶瓷杯" in texts(joined) }
        val activities = entry(R.id.rl_mine_activity)
        settle { "外滩江景餐厅" in texts(activities) }
        // The activities entry lists only the project of the paid activity return.
        assertFalse("手作陶瓷杯" in texts(activities))
    }

    private fun fill(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)

    /**
     * The !! fails the test when the action starts no activity.
     */
    private fun next(action: () -> Unit): Activity {
        action()
        return open(shadowOf(app).nextStartedActivity!!)
    }
}
