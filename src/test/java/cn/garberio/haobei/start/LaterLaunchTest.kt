/*
 * Splash behaviour on a later start, with the guide and privacy dialog marked as seen before each
 * test. `splashShowing` stores a banner index, opens the splash and waits until the splash has
 * advanced that index by one. Only then is the banner chosen and the countdown running. The tests
 * then tap skip or the banner and follow the intents it starts.
 */
package cn.garberio.haobei.start

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import cn.garberio.appcore.core.GenApp
import cn.garberio.haobei.AppTestRunner
import cn.garberio.haobei.open
import cn.garberio.haobei.R
import cn.garberio.haobei.ui.activity.MainActivity
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity
import cn.garberio.haobei.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class LaterLaunchTest {
    private val prefs get() = GenApp.preferencesHelper

    @Before
    fun setUp() = seenBefore()

    private fun splashShowing(index: Int): View {
        // The stored index picks which of the server's banners the splash shows.
        prefs.saveConfig("coopen_index", index)
        val splash = open(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        // For index 1, this waits until the stored value reads 2.
        waitFor { prefs.getIntConfig("coopen_index").takeIf { it == index + 1 } }
        // The decor view lets the tests find any view of the splash window.
        return splash.window.decorView
    }

    @Test
    fun skipOpensMainOnce() {
        splashShowing(0).findViewById<View>(R.id.skip).performClick()
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
        // The stopped countdown opens nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(next())
    }

    @Test
    fun tappedBannerOpensItsProject() {
        // The stored index picks the server's second banner, which leads to project 1.
        val splash = splashShowing(1)
        // The banner's picture shows while it counts down.
        waitFor { splash.findViewById<ImageView>(R.id.iv_img).drawable }
        splash.findViewById<View>(R.id.v_click).performClick()
        // The banner tap starts a screen that itself starts the project details. That screen is
        // built here so its own intent can be read.
        open(next()!!)
        val details = next()!!
        assertEquals(ProjectDetailsActivity::class.java.name, details.component!!.className)
        // The default 0 makes a missing extra fail the check.
        assertEquals(1, details.getIntExtra("id", 0))
    }
}
