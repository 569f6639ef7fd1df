/*
 * Handles the executive option of the category dialog: reports "企业高管" to the callback, then
 * dismisses the dialog.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

//弹窗企业高管点击监听
class CategoryOwnerListener(private val itemClick: (String?) -> Unit,private val dialog: Dialog):View.OnClickListener{
    override fun onClick(v: View) {
        itemClick.invoke("企业高管")
        dialog.dismiss()
    }

}
