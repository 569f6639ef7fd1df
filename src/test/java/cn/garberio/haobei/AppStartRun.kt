package cn.garberio.haobei

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.garberio.haobei.testserver.Server
import cn.garberio.haobei.ui.activity.GuideActivity
import cn.garberio.haobei.ui.activity.LauncherActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: opens the app as a person does, from the manifest's launcher activity,
 * against the server stand-in, and follows the screens it opens; prints each screen's visible texts
 * and saves a screenshot of it under target/screenshots/.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartRun {
    @Test
    fun start() {
        println("server stand-in: ${Server.stub.url()}")
        val app = RuntimeEnvironment.getApplication()
        var activity = open(Intent(app, LauncherActivity::class.java))
        val shown = mutableListOf<String>()
        for (step in 1..6) {
            shown += activity.javaClass.simpleName
            var next = settle(activity, "$step-${activity.javaClass.simpleName}")
            if (next == null && activity is GuideActivity) {
                // A person swipes to the last guide page and taps it.
                val pager = activity.findViewById<ViewPager>(R.id.viewpager)
                pager.currentItem = pager.adapter!!.count - 1
                shadowOf(Looper.getMainLooper()).idle()
                firstClickableImage(pager)?.performClick()
                next = shadowOf(app).nextStartedActivity
            }
            activity = open(next ?: break)
        }
        println("screens: ${shown.joinToString(" -> ")}")
        assertTrue(shown.size > 1)
    }

    /** Lets the screen do its work (server replies, timers) for a while, then shows it; returns what it opened. */
    private fun settle(activity: Activity, shot: String): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        for (i in 1..40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = app.nextStartedActivity
            if (next != null) break
        }
        show(activity, shot)
        return next
    }

    private fun show(activity: Activity, name: String) {
        val decor = activity.window.decorView
        println("screen ${activity.javaClass.simpleName}: ${texts(decor).joinToString(" | ")}")
        if (decor.width > 0 && decor.height > 0) {
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val out = File("target/screenshots/$name.png")
            out.parentFile!!.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun firstClickableImage(v: View?): View? = when {
        v == null -> null
        v is ImageView && v.hasOnClickListeners() -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { firstClickableImage(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
