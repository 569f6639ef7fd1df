/*
 * Exercises the "mine" tab and the profile, real-name, phone-binding, pay-password and log-out
 * screens under Robolectric against the test server. Each test signs in with its own phone number
 * so that server records do not mix, drives views through small Activity extension helpers, and
 * checks results through API calls such as `getUserProfile`, `getusersAuth` and `validatePwd`.
 * Screens the app starts are popped from the application's started-activity queue by `follow` and
 * `started`, so taps and pops must alternate in the order the app starts screens. SMS codes are
 * read from `Server.stub` after the app requests one, and asynchronous loads are polled with
 * `waitFor` for up to 15 seconds.
 */
package cn.garberio.haobei.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.util.net.MessageDataEvent
import cn.garberio.core.exception.QuitException
import cn.garberio.haobei.AppTestRunner
import cn.garberio.haobei.R
import cn.garberio.haobei.signIn
import cn.garberio.haobei.core.App
import cn.garberio.haobei.pojo.AreaCodeVo
import cn.garberio.haobei.testserver.Server
import cn.garberio.haobei.ui.activity.MainActivity
import cn.garberio.haobei.ui.activity.MineInformationActivity
import cn.garberio.haobei.ui.activity.NameAuthenticationActivity
import cn.garberio.haobei.ui.activity.PayManagementActivity
import cn.garberio.haobei.ui.activity.SettingActivity
import cn.garberio.haobei.ui.activity.SettingPayForPassActivity
import cn.garberio.haobei.waitFor
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AppTestRunner::class)
class ProfileTest {
    private val api get() = App.appComponent.httpApi()
    /**
     * The application's shadow, which holds the queue of started activities.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun profile(uid: Int) = api.getUserProfile(uid).blockingFirst().data!!
    /**
     * A password counts as correct only when `validatePwd` answers with code 200.
     */
    private fun payPasswordIs(uid: Int, pwd: String) = api.validatePwd(uid, pwd).blockingFirst().code == 200

    /**
     * Returns the controller after create, start and resume, so callers can later pause and resume
     * the same screen.
     */
    private fun <T : Activity> open(cls: Class<T>, i: Intent? = null) = Robolectric.buildActivity(cls, i).setup()
    /**
     * Pops the next started intent and builds its activity; this throws if nothing was started.
     */
    private fun follow(): Activity = app.nextStartedActivity.let { open(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).get() }
    /**
     * Pops the next started intent and gives its class name without the package, or null when
     * nothing was started.
     */
    private fun started() = app.nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')

