/*
 * Tests the home, fine-goods, discover, search and city screens by driving MainActivity and
 * related activities against the test server and reading the visible texts in their view trees.
 * Helpers collect texts, find a view by its text, tap that view or its nearest clickable parent,
 * and return the intent the tap started. Home tab pages are looked up by their typeId argument.
 * waitFor polls until data loaded in the background reaches the views, and GenApp.ad is reset to 0
 * before each test.
 */
package cn.garberio.haobei.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.garberio.appcore.core.GenApp
import cn.garberio.haobei.AppTestRunner
import cn.garberio.haobei.R
import cn.garberio.haobei.ui.activity.*
import cn.garberio.haobei.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class HomeTest {
    /**
     * Robolectric's shadow of the application, which exposes the queue of started activities.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Resets GenApp.ad before every test, so a value set by an earlier test in the same process
     * does not carry over.
     */
    @Before
    fun freshProcess() { GenApp.ad = 0 }

    /**
     * Collects texts depth-first in child order and drops any subtree whose root is not VISIBLE; a
     * null view or a non-text leaf gives an empty list. For a tab's custom view, the first entry
     * is the tab's label.
     */
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> if (v.visibility == View.VISIBLE) listOf(v.text.toString()) else listOf()
        is ViewGroup -> if (v.visibility == View.VISIBLE) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf()
        else -> listOf()
    }

    /**
     * Returns the first view in depth-first order whose text equals t exactly, or null; visibility
     * is not checked here.
     */
    private fun withText(v: View, t: String): View? = when {
        v is TextView && v.text.toString() == t -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { withText(v.getChildAt(it), t) }.firstOrNull()
        else -> null
    }

    /** Taps the view and returns the screen it opens. */
    private fun click(v: View): Intent? {
        // Drains the started-activity queue first, so the intent returned is the one this tap
        // starts. Each call to nextStartedActivity removes one entry, which is why the loop body
        // is empty.
        while (app.nextStartedActivity != null) Unit
        // Idling the main looper runs work that click handlers posted, so an activity they start
        // later is in the queue before it is read.
        v.performClick(); shadowOf(Looper.getMainLooper()).idle()
        return app.nextStartedActivity
    }

    /** Taps the view holding the text, or the nearest parent that listens for taps. */
    private fun tap(root: View, t: String): Intent? {
        var v: View = withText(root, t)!!
        // Climbs from the text view up to the first ancestor with a click listener, such as a
        // row's layout; the cast throws if the climb reaches a parent that is not a View.
        while (!v.hasOnClickListeners()) v = v.parent as View
        return click(v)
    }

    /**
     * The open-city dialog is recognised by its btn_look_open_city button; null when no shown
     * dialog has one.
     */
    private fun cityDialog() = ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<View>(R.id.btn_look_open_city) != null }

    /**
     * Returns the controller after setup so callers can pause or resume it; a null intent lets
     * Robolectric build a default one.
     */
    private fun <T : Activity> open(cls: Class<T>, i: Intent? = null) = Robolectric.buildActivity(cls, i).setup()

    /**
     * The home fragment is tagged "0", and each of its child fragments is one tab, found by the
     * typeId argument. Here 1 is the first tab and 4 the last. waitFor is needed because the pages
     * only exist after the server's types have loaded.
     */
    private fun page(main: MainActivity, tab: Int): Fragment {
        val home = main.supportFragmentManager.findFragmentByTag("0")!!
        val of = { home.childFragmentManager.fragments.firstOrNull { it.requireArguments().getInt("typeId") == tab } }
        waitFor { of() != null }
        return of()!!
    }

    @Test
    fun homeTabsAreTheServersTypesAndATabShowsItsBannersAndOpensAProject() {
        val main = open(MainActivity::class.java).get()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        val first = page(main, 1).requireView()
        // The tab labels come from the server's types, in the server's order.
        assertEquals(listOf("推荐", "最新", "美食", "民宿"), (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.customView)[0] })
        waitFor { "外滩江景餐厅" in texts(first) }
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.banner).visibility)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.ll_banner_type).visibility)
        waitFor { "山间木屋民宿共建" in texts(page(main, 4).view) }
        // Tab 4 lists only its own projects, not the first tab's.
        assertFalse("外滩江景餐厅" in texts(page(main, 4).view))

        val detail = tap(first, "外滩江景餐厅")!!
        assertEquals(ProjectDetailsActivity::class.java.name, detail.component!!.className)
        // The detail intent carries the tapped project's id, which is 1 here.
        assertEquals(1, detail.getIntExtra("id", 0))
    }

    @Test
    fun fineGoodsAndDiscoverShowTheirTypesAndABannerOpensItsList() {
        val main = open(MainActivity::class.java).get()
        // The bottom entries show fragments tagged "2" for fine goods and "1" for discover; ?.
        // lets the check run while a fragment does not exist yet.
        main.findViewById<View>(R.id.ll_fine_goods).performClick()
        waitFor { "手作陶瓷杯" in texts(main.supportFragmentManager.findFragmentByTag("2")?.view) }
        main.findViewById<View>(R.id.ll_discover).performClick()
        waitFor { "城市漫步路线" in texts(main.supportFragmentManager.findFragmentByTag("1")?.view) }
        val discover = main.supportFragmentManager.findFragmentByTag("1")!!
        assertFalse("手作陶瓷杯" in texts(discover.view))

        // The banner's click listener is only set once its data has loaded, so the test waits for
        // it before clicking.
        waitFor { discover.requireView().findViewById<View>(R.id.iv_right_img).hasOnClickListeners() }
        // The intent from the banner click is built into BannerListActivity, whose list must hold
        // discover's item and not a home project.
        val list = open(BannerListActivity::class.java, click(discover.requireView().findViewById(R.id.iv_right_img))).get()
        waitFor { "城市漫步路线" in texts(list.findViewById(R.id.recycler_data)) }
        assertFalse("外滩江景餐厅" in texts(list.findViewById(R.id.recycler_data)))
    }

    @Test
    fun aSearchFindsProjectsByNameAndKeepsItsHistoryAndAnEmptyOneDoesNothing() {
        val search = open(SearchActivity::class.java).get()
        // The server's popular words show above the history.
        waitFor { texts(search.findViewById(R.id.ll_search_content)).containsAll(listOf("江景", "民宿", "陶瓷")) }
        val field = search.findViewById<EditText>(R.id.et_search)
        field.setText("陶瓷")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { texts(search.findViewById(R.id.recyclerview)).contains("手作陶瓷杯") }
        // A single row means only one project matches the query.
        assertEquals(1, search.findViewById<ViewGroup>(R.id.recyclerview).childCount)

        // A blank query is neither searched nor saved, so a freshly opened search screen's history
        // holds only the earlier word.
        field.setText("  ")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("陶瓷"), texts(open(SearchActivity::class.java).get().findViewById(R.id.fl_search_history)))
    }

    @Test
    fun pickingACityChangesTheHomeCityAndWhatItLists() {
        val controller = open(MainActivity::class.java)
        val main = controller.get()
        val first = page(main, 1).requireView()
        waitFor { "外滩江景餐厅" in texts(first) }

        // click returns the CitiesActivity intent started from the city bar, and the main screen
        // is paused while the picker is in front.
        val cities = open(CitiesActivity::class.java, click(main.findViewById(R.id.ll_default_city))!!)
        controller.pause()
        waitFor { "杭州" in texts(cities.get().findViewById(R.id.recycler)) }
        // Each search looks through every city; an empty one lists them all again.
        val field = cities.get().findViewById<EditText>(R.id.ed_search)
        val search = { w: String -> field.setText(w); field.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // Reads the city names straight from the activity's list property, flattening the groups;
        // a group with null cities adds none.
        val shown = { cities.get().list.flatMap { group -> group.cities.orEmpty().map { it.name } } }
        search("海"); assertEquals(listOf("上海"), shown())
        search("成"); assertEquals(listOf("成都"), shown())
        // An empty query restores the full list in this order.
        search(""); assertEquals(listOf("北京", "成都", "重庆", "广州", "杭州", "上海", "深圳"), shown())
        tap(cities.get().findViewById(R.id.recycler), "杭州")
        // Resuming the main screen after the pick lets its resume run with the new city before the
        // label is checked.
        controller.resume()

        assertEquals("杭州", main.findViewById<TextView>(R.id.tv_address_name).text.toString())
        // The first tab reloads for the new city: the old city's project goes away, another
        // project appears, and no open-city dialog is shown.
        waitFor { texts(first).let { "外滩江景餐厅" !in it && "手作陶瓷杯" in it } }
        assertEquals(null, cityDialog())
    }

    @Test
    fun aCityWithoutTheServiceOffersTheOpenCities() {
        // The city is saved before MainActivity opens, so the screen starts on a city the server
        // does not serve and offers the open-city dialog.
        GenApp.preferencesHelper.saveConfig("city_Name", "悉尼")
        open(MainActivity::class.java)
        waitFor { cityDialog()?.isShowing == true }
        val picker = click(cityDialog()!!.findViewById(R.id.btn_look_open_city))!!
        assertEquals(CitiesActivity::class.java.name, picker.component!!.className)
    }
}
