package cn.garberio.haobei.utils

import android.app.Activity

import cn.garberio.haobei.ui.activity.CitiesActivity

/**
 * 查看已开通城市: opens the city list, where the cities with the service open are marked, to pick
 * one of them.
 */
fun OpenCityDialog(activity: Activity) {
    CitiesActivity.intentAction(activity, null)
}
