/*
 * Runs the add-bank-card screen in two steps: uploading an image and submitting card details. An
 * upload first asks HttpApi for an upload token, then hands that token and the local path to
 * AliossUploader. The resulting URL goes to the view along with the caller's status value,
 * unchanged, so the view can tell which image finished. Submission sends the fields with the
 * current user id and reports addSuccess only on code 200.
 */
package cn.garberio.haobei.ui.presenter

import android.util.Log
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.ResultDataVo
import cn.garberio.haobei.ui.mvpview.AddBankCardMvpView
import cn.garberio.haobei.utils.AliossUploader
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AddBankCardPresenter @Inject constructor(var api:HttpApi) : BasePresenter<AddBankCardMvpView>() {

    // Fetches an OSS upload token first, then uploads the file with it
    fun uploadImg(path : String , status : Int) {
        // An empty path returns before onPost, so no matching onPostEnd is owed.
        if (path.isEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }
        mvpView?.onPost()
        api.uploadToken()
            .runOnMainThread()
            .subscribeX(Consumer {
                AliossUploader.of()
                    .upload(GenApp.getInstance(), it, path, object : AliossUploader.OnAliUploadListener {

                        override fun onSuccess(url: String) {
                            Log.d("images-----------------", url)
                            mvpView?.onPostEnd()
                            mvpView?.onUploadImgSucceed(url, status)
                        }

                        override fun onFailed(error: String) {
                            mvpView?.onPostEnd()
                            ToastUtil.showShort(error)
                        }
                    })
            }, Consumer {
                // When the token request fails, the uploader is never reached, so the loading
                // state is closed here instead.
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it!!)
            })
    }

    fun addBank(
        type: Int ,
        bankCardNo: String? ,
        bankName: String? ,
        bankBranchName: String? ,
        idCardName: String? ,
        idCardNo: String? ,
        idCardPicFront: String? ,
        idCardPicBack: String? ,
        address: String? ,
        email: String? ,
        phone: String
    ) {
        mvpView?.onPost("")
        // The second argument is fixed at 1, and the user id comes from GenApp.sUid rather than
        // from a parameter.
        api.addBank(type , 1 , GenApp.sUid ,
            bankCardNo , bankName , bankBranchName ,
            idCardName , idCardNo , idCardPicFront , idCardPicBack ,
            address , email , phone)
            .runOnMainThread()
            .subscribeX(Consumer<ResultDataVo> {
                // A null code falls back to 0, so only an explicit 200 counts as success.
                // Otherwise the server message is toasted if one is present, and onPostEnd runs in
                // both cases.
                if (it.code?:0 == 200) {
                    mvpView?.addSuccess()
                } else it.message?.let { it1 -> ToastUtil.showShort(it1) }
                mvpView?.onPostEnd()
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it!!)
            })
    }
}
