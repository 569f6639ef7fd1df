/*
 * Shows a withdrawal form with an amount field and four payout methods, and switches in place to a
 * success panel when the submit button is tapped. initViews sets the status bar, title and
 * starting panel visibility, and registers the activity as the click listener for every control.
 * onClick dispatches on which view was tapped, and each method row calls setAllRadioImg to update
 * the check images. The presenter is injected and attached in onActivityInject.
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

import kotlinx.android.synthetic.main.activity_mine_withdrawal.*

import javax.inject.Inject

class MineWithdrawalActivity: BaseActivity(), MineCreditCardView, View.OnClickListener{

    /**
     * Set only by the inject call in onActivityInject, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: MineCreditCardPresenter

    override val contentViewId: Int = R.layout.activity_mine_withdrawal

    override fun initViews() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(R.color.white))
        StatusBarUtil.setLightMode(this)

        tv_title.text = "提现"
        // The form starts visible with the success panel hidden, and the submit branch reverses
        // both, so only one panel shows at a time.
        ns_mine_withdrawal.visibility = View.VISIBLE
        layout_mine_withdrawal_success.visibility = View.GONE

        iv_back.setOnClickListener(this)
        iv_et_clear.setOnClickListener(this)
        tv_btn_mine_withdrawal.setOnClickListener(this)

        rl_withdrawal_alipay.setOnClickListener(this)
        rl_withdrawal_wechat.setOnClickListener(this)
        rl_withdrawal_applepay.setOnClickListener(this)
        rl_withdrawal_visa.setOnClickListener(this)

        tv_btn_close.setOnClickListener(this)
    }

    /**
     * The tapped view is matched by reference against the synthetic view properties. A null or
     * unmatched view does nothing, and both back and close simply finish the activity.
     */
    override fun onClick(v: View?) {
        v?.let {
            when(it){
                iv_back -> {
                    finish()
                }
                iv_et_clear -> {
                    // Empties the field's Editable in place rather than replacing its text.
                    et_withdrawal_num.text.clear()
                }
                // Only the title and panel visibility change here. The entered amount and the
                // chosen method are not read.
                tv_btn_mine_withdrawal -> {
                    tv_title.text = "提现成功"
                    ns_mine_withdrawal.visibility = View.GONE
                    layout_mine_withdrawal_success.visibility = View.VISIBLE
                }
                rl_withdrawal_alipay -> {
                    // Passes the row's id, not its image's id, because setAllRadioImg compares
                    // against the row ids.
                    setAllRadioImg(rl_withdrawal_alipay.id)
                }
                rl_withdrawal_wechat -> {
                    setAllRadioImg(rl_withdrawal_wechat.id)
                }
                rl_withdrawal_applepay -> {
                    setAllRadioImg(rl_withdrawal_applepay.id)
                }
                rl_withdrawal_visa -> {
                    setAllRadioImg(rl_withdrawal_visa.id)
                }
                tv_btn_close -> {
                    finish()
                }
            }
        }
    }

    // Marks the selected withdrawal method as checked and all others as unchecked
    private fun setAllRadioImg( vid : Int){
        // For example, the wechat row's id matches the second branch, so wechat gets pay_checked
        // and the other three get pay_uncheck. An id matching no row leaves every image unchanged.
        if(vid == rl_withdrawal_alipay.id){
            iv_withdrawal_alipay.setImageResource(R.mipmap.pay_checked)
            iv_withdrawal_wechat.setImageResource(R.mipmap.pay_uncheck)
            iv_withdrawal_applepay.setImageResource(R.mipmap.pay_uncheck)
            iv_withdrawal_visa.setImageResource(R.mipmap.pay_uncheck)
        }else if(vid == rl_withdrawal_wechat.id){
            iv_withdrawal_alipay.setImageResource(R.mipmap.pay_uncheck)
            iv_withdrawal_wechat.setImageResource(R.mipmap.pay_checked)
            iv_withdrawal_applepay.setImageResource(R.mipmap.pay_uncheck)
            iv_withdrawal_visa.setImageResource(R.mipmap.pay_uncheck)
        }else if(vid == rl_withdrawal_applepay.id){
            iv_withdrawal_alipay.setImageResource(R.mipmap.pay_uncheck)
            iv_withdrawal_wechat.setImageResource(R.mipmap.pay_uncheck)
            iv_withdrawal_applepay.setImageResource(R.mipmap.pay_checked)
            iv_withdrawal_visa.setImageResource(R.mipmap.pay_uncheck)
        }else if(vid == rl_withdrawal_visa.id){
            iv_withdrawal_alipay.setImageResource(R.mipmap.pay_uncheck)
            iv_withdrawal_wechat.setImageResource(R.mipmap.pay_uncheck)
            iv_withdrawal_applepay.setImageResource(R.mipmap.pay_uncheck)
            iv_withdrawal_visa.setImageResource(R.mipmap.pay_checked)
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)

        // Runs after inject because mPresenter is lateinit and only exists once injection has
        // filled it.
        mPresenter.attachView(this)
    }

    companion object {

        /**
         * With a non-null view, the launch goes through CommonUtil.startActivity with that view.
         * Otherwise a plain Intent is used. The bundle is empty in both paths.
         */
        fun intentAction( activity : Activity, v : View? ){

            val bundle = Bundle()

            if(null != v){
                CommonUtil.startActivity(activity,v,MineWithdrawalActivity::class.java,bundle)
            }else{
                val intent = Intent(activity,MineWithdrawalActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
