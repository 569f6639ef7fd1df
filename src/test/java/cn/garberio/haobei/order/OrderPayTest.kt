/*
 * Drives the order and payment screens under Robolectric against the in-process test server, from
 * a project return's support button through the payment screen to the order lists, order detail
 * and evaluation. Each test signs in, prepares server records directly with `set` or through the
 * HTTP API, clicks through views and dialogs, and then checks both what the screens show and what
 * the server reports through `order` and `points`. Screens are chained by popping the next started
 * intent from the application's shadow with `next` and building that activity with `open`, so
 * intents must be consumed in the order the app starts them. Asynchronous loads are waited on with
 * `waitFor` polls, not fixed delays.
 */
package cn.garberio.haobei.order

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.util.progress.PostDialog
import cn.garberio.haobei.*
import cn.garberio.haobei.core.App
import cn.garberio.haobei.pojo.OmiPayBean
import cn.garberio.haobei.testserver.Server
import cn.garberio.haobei.ui.fragment.UnPaidOrderFragment
import cn.garberio.haobei.ui.activity.*
import com.luck.picture.lib.entity.LocalMedia
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File

@RunWith(AppTestRunner::class)
class OrderPayTest {
    /**
     * Getters re-evaluate on every access, so helpers always use the component and application
     * that are current when they run, not those present when the test class was constructed.
     */
    private val api get() = App.appComponent.httpApi()
    private val app get() = RuntimeEnvironment.getApplication()
    private val phone = "13800138000"
    /**
     * Throws if no user is signed in; `confirmPayment` uses it to tell that the loaded address
     * belongs to this user.
     */
    private val me get() = App.user!!.phone!!

    @Test
    fun orderingAReturnAndPayingWithPointsMovesItToDeliver() {
        // The pay password is written straight into the user's record so that the six keypad
        // digits tapped below match it.
        val uid = signIn(phone).id!!
        set("users", uid, "payPassword", "012345")
        // Read before paying so the assertion below can check the exact deduction.
        val before = points(uid)
        val pay = confirmPayment()
        tap(pay, R.id.tv_pay)
        // The password keypad arrives as a dialog, so the test waits until its digit views exist
        // before tapping them.
        waitFor { dialog()?.findViewById<View>(R.id.tv_0) != null }
        // Tapping 0 through 5 in order enters "012345", the password stored above.
        for (id in listOf(R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5)) dialog()!!.findViewById<View>(id).performClick()
        waitFor { dialog()?.findViewById<TextView>(android.R.id.message)?.text == "支付成功" }
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the success dialog starts the result screen, which is opened to read its
        // payment method label.
        val result = open(next())
        assertEquals("支付方式：好贝", result.findViewById<TextView>(R.id.tv_method_payment).text)
        assertEquals(99, before - points(uid))
        assertEquals(1, order(pay.orderId).status)
    }

    @Test
    fun tooFewPointsAreRefusedBeforePayingAndAMissingPayPasswordIsAskedFor() {
        // A phone used only here, so this user's address and wallet start from this test's own
        // values.
        val uid = signIn("13700000301").id!!
        // The contact phone equals the signed-in phone, so the address-name check in
        // `confirmPayment` can succeed for this user.
        api.addAddress(uid, "家", "上海", "上海", "黄浦区", "中国", "路1号", "李四", "13700000301", 1).blockingFirst()
        set("users", uid, "points", 150)
        val pay = confirmPayment()
        tap(pay, R.id.iv_add)
        tap(pay, R.id.tv_pay)
        // The two-unit attempt is refused with a toast before any password dialog appears.
        waitFor { ShadowToast.getTextOfLatestToast() == "好贝金额不足！" }
        tap(pay, R.id.iv_minus)
        tap(pay, R.id.tv_pay)
        // No pay password was set for this user, so the dialog shows the set-password link instead
        // of the keypad.
        waitFor { dialog()?.findViewById<View>(R.id.tv_set_pwd) != null }
        tapDialog(R.id.tv_set_pwd)
        assertEquals(ForgetPayPassActivity::class.java.name, next().component!!.className)
        // Neither attempt charged anything, so the balance is still 150.
        assertEquals(150, points(uid))
    }

