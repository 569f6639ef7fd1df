/*
 * Tap handler whose only effect is dismissing the dialog it was built with.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

 class OpenTimeDialogDismissClickListener constructor( private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
