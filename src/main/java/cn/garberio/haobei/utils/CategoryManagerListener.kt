/*
 * Handles the middle-manager option of the category dialog: reports "中层管理者" to the callback first,
 * then dismisses the dialog.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

//弹窗中层管理者点击监听
class CategoryManagerListener(private val itemClick: (String?) -> Unit,private val dialog: Dialog):View.OnClickListener{
    override fun onClick(v: View) {
        itemClick.invoke("中层管理者")
        dialog.dismiss()
    }

}
