/*
 * On click, opens a ShareProjectDialog for the stored project item. The dialog gets a callback
 * that leads back to this activity's RequestPermission, and the clicked view is not used.
 */
package cn.garberio.haobei.ui.activity

import android.view.View

import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.ui.widget.dialog.ShareProjectDialog

internal class ProjectDetailsShareClickListener(internal val activity: ProjectDetailsActivity,
                                                private val itemVo: PrjItemVo) : View.OnClickListener {
    override fun onClick(v: View?) {
        ShareProjectDialog(activity, itemVo, ProjectDetailsShareClickCallback(this)).show()
    }
}
