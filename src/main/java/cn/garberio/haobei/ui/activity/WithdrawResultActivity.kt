/*
 * Loads one withdrawal's details by the id from the launching intent and renders them. initViews
 * reads the id, marks the loading area and asks the presenter. The presenter replies through
 * getWithdrawDetails, which fills the texts and colours a three-step progress indicator by status.
 * mPresenter is lateinit, so onActivityInject must inject it before initViews runs.
 */
package cn.garberio.haobei.ui.activity

import android.view.View

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.BankCardData
import cn.garberio.haobei.pojo.WithdrawDetailsVo
import cn.garberio.haobei.ui.mvpview.WithdrawResultMvpView
import cn.garberio.haobei.ui.presenter.WithdrawResultPresenter
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.DateFormatter

import kotlinx.android.synthetic.main.activity_withdraw_result.*

import javax.inject.Inject

class WithdrawResultActivity : BaseActivity(), WithdrawResultMvpView {
    var id = 0
    override fun onClick(v: View?) {
    }

    override val contentViewId = R.layout.activity_withdraw_result

    var bankData: BankCardData? = null

    @Inject
    lateinit var mPresenter: WithdrawResultPresenter

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }

        // Missing extras give id 0; Bundle.getInt also returns 0 when the "id" key is absent, so
        // both cases request id 0.
        id = if (intent.extras !=null){
            intent.extras!!.getInt("id")
        }else{
            0
        }

        ofLoadingArea(ll_Loading)
        mPresenter.getWithdrawDetails(id)

    }


    override fun getWithdrawDetails(it: WithdrawDetailsVo) {
        // A null data body leaves every view as laid out.
        it.data?.run {
            tv_withdraw_num.text = withdrawNum.toString()
            // A null creation time is formatted as 0.
            tv_createTime.text = DateFormatter.getLongTime2(created ?: 0)
            tv_withdraw_money.setDecimalValue(CommonUtils.getIntDouble(money))
            // Shows the branch name and the card number separated by a space.
            tv_account_name.text = "$bankBranchName $bankCardNo"
            // Status picks the labels and the colours of three points joined by two bars. 0
            // (pending review) and 2 (cancelled) colour the first two points and the first bar
            // blue and the rest grey, differing only in text. 1 (withdrawn) turns all of them
            // blue. Any other status leaves the status views unchanged.
            when (status) {
                0 -> {
                    tv_status_name.text = "平台待审核"
                    tv_status_name2.text = "待审核"
                    point1.setBackgroundResource(R.drawable.blue_point)
                    view_1.setBackgroundResource(R.color.blueFF6)
                    point2.setBackgroundResource(R.drawable.blue_point)
                    view_2.setBackgroundResource(R.color.grey_FFC)
                    point3.setBackgroundResource(R.drawable.grey_point)
                }
                1 -> {
                    tv_status_name.text = "已提现"
                    tv_status_name2.text = "已提现"
                    point1.setBackgroundResource(R.drawable.blue_point)
                    view_1.setBackgroundResource(R.color.blueFF6)
                    point2.setBackgroundResource(R.drawable.blue_point)
                    view_2.setBackgroundResource(R.color.blueFF6)
                    point3.setBackgroundResource(R.drawable.blue_point)
                }
                2 -> {
                    tv_status_name.text = "已取消"
                    tv_status_name2.text = "已取消"
                    point1.setBackgroundResource(R.drawable.blue_point)
                    view_1.setBackgroundResource(R.color.blueFF6)
                    point2.setBackgroundResource(R.drawable.blue_point)
                    view_2.setBackgroundResource(R.color.grey_FFC)
                    point3.setBackgroundResource(R.drawable.grey_point)
                }
            }
        }

    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

}
