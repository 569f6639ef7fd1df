/*
 * On a tap, closes the dialog held in ShowDialogIntegration's dialog2 slot, if any, then opens
 * CitiesActivity from the given activity.
 */
package cn.garberio.haobei.utils

import android.app.Activity
import android.view.View

import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.ui.activity.CitiesActivity

class CityClickListener(private val activity: Activity) :View.OnClickListener{
    override fun onClick(v: View) {
        ShowDialogIntegration.getDialog2()?.dismiss()
        // Empties the slot so later getDialog2 calls return null rather than the closed dialog.
        ShowDialogIntegration.setDialog2(null)
        CommonUtil.startActivity(activity, v, CitiesActivity::class.java)
    }
}
