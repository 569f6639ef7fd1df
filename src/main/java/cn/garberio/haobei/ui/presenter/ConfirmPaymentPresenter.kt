/*
 * Drives a payment-confirmation screen: each method sends one HttpApi request, moves the result to
 * the main thread, and hands responses with code 200 to the attached ConfirmPaymentMvpView.
 * Methods that call onPost first also call onPostEnd on both the success and error paths, so the
 * view's busy state is always cleared. For order and payment calls, a non-200 response shows the
 * server message as a short toast when one is present. Transport errors go to
 * HttpErrorHelper.ofMsg. The view is reached only through safe calls, so a response that arrives
 * while mvpView is null updates nothing.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.ConfirmPaymentMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ConfirmPaymentPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ConfirmPaymentMvpView>() {
    fun getUsersAddress() {
        mvpView?.onPost("")
        // A null data list becomes an empty list, so on a 200 response the view always gets a
        // list. A non-200 response only clears the busy state and shows no toast.
        api.getUsersAddress(GenApp.SUid, 0, 999).runOnMainThread().subscribeX(Consumer {

            if (it.code == 200) {
                mvpView?.getUsersAddressSuccess(it.data ?: arrayListOf())
            }
            mvpView?.onPostEnd()

        } , Consumer{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getPayList(benefitId: Int) {
        // Runs without onPost/onPostEnd, and a non-200 response is ignored without any message.
        // Only the payment options for the given benefitId reach the view.
        api.getPayList(benefitId).runOnMainThread().subscribeX(Consumer {

            if (it.code == 200) {
                mvpView?.initPayList(it.data ?: arrayListOf())
            }

        } , Consumer{
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun orderMore(addressId: Int?, benefitId: Int, shopPhone: String, buyerComment: String,num: Int) {
        mvpView?.onPost("")
        // addressId may be null and is passed through unchanged. The order result from data goes
        // to generateOrderMore only on code 200.
        api.orderMore(GenApp.SUid, addressId,benefitId, shopPhone, buyerComment,num).runOnMainThread().subscribeX(Consumer {
            if (it.code == 200) {
                mvpView?.generateOrderMore(it.data!!)
            } else {
                it.message?.let { msg -> ToastUtil.showShort(msg) }
            }
            mvpView?.onPostEnd()

        } , Consumer{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun omiPay(orderId: Int, type: Int) {
        mvpView?.onPost("")
        // type is sent with the request and echoed back to omiToken, so the view can tell which
        // payment type the returned data belongs to.
        api.omiPay(GenApp.SUid, orderId, type).runOnMainThread().subscribeX(Consumer{
            if (it.code == 200) {
                mvpView?.omiToken(it.data!!, type)
            } else {
                it.message?.let { msg -> ToastUtil.showShort(msg) }
            }

            mvpView?.onPostEnd()
        } , Consumer{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun wxPay(orderId: Int) {
        mvpView?.onPost("")
        // The whole response goes to wxToken rather than its data field, so the view reads the
        // payload itself.
        api.wxPay(orderId).runOnMainThread().subscribeX(Consumer {

            if (it.code == 200) {
                mvpView?.wxToken(it)
            } else {
                it.message?.let { msg -> ToastUtil.showShort(msg) }
            }

            mvpView?.onPostEnd()

        } , Consumer{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })

    }

    fun yeepay(orderId: Int) {
        mvpView?.onPost("")
        api.yeepay(orderId).runOnMainThread().subscribeX(Consumer {

            if (it.code == 200) {
                mvpView?.yeepay(it)
            } else {
                it.message?.let { msg -> ToastUtil.showShort(msg) }
            }

            mvpView?.onPostEnd()

        } , Consumer{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun yeepayStatus(orderId: Int) {
        mvpView?.onPost("")
        api.yeepayStatus(orderId).runOnMainThread().subscribeX(Consumer {

            if (it.code == 200) {
                mvpView?.yeepayStatus(it)
            } else {
                it.message?.let { msg -> ToastUtil.showShort(msg) }
            }
            mvpView?.onPostEnd()

        } , Consumer{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun stripePay(orderId: Int) {
        mvpView?.onPost("")
        // Unlike the methods above, this clears the busy state before it looks at the code, so
        // stripeToken runs after onPostEnd.
        api.stripePay(GenApp.SUid, orderId).runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()
            if (it.code == 200) {
                mvpView?.stripeToken(it.data!!)
            } else {
                it.message?.let { msg -> ToastUtil.showShort(msg) }
            }

        } , Consumer{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun paypalPay(orderId: Int) {
        mvpView?.onPost("")
        // Follows the same order as stripePay: onPostEnd first, then the whole response goes to
        // paypalPay on code 200.
        api.paypalPay(GenApp.SUid, orderId).runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()
            if (it.code == 200) {
                mvpView?.paypalPay(it)
            } else {
                it.message?.let { msg -> ToastUtil.showShort(msg) }
           }


        } , Consumer{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getUserWallet() {
        // Uses getUserWallet2 and shows no busy state. A non-200 response is dropped without a
        // toast.
        api.getUserWallet2(GenApp.SUid).runOnMainThread().subscribeX(Consumer {
            if (it.code == 200) {
                mvpView?.getUserWalletSuccess(it)
            }
        } , Consumer{
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun haobeiPay(orderId: Int, password: String) {
        mvpView?.onPost("")
        // The password string is forwarded to the API unchanged. The busy state clears before the
        // code check.
        api.haoBeiPay(GenApp.SUid, orderId, password).runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()

            if (it.code == 200) {
                mvpView?.haobeiPay(it)
            } else {
                it.message?.let { msg -> ToastUtil.showShort(msg) }
            }

        } , Consumer{
            mvpView?.onPostEnd()

            HttpErrorHelper.ofMsg(it)
        })
    }

    fun bankTransfer(orderId: Int) {
        mvpView?.onPost("")
        api.bankTransfer(orderId).runOnMainThread().subscribeX(Consumer {
            mvpView?.onPostEnd()

            if (it.code == 200) {
                mvpView?.bankTransfer(it)
            } else {
                it.message?.let { msg -> ToastUtil.showShort(msg) }
            }

        } , Consumer{
            mvpView?.onPostEnd()

            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getUserProfile() {
        api.getUserProfile(GenApp.SUid).runOnMainThread().subscribeX(Consumer {
            // Forwards every response whatever its code, so getUserProfileSuccess must check the
            // code itself.
            mvpView?.getUserProfileSuccess(it)
        } , Consumer{
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getusersAuth() {
        // Shows no busy state, but unlike getUserWallet it toasts the server message on a non-200
        // response.
        api.getusersAuth(GenApp.SUid).runOnMainThread().subscribeX(Consumer {
            if (it.code == 200) {
                mvpView?.getusersAuthSuccess(it)
            } else {
                it.message?.let { msg -> ToastUtil.showShort(msg) }
            }
        } , Consumer{
            HttpErrorHelper.ofMsg(it)
        })
    }
}
