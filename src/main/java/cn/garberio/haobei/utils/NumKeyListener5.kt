/*
 * On a tap, passes digit 5 and the given callback on to ShowDialogIntegration.addNum.
 */
package cn.garberio.haobei.utils

import android.view.View

class NumKeyListener5(private val itemClick: (View, Any?) -> Unit) :View.OnClickListener{
    override fun onClick(v: View) {
        ShowDialogIntegration.addNum(5, itemClick as (Any?, Any?) -> Unit)
    }

}
