/*
 * Checks that screens get their presenters wired up. The launcher activity must start the splash
 * screen, and the splash built from that intent must have a presenter whose view is the splash
 * itself. A fragment added to the main activity must likewise get a presenter whose view is the
 * fragment.
 */
package cn.garberio.haobei.core

import cn.garberio.haobei.AppTestRunner
import cn.garberio.haobei.ui.activity.LauncherActivity
import cn.garberio.haobei.ui.activity.MainActivity
import cn.garberio.haobei.ui.activity.SplashActivity
import cn.garberio.haobei.ui.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class LaunchTest {
    @Test
    fun theLauncherInjectsAndOpensSplashWhosePresenterIsAttached() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // nextStartedActivity pops the intent that the launcher started during setup; the next
        // line's !! fails the test if no intent was started.
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // Building the splash from the captured intent runs it with the extras the launcher gave.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, next).setup().get()
        assertSame(splash, splash.mPresenter.mvpView)
    }

    @Test
    fun aFragmentInjectHookAttachesItsPresenter() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val mine = MineFragment()
        // commitNow runs the transaction at once, so the fragment's lifecycle callbacks have run
        // before its presenter is checked.
        main.supportFragmentManager.beginTransaction().add(mine, "mine").commitNow()
        assertSame(mine, mine.mPresenter.mvpView)
    }
}
