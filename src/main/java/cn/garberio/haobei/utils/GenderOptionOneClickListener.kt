/*
 * Reports option 1 through itemClick and then dismisses the dialog. The option-two listener does
 * the same with 2.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

 class GenderOptionOneClickListener constructor(private val itemClick: (type: Int) -> Unit, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        itemClick(1)
        dialog.dismiss()
    }

}
