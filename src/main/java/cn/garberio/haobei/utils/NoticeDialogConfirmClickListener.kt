/*
 * Confirm handler that passes 1 to itemClick and then dismisses the dialog, storing no preference.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

 class NoticeDialogConfirmClickListener constructor(private val itemClick: (type: Int) -> Unit, private val dialog: Dialog)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        itemClick(1)
        dialog.dismiss()
    }

}
