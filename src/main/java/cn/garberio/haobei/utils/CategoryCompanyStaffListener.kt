/*
 * Handles the company-staff option of the category dialog: reports "公司职员" to the callback first,
 * then dismisses the dialog.
 */
package cn.garberio.haobei.utils

import android.app.Dialog
import android.view.View

//弹窗公司职员点击监听
class CategoryCompanyStaffListener(private val itemClick: (String?) -> Unit,private val dialog: Dialog):View.OnClickListener{
    override fun onClick(v: View) {
        itemClick.invoke("公司职员")
        dialog.dismiss()
    }

}
