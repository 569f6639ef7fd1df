/*
 * One callback that receives the whole MessageVo list in one call.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.MessageVo

interface CommentsMvpView:MvpView {
    fun initMessageList(it:List<MessageVo>)
}
