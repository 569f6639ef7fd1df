/*
 * Call handler that passes the stored content string and the activity to CommonUtil.callPhone,
 * then dismisses the dialog once that call returns.
 */
package cn.garberio.haobei.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import cn.garberio.appcore.util.CommonUtil

 class PhoneDialogCallClickListener constructor( private val content: String, private val activity: Activity, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        CommonUtil.callPhone(content, activity)
        dialog.dismiss()
    }

}
