/*
 * Closes the given dialog on a tap without invoking any callback.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

class PwdDismissListener(private val dialog: Dialog):View.OnClickListener{
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
