/*
 * Stand-in for JPush's CustomMessage (not served by any registry): a custom (in-app) message as
 * JPushMessageReceiver reads it from the intent extras (see JPushInterface.EXTRA_*).
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', message='" + message + "', extra='" + extra + "'}";
    }
}
