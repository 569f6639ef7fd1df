/*
 * Stand-in for JPush's JPushMessage (not served by any registry): the result of an alias or tag
 * operation. No such operation is run here, so the receiver is never handed one.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