    /**
     * Idles the main looper so the tab switch's posted work runs, then drains the queue so that a
     * later `started` sees only what the test triggers.
     */
    private fun mineTab(): Activity = open(MainActivity::class.java).get().apply {
        tap(R.id.ll_mine)
        shadowOf(Looper.getMainLooper()).idle()
        while (app.nextStartedActivity != null) Unit
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.type(id: Int, s: String?) = findViewById<EditText>(id).setText(s)
    private fun Activity.tap(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick() }
    /**
     * Resolves each digit's key by its resource name (`tv_set_pass0` to `tv_set_pass9`) and taps
     * it once.
     */
    private fun Activity.keys(digits: String) = digits.forEach { tap(resources.getIdentifier("tv_set_pass$it", "id", packageName)) }

    @Test
    fun mineTabShowsTheServersNameAndSignedOutItsEntriesLeadToSignIn() {
        val out = mineTab()
        assertEquals("好贝", out.text(R.id.tv_user_name))
        out.tap(R.id.rl_mine_wallet)
        // While signed out, the wallet entry starts the quick sign-in screen.
        assertEquals("LoginQuickActivity", started())

        val uid = signIn("13700001501").id!!
        val avatar = Server.stub.url() + "a.png"
        // Puts an avatar URL served by the test server and a nickname on the profile before the
        // tab loads it.
        api.postUserProfile(uid, avatar = avatar, nickname = "Mina").blockingFirst()
        val mine = mineTab()
        // The main screen loads the profile asynchronously.
        waitFor(15_000) { mine.text(R.id.tv_user_name) == "Mina" }
        // The loaded avatar URL is also kept in preferences under "avatar".
        assertEquals(avatar, GenApp.preferencesHelper.getStringConfig("avatar"))
    }

    @Test
    fun nicknameGenderAndBirthdayAreSavedOnTheServerAndShownAgain() {
        val uid = signIn("13700001502").id!!
        mineTab().tap(R.id.rl_user)
        val info = follow()
        // The expected default nickname ends with the last four digits of this test's phone.
        waitFor(15_000) { info.text(R.id.tv_nickname) == "用户1502" }

        info.tap(R.id.rl_nickname)
        // Enters the new nickname on the screen that the row started, then saves.
        follow().apply { type(R.id.et_new_nickname, "小贝") }.tap(R.id.tv_save)
        waitFor(15_000) { profile(uid).nickname == "小贝" }

        info.tap(R.id.rl_information_to_perfect)
        val perfect = follow()
        perfect.tap(R.id.rl_gender)
        // The gender screen closes with female chosen, which the server stores as 2.
        follow().tap(R.id.rl_female, R.id.tv_btn_finish)
        perfect.tap(R.id.tv_btn_save)
        waitFor(15_000) { profile(uid).gender == 2 }

        info.tap(R.id.rl_birthday)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Finds the DatePicker depth-first inside the dialog's view tree.
        fun date(v: View): DatePicker? = v as? DatePicker ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { date(g.getChildAt(it)) } }
        // Months are zero-based, so month 4 is May, and the screen shows "1990-05-12".
        date(picker.window!!.decorView)!!.updateDate(1990, 4, 12)
        picker.getButton(BUTTON_POSITIVE).performClick()
        // Only the presence of the birthday is polled here; the exact date is checked through the
        // reopened screen.
        waitFor(15_000) { profile(uid).birthday != null }

        // A new instance loads the saved values back from the server.
        val again = open(MineInformationActivity::class.java).get()
        waitFor(15_000) { again.text(R.id.tv_nickname) == "小贝" && again.text(R.id.tv_birthday) == "1990-05-12" }
    }

    @Test
    fun realNameFormRefusesABadIdNumberThenSendsAndShowsTheServersState() {
        val uid = signIn("13700001503").id!!
        val infoScreen = open(MineInformationActivity::class.java)
        val info = infoScreen.get()
        // The status text before any real-name submission.
        waitFor(15_000) { info.text(R.id.tv_user_auth_status) == "去认证" }
        info.tap(R.id.rl_real_name_authentication)
        val cert = follow()
        val photo = File(cert.cacheDir, "id.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A person picks each ID photo in the gallery and waits for its upload (PictureSelector ignores a tap within 800 ms of the last).
        for ((side, uploaded) in listOf(R.id.rl_front to "idCardPicFront", R.id.rl_reverse_side to "idCardPicBack")) {
            Thread.sleep(900)
            cert.tap(side)
            val media = LocalMedia().apply { path = photo.path; androidQToPath = photo.path }
            // Delivers the chosen photo under the picker's result-selection key, with the intent
            // that the picker was started with.
            shadowOf(cert).receiveResult(shadowOf(cert).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media)))
            // Reads the private field named by `uploaded` until it is set, which marks that side's
            // upload as done.
            waitFor(15_000) { cert.javaClass.getDeclaredField(uploaded).apply { isAccessible = true }.get(cert) != null }
        }

        cert.type(R.id.et_person_real_name, "张三")
        // This number differs from the one accepted below only in its last character.
        cert.type(R.id.et_license_number, "110105194912310021")
        cert.tap(R.id.tv_Submit_audit)
        assertEquals("请输入正确的证件号", ShadowToast.getTextOfLatestToast())
        // Status -1 on the server shows that the rejected form was never sent.
        assertEquals(-1, api.getusersAuth(uid).blockingFirst().data!!.status)

