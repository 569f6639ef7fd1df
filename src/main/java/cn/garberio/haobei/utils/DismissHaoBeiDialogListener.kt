/*
 * Dismisses the dialog from getHaobeiDialog; throws NullPointerException if that returns null.
 */
package cn.garberio.haobei.utils

import android.view.View

object DismissHaoBeiDialogListener:View.OnClickListener{
    override fun onClick(v: View) {
        ShowDialogIntegration.getHaobeiDialog()!!.dismiss()
    }

}
