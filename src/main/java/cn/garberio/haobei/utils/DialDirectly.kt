package cn.garberio.haobei.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.content.ContextCompat

/**
 * Calls phone straight away when the app may place calls; otherwise opens the dialer with the
 * number filled in.
 */
fun dialDirectly(activity: Activity, phone: String) {
    val canCall = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
    val intent = Intent(if (canCall) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
    activity.startActivity(intent)
}
