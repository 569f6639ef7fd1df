/*
 * Passes the tapped view to the callback before dismissing the dialog it belongs to.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

class PwdItemClickListener(private val itemClick: (View) -> Unit,private val dialog: Dialog):View.OnClickListener{
    override fun onClick(v: View) {
        itemClick.invoke(v)
        dialog.dismiss()
    }

}
