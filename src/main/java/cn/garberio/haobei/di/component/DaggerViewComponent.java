/*
 * Hands a freshly built presenter to each app screen through Dagger member injection. A caller
 * gets a Builder from builder(), supplies an AppComponent and calls build; the resulting component
 * keeps only that AppComponent. Each public inject overload forwards to a private inject helper,
 * which asks a private factory for a new presenter and passes it to the screen's MembersInjector
 * to store in mPresenter. Every factory builds its presenter from appComponent.httpApi(),
 * null-checked at the moment of injection, so nothing is cached and no two screens receive the
 * same presenter object. Some screens receive a presenter class named for another screen, and a
 * few overloads inject nothing.
 */
package cn.garberio.haobei.di.component;

import cn.garberio.haobei.ui.activity.AboutUsActivity;
import cn.garberio.haobei.ui.activity.AboutUsActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.AccountAndSecurityActivity;
import cn.garberio.haobei.ui.activity.AccountAndSecurityActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.AddBankCardActivity;
import cn.garberio.haobei.ui.activity.AddBankCardActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.AddCreditCardActivity;
import cn.garberio.haobei.ui.activity.AddCreditCardActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.AddOrModifyAddressActivity;
import cn.garberio.haobei.ui.activity.AddOrModifyAddressActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.ApplyFoRefundActivity;
import cn.garberio.haobei.ui.activity.ApplyFoRefundActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.AreaCodeActivity;
import cn.garberio.haobei.ui.activity.BannerListActivity;
import cn.garberio.haobei.ui.activity.BannerListActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.BindSuccessActivity;
import cn.garberio.haobei.ui.activity.BindSuccessActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.CancelRefundActivity;
import cn.garberio.haobei.ui.activity.CancelRefundActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.CardVoucherDetailsActivity;
import cn.garberio.haobei.ui.activity.CardVoucherDetailsActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.CertificationActivity;
import cn.garberio.haobei.ui.activity.CertificationActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.ChangeBindActivity;
import cn.garberio.haobei.ui.activity.ChangeBindActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.CitiesActivity;
import cn.garberio.haobei.ui.activity.CitiesActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.ConfirmPaymentActivity;
import cn.garberio.haobei.ui.activity.ConfirmPaymentActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.DistributionActivity;
import cn.garberio.haobei.ui.activity.DistributionActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.DistributionDetailActivity;
import cn.garberio.haobei.ui.activity.DistributionDetailActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.EvaluateActivity;
import cn.garberio.haobei.ui.activity.EvaluateActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.EvaluationAllActivity;
import cn.garberio.haobei.ui.activity.EvaluationAllActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.FansDetailActivity;
import cn.garberio.haobei.ui.activity.FansDetailActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.ForgetPayPassActivity;
import cn.garberio.haobei.ui.activity.ForgetPayPassActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.ForgetPayPwdActivity;
import cn.garberio.haobei.ui.activity.ForgetPayPwdActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.GuideActivity;
import cn.garberio.haobei.ui.activity.HaoBeiActivity;
import cn.garberio.haobei.ui.activity.HaoBeiActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.HaoBeiAllDataActivity;
import cn.garberio.haobei.ui.activity.HaoBeiAllDataActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.HelpFeedbackActivity;
import cn.garberio.haobei.ui.activity.HelpFeedbackActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.InformationPerfectActivity;
import cn.garberio.haobei.ui.activity.InformationPerfectActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.InitiatorInfoActivity;
import cn.garberio.haobei.ui.activity.InitiatorInfoActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.LauncherActivity;
import cn.garberio.haobei.ui.activity.LoginActivity;
import cn.garberio.haobei.ui.activity.LoginActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.LoginQuickActivity;
import cn.garberio.haobei.ui.activity.LoginQuickActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.LookVoucherActivity;
import cn.garberio.haobei.ui.activity.LookVoucherActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.LuckyDrawDetailsActivity;
import cn.garberio.haobei.ui.activity.LuckyDrawDetailsActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MainActivity;
import cn.garberio.haobei.ui.activity.MainActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MessageActivity;
import cn.garberio.haobei.ui.activity.MessageActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MineActivitiesActivity;
import cn.garberio.haobei.ui.activity.MineActivitiesActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MineAddressActivity;
import cn.garberio.haobei.ui.activity.MineAddressActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MineCardVoucherActivity;
import cn.garberio.haobei.ui.activity.MineCardVoucherActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MineCollectionActivity;
import cn.garberio.haobei.ui.activity.MineCollectionActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MineCreditCardActivity;
import cn.garberio.haobei.ui.activity.MineCreditCardActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MineDrawCodeActivity;
import cn.garberio.haobei.ui.activity.MineDrawCodeActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MineInformationActivity;
import cn.garberio.haobei.ui.activity.MineInformationActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MineJoinProjectActivity;
import cn.garberio.haobei.ui.activity.MineJoinProjectActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MineShareCodeActivity;
import cn.garberio.haobei.ui.activity.MineShareCodeActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MineTopUpActivity;
import cn.garberio.haobei.ui.activity.MineTopUpActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MineWalletActivity;
import cn.garberio.haobei.ui.activity.MineWalletActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MineWithdrawalActivity;
import cn.garberio.haobei.ui.activity.MineWithdrawalActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.ModifyOrSettingPassActivity;
import cn.garberio.haobei.ui.activity.ModifyOrSettingPassActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.MyOrderActivity;
import cn.garberio.haobei.ui.activity.MyPaymentActivity;
import cn.garberio.haobei.ui.activity.MyPaymentActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.NameAuthenticationActivity;
import cn.garberio.haobei.ui.activity.NameAuthenticationActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.OrderDetailActivity;
import cn.garberio.haobei.ui.activity.OrderDetailActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.ParticiLuckyDrawActivity;
import cn.garberio.haobei.ui.activity.ParticiLuckyDrawActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.PayForActivity;
import cn.garberio.haobei.ui.activity.PayForActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.PayManagementActivity;
import cn.garberio.haobei.ui.activity.PayManagementActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.PayResultActivity;
import cn.garberio.haobei.ui.activity.PayResultActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.PayWebActivity;
import cn.garberio.haobei.ui.activity.ProgramDetailActivity;
import cn.garberio.haobei.ui.activity.ProgramDetailActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity;
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.ProjectReturnListActivity;
import cn.garberio.haobei.ui.activity.ProjectReturnListActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.ProjectReturnsActivity;
import cn.garberio.haobei.ui.activity.ProjectReturnsActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.QrCodeActivity;
import cn.garberio.haobei.ui.activity.QrCodeActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.ReceivingSucceedActivity;
import cn.garberio.haobei.ui.activity.ReceivingSucceedActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.RefundAftermarketActivity;
import cn.garberio.haobei.ui.activity.RefundAftermarketActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.RefundProgressActivity;
import cn.garberio.haobei.ui.activity.RefundProgressActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.RiskWarningActivity;
import cn.garberio.haobei.ui.activity.SearchActivity;
import cn.garberio.haobei.ui.activity.SearchActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.SearchProgramActivity;
import cn.garberio.haobei.ui.activity.SearchProgramActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.SetGenderActivity;
import cn.garberio.haobei.ui.activity.SetGenderActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.SetPersionInformationActivity;
import cn.garberio.haobei.ui.activity.SetPersionInformationActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.SettingActivity;
import cn.garberio.haobei.ui.activity.SettingActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.SettingInformationActivity;
import cn.garberio.haobei.ui.activity.SettingInformationActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.SettingNicknameActivity;
import cn.garberio.haobei.ui.activity.SettingNicknameActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.SettingPayForPassActivity;
import cn.garberio.haobei.ui.activity.SettingPayForPassActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.SplashActivity;
import cn.garberio.haobei.ui.activity.SplashActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.StartProjectActivity;
import cn.garberio.haobei.ui.activity.StartProjectActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.SubmitOrderSuccessActivity;
import cn.garberio.haobei.ui.activity.SubmitOrderSuccessActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.SubmitSuccessActivity;
import cn.garberio.haobei.ui.activity.SubmitSuccessActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.UploadCertificateActivity;
import cn.garberio.haobei.ui.activity.UploadCertificateActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.WebViewActivity;
import cn.garberio.haobei.ui.activity.WithdrawDepositActivity;
import cn.garberio.haobei.ui.activity.WithdrawDepositActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.WithdrawDepositInfoActivity;
import cn.garberio.haobei.ui.activity.WithdrawDepositInfoActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.WithdrawRecordActivity;
import cn.garberio.haobei.ui.activity.WithdrawRecordActivity_MembersInjector;
import cn.garberio.haobei.ui.activity.WithdrawResultActivity;
import cn.garberio.haobei.ui.activity.WithdrawResultActivity_MembersInjector;
import cn.garberio.haobei.ui.fragment.CommentsFragment;
import cn.garberio.haobei.ui.fragment.CommentsFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.DiscoverFragment;
import cn.garberio.haobei.ui.fragment.DiscoverFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.FineGoodsFragment;
import cn.garberio.haobei.ui.fragment.FineGoodsFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.FinishedOrderFragment;
import cn.garberio.haobei.ui.fragment.FinishedOrderFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.ForgetPayPassFragment;
import cn.garberio.haobei.ui.fragment.ForgetPayPassFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.HomeFragment;
import cn.garberio.haobei.ui.fragment.HomeFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.HomeItemFragment;
import cn.garberio.haobei.ui.fragment.HomeItemFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.IsFirstPayPassFragment;
import cn.garberio.haobei.ui.fragment.IsFirstPayPassFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.IsSettingPayPassFragment;
import cn.garberio.haobei.ui.fragment.IsSettingPayPassFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.LuckyDrawIssueFragment;
import cn.garberio.haobei.ui.fragment.LuckyDrawIssueFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.LuckyDrawOngoingFragment;
import cn.garberio.haobei.ui.fragment.LuckyDrawOngoingFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.MineCardBagFragment;
import cn.garberio.haobei.ui.fragment.MineCardBagFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.MineFragment;
import cn.garberio.haobei.ui.fragment.MineFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.MineVoucherFragment;
import cn.garberio.haobei.ui.fragment.MineVoucherFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.ModifyPayPassFragment;
import cn.garberio.haobei.ui.fragment.ModifyPayPassFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.MyLotteryYardsFragment;
import cn.garberio.haobei.ui.fragment.MyLotteryYardsFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.NoticeFragment;
import cn.garberio.haobei.ui.fragment.NoticeFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.ShortVideoFragment;
import cn.garberio.haobei.ui.fragment.ShortVideoFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.UnDeliverOrderFragment;
import cn.garberio.haobei.ui.fragment.UnDeliverOrderFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.UnPaidOrderFragment;
import cn.garberio.haobei.ui.fragment.UnPaidOrderFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.UnReceiveOrderFragment;
import cn.garberio.haobei.ui.fragment.UnReceiveOrderFragment_MembersInjector;
import cn.garberio.haobei.ui.fragment.VideoFragment;
import cn.garberio.haobei.ui.presenter.AboutUsPresenter;
import cn.garberio.haobei.ui.presenter.AccountAndSecurityPresenter;
import cn.garberio.haobei.ui.presenter.AddBankCardPresenter;
import cn.garberio.haobei.ui.presenter.AddOrModifyAddressPresenter;
import cn.garberio.haobei.ui.presenter.ApplyFoRefundPresenter;
import cn.garberio.haobei.ui.presenter.BannerListPresenter;
import cn.garberio.haobei.ui.presenter.BindSuccessPresenter;
import cn.garberio.haobei.ui.presenter.CancelRefundPresenter;
import cn.garberio.haobei.ui.presenter.CardVoucherDetailsPresenter;
import cn.garberio.haobei.ui.presenter.CertificationPresenter;
import cn.garberio.haobei.ui.presenter.ChangeBindPresenter;
import cn.garberio.haobei.ui.presenter.CitiesPresenter;
import cn.garberio.haobei.ui.presenter.CommentsPresenter;
import cn.garberio.haobei.ui.presenter.ConfirmPaymentPresenter;
import cn.garberio.haobei.ui.presenter.DistributionDetailPresenter;
import cn.garberio.haobei.ui.presenter.DistributionPresenter;
import cn.garberio.haobei.ui.presenter.EvaluatePresenter;
import cn.garberio.haobei.ui.presenter.EvaluationAllPresenter;
import cn.garberio.haobei.ui.presenter.FansDetailPresenter;
import cn.garberio.haobei.ui.presenter.FineGoodsPresenter;
import cn.garberio.haobei.ui.presenter.FinishedOrderPresenter;
import cn.garberio.haobei.ui.presenter.ForgetPayPassPresenter;
import cn.garberio.haobei.ui.presenter.ForgetPayPwdPresenter;
import cn.garberio.haobei.ui.presenter.HaoBeiPresenter;
import cn.garberio.haobei.ui.presenter.HelpFeedbakPresenter;
import cn.garberio.haobei.ui.presenter.HomeItemPresenter;
import cn.garberio.haobei.ui.presenter.HomePresenter;
import cn.garberio.haobei.ui.presenter.InformationPerfectPresenter;
import cn.garberio.haobei.ui.presenter.InitiatorInfoPresenter;
import cn.garberio.haobei.ui.presenter.IsFirstPayPassPresenter;
import cn.garberio.haobei.ui.presenter.IsSettingPayPassPresenter;
import cn.garberio.haobei.ui.presenter.LoginPresenter;
import cn.garberio.haobei.ui.presenter.LookVoucherPresenter;
import cn.garberio.haobei.ui.presenter.LuckyDrawDetailsPresenter;
import cn.garberio.haobei.ui.presenter.LuckyDrawOngoingPresenter;
import cn.garberio.haobei.ui.presenter.MainPresenter;
import cn.garberio.haobei.ui.presenter.MessagePresenter;
import cn.garberio.haobei.ui.presenter.MineActivitiesPresenter;
import cn.garberio.haobei.ui.presenter.MineAddressPresenter;
import cn.garberio.haobei.ui.presenter.MineCardBagPresenter;
import cn.garberio.haobei.ui.presenter.MineCardVoucherPresenter;
import cn.garberio.haobei.ui.presenter.MineCollectionPresenter;
import cn.garberio.haobei.ui.presenter.MineCreditCardPresenter;
import cn.garberio.haobei.ui.presenter.MineDrawCodePresenter;
import cn.garberio.haobei.ui.presenter.MineJoinProjectPresenter;
import cn.garberio.haobei.ui.presenter.MinePresenter;
import cn.garberio.haobei.ui.presenter.MineVoucherFragmentPresenter;
import cn.garberio.haobei.ui.presenter.MineWalletPresenter;
import cn.garberio.haobei.ui.presenter.ModifyPayPassPresenter;
import cn.garberio.haobei.ui.presenter.MyLotteryYardsPresenter;
import cn.garberio.haobei.ui.presenter.MyPaymentPresenter;
import cn.garberio.haobei.ui.presenter.NameAuthenticationPresenter;
import cn.garberio.haobei.ui.presenter.NicknamePresenter;
import cn.garberio.haobei.ui.presenter.NoticePresenter;
import cn.garberio.haobei.ui.presenter.OrderDetailPresenter;
import cn.garberio.haobei.ui.presenter.ParticiLuckyDrawPresenter;
import cn.garberio.haobei.ui.presenter.PayForPresenter;
import cn.garberio.haobei.ui.presenter.PayManagementPresenter;
import cn.garberio.haobei.ui.presenter.PayResultPresenter;
import cn.garberio.haobei.ui.presenter.PersonalInformationPresenter;
import cn.garberio.haobei.ui.presenter.ProgramDetailPresenter;
import cn.garberio.haobei.ui.presenter.ProjectDetailsPresenter;
import cn.garberio.haobei.ui.presenter.ProjectReturnsListPresenter;
import cn.garberio.haobei.ui.presenter.ProjectReturnsPresenter;
import cn.garberio.haobei.ui.presenter.QrCodePresenter;
import cn.garberio.haobei.ui.presenter.ReceivingSucceedPresenter;
import cn.garberio.haobei.ui.presenter.RefundAftermarketPresenter;
import cn.garberio.haobei.ui.presenter.RefundProgressPresenter;
import cn.garberio.haobei.ui.presenter.SearchPresenter;
import cn.garberio.haobei.ui.presenter.SearchProgramPresenter;
import cn.garberio.haobei.ui.presenter.SetPayPassPresenter;
import cn.garberio.haobei.ui.presenter.SettingGenderPresenter;
import cn.garberio.haobei.ui.presenter.SettingPassValidationPresenter;
import cn.garberio.haobei.ui.presenter.SettingPresenter;
import cn.garberio.haobei.ui.presenter.ShortVideoPresenter;
import cn.garberio.haobei.ui.presenter.SplashPresenter;
import cn.garberio.haobei.ui.presenter.StartProjectPresenter;
import cn.garberio.haobei.ui.presenter.SubmitOrderSuccessPresenter;
import cn.garberio.haobei.ui.presenter.SubmitSuccessfullyPresenter;
import cn.garberio.haobei.ui.presenter.UnDeliverOrderPresenter;
import cn.garberio.haobei.ui.presenter.UnPaidOrderPresenter;
import cn.garberio.haobei.ui.presenter.UnReceiveOrderPresenter;
import cn.garberio.haobei.ui.presenter.UploadCertificatePresenter;
import cn.garberio.haobei.ui.presenter.WithdrawDepositInfoPresenter;
import cn.garberio.haobei.ui.presenter.WithdrawDepositPresenter;
import cn.garberio.haobei.ui.presenter.WithdrawRecordPresenter;
import cn.garberio.haobei.ui.presenter.WithdrawResultPresenter;

