package cn.garberio.haobei.utils

import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

/**
 * Reports every offset change, and the app bar's state each time it changes: EXPANDED when fully
 * open, COLLAPSED when fully closed, IDLE in between.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private var mCurrentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        onOffsetChanged(appBarLayout)
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            appBarLayout != null && abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != mCurrentState) {
            mCurrentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onOffsetChanged(appBarLayout: AppBarLayout?)

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State)
}
