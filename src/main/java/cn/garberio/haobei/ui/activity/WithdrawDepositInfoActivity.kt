/*
 * Shows a withdrawal screen: it loads the user's bound bank card and wallet balance through the
 * injected presenter, checks the amount typed in, and sends a withdrawal request. The presenter
 * reports back through the MvpView callbacks. getUserWalletSuccess installs the real handlers for
 * the withdraw-all and withdraw buttons. getBankCardList and onActivityResult both fill the card
 * views and set bankId, so the request goes out for whichever card was shown last.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.BankCardData
import cn.garberio.haobei.pojo.BankCardVo
import cn.garberio.haobei.pojo.UserWallet
import cn.garberio.haobei.pojo.WithdrawDepositVo
import cn.garberio.haobei.ui.mvpview.WithdrawDepositInfoMvpView
import cn.garberio.haobei.ui.presenter.WithdrawDepositInfoPresenter
import cn.garberio.haobei.utils.CommonUtils
import kotlinx.android.synthetic.main.activity_withdraw_deposit_info.*
import javax.inject.Inject
import kotlin.math.roundToInt

class WithdrawDepositInfoActivity : BaseActivity(), WithdrawDepositInfoMvpView, View.OnClickListener {

    override val contentViewId: Int = R.layout.activity_withdraw_deposit_info

    /**
     * Holds the card returned by the card-management screen; it stays an empty BankCardData until
     * one is picked.
     */
    var bankData = BankCardData()

    /**
     * Card id sent with the withdrawal request; it is set from the intent, then from the first
     * listed card, then from a picked card, each step overwriting the previous one.
     */
    var bankId = 0

    /**
     * Amount parsed from the input at the last withdraw tap.
     */
    var money2 = 0.00

    @Inject
    lateinit var mPresenter: WithdrawDepositInfoPresenter

    /**
     * mPresenter is lateinit, so these calls rely on onActivityInject having run before this
     * method.
     */
    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }

        //获取传递的参数
        bankId = intent.extras?.getInt("bankId") ?: 0

        mPresenter.getBankCard(0)//获取账户绑定的银行卡，默认传0
        mPresenter.getUserWallet()//获取用户钱包余额

        //提现记录
        tv_withdrawal_record.setOnClickListener(this)

        //全部提现
        tv_btn_all_withdraw.setOnClickListener(this)

        //提现按钮
        tv_btn_withdrawal.setOnClickListener(this)

        //管理提现账户
        rl_manager_card.setOnClickListener(this)
    }

    override fun getUserWalletSuccess(it: UserWallet) {
        // The label shows the full balance, fraction included, while the withdraw-all button fills
        // in only the whole part.
        tv_all_withdrawal_money.setDecimalValue(CommonUtils.getIntDouble(it.data?.amount))

        // The upper limit uses the untruncated balance, so with 12.40 available an input of 12.3
        // passes even though withdraw-all offers 12.
        val money: Double = CommonUtils.getIntDouble(it.data?.amount)
        // This drops the fraction, for example 12.40 gives 12 and 12.60 gives
        // 12.
        val allmoney = CommonUtils.getIntDouble(it.data?.amount).toInt()

        //全部提现
        tv_btn_all_withdraw.setOnClickListener {
            et_enablemony.setText(allmoney.toString())
        }

        //提现
        tv_btn_withdrawal.setOnClickListener {
            //获取输入的提现金额
            val moneyStr = et_enablemony.text.toString()
            if (moneyStr.isEmpty()) {
                ToastUtil.showShort("请输入提现金额")
                return@setOnClickListener
            }
            // Input that does not parse becomes 0.0, so it fails the next check; for example "abc"
            // and "0.5" both get the invalid-amount toast.
            money2 = et_enablemony.text.toString().toDoubleOrNull() ?: 0.0
            //提现金额不能小于1元
            if (money2 < 1) {
                ToastUtil.showShort("请输入正确的金额")
                return@setOnClickListener
            }
            //提现金额不能大于可提现金额
            if (money2 > money) {
                ToastUtil.showShort("输入金额不能大于可提现金额")
                return@setOnClickListener
            }

            // This sends the id of the card shown: the one picked in the card list, else the
            // first card of the list.
            mPresenter.getWithdrawDeposit(bankId, money2)
        }
    }

    /**
     * 提现申请成功时调用
     */
    override fun getWithdrawDeposit(it: WithdrawDepositVo) {
        // The screen closes only after the presenter reports success, so a failed request leaves
        // the input in place.
        ToastUtil.showShort("提现申请成功")
        finish()
    }

    /**
     * Only the first card is used; an empty or null list hides all four views and leaves bankId
     * unchanged.
     */
    override fun getBankCardList(it: BankCardVo) {
        //获取银行卡列表，设置到页面
        bankId = it.data?.getOrNull(0)?.id ?: bankId
        // Unlike onActivityResult, this branch never sets the views back to VISIBLE, so it relies
        // on them being visible initially.
        if (it.data?.getOrNull(0)?.idCardName == null) {
            tv_card_holdname.visibility = View.GONE
        } else {
            tv_card_holdname.text = it.data!![0].idCardName ?: ""
        }

        if (it.data?.getOrNull(0)?.phone == null) {
            tv_card_phone.visibility = View.GONE
        } else {
            // The phone is formatted with a string resource here, while onActivityResult uses a
            // literal label.
            tv_card_phone.text = getString(R.string.phone_num).format(it.data!![0].phone)
        }

        if (it.data?.getOrNull(0)?.bankBranchName == null) {
            tv_card_name.visibility = View.GONE
        } else {
            tv_card_name.text = "${it.data!![0].bankBranchName} "
        }

        if (it.data?.getOrNull(0)?.bankCardNo == null) {
            tv_card_num.visibility = View.GONE
        } else {
            tv_card_num.text = it.data!![0].bankCardNo
        }
    }

    /**
     * Builds the Dagger component from the app component, injects mPresenter, and attaches this
     * view so presenter callbacks reach it.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        // Matching is by view identity against the synthetic layout views.
        when (v) {
            tv_withdrawal_record -> //提现记录
                WithdrawRecordActivity.intentAction(this, v)
            rl_manager_card -> { //管理提现账户
                // Request code 101 is matched in onActivityResult to read the chosen card back.
                startActivityForResult(Intent(this, WithdrawDepositActivity::class.java), 101)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancel, keep the card shown and bankId as they
        // were.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    101 -> {
                        this.bankData = data!!.extras!!.getParcelable<BankCardData>("bankData") as BankCardData
                        // A picked card without an id resets bankId to 0 rather than keeping the
                        // earlier card.
                        bankId = bankData.id ?: 0

                        if (bankData.idCardName == null) {
                            tv_card_holdname.visibility = View.GONE
                        } else {
                            // Each view is made VISIBLE again because an earlier card with a null
                            // field may have hidden it.
                            tv_card_holdname.visibility = View.VISIBLE
                            tv_card_holdname.text = bankData.idCardName ?: ""
                        }

                        if (bankData.phone == null) {
                            tv_card_phone.visibility = View.GONE
                        } else {
                            tv_card_phone.visibility = View.VISIBLE
                            tv_card_phone.text = "预留手机号：${bankData.phone}"
                        }

                        if (bankData.bankBranchName == null) {
                            tv_card_name.visibility = View.GONE
                        } else {
                            tv_card_name.visibility = View.VISIBLE
                            tv_card_name.text = "${bankData.bankBranchName} "
                        }

                        if (bankData.bankCardNo == null) {
                            tv_card_num.visibility = View.GONE
                        } else {
                            tv_card_num.visibility = View.VISIBLE
                            tv_card_num.text = bankData.bankCardNo ?: ""
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun intentAction(activity: Activity, v: View?) {
            // The bundle is always empty, so the new screen finds no bankId extra.
            val bundle = Bundle()
            // With a view, starting the screen is delegated to CommonUtil.startActivity; without
            // one, a plain Intent is used.
            if (v != null) {
                CommonUtil.startActivity(
                        activity,
                        v,
                        WithdrawDepositInfoActivity::class.java,
                        bundle
                )
            } else {
                val intent = Intent(activity, WithdrawDepositInfoActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

}
