/*
 * Extends MvpView with two callbacks: a list of PrjItemVo items, and a SearchContentVo from a
 * project search.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.pojo.SearchContentVo

/**
Title:SearchMvpView
 */
interface SearchMvpView : MvpView {

    fun initList(it: List<PrjItemVo>)
    fun getPrjSearchListSuccess(it: SearchContentVo)
}
