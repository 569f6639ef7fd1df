package cn.garberio.haobei.utils

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * Keeps the device's Wi-Fi MAC address from being read before the user has agreed to the privacy
 * policy: hookMacAddress puts a proxy in front of the WifiManager's service that blanks the MAC
 * address of every connection info it returns ("02:00:00:00:00:00"); closeHookMacAddress puts
 * the real service back. Where the platform does not allow this, nothing changes.
 */
object HookMacAddressUtils {

    private const val BLANK_MAC = "02:00:00:00:00:00"

    /**
     * Each hooked WifiManager with its real service.
     */
    private val hooked = mutableMapOf<WifiManager, Any>()

    @JvmStatic
    fun hookMacAddress(context: Context) {
        try {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return
            if (hooked.containsKey(wifiManager)) return
            val serviceField = WifiManager::class.java.getDeclaredField("mService")
            serviceField.isAccessible = true
            val realService = serviceField.get(wifiManager) ?: return
            val iWifiManager = Class.forName("android.net.wifi.IWifiManager")
            val proxy = Proxy.newProxyInstance(iWifiManager.classLoader, arrayOf(iWifiManager), InvocationHandler { _, method, args ->
                val result = try {
                    method.invoke(realService, *(args ?: arrayOf()))
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                if (method.name == "getConnectionInfo" && result is WifiInfo) {
                    try {
                        WifiInfo::class.java.getDeclaredMethod("setMacAddress", String::class.java)
                            .apply { isAccessible = true }
                            .invoke(result, BLANK_MAC)
                    } catch (e: ReflectiveOperationException) {
                    }
                }
                result
            })
            serviceField.set(wifiManager, proxy)
            hooked[wifiManager] = realService
        } catch (e: ReflectiveOperationException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun closeHookMacAddress() {
        for ((wifiManager, realService) in hooked) {
            try {
                val serviceField = WifiManager::class.java.getDeclaredField("mService")
                serviceField.isAccessible = true
                serviceField.set(wifiManager, realService)
            } catch (e: ReflectiveOperationException) {
                e.printStackTrace()
            }
        }
        hooked.clear()
    }
}