    @Test
    fun payingByBankTransferThenUploadingACertificateShowsOnTheOrder() {
        signIn(phone)
        val pay = confirmPayment()
        // Picks the second pay-type row; the rest of the test relies on it being the bank transfer
        // option.
        pick(pay.findViewById(R.id.recycler_pay_type), 1)
        tap(pay, R.id.tv_pay)
        val submitted = open(next())
        // The submitted screen fills in its account text asynchronously.
        waitFor { submitted.findViewById<TextView>(R.id.tv_account).text.isNotEmpty() }
        tap(submitted, R.id.tv_order_details)
        val detail = open(next())
        tapWhenShown(detail, R.id.tv_upload_certificate)
        val upload = open(next()) as UploadCertificateActivity
        tap(upload, R.id.rl_img)
        // The image picker is started for a result, and its intent is needed to deliver that
        // result back.
        val picker = shadowOf(upload).nextStartedActivityForResult
        // Writes a real 40x40 PNG into the cache directory so the upload has an actual file to
        // read.
        val image = File(app.cacheDir, "c.png").apply { outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val media = LocalMedia().apply { path = image.path; androidQToPath = image.path }
        // Returns the chosen media under the "extra_result_media" key, as the picker's own result
        // would.
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(media)))
        // The activity's `img` field becomes non-empty once it has handled the picked image.
        waitFor { upload.img.isNotEmpty() }
        tap(upload, R.id.btn_update)
        waitFor { upload.isFinishing }
        // A fresh detail screen is built so that it loads the order after the certificate has been
        // stored.
        val shown = open(Intent(app, OrderDetailActivity::class.java).putExtra("id", pay.orderId))
        waitFor { shown.findViewById<View>(R.id.tv_look_certificate).isShown }
        assertEquals("待审核", shown.findViewById<TextView>(R.id.tv_payment_title).text)
    }

    @Test
    fun aPayPalPaymentLeavesTheOrderUnpaid() {
        signIn(phone)
        val pay = confirmPayment()
        pick(pay.findViewById(R.id.recycler_pay_type), 3)
        tap(pay, R.id.tv_pay)
        // `orderId` is only set once the server has created the order, so the wait needs both that
        // and the PayPal toast.
        waitFor { pay.orderId != 0 && ShadowToast.getTextOfLatestToast()?.contains("PayPal") == true }
        // omiPay's answer for POLi (type 2) opens its payment page on both pay screens.
        val detail = open(Intent(app, OrderDetailActivity::class.java).putExtra("id", pay.orderId)) as OrderDetailActivity
        // The same answer is fed to both screens, so both must start the same page.
        pay.omiToken(OmiPayBean(url = "https://pay.poli.test/1"), 2)
        detail.omiToken(OmiPayBean(url = "https://pay.poli.test/1"), 2)
        // Robolectric keeps one queue of started activities for the whole app, so both pages are in it.
        repeat(2) {
            // Each queued start must name PayWebActivity, carry the URL under "uri" and use
            // request code 1234.
            val page = shadowOf(pay).nextStartedActivityForResult
            assertEquals(listOf(PayWebActivity::class.java.name, "https://pay.poli.test/1", 1234),
                listOf(page.intent.component!!.className, page.intent.getStringExtra("uri"), page.requestCode))
        }
        // Clears the queue so that `next` below returns the order list's intent and not a leftover
        // one.
        shadowOf(app).clearNextStartedActivities()
        UnPaidOrderFragment.intentAction(pay, null)
        val orders = open(next())
        // `row` waits until a visible list row contains the order number.
        row(orders, order(pay.orderId).orderNum!!)
        // Status 0 shows that the PayPal attempt did not mark the order as paid.
        assertEquals(0, order(pay.orderId).status)
    }

    @Test
    fun myOrdersListEachStatusAndCancellingOrConfirmingChangesTheServer() {
        val uid = signIn(phone).id!!
        // Creates four orders and forces their statuses to 0, 1, 2 and 4; they are destructured in
        // that order into unpaid, paid, shipped and refunded.
        val (unpaid, paid, shipped, refunded) = listOf(0, 1, 2, 4).map { s -> newOrder(uid).also { set("orders", it.id!!, "status", s) } }
        val orders = open(Intent(app, MyOrderActivity::class.java).putExtra("current", 1))
        row(orders, unpaid.orderNum!!).findViewById<View>(R.id.tv_payment).performClick()
        val detail = open(next())
        tapWhenShown(detail, R.id.tv_cancel_order)
        // Confirms the cancellation in the dialog that the cancel button opens.
        tapDialog(R.id.rl_confirm)
        waitFor { detail.isFinishing }
        // A cancelled order no longer appears in the user's order list on the server.
        assertTrue(api.orderList(uid, 0, 0, 99).blockingFirst().data!!.none { it.id == unpaid.id })
        // Each tab switch reloads the list, and `row` waits for the expected order to show.
        tap(orders, R.id.ll_stay_shipments)
        row(orders, paid.orderNum!!)
        tap(orders, R.id.ll_stay_receiving)
        row(orders, shipped.orderNum!!).findViewById<View>(R.id.tv_confirm_receipt).performClick()
        tapDialog(R.id.rl_confirm)
        assertEquals(ReceivingSucceedActivity::class.java.name, next().component!!.className)
        // Confirming receipt moves the order from status 2 to 3; this is polled because the
        // request is asynchronous.
        waitFor { order(shipped.id!!).status == 3 }
        tap(orders, R.id.ll_completed)
        row(orders, shipped.orderNum!!)
        // The refunded order (status 4) is looked for on the refund screen, not on a tab.
        row(open(Intent(app, RefundAftermarketActivity::class.java)), refunded.orderNum!!)
    }

    @Test
    fun anEvaluationSentFromTheOrderDetailIsListedWithTheProjectsComments() {
        val uid = signIn(phone).id!!
        // Status 3 makes the detail screen show the evaluate button.
        val done = newOrder(uid).also { set("orders", it.id!!, "status", 3) }
        val detail = open(Intent(app, OrderDetailActivity::class.java).putExtra("id", done.id!!))
        tapWhenShown(detail, R.id.tv_stay_evaluate)
        val form = dialog()!!
        // Clicking the fourth child of the star bar gives the score of 4 asserted below.
        form.findViewById<ViewGroup>(R.id.rb_star).getChildAt(3).performClick()
        form.findViewById<EditText>(R.id.et_content).setText("杯子很好看，手感不错")
        form.findViewById<View>(R.id.tv_send).performClick()
        waitFor { detail.isFinishing }
        // Finds the new comment by its text among project 3's comments and checks the star score
        // that was stored.
        assertEquals(4, api.getPrjComment(3, uid).blockingFirst().data!!.first { it.content == "杯子很好看，手感不错" }.score)
        assertEquals(1, order(done.id!!).isEvaluate)
    }

    /** The one progress dialog of the process outlives a test's screens (never destroyed here). */
    @After
    fun closeProgress() = PostDialog.dismiss()

    private fun order(id: Int) = api.orderDetails(id).blockingFirst().data!!

    /**
     * Truncates the point balance to Int so deductions compare as whole numbers.
     */
    private fun points(uid: Int) = api.getUserWallet2(uid).blockingFirst().data!!.point!!.toInt()

    /** An unpaid order of the cup (return 4, project 3) to the default address. */
    private fun newOrder(uid: Int) = api.orderMore(uid, 1, 4, phone, "", 1).blockingFirst().data!!

    /** Sets a field of a stored record of the server stand-in (what the business or an outside top-up would do). */
    private fun set(table: String, id: Int, field: String, value: Any) {
        // Reads the private `db` field of `Server.stub` by reflection to reach its record store.
        val db = Server.stub.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(Server.stub)
        // Looks up `byId(String, int)` with the primitive int type, because a boxed Integer
        // parameter would not match that signature.
        val byId = db.javaClass.getDeclaredMethod("byId", String::class.java, Int::class.javaPrimitiveType).apply { isAccessible = true }
        // Chooses the `addProperty` overload by value type, so only String and numeric values can
        // be set.
        val type = if (value is String) String::class.java else Number::class.java
        // Holds the store's monitor during the write, which keeps out any server code that
        // synchronizes on the same object.
        synchronized(db) { byId.invoke(db, table, id).let { it.javaClass.getMethod("addProperty", String::class.java, type).invoke(it, field, value) } }
    }

    /** Opens the cup's return and taps "support"; answers the order screen once the default address and the pay types are in. */
    private fun confirmPayment(): ConfirmPaymentActivity {
        // Benefit 4 is the cup's return that `newOrder` also orders.
        val returns = open(Intent(app, ProjectReturnsActivity::class.java).putExtra("benefitId", 4))
        waitFor { returns.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        tap(returns, R.id.tv_btn)
        val pay = open(next()) as ConfirmPaymentActivity
        // Waits for two separate loads, the user's default address and the pay types, before
        // handing over the screen.
        waitFor { pay.findViewById<TextView>(R.id.tv_address_name).text.endsWith(me) && pay.payTypeAdapter.itemCount > 0 }
        return pay
    }

    private fun tap(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    private fun tapWhenShown(a: Activity, id: Int) {
        waitFor { a.findViewById<View>(id).isShown }
        tap(a, id)
    }

    private fun dialog() = ShadowDialog.getLatestDialog()

    private fun tapDialog(id: Int) = dialog()!!.findViewById<View>(id).performClick()

    /**
     * Works only for rows that are already laid out; otherwise the view holder is null and the
     * `!!` throws.
     */
    private fun pick(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /** The list row showing this text, once it is shown. */
    private fun row(a: Activity, text: String): View {
        // A view shows the text if it is a TextView containing it or if any descendant does.
        fun shows(v: View): Boolean = v is TextView && v.text.contains(text) || v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) }
        // Depth-first search for the first visible direct child of a RecyclerView, that is a row,
        // whose subtree shows the text.
        fun find(v: View): View? = if (v.parent is RecyclerView && v.isShown && shows(v)) v
            else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
        waitFor { find(a.window.decorView) != null }
        // The search runs again after the wait because `waitFor` returns only a condition, not the
        // view that was found.
        return find(a.window.decorView)!!
    }

    /**
     * Builds the activity named by the intent's component, with that intent, and runs it through
     * create, start and resume.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private fun next(): Intent {
        var intent: Intent? = null
        // `nextStartedActivity` removes the intent from the queue, so it is captured inside the
        // poll; otherwise it would be lost.
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }
}
