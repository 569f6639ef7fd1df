package cn.garberio.haobei.wxapi

/**
 * Posted on GenApp.bus when a share to WeChat has gone through.
 */
class WxShareCallBack
