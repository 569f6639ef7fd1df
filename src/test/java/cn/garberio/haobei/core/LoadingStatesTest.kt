/*
 * Exercises the loading-state handling of FansDetailActivity. In the first test an outdated token
 * makes the server refuse the screen's request, and the test object collects the MessageEvent
 * posts on GenApp.bus to check that exactly one "login" event arrives while the error text shows.
 * In the second test onLoading, onPageEmpty and onPageSuccess are called by hand, and the refresh
 * area must hide while the loading or empty text shows, then reappear on success.
 */
package cn.garberio.haobei.core

import android.view.View
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.util.net.MessageEvent
import cn.garberio.haobei.AppTestRunner
import cn.garberio.haobei.R
import cn.garberio.haobei.signIn
import cn.garberio.haobei.ui.activity.FansDetailActivity
import cn.garberio.haobei.waitFor
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class LoadingStatesTest {
    /**
     * Filled by onEvent and polled by waitFor; only events posted while the test object is
     * registered land here.
     */
    private val events = mutableListOf<String>()

    @Subscribe
    fun onEvent(event: MessageEvent) {
        events += event.msg
    }

    /**
     * Finds matching views anywhere under the window's decor view and reports whether at least one
     * is on screen. isShown also requires every ancestor to be visible, so text inside a hidden
     * state layout does not count.
     */
    private fun shown(activity: FansDetailActivity, text: String): Boolean =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .any { it.isShown }

    @Test
    fun anUnauthorisedReplyPostsTheLoginEventAndShowsTheErrorState() {
        signIn("13700000011")
        // The token is replaced after signIn, so the screen's first request goes out with a token
        // the server refuses.
        RetrofitInterceptor.token = "stale-token"
        // Registering before the activity is built catches the event from its first request, and
        // unregistering right after waitFor keeps later events out of the compared list.
        GenApp.bus.register(this)
        val activity = Robolectric.buildActivity(FansDetailActivity::class.java).setup().get()
        waitFor { events.isNotEmpty() }
        GenApp.bus.unregister(this)
        // Comparing with a one-item list also fails if the login event was posted more than once.
        assertEquals(listOf("login"), events)
        assertEquals(true, shown(activity, "加载失败"))
    }

    @Test
    fun aRegisteredAreaMovesThroughLoadingEmptyAndSuccess() {
        signIn("13700000012")
        val activity = Robolectric.buildActivity(FansDetailActivity::class.java).setup().get()
        val area = activity.findViewById<View>(R.id.refresh)
        activity.onLoading("")
        assertEquals(listOf(false, true), listOf(area.isShown, shown(activity, "加载中")))
        activity.onPageEmpty()
        assertEquals(listOf(false, true), listOf(area.isShown, shown(activity, "暂无数据")))
        activity.onPageSuccess()
        assertEquals(true, area.isShown)
    }
}
