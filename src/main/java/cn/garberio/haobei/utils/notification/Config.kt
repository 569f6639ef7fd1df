/*
 * Holds settings NotificationUtil reads when building a notification: the notify id, both icon
 * resources, auto-cancel and the tap intent.
 */
package cn.garberio.haobei.utils.notification

import android.app.PendingIntent
import cn.garberio.haobei.R

data class Config(
    val notificationId:Int=1000,//通知id 默认1000
    var smallIcon: Int = R.mipmap.icon_logo,//小图标，不设置则无法发送通知
    var largeIcon: Int = R.mipmap.icon_logo,//大图标
    var autoCancel: Boolean = true,//点击之后取消通知 也可以自己设置noti.flag = Notification.FLAG_AUTO_CANCEL
    var intent: PendingIntent? =null
)
