/*
 * Shows one project return, called a benefit here, and sends the user on to payment for it.
 * initViews reads the "benefitId" extra and asks the presenter to load it. The presenter answers
 * through initDetails, which stores the result in benefit and fills the views. onClick reads that
 * stored benefit and passes it as a parcelable to ConfirmPaymentActivity. mPresenter must be
 * injected and attached in onActivityInject before initViews calls it.
 */
package cn.garberio.haobei.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.BenefitVo
import cn.garberio.haobei.pojo.PicData
import cn.garberio.haobei.ui.adapter.PicAdapter
import cn.garberio.haobei.ui.adapter.ProjectReturnsItemAdapter
import cn.garberio.haobei.ui.mvpview.ProjectReturnsMvpView
import cn.garberio.haobei.ui.presenter.ProjectReturnsPresenter
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.DoubleUtils
import cn.garberio.haobei.utils.HorizontalItemDecoration
import cn.garberio.haobei.utils.JsonUtil

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_project_returns.*

/**
 * 项目回报
 */
class ProjectReturnsActivity : BaseActivity(),ProjectReturnsMvpView {



    override fun initDetails(it: BenefitVo) {
        benefit = it
        tv_name.text = benefit.benefitName

        // Clearing first means a repeated initDetails call starts over and does not append the
        // same pictures again.
        pic.clear()
        // A null imgs is treated as an empty string, and empty pieces are skipped. For example,
        // "a.jpg,,b.jpg" yields two pictures, while "" splits to one empty piece and yields none.
        val split = (if(benefit.imgs==null) "" else benefit.imgs!!).split(",")
        split.forEach {
            if(it.isNotEmpty()){
                pic.add(PicData(it))
            }
        }
        rv_imgs.layoutManager= StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        rv_imgs.adapter= PicAdapter(pic)
        rv_imgs.addItemDecoration(HorizontalItemDecoration(10,context = this))

        // Types 4 and 7 show the construction block with dividend fields, and type 5 shows only
        // the build row. Every other type hides both blocks and puts fullAmount in tv_full_amount.
        when(benefit.type){
            4, 7 -> {
                ll_construction.visibility=View.VISIBLE
                iv_to_build.visibility=View.GONE
                rl_build.visibility=View.VISIBLE
                if (benefit.type== 4)
                    tv_exit_tip.text="分红节点"
                else if(benefit.type== 7)
                    tv_exit_tip.text="分红节点"
                // In this branch and for type 5, tv_full_amount gets appointmentMoney while
                // tv_full_money gets fullAmount. A null amount is shown as zero.
                tv_full_amount.text=DoubleUtils.doubleValue(benefit.appointmentMoney?:BigDecimal.ZERO)
                tv_full_money.text=DoubleUtils.doubleValue(benefit.fullAmount?:BigDecimal.ZERO)
                tv_money_title.text=benefit.moneyText
                if (benefit.moneyText.isNullOrEmpty())
                    tv_money_title.text="预约金"

                // The ratio is held as a fraction and scaled to a percentage before formatting.
                // For example, 0.125 becomes 12.5 and then has "%" appended.
                tv_ratio.text="${DoubleUtils.doubleValue(benefit.ratio?.multiply(BigDecimal.valueOf(100))?:BigDecimal.ZERO)}%"
                // Any value not listed, including 4 or null, is shown as annual.
                tv_share_period.text=when(benefit.sharePeriod){
                    1-> "周度"
                    2-> "月度"
                    3-> "季度"
                    5-> "每天"
                    else -> "年度"
                }
                tv_exit_year.text="${benefit.exitYear}年"
            } else -> {
                ll_construction.visibility=View.GONE
                iv_to_build.visibility=View.GONE
                if (benefit.type==5){
                    rl_build.visibility=View.VISIBLE
                    tv_full_amount.text=DoubleUtils.doubleValue(benefit.appointmentMoney?:BigDecimal.ZERO)
                    tv_full_money.text=DoubleUtils.doubleValue(benefit.fullAmount?:BigDecimal.ZERO)
                }else {
                    rl_build.visibility=View.GONE
                    tv_full_amount.text=DoubleUtils.doubleValue(benefit.fullAmount?:BigDecimal.ZERO)
                }
            }
        }
        // A num of 0 means the number of shares is unlimited. Otherwise the sold and remaining
        // counts come from joinNum and leftNum.
        if (benefit.num!=0)
            tv_join.text="已售${benefit.joinNum}份/剩余${benefit.leftNum}份"
        else tv_join.text="无限制"
        recyler_view.layoutManager = LinearLayoutManager(this)
        // Null content is parsed as an empty string, and the item callback passed to the adapter
        // does nothing.
        val benefitList = JsonUtil.getBenefitList(benefit.content ?: "")

        val mAdapter = ProjectReturnsItemAdapter(benefitList, {})
        recyler_view.adapter=mAdapter
        // A non-empty buttonText replaces the default label, and clickability is then left
        // unchanged. Otherwise, isBuy equal to 1 marks the item as already supported and disables
        // clicks.
        if(it.buttonText.isNullOrEmpty()){
            if(it.isBuy != 1){
                tv_btn.text="我要支持"
                tv_btn.setBackgroundResource(R.drawable.bg_blue_1ff_round_dp4)
                tv_btn.isClickable=true
            }else {
                tv_btn.text="已支持"
                tv_btn.setBackgroundResource(R.drawable.bg_blue_1ff_round_dp4)
                tv_btn.isClickable=false
            }
        }else
            tv_btn.text=it.buttonText
    }

    override fun onClick(v: View) {
        when (v) {
            tv_btn -> {
                // When CommonUtils.toLogin returns false, no payment screen is opened.
                if(!CommonUtils.toLogin(this)) return
                val bundle = Bundle()
                bundle.putParcelable("benefit", benefit)
                startActivity(tv_btn, ConfirmPaymentActivity::class.java, bundle)
            }
        }
    }

    override val contentViewId: Int get() {
        return R.layout.activity_project_returns
    }

    var pic=ArrayList<PicData>()
    @Inject
    lateinit var mPresenter: ProjectReturnsPresenter
    lateinit var benefit:BenefitVo
    // Builds the Dagger component from the app-wide component, injects this activity, then
    // attaches it to the presenter as its view.
    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        ofLoadingArea(rl_content)
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        tv_title.text="项目回报"
        tv_right.visibility= View.VISIBLE
        tv_right.text="风险提示"
        tv_right.setOnClickListener {view-> CommonUtil.startActivity(this,view,RiskWarningActivity::class.java) }
        tv_btn.setOnClickListener(this)

        // A missing extra gives id 0, which is still passed to the presenter.
        val intExtra = intent.getIntExtra("benefitId", 0)
        mPresenter.getBenefit(intExtra)
    }

}