        cert.type(R.id.et_license_number, "11010519491231002X")
        cert.tap(R.id.tv_Submit_audit)
        waitFor(15_000) { cert.isFinishing }
        // Pausing and resuming the info screen makes it load the status again.
        infoScreen.pause().resume()
        waitFor(15_000) { info.text(R.id.tv_user_auth_status) == "认证中" }
    }

    @Test
    fun savingTheRealNameDetailsKeepsWhatWasLoadedAndNotEdited() {
        val phone = "13700001508"
        val uid = signIn(phone).id!!
        // Seeds a full record, with millisecond timestamps, so the form has loaded values that it
        // must keep.
        api.saveAuth(uid, "李四", 0, "11010519491231002X", "ID card", 1577836800000, 1893456000000, 2, "China", "教师", "上海市,南京路1号", phone).blockingFirst()
        val form = open(NameAuthenticationActivity::class.java).get()
        waitFor(15_000) { form.text(R.id.et_name) == "李四" }
        form.type(R.id.et_name, "李小四")
        form.tap(R.id.tv_save)
        waitFor(15_000) { form.isFinishing }
        val saved = api.getusersAuth(uid).blockingFirst().data!!
        // Besides the edited name, checks that the untouched gender, validity times and profession
        // survived the save.
        assertEquals(listOf("李小四", 2, 1577836800000, 1893456000000, "教师"), listOf(saved.name, saved.gender, saved.startTime, saved.endTime, saved.profession))
    }

    @Test
    fun changingTheBoundPhoneWithServerCodesMovesTheAccountToTheNewPhone() {
        val (old, new) = "13700001504" to "13700001514"
        val uid = signIn(old).id!!
        open(SettingActivity::class.java).get().tap(R.id.rl_account_and_security)
        follow().tap(R.id.rl_authentication_method)
        val bind = follow()
        // The sign-in code is recorded so the wait can detect that a new code was issued.
        val loginCode = Server.stub.smsCode(old)
        bind.tap(R.id.tv_get_code)
        waitFor(15_000) { Server.stub.smsCode(old) != loginCode }
        bind.type(R.id.et_code, Server.stub.smsCode(old))
        // The same activity moves on to its second step, where the new number's fields are.
        bind.tap(R.id.tv_next)
        bind.type(R.id.et_new_username, new)
        bind.tap(R.id.tv_get_new_code)
        // The new phone had no code before, so any code shows that one was sent.
        waitFor(15_000) { Server.stub.smsCode(new) != null }
        bind.type(R.id.et_new_code, Server.stub.smsCode(new))
        bind.tap(R.id.tv_next)
        waitFor(15_000) { bind.isFinishing }
        assertEquals("BindSuccessActivity", started())
        assertEquals(new, profile(uid).phone)
    }

    @Test
    fun payPasswordIsSetThenChangedWithTheOldOneThenResetWithAnSmsCode() {
        val phone = "13700001505"
        val uid = signIn(phone).id!!
        // Settings' payment password row leads to the pay-password screens.
        open(SettingActivity::class.java).get().tap(R.id.rl_setting_pay_pass)
        // The intent is checked before it is used to open the management screen.
        val intent = app.nextStartedActivity
        assertEquals(PayManagementActivity::class.java.name, intent.component!!.className)
        val pay = open(PayManagementActivity::class.java, intent)
        // The SMS check shared by the set and the forgot-password flows; it returns the screen
        // that the check leads to.
        fun smsCheckedScreen(): Activity {
            val check = follow()
            waitFor(15_000) { check.text(R.id.tv_phone) == phone }
            // Posting an area-code event on the bus updates the screen's area label at once.
            GenApp.bus.post(MessageDataEvent("area_code", AreaCodeVo("香港", "Hong Kong", "+852")))
            assertEquals("+852", check.text(R.id.tv_area_code))
            val before = Server.stub.smsCode(phone)
            check.tap(R.id.tv_get_code)
            waitFor(15_000) { Server.stub.smsCode(phone) != before }
            check.type(R.id.et_code, Server.stub.smsCode(phone))
            check.tap(R.id.tv_validation)
            waitFor(15_000) { check.isFinishing }
            return follow()
        }

        // Waits for the screen to load the user's state and reveal the set row.
        waitFor(15_000) { pay.get().findViewById<View>(R.id.rl_set_pay_pass).visibility == View.VISIBLE }
        pay.get().tap(R.id.rl_set_pay_pass)
        val set = smsCheckedScreen()
        set.keys("135790")
        waitFor(15_000) { set.isFinishing }
        assertTrue(payPasswordIs(uid, "135790"))

        // Pausing and resuming reloads the screen, which now shows the change row because a
        // password exists.
        pay.pause().resume()
        waitFor(15_000) { pay.get().findViewById<View>(R.id.rl_fix_pay_pass).visibility == View.VISIBLE }
        pay.get().tap(R.id.rl_fix_pay_pass)
        val modify = follow()
        val asked = modify.text(R.id.tv_title_name)
        modify.keys("000000")
        // Wrong old password: waits about 500 ms (25 steps of 20 ms, idling the looper each time)
        // and expects the title unchanged, meaning the screen did not move on.
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(asked, modify.text(R.id.tv_title_name))
        // Six deletes clear the wrong digits before the right old password is entered.
        repeat(6) { modify.tap(R.id.rl_delete) }
        modify.keys("135790")
        // The title changes once the old password is accepted, and the next six digits set the new
        // one.
        waitFor(15_000) { modify.text(R.id.tv_title_name) != asked }
        modify.keys("024680")
        waitFor(15_000) { modify.isFinishing }
        assertTrue(payPasswordIs(uid, "024680"))

        pay.get().tap(R.id.rl_forget_pay_pass)
        smsCheckedScreen().tap(R.id.tv_reset_password)
        val reset = follow()
        reset.keys("112233")
        waitFor(15_000) { reset.isFinishing }
        assertTrue(payPasswordIs(uid, "112233"))
    }

    @Test
    fun theFirstPayPasswordScreenGoesOnOnlyWithTheServersSmsCode() {
        val phone = "13700001507"
        val uid = signIn(phone).id!!
        val first = open(SettingPayForPassActivity::class.java, Intent().putExtra("SettingPayPass", "IsFirst")).get()
        first.type(R.id.et_phone, phone)
        val before = Server.stub.smsCode(phone)
        first.tap(R.id.tv_get_code)
        waitFor(15_000) { Server.stub.smsCode(phone) != before }
        val code = Server.stub.smsCode(phone)
        // A code that surely differs from the real one: "654321" if the server issued "123456",
        // otherwise "123456".
        first.type(R.id.et_code, if (code == "123456") "654321" else "123456")
        first.tap(R.id.tv_validation)
        waitFor(15_000) { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A wrong code starts no screen.
        assertEquals(null, started())

        first.type(R.id.et_code, code)
        first.tap(R.id.tv_validation)
        // Peeks without popping, so that `follow` can still pop the intent.
        waitFor(15_000) { app.peekNextStartedActivity() != null }
        val set = follow()
        set.keys("135790")
        waitFor(15_000) { set.isFinishing }
        assertTrue(payPasswordIs(uid, "135790"))
    }

    @Test
    fun loggingOutClearsTheSessionAndTheNextProtectedScreenAsksForSignIn() {
        val uid = signIn("13700001506").id!!
        // Kept before logging out so it can be replayed against the server afterwards.
        val token = GenApp.preferencesHelper.getStringConfig("token")!!
        val info = open(MineInformationActivity::class.java).get()
        info.tap(R.id.tv_log_out)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        waitFor(15_000) { info.isFinishing }
        // The user id is reset to 0 on log-out.
        assertEquals(0, GenApp.sUid)
        assertTrue(GenApp.preferencesHelper.getStringConfig("token").isNullOrEmpty())
        // Reinstalls the old token to show that the server itself no longer accepts it: the call
        // fails with QuitException.
        RetrofitInterceptor.setToken(token)
        api.getUserProfile(uid).test().await().assertError(QuitException::class.java)

        // After log-out, the orders entry leads to sign-in.
        mineTab().tap(R.id.rl_mine_order)
        assertEquals("LoginQuickActivity", started())
    }
}
