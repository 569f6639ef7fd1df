/*
 * Dialog callback from the click listener; any Int value triggers RequestPermission on that
 * listener's activity.
 */
package cn.garberio.haobei.ui.activity

internal class ProjectDetailsShareClickCallback(private val onclickListener: ProjectDetailsShareClickListener) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        this.onclickListener.activity.RequestPermission()
    }

}
