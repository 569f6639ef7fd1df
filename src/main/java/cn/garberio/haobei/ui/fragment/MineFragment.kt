/*
 * Shows the signed-in user's personal page: a header with name and avatar, plus entries that open
 * other screens. On every resume and on pull-to-refresh, loadUser fills the header from the
 * nickname and avatar saved in preferences, then asks MinePresenter for the profile.
 * getUserProfileSuccess stops the refresh spinner, stores the profile in App.user and writes
 * phone, nickname and avatar back to preferences, so the next loadUser shows them at once. Every
 * click goes through onClick, which navigates only when CommonUtils.toLogin returns true.
 */
package cn.garberio.haobei.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.ui.activity.DistributionActivity
import cn.garberio.haobei.ui.activity.HaoBeiActivity
import cn.garberio.haobei.ui.activity.HelpFeedbackActivity
import cn.garberio.haobei.ui.activity.MessageActivity
import cn.garberio.haobei.ui.activity.MineActivitiesActivity
import cn.garberio.haobei.ui.activity.MineAddressActivity
import cn.garberio.haobei.ui.activity.MineCardVoucherActivity
import cn.garberio.haobei.ui.activity.MineCollectionActivity
import cn.garberio.haobei.ui.activity.MineDrawCodeActivity
import cn.garberio.haobei.ui.activity.MineInformationActivity
import cn.garberio.haobei.ui.activity.MineJoinProjectActivity
import cn.garberio.haobei.ui.activity.MineShareCodeActivity
import cn.garberio.haobei.ui.activity.MyOrderActivity
import cn.garberio.haobei.ui.activity.QrCodeActivity
import cn.garberio.haobei.ui.activity.RefundAftermarketActivity
import cn.garberio.haobei.ui.activity.SettingActivity
import cn.garberio.haobei.ui.activity.StartProjectActivity
import cn.garberio.haobei.ui.mvpview.MineMvpView
import cn.garberio.haobei.ui.presenter.MinePresenter
import cn.garberio.haobei.utils.CommonUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.scwang.smartrefresh.layout.constant.RefreshState

import kotlinx.android.synthetic.main.fragment_mine.*

import javax.inject.Inject

class MineFragment : BaseFragment() , MineMvpView, View.OnClickListener {


    /**
     * Lateinit, so it is only usable after onFragmentInject has injected and attached it.
     */
    @Inject lateinit var mPresenter: MinePresenter

    override val contentViewId = R.layout.fragment_mine

    /**
     * Pull-to-refresh reloads the same single profile, so only refresh is wired and paging is
     * switched off below.
     */
    override fun initViews() {
        refresh.setOnRefreshListener {
            loadUser()
        }
        refresh.setEnableLoadMore(false)//禁用上拉加载

        // Each clickable view is routed to this fragment's onClick. A view registered here but
        // missing from its when block does nothing when tapped.
        rl_user.setOnClickListener(this)

        tv_setting.setOnClickListener(this)
        rl_mine_order.setOnClickListener(this)
        rl_mine_coupons.setOnClickListener(this)
        rl_mine_haobei.setOnClickListener(this)
        rl_all_order.setOnClickListener(this)
        rl_unpaid_order.setOnClickListener(this)
        rl_unreceive_order.setOnClickListener(this)
        rl_finished_order.setOnClickListener(this)
        rl_exchange_order.setOnClickListener(this)
        rl_start_project.setOnClickListener(this)
        rl_joined_project.setOnClickListener(this)
        rl_mine_activity.setOnClickListener(this)

        rl_mine_wallet.setOnClickListener(this)
        rl_mine_tickets.setOnClickListener(this)
        rl_mine_collection.setOnClickListener(this)
        rl_mine_draw.setOnClickListener(this)
        tl_mine_address.setOnClickListener(this)
        rl_mine_help.setOnClickListener(this)

        iv_rich_scan.setOnClickListener(this)
        rl_share_my_code.setOnClickListener(this)
        iv_message.setOnClickListener(this)
    }

