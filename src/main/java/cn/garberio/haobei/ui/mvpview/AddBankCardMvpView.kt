/*
 * Two callbacks: one signals success with no data, one takes a URL and Int status.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface AddBankCardMvpView:MvpView {
    fun addSuccess()

    fun onUploadImgSucceed(url: String,status: Int)
}
