/*
 * Listens for connectivity-change broadcasts and shows a toast when the connection is gone.
 */
package cn.garberio.appcore.util.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import cn.garberio.appcore.util.toast.ToastUtil

/**
 * Tells the user when the network connection is lost.
 */
class NetworkStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Only a loss of connection is announced; a reconnect shows nothing.
        if (!NetWorkUtil.isNetworkConnected(context)) {
            ToastUtil.showShort("网络连接已断开")
        }
    }

    companion object {
        /**
         * A single shared receiver, so register and unregister must pair on the same context;
         * unregistering without a registration throws IllegalArgumentException.
         */
        private val receiver = NetworkStateReceiver()

        fun registerNetworkStateReceiver(context: Context) {
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }

        fun unRegisterNetworkStateReceiver(context: Context) {
            context.unregisterReceiver(receiver)
        }
    }
}
