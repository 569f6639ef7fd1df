/*
 * Appends one URL to the shared picture list and redraws the shared adapter, packaged as a
 * Runnable.
 */
package cn.garberio.haobei.utils

class AddPictureRunnable(private val url:String) :Runnable{
    override fun run() {
        ShowDialogIntegration.pictureUrl.add(url)
        ShowDialogIntegration.adapterImg.notifyDataSetChanged()
    }

}
