package cn.garberio.appcore.util.net

/**
 * An EventBus message carrying one string, e.g. ("city_name", city).
 */
class MessageStringEvent(val msg: String, val it: String)
