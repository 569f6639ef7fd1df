/*
 * Drives a first start from the launcher through the splash, the guide pages and the main screen.
 * It checks that the privacy dialog appears until it is accepted and then stays away. The second
 * test opens the user agreement from that dialog's link. Each `open(next()!!)` builds the screen
 * that the previous one started. `waitFor` and `shownDialog` poll prefs and shown dialogs while
 * idling the main looper, since server replies arrive on other threads.
 */
package cn.garberio.haobei.start

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.garberio.appcore.core.GenApp
import cn.garberio.haobei.AppTestRunner
import cn.garberio.haobei.open
import cn.garberio.haobei.R
import cn.garberio.haobei.testserver.Server
import cn.garberio.haobei.ui.activity.LauncherActivity
import cn.garberio.haobei.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(AppTestRunner::class)
class FirstLaunchTest {
    /**
     * A getter, so each read goes back to `GenApp` instead of holding one helper.
     */
    private val prefs get() = GenApp.preferencesHelper

    @Test
    fun launcherSplashGuideMainAndPrivacyDialogOnce() {
        open(Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java))
        val splash = open(next()!!)
        // The server's first opening banner shows, and its 3 s countdown leads to the guide.
        waitFor { prefs.getIntConfig("coopen_index").takeIf { it == 1 } }
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.iv_img).visibility)
        // The countdown is still running, so the splash has not started anything yet.
        assertNull(next())
        // Four seconds of looper time passes the 3 s countdown, which then starts the guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val pager = open(next()!!).findViewById<ViewPager>(R.id.viewpager)
        pager.currentItem = 4
        // Idling lets the pager build the pages around item 4 before its children are searched for
        // the clickable image.
        shadowOf(Looper.getMainLooper()).idle()
        (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.iv_image) }
            .first { it.hasOnClickListeners() }.performClick()
        val main = open(next()!!)
        assertTrue(main is MainActivity)

        // No pop-up banner on the first start: the splash's -1 only moves the rotation to 0.
        waitFor { prefs.getIntConfig("start_popup").takeIf { it == 0 } }
        // The dialog is recognised by its `iv_start_app` view, and none may be showing.
        assertNull(shownDialog(R.id.iv_start_app))
        assertNull(ShadowToast.getTextOfLatestToast())

        // The privacy dialog is found by its `btn_save` view.
        val privacy = shownDialog(R.id.btn_save)!!
        privacy.findViewById<View>(R.id.btn_save).performClick()
        assertFalse(privacy.isShowing)
        // Accepting stores `isFirstMain`, which the next main screen reads.
        assertTrue(prefs.getBooleanConfig("isFirstMain"))

        open(Intent(main, MainActivity::class.java))
        // With the flag stored, a second main screen shows no privacy dialog.
        assertNull(shownDialog(R.id.btn_save))
    }

    @Test
    fun agreementLinkOpensWebPageWithTitle() {
        // This test does not call `seenBefore`, so the privacy dialog appears here too.
        open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val text = shownDialog(R.id.btn_save)!!.findViewById<TextView>(R.id.hpt_Agreement)
        (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.first().onClick(text)
        val page = open(next()!!)
        assertEquals("用户服务协议", page.findViewById<TextView>(R.id.tv_title).text.toString())
        // The `WebView` shadow records the last URL loaded, which must be the `StubServer`'s
        // address plus the protocol path.
        assertEquals(Server.stub.url() + "v1/h5/protocol", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
