package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

 /**
  * Tap handler that just dismisses the text dialog.
  */
 class TextDialogDismissClickListener constructor( private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
