/*
 * Exercises the main screen on a later start. A server holding a newer build brings up the update
 * dialog and the pop-up banner. A `"login"` event on the app bus signs the user out and opens
 * quick login. `serverBuild` edits the data held by the `StubServer`, which lives once per JVM. A
 * changed build must therefore be put back, or it would reach later tests.
 */
package cn.garberio.haobei.start

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.util.net.MessageEvent
import cn.garberio.haobei.AppTestRunner
import cn.garberio.haobei.open
import cn.garberio.haobei.R
import cn.garberio.haobei.testserver.Server
import cn.garberio.haobei.ui.activity.LoginQuickActivity
import cn.garberio.haobei.ui.activity.MainActivity
import cn.garberio.haobei.ui.activity.WebViewActivity
import cn.garberio.haobei.ui.widget.dialog.UpdateApkDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() = seenBefore()

    /** Sets the build of the app version the server stand-in holds (the installed build is 1). */
    private fun serverBuild(build: Int) {
        // Reads a declared field by reflection, whatever its visibility.
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        val root = field(field(Server.stub, "db"), "root")
        // `getAsJsonObject` and `addProperty` are looked up and called by name on the object
        // found, instead of through a typed reference.
        val version = root.javaClass.getMethod("getAsJsonObject", String::class.java).invoke(root, "version")
        // `addProperty` replaces the existing `build` value of the `version` object.
        version.javaClass.getMethod("addProperty", String::class.java, Number::class.java).invoke(version, "build", build)
    }

    @Test
    fun popupBannerAndNewerVersionShow() {
        // 2 is above the installed build of 1, so the main screen is expected to offer the update.
        serverBuild(2)
        try {
            open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            // Polls until an `UpdateApkDialog` has been shown, and yields it.
            val update = waitFor { ShadowDialog.getShownDialogs().filterIsInstance<UpdateApkDialog>().firstOrNull() }
            assertEquals("首个版本", update.findViewById<TextView>(R.id.tv_content).text.toString())
            // The pop-up banner dialog is found by its `iv_start_app` view, and tapping it opens a
            // web page.
            waitFor { shownDialog(R.id.iv_start_app) }.findViewById<View>(R.id.iv_start_app).performClick()
            val page = next()!!
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(Server.stub.url() + "v1/h5/newcomer", page.getStringExtra("uri"))
        } finally {
            // Runs even when an assertion fails, so the shared server gets build 1 back.
            serverBuild(1)
        }
    }

    @Test
    fun loginEventSignsOutAndOpensLogin() {
        // A signed-in user and a token give the sign-out something to clear.
        GenApp.setSUid(2)
        GenApp.preferencesHelper.saveConfig("token", "t")
        open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // No looper idling follows the post. The checks below rely on the event being handled
        // during `post` itself.
        GenApp.bus.post(MessageEvent("login"))
        assertEquals(LoginQuickActivity::class.java.name, next()!!.component!!.className)
        assertEquals(0, GenApp.sUid)
        // Sign-out leaves no token stored at all.
        assertEquals(null, GenApp.preferencesHelper.getStringConfig("token"))
    }
}
