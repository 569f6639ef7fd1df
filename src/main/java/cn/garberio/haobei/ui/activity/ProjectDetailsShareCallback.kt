/*
 * Ignores its Int argument and calls RequestPermission on the owning lambda's activity.
 */
package cn.garberio.haobei.ui.activity

internal class ProjectDetailsShareCallback(private val lambda: ProjectDetailsShareLambda) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        lambda.activity.RequestPermission()
    }

}
