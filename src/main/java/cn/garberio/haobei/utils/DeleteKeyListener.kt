/*
 * Forwards each tap on the view it is set on to ShowDialogIntegration.deleteNum.
 */
package cn.garberio.haobei.utils

import android.view.View

object DeleteKeyListener:View.OnClickListener{
    override fun onClick(v: View) {
        ShowDialogIntegration.deleteNum()
    }

}
