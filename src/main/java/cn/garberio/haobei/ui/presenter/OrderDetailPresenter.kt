/*
 * Drives the order-detail screen. Each public method issues one HttpApi request, moves the reply
 * to the main thread with runOnMainThread, and hands it to the attached OrderDetailMvpView through
 * the success and error callbacks of subscribeX. Most calls wrap the request in onPost and
 * onPostEnd, so the view's loading state is closed on both the reply path and the failure path. A
 * reply with code 200 goes to a view callback; other codes usually show the server message as a
 * toast, and failed requests go to HttpErrorHelper.ofMsg. Since mvpView is nullable, every view
 * call is skipped when no view is attached.
 */
package cn.garberio.haobei.ui.presenter

import android.app.Dialog
import android.util.Log
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.OrderDetailMvpView
import cn.garberio.haobei.utils.AliossUploader
import cn.garberio.haobei.utils.CommonUtils

import javax.inject.Inject

/**
 * HttpApi arrives by constructor injection and is the only state this class declares, so its calls
 * need no set order and may overlap.
 */
class OrderDetailPresenter @Inject constructor(var api: HttpApi)
    : BasePresenter<OrderDetailMvpView>() {

    /**
     * 获取订单详情
     */
    fun getOrderDetail(id:Int){
        // Called with no argument, as in uploadImg, while the payment calls pass an empty string.
        mvpView?.onPost()
        api.orderDetails(id).runOnMainThread()
                .subscribeX({
                    if (it.code != 200){
                        ToastUtil.showShort(it.message!!)
                    }else{
                        mvpView?.orderDetail(it)
                    }
                    // Runs after either branch, so loading closes whether or not the code was 200.
                    mvpView?.onPostEnd()
                },{
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }

    /**
     * 欧米
     */
     fun omiPay(orderId:Int,type:Int){
         mvpView?.onPost("")
         // The caller's type goes to the server and is passed back to omiToken with the reply
         // data, so the view learns which method the token is for.
         api.omiPay(GenApp.sUid,orderId,type).runOnMainThread()
                 .subscribeX({
                     // A non-200 reply shows no message here; only the loading state ends.
                     if (it.code == 200){
                         mvpView?.omiToken(it.data!!,type)
                     }
                     mvpView?.onPostEnd()
                 },{
                     mvpView?.onPostEnd()
                     HttpErrorHelper.ofMsg(it)
                 })
    }
    /**
     * 微信支付
     */
     fun wxPay(orderId:Int){
         mvpView?.onPost("")
         api.wxPay(orderId).runOnMainThread()
                 .subscribeX({
                     if (it.code != 200){
                         it.message?.let {
                             ToastUtil.showShort(it)
                         }
                     }else{
                         // Hands over the whole response, whereas omiPay and stripePay pass only
                         // its data.
                         mvpView?.wxToken(it)
                     }
                     mvpView?.onPostEnd()
                 },{
                     mvpView?.onPostEnd()
                     HttpErrorHelper.ofMsg(it)
                 })
    }
    /**
     * 易宝支付
     */
     fun yeepay(orderId:Int){
         mvpView?.onPost("")
         api.yeepay(orderId).runOnMainThread()
                 .subscribeX({
                     if (it.code != 200){
                         it.message?.let {
                             ToastUtil.showShort(it)
                         }
                     }else{
                         mvpView?.yeepay(it)
                     }
                     mvpView?.onPostEnd()
                 },{
                     mvpView?.onPostEnd()
                     HttpErrorHelper.ofMsg(it)
                 })
    }

    /**
     * 易宝支付状态
     */
     fun yeepayStatus( orderId:Int){
         mvpView?.onPost("")
         api.yeepayStatus(orderId).runOnMainThread()
                 .subscribeX({
                     if (it.code != 200){
                         it.message?.let {
                             ToastUtil.showShort(it)
                         }
                     }else{
                         mvpView?.yeepayStatus(it)
                     }
                     mvpView?.onPostEnd()
                 },{
                     mvpView?.onPostEnd()
                     HttpErrorHelper.ofMsg(it)
                 })
    }

    /**
     * stripe
     */
     fun stripePay(orderId:Int){
         mvpView?.onPost("")
         api.stripePay(GenApp.sUid,orderId).runOnMainThread()
                 .subscribeX({
                     if (it.code == 200){
                         // As in omiPay, only data is forwarded, and a non-200 reply is silent
                         // apart from ending loading.
                         mvpView?.stripeToken((it.data)!!)
                     }
                     mvpView?.onPostEnd()
                 },{
                     mvpView?.onPostEnd()
                     HttpErrorHelper.ofMsg(it)
                 })
    }

    //取消订单
     fun cancelOrder(orderId:Int){
         mvpView?.onPost("")
         api.getCancelOrder(GenApp.sUid,orderId).runOnMainThread()
                 .subscribeX({
                     if (it.code == 200){
                         mvpView?.getCancelOrder(it)
                     }else{
                         it.message?.let {
                             ToastUtil.showShort(it)
                         }
                     }
                     mvpView?.onPostEnd()
                 },{
                     mvpView?.onPostEnd()
                     HttpErrorHelper.ofMsg(it)
                 })
    }
    //确认收货
     fun confirmReceipt(orderId:Int){
         mvpView?.onPost("")
         api.getConfirmReceipt(GenApp.sUid,orderId).runOnMainThread()
                 .subscribeX({
                     if (it.code == 200){
                         // Unlike cancelOrder, a non-200 reply shows no toast.
                         mvpView?.getConfirmReceipt(it)
                     }
                     mvpView?.onPostEnd()
                 },{
                     mvpView?.onPostEnd()
                     HttpErrorHelper.ofMsg(it)
                 })
    }

    //支付类型
     fun getPayList(benefitId:Int){
        // No loading state is shown for this lookup. A 200 reply with null data becomes an empty
        // list, so the view always gets a non-null list; non-200 replies are ignored.
        api.getPayList(benefitId).runOnMainThread()
                .subscribeX({
                    if (it.code == 200){
                        mvpView?.getPayLit(it.data ?: ArrayList())
                    }
                },{
                    HttpErrorHelper.ofMsg(it)
                })
    }

    //贝宝支付
     fun paypalPay(orderId:Int){
        mvpView?.onPost("")
        api.paypalPay(GenApp.sUid, orderId).runOnMainThread()
                .subscribeX({
                    // Loading ends before the result is handled, so paypalPay or the toast runs
                    // with loading already closed. haobeiPay and bankTransfer use the same order.
                    mvpView?.onPostEnd()
                    if (it.code == 200){
                        mvpView?.paypalPay(it)
                    }else{
                        it.message?.let {
                            ToastUtil.showShort(it)
                        }
                    }
                },{
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }

    //好贝钱包
     fun getUserWallet(){
        // A background fetch with no loading state; only a 200 reply reaches the view.
        api.getUserWallet2(GenApp.sUid).runOnMainThread()
                .subscribeX({
                    if (it.code == 200) {
                        mvpView?.getUserWalletSuccess(it)
                    }
                },{
                    HttpErrorHelper.ofMsg(it)
                })
    }
    //好贝支付
     fun haobeiPay(orderId:Int, password:String){
        mvpView?.onPost("")
        // The password is sent as given, together with the user id and the order id.
        api.haoBeiPay(GenApp.sUid,orderId,password).runOnMainThread()
                .subscribeX({
                    mvpView?.onPostEnd()
                    if (it.code != 200){
                        it.message?.let {
                            ToastUtil.showShort(it)
                        }
                    }else{
                        mvpView?.haobeiPay(it)
                    }
                },{
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }

    //评论
     fun sendComment(orderId: Int, projectId: Int, toUserId: Int? = null, parentId: Int? = null,
                     content: String, img: String? = null, score: Int? = null){
        // Returns before onPost when CommonUtils.toLogin gives false for the top activity, so no
        // loading state is left open.
        if (!CommonUtils.toLogin(GenApp.topActivity)){
            return
        }
        mvpView?.onPost("")
        // Optional arguments left as null are passed to the API as null, for example toUserId and
        // parentId for a top-level comment.
        api.sendComment(GenApp.sUid ,orderId,projectId,toUserId,parentId,content,img,score).runOnMainThread()
                .subscribeX({
                    // Only a 200 reply counts as success; any other code is a refusal. Only a
                    // failed request reaches the error branch.
                    if (it.code == 200){
                        mvpView?.sendSuccess()
                    }else{
                        it.message?.let {
                            ToastUtil.showShort(it)
                        }
                    }
                    mvpView?.onPostEnd()
                },{
                    // The error is reported before loading ends, the reverse of the order used in
                    // the other methods.
                    HttpErrorHelper.ofMsg(it)
                    mvpView?.onPostEnd()
                })
    }

    //评价: the evaluation dialog's send, posted like sendComment; the dialog closes once sent
     fun addEvaluation(img: String?, score: Int, content: String, orderId: Int, projectId: Int, dialog: Dialog){
        // Sends the evaluation as a top-level comment, with toUserId and parentId null and the
        // image and score attached.
        sendComment(orderId, projectId, null, null, content, img, score)
        // Runs as soon as sendComment returns, before any reply arrives, and also when sendComment
        // returned early at the login check.
        dialog.dismiss()
    }

    //上传图片
     fun uploadImg(path: String){
        // Only an empty string is rejected; any other path is passed on to the uploader unchecked.
        if (path.isEmpty()){
            ToastUtil.showShort("文件路径错误")
            return
        }

        mvpView?.onPost()
        // Works in two stages: fetch an upload token, then upload the file with it. The loading
        // opened above stays open across both stages, because the token's success branch does not
        // end it and only the uploader's listener does.
        api.uploadToken().runOnMainThread()
                .subscribeX({
                    AliossUploader.of().upload(GenApp.instance, it,path,object : AliossUploader.OnAliUploadListener{
                        override fun onSuccess(url: String) {
                            Log.d("images-----------------", url)
                            // Loading closes before the view receives the uploaded URL.
                            mvpView?.onPostEnd()
                            mvpView?.onUploadImgSucceed(url)
                        }

                        // An upload failure closes loading and shows the uploader's own error
                        // text.
                        override fun onFailed(error: String) {
                            mvpView?.onPostEnd()
                            ToastUtil.showShort(error)
                        }
                    })
                },{
                    // If the token request fails, loading closes and the upload never starts.
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }

    //银行转账支付
     fun bankTransfer(orderId: Int){
        mvpView?.onPost("")
        api.bankTransfer(orderId).runOnMainThread()
                .subscribeX({
                    mvpView?.onPostEnd()
                    if (it.code != 200){
                        it.message?.let {
                            ToastUtil.showShort(it)
                        }
                    }else{
                        mvpView?.bankTransfer(it)
                    }
                },{
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }

    //用户中心
     fun getUserProfile(){
        api.getUserProfile(GenApp.sUid).runOnMainThread()
                .subscribeX({
                    // Forwards the reply whatever its code, without a loading state or a toast.
                    mvpView?.getUserProfileSuccess(it)
                },{
                    HttpErrorHelper.ofMsg(it)
                })
    }

    //认证验证
     fun getusersAuth(){
        api.getusersAuth(GenApp.sUid).runOnMainThread()
                .subscribeX({
                    // No loading state is shown; a non-200 reply only shows its message, and a 200
                    // reply goes to getusersAuthSuccess.
                    if (it.code != 200){
                        ToastUtil.showShort(it.message!!)
                    }else{
                        mvpView?.getusersAuthSuccess(it)
                    }
                },{
                    HttpErrorHelper.ofMsg(it)
                })
    }


}
