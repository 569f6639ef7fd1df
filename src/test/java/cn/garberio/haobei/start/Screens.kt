package cn.garberio.haobei.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import cn.garberio.appcore.core.GenApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

internal fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Idles the main looper until [what] gives a value; server replies arrive on io threads. */
internal fun <T : Any> waitFor(what: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        what()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

internal fun shownDialog(id: Int): Dialog? =
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

/** A later launch: the guide and the privacy dialog were seen before. */
internal fun seenBefore() {
    GenApp.preferencesHelper.saveConfig("isFirstLaunch", true)
    GenApp.preferencesHelper.saveConfig("isFirstMain", true)
}
