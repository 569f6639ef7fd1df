/*
 * Shows the details of one card or voucher benefit. initViews reads a title and an integer id from
 * the launch intent and asks the presenter to load that benefit. The presenter answers through
 * initInfoDetails, which fills in the shop avatar, the names, the validity period, the
 * description, a QR code built from codeId and the use status. onActivityInject must inject and
 * attach mPresenter before initViews uses it.
 */
package cn.garberio.haobei.ui.activity

import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.UserBenefitItem
import cn.garberio.haobei.ui.mvpview.CardVoucherDetailsMvpView
import cn.garberio.haobei.ui.presenter.CardVoucherDetailsPresenter
import cn.garberio.haobei.utils.DateFormatter
import cn.garberio.haobei.utils.JsonUtil
import cn.garberio.haobei.utils.SimpleUtils
import cn.garberio.haobei.utils.ZXingUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_card_voucher_details.*

/**
 * 类描述：各类卡券详情
 */
class CardVoucherDetailsActivity : BaseActivity(), CardVoucherDetailsMvpView {

    // This is lateinit, so reading it before onActivityInject runs throws.
    @Inject
    lateinit var mPresenter: CardVoucherDetailsPresenter

    override val contentViewId: Int = R.layout.activity_card_voucher_details

    override fun initViews() {
        ofLoadingArea(ll_content)
        StatusBarUtil.setLightMode(this)
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }

        val title = intent.getStringExtra("title")
        // A missing "id" extra gives 0, and that 0 is still passed to the presenter.
        val id = intent.getIntExtra("id", 0)
        tv_title.text = title
        tv_hint.text = "扫描二维码核销$title"
        mPresenter.getUserBenefitReturnCardDetails(id)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        // Attaching after injection gives the presenter a view to call back with initInfoDetails.
        mPresenter.attachView(this)
    }

    override fun initInfoDetails(it: UserBenefitItem) {
        val options = RequestOptions()
                .circleCrop()
        options.placeholder(R.mipmap.icon_default_avatar)

        it.run {
            Glide.with(this@CardVoucherDetailsActivity)
                    .load(shopUserAvatar)
                    .apply(options)
                    .into(iv_cover)
            tv_name.text = shopUserName
            tv_details_title.text = name ?: ""
            tv_code.text = codeId

            // Only both times equal to -1 count as permanent. A null or any other value uses the
            // date range, and a null time is formatted as 0.
            if (startTime != null && startTime == -1L && endTime != null && endTime == -1L) {
                tv_time.text = "有效期：永久有效"
            } else {
                tv_time.text = "有效期：${DateFormatter.getShortTime6(startTime
                        ?: 0L)}-${DateFormatter.getShortTime6(endTime
                        ?: 0L)}"
            }

            // For type 1 the content is shown as plain text. Otherwise it is parsed as a list, and
            // the last entry with non-empty content wins: entries "", "A", "B" show "B". If no
            // entry has content, tv_des keeps its old text.
            if (type != null && type == 1) {
                tv_des.text = content ?: ""
            } else {
                val json = JsonUtil.getBenefitList(content ?: "")
                for (vo in json) {
                    if (!vo.content.isNullOrEmpty()) {
                        tv_des.text = vo.content
                    }
                }
            }

            // The 130dp square is converted to pixels so the bitmap matches screen density.
            val qrWidthHeight = SimpleUtils.dip2px(this@CardVoucherDetailsActivity, 130f)
            val qrCodeBitmap = ZXingUtils.createQRImage(codeId, qrWidthHeight, qrWidthHeight)
            iv_code.setImageBitmap(qrCodeBitmap)

            // Any other value leaves the status text unchanged.
            when (this.isUsed) {
                0 -> tv_status.text = "未使用"
                1 -> tv_status.text = "已使用"
                2 -> tv_status.text = "已失效"
            }
        }
    }

    override fun onClick(v: View) {
    }
}
