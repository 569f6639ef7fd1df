/*
 * Handles the civil-servant option of the category dialog: reports the full label "公务员/国企/事业单位职员"
 * to the callback, then dismisses it.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

//弹窗公务员点击监听
class CategoryPublicServantListener(private val itemClick: (String?) -> Unit,private val dialog: Dialog):View.OnClickListener{
    override fun onClick(v: View) {
        itemClick.invoke("公务员/国企/事业单位职员")
        dialog.dismiss()
    }

}
