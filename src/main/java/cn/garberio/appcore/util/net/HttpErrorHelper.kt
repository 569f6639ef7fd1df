package cn.garberio.appcore.util.net

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.core.exception.QuitException

object HttpErrorHelper {

    /**
     * A QuitException (HTTP 401/500) asks the app to log in again through MessageEvent("login");
     * any other error is shown as a toast.
     */
    fun ofMsg(t: Throwable) {
        if (t is QuitException) {
            GenApp.bus.post(MessageEvent("login"))
        } else {
            ToastUtil.showShort(t.message ?: "网络错误")
        }
    }
}