import dagger.internal.Preconditions;

public final class DaggerViewComponent implements ViewComponent {
  /**
   * Set once from the Builder during construction and read by every presenter factory below. It is
   * the only state the component holds, and Builder.build has already rejected a null value before
   * any factory can run.
   */
  private AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build, which has already checked for a missing
   * AppComponent. The constructor only copies that reference through initialize; no presenter is
   * created and httpApi() is not called here.
   */
  private DaggerViewComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers, for example builder().appComponent(app).build().inject(activity). It
   * returns a new, empty Builder on each call, so two such chains give two independent components
   * that share only the AppComponent passed to both.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called only by injectSplashActivity. Each call asks appComponent for the HTTP API again and
   * wraps it in a new SplashPresenter; whether that API object is the same across calls depends on
   * AppComponent. If httpApi() returns null, checkNotNull throws NullPointerException carrying the
   * quoted message, so the failure shows up when inject is called, not when the component is
   * built.
   */
  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMainActivity. Because a new MainPresenter is built per call, injecting a
   * recreated MainActivity gives it a different presenter object from the one the earlier instance
   * held.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies MineInformationActivity even though the class is called PersonalInformationPresenter;
   * when tracing that screen's presenter, follow this factory rather than searching by the
   * activity's name.
   */
  private PersonalInformationPresenter getPersonalInformationPresenter() {
    return new PersonalInformationPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by two helpers, injectSettingNicknameActivity and injectSetPersionInformationActivity.
   * Each screen gets its own NicknamePresenter instance, but any change to the NicknamePresenter
   * constructor or behaviour reaches both screens.
   */
  private NicknamePresenter getNicknamePresenter() {
    return new NicknamePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectInformationPerfectActivity. Like every factory here, it passes the
   * presenter nothing but the null-checked HTTP API.
   */
  private InformationPerfectPresenter getInformationPerfectPresenter() {
    return new InformationPerfectPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectSubmitSuccessActivity. The class name SubmitSuccessfullyPresenter does not match
   * the activity name SubmitSuccessActivity, which matters when renaming or searching for either
   * side.
   */
  private SubmitSuccessfullyPresenter getSubmitSuccessfullyPresenter() {
    return new SubmitSuccessfullyPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectCertificationActivity, building one CertificationPresenter per injection.
   */
  private CertificationPresenter getCertificationPresenter() {
    return new CertificationPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectSettingActivity. SettingActivity never shares a presenter class with
   * SettingInformationActivity, which gets a SettingGenderPresenter instead.
   */
  private SettingPresenter getSettingPresenter() {
    return new SettingPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectAccountAndSecurityActivity. The null check on httpApi() runs on every call to
   * this factory, not once when the component is built.
   */
  private AccountAndSecurityPresenter getAccountAndSecurityPresenter() {
    return new AccountAndSecurityPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectBindSuccessActivity; ChangeBindActivity has a separate factory and
   * presenter class.
   */
  private BindSuccessPresenter getBindSuccessPresenter() {
    return new BindSuccessPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectOrderDetailActivity. The order-list fragments do not use it; they each get their
   * own presenter class from the UnPaidOrder, UnReceiveOrder, FinishedOrder and UnDeliverOrder
   * factories.
   */
  private OrderDetailPresenter getOrderDetailPresenter() {
    return new OrderDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectEvaluateActivity; EvaluationAllActivity is served by the separate
   * EvaluationAllPresenter factory.
   */
  private EvaluatePresenter getEvaluatePresenter() {
    return new EvaluatePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectReceivingSucceedActivity, giving one new presenter per inject call.
   */
  private ReceivingSucceedPresenter getReceivingSucceedPresenter() {
    return new ReceivingSucceedPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectCancelRefundActivity. The refund screens each have their own factory, so the
   * CancelRefund, RefundAftermarket, RefundProgress and ApplyFoRefund presenters are independent
   * objects of different classes.
   */
  private CancelRefundPresenter getCancelRefundPresenter() {
    return new CancelRefundPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectRefundAftermarketActivity.
   */
  private RefundAftermarketPresenter getRefundAftermarketPresenter() {
    return new RefundAftermarketPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectRefundProgressActivity.
   */
  private RefundProgressPresenter getRefundProgressPresenter() {
    return new RefundProgressPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectAboutUsActivity.
   */
  private AboutUsPresenter getAboutUsPresenter() {
    return new AboutUsPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by three helpers: injectMineShareCodeActivity, injectSettingInformationActivity and
   * injectSetGenderActivity. Each of those screens gets a separate SettingGenderPresenter, so
   * state kept in one presenter is not seen by the others, yet a change to the class affects all
   * three screens.
   */
  private SettingGenderPresenter getSettingGenderPresenter() {
    return new SettingGenderPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMineDrawCodeActivity; MineShareCodeActivity does not use it and gets a
   * SettingGenderPresenter instead.
   */
  private MineDrawCodePresenter getMineDrawCodePresenter() {
    return new MineDrawCodePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectApplyFoRefundActivity.
   */
  private ApplyFoRefundPresenter getApplyFoRefundPresenter() {
    return new ApplyFoRefundPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectHelpFeedbackActivity. The presenter class is spelled HelpFeedbakPresenter, so a
   * text search using the activity's spelling will not find it.
   */
  private HelpFeedbakPresenter getHelpFeedbakPresenter() {
    return new HelpFeedbakPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectProgramDetailActivity; ProjectDetailsActivity is served by the distinct
   * ProjectDetailsPresenter.
   */
  private ProgramDetailPresenter getProgramDetailPresenter() {
    return new ProgramDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectSearchProgramActivity; SearchActivity gets a SearchPresenter from its own
   * factory.
   */
  private SearchProgramPresenter getSearchProgramPresenter() {
    return new SearchProgramPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectInitiatorInfoActivity.
   */
  private InitiatorInfoPresenter getInitiatorInfoPresenter() {
    return new InitiatorInfoPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectEvaluationAllActivity.
   */
  private EvaluationAllPresenter getEvaluationAllPresenter() {
    return new EvaluationAllPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectSubmitOrderSuccessActivity. It is a different class from
   * SubmitSuccessfullyPresenter despite the similar names, so a change to one does not reach the
   * other screen.
   */
  private SubmitOrderSuccessPresenter getSubmitOrderSuccessPresenter() {
    return new SubmitOrderSuccessPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectNameAuthenticationActivity.
   */
  private NameAuthenticationPresenter getNameAuthenticationPresenter() {
    return new NameAuthenticationPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectForgetPayPwdActivity only. ForgetPayPassActivity and ForgetPayPassFragment use a
   * different class, ForgetPayPassPresenter, from their own factory.
   */
  private ForgetPayPwdPresenter getForgetPayPwdPresenter() {
    return new ForgetPayPwdPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by both injectHaoBeiAllDataActivity and injectHaoBeiActivity. Each screen gets its own
   * HaoBeiPresenter, so changes to that class affect both screens.
   */
  private HaoBeiPresenter getHaoBeiPresenter() {
    return new HaoBeiPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by both injectLoginActivity and injectLoginQuickActivity, so both login screens run on
   * LoginPresenter with separate instances. Editing LoginPresenter changes both flows at once.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectProjectDetailsActivity.
   */
  private ProjectDetailsPresenter getProjectDetailsPresenter() {
    return new ProjectDetailsPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectSearchActivity.
   */
  private SearchPresenter getSearchPresenter() {
    return new SearchPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMineWalletActivity. The withdrawal and top-up screens do not use it; they
   * receive a MineCreditCardPresenter.
   */
  private MineWalletPresenter getMineWalletPresenter() {
    return new MineWalletPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The most widely used factory here: injectMineCreditCardActivity, injectAddCreditCardActivity,
   * injectMineWithdrawalActivity and injectMineTopUpActivity all call it. Those four screens each
   * hold a separate MineCreditCardPresenter, so any constructor or behaviour change to that class
   * has to suit all four.
   */
  private MineCreditCardPresenter getMineCreditCardPresenter() {
    return new MineCreditCardPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMineCardVoucherActivity. The card-bag and voucher fragments have their own
   * factories further down.
   */
  private MineCardVoucherPresenter getMineCardVoucherPresenter() {
    return new MineCardVoucherPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMineAddressActivity. Adding or editing an address goes through
   * AddOrModifyAddressPresenter instead.
   */
  private MineAddressPresenter getMineAddressPresenter() {
    return new MineAddressPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectAddOrModifyAddressActivity.
   */
  private AddOrModifyAddressPresenter getAddOrModifyAddressPresenter() {
    return new AddOrModifyAddressPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectChangeBindActivity; BindSuccessActivity has its own BindSuccessPresenter.
   */
  private ChangeBindPresenter getChangeBindPresenter() {
    return new ChangeBindPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectProjectReturnsActivity.
   */
  private ProjectReturnsPresenter getProjectReturnsPresenter() {
    return new ProjectReturnsPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectProjectReturnListActivity. The activity name says ReturnList while the presenter
   * says ReturnsList, which matters when searching or renaming.
   */
  private ProjectReturnsListPresenter getProjectReturnsListPresenter() {
    return new ProjectReturnsListPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectConfirmPaymentActivity.
   */
  private ConfirmPaymentPresenter getConfirmPaymentPresenter() {
    return new ConfirmPaymentPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMineCollectionActivity.
   */
  private MineCollectionPresenter getMineCollectionPresenter() {
    return new MineCollectionPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectStartProjectActivity.
   */
  private StartProjectPresenter getStartProjectPresenter() {
    return new StartProjectPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMineJoinProjectActivity.
   */
  private MineJoinProjectPresenter getMineJoinProjectPresenter() {
    return new MineJoinProjectPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectPayResultActivity.
   */
  private PayResultPresenter getPayResultPresenter() {
    return new PayResultPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMessageActivity; NoticeFragment uses NoticePresenter from its own factory.
   */
  private MessagePresenter getMessagePresenter() {
    return new MessagePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectParticiLuckyDrawActivity.
   */
  private ParticiLuckyDrawPresenter getParticiLuckyDrawPresenter() {
    return new ParticiLuckyDrawPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectLuckyDrawDetailsActivity. The lucky-draw fragments use
   * LuckyDrawOngoingPresenter instead.
   */
  private LuckyDrawDetailsPresenter getLuckyDrawDetailsPresenter() {
    return new LuckyDrawDetailsPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectDistributionActivity; the detail screen has DistributionDetailPresenter.
   */
  private DistributionPresenter getDistributionPresenter() {
    return new DistributionPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectWithdrawDepositActivity. The info, result and record screens each get their
   * own presenter class.
   */
  private WithdrawDepositPresenter getWithdrawDepositPresenter() {
    return new WithdrawDepositPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectAddBankCardActivity. AddCreditCardActivity does not use it and gets a
   * MineCreditCardPresenter.
   */
  private AddBankCardPresenter getAddBankCardPresenter() {
    return new AddBankCardPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectCardVoucherDetailsActivity.
   */
  private CardVoucherDetailsPresenter getCardVoucherDetailsPresenter() {
    return new CardVoucherDetailsPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMineActivitiesActivity.
   */
  private MineActivitiesPresenter getMineActivitiesPresenter() {
    return new MineActivitiesPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectFansDetailActivity.
   */
  private FansDetailPresenter getFansDetailPresenter() {
    return new FansDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectWithdrawResultActivity.
   */
  private WithdrawResultPresenter getWithdrawResultPresenter() {
    return new WithdrawResultPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectWithdrawRecordActivity.
   */
  private WithdrawRecordPresenter getWithdrawRecordPresenter() {
    return new WithdrawRecordPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectDistributionDetailActivity.
   */
  private DistributionDetailPresenter getDistributionDetailPresenter() {
    return new DistributionDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectWithdrawDepositInfoActivity.
   */
  private WithdrawDepositInfoPresenter getWithdrawDepositInfoPresenter() {
    return new WithdrawDepositInfoPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectCitiesActivity. AreaCodeActivity gets nothing injected, so it has no
   * counterpart factory.
   */
  private CitiesPresenter getCitiesPresenter() {
    return new CitiesPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectPayForActivity.
   */
  private PayForPresenter getPayForPresenter() {
    return new PayForPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectQrCodeActivity.
   */
  private QrCodePresenter getQrCodePresenter() {
    return new QrCodePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectSettingPayForPassActivity. The class name SetPayPassPresenter does not follow
   * the activity name.
   */
  private SetPayPassPresenter getSetPayPassPresenter() {
    return new SetPayPassPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMyPaymentActivity.
   */
  private MyPaymentPresenter getMyPaymentPresenter() {
    return new MyPaymentPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectModifyOrSettingPassActivity, whose presenter class name does not match the
   * activity's name.
   */
  private SettingPassValidationPresenter getSettingPassValidationPresenter() {
    return new SettingPassValidationPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectBannerListActivity.
   */
  private BannerListPresenter getBannerListPresenter() {
    return new BannerListPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectUploadCertificateActivity.
   */
  private UploadCertificatePresenter getUploadCertificatePresenter() {
    return new UploadCertificatePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectLookVoucherActivity.
   */
  private LookVoucherPresenter getLookVoucherPresenter() {
    return new LookVoucherPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectPayManagementActivity.
   */
  private PayManagementPresenter getPayManagementPresenter() {
    return new PayManagementPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by both an activity helper and a fragment helper: injectForgetPayPassActivity and
   * injectForgetPayPassFragment. Each gets a new ForgetPayPassPresenter, so the fragment and the
   * activity never receive the same presenter object from this component.
   */
  private ForgetPayPassPresenter getForgetPayPassPresenter() {
    return new ForgetPayPassPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectHomeFragment; HomeItemFragment gets a separate HomeItemPresenter.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by injectFineGoodsFragment and injectDiscoverFragment, so both fragments run on
   * FineGoodsPresenter, each with its own instance.
   */
  private FineGoodsPresenter getFineGoodsPresenter() {
    return new FineGoodsPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMineFragment.
   */
  private MinePresenter getMinePresenter() {
    return new MinePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectHomeItemFragment. Each HomeItemFragment that is injected gets its own presenter,
   * so several such fragments never share one.
   */
  private HomeItemPresenter getHomeItemPresenter() {
    return new HomeItemPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectUnPaidOrderFragment.
   */
  private UnPaidOrderPresenter getUnPaidOrderPresenter() {
    return new UnPaidOrderPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectUnReceiveOrderFragment.
   */
  private UnReceiveOrderPresenter getUnReceiveOrderPresenter() {
    return new UnReceiveOrderPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectFinishedOrderFragment.
   */
  private FinishedOrderPresenter getFinishedOrderPresenter() {
    return new FinishedOrderPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectUnDeliverOrderFragment.
   */
  private UnDeliverOrderPresenter getUnDeliverOrderPresenter() {
    return new UnDeliverOrderPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectCommentsFragment.
   */
  private CommentsPresenter getCommentsPresenter() {
    return new CommentsPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectNoticeFragment.
   */
  private NoticePresenter getNoticePresenter() {
    return new NoticePresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by injectLuckyDrawOngoingFragment and injectLuckyDrawIssueFragment. This component has
   * no separate factory for LuckyDrawIssueFragment, so both fragments depend on
   * LuckyDrawOngoingPresenter.
   */
  private LuckyDrawOngoingPresenter getLuckyDrawOngoingPresenter() {
    return new LuckyDrawOngoingPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMyLotteryYardsFragment.
   */
  private MyLotteryYardsPresenter getMyLotteryYardsPresenter() {
    return new MyLotteryYardsPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMineCardBagFragment.
   */
  private MineCardBagPresenter getMineCardBagPresenter() {
    return new MineCardBagPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectMineVoucherFragment. Unlike the other presenter classes here, this class name
   * carries a Fragment suffix.
   */
  private MineVoucherFragmentPresenter getMineVoucherFragmentPresenter() {
    return new MineVoucherFragmentPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectIsSettingPayPassFragment.
   */
  private IsSettingPayPassPresenter getIsSettingPayPassPresenter() {
    return new IsSettingPayPassPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectIsFirstPayPassFragment.
   */
  private IsFirstPayPassPresenter getIsFirstPayPassPresenter() {
    return new IsFirstPayPassPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectModifyPayPassFragment. ModifyOrSettingPassActivity uses
   * SettingPassValidationPresenter, not this one.
   */
  private ModifyPayPassPresenter getModifyPayPassPresenter() {
    return new ModifyPayPassPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by injectShortVideoFragment. VideoFragment receives nothing from this component.
   */
  private ShortVideoPresenter getShortVideoPresenter() {
    return new ShortVideoPresenter(
        Preconditions.checkNotNull(
            appComponent.httpApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies the Builder's AppComponent into this instance. The component stores the reference
   * rather than keeping the Builder, so later setter calls on that Builder do not change this
   * component.
   */
  private void initialize(final Builder builder) {
    // Builder.build has already thrown if this value was missing, so from here on appComponent is
    // non-null for the component's lifetime.
    this.appComponent = builder.appComponent;
  }

  /**
   * Public overloads like this one are the component's injection entry points. Each must be called
   * before the screen reads mPresenter, because this component fills that field only when inject
   * runs, not when the screen object is created. The value the helper returns is discarded.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * No-op: nothing is created or assigned and httpApi() is not called, so this overload cannot
   * fail even when the API would be null.
   */
  @Override
  public void inject(AreaCodeActivity activity) {}

  /**
   * Also a no-op; GuideActivity receives no members from this component.
   */
  @Override
  public void inject(GuideActivity activity) {}

  /**
   * No-op, like the AreaCode and Guide overloads; LauncherActivity gets no presenter.
   */
  @Override
  public void inject(LauncherActivity activity) {}

  /**
   * Forwards to injectMainActivity, which builds a MainPresenter and assigns it.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * This screen ends up with a PersonalInformationPresenter, not a class named after the activity.
   */
  @Override
  public void inject(MineInformationActivity activity) {
    injectMineInformationActivity(activity);
  }

  /**
   * Receives a NicknamePresenter, the same class that SetPersionInformationActivity receives.
   */
  @Override
  public void inject(SettingNicknameActivity activity) {
    injectSettingNicknameActivity(activity);
  }

  @Override
  public void inject(InformationPerfectActivity activity) {
    injectInformationPerfectActivity(activity);
  }

  /**
   * Receives a SubmitSuccessfullyPresenter through injectSubmitSuccessActivity.
   */
  @Override
  public void inject(SubmitSuccessActivity activity) {
    injectSubmitSuccessActivity(activity);
  }

  @Override
  public void inject(CertificationActivity activity) {
    injectCertificationActivity(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  @Override
  public void inject(AccountAndSecurityActivity activity) {
    injectAccountAndSecurityActivity(activity);
  }

  @Override
  public void inject(BindSuccessActivity activity) {
    injectBindSuccessActivity(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  @Override
  public void inject(EvaluateActivity activity) {
    injectEvaluateActivity(activity);
  }

  @Override
  public void inject(ReceivingSucceedActivity activity) {
    injectReceivingSucceedActivity(activity);
  }

  @Override
  public void inject(CancelRefundActivity activity) {
    injectCancelRefundActivity(activity);
  }

  @Override
  public void inject(RefundAftermarketActivity activity) {
    injectRefundAftermarketActivity(activity);
  }

  @Override
  public void inject(RefundProgressActivity activity) {
    injectRefundProgressActivity(activity);
  }

  @Override
  public void inject(AboutUsActivity activity) {
    injectAboutUsActivity(activity);
  }

  /**
   * This screen receives a SettingGenderPresenter, the class also used by
   * SettingInformationActivity and SetGenderActivity.
   */
  @Override
  public void inject(MineShareCodeActivity activity) {
    injectMineShareCodeActivity(activity);
  }

  @Override
  public void inject(MineDrawCodeActivity activity) {
    injectMineDrawCodeActivity(activity);
  }

  @Override
  public void inject(ApplyFoRefundActivity activity) {
    injectApplyFoRefundActivity(activity);
  }

  @Override
  public void inject(HelpFeedbackActivity activity) {
    injectHelpFeedbackActivity(activity);
  }

  @Override
  public void inject(ProgramDetailActivity activity) {
    injectProgramDetailActivity(activity);
  }

  @Override
  public void inject(SearchProgramActivity activity) {
    injectSearchProgramActivity(activity);
  }

  /**
   * No-op; RiskWarningActivity gets nothing from this component.
   */
  @Override
  public void inject(RiskWarningActivity activity) {}

  /**
   * Receives a SettingGenderPresenter, not a presenter named after this activity.
   */
  @Override
  public void inject(SettingInformationActivity activity) {
    injectSettingInformationActivity(activity);
  }

  @Override
  public void inject(InitiatorInfoActivity activity) {
    injectInitiatorInfoActivity(activity);
  }

  @Override
  public void inject(EvaluationAllActivity activity) {
    injectEvaluationAllActivity(activity);
  }

  @Override
  public void inject(SubmitOrderSuccessActivity activity) {
    injectSubmitOrderSuccessActivity(activity);
  }

  @Override
  public void inject(NameAuthenticationActivity activity) {
    injectNameAuthenticationActivity(activity);
  }

  @Override
  public void inject(ForgetPayPwdActivity activity) {
    injectForgetPayPwdActivity(activity);
  }

  /**
   * Gets a HaoBeiPresenter, the same class HaoBeiActivity receives.
   */
  @Override
  public void inject(HaoBeiAllDataActivity activity) {
    injectHaoBeiAllDataActivity(activity);
  }

  /**
   * LoginActivity and LoginQuickActivity both end up with a LoginPresenter.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * Shares the LoginPresenter class with LoginActivity, each with its own instance.
   */
  @Override
  public void inject(LoginQuickActivity activity) {
    injectLoginQuickActivity(activity);
  }

  @Override
  public void inject(ProjectDetailsActivity activity) {
    injectProjectDetailsActivity(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  @Override
  public void inject(MineWalletActivity activity) {
    injectMineWalletActivity(activity);
  }

  @Override
  public void inject(MineCreditCardActivity activity) {
    injectMineCreditCardActivity(activity);
  }

  /**
   * Receives a MineCreditCardPresenter, not a presenter named after adding a card.
   */
  @Override
  public void inject(AddCreditCardActivity activity) {
    injectAddCreditCardActivity(activity);
  }

  /**
   * Gets a HaoBeiPresenter, like HaoBeiAllDataActivity.
   */
  @Override
  public void inject(HaoBeiActivity activity) {
    injectHaoBeiActivity(activity);
  }

  /**
   * No-op; MyOrderActivity gets no presenter, while the order fragments are injected through their
   * own overloads below.
   */
  @Override
  public void inject(MyOrderActivity activity) {}

  /**
   * Receives a MineCreditCardPresenter through injectMineWithdrawalActivity.
   */
  @Override
  public void inject(MineWithdrawalActivity activity) {
    injectMineWithdrawalActivity(activity);
  }

  /**
   * Receives a MineCreditCardPresenter through injectMineTopUpActivity.
   */
  @Override
  public void inject(MineTopUpActivity activity) {
    injectMineTopUpActivity(activity);
  }

  @Override
  public void inject(MineCardVoucherActivity activity) {
    injectMineCardVoucherActivity(activity);
  }

  @Override
  public void inject(MineAddressActivity activity) {
    injectMineAddressActivity(activity);
  }

  @Override
  public void inject(AddOrModifyAddressActivity activity) {
    injectAddOrModifyAddressActivity(activity);
  }

  @Override
  public void inject(ChangeBindActivity activity) {
    injectChangeBindActivity(activity);
  }

  @Override
  public void inject(ProjectReturnsActivity activity) {
    injectProjectReturnsActivity(activity);
  }

  @Override
  public void inject(ProjectReturnListActivity activity) {
    injectProjectReturnListActivity(activity);
  }

  @Override
  public void inject(ConfirmPaymentActivity activity) {
    injectConfirmPaymentActivity(activity);
  }

  @Override
  public void inject(MineCollectionActivity activity) {
    injectMineCollectionActivity(activity);
  }

  /**
   * Receives a SettingGenderPresenter, one of three screens that use that class.
   */
  @Override
  public void inject(SetGenderActivity activity) {
    injectSetGenderActivity(activity);
  }

  /**
   * Receives a NicknamePresenter, the class SettingNicknameActivity also uses.
   */
  @Override
  public void inject(SetPersionInformationActivity activity) {
    injectSetPersionInformationActivity(activity);
  }

  @Override
  public void inject(StartProjectActivity activity) {
    injectStartProjectActivity(activity);
  }

  @Override
  public void inject(MineJoinProjectActivity activity) {
    injectMineJoinProjectActivity(activity);
  }

  @Override
  public void inject(PayResultActivity activity) {
    injectPayResultActivity(activity);
  }

  @Override
  public void inject(MessageActivity activity) {
    injectMessageActivity(activity);
  }

  @Override
  public void inject(ParticiLuckyDrawActivity activity) {
    injectParticiLuckyDrawActivity(activity);
  }

  @Override
  public void inject(LuckyDrawDetailsActivity activity) {
    injectLuckyDrawDetailsActivity(activity);
  }

  @Override
  public void inject(DistributionActivity activity) {
    injectDistributionActivity(activity);
  }

  @Override
  public void inject(WithdrawDepositActivity activity) {
    injectWithdrawDepositActivity(activity);
  }

  @Override
  public void inject(AddBankCardActivity activity) {
    injectAddBankCardActivity(activity);
  }

  @Override
  public void inject(CardVoucherDetailsActivity activity) {
    injectCardVoucherDetailsActivity(activity);
  }

  @Override
  public void inject(MineActivitiesActivity activity) {
    injectMineActivitiesActivity(activity);
  }

  @Override
  public void inject(FansDetailActivity activity) {
    injectFansDetailActivity(activity);
  }

  @Override
  public void inject(WithdrawResultActivity activity) {
    injectWithdrawResultActivity(activity);
  }

  @Override
  public void inject(WithdrawRecordActivity activity) {
    injectWithdrawRecordActivity(activity);
  }

  @Override
  public void inject(DistributionDetailActivity activity) {
    injectDistributionDetailActivity(activity);
  }

  @Override
  public void inject(WithdrawDepositInfoActivity activity) {
    injectWithdrawDepositInfoActivity(activity);
  }

  @Override
  public void inject(CitiesActivity activity) {
    injectCitiesActivity(activity);
  }

  @Override
  public void inject(PayForActivity activity) {
    injectPayForActivity(activity);
  }

  @Override
  public void inject(QrCodeActivity activity) {
    injectQrCodeActivity(activity);
  }

  /**
   * Receives a SetPayPassPresenter through injectSettingPayForPassActivity.
   */
  @Override
  public void inject(SettingPayForPassActivity activity) {
    injectSettingPayForPassActivity(activity);
  }

  @Override
  public void inject(MyPaymentActivity activity) {
    injectMyPaymentActivity(activity);
  }

  /**
   * Receives a SettingPassValidationPresenter through injectModifyOrSettingPassActivity.
   */
  @Override
  public void inject(ModifyOrSettingPassActivity activity) {
    injectModifyOrSettingPassActivity(activity);
  }

  @Override
  public void inject(BannerListActivity activity) {
    injectBannerListActivity(activity);
  }

  @Override
  public void inject(UploadCertificateActivity activity) {
    injectUploadCertificateActivity(activity);
  }

  @Override
  public void inject(LookVoucherActivity activity) {
    injectLookVoucherActivity(activity);
  }

  @Override
  public void inject(PayManagementActivity activity) {
    injectPayManagementActivity(activity);
  }

  /**
   * The activity counterpart of the ForgetPayPassFragment overload; both get a
   * ForgetPayPassPresenter, each a separate object.
   */
  @Override
  public void inject(ForgetPayPassActivity activity) {
    injectForgetPayPassActivity(activity);
  }

  /**
   * No-op; WebViewActivity gets nothing from this component.
   */
  @Override
  public void inject(WebViewActivity activity) {}

  /**
   * No-op; PayWebActivity gets nothing from this component.
   */
  @Override
  public void inject(PayWebActivity activity) {}

  /**
   * Fragment overloads take the same path as the activity ones: a private helper, a fresh
   * presenter from a factory, then injectMPresenter on the fragment's MembersInjector.
   */
  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(FineGoodsFragment fragment) {
    injectFineGoodsFragment(fragment);
  }

  @Override
  public void inject(ShortVideoFragment fragment) {
    injectShortVideoFragment(fragment);
  }

  /**
   * DiscoverFragment receives a FineGoodsPresenter, the class FineGoodsFragment uses.
   */
  @Override
  public void inject(DiscoverFragment fragment) {
    injectDiscoverFragment(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  @Override
  public void inject(HomeItemFragment fragment) {
    injectHomeItemFragment(fragment);
  }

  @Override
  public void inject(UnPaidOrderFragment fragment) {
    injectUnPaidOrderFragment(fragment);
  }

  @Override
  public void inject(UnReceiveOrderFragment fragment) {
    injectUnReceiveOrderFragment(fragment);
  }

  @Override
  public void inject(FinishedOrderFragment fragment) {
    injectFinishedOrderFragment(fragment);
  }

  @Override
  public void inject(UnDeliverOrderFragment fragment) {
    injectUnDeliverOrderFragment(fragment);
  }

  @Override
  public void inject(CommentsFragment fragment) {
    injectCommentsFragment(fragment);
  }

  @Override
  public void inject(NoticeFragment fragment) {
    injectNoticeFragment(fragment);
  }

  @Override
  public void inject(LuckyDrawOngoingFragment fragment) {
    injectLuckyDrawOngoingFragment(fragment);
  }

  /**
   * Receives a LuckyDrawOngoingPresenter, since this component has no presenter class named for
   * the issue fragment.
   */
  @Override
  public void inject(LuckyDrawIssueFragment fragment) {
    injectLuckyDrawIssueFragment(fragment);
  }

  @Override
  public void inject(MyLotteryYardsFragment fragment) {
    injectMyLotteryYardsFragment(fragment);
  }

  @Override
  public void inject(MineCardBagFragment fragment) {
    injectMineCardBagFragment(fragment);
  }

  @Override
  public void inject(MineVoucherFragment fragment) {
    injectMineVoucherFragment(fragment);
  }

  @Override
  public void inject(IsSettingPayPassFragment fragment) {
    injectIsSettingPayPassFragment(fragment);
  }

  /**
   * No-op; VideoFragment gets nothing, unlike ShortVideoFragment, which receives a
   * ShortVideoPresenter.
   */
  @Override
  public void inject(VideoFragment fragment) {}

  @Override
  public void inject(IsFirstPayPassFragment fragment) {
    injectIsFirstPayPassFragment(fragment);
  }

  @Override
  public void inject(ModifyPayPassFragment fragment) {
    injectModifyPayPassFragment(fragment);
  }

  /**
   * Shares the ForgetPayPassPresenter class with ForgetPayPassActivity, with a separate instance.
   */
  @Override
  public void inject(ForgetPayPassFragment fragment) {
    injectForgetPayPassFragment(fragment);
  }

  /**
   * Helpers like this one do the actual work: get a fresh presenter from the matching factory,
   * then let the screen's MembersInjector assign it to mPresenter. The factory runs first, so if
   * httpApi() is null the NullPointerException is thrown before anything is assigned and the
   * screen's field is left unchanged.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  private MineInformationActivity injectMineInformationActivity(MineInformationActivity instance) {
    // Passes a PersonalInformationPresenter; MineInformationActivity's mPresenter field must
    // accept that type, so swapping the factory here means checking that field.
    MineInformationActivity_MembersInjector.injectMPresenter(
        instance, getPersonalInformationPresenter());
    return instance;
  }

  private SettingNicknameActivity injectSettingNicknameActivity(SettingNicknameActivity instance) {
    // The same factory also feeds injectSetPersionInformationActivity, so both screens receive
    // NicknamePresenter objects.
    SettingNicknameActivity_MembersInjector.injectMPresenter(instance, getNicknamePresenter());
    return instance;
  }

  private InformationPerfectActivity injectInformationPerfectActivity(
      InformationPerfectActivity instance) {
    InformationPerfectActivity_MembersInjector.injectMPresenter(
        instance, getInformationPerfectPresenter());
    return instance;
  }

  private SubmitSuccessActivity injectSubmitSuccessActivity(SubmitSuccessActivity instance) {
    // Assigns a SubmitSuccessfullyPresenter, unrelated to the SubmitOrderSuccessPresenter used by
    // SubmitOrderSuccessActivity.
    SubmitSuccessActivity_MembersInjector.injectMPresenter(instance, getSubmitSuccessfullyPresenter());
    return instance;
  }

  private CertificationActivity injectCertificationActivity(CertificationActivity instance) {
    CertificationActivity_MembersInjector.injectMPresenter(instance, getCertificationPresenter());
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    SettingActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  private AccountAndSecurityActivity injectAccountAndSecurityActivity(
      AccountAndSecurityActivity instance) {
    AccountAndSecurityActivity_MembersInjector.injectMPresenter(
        instance, getAccountAndSecurityPresenter());
    return instance;
  }

  private BindSuccessActivity injectBindSuccessActivity(BindSuccessActivity instance) {
    BindSuccessActivity_MembersInjector.injectMPresenter(instance, getBindSuccessPresenter());
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    OrderDetailActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPresenter());
    return instance;
  }

  private EvaluateActivity injectEvaluateActivity(EvaluateActivity instance) {
    EvaluateActivity_MembersInjector.injectMPresenter(instance, getEvaluatePresenter());
    return instance;
  }

  private ReceivingSucceedActivity injectReceivingSucceedActivity(
      ReceivingSucceedActivity instance) {
    ReceivingSucceedActivity_MembersInjector.injectMPresenter(
        instance, getReceivingSucceedPresenter());
    return instance;
  }

  private CancelRefundActivity injectCancelRefundActivity(CancelRefundActivity instance) {
    CancelRefundActivity_MembersInjector.injectMPresenter(instance, getCancelRefundPresenter());
    return instance;
  }

  private RefundAftermarketActivity injectRefundAftermarketActivity(
      RefundAftermarketActivity instance) {
    RefundAftermarketActivity_MembersInjector.injectMPresenter(
        instance, getRefundAftermarketPresenter());
    return instance;
  }

  private RefundProgressActivity injectRefundProgressActivity(RefundProgressActivity instance) {
    RefundProgressActivity_MembersInjector.injectMPresenter(instance, getRefundProgressPresenter());
    return instance;
  }

  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    AboutUsActivity_MembersInjector.injectMPresenter(instance, getAboutUsPresenter());
    return instance;
  }

  private MineShareCodeActivity injectMineShareCodeActivity(MineShareCodeActivity instance) {
    // Assigns a SettingGenderPresenter to MineShareCodeActivity; replacing it with another class
    // requires that activity's mPresenter type to accept the new one.
    MineShareCodeActivity_MembersInjector.injectMPresenter(instance, getSettingGenderPresenter());
    return instance;
  }

  private MineDrawCodeActivity injectMineDrawCodeActivity(MineDrawCodeActivity instance) {
    MineDrawCodeActivity_MembersInjector.injectMPresenter(instance, getMineDrawCodePresenter());
    return instance;
  }

  private ApplyFoRefundActivity injectApplyFoRefundActivity(ApplyFoRefundActivity instance) {
    ApplyFoRefundActivity_MembersInjector.injectMPresenter(instance, getApplyFoRefundPresenter());
    return instance;
  }

  private HelpFeedbackActivity injectHelpFeedbackActivity(HelpFeedbackActivity instance) {
    // The factory's class name is spelled HelpFeedbak, while the activity and injector use
    // HelpFeedback.
    HelpFeedbackActivity_MembersInjector.injectMPresenter(instance, getHelpFeedbakPresenter());
    return instance;
  }

  private ProgramDetailActivity injectProgramDetailActivity(ProgramDetailActivity instance) {
    ProgramDetailActivity_MembersInjector.injectMPresenter(instance, getProgramDetailPresenter());
    return instance;
  }

  private SearchProgramActivity injectSearchProgramActivity(SearchProgramActivity instance) {
    SearchProgramActivity_MembersInjector.injectMPresenter(instance, getSearchProgramPresenter());
    return instance;
  }

  private SettingInformationActivity injectSettingInformationActivity(
      SettingInformationActivity instance) {
    // Assigns a SettingGenderPresenter, the same class as the MineShareCode and SetGender helpers.
    SettingInformationActivity_MembersInjector.injectMPresenter(
        instance, getSettingGenderPresenter());
    return instance;
  }

  private InitiatorInfoActivity injectInitiatorInfoActivity(InitiatorInfoActivity instance) {
    InitiatorInfoActivity_MembersInjector.injectMPresenter(instance, getInitiatorInfoPresenter());
    return instance;
  }

  private EvaluationAllActivity injectEvaluationAllActivity(EvaluationAllActivity instance) {
    EvaluationAllActivity_MembersInjector.injectMPresenter(instance, getEvaluationAllPresenter());
    return instance;
  }

  private SubmitOrderSuccessActivity injectSubmitOrderSuccessActivity(
      SubmitOrderSuccessActivity instance) {
    SubmitOrderSuccessActivity_MembersInjector.injectMPresenter(
        instance, getSubmitOrderSuccessPresenter());
    return instance;
  }

  private NameAuthenticationActivity injectNameAuthenticationActivity(
      NameAuthenticationActivity instance) {
    NameAuthenticationActivity_MembersInjector.injectMPresenter(
        instance, getNameAuthenticationPresenter());
    return instance;
  }

  private ForgetPayPwdActivity injectForgetPayPwdActivity(ForgetPayPwdActivity instance) {
    ForgetPayPwdActivity_MembersInjector.injectMPresenter(instance, getForgetPayPwdPresenter());
    return instance;
  }

  private HaoBeiAllDataActivity injectHaoBeiAllDataActivity(HaoBeiAllDataActivity instance) {
    // Shares getHaoBeiPresenter with injectHaoBeiActivity below.
    HaoBeiAllDataActivity_MembersInjector.injectMPresenter(instance, getHaoBeiPresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private LoginQuickActivity injectLoginQuickActivity(LoginQuickActivity instance) {
    // Uses the same factory as injectLoginActivity, so the quick-login screen depends on
    // LoginPresenter.
    LoginQuickActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private ProjectDetailsActivity injectProjectDetailsActivity(ProjectDetailsActivity instance) {
    ProjectDetailsActivity_MembersInjector.injectMPresenter(instance, getProjectDetailsPresenter());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  private MineWalletActivity injectMineWalletActivity(MineWalletActivity instance) {
    MineWalletActivity_MembersInjector.injectMPresenter(instance, getMineWalletPresenter());
    return instance;
  }

  private MineCreditCardActivity injectMineCreditCardActivity(MineCreditCardActivity instance) {
    MineCreditCardActivity_MembersInjector.injectMPresenter(instance, getMineCreditCardPresenter());
    return instance;
  }

  private AddCreditCardActivity injectAddCreditCardActivity(AddCreditCardActivity instance) {
    // Assigns a MineCreditCardPresenter, one of four screens served by that factory.
    AddCreditCardActivity_MembersInjector.injectMPresenter(instance, getMineCreditCardPresenter());
    return instance;
  }

  private HaoBeiActivity injectHaoBeiActivity(HaoBeiActivity instance) {
    // Shares getHaoBeiPresenter with injectHaoBeiAllDataActivity above.
    HaoBeiActivity_MembersInjector.injectMPresenter(instance, getHaoBeiPresenter());
    return instance;
  }

  private MineWithdrawalActivity injectMineWithdrawalActivity(MineWithdrawalActivity instance) {
    // Also served by getMineCreditCardPresenter, so the withdrawal screen relies on
    // MineCreditCardPresenter behaviour.
    MineWithdrawalActivity_MembersInjector.injectMPresenter(
        instance, getMineCreditCardPresenter());
    return instance;
  }

  private MineTopUpActivity injectMineTopUpActivity(MineTopUpActivity instance) {
    // Also served by getMineCreditCardPresenter; the top-up screen does not use
    // MineWalletPresenter.
    MineTopUpActivity_MembersInjector.injectMPresenter(instance, getMineCreditCardPresenter());
    return instance;
  }

  private MineCardVoucherActivity injectMineCardVoucherActivity(MineCardVoucherActivity instance) {
    MineCardVoucherActivity_MembersInjector.injectMPresenter(
        instance, getMineCardVoucherPresenter());
    return instance;
  }

  private MineAddressActivity injectMineAddressActivity(MineAddressActivity instance) {
    MineAddressActivity_MembersInjector.injectMPresenter(instance, getMineAddressPresenter());
    return instance;
  }

  private AddOrModifyAddressActivity injectAddOrModifyAddressActivity(
      AddOrModifyAddressActivity instance) {
    AddOrModifyAddressActivity_MembersInjector.injectMPresenter(
        instance, getAddOrModifyAddressPresenter());
    return instance;
  }

  private ChangeBindActivity injectChangeBindActivity(ChangeBindActivity instance) {
    ChangeBindActivity_MembersInjector.injectMPresenter(instance, getChangeBindPresenter());
    return instance;
  }

  private ProjectReturnsActivity injectProjectReturnsActivity(ProjectReturnsActivity instance) {
    ProjectReturnsActivity_MembersInjector.injectMPresenter(
        instance, getProjectReturnsPresenter());
    return instance;
  }

  private ProjectReturnListActivity injectProjectReturnListActivity(
      ProjectReturnListActivity instance) {
    // Passes a ProjectReturnsListPresenter, whose name differs from the activity's ReturnList
    // spelling.
    ProjectReturnListActivity_MembersInjector.injectMPresenter(
        instance, getProjectReturnsListPresenter());
    return instance;
  }

  private ConfirmPaymentActivity injectConfirmPaymentActivity(ConfirmPaymentActivity instance) {
    ConfirmPaymentActivity_MembersInjector.injectMPresenter(
        instance, getConfirmPaymentPresenter());
    return instance;
  }

  private MineCollectionActivity injectMineCollectionActivity(MineCollectionActivity instance) {
    MineCollectionActivity_MembersInjector.injectMPresenter(
        instance, getMineCollectionPresenter());
    return instance;
  }

  private SetGenderActivity injectSetGenderActivity(SetGenderActivity instance) {
    // Third caller of getSettingGenderPresenter alongside the MineShareCode and SettingInformation
    // helpers.
    SetGenderActivity_MembersInjector.injectMPresenter(instance, getSettingGenderPresenter());
    return instance;
  }

  private SetPersionInformationActivity injectSetPersionInformationActivity(
      SetPersionInformationActivity instance) {
    // Uses getNicknamePresenter, the factory SettingNicknameActivity also uses.
    SetPersionInformationActivity_MembersInjector.injectMPresenter(
        instance, getNicknamePresenter());
    return instance;
  }

  private StartProjectActivity injectStartProjectActivity(StartProjectActivity instance) {
    StartProjectActivity_MembersInjector.injectMPresenter(instance, getStartProjectPresenter());
    return instance;
  }

  private MineJoinProjectActivity injectMineJoinProjectActivity(MineJoinProjectActivity instance) {
    MineJoinProjectActivity_MembersInjector.injectMPresenter(
        instance, getMineJoinProjectPresenter());
    return instance;
  }

  private PayResultActivity injectPayResultActivity(PayResultActivity instance) {
    PayResultActivity_MembersInjector.injectMPresenter(instance, getPayResultPresenter());
    return instance;
  }

  private MessageActivity injectMessageActivity(MessageActivity instance) {
    MessageActivity_MembersInjector.injectMPresenter(instance, getMessagePresenter());
    return instance;
  }

  private ParticiLuckyDrawActivity injectParticiLuckyDrawActivity(
      ParticiLuckyDrawActivity instance) {
    ParticiLuckyDrawActivity_MembersInjector.injectMPresenter(
        instance, getParticiLuckyDrawPresenter());
    return instance;
  }

  private LuckyDrawDetailsActivity injectLuckyDrawDetailsActivity(
      LuckyDrawDetailsActivity instance) {
    LuckyDrawDetailsActivity_MembersInjector.injectMPresenter(
        instance, getLuckyDrawDetailsPresenter());
    return instance;
  }

  private DistributionActivity injectDistributionActivity(DistributionActivity instance) {
    DistributionActivity_MembersInjector.injectMPresenter(instance, getDistributionPresenter());
    return instance;
  }

  private WithdrawDepositActivity injectWithdrawDepositActivity(
      WithdrawDepositActivity instance) {
    WithdrawDepositActivity_MembersInjector.injectMPresenter(
        instance, getWithdrawDepositPresenter());
    return instance;
  }

  private AddBankCardActivity injectAddBankCardActivity(AddBankCardActivity instance) {
    AddBankCardActivity_MembersInjector.injectMPresenter(instance, getAddBankCardPresenter());
    return instance;
  }

  private CardVoucherDetailsActivity injectCardVoucherDetailsActivity(
      CardVoucherDetailsActivity instance) {
    CardVoucherDetailsActivity_MembersInjector.injectMPresenter(
        instance, getCardVoucherDetailsPresenter());
    return instance;
  }

  private MineActivitiesActivity injectMineActivitiesActivity(MineActivitiesActivity instance) {
    MineActivitiesActivity_MembersInjector.injectMPresenter(
        instance, getMineActivitiesPresenter());
    return instance;
  }

  private FansDetailActivity injectFansDetailActivity(FansDetailActivity instance) {
    FansDetailActivity_MembersInjector.injectMPresenter(instance, getFansDetailPresenter());
    return instance;
  }

  private WithdrawResultActivity injectWithdrawResultActivity(WithdrawResultActivity instance) {
    WithdrawResultActivity_MembersInjector.injectMPresenter(
        instance, getWithdrawResultPresenter());
    return instance;
  }

  private WithdrawRecordActivity injectWithdrawRecordActivity(WithdrawRecordActivity instance) {
    WithdrawRecordActivity_MembersInjector.injectMPresenter(
        instance, getWithdrawRecordPresenter());
    return instance;
  }

  private DistributionDetailActivity injectDistributionDetailActivity(
      DistributionDetailActivity instance) {
    DistributionDetailActivity_MembersInjector.injectMPresenter(
        instance, getDistributionDetailPresenter());
    return instance;
  }

  private WithdrawDepositInfoActivity injectWithdrawDepositInfoActivity(
      WithdrawDepositInfoActivity instance) {
    WithdrawDepositInfoActivity_MembersInjector.injectMPresenter(
        instance, getWithdrawDepositInfoPresenter());
    return instance;
  }

  private CitiesActivity injectCitiesActivity(CitiesActivity instance) {
    CitiesActivity_MembersInjector.injectMPresenter(instance, getCitiesPresenter());
    return instance;
  }

  private PayForActivity injectPayForActivity(PayForActivity instance) {
    PayForActivity_MembersInjector.injectMPresenter(instance, getPayForPresenter());
    return instance;
  }

  private QrCodeActivity injectQrCodeActivity(QrCodeActivity instance) {
    QrCodeActivity_MembersInjector.injectMPresenter(instance, getQrCodePresenter());
    return instance;
  }

  private SettingPayForPassActivity injectSettingPayForPassActivity(
      SettingPayForPassActivity instance) {
    // Assigns a SetPayPassPresenter to SettingPayForPassActivity.
    SettingPayForPassActivity_MembersInjector.injectMPresenter(
        instance, getSetPayPassPresenter());
    return instance;
  }

  private MyPaymentActivity injectMyPaymentActivity(MyPaymentActivity instance) {
    MyPaymentActivity_MembersInjector.injectMPresenter(instance, getMyPaymentPresenter());
    return instance;
  }

  private ModifyOrSettingPassActivity injectModifyOrSettingPassActivity(
      ModifyOrSettingPassActivity instance) {
    // Assigns a SettingPassValidationPresenter, not the ModifyPayPassPresenter that
    // ModifyPayPassFragment receives.
    ModifyOrSettingPassActivity_MembersInjector.injectMPresenter(
        instance, getSettingPassValidationPresenter());
    return instance;
  }

  private BannerListActivity injectBannerListActivity(BannerListActivity instance) {
    BannerListActivity_MembersInjector.injectMPresenter(instance, getBannerListPresenter());
    return instance;
  }

  private UploadCertificateActivity injectUploadCertificateActivity(
      UploadCertificateActivity instance) {
    UploadCertificateActivity_MembersInjector.injectMPresenter(
        instance, getUploadCertificatePresenter());
    return instance;
  }

  private LookVoucherActivity injectLookVoucherActivity(LookVoucherActivity instance) {
    LookVoucherActivity_MembersInjector.injectMPresenter(instance, getLookVoucherPresenter());
    return instance;
  }

  private PayManagementActivity injectPayManagementActivity(PayManagementActivity instance) {
    PayManagementActivity_MembersInjector.injectMPresenter(instance, getPayManagementPresenter());
    return instance;
  }

  private ForgetPayPassActivity injectForgetPayPassActivity(ForgetPayPassActivity instance) {
    ForgetPayPassActivity_MembersInjector.injectMPresenter(instance, getForgetPayPassPresenter());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  private FineGoodsFragment injectFineGoodsFragment(FineGoodsFragment instance) {
    FineGoodsFragment_MembersInjector.injectMPresenter(instance, getFineGoodsPresenter());
    return instance;
  }

  private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
    // DiscoverFragment reuses the FineGoods factory, so it gets a FineGoodsPresenter of its own.
    DiscoverFragment_MembersInjector.injectMPresenter(instance, getFineGoodsPresenter());
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    MineFragment_MembersInjector.injectMPresenter(instance, getMinePresenter());
    return instance;
  }

  private HomeItemFragment injectHomeItemFragment(HomeItemFragment instance) {
    HomeItemFragment_MembersInjector.injectMPresenter(instance, getHomeItemPresenter());
    return instance;
  }

  private UnPaidOrderFragment injectUnPaidOrderFragment(UnPaidOrderFragment instance) {
    UnPaidOrderFragment_MembersInjector.injectMPresenter(instance, getUnPaidOrderPresenter());
    return instance;
  }

  private UnReceiveOrderFragment injectUnReceiveOrderFragment(UnReceiveOrderFragment instance) {
    UnReceiveOrderFragment_MembersInjector.injectMPresenter(
        instance, getUnReceiveOrderPresenter());
    return instance;
  }

  private FinishedOrderFragment injectFinishedOrderFragment(FinishedOrderFragment instance) {
    FinishedOrderFragment_MembersInjector.injectMPresenter(instance, getFinishedOrderPresenter());
    return instance;
  }

  private UnDeliverOrderFragment injectUnDeliverOrderFragment(UnDeliverOrderFragment instance) {
    UnDeliverOrderFragment_MembersInjector.injectMPresenter(
        instance, getUnDeliverOrderPresenter());
    return instance;
  }

  private CommentsFragment injectCommentsFragment(CommentsFragment instance) {
    CommentsFragment_MembersInjector.injectMPresenter(instance, getCommentsPresenter());
    return instance;
  }

  private NoticeFragment injectNoticeFragment(NoticeFragment instance) {
    NoticeFragment_MembersInjector.injectMPresenter(instance, getNoticePresenter());
    return instance;
  }

  private LuckyDrawOngoingFragment injectLuckyDrawOngoingFragment(
      LuckyDrawOngoingFragment instance) {
    LuckyDrawOngoingFragment_MembersInjector.injectMPresenter(
        instance, getLuckyDrawOngoingPresenter());
    return instance;
  }

  private LuckyDrawIssueFragment injectLuckyDrawIssueFragment(LuckyDrawIssueFragment instance) {
    // Reuses the LuckyDrawOngoing factory, so the issue fragment depends on
    // LuckyDrawOngoingPresenter.
    LuckyDrawIssueFragment_MembersInjector.injectMPresenter(
        instance, getLuckyDrawOngoingPresenter());
    return instance;
  }

  private MyLotteryYardsFragment injectMyLotteryYardsFragment(MyLotteryYardsFragment instance) {
    MyLotteryYardsFragment_MembersInjector.injectMPresenter(
        instance, getMyLotteryYardsPresenter());
    return instance;
  }

  private MineCardBagFragment injectMineCardBagFragment(MineCardBagFragment instance) {
    MineCardBagFragment_MembersInjector.injectMPresenter(instance, getMineCardBagPresenter());
    return instance;
  }

  private MineVoucherFragment injectMineVoucherFragment(MineVoucherFragment instance) {
    MineVoucherFragment_MembersInjector.injectMPresenter(instance, getMineVoucherFragmentPresenter());
    return instance;
  }

  private IsSettingPayPassFragment injectIsSettingPayPassFragment(
      IsSettingPayPassFragment instance) {
    IsSettingPayPassFragment_MembersInjector.injectMPresenter(
        instance, getIsSettingPayPassPresenter());
    return instance;
  }

  private IsFirstPayPassFragment injectIsFirstPayPassFragment(IsFirstPayPassFragment instance) {
    IsFirstPayPassFragment_MembersInjector.injectMPresenter(instance, getIsFirstPayPassPresenter());
    return instance;
  }

  private ModifyPayPassFragment injectModifyPayPassFragment(ModifyPayPassFragment instance) {
    ModifyPayPassFragment_MembersInjector.injectMPresenter(instance, getModifyPayPassPresenter());
    return instance;
  }

  private ForgetPayPassFragment injectForgetPayPassFragment(ForgetPayPassFragment instance) {
    // Uses the same factory as injectForgetPayPassActivity, producing a separate
    // ForgetPayPassPresenter for the fragment.
    ForgetPayPassFragment_MembersInjector.injectMPresenter(instance, getForgetPayPassPresenter());
    return instance;
  }

  private ShortVideoFragment injectShortVideoFragment(ShortVideoFragment instance) {
    ShortVideoFragment_MembersInjector.injectMPresenter(instance, getShortVideoPresenter());
    return instance;
  }

  /**
   * Collects the one required dependency before a component exists; the only way to obtain a
   * DaggerViewComponent is builder(), then appComponent(...), then build().
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called; build checks it before creating the component.
     */
    private AppComponent appComponent;

    /**
     * Private, so callers must go through DaggerViewComponent.builder().
     */
    private Builder() {}

    /**
     * Each call returns a new component, so building twice from one Builder gives two components
     * that share the same AppComponent but hand out independent presenters.
     */
    public ViewComponent build() {
      // Fails fast if the setter was never called. The IllegalStateException message is the
      // AppComponent's canonical class name followed by " must be set", so the error happens at
      // build time rather than at the first inject.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor copies appComponent out of this Builder, so setting a different one on the
      // Builder afterwards leaves already-built components unchanged.
      return new DaggerViewComponent(this);
    }

    /**
     * Stores the AppComponent and returns this for chaining. Calling it twice keeps the last
     * value.
     */
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException on null right here, so build can only see null if
      // this setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
