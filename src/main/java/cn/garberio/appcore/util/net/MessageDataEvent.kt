package cn.garberio.appcore.util.net

/**
 * An EventBus message with a payload; receivers cast data to the type their msg implies.
 */
class MessageDataEvent(val msg: String, val data: Any)
