package cn.garberio.appcore.util.net

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.core.exception.QuitException
import org.json.JSONObject
import retrofit2.HttpException

object HttpErrorHelper {

    /**
     * A QuitException (HTTP 401/500) asks the app to log in again through MessageEvent("login");
     * any other error is shown as a toast, with the server's message for an HTTP error reply.
     */
    fun ofMsg(t: Throwable) {
        if (t is QuitException) {
            GenApp.bus.post(MessageEvent("login"))
        } else {
            val body = (t as? HttpException)?.response()?.errorBody()?.string()
            val message = body?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            ToastUtil.showShort(message ?: t.message ?: "网络错误")
        }
    }
}
