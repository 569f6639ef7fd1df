/*
 * Loads the coopen list for the splash screen through HttpApi and hands it to SplashMvpView.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.SplashMvpView

import javax.inject.Inject

class SplashPresenter @Inject constructor(var api: HttpApi): BasePresenter<SplashMvpView>(){






    /**
     * Each outcome handled here ends in exactly one initCoopenList call. A success sends the data,
     * while a non-200 code, null data or an error sends an empty list. The view therefore gets the
     * same callback whether or not the request worked.
     */
    fun getCoopenList(){
        api.getCoopenList()
                .runOnMainThread()
                .subscribeX({vo ->
                    if (vo.code == 200){
                        mvpView?.initCoopenList(vo.data ?: arrayListOf())
                    }else{
                        mvpView?.initCoopenList(arrayListOf())
                    }
                },{
                        mvpView?.initCoopenList(arrayListOf())
                })
    }



}
