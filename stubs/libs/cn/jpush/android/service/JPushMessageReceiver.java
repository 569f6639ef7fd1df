/*
 * Stand-in for JPush's JPushMessageReceiver (not served by any registry): a BroadcastReceiver whose
 * onReceive turns an intent into one of the callbacks the app overrides:
 *   JPushInterface.ACTION_NOTIFICATION_OPENED   -> onNotifyMessageOpened(context, NotificationMessage)
 *   JPushInterface.ACTION_NOTIFICATION_RECEIVED -> onNotifyMessageArrived(context, NotificationMessage)
 *   JPushInterface.ACTION_MESSAGE_RECEIVED      -> onMessage(context, CustomMessage)
 *   JPushInterface.ACTION_REGISTRATION_ID       -> onRegister(context, registrationId)
 * NotificationMessage fields come from the extras EXTRA_MSG_ID (String), EXTRA_NOTIFICATION_ID
 * (int), EXTRA_NOTIFICATION_TITLE, EXTRA_ALERT (content) and EXTRA_EXTRA (the extras JSON, e.g.
 * {"url":"..."}); CustomMessage from EXTRA_MSG_ID, EXTRA_MESSAGE and EXTRA_EXTRA; the registration
 * id from EXTRA_REGISTRATION_ID. A test opens a notification with
 *   new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setClass(ctx, MyReceiver.class)
 *       .putExtra(JPushInterface.EXTRA_EXTRA, "{\"url\":\"...\"}")
 * sent with ctx.sendBroadcast (or handed to onReceive directly).
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, notificationOf(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(context, notificationOf(intent));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        }
    }

    private static NotificationMessage notificationOf(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
