/*
 * Adds nothing to MvpView, so implementing MvpView's members is enough.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface ApplyFoRefundMvpView : MvpView {}
