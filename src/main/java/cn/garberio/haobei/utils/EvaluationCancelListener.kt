/*
 * Empties the shared picture list when the dialog it is set on is cancelled.
 */
package cn.garberio.haobei.utils

import android.content.DialogInterface

object EvaluationCancelListener:DialogInterface.OnCancelListener{
    override fun onCancel(dialog: DialogInterface?) {
        ShowDialogIntegration.pictureUrl.clear()
    }

}
