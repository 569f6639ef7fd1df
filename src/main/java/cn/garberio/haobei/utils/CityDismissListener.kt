/*
 * Empties ShowDialogIntegration's dialog2 slot whenever the dialog it is set on is dismissed.
 */
package cn.garberio.haobei.utils

import android.content.DialogInterface

object CityDismissListener : DialogInterface.OnDismissListener{
    override fun onDismiss(dialog: DialogInterface?) {
        ShowDialogIntegration.setDialog2(null)
    }
}
