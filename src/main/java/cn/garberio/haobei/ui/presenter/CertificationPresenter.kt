/*
 * Drives identity certification: it submits the user's certification form, loads the stored
 * certification record, and uploads an ID photo in two steps, first fetching an upload token and
 * then handing it to AliossUploader. Results and loading state go back to the attached view. For
 * the two requests that check a response code, anything other than 200 becomes a toast instead of
 * reaching the view.
 */
package cn.garberio.haobei.ui.presenter

import android.content.Context
import android.util.Log
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.CertificationMvpView
import cn.garberio.haobei.utils.AliossUploader
import io.reactivex.functions.Consumer
import javax.inject.Inject

class CertificationPresenter @Inject
constructor(val api: HttpApi) : BasePresenter<CertificationMvpView>() {

    fun usersAuth(name: String, type: Int, idCardType: String, idCardNum: String, idCardPicFront: String, idCardPicBack: String) {
        // onPost is matched by onPostEnd on both the success and error paths, so the indicator is
        // cleared whatever the outcome.
        mvpView?.onPost()
        // The caller supplies only the form fields; GenApp.SUid is added here as the first
        // argument.
        subscribeX(api.usersAuth(GenApp.SUid, name, type, idCardType, idCardNum, idCardPicFront, idCardPicBack).runOnMainThread(),
                Consumer { vo ->
                    mvpView?.onPostEnd()
                    // Only code 200 counts as success; any other code, for example 400, shows the
                    // server's message and usersAuthSuccess is not called.
                    if (vo.code != 200) {
                        ToastUtil.showShort(vo.message!!)
                    } else {
                        mvpView?.usersAuthSuccess(vo)
                    }
                }, Consumer { e ->
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(e)
        })
    }

    fun uploadImg(path: String, status: Int) {
        // An empty path returns before onPost, so there is no indicator to clear and no request is
        // made.
        if (path.isEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }
        mvpView?.onPost()
        // The token response vo goes straight to AliossUploader, and onPostEnd waits until the
        // upload listener reports success or failure rather than firing when the token arrives.
        subscribeX(api.uploadToken().runOnMainThread(),
                Consumer { vo ->
                    AliossUploader.of().upload(GenApp.instance as Context, vo, path, object : AliossUploader.OnAliUploadListener {
                        override fun onSuccess(url: String) {
                            Log.d("images-----------------", url)
                            mvpView?.onPostEnd()
                            // status is passed back unchanged with the URL, so the view can match
                            // the result to the call that started it.
                            mvpView?.onUploadImgSucceed(url, status)
                        }

                        override fun onFailed(error: String) {
                            mvpView?.onPostEnd()
                            ToastUtil.showShort(error)
                        }
                    })
                },
                Consumer { e ->
                    mvpView?.onPostEnd()
                    // Only token-request errors reach here; upload failures arrive through
                    // onFailed.
                    HttpErrorHelper.ofMsg(e)
                }
        )
    }

    // Unlike the other two methods, this load shows no loading indicator.
    fun getusersAuth() {
        subscribeX(api.getusersAuth(GenApp.SUid).runOnMainThread(),
                Consumer { vo ->
                    if (vo.code != 200) {
                        ToastUtil.showShort(vo.message!!)
                    } else {
                        mvpView?.getusersAuthSuccess(vo)
                    }
                }, Consumer { e ->
            HttpErrorHelper.ofMsg(e)
        })
    }
}
