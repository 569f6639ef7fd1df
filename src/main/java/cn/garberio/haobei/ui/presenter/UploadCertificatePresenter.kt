/*
 * Drives the certificate upload screen by issuing HttpApi calls, bracketing each with onPost and
 * onPostEnd on the view, and passing results to UploadCertificateMvpView. uploadImg works in two
 * stages, first fetching an upload token and then handing the local file to AliossUploader. The
 * other two methods forward a response only when its code is 200.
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
import cn.garberio.haobei.ui.mvpview.UploadCertificateMvpView
import cn.garberio.haobei.utils.AliossUploader
import io.reactivex.functions.Consumer
import javax.inject.Inject

class UploadCertificatePresenter @Inject constructor(var api: HttpApi) : BasePresenter<UploadCertificateMvpView>() {


    /***
     * 获取订单详情
     *
     */
    fun getOrderDetail(id: Int) {
        mvpView?.onPost()
        subscribeX(api.orderDetails(id).runOnMainThread(), Consumer {
            // A non-200 code toasts the server message instead of calling the view, and onPostEnd
            // follows either branch.
            when (it.code) {
                200 -> {
                    mvpView?.orderDetail(it)
                }
                else -> ToastUtil.showShort(it.message!!)
            }
            mvpView?.onPostEnd()
        }, Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }
    /***
     * 上传合呗支付图片
     *
     */
    fun upImg(id: Int,img: String) {
        mvpView?.onPost()
        subscribeX(api.upImg(id,img).runOnMainThread(), Consumer {
            when (it.code) {
                200 -> {
                    mvpView?.upImg(it)
                }
                else -> ToastUtil.showShort(it.message!!)
            }
            mvpView?.onPostEnd()
        }, Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun uploadImg(path: String) {
        // An empty path returns before onPost is called, so no matching onPostEnd is needed.
        if (path.isEmpty()){
            ToastUtil.showShort("文件路径错误")
            return
        }
        mvpView?.onPost()
        subscribeX(api.uploadToken().runOnMainThread(), Consumer {
            // The token from the first call goes straight to the uploader, and onPostEnd runs
            // before the view gets the uploaded URL or the error is toasted.
            AliossUploader.of().upload(GenApp.instance, it, path, object : AliossUploader.OnAliUploadListener {
                override fun onSuccess(url: String) {
                    Log.d("images-----------------", url)
                    mvpView?.onPostEnd()
                    mvpView?.onUploadImgSucceed(url)
                }

                override fun onFailed(error: String) {
                    mvpView?.onPostEnd()
                    ToastUtil.showShort(error)
                }

            })
        }, Consumer {
            // A failed token request ends the wait here, and the uploader is never started.
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
