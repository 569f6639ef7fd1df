/*
 * Reports option 2 through itemClick before dismissing, so the callback runs while the dialog is
 * still showing.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

 class GenderOptionTwoClickListener constructor(private val itemClick: (type: Int) -> Unit, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        itemClick(2)
        dialog.dismiss()
    }

}
