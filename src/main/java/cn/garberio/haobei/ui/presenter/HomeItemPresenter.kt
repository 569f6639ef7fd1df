/*
 * Loads the home tab's banners, project lists and city check from HttpApi and hands the results to
 * the attached HomeItemMvpView. Each method subscribes to one api call through runOnMainThread and
 * subscribeX, with one consumer for success and one for errors. Results reach the view only
 * through the nullable mvpView, so when no view is attached nothing is notified. A response
 * reaches its init or check method only when its code is 200. The list and city loads call
 * onPageSuccess after any successful response and onDataError("") on failure.
 */
package cn.garberio.haobei.ui.presenter

import android.util.Log
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.CheckCityVo
import cn.garberio.haobei.pojo.ResultDataBannerVo
import cn.garberio.haobei.pojo.ResultDataPrjVo
import cn.garberio.haobei.pojo.ResultDataPrjVoV2
import cn.garberio.haobei.ui.mvpview.HomeItemMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class HomeItemPresenter @Inject constructor(var api: HttpApi) : BasePresenter<HomeItemMvpView>() {

    //获取后台轮播图
    fun getHomeTypeBanner(type: Int? = null, position: Int,cityCn:String,newState: Int?=null,recommendState: Int?=null) {
        subscribeX(runOnMainThread(api.getTypeBanner(type, position, cityCn,newState,recommendState)),
                Consumer<ResultDataBannerVo> {
                    if (it.code == 200) {
                        // A null data becomes an empty list, and position is passed back unchanged
                        // with it.
                        mvpView?.initBannerInfo(it.data ?: ArrayList(), position)
                    }
                },
                Consumer {
                    // Banner failures go only to HttpErrorHelper, so the view gets neither
                    // onDataError nor onPageSuccess.
                    HttpErrorHelper.ofMsg(it)
                })
    }

    //获取首页项目
    fun getHomePrjList(type: Int, page: Int) {
        // Pages hold 20 items and the offset is page * 20, so page 0 starts at 0 and page 2 starts
        // at 40.
        subscribeX(runOnMainThread(api.getHomePrjList(type, page * 20, 20)),
                Consumer<ResultDataPrjVo> {
                    if (it.code == 200) {
                        // Each of the five lists falls back to an empty list on its own, so the
                        // view never receives null.
                        mvpView?.initPrjList(it.data?.prePrj
                                ?: ArrayList(), it.data?.newPrj
                                ?: ArrayList(), it.data?.hotPrj
                                ?: ArrayList(), it.data?.newShopPrj ?: ArrayList(), it.data?.prj
                                ?: ArrayList())
                    }
                    // Runs after every successful response, including ones whose code is not 200.
                    mvpView?.onPageSuccess()
                },
                Consumer {
                    HttpErrorHelper.ofMsg(it)
                    mvpView?.onDataError("")
                })
    }

    //获取首页项目  v2
    fun getHomePrjListV2(category: Int, type: Int?=null, name:String?=null, page: Int,cityCn:String?=null,recommendState:Int?=null,newState:Int?=null) {
        subscribeX(runOnMainThread(api.getHomePrjListV2( type, cityCn,name,recommendState,newState)),
                Consumer<ResultDataPrjVoV2> {
                    if (it.code == 200) {
                        // Unlike getHomePrjList, this passes the whole response object on instead
                        // of unpacked lists.
                        mvpView?.initPrjListV2(it)
                        Log.d("111111111","成功")
                    }
                    mvpView?.onPageSuccess()
                },
                Consumer {
                    HttpErrorHelper.ofMsg(it)
                    mvpView?.onDataError("")
                    Log.d("111111111","失败")
                })
    }
    //校验城市
    fun checkCity(cityCn:String) {
        subscribeX(runOnMainThread(api.checkCity( cityCn)),
                Consumer<CheckCityVo> {
                    if (it.code==200) {
                        mvpView?.checkCity(it)
                        Log.d("111111111","成功")
                    }
                    mvpView?.onPageSuccess()
                },
                Consumer {
                    HttpErrorHelper.ofMsg(it)
                    mvpView?.onDataError("")
                    Log.d("111111111","失败")
                })
    }
}
