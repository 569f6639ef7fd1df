/*
 * Extends MvpView with one callback that hands over a list of MessageVo items.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.MessageVo

interface NoticeMvpView : MvpView {
    fun initMessageList(it: List<MessageVo>)
}
