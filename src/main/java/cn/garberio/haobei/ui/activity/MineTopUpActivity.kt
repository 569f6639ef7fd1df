/*
 * Shows a top-up screen with an amount field and four payment rows that act as a single-choice
 * group. Every clickable view shares one listener, onClick, which picks a branch by view identity.
 * Pressing the top-up button only retitles the screen and swaps the form for a success panel; this
 * class makes no call on the injected presenter. Tapping a payment row passes its id to
 * setAllRadioImg, which gives that row's image the checked icon and the other three the unchecked
 * icon.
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

import kotlinx.android.synthetic.main.activity_mine_topup.*

import javax.inject.Inject

class MineTopUpActivity : BaseActivity() ,MineCreditCardView, View.OnClickListener{

    @Inject
    lateinit var mPresenter: MineCreditCardPresenter

    companion object {
        fun intentAction(activity: Activity, v: View? = null) {
            val b = Bundle()
            if (v != null)
                CommonUtil.startActivity(activity, v, MineTopUpActivity::class.java, b)
            else {
                val intent = Intent(activity, MineTopUpActivity::class.java)
                intent.putExtras(b)
                activity.startActivity(intent)
            }
        }
    }

    override val contentViewId: Int = R.layout.activity_mine_topup

    override fun initViews() {
        // Light mode is set after the white color so the status bar icons contrast with the white
        // bar.
        StatusBarUtil.setColorNoTranslucent(this, ofColor(R.color.white))
        StatusBarUtil.setLightMode(this)

        tv_title.text = "充值"

        // Starting state is form shown and success panel hidden; tv_btn_mine_topup flips both, and
        // tv_btn_close on the success panel finishes the activity.
        ns_mine_topup.visibility = View.VISIBLE
        rl_mine_topup_success.visibility = View.GONE

        iv_back.setOnClickListener(this)
        iv_et_clear.setOnClickListener(this)
        tv_btn_mine_topup.setOnClickListener(this)
        rl_topup_alipay.setOnClickListener(this)
        rl_topup_wechat.setOnClickListener(this)
        rl_topup_applepay.setOnClickListener(this)
        rl_topup_visa.setOnClickListener(this)

        tv_btn_close.setOnClickListener(this)
    }

    /**
     * v is compared by reference with the synthetic view properties, so a null v or any view not
     * listed matches no branch and nothing happens.
     */
    override fun onClick(v: View?) {

        when(v) {
            iv_back -> {
                finish()
            }
            iv_et_clear -> {
                // Empties the field's Editable in place rather than assigning new text.
                et_topup_num.text.clear()
            }

            // No amount or payment choice is read or checked, so the success panel appears on
            // every press, even with an empty field.
            tv_btn_mine_topup -> {
                tv_title.text = "充值成功"
                ns_mine_topup.visibility = View.GONE
                rl_mine_topup_success.visibility = View.VISIBLE
            }

            rl_topup_alipay -> {
                setAllRadioImg(rl_topup_alipay.id)
            }

            rl_topup_wechat -> {
                setAllRadioImg(rl_topup_wechat.id)
            }

            rl_topup_applepay -> {
                setAllRadioImg(rl_topup_applepay.id)
            }

            rl_topup_visa -> {
                setAllRadioImg(rl_topup_visa.id)
            }

            tv_btn_close -> {
                finish()
            }
        }
    }

    /**
     * Matches on the row's id, not the image's, and an id outside the four rows leaves every icon
     * as it is. Each branch sets all four images so just one shows pay_checked; for example,
     * tapping rl_topup_wechat checks iv_topup_wechat and unchecks the alipay, applepay and visa
     * images. Until a row is tapped, the icons are whatever the layout sets.
     */
    private fun setAllRadioImg(vid : Int) {
        when(vid) {
            rl_topup_alipay.id -> {
                iv_topup_alipay.setImageResource(R.mipmap.pay_checked)
                iv_topup_wechat.setImageResource(R.mipmap.pay_uncheck)
                iv_topup_applepay.setImageResource(R.mipmap.pay_uncheck)
                iv_topup_visa.setImageResource((R.mipmap.pay_uncheck))
            }

            rl_topup_wechat.id -> {
                iv_topup_alipay.setImageResource(R.mipmap.pay_uncheck)
                iv_topup_wechat.setImageResource(R.mipmap.pay_checked)
                iv_topup_applepay.setImageResource(R.mipmap.pay_uncheck)
                iv_topup_visa.setImageResource((R.mipmap.pay_uncheck))
            }

            rl_topup_applepay.id -> {
                iv_topup_alipay.setImageResource(R.mipmap.pay_uncheck)
                iv_topup_wechat.setImageResource(R.mipmap.pay_uncheck)
                iv_topup_applepay.setImageResource(R.mipmap.pay_checked)
                iv_topup_visa.setImageResource((R.mipmap.pay_uncheck))
            }

            rl_topup_visa.id -> {
                iv_topup_alipay.setImageResource(R.mipmap.pay_uncheck)
                iv_topup_wechat.setImageResource(R.mipmap.pay_uncheck)
                iv_topup_applepay.setImageResource(R.mipmap.pay_uncheck)
                iv_topup_visa.setImageResource((R.mipmap.pay_checked))
            }
        }

    }

    /**
     * Injection has to come before attachView, because mPresenter is lateinit and reading it
     * earlier throws.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

}
