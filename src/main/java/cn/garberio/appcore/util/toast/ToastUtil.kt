/*
 * Shows short toasts with the application as context.
 */
package cn.garberio.appcore.util.toast

import android.widget.Toast
import cn.garberio.appcore.core.GenApp

object ToastUtil {

    fun showShort(msg: String) {
        // GenApp.onCreate must have set instance first, or this throws.
        Toast.makeText(GenApp.instance, msg, Toast.LENGTH_SHORT).show()
    }
}
