/*
 * Loads home-page content for FineGoodsMvpView: banners for one position, the paged project
 * groups, and a filtered V2 project list. Each request hands data to the view only on a 200 code.
 * Both list requests also end the page load through onPageSuccess or onDataError("").
 */
package cn.garberio.haobei.ui.presenter

import android.util.Log

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.ResultDataBannerVo
import cn.garberio.haobei.pojo.ResultDataPrjVo
import cn.garberio.haobei.pojo.ResultDataPrjVoV2
import cn.garberio.haobei.ui.mvpview.FineGoodsMvpView

import io.reactivex.functions.Consumer

import javax.inject.Inject

class FineGoodsPresenter @Inject constructor(var api: HttpApi) :BasePresenter<FineGoodsMvpView>() {
    /**
     * position is sent with the request and handed back with the banners, so the view knows which
     * slot they fill. type may be null.
     */
    fun getHomeTypeBanner(type: Int? = null, position: Int) {
        api.getTypeBanner(type = type, position = position).runOnMainThread().subscribeX(Consumer<ResultDataBannerVo> {
            if (it.code == 200) {
                mvpView?.run {
                    initBannerInfo(it.data?: arrayListOf(),position)
                }
            }
        }, Consumer<Throwable> {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getHomePrjList(type: Int, page: Int) {
        api.getHomePrjList(type = type, offset = page * 20, limit = 20).runOnMainThread().subscribeX(Consumer<ResultDataPrjVo> {
            if (it.code == 200) {
                mvpView?.run {
                    // Each of the five groups falls back to an empty list when missing, so the
                    // view never receives null.
                    initPrjList(it.data?.prePrj ?: arrayListOf(),
                            it.data?.newPrj ?: arrayListOf(),
                            it.data?.hotPrj ?: arrayListOf(),
                            it.data?.newShopPrj ?: arrayListOf(),
                            it.data?.prj ?: arrayListOf()
                    )
                }

            }
            // This runs for any code, so a non-200 reply ends the page load with no lists.
            mvpView?.onPageSuccess()
        }, Consumer<Throwable> {
            // Here the error reaches HttpErrorHelper before onDataError, the reverse of the order
            // in the other paged presenters.
            HttpErrorHelper.ofMsg(it)
            mvpView?.onDataError("")
        })
    }

    fun getHomePrjListV2(category: Int,type: Int? = null,name:String?=null, page: Int,cityCn:String?=null,recommendState:Int?=null,newState:Int?=null) {
        // The filters go straight to the API. The whole reply, not a list taken from it, goes to
        // initPrjListV2.
        api.getHomePrjListV2(type = type,cityCn = cityCn,name = name,recommendState = recommendState,newState = newState).runOnMainThread().subscribeX(Consumer<ResultDataPrjVoV2> { v ->
            if (v.code == 200) {
                mvpView?.run {
                    initPrjListV2(v)
                }

                Log.d("111111111","成功")

            }
            mvpView?.onPageSuccess()

        }, Consumer<Throwable> {
            HttpErrorHelper.ofMsg(it)
            mvpView?.onDataError("")
            Log.d("111111111","失败")
        })

    }
}
