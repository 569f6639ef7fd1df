/*
 * Dagger component for screens: each inject overload fills the @Inject members of one activity or
 * fragment type, using the bindings AppComponent exposes (here HttpApi) plus classes Dagger can
 * construct itself. A ViewComponent can only be built from an existing AppComponent instance, so
 * AppComponent must be created first. Objects scoped @PerView are shared within one ViewComponent
 * instance and live as long as it does. CoreComponent bindings are not reachable here, because
 * AppComponent does not re-expose them through provision methods.
 */
package cn.garberio.haobei.di.component

import cn.garberio.appcore.dagger.runtime.PerView
import cn.garberio.haobei.ui.activity.AboutUsActivity
import cn.garberio.haobei.ui.activity.AccountAndSecurityActivity
import cn.garberio.haobei.ui.activity.AddBankCardActivity
import cn.garberio.haobei.ui.activity.AddCreditCardActivity
import cn.garberio.haobei.ui.activity.AddOrModifyAddressActivity
import cn.garberio.haobei.ui.activity.ApplyFoRefundActivity
import cn.garberio.haobei.ui.activity.AreaCodeActivity
import cn.garberio.haobei.ui.activity.BannerListActivity
import cn.garberio.haobei.ui.activity.BindSuccessActivity
import cn.garberio.haobei.ui.activity.CancelRefundActivity
import cn.garberio.haobei.ui.activity.CardVoucherDetailsActivity
import cn.garberio.haobei.ui.activity.CertificationActivity
import cn.garberio.haobei.ui.activity.ChangeBindActivity
import cn.garberio.haobei.ui.activity.CitiesActivity
import cn.garberio.haobei.ui.activity.ConfirmPaymentActivity
import cn.garberio.haobei.ui.activity.DistributionActivity
import cn.garberio.haobei.ui.activity.DistributionDetailActivity
import cn.garberio.haobei.ui.activity.EvaluateActivity
import cn.garberio.haobei.ui.activity.EvaluationAllActivity
import cn.garberio.haobei.ui.activity.FansDetailActivity
import cn.garberio.haobei.ui.activity.ForgetPayPassActivity
import cn.garberio.haobei.ui.activity.ForgetPayPwdActivity
import cn.garberio.haobei.ui.activity.GuideActivity
import cn.garberio.haobei.ui.activity.HaoBeiActivity
import cn.garberio.haobei.ui.activity.HaoBeiAllDataActivity
import cn.garberio.haobei.ui.activity.HelpFeedbackActivity
import cn.garberio.haobei.ui.activity.InformationPerfectActivity
import cn.garberio.haobei.ui.activity.InitiatorInfoActivity
import cn.garberio.haobei.ui.activity.LauncherActivity
import cn.garberio.haobei.ui.activity.LoginActivity
import cn.garberio.haobei.ui.activity.LoginQuickActivity
import cn.garberio.haobei.ui.activity.LookVoucherActivity
import cn.garberio.haobei.ui.activity.LuckyDrawDetailsActivity
import cn.garberio.haobei.ui.activity.MainActivity
import cn.garberio.haobei.ui.activity.MessageActivity
import cn.garberio.haobei.ui.activity.MineActivitiesActivity
import cn.garberio.haobei.ui.activity.MineAddressActivity
import cn.garberio.haobei.ui.activity.MineCardVoucherActivity
import cn.garberio.haobei.ui.activity.MineCollectionActivity
import cn.garberio.haobei.ui.activity.MineCreditCardActivity
import cn.garberio.haobei.ui.activity.MineDrawCodeActivity
import cn.garberio.haobei.ui.activity.MineInformationActivity
import cn.garberio.haobei.ui.activity.MineJoinProjectActivity
import cn.garberio.haobei.ui.activity.MineShareCodeActivity
import cn.garberio.haobei.ui.activity.MineTopUpActivity
import cn.garberio.haobei.ui.activity.MineWalletActivity
import cn.garberio.haobei.ui.activity.MineWithdrawalActivity
import cn.garberio.haobei.ui.activity.ModifyOrSettingPassActivity
import cn.garberio.haobei.ui.activity.MyOrderActivity
import cn.garberio.haobei.ui.activity.MyPaymentActivity
import cn.garberio.haobei.ui.activity.NameAuthenticationActivity
import cn.garberio.haobei.ui.activity.OrderDetailActivity
import cn.garberio.haobei.ui.activity.ParticiLuckyDrawActivity
import cn.garberio.haobei.ui.activity.PayForActivity
import cn.garberio.haobei.ui.activity.PayManagementActivity
import cn.garberio.haobei.ui.activity.PayResultActivity
import cn.garberio.haobei.ui.activity.PayWebActivity
import cn.garberio.haobei.ui.activity.ProgramDetailActivity
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity
import cn.garberio.haobei.ui.activity.ProjectReturnListActivity
import cn.garberio.haobei.ui.activity.ProjectReturnsActivity
import cn.garberio.haobei.ui.activity.QrCodeActivity
import cn.garberio.haobei.ui.activity.ReceivingSucceedActivity
import cn.garberio.haobei.ui.activity.RefundAftermarketActivity
import cn.garberio.haobei.ui.activity.RefundProgressActivity
import cn.garberio.haobei.ui.activity.RiskWarningActivity
import cn.garberio.haobei.ui.activity.SearchActivity
import cn.garberio.haobei.ui.activity.SearchProgramActivity
import cn.garberio.haobei.ui.activity.SetGenderActivity
import cn.garberio.haobei.ui.activity.SetPersionInformationActivity
import cn.garberio.haobei.ui.activity.SettingActivity
import cn.garberio.haobei.ui.activity.SettingInformationActivity
import cn.garberio.haobei.ui.activity.SettingNicknameActivity
import cn.garberio.haobei.ui.activity.SettingPayForPassActivity
import cn.garberio.haobei.ui.activity.SplashActivity
import cn.garberio.haobei.ui.activity.StartProjectActivity
import cn.garberio.haobei.ui.activity.SubmitOrderSuccessActivity
import cn.garberio.haobei.ui.activity.SubmitSuccessActivity
import cn.garberio.haobei.ui.activity.UploadCertificateActivity
import cn.garberio.haobei.ui.activity.WebViewActivity
import cn.garberio.haobei.ui.activity.WithdrawDepositActivity
import cn.garberio.haobei.ui.activity.WithdrawDepositInfoActivity
import cn.garberio.haobei.ui.activity.WithdrawRecordActivity
import cn.garberio.haobei.ui.activity.WithdrawResultActivity
import cn.garberio.haobei.ui.fragment.CommentsFragment
import cn.garberio.haobei.ui.fragment.DiscoverFragment
import cn.garberio.haobei.ui.fragment.FineGoodsFragment
import cn.garberio.haobei.ui.fragment.FinishedOrderFragment
import cn.garberio.haobei.ui.fragment.ForgetPayPassFragment
import cn.garberio.haobei.ui.fragment.HomeFragment
import cn.garberio.haobei.ui.fragment.HomeItemFragment
import cn.garberio.haobei.ui.fragment.IsFirstPayPassFragment
import cn.garberio.haobei.ui.fragment.IsSettingPayPassFragment
import cn.garberio.haobei.ui.fragment.LuckyDrawIssueFragment
import cn.garberio.haobei.ui.fragment.LuckyDrawOngoingFragment
import cn.garberio.haobei.ui.fragment.MineCardBagFragment
import cn.garberio.haobei.ui.fragment.MineFragment
import cn.garberio.haobei.ui.fragment.MineVoucherFragment
import cn.garberio.haobei.ui.fragment.ModifyPayPassFragment
import cn.garberio.haobei.ui.fragment.MyLotteryYardsFragment
import cn.garberio.haobei.ui.fragment.NoticeFragment
import cn.garberio.haobei.ui.fragment.ShortVideoFragment
import cn.garberio.haobei.ui.fragment.UnDeliverOrderFragment
import cn.garberio.haobei.ui.fragment.UnPaidOrderFragment
import cn.garberio.haobei.ui.fragment.UnReceiveOrderFragment
import cn.garberio.haobei.ui.fragment.VideoFragment

