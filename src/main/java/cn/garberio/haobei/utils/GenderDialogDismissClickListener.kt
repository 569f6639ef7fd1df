/*
 * Tap handler that only dismisses the given dialog and reports no choice.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

 class GenderDialogDismissClickListener constructor( private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
