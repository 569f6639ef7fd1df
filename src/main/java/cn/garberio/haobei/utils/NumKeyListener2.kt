/*
 * On a tap, passes digit 2 and the given callback on to ShowDialogIntegration.addNum.
 */
package cn.garberio.haobei.utils

import android.view.View

class NumKeyListener2(private val itemClick: (View, Any?) -> Unit) :View.OnClickListener{
    override fun onClick(v: View) {
        ShowDialogIntegration.addNum(2, itemClick as (Any?, Any?) -> Unit)
    }

}
