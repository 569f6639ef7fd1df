/*
 * Covers quick sign-in by SMS code against the test server. The first test follows the path from
 * the mine tab to the login screen and checks the code button's countdown, the invite code and
 * agreement checkbox, the stored token and user id, and the fields the server records. Other tests
 * check refusals for an empty phone, terms not accepted and a wrong code, and that a picked area
 * code is sent. Screens are opened from the intent queue through open, and the server's user table
 * is read through stored.
 */
package cn.garberio.haobei.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.haobei.AppTestRunner
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.testserver.Server
import cn.garberio.haobei.ui.activity.AreaCodeActivity
import cn.garberio.haobei.ui.activity.LoginQuickActivity
import cn.garberio.haobei.ui.activity.MainActivity
import cn.garberio.haobei.ui.activity.MineInformationActivity
import cn.garberio.haobei.waitFor
import cn.jpush.android.api.JPushInterface
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class LoginTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun aNewPhoneSignsInThroughTheLoginGateWithAnInviteCodeAndLaterRequestsCarryItsToken() {
        val main = openMain()
        main.findViewById<View>(R.id.ll_mine).performClick()
        // Runs the posted tab switch, so the user row on the mine page exists before it is tapped.
        idle()
        main.findViewById<View>(R.id.rl_user).performClick()
        // With no one signed in, tapping the user row starts LoginQuickActivity, which open
        // asserts.
        val login = open<LoginQuickActivity>()
        val phone = "13711110001"
        requestCode(login, phone)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.rl_sms).visibility)
        // The countdown reads like "59s"; the pattern accepts 0s to 69s, and the button cannot be
        // clicked while it runs.
        assertTrue(login.findViewById<TextView>(R.id.tv_get_code).text.matches(Regex("[1-6]?[0-9]s")))
        assertFalse(login.findViewById<View>(R.id.tv_get_code).isClickable)
        type(login, R.id.et_invite_code, "HB8888")
        // The code is the one the server generated for this phone, read back from the server.
        signIn(login, Server.stub.smsCode(phone))
        waitFor { login.isFinishing }

        val prefs = GenApp.preferencesHelper
        // The token the interceptor sends matches the saved one, and the user id matches the saved
        // id.
        assertEquals(RetrofitInterceptor.token, prefs.getStringConfig("token"))
        assertEquals(GenApp.sUid, prefs.getIntConfig("id"))
        assertEquals(phone, App.appComponent.httpApi().getUserProfile(GenApp.sUid).blockingFirst().data!!.phone)
        val stored = stored(phone)
        // inviterId 2 is the server user that the invite code HB8888 belongs to.
        assertEquals(2, stored.getInt("inviterId"))
        // The push registration id, started by accepting openMain's dialog, is the value recorded
        // as firebaseCode.
        assertEquals(JPushInterface.getRegistrationID(login), stored.getString("firebaseCode"))
        assertEquals(stored.getString("code"), prefs.getStringConfig("share_code"))
        // Signing in starts no other screen; once signed in, the same user row opens the profile.
        assertNull(app.nextStartedActivity)
        main.findViewById<View>(R.id.rl_user).performClick()
        assertEquals(MineInformationActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmptyPhoneAndAWrongCodeAreRefusedWithoutSigningIn() {
        openMain().findViewById<View>(R.id.iv_add).performClick()
        val login = open<LoginQuickActivity>()
        login.findViewById<View>(R.id.tv_get_code).performClick()
        // An empty phone is refused before any request, and the button keeps its label.
        assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast())
        assertEquals("Get code", login.findViewById<TextView>(R.id.tv_get_code).text.toString())

        val phone = "13711110002"
        requestCode(login, phone)
        type(login, R.id.et_code, Server.stub.smsCode(phone)!!)
        login.findViewById<View>(R.id.tv_login).performClick()
        // Without ticking the agreement (iv_select), login is refused even though the code is
        // right.
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast())
        // The policy it asks for is a page of the configured server.
        login.findViewById<View>(R.id.tv_privacy_agreement).performClick()
        // The uri extra is the server's base url followed by v1/h5/privacy.
        assertEquals(Server.stub.url() + "v1/h5/privacy", app.nextStartedActivity.getStringExtra("uri"))
        // Picks a six-digit code that is certain to differ from the real one.
        signIn(login, if (Server.stub.smsCode(phone) == "000000") "111111" else "000000")
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals(0, GenApp.sUid)
        assertFalse(login.isFinishing)
        // Advancing the clock 60 seconds ends the countdown, so the button shows its retry label
        // and can be clicked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("重新获取", login.findViewById<TextView>(R.id.tv_get_code).text.toString())
        assertTrue(login.findViewById<View>(R.id.tv_get_code).isClickable)
    }

    @Test
    fun theAreaCodePickedIsTheOneSent() {
        openMain().findViewById<View>(R.id.iv_add).performClick()
        val login = open<LoginQuickActivity>()
        login.findViewById<View>(R.id.ll_area_code).performClick()
        val picker = open<AreaCodeActivity>()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerview)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_code).text == "+61" }.performClick()
        idle()
        assertTrue(picker.isFinishing)
        assertEquals("+61", login.findViewById<TextView>(R.id.tv_area_code).text.toString())

        // A number under the +61 area code, stored by the server with countryCode "+61".
        val phone = "41211110003"
        requestCode(login, phone)
        signIn(login, Server.stub.smsCode(phone))
        waitFor { login.isFinishing }
        assertEquals("+61", stored(phone).getString("countryCode"))
        // After this sign-in, the login screen starts MainActivity.
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    /** The app as a new user opens it: the first-run dialog is accepted, which starts push (and its registration id). */
    private fun openMain(): MainActivity {
        // visible() attaches the window, so dialogs and clicks behave as they do on screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Taps btn_save in the first shown dialog that has it; firstNotNullOf fails if no dialog
        // has one.
        ShadowDialog.getShownDialogs().firstNotNullOf { it.findViewById<Button>(R.id.btn_save) as Button? }.performClick()
        idle()
        // Clears the intents started so far, so the next open reads only intents that come from
        // the test's own taps.
        app.clearNextStartedActivities()
        return main
    }

    private inline fun <reified A : Activity> open(): A {
        // Asserts that the next started intent targets A before building it, so a wrong screen
        // fails here.
        val intent = app.nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().visible().get()
    }

    private fun requestCode(login: Activity, phone: String) {
        type(login, R.id.et_username, phone)
        login.findViewById<View>(R.id.tv_get_code).performClick()
        // Waits until the server holds a code for this phone and the send-SMS toast has shown.
        waitFor { Server.stub.smsCode(phone) != null && ShadowToast.getTextOfLatestToast() == "发送短信" }
    }

    private fun signIn(login: Activity, code: String?) {
        // The !! fails the test when no code was generated; iv_select ticks the agreement before
        // the login tap.
        type(login, R.id.et_code, code!!)
        login.findViewById<View>(R.id.iv_select).performClick()
        login.findViewById<View>(R.id.tv_login).performClick()
    }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The server stand-in's record of a user (its classes live outside the sandbox, so it is read as JSON text). */
    private fun stored(phone: String): JSONObject {
        // Reaches the private fields db and tables by reflection, parses each toString of the
        // users list as JSON and returns the entry with this phone; first throws if there is none.
        val db = Server.stub.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(Server.stub)
        val tables = db.javaClass.getDeclaredField("tables").apply { isAccessible = true }.get(db) as Map<*, *>
        return (tables["users"] as List<*>).map { JSONObject(it.toString()) }.first { it.optString("phone") == phone }
    }
}
