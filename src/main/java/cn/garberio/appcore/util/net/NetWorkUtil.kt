/*
 * Reports whether the device's active network is connected.
 */
package cn.garberio.appcore.util.net

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtil {

    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network, the result is false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
