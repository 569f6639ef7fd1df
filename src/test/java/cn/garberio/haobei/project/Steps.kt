/*
 * Shared steps for the project screen tests. `api` and `app` are getters, so each use reads the
 * current application and its component. `waitUntil` alternates short sleeps with idling the
 * paused main looper. That lets replies from io threads be posted and handled before `done` is
 * checked again. The remaining helpers build activities through Robolectric, pop started intents
 * and read views. `row` forces a `RecyclerView` to measure and lay out, so its holders exist.
 */
package cn.garberio.haobei.project

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.haobei.core.App
import cn.garberio.haobei.signIn
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

val api get() = App.appComponent.httpApi()
val app get() = RuntimeEnvironment.getApplication()

/** Signs in the seeded 13800138000 (uid 2). */
fun signIn() {
    signIn("13800138000")
}

/** Idles the main looper while server replies arrive on io threads, until [done] holds. */
fun waitUntil(what: String, done: () -> Boolean) {
    // The 10 s deadline is only checked while `done` is false. A condition that already holds
    // returns at once, without idling the looper.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        Thread.sleep(20)
        // `idleFor` moves the main looper's clock 50 ms ahead, so delayed posts such as countdowns
        // also run, not just pending ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/**
 * `setup()` drives the activity through create, start, resume and visible. The default intent
 * carries no extras.
 */
fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T = Robolectric.buildActivity(cls, intent).setup().get()
fun detail(id: Int) = open(ProjectDetailsActivity::class.java, Intent(app, ProjectDetailsActivity::class.java).putExtra("id", id))
/**
 * Robolectric removes the intent it returns, so each call gives the next started screen, and null
 * once none are left.
 */
fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
fun Activity.list(id: Int) = findViewById<RecyclerView>(id)
fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** The laid-out row [i] of a list, as a person sees it. */
fun RecyclerView.row(i: Int): View {
    // Without an explicit measure and layout, Robolectric creates no view holders. Only rows that
    // fit within 1080 px wide and at most 4000 px tall get one. A row further down makes the `!!`
    // below throw.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return findViewHolderForAdapterPosition(i)!!.itemView
}
