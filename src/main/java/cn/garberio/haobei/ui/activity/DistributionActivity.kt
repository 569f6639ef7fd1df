/*
 * Shows a distributor's profile, wallet amounts and a withdrawal entry point, with data loaded
 * through an injected DistributionPresenter that calls back into the view methods.
 * onActivityInject builds the presenter and attaches this view. initViews then starts the profile,
 * wallet and bank card requests and wires the click targets. The field ad is shared state: onClick
 * sets it and refetches the wallet, and getUserWalletSuccess reads it to choose which period's
 * amount and label to show. getBankCardList caches cards in bankList and installs the withdrawal
 * button's real handler.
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
import cn.garberio.haobei.pojo.BankCardData
import cn.garberio.haobei.pojo.BankCardVo
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.pojo.UserWallet
import cn.garberio.haobei.ui.mvpview.DistributionMvpView
import cn.garberio.haobei.ui.presenter.DistributionPresenter
import cn.garberio.haobei.utils.CommonUtils

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_distribution.*

import javax.inject.Inject

class DistributionActivity : BaseActivity(), DistributionMvpView {
    @Inject
    lateinit var mPresenter: DistributionPresenter

    companion object {
        /**
         * With a view, the launch goes through CommonUtil.startActivity with that view; without
         * one, a plain Intent is used. Both paths pass the same empty bundle.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            if (v != null) {
                CommonUtil.startActivity(
                    activity,
                    v,
                    DistributionActivity::class.java,
                    bundle
                )
            } else {
                val intent = Intent(activity, DistributionActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    override val contentViewId: Int = R.layout.activity_distribution

    override fun initStatusBar() {
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.blueFF6))
    }

    /**
     * mPresenter is lateinit, so onActivityInject must already have run, or the first presenter
     * call here throws.
     */
    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_white)
        toolbar.setNavigationOnClickListener { finish() }

        // The same argument 0 is passed again in onResume.
        mPresenter.getBankCard(0)
        mPresenter.getUserProfile()
        mPresenter.getUserWallet()
        // onClick has no branch for this view, so a tap does nothing until getBankCardList
        // replaces this listener.
        tv_withdraw_deposit.setOnClickListener(this)
        rl_fans_info.setOnClickListener(this)
        tv_money_look_detail.setOnClickListener(this)
        rl_today.setOnClickListener(this)
        rl_week.setOnClickListener(this)
        rl_month.setOnClickListener(this)
        rl_accumulative.setOnClickListener(this)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Refetches the wallet and bank cards whenever the screen returns to the foreground, so
     * amounts and card state reflect changes made in screens opened from here.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getUserWallet()
        mPresenter.getBankCard(0)
    }

    /**
     * Does nothing when data is null. A type outside 0..3 leaves both level labels as they were;
     * each matched type writes the same text to the status label and the title.
     */
    override fun getUserProfileSuccess(it: UserProfileVo) {
        run {
            if (it.data != null) {
                Glide.with(this)
                    .load(it?.data?.avatar)
                    .into(rv_distribution_head)
                tv_distribution_name.text =  it.data?.nickname
                when(it.data?.type){
                    0 ->{
                        tv_status_name.text = "普通分销员"
                        tv_title.text = "普通分销员"
                    }
                    1 ->{
                        tv_status_name.text = "初级分销员"
                        tv_title.text = "初级分销员"
                    }
                    2 ->{
                        tv_status_name.text = "中级分销员"
                        tv_title.text = "中级分销员"
                    }
                    3 ->{
                        tv_status_name.text = "高级分销员"
                        tv_title.text = "高级分销员"
                    }
                }
            }
        }
    }

    // Selected income period: 1 today, 2 week, 3 month, 4 accumulated
    var ad = 0
    /**
     * Every amount is converted by CommonUtils.getIntDouble before display. tv_order_money is
     * first set to today's amount, then the when block may overwrite it and its caption. With ad 0
     * no branch matches, so today's amount shows under the layout's own caption; with ad 3 the
     * month amount and month caption replace it. A null data leaves every view unchanged.
     */
    override fun getUserWalletSuccess(it: UserWallet) {
        run {
            if (it.data != null) {
                tv_withdraw_money.setDecimalValue(CommonUtils.getIntDouble(it.data?.amount))
                tv_stay_income_money.setDecimalValue(CommonUtils.getIntDouble(it.data?.ddzAmount))
                tv_Accumulative_income_money.setDecimalValue(CommonUtils.getIntDouble(it.data?.totalAmount))
                tv_fans_num.text = it.data?.fansNum.toString()
                tv_order_money.setDecimalValue(CommonUtils.getIntDouble(it.data?.todayAmount))

                when (ad) {
                    1 -> {
                        tv_order_money.setDecimalValue(CommonUtils.getIntDouble(it.data?.todayAmount))
                        tv_money_name.text = "今日预计收入(AUD)"
                    }
                    2 -> {
                        tv_order_money.setDecimalValue(CommonUtils.getIntDouble(it.data?.weekAmount))
                        tv_money_name.text = "本周预计收入(AUD)"
                    }
                    3 -> {
                        tv_order_money.setDecimalValue(CommonUtils.getIntDouble(it.data?.monthAmount))
                        tv_money_name.text = "本月预计收入(AUD)"
                    }
                    4 -> {
                        tv_order_money.setDecimalValue(CommonUtils.getIntDouble(it.data?.totalAmount))
                        tv_money_name.text = "累计预计收入(AUD)"
                    }
                }
            }
        }
    }

    /**
     * Read by the withdrawal click handler at click time, so it always uses the most recently
     * loaded list.
     */
    var bankList: MutableList<BankCardData> = mutableListOf()

    /**
     * data must be non-null, because the !! throws otherwise. The list is cleared before refilling
     * so repeated loads replace cards rather than append them. Each call sets a new click
     * listener, which replaces the previous one.
     */
    override fun getBankCardList(it: BankCardVo) {
        run {
            bankList.clear()
            bankList.addAll(it.data!!)
            tv_withdraw_deposit.setOnClickListener {
                // With a bank card on file go straight to the withdrawal form, otherwise add one first
                if (bankList.size > 0) {
                    val bundle = Bundle()
                    // Only the first card is used, and a null id is sent as 0.
                    bundle.putInt("bankId", bankList[0].id ?: 0)
                    CommonUtil.startActivity(
                        this, tv_withdraw_deposit,
                        WithdrawDepositInfoActivity::class.java, bundle
                    )
                } else {
                    WithdrawDepositActivity.intentAction(this@DistributionActivity, it)
                }
            }
        }
    }

    /**
     * The four period rows follow one pattern. Each sets ad, colors the chosen label black_FF3 and
     * the rest black_FF6, and shows only the chosen indicator view. Each then refetches the
     * wallet, and the displayed amount changes only when that response reaches
     * getUserWalletSuccess.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            // Views are matched by identity against the synthetic view references; a null or
            // unmatched view is ignored.
            if (v == rl_fans_info) {
                FansDetailActivity.intentAction(this, v)
            } else if (v == tv_money_look_detail) {
                DistributionDetailActivity.intentAction(this, v)
            } else if (v == rl_today) {
                ad = 1
                tv_today.setTextColor(ofColor(this, R.color.black_FF3))
                tv_week.setTextColor(ofColor(this, R.color.black_FF6))
                tv_month.setTextColor(ofColor(this, R.color.black_FF6))
                tv_accumulative.setTextColor(ofColor(this, R.color.black_FF6))
                vi_today.visibility = View.VISIBLE
                vi_week.visibility = View.GONE
                vi_month.visibility = View.GONE
                vi_accumulative.visibility = View.GONE
                mPresenter.getUserWallet()
            } else if (v == rl_week) {
                ad = 2
                tv_today.setTextColor(ofColor(this, R.color.black_FF6))
                tv_week.setTextColor(ofColor(this, R.color.black_FF3))
                tv_month.setTextColor(ofColor(this, R.color.black_FF6))
                tv_accumulative.setTextColor(ofColor(this, R.color.black_FF6))
                vi_today.visibility = View.GONE
                vi_week.visibility = View.VISIBLE
                vi_month.visibility = View.GONE
                vi_accumulative.visibility = View.GONE
                mPresenter.getUserWallet()
            } else if (v == rl_month) {
                ad = 3
                tv_today.setTextColor(ofColor(this, R.color.black_FF6))
                tv_week.setTextColor(ofColor(this, R.color.black_FF6))
                tv_month.setTextColor(ofColor(this, R.color.black_FF3))
                tv_accumulative.setTextColor(ofColor(this, R.color.black_FF6))
                vi_today.visibility = View.GONE
                vi_week.visibility = View.GONE
                vi_month.visibility = View.VISIBLE
                vi_accumulative.visibility = View.GONE
                mPresenter.getUserWallet()
            } else if (v == rl_accumulative) {
                ad = 4
                tv_today.setTextColor(ofColor(this, R.color.black_FF6))
                tv_week.setTextColor(ofColor(this, R.color.black_FF6))
                tv_month.setTextColor(ofColor(this, R.color.black_FF6))
                tv_accumulative.setTextColor(ofColor(this, R.color.black_FF3))
                vi_today.visibility = View.GONE
                vi_week.visibility = View.GONE
                vi_month.visibility = View.GONE
                vi_accumulative.visibility = View.VISIBLE
                mPresenter.getUserWallet()
            }
        }
    }


}
