/*
 * Opens a ShareProjectDialog in the given context. The dialog shows the item captured at
 * construction, so the prjVo argument is ignored, and its callback calls RequestPermission on the
 * held activity.
 */
package cn.garberio.haobei.ui.activity

import android.content.Context

import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.ui.widget.dialog.ShareProjectDialog

internal class ProjectDetailsShareLambda(internal val activity: ProjectDetailsActivity,
                                         private val itemVo: PrjItemVo)
                : Function2<Context, PrjItemVo, Unit> {
    override fun invoke(context: Context, prjVo: PrjItemVo) {
        ShareProjectDialog(context, this.itemVo, ProjectDetailsShareCallback(this)).show()
    }
}
