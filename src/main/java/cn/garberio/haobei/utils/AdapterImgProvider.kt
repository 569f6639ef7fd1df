/*
 * Each invoke builds a new CertificationItemAdapter2 over the shared
 * ShowDialogIntegration.pictureUrl list, with AdapterImgRemove handling item removal.
 */
package cn.garberio.haobei.utils

import cn.garberio.haobei.ui.adapter.CertificationItemAdapter2

object AdapterImgProvider:()-> CertificationItemAdapter2{
    override fun invoke(): CertificationItemAdapter2 {
        return CertificationItemAdapter2(ShowDialogIntegration.pictureUrl, AdapterImgRemove)
    }

}
