/*
 * Helpers that make the status and navigation bars transparent and let the layout extend behind
 * them. They also build a spacer view whose height matches the status bar. setStatusColor and
 * setStatusTransparent change the activity window directly, and each branch is chosen by the
 * running API level.
 */
package cn.garberio.haobei.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

object StatusBarViewUtil {
    /**
     * Looks up the system dimension named "status_bar_height" in the android package and returns
     * its size in pixels. If the lookup returns 0, getDimensionPixelSize throws
     * Resources.NotFoundException.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    // Transparent status bar with content laid out behind it
    fun setStatusColor(activity: Activity) {
        // Below API 21 this does nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = activity.window
            window.statusBarColor = Color.TRANSPARENT
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Assigning systemUiVisibility replaces any flags that were set before.
            decorView.systemUiVisibility = option
        }
    }

    /**
     * Below API 19 this does nothing. On API 19–20 it sets the translucent window flags, and from
     * API 21 on it uses transparent bar colors.
     */
    fun setStatusTransparent(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window: Window = activity.window
                val lp =
                    window.attributes
                // Clears translucent navigation so that the navigationBarColor set below takes
                // effect.
                lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION.inv()
                window.attributes = lp
                val decorView = window.decorView
                val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                decorView.systemUiVisibility = option
                // Without this flag the window does not draw the bar backgrounds, so the colors
                // assigned next would not apply.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
            } else {
                val window: Window = activity.window
                val lp = window.attributes
                lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS // 透明状态栏
                lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION // 透明导航栏
                window.attributes = lp
            }
        }
    }

    /**
     * Returns a blank view as wide as its parent and as tall as the status bar. The caller must
     * add it, and the LinearLayout params assume a LinearLayout parent.
     */
    fun setStatusBarView(activity: Activity): View {
        val statusBarView = View(activity)
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity))
        //增加高度为状态栏的高度
        statusBarView.layoutParams = params
        return statusBarView
    }
}
