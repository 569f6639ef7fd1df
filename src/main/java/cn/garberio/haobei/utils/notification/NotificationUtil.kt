/*
 * Posts notifications through the system NotificationManager using the icons, id and intent from a
 * shared Config. sendMessage posts at once: on Android O and later it first registers the
 * high-importance "xhd_push" channel, then both branches build and notify through
 * sendSubscribeMsg. buildNotification instead returns an unposted notification on a channel named
 * after the package, creating that channel only on the first call per instance as tracked by
 * isCreateChannel and caching the manager in a field.
 */
package cn.garberio.haobei.utils.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

class NotificationUtil(var context: Context, var config: Config){
    /**
     * Set after the package-named channel is registered so later buildNotification calls skip
     * re-creating it; sendMessage does not touch it.
     */
    var isCreateChannel = false //是否已经创建了通知Channel
    private var notificationManager: NotificationManager? = null
    private val NOTIFICATION_CHANNEL_NAME = "BackgroundLocation"//随便填写

    /**
     * 直接发送通知
     * @param [title] 通知标题
     * @param [text] 通知内容
     */
    fun sendMessage(title:String,text:String){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // The channel is registered on every call; the builder in sendSubscribeMsg uses the
            // same "xhd_push" id, so the two strings must match.
            createNotificationChannel("xhd_push","推送消息", NotificationManager.IMPORTANCE_HIGH,title,text)
        }else{
            val manager:NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            sendSubscribeMsg(title, text, manager)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        channelId: String,
        channelName: String,
        importance: Int,
        title: String,
        text: String
    ) {
        val channel = NotificationChannel(channelId, channelName, importance)
        val manager:NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
        sendSubscribeMsg(title, text, manager)
    }

    private fun sendSubscribeMsg(title: String,text: String, manager:NotificationManager){

        val notification: Notification =
            NotificationCompat.Builder(context, "xhd_push")
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(config.smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, config.largeIcon))
                .setAutoCancel(config.autoCancel) //点击之后取消通知 也可以自己设置noti.flag = Notification.FLAG_AUTO_CANCEL
                .setContentIntent(config.intent)
                .build()
        // Every post reuses config.notificationId, so a new message replaces the previous one
        // still shown rather than adding another.
        manager.notify(config.notificationId, notification)
    }

    fun buildNotification(): Notification? {
        val builder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //只在Android O之上需要渠道，这里的第一个参数要和下面将创建的渠道的ChannelId一致
            if (notificationManager == null) {
                notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            // The channel id is the app's package name, and the builder below must use the same
            // id.
            val channelId = context.packageName
            if (!isCreateChannel) {
                val notificationChannel =
                    NotificationChannel(
                        channelId,
                        NOTIFICATION_CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                notificationChannel.enableLights(true) //是否开启指示灯
                notificationChannel.setLightColor(Color.BLUE) //指示灯颜色
                notificationChannel.setShowBadge(true) //是否在桌面图标上显示此渠道通知的角标
                notificationManager!!.createNotificationChannel(notificationChannel)
                isCreateChannel = true
            }
            builder = Notification.Builder(context.applicationContext, channelId)
        } else {
            builder = Notification.Builder(context.applicationContext)
        }
        builder.setSmallIcon(config.smallIcon)
            .setContentTitle("title")
            .setContentText("正在后台运行")
            .setWhen(System.currentTimeMillis())
        // Below Jelly Bean the builder's notification property is read instead of build().
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) builder.build() else builder.notification
    }
}
