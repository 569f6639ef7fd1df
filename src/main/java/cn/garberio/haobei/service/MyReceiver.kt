/*
 * Receives push events from the JPush SDK and logs each of them. Opening a notification is the
 * only callback that acts. It parses the notification's extras JSON into a GetPushBody. It then
 * passes a callback to SystemHelper.setTopApp. When that callback's block runs, it builds a target
 * Intent from the body's url and starts it.
 */
package cn.garberio.haobei.service

import android.content.Context
import android.content.Intent
import android.util.Log
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import cn.garberio.haobei.pojo.GetPushBody
import cn.garberio.haobei.utils.NotificationJumpManager
import cn.garberio.haobei.utils.SystemHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MyReceiver : JPushMessageReceiver() {

    private val TAG = "MyReceiver"
    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage)
        Log.e(TAG, jPushMessage.toString())
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        Log.e(TAG, "onMessage")
    }


    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage) {

        Log.e(TAG, notificationMessage.notificationExtras)
        // The extras string is parsed with Gson into GetPushBody. Its url is read later inside the
        // callback, and a null url becomes an empty string before it reaches
        // NotificationJumpManager.jump.
        val body: GetPushBody = Gson().fromJson(
            notificationMessage.notificationExtras, object : TypeToken<GetPushBody?>() {}.type
        )
        SystemHelper.setTopApp(context,object : SystemHelper.startToActivity{
            override fun block() {
                val intent = NotificationJumpManager.jump(context,body.url?:"")
                // SINGLE_TOP lets an instance already at the top of the stack be reused. NEW_TASK
                // is required because the context here belongs to a receiver, not an Activity.
                intent?.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A null intent from jump means there is no destination, so nothing is started.
                if (intent != null) context?.startActivity(intent)
            }
        })
    }



    override fun onConnected(context: Context?, b: Boolean) {
        super.onConnected(context, b)
        Log.e(TAG, "onConnected")
    }

    override fun onRegister(context: Context?, s: String) {
        super.onRegister(context, s)
        Log.e(TAG, "onRegister" + s)
    }


    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage)
        Log.e(TAG, notificationMessage.toString())
    }
}
