/*
 * Closes the given dialog on tap, with no callback and no other side effect.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

 class NoticeDialogDismissClickListener constructor(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
