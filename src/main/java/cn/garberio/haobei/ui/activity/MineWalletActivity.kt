/*
 * Shows the wallet balances and links to related screens. The wallet is fetched through the
 * presenter on every onResume and on each pull-to-refresh. The result comes back in
 * getUserWalletSuccess, which ends a running refresh and fills the points and amount texts.
 * Load-more is turned off, so only a pull-down starts a fetch. The back icon and four entry views
 * send clicks to onClick, which either finishes the screen or opens the matching activity with the
 * tapped view.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.UserWallet
import cn.garberio.haobei.ui.mvpview.MineWalletMvpView
import cn.garberio.haobei.ui.presenter.MineWalletPresenter
import cn.garberio.haobei.utils.StatusBarViewUtil

import com.scwang.smartrefresh.layout.constant.RefreshState

import kotlinx.android.synthetic.main.activity_mine_wallet.*

import javax.inject.Inject

class MineWalletActivity : BaseActivity(), MineWalletMvpView, View.OnClickListener {


    @Inject
    lateinit var mPresenter: MineWalletPresenter

    companion object {
        fun intentAction(activity: Activity, v: View? = null) {
            val b = Bundle()
            if (v != null)
                CommonUtil.startActivity(activity, v, MineWalletActivity::class.java, b)
            else {
                val intent = Intent(activity, MineWalletActivity::class.java)
                intent.putExtras(b)
                activity.startActivity(intent)
            }
        }
    }

    override val contentViewId: Int = R.layout.activity_mine_wallet

    /**
     * The refresh is ended before the code check, so the spinner stops even when the code is not
     * 200 or data is null. In those cases both texts keep their previous values, and a null code
     * makes the comparison false.
     */
    override fun getUserWalletSuccess(it: UserWallet) {
        if (refresh.state == RefreshState.Refreshing)
           refresh.finishRefresh()

        if (it.code?.toInt() == 200) {
            if (it.data != null) {
                tv_wallet_haobei.text = it.data!!.points.toString()
                tv_mine_all_money.text = it.data!!.amount.toString()
            }
        }

    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)

        refresh.setOnRefreshListener {
            mPresenter.getUserWallet()
        }

        refresh.setEnableLoadMore(false)

        iv_back.setOnClickListener(this)
        rl_wallet_haobei.setOnClickListener(this)
        cv_mine_wallet_topup.setOnClickListener(this)
        cv_mine_wallet_withdrawal.setOnClickListener(this)
        cv_mine_wallet_credit_card.setOnClickListener(this)


    }

    /**
     * Fetching here, not in initViews, reloads the balances each time the screen comes back to the
     * foreground, such as after closing a screen opened from onClick.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getUserWallet()
    }

    /**
     * Each entry passes v to intentAction, so the start always takes the CommonUtil.startActivity
     * path rather than the plain Intent.
     */
    override fun onClick(v: View?) {
        when(v) {
            iv_back -> {
                finish()
            }

            rl_wallet_haobei -> {
                HaoBeiActivity.intentAction(this, v)
            }

            cv_mine_wallet_topup -> {
                MineTopUpActivity.intentAction(this, v)
            }

            cv_mine_wallet_withdrawal -> {
                MineWithdrawalActivity.intentAction(this, v)
            }

            cv_mine_wallet_credit_card -> {
                MineCreditCardActivity.intentAction(this, v)
            }
        }
    }

    /**
     * Injection has to come before attachView, because onResume and the refresh listener both read
     * the lateinit mPresenter.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

}
