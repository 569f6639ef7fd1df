package cn.garberio.appcore.util.net

/**
 * An EventBus message without data, e.g. "login".
 */
class MessageEvent(val msg: String)
