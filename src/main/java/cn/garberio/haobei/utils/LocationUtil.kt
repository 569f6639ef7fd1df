package cn.garberio.haobei.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

import androidx.core.content.ContextCompat

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.util.net.MessageStringEvent

import java.io.IOException
import java.util.Locale

/**
 * 定位: finds where the device is and looks up its address. The city is posted on GenApp.bus as
 * the "cityCn" message (without a trailing 市), and the address goes to the callback. Without a
 * location permission nothing happens.
 */
class LocationUtil {

    @SuppressLint("MissingPermission")
    fun location(activity: Activity, block: (Address) -> Unit) {
        val fine = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) return

        val lm = activity.getSystemService(Activity.LOCATION_SERVICE) as LocationManager
        val providers = lm.getProviders(true)
        // The newest fix any provider already has; otherwise wait for one new fix.
        val last = providers.mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) {
            geocode(activity, last, block)
            return
        }
        val provider = when {
            providers.contains(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            providers.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            else -> return
        }
        lm.requestSingleUpdate(provider, object : LocationListener {
            override fun onLocationChanged(location: Location) {
                geocode(activity, location, block)
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}
        }, Looper.getMainLooper())
    }

    /**
     * The address lookup may go to the network, so it runs off the main thread; the result comes
     * back on it.
     */
    private fun geocode(activity: Activity, location: Location, block: (Address) -> Unit) {
        Thread {
            val address = try {
                Geocoder(activity, Locale.getDefault())
                    .getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            } catch (e: IOException) {
                null
            } ?: return@Thread
            activity.runOnUiThread {
                address.locality?.let { GenApp.bus.post(MessageStringEvent("cityCn", it.removeSuffix("市"))) }
                block(address)
            }
        }.start()
    }
}
