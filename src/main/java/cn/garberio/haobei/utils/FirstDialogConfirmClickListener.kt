/*
 * Confirm handler that stores isFirstMain as true in the app preferences, reports 1 through
 * itemClick and closes the dialog.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View
import cn.garberio.appcore.core.GenApp

 class FirstDialogConfirmClickListener constructor(private val itemClick: (type: Int) -> Unit, private val dialog: Dialog)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        // The flag is saved before the callback runs.
        GenApp.getPreferencesHelper().saveConfig("isFirstMain", true)
        itemClick(1)
        dialog.dismiss()
    }

}
