/*
 * Wallet tests that run against the `StubServer`. Each test signs in, reads the expected figures
 * straight from the HTTP API, then drives the screens until they show the same. `tap` clears
 * queued intents, clicks, waits for the screen the click started and builds it with that intent.
 * `waitFor` idles in 20 ms steps and counts null and false as "not yet". `texts` gathers every
 * `TextView` text in a window. Native graphics mode gives bitmaps real pixels, so QR codes can be
 * drawn and read back.
 */
package cn.garberio.haobei.wallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import cn.garberio.haobei.AppTestRunner
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.signIn
import cn.garberio.haobei.ui.activity.*
import cn.garberio.haobei.utils.DoubleUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = App.appComponent.httpApi()
    /**
     * The card number comes first. The refusal test drops exactly that pair with `drop(1)`.
     */
    private val card = listOf(R.id.et_bank_num to "6217000099998888", R.id.et_bank_name to "建设银行", R.id.et_account_opening_branch to "北京",
        R.id.et_cardholder to "李四", R.id.et_identity_card to "110000199202021234", R.id.et_phone_num to "13766130003")

    private fun <T : Activity> open(cls: Class<T>) = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()

    /** Taps the view and opens the screen that the tap started. */
    private fun tap(a: Activity, id: Int, v: View = a.findViewById(id)): Activity {
        // Without the clear, an intent left from an earlier click could be taken for this one.
        shadowOf(app).clearNextStartedActivities()
        v.performClick()
        val i = waitFor { shadowOf(app).nextStartedActivity }
        // Builds whichever activity class the intent names, passing the intent so its extras
        // arrive.
        return Robolectric.buildActivity(Class.forName(i.component!!.className).asSubclass(Activity::class.java), i).setup().get()
    }

    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // The looper is idled before the first check, so even a ready value costs one 20 ms
            // step. The deadline is 15 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // `takeIf` lets Boolean conditions work: false keeps waiting, and true is returned.
            what()?.takeIf { it != false }?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun texts(a: Activity, v: View = a.window.decorView): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(a, v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun fill(a: Activity, fields: List<Pair<Int, String>>) = fields.forEach { (id, s) -> a.findViewById<EditText>(id).setText(s) }
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    /**
     * Null while there is no drawable or it is not a bitmap, so a `waitFor` around it keeps
     * polling.
     */
    private fun bitmap(a: Activity) = (a.findViewById<ImageView>(R.id.iv_code).drawable as? BitmapDrawable)?.bitmap
    /**
     * Null until the list exists and has a holder at that position.
     */
    private fun row(a: Activity, list: Int, at: Int = 0) = waitFor { a.findViewById<RecyclerView?>(list)?.findViewHolderForAdapterPosition(at)?.itemView }

    @Test
    fun pointsPageShowsTheServersBalanceAndLog() {
        val uid = signIn().id!!
        // `blockingFirst` waits for the reply, so the expected balance is known before the screen
        // opens.
        val point = api.getUserWallet2(uid).blockingFirst().data!!.point!!
        val log = api.pointLog(uid, 0, 20, -1).blockingFirst().data!!.take(5).map { it.describe }
        val a = open(HaoBeiActivity::class.java)
        // The balance is compared after formatting with `DoubleUtils.doubleValue`. The first five
        // log descriptions must appear anywhere in the window.
        waitFor { text(a, R.id.tv_mine_haobei_all_point) == DoubleUtils.doubleValue(point) && texts(a).containsAll(log) }
    }

    @Test
    fun paymentCodeIsAQrCodeOfTheServersCodeThatTheScannerReads() {
        val uid = signIn().id!!
        val haobei = open(HaoBeiActivity::class.java)
        // Every retry taps again and builds a new payment screen, until one shows a bitmap.
        val code = waitFor { bitmap(tap(haobei, R.id.ll_payment)) }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(haobei, R.id.ll_scan)
        // Only `create` runs first. The stub's `startCamera` reports a camera error when no
        // picture is set, so the code picture is handed to the scan view before the screen starts.
        val scan = Robolectric.buildActivity(QrCodeActivity::class.java, shadowOf(app).nextStartedActivity).create()
        scan.get().findViewById<ZXingView>(R.id.zx_scan).setDecodeSource(code)
        scan.start().resume().visible()
        val read = waitFor { ShadowToast.getTextOfLatestToast() }
        // For uid 2, the toast must read like "HBPAY2-" followed by 12 digits. `read` is also the
        // failure message.
        assertTrue(read, read.matches(Regex("HBPAY$uid-\\d{12}")))
    }

    @Test
    fun distributionShowsTheWalletAndFansAndWithoutACardWithdrawOpensTheCardList() {
        // The new account signs in with the first account's share code. The check at the end
        // expects it among that account's fans.
        val share = api.getUserProfile(signIn().id!!).blockingFirst().data!!.code!!
        signIn("13766130001", share)
        val fanDist = open(DistributionActivity::class.java)
        // A fresh account has no cards and no fans.
        waitFor { fanDist.bankList.isEmpty() && text(fanDist, R.id.tv_fans_num) == "0" }
        assertTrue(tap(fanDist, R.id.tv_withdraw_deposit) is WithdrawDepositActivity)

        // `signIn()` switches back to the seeded account.
        val wallet = api.getUserWallet(signIn().id!!).blockingFirst().data!!
        val a = open(DistributionActivity::class.java)
        // The amount is cut to whole units, then shown with two decimals: 123.45 gives "123.00".
        waitFor { text(a, R.id.tv_fans_num) == "${wallet.fansNum}" && text(a, R.id.tv_withdraw_money) == "%.2f".format(wallet.amount!!.toInt() * 1.0) }
        waitFor { texts(tap(a, R.id.rl_fans_info)).contains("用户0001") }
    }

    @Test
    fun withdrawingToAPickedCardStoresAWithdrawalThatTheRecordAndResultShow() {
        val uid = signIn().id!!
        for (no in listOf("6222000011112222", "6222000033334444"))
            // Both cards are stored through the API, so the withdraw screen has two to pick from.
            api.addBank(1, 1, uid, no, "中国银行", "上海", "张三", "310000", "f", "b", null, null, "13800138000").blockingFirst()
        val before = api.getUserWallet(uid).blockingFirst().data!!.amount!!
        val dist = open(DistributionActivity::class.java)
        waitFor { dist.bankList.isNotEmpty() }
        val info = tap(dist, R.id.tv_withdraw_deposit)
        // Before any pick, the screen shows the first card of the distribution list.
        waitFor { text(info, R.id.tv_card_num) == dist.bankList[0].bankCardNo && text(info, R.id.tv_all_withdrawal_money).isNotEmpty() }
        val cards = tap(info, R.id.rl_manager_card) as WithdrawDepositActivity
        // Tapping row 1 picks the second card, and the card list finishes with that card as its
        // result.
        row(cards, R.id.rv_bankCard, 1).performClick()
        val picked = cards.bankCardList[1]
        // Robolectric does not pass a finished activity's result back by itself. The result code
        // and intent are delivered to the withdraw screen by hand.
        shadowOf(info).receiveResult(Intent(info, WithdrawDepositActivity::class.java), shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
        assertEquals(picked.bankCardNo, text(info, R.id.tv_card_num))
        // The rounds run in order and only the last is accepted. 0.5 is refused as a wrong amount.
        // The balance plus one (300 gives "301") is refused as above what can be withdrawn.
        for ((money, toast) in listOf("0.5" to "请输入正确的金额", "${before.toInt() + 1}" to "输入金额不能大于可提现金额", "100" to "提现申请成功")) {
            fill(info, listOf(R.id.et_enablemony to money))
            click(info, R.id.tv_btn_withdrawal)
            waitFor { ShadowToast.getTextOfLatestToast() == toast }
        }
        // Only the accepted 100 leaves the balance. The tolerance absorbs floating-point error.
        assertEquals(before - 100, api.getUserWallet(uid).blockingFirst().data!!.amount!!, 1e-6)

        val record = tap(tap(dist, R.id.tv_withdraw_deposit), R.id.tv_withdrawal_record)
        // The server's first withdrawal must match row 0 of the record list.
        val w = api.getWithdrawalList(uid, 0, 20).blockingFirst().data!![0]
        // The id 0 is unused, because the row view is passed in.
        val result = tap(record, 0, row(record, R.id.rv_withdrawal))
        waitFor { text(result, R.id.tv_withdraw_num) == w.withdrawNum.toString() }
        // The account line is the branch given when the cards were added, then the picked card's
        // number.
        assertEquals(listOf("100.00", "平台待审核", "上海 ${picked.bankCardNo}"),
            listOf(text(result, R.id.tv_withdraw_money), text(result, R.id.tv_status_name), text(result, R.id.tv_account_name)))
    }

    /** Taps a photo button and answers the gallery that PictureSelector opened with one picture. */
    private fun pick(a: Activity, button: Int, side: String) {
        val file = File(app.cacheDir, "id$side.png")
        // A blank 40×30 PNG is enough for the form to hold a picture.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Thread.sleep(800) // PictureSelector ignores a gallery tap within 800 ms of the last one.
        click(a, button)
        val media = LocalMedia().apply { path = file.path; androidQToPath = file.path; mimeType = "image/png" }
        // The gallery was started for a result, so it is answered with that request code and one
        // `LocalMedia` packed by `PictureSelector.putIntentResult`.
        shadowOf(a).callOnActivityResult(shadowOf(a).nextStartedActivityForResult.requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        // Waits until the form's private `idCardPicFront` or `idCardPicBack` field holds a value.
        // The side picks which one.
        waitFor { a.javaClass.getDeclaredField("idCardPic$side").apply { isAccessible = true }.get(a) }
    }

    @Test
    fun addingACardWithItsPhotosStoresItAndListsIt() {
        // A number of its own, so the bank list starts empty and `single()` finds just the new
        // card.
        val uid = signIn("13766130003").id!!
        val add = tap(open(WithdrawDepositActivity::class.java), R.id.rl_add)
        fill(add, card)
        pick(add, R.id.rl_positive, "Front")
        pick(add, R.id.rl_reverse, "Back")
        // Submitting with both photos opens the withdraw screen for the new card.
        val info = tap(add, R.id.tv_submit)
        val stored = api.getBankList(uid, 0, 20).blockingFirst().data!!.single()
        assertTrue(stored.idCardPicFront!!.endsWith(".png") && stored.idCardPicBack!!.endsWith(".png"))
        // The screen must show the new card's number and hold the stored card's id.
        waitFor { text(info, R.id.tv_card_num) == "6217000099998888" && (info as WithdrawDepositInfoActivity).bankId == stored.id }
        val list = open(WithdrawDepositActivity::class.java)
        waitFor { texts(list).containsAll(listOf("建设银行", "6217000099998888")) }
    }

    @Test
    fun aMissingFieldOrPhotoIsRefusedByTheFormsOwnCheck() {
        val uid = signIn("13766130004").id!!
        val add = open(AddBankCardActivity::class.java)
        // Round one leaves out the card number. Round two fills every field but gives no photos.
        // Each toast is checked right after the click, with no waiting.
        for ((filled, refusal) in listOf(card.drop(1) to "请填写银行卡号", card to "请上传身份证正面图片")) {
            fill(add, filled)
            click(add, R.id.tv_submit)
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        }
        // Neither refused form may have stored a card.
        assertTrue(api.getBankList(uid, 0, 20).blockingFirst().data.isNullOrEmpty())
    }

    @Test
    fun cardsAndVouchersListTheUsersReturnsAndOneOpensWithItsQrCode() {
        val uid = signIn().id!!
        // The name of the first card listed under key "3" is expected next to the heading "套餐".
        val cards = api.getUserBenefitReturnCard(uid).blockingFirst().data!!["3"]!!
        val voucher = api.getUserBenefitReturn(uid, 1, 0, 20).blockingFirst().data!![0]
        val a = open(MineCardVoucherActivity::class.java)
        waitFor { texts(a).containsAll(listOf("套餐", cards[0].name)) }
        click(a, R.id.tv_all_vouchers)
        val row = row(a, R.id.rv_mine_voucher)
        // With `fullMoney` 100.0 and `reduceMoney` 10.0, the row must read "满100减10".
        assertEquals("满${voucher.fullMoney!!.toInt()}减${voucher.reduceMoney!!.toInt()}", text(a, R.id.tv_item_voucher_activities_content))
        val details = tap(a, 0, row)
        waitFor { text(details, R.id.tv_code) == voucher.codeId }
        val b = bitmap(details)!!
        // The ARGB pixels are copied out and decoded with ZXing core, as the scan view does.
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        assertEquals(voucher.codeId, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text)
    }
}
