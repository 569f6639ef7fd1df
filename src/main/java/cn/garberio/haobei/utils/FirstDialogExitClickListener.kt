/*
 * Exit handler that calls GenApp.clear() and then dismisses the dialog, without saving any
 * preference.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View
import cn.garberio.appcore.core.GenApp

 class FirstDialogExitClickListener constructor( private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        GenApp.clear()
        dialog.dismiss()
    }

}