import dagger.Component

@PerView
@Component(dependencies = [AppComponent::class])
interface ViewComponent {
    fun inject(activity: LauncherActivity)
    fun inject(activity: AreaCodeActivity)
    fun inject (activity: CitiesActivity)
    fun inject(activity: BannerListActivity)
    fun inject(activity: MessageActivity)
    /**
     * Fragments go through the same component as activities; a fragment that injects itself needs
     * its own overload here, because the overload for its host activity never reaches the
     * fragment's fields.
     */
    fun inject(fragment: NoticeFragment)
    fun inject (activity:GuideActivity)
    fun inject(activity: SplashActivity)
    fun inject(fragment: HomeFragment)
    fun inject (activity: LoginActivity)
    fun inject (activity: LoginQuickActivity)
    fun inject(fragment: MineFragment)
    fun inject (activity: MineInformationActivity)
    fun inject (activity: MineWalletActivity)
    fun inject (activity: MainActivity)
    /**
     * Only the parameter type matters to Dagger and to overload resolution, not the parameter
     * name, so this overload injects MineVoucherFragment members like the fragment overloads
     * around it.
     */
    fun inject (activity: MineVoucherFragment)
    fun inject(activity: MineAddressActivity)
    fun inject(activity: AddOrModifyAddressActivity)
    fun inject(activity: HaoBeiActivity)
    fun inject(activity: MineCollectionActivity)
    fun inject(activity: MineCardVoucherActivity)
    fun inject(fragment: MineCardBagFragment)
    fun inject(activity: CardVoucherDetailsActivity)
    fun inject(activity: LookVoucherActivity)
    fun inject(activity: WebViewActivity) //图文详情页
    fun inject(fragment: CommentsFragment)//评论
    fun inject(activity: SubmitOrderSuccessActivity)//提交订单成功
    fun inject(activity: MineWithdrawalActivity)
    /**
     * Each of these four fragments has its own overload; Kotlin rejects two inject overloads with
     * the same parameter type as conflicting, so a type can appear only once in this interface.
     */
    fun inject(fragment: ForgetPayPassFragment)//忘记密碼
    fun inject(fragment: IsSettingPayPassFragment)//已經設置支付密碼
    fun inject(fragment: IsFirstPayPassFragment)//首次設置支付密碼
    fun inject(fragment: ModifyPayPassFragment)//修改支付密碼
    fun inject(activity: DistributionActivity)
    fun inject(activity: HaoBeiAllDataActivity)
    fun inject(activity: EvaluationAllActivity)//評论详情
    fun inject(fragment: FineGoodsFragment)//精品推荐
    fun inject(activity: DistributionDetailActivity)//分销申请列表详情
    fun inject(activity: FansDetailActivity)
    fun inject(activity: CertificationActivity)//实名认证
    fun inject(activity: NameAuthenticationActivity)//实名认证
    fun inject(activity: MineCreditCardActivity)//信用卡
    fun inject(activity: AddCreditCardActivity)
    fun inject(activity: ModifyOrSettingPassActivity)
    fun inject(activity: ForgetPayPwdActivity)
    fun inject(activity: AddBankCardActivity)
    fun inject(activity: ForgetPayPassActivity)//忘记支付密码
    fun inject(activity: SettingActivity)//设置
    fun inject(activity: AboutUsActivity)//关于我们
    fun inject(activity: ChangeBindActivity)
    fun inject(activity: BindSuccessActivity)
    fun inject(activity: HelpFeedbackActivity)
    fun inject(fragment: DiscoverFragment)
    fun inject(activity: ParticiLuckyDrawActivity)
    fun inject(activity: MineDrawCodeActivity)
    fun inject(fragment: MyLotteryYardsFragment)
    fun inject(fragment: LuckyDrawIssueFragment)
    fun inject(fragment: LuckyDrawOngoingFragment)
    fun inject(activity: LuckyDrawDetailsActivity)
    fun inject(activity: MineTopUpActivity)//充值
    fun inject(activity: MyOrderActivity)//我的订单
    /**
     * Each order fragment type is listed separately, since Dagger generates a members-injection
     * method per declared type and does not dispatch on the runtime class.
     */
    fun inject(fragment: UnDeliverOrderFragment)
    fun inject(fragment: UnPaidOrderFragment)
    fun inject(fragment: UnReceiveOrderFragment)
    fun inject(fragment: FinishedOrderFragment)
    fun inject(activity: OrderDetailActivity)//订单详情
    fun inject(activity: WithdrawDepositActivity)//提现申请
    fun inject(activity: WithdrawDepositInfoActivity)//提现申请
    fun inject(activity: WithdrawResultActivity)
    fun inject(activity: PayManagementActivity)
    fun inject(activity: SetGenderActivity)
    fun inject(activity: InformationPerfectActivity)
    fun inject(activity: SettingInformationActivity)//设置信息
    fun inject(fragment: ShortVideoFragment)
    fun inject(fragment: VideoFragment)
    fun inject(activity: SettingNicknameActivity)//设置昵称
    fun inject(activity: AccountAndSecurityActivity)
    fun inject(activity: RiskWarningActivity)
    fun inject(activity: SetPersionInformationActivity)//设置个人信息
    fun inject(activity: SearchProgramActivity)
    fun inject(activity: WithdrawRecordActivity)
    fun inject(activity: MineActivitiesActivity)//我的活动
    fun inject(activity: ProjectDetailsActivity)//项目详情
    fun inject(activity: StartProjectActivity)//发起项目
    fun inject(activity: SearchActivity)//搜索
    fun inject(activity: ConfirmPaymentActivity)//确认支付
    fun inject(activity: PayForActivity)//确认支付
    fun inject(activity: SubmitSuccessActivity)//提交保证金成功
    fun inject(activity: ProjectReturnListActivity)//项目回报列表
    fun inject(activity: ProgramDetailActivity)
    fun inject(activity: InitiatorInfoActivity)
    fun inject(activity: RefundProgressActivity)//退款进度
    fun inject(activity: EvaluateActivity)
    fun inject(activity: CancelRefundActivity)
    fun inject(activity: RefundAftermarketActivity)
    fun inject(activity: ReceivingSucceedActivity)
    fun inject(activity: ApplyFoRefundActivity)//申请退款
    fun inject(activity: MyPaymentActivity)//我的赞助
    fun inject(activity: ProjectReturnsActivity)
    fun inject(activity: MineShareCodeActivity)
    fun inject(activity: QrCodeActivity)//扫一扫
    fun inject(activity: PayResultActivity)//支付结果
    fun inject(activity: PayWebActivity)//支付页面
    fun inject(activity: UploadCertificateActivity)//上传凭证
    fun inject(activity: MineJoinProjectActivity)
    fun inject(activity: SettingPayForPassActivity)
    fun inject(fragment: HomeItemFragment)
}