    /**
     * When the fragment has no activity, the handler returns at once. The when block compares the
     * tapped view by identity against the synthetic view references.
     */
    override fun onClick(v: View?) {
        if (CommonUtils.toLogin(activity ?: return)){
            when(v){
                rl_user-> MineInformationActivity.intentAction(activity ?: return , v)
                iv_rich_scan-> QrCodeActivity.intentAction(activity ?: return , v)
                iv_message->{ if (CommonUtils.toLogin(context as Activity)){
                    CommonUtil.startActivity(context as Activity,v,MessageActivity::class.java)
                }  }
                tv_setting-> SettingActivity.intentAction(activity ?: return , v)
                rl_share_my_code-> MineShareCodeActivity.intentAction(activity ?: return , v)
                // The order entries all open MyOrderActivity with a "current" extra: the order
                // header, all orders and unpaid pass 1, unreceived passes 3 and finished passes 4.
                rl_mine_order-> startActivity( Intent(context,MyOrderActivity::class.java).putExtra("current",1))
                rl_mine_coupons-> MineCardVoucherActivity.intentAction(activity ?: return , v)
                rl_mine_haobei-> DistributionActivity.intentAction(activity ?: return , v)
                rl_all_order-> startActivity( Intent(context,MyOrderActivity::class.java).putExtra("current",1))
                rl_unpaid_order-> startActivity( Intent(context,MyOrderActivity::class.java).putExtra("current",1))
                rl_unreceive_order-> startActivity( Intent(context,MyOrderActivity::class.java).putExtra("current",3))
                rl_finished_order-> startActivity( Intent(context,MyOrderActivity::class.java).putExtra("current",4))
                rl_exchange_order-> RefundAftermarketActivity.intentAction(activity ?: return , v)
                rl_start_project-> StartProjectActivity.intentAction(activity ?: return , v)
                rl_joined_project-> MineJoinProjectActivity.intentAction(activity ?: return , v)
                rl_mine_activity-> MineActivitiesActivity.intentAction(activity ?: return , v)
                rl_mine_wallet-> HaoBeiActivity.intentAction(activity ?: return , v)
                // The tickets entry and the coupons entry open the same card voucher screen.
                rl_mine_tickets-> MineCardVoucherActivity.intentAction(activity ?: return , v)
                rl_mine_collection-> MineCollectionActivity.intentAction(activity ?: return , v)
                rl_mine_draw-> MineDrawCodeActivity.intentAction(activity ?: return , v)
                tl_mine_address-> MineAddressActivity.intentAction(activity ?: return , v)
                rl_mine_help-> HelpFeedbackActivity.intentAction(activity ?: return , v)
            }
        }

    }

    /**
     * The profile is reloaded on every resume, not only on first display, so the header is redrawn
     * after returning from any screen opened here.
     */
    override fun onResume() {
        super.onResume()
        loadUser()
    }

    /**
     * A non-zero GenApp.sUid is treated as signed in. Zero takes the signed-out branch, which
     * makes no network call.
     */
    private fun loadUser(){
        if (GenApp.sUid!=0){
            // show cached profile first, then refresh it from the server
            val profilePhoto = GenApp.preferencesHelper.getStringConfig("avatar")
            val name = GenApp.preferencesHelper.getStringConfig("nickname")
            // Empty cached values leave whatever the views already show.
            if (!name.isNullOrEmpty()){
                tv_user_name.text = name
            }

            if (!profilePhoto.isNullOrEmpty()){
                val options = RequestOptions()
                options.placeholder(R.mipmap.icon_default_avatar)
                Glide.with(activity!!).load(profilePhoto).apply(options).into(ri_user_head)
            }
            // The server result arrives later through getUserProfileSuccess, which also ends a
            // running refresh.
            mPresenter.getUserProfile()
        }else{
            // This is the signed-out header. The spinner is stopped, and the login prompt shown,
            // only when a pull-to-refresh started this load, so a plain resume never opens login.
            tv_user_name.text = "好贝"
            ri_user_head.setImageResource(R.mipmap.icon_default_avatar)
            if (refresh.state == RefreshState.Refreshing){
                refresh.finishRefresh()
                activity?.let {
                    CommonUtils.toLogin(it)
                }
            }
        }

    }

    /**
     * Stops the spinner first, so a refresh ends even when the response has no data. In that case
     * the header keeps the cached values.
     */
    override fun getUserProfileSuccess(it: UserProfileVo) {
        if (refresh.state == RefreshState.Refreshing){
            refresh.finishRefresh()
        }
        it.data?.let {
            App.user = it

            if (!it.nickname.isNullOrEmpty()){
                tv_user_name.text = it.nickname
            }

            if (!it.avatar.isNullOrEmpty()){
                // When the fragment is detached, context is null and the avatar load is skipped.
                context?.let {cont ->
                    val options = RequestOptions()
                    options.placeholder(R.mipmap.icon_default_avatar)
                    Glide.with(cont).load(it.avatar).apply(options).into(ri_user_head)
                }
            }
            // Unlike the display above, these three values are written without an empty check, and
            // they become the cached values that loadUser reads next time.
            GenApp.preferencesHelper.saveConfig("phone",it.phone)
            GenApp.preferencesHelper.saveConfig("nickname",it.nickname)
            GenApp.preferencesHelper.saveConfig("avatar",it.avatar)
        }
    }



    /**
     * attachView lets the presenter deliver getUserProfileSuccess back to this fragment.
     */
    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
