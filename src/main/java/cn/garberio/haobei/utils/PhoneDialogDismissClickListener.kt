/*
 * Dismisses the phone dialog without placing a call or reporting anything.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

 class PhoneDialogDismissClickListener  constructor( private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
