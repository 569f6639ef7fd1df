package cn.garberio.appcore.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

object StatusBarUtil {

    /**
     * Paints the status bar in color darkened by alpha (0 = the color itself, 255 = black).
     */
    @JvmStatic
    fun setColor(activity: Activity, @ColorInt color: Int, alpha: Int) {
        activity.window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val a = 1 - alpha / 255f
            statusBarColor = Color.rgb(
                (Color.red(color) * a + 0.5f).toInt(),
                (Color.green(color) * a + 0.5f).toInt(),
                (Color.blue(color) * a + 0.5f).toInt()
            )
        }
    }

    @JvmStatic
    fun setColorNoTranslucent(activity: Activity, @ColorInt color: Int) {
        setColor(activity, color, 0)
    }

    /**
     * A transparent status bar with the content laid out underneath it (full-screen pictures).
     */
    @JvmStatic
    fun setStatusColor(activity: Activity) {
        activity.window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * Dark status bar icons, for light bars.
     */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Light status bar icons, for dark bars.
     */
    @JvmStatic
    fun setDarkMode(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
