/*
 * Removes the picture at the given position from the shared list, then redraws the shared adapter.
 */
package cn.garberio.haobei.utils

object AdapterImgRemove:(Int)->Unit{
    override fun invoke(p1: Int) {
        // Removal is by value, so with duplicate URLs the first equal entry goes.
        ShowDialogIntegration.pictureUrl.remove(ShowDialogIntegration.pictureUrl[p1])
        ShowDialogIntegration.adapterImg.notifyDataSetChanged()
    }

}
