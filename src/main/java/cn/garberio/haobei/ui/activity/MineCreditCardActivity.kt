/*
 * Builds a screen with a back button and an add button that opens AddCreditCardActivity. Both
 * clicks are handled in onClick. The presenter is injected and attached in onActivityInject, and
 * intentAction is the entry point for opening the screen.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.MineCreditCardView
import cn.garberio.haobei.ui.presenter.MineCreditCardPresenter
import kotlinx.android.synthetic.main.activity_mine_credit_card.*
import javax.inject.Inject

class MineCreditCardActivity : BaseActivity(), MineCreditCardView, View.OnClickListener {

    @Inject
    lateinit var mPresenter: MineCreditCardPresenter

    override val contentViewId: Int = R.layout.activity_mine_credit_card

    override fun initViews() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.white))
        StatusBarUtil.setLightMode(this)

        // Both clickable views route to onClick, which tells them apart by identity in the when
        // block.
        iv_back.setOnClickListener(this)
        rl_btn_mine_credit_card_add.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // A null view is ignored, and any view other than these two falls through the when and
        // does nothing.
        v?.let {
            when(it) {
                iv_back -> { finish() }
                rl_btn_mine_credit_card_add -> { AddCreditCardActivity.intentAction(this, it) }
            }
        }
    }


    override fun onActivityInject() {
        // mPresenter is lateinit, so inject must run before attachView reads it.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    companion object {
        /**
         * Starts this screen with an empty bundle, through CommonUtil.startActivity when a view is
         * given and a plain Intent otherwise.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            v?.let { CommonUtil.startActivity(activity, it, MineCreditCardActivity::class.java, bundle) } ?: let {
                val intent = Intent(activity, MineCreditCardActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
