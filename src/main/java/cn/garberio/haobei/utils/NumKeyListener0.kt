/*
 * On a tap, passes digit 0 and the given callback on to ShowDialogIntegration.addNum.
 */
package cn.garberio.haobei.utils

import android.view.View

class NumKeyListener0(private val itemClick: (View, Any?) -> Unit) :View.OnClickListener{
    override fun onClick(v: View) {
       ShowDialogIntegration.addNum(0, itemClick as (Any?, Any?) -> Unit)
    }

}
