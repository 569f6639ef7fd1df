package cn.garberio.haobei.utils

import android.app.ActivityManager
import android.content.Context

object SystemHelper {

    interface startToActivity {
        fun block()
    }

    /**
     * Brings the app's task to the front if it is running in the background, then runs block.
     */
    @JvmStatic
    fun setTopApp(context: Context?, start: startToActivity) {
        if (context != null) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.appTasks.firstOrNull()?.moveToFront()
        }
        start.block()
    }
}
