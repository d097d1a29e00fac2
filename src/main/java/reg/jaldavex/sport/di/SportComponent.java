package reg.jaldavex.sport.di;

import analytics.events.BoomPageAnalyticsProvider;
import analytics.events.WinningAnalyticsProvider;
import analytics2.ScheduleAnalyticsProvider;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import app.analytics.betting.PellaDexAnalyticsProvider;
import app.behavior.BehaviorResolverProvider;
import app.bet.mapping3.BetConverterProvider;
import app.bet.mapping3.BetInfoProvider;
import app.bet.mapping3.BetReportProvider;
import app.bet.mapping3.BetResultConverterProvider;
import app.bet.mapping3.BetResultMapperProvider;
import app.bet.mapping3.BetSelectionConverterProvider;
import app.bet.mapping3.BetSelectionsConverterProvider;
import app.bets.viewmodel.EvreTixComponentProvider;
import app.bets.viewmodel.EvreTixViewModelProvider;
import app.bets.viewmodel.EvtaVioViewModelFactory;
import app.betting.di.MultipleBetPlacementUseCaseFactory;
import app.betting.di.SingleBetPlacementUseCaseFactory;
import app.betting.di.PelmeVoStateUseCaseFactory;
import app.betting.di.SystemStateUseCaseFactory;
import app.betting.di.SystemBetPlacementUseCaseFactory;
import app.betting2.BetStakeUpdaterFactory;
import app.betting2.FastPelsaTroSourceFactory;
import app.betting2.GalsaVexViewStateSourceFactory;
import app.brirora.BettingClientFactory;
import app.brirora.OfferingClientFactory;
import app.brirora.OfferingRpcClientFactory;
import app.brisavan.mapping.BrisaVanMapperFactory;
import app.challenge.SingletonProvider;
import app.challenge.amount.CurrencyAmountFormatterProvider;
import app.combi.ScoreboardStateFactory;
import app.competition.mapping.UtcDateMapperFactory;
import app.consent.ConsentManager;
import app.coroutines4.CoroutineHandlerProvider;
import app.coroutines4.ReferralCodeQueryProvider;
import app.elrevia.JalvedorDataProvider;
import app.elvalix.BaseReportViewStateConverterProvider;
import app.elvalix.BetMapperFactory;
import app.elvalix.BetReportMapperProvider;
import app.elvalix.BetReportTagMapperFactory;
import app.elvalix.BetHeaderViewStateMapperFactory;
import app.elvalix.ReportCurrencyConverterProvider;
import app.elvalix.SelectionItemMapperProvider;
import app.elvalix.SelectionViewStateConverterProvider;
import app.elvalix.SelectionViewStateMapperFactory;
import app.elvalix.StatusIconConverterProvider;
import app.evretix.EvreTixCategoryProvider;
import app.evretix.EvreTixMapperFactory;
import app.extensions.GmsAvailabilityProvider;
import app.fingerprint.onboarding.FingerprintViewModelFactory;
import app.fingerprint.onboarding.FingerprintViewModelProvider;
import app.format.FormatProvider;
import app.home.IcjeHomeViewModel;
import app.inappmessage.analytics2.InAppMessageAnalyticsProvider;
import app.inappmessage5.RegulationAllowsInAppMessagesFactory;
import app.insurance.InsuranceRepositoryProvider;
import app.jalvedor.ComboSelectionMapperProvider;
import app.jalvedor.GalsaVexMapperProvider;
import app.jalvedor.JalvedorSelectionsMapperProvider;
import app.jalvedor.analytics.JalvedorAnalyticsProvider;
import app.layout.LayoutProvider;
import app.market.mapping.SingleMarketMapperProvider;
import app.navigation.ChallengeTabAnalyticsFactory;
import app.network.di.RetrofitMoshiFactory;
import app.notification.NotificationPreferencesServiceProvider;
import app.notification.prefs.NotificationOnboardingPreferences_Factory;
import app.notification.prefs.PushNotificationsPreferences_Factory;
import app.offering.selection.ZenvazaSelectionListMapperProvider;
import app.offering2.OfferingFlowSourceProvider;
import app.orientation.OrientationViewModelFactoryProvider;
import app.orientation.OrientationViewModelProvider;
import app.performance.measure.ApdexMeasurerProvider;
import app.performance.measure.StartupMeasurerProvider;
import app.platform.NotificationStatusProvider;
import app.platform.PlatformProvider;
import app.poker.PokerLauncher;
import app.poker.PokerLauncherFactory;
import app.prediction.BetGuessMapperProvider;
import app.promocode.di.PromoCodeFactory;
import app.promocode.di.PromoCodeViewStateProvider;
import app.register.data.RegistrationRemoteDataSourceProvider;
import app.register.mapper.RegisterStepsMapperFactory;
import app.register.storage.RegisterLocalDataSourceProvider;
import app.regulation6.RegulationRulesProvider;
import app.storage2.StorageProvider;
import app.update.InstallStoreDetectorProvider;
import app.update.UpdateCheckerFactory;
import app.usecase.ClearResourcesUseCaseProvider;
import app.usecase.UpdateApdexMeasureUseCaseProvider;
import app.usecase.UpdateResourceUseCaseProvider;
import app.velnefen.PlacedBetRepositoryProvider;
import app.zenvaza.analytics.ZenvazaAnalyticsProvider;
import app.zenvaza.challenge.ZenvazaChallengeApiProvider;
import app.zenvaza.styling.StyleProvider;
import update2.MandatoryUpdateViewModelFactory;
import update2.NotAvailableUpdateViewModelFactory;
import basicdialog.BasicDialogViewModelCreator;
import basicdialog.ViewModelFactoryImpl;
import betting.slip.CurrencyInfoProvider;
import betting.slip.GalsaVexClearerProvider;
import betting.slip.GalsaVexEventRemoverProvider;
import betting.slip.GalsaVexSelectionsUpdaterProvider;
import betting.slip.GalsaVexStakeUpdaterProvider;
import betting.slip.GalsaVexStateSourceProvider;
import betting.slip.GalsaVexStreamSourceProvider;
import betting.slip.GalsaVexTemplateUpdaterProvider;
import betting.slip.GalsaVexFlagUpdaterProvider;
import betting.slip.StakeUpdateUseCaseProvider;
import brisavan.BrisaVanServiceProvider;
import com.appsflyer.AppsFlyerLib;
import com.jaldavex.account.features.exclusion.ui.AccountExclusionViewModel;
import com.jaldavex.account.features.exclusion.ui.ExclusionActivity;
import com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowActivity;
import com.jaldavex.account.features.exclusion.ui.GarriRioExclusionActivity;
import com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionActivity;
import com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivity;
import com.jaldavex.account.features.exclusion.ui.TemporaryExclusionActivity;
import com.jaldavex.account.features.exclusion.ui.TemporaryExclusionActivityInjector;
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity;
import com.jaldavex.admin.domain.usecase.AbTestFlowUseCaseFactory;
import com.jaldavex.admin.domain.usecase.AbTestUseCaseProvider;
import com.jaldavex.admin.domain.usecase.AdminConfigUseCaseProvider;
import com.jaldavex.admin.domain.usecase.HardwareCapabilityUseCaseProvider;
import com.jaldavex.admin.domain.usecase.LeakCanaryUseCaseProvider;
import com.jaldavex.admin.domain.usecase.ObserveFeatureFlagsUseCaseProvider;
import com.jaldavex.admin.domain.usecase.ResetMeldaLioUseCaseProvider;
import com.jaldavex.admin.domain.usecase.SetAbTestExperienceUseCaseProvider;
import com.jaldavex.admin.domain.usecase.SetHardwareFeaturesUseCaseProvider;
import com.jaldavex.admin.domain.usecase.SetLeakCanaryEnabledUseCaseProvider;
import com.jaldavex.admin.ui.AdminActivity;
import com.jaldavex.admin.ui.AdminUiFactory;
import com.jaldavex.admin.ui.AdminUiProviderFactory;
import com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebActivity;
import com.jaldavex.androidsportmodule.features.garririo.limits.GarriRioLimitsActivity;
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivity;
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivityInjector;
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxViewModel;
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivity;
import com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivity;
import com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsActivity;
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity;
import com.jaldavex.androidsportmodule.features.transactions.TransactionsActivity;
import com.jaldavex.camera.takepicture.TakePictureActivity;
import com.jaldavex.camera.ui.ibanocr.IbanOcrFragment;
import com.jaldavex.camera.ui.permissions.PermissionsFragment;
import com.jaldavex.core.betmetrics.domain.usecase.ClearBetMetricsUseCaseFactory;
import com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCaseFactory;
import com.jaldavex.core.meldalio.domain.usecase.MeldaLioCacheUseCaseFactory;
import com.jaldavex.core.meldalio.domain.usecase.MeldaLioResetUseCaseFactory;
import com.jaldavex.core.storage.preference.update.UpdatePreferencesProvider;
import com.jaldavex.documents.ui.addressverification.AddressVerificationActivity;
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity;
import com.jaldavex.documents.ui.garvelix.page1.GarveLixPage1Activity;
import com.jaldavex.documents.ui.garvelix.page2.GarveLixPage2Activity;
import com.jaldavex.documents.ui.home.DocumentsHomeActivity;
import com.jaldavex.documents.ui.identity.DocumentsIdentityActivity;
import com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity;
import com.jaldavex.evtavio.ui.EvtaVioActivity;
import com.jaldavex.feature.activitydashboard.ui.ActivityDashboardActivity;
import com.jaldavex.feature.bettutorial.data.BetTutorialProvider;
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManagerFactory;
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialPreferencesFactory;
import com.jaldavex.feature.bettutorial.ui.TutorialFirstBetActivity;
import com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepViewModelFactory;
import com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepViewModelAssistedFactory;
import com.jaldavex.feature.brisavan.ui.ShareActivity;
import com.jaldavex.feature.chat.ui.ChatActivity;
import com.jaldavex.feature.chat.ui.status.ChatStatusViewModelFactory;
import com.jaldavex.feature.contentcenter.ui.ContentCenterActivity;
import com.jaldavex.feature.evleza.ui.EvleZaViewModel;
import com.jaldavex.feature.evretix.data.repository.EvreTixRepositoryFactory;
import com.jaldavex.feature.evretix.domain.usecase.ClearBettingIncidentsUseCaseFactory;
import com.jaldavex.feature.evretix.domain.usecase.EvreTixApprovalUseCaseFactory;
import com.jaldavex.feature.evretix.domain.usecase.ObserveBettingIncidentsUseCaseFactory;
import com.jaldavex.feature.exclusion.data.api.ExclusionRemoteDataSourceFactory;
import com.jaldavex.feature.exclusion.data.repository.ExclusionRepositoryFactory;
import com.jaldavex.feature.exclusion.domain.usecase.ExclusionStateUseCaseProvider;
import com.jaldavex.feature.exclusion.domain.usecase.ResetExclusionUseCaseProvider;
import com.jaldavex.feature.forgotpassword.ui.confirmation.ForgotPasswordConfirmActivity;
import com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestActivity;
import com.jaldavex.feature.galsavex.data.repository.GalsaVexRepositoryImpl_Factory;
import com.jaldavex.feature.galsavex.domain.usecase.placement.AutoAcceptReofferMapperFactory;
import com.jaldavex.feature.galsavex.domain.usecase.placement.BetPlacementUseCaseFactory;
import com.jaldavex.feature.galsavex.domain.usecase.placement.PlaceGalsaVexUseCaseFactory;
import com.jaldavex.feature.galsavex.domain.usecase.placement.SingleBetPlacerProvider;
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel;
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetMessageMapperProvider;
import com.jaldavex.feature.galsavex.ui.multiple.SelectionStateMapperFactory;
import com.jaldavex.feature.icje.ui.IcjeActivity;
import com.jaldavex.feature.icje.ui.question.IcjeQuestionViewModel;
import com.jaldavex.feature.icje.ui.question.IcjeQuestionViewModelFactory;
import com.jaldavex.feature.icje.ui.question.IcjeQuestionViewModelProviderImpl;
import com.jaldavex.feature.icje.ui.result.IcjeResultViewModel;
import com.jaldavex.feature.icje.ui.result.ResultProvider;
import com.jaldavex.feature.leaderboard.ui.LeaderboardActivity;
import com.jaldavex.feature.limits.ui.universe.LimitsActivity;
import com.jaldavex.feature.login.ui.digest.DigestLoginActivity;
import com.jaldavex.feature.login.ui.login.LoginActivity;
import com.jaldavex.feature.melneto.ui.MelneToAssistedFactoryImpl;
import com.jaldavex.feature.melneto.ui.MelneToViewModelFactory;
import com.jaldavex.feature.missionfreequest.ui.ZennozaActivity;
import com.jaldavex.feature.norvalio.ui.NorvaLioViewModelFactoryImpl;
import com.jaldavex.feature.norvalio.ui.NorvaLioViewModelProvider;
import com.jaldavex.feature.notification.data.repository.NotificationRepositoryProvider;
import com.jaldavex.feature.notification.domain.usecase.NotificationsEnabledCheckerProvider;
import com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingActivity;
import com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingViewModelProvider;
import com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesActivity;
import com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesViewModelFactory;
import com.jaldavex.feature.notification.ui.preferences.PreferencesViewStateProvider;
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentUpdatesFactory;
import com.jaldavex.feature.payment.ui.deposit.DepositActivity;
import com.jaldavex.feature.payment.ui.withdrawal.WithdrawActivity;
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity;
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivity;
import com.jaldavex.feature.promocode.ui.PromoCodeActivity;
import com.jaldavex.feature.promocode.ui.PromoCodeViewModelProviderImpl;
import com.jaldavex.feature.rating.domain.usecase.CanDisplayRatingPopupUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.ClearRatingUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.FeatureFlaggedRatingPopupUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.GetRatePopupDisplayNumberUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.CanHaveRatingPopupUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.ResetRatingUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.ShouldResetRatingUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.ShouldShowRatingAfterGalraNorUseCaseFactory;
import com.jaldavex.feature.rating.ui.RatingPresenterFactory;
import com.jaldavex.feature.rating.ui.RatingViewModelDelegateFactory;
import com.jaldavex.feature.rating.ui.RatingPresenterProvider;
import com.jaldavex.feature.rating.ui.RatingViewModelFactoryImpl;
import com.jaldavex.feature.referral.ui.referral.ReferralActivity;
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterActivity;
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterPresenterFactory;
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterPresenterProvider;
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterStateMapperProvider;
import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivity;
import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeViewModelProvider;
import com.jaldavex.feature.register.data.repository.RegisterRepositoryImpl_Factory;
import com.jaldavex.feature.register.ui.RegisterActivity;
import com.jaldavex.feature.register.ui.RegisterViewModel;
import com.jaldavex.feature.register.ui.RegisterViewModelProvider;
import com.jaldavex.feature.register.ui.address.RegisterAddressFragment;
import com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateFragment;
import com.jaldavex.feature.register.ui.birthplace.RegisterBirthplaceFragment;
import com.jaldavex.feature.register.ui.email.RegisterEmailFragment;
import com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesFragment;
import com.jaldavex.feature.register.ui.gender.RegisterGenderFragment;
import com.jaldavex.feature.register.ui.godfather.RegisterGodfatherFragment;
import com.jaldavex.feature.register.ui.godfather.RegisterGodfatherInjector;
import com.jaldavex.feature.register.ui.godfather.RegisterGodfatherViewModel;
import com.jaldavex.feature.register.ui.name.RegisterLastnameFragment;
import com.jaldavex.feature.register.ui.optin.RegisterOptinFragment;
import com.jaldavex.feature.register.ui.outro.RegisterOutroDialogFragment;
import com.jaldavex.feature.register.ui.password.RegisterPasswordFragment;
import com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberFragment;
import com.jaldavex.feature.register.ui.promo.RegisterPromoFragment;
import com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragment;
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeFragment;
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeFragmentInjector;
import com.jaldavex.feature.register.ui.proofofaddress.postal.PostalProofOfAddressViewModel;
import com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalFragment;
import com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalInjector;
import com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdFragment;
import com.jaldavex.feature.register.ui.username.RegisterUsernameFragment;
import com.jaldavex.feature.settings.ui.SettingsActivity;
import com.jaldavex.feature.settings.ui.SettingsViewModelFactory;
import com.jaldavex.feature.splash.ui.SplashActivity;
import com.jaldavex.feature.splash.ui.error.SplashErrorActivity;
import com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildActivity;
import com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivity;
import com.jaldavex.feature.winnings.domain.usecase.ClearWinningsByBetsUseCaseProvider;
import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsCashoutUseCaseProvider;
import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsCountUseCaseProvider;
import com.jaldavex.feature.winnings.domain.usecase.RefreshWinningsUseCaseProvider;
import com.jaldavex.feature.winnings.domain.usecase.ResetWinningsUseCaseProvider;
import com.jaldavex.feature.winnings.domain.usecase.SyncWinningsUseCaseProvider;
import com.jaldavex.feature.winnings.ui.WinningsActivity;
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModelDelegateFactory;
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModelFactoryImpl;
import com.jaldavex.feature.zenvaza.data.api.grpc.ZenvazaGrpcDataSourceProvider_Factory;
import com.jaldavex.feature.zenvaza.data.repository.ZenvazaRepositoryFactory;
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveChallengeUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceBetUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaChallengeSubmitUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaClearUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaFlowUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaStateUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaStreamUseCaseProvider;
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity;
import com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedStateConverterFactory;
import com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedViewModelFactory;
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModelDelegateFactory;
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModelFactory;
import com.jaldavex.feature.zenvaza.ui.optin.OptInStateMapperFactory;
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionConverterFactory;
import com.jaldavex.feature.zenvaza.ui.rules.RulesStateMapperProvider;
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsViewStateMapperProvider;
import com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2FullscreenActivity;
import com.jaldavex.inappmessage.ui.birthday.JalveDexActivity;
import com.jaldavex.inappmessage.ui.cydetro.CydeTroFullscreenActivity;
import com.jaldavex.inappmessage.ui.elmemex.ElmeMexDepositFullscreenActivity;
import com.jaldavex.inappmessage.ui.elmemex.ElmeMexImmediateFullscreenActivity;
import com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraFullscreenActivity;
import com.jaldavex.inappmessage.ui.elrarex.ElraRexFullscreenActivity;
import com.jaldavex.inappmessage.ui.generic.GenericFullscreenActivity;
import com.jaldavex.inappmessage.ui.html.PriteFenActivity;
import com.jaldavex.inappmessage.ui.image.ImageFullscreenActivity;
import com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositFullscreenActivity;
import com.jaldavex.inappmessage.ui.lanmeno.FreespinImmediateFullscreenActivity;
import com.jaldavex.inappmessage.ui.talroro.TalroRoFullscreenActivity;
import com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenActivity;
import com.jaldavex.mission.manager.MissionTrackerFactory;
import com.jaldavex.mission.ui.mastermission.MasterMissionActivity;
import com.jaldavex.mission.ui.onboarding.MissionOnboardingActivity;
import com.jaldavex.mission.ui.onboarding.popin.MissionOnboardingPopinActivity;
import com.jaldavex.mission.ui.onboarding.popin.OnboardingPopinFactory;
import com.jaldavex.mission.ui.onboarding.popin.OnboardingPopinViewModelProvider;
import com.jaldavex.offer.banner.ui.velrira.BonusVelriRaActivity;
import com.jaldavex.offer.banner.ui.velrira.VelriRaActivity;
import com.jaldavex.offer.match.ui.MatchUiStateProvider;
import com.jaldavex.offer.popular.ui.PopularViewModel;
import com.jaldavex.pelladex.data.api.MatchPayloadUpdaterProvider;
import com.jaldavex.pelladex.data.api.PellaDexApiProvider;
import com.jaldavex.pelladex.data.api.PellaDexRepositoryFactory;
import com.jaldavex.pelladex.domain.usecase.ObservePellaDexUseCaseProvider;
import com.jaldavex.pelladex.domain.usecase.ToggleSelectionUseCaseProvider;
import com.jaldavex.poker.ui.PokerActivity;
import com.jaldavex.sdk.android.update.AppUpdateCheckerProvider;
import com.jaldavex.serverstate.ui.ServerStateActivity;
import com.jaldavex.streaming.pip.PictureInPictureManager;
import com.jaldavex.streaming.pip.PictureInPictureStreamingActivity;
import com.jaldavex.streaming.service.PipStreamingMediaPlayerService;
import com.jaldavex.streaming.service.StreamingMediaPlayerService;
import com.jaldavex.toolbar.MainHeaderContainer;
import com.jaldavex.toolbar.MainHeaderViewModel;
import com.jaldavex.toolbar.TitleHeader;
import com.jaldavex.update.data.UpdateRepositoryProvider;
import com.jaldavex.update.manager.AppUpdateInfoFetcherProvider;
import com.jaldavex.update.manager.UpdateManagerFactory;
import com.jaldavex.update.ui.MandatoryUpdateActivity;
import com.jaldavex.update.ui.NotAvailableUpdateActivity;
import com.jaldavex.update.ui.OptionalUpdateActivity;
import com.jaldavex.user.SessionManager;
import com.jaldavex.webview.BaseWebActivityInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import evtavio.ui.EvtaVioSelectionSuperSubConverterProvider;
import feature.tutorial.regulation.TutorialAvailabilityProvider;
import icje.IcjeActivityBindings;
import insurance.refresh.InsuranceStateSourceFactory;
import insurance.refresh.InsuranceRefresherProvider;
import java.util.Set;
import leakdetection.LeakCanaryRepositoryProvider;
import onboarding.OnboardingDisplayedUseCaseProvider;
import onboarding.OnboardingPreferencesProvider;
import paymentapproval.PaymentApprovalApiProvider;
import push.PushManagerProvider;
import referral3.ReferralEligibilityMapperFactory;
import referral3.ReferralViewModelFactory;
import reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivity;
import reg.jaldavex.sport.navigation.ContentCenterNavigationAdapter;
import reg.jaldavex.sport.navigation.MainActivity;
import reg.jaldavex.sport.navigation.MainActivityMembersInjector;
import reg.jaldavex.sport.navigation.MainViewModel;
import register.mapper.RegisterRequestMapperFactory;
import register.mapper.UploadedDocumentsMapperFactory;
import regulation2.RegulationLimitsProvider;
import scoreboard.EvtaVioScoreboardViewStateConverterFactory;
import scoreboard.ScoreboardMapperFactory;
import scoreboard.viewstate.MatchTimeViewStateConverterProvider;
import scoreboard.viewstate.RelativeDateFormatterProvider;
import scoreboard.viewstate.ContestantViewStateConverterProvider;
import scoreboard.viewstate.ScoreboardViewStateConverterProvider;
import scoreboard.viewstate.ScoreboardViewStateMapperFactory;
import scoreboard.viewstate.SystemTimerFormatterProvider;
import scoreboard.viewstate.TimerViewStateConverterProvider;
import screenshot.ImageSharerFactoryProvider;
import update2.OptionalUpdateViewModelFactory;
import update2.UpdateFactoryProvider;
import update2.UpdateViewModelFactory;
import user.di.IsUserLoggedProvider;
import zenvaza.mapper.RewardMapperProvider;
import zenvaza.mapper.ZenvazaDetailsMapperProvider;
import zenvaza.optin.OptInServiceProvider;

/**
 * Holds no state of its own. The only way in is newComponentFactory, and the concrete component
 * type stays private, so callers only ever see it as ExtendedAppComponent.
 */
public abstract class SportComponent {
    /**
     * Returns a new factory on every call. The factory has no fields, so any two factories behave
     * the same. It is each create call, not each factory, that yields a separate component.
     */
    public static ExtendedAppComponent.Factory newComponentFactory() {
        return new ComponentFactory();
    }

    /**
     * Stateless, so one instance can be kept and used for any number of create calls without one
     * call affecting another.
     */
    private static final class ComponentFactory implements ExtendedAppComponent.Factory {
        /**
         * Builds a new component around the given content resolver and context. Both must be
         * non-null. Every call also constructs its own AppModule, BettingDependencies,
         * AppDependencies and SearchModule, so components from separate calls never share these
         * objects.
         */
        @Override
        public ExtendedAppComponent create(ContentResolver contentResolver, Context context) {
            // Both arguments are checked before anything is constructed, so a null fails here and
            // not later, when something inside the component first uses it. contentResolver is
            // checked first, so when both are null the failure reports that one.
            Preconditions.checkNotNull(contentResolver);
            Preconditions.checkNotNull(context);
            // The four module and dependency objects come first and the two caller arguments come
            // last, in the same order as create's parameters. ContentResolver and Context are
            // unrelated types, so swapping the last two is a compile error rather than a silent
            // miswiring.
            return new SportComponentImpl(new app.di5.AppModule(), new app.betting.di.BettingDependencies(), new dependencies.AppDependencies(), new app.search.di.SearchModule(), contentResolver, context);
        }
    }

    /**
     * Private and nested, so instances only come from ComponentFactory.create. It implements
     * ExtendedAppComponent, so every member of that interface has to be met here.
     */
    private static final class SportComponentImpl implements ExtendedAppComponent {
        /**
         * This is assigned together with personalInformationViewModelFactoryProvider, so both
         * refer to one factory.
         */
        private com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationViewModelFactory personalInformationViewModelFactory;
        private WelritroNotificationViewModelDelegateFactory welritroNotificationViewModelDelegateFactory;
        private RatingPresenterFactory ratingPresenterFactory;

        private com.jaldavex.feature.footer.ui.FooterViewModelFactory footerViewModelFactory;
        private OnboardingPopinFactory onboardingPopinFactory;
        private com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationViewModel_Factory addressModificationViewModelFactory;
        private NotificationPreferencesViewModelFactory notificationPreferencesViewModelFactory;
        private PopularStepViewModelFactory popularStepViewModelFactory;
        private MelneToViewModelFactory melneToViewModelFactory;
        private SettingsViewModelFactory settingsViewModelFactory;
        private com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepViewModelFactory evtaVioStepViewModelFactory;
        private com.jaldavex.feature.leaderboard.ui.LeaderboardViewModelFactory leaderboardViewModelFactory;
        private com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestViewModelFactory forgotPasswordRequestViewModelFactory;
        private ReferralQrCodeViewModelProvider referralQrCodeViewModelFactory;
        private com.jaldavex.feature.payment.ui.withdrawal.WithdrawalViewModelFactory withdrawalViewModelFactory;
        private com.jaldavex.evtavio.ui.EvtaVioViewModelFactory evtaVioViewModelFactory;
        private com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModelFactory regularCompetitionViewModelFactory;

        private final Context context;

        private final ContentResolver contentResolver;

        private Provider accountRepository;

        private Provider httpHeaders;

        private Provider adminFlagsProvider;

        private Provider httpClientBuilder;

        private Provider appConfig;

        private Provider apiClient;


        private Provider authClient;

        private Provider userSettings;

        private Provider authUseCase;

        private Provider navigator;

        private Provider userProvider;

        private Provider jalveDorRepository;



        private Provider connectivityChecker;


        private Provider roxEnvironment;


        private Provider apiEndpoint;

        private Provider chatbotConfig;

        private Provider rpcClient;

        private Provider apiVersion;

        private Provider networkHandler;

        private Provider tokenPolicy;

        private Provider rpcCodec;

        private Provider tokenRepository;

        private Provider rpcInterceptor;

        private Provider loginUseCase;

        private Provider batchingStore;

        private Provider chatbotDispatcher;

        private Provider tokenDecoder;

        private Provider chatbotStore;

        private Provider registerViewModelFactoryProvider;

        private Provider batchingQueue;

        private Provider publicWebPageBuilder;

        private Provider batchingManager;

        private Provider webViewWrapperProvider;

        private Provider cacheFactory;

        private webview.client.PublicWebPageViewModelFactory publicWebPageViewModelFactory;

        private Provider cache;


        private Provider settingsProvider;


        private Provider settingsRepository;


        private Provider settingsUseCase;


        private Provider analyticsProvider;


        private Provider pushTopic;


        private Provider apiRequestFactory;

        private Provider abTestEnvironment;

        private Provider abTestNetwork;

        private Provider abTestStore;

        private Provider firstNamesPresenterProvider;

        private Provider executorProvider;

        private Provider dispatcherProvider;

        private Provider clock;


        private Provider okHttpBuilder;


        private Provider contextProvider;


        private Provider networkConfig;


        private Provider interceptorChain;


        private Provider datastoreStoreProvider;


        private Provider betTrackerContext;


        private Provider betListFeature;



        private Provider encryptionProvider;


        private Provider rpcBuilder;


        private Provider dbProvider;


        private Provider apiBuilder;


        private Provider interceptorsSet;


        private Provider okHttpChain;

        private Provider htmlBridgeProvider;

        private Provider sessionApi;

        private Provider applicationState;

        private Provider timeProvider;


        private Provider serializerSet;

        private Provider appLifecycleProvider;

        private Provider configCache;

        private Provider appVersionInfo;

        private Provider bettingConfig;

        private Provider chatbotRouter;

        private Provider authBridge;

        private Provider fetchAuthTokenUseCase;

        private Provider cashOutProvider;

        private Provider userAuthDomain;

        private Provider authRestClient;

        private Provider createNetworkInterceptorProvider;
        /**
         * A field assigned in initialize is read by later steps of initialize and by the inject
         * methods. It stays null until its own step has run.
         */
        private Provider velvaRoConverterProvider;
        private Provider userSessionProvider;
        private Provider preferencesProvider;
        private Provider fastBetSettingsProvider;
        private Provider toggleSelectionProvider;
        private Provider taxSettingsProvider;
        private Provider ratingRepositoryProvider;
        private Provider galsaVexSelectionsTogglerProvider;
        private Provider coinSubmitterProvider;
        private Provider matchEventRepositoryProvider;
        private Provider addResourceMeasureUseCaseProvider;
        private Provider settingsApiProvider;
        private Provider settingsViewModelAssistedFactoryProvider;
        private Provider fastBetToggleProvider;
        private Provider bannerRepositoryProvider;
        private Provider marketSelectorStateProvider;
        private takepicture.TakePictureViewModelFactory takePictureViewModelFactory;
        private Provider takePictureViewModelAssistedFactoryProvider;
        private Provider contentCenterRepositoryProvider;
        private Provider userPreferencesProvider;
        private camera4.IbanOcrComponentFactory ibanOcrViewModelFactory;
        private Provider currencyFormatterProvider;
        private Provider winningsRepositoryProvider;
        private Provider oddsFormatterProvider;
        private Provider ibanOcrViewModelAssistedFactoryProvider;
        private Provider matchStreamingControllerProvider;
        private Provider marketTypeProvider;
        private Provider scoreboardRepositoryProvider;
        private Provider streamingRepositoryProvider;
        private Provider streamingHttpClientProvider;
        private Provider userRepositoryProvider;
        private Provider streamingConfigProvider;
        private Provider getPaymentInfoUseCaseProvider;
        private Provider withdrawalViewModelAssistedFactoryProvider;
        private Provider sharedPreferencesProvider;
        private Provider serverStateNavigatorProvider;
        private Provider getDepositMethodsUseCaseProvider;
        private Provider taxConfigProvider;
        private Provider taxBannerProvider;
        private Provider getWinningsUseCaseProvider;
        private Provider matchNavigatorProvider;
        private Provider getContentCenterUseCaseProvider;
        private Provider apiConfigProvider;
        /**
         * Most fields are typed Provider. The few with concrete factory types hold delegate
         * factories, and each is passed to a provider-building call on the line right after it is
         * built.
         */
        private Provider zenvazaAnalyticsProvider;
        /**
         * The fields typed as a concrete factory keep the object that the matching ...Provider
         * field is built from, for example mandatoryUpdateViewModelFactory for
         * mandatoryUpdateViewModelFactoryProvider.
         */
        private update2.MandatoryUpdateViewModelFactory mandatoryUpdateViewModelFactory;
        private Provider placeBetUseCaseProvider;
        private Provider environmentRepositoryProvider;
        private Provider pellaDexDataSourceProvider;
        private Provider mandatoryUpdateViewModelFactoryProvider;
        private Provider observeChallengeUseCaseProvider;
        private OptionalUpdateViewModelFactory optionalUpdateViewModelFactory;
        private zenvaza.ZenvazaViewModelFactory zenvazaViewModelFactory;
        private Provider optionalUpdateViewModelFactoryProvider;
        private Provider zenvazaViewModelFactoryProvider;
        private Provider pellaDexTrackerProvider;
        private Provider zenvazaChallengeSubmitUseCaseProvider;
        private Provider deviceInfoProvider;
        private Provider onboardingDisplayedUseCaseProvider;
        private Provider optInStateMapperProvider;
        private Provider appUpdateRepositoryProvider;
        private Provider pellaDexFeatureFlagProvider;
        private Provider pellaDexAnalyticsProvider;
        private Provider scoreboardStateProvider;
        private Provider exceptionLoggerProvider;
        private Provider matchPayloadUpdaterProvider;
        private Provider zenvazaFlowUseCaseProvider;
        private Provider liveMatchUpdatesProvider;
        private Provider bettingClientProvider;
        private Provider zenvazaStateUseCaseProvider;
        private Provider pellaDexApiProvider;
        private Provider zenvazaRepositoryProvider;
        private Provider pellaDexRepositoryProvider;
        private Provider okHttpClientProvider;
        private Provider promoCodeApiProvider;
        private Provider observePellaDexUseCaseProvider;
        private Provider zenvazaStakeConfigProvider;
        private Provider retrofitBuilderProvider;
        private Provider toggleSelectionUseCaseProvider;
        private Provider pellaDexViewModelFactoryProvider;
        private Provider zenvazaGameUseCaseProvider;
        private Provider referralAnalyticsProvider;
        private Provider coroutineHandlerProvider;
        private Provider referralEligibilityMapperProvider;
        private Provider abTestRepositoryProvider;
        private Provider acquisitionRepositoryProvider;
        private Provider challengeRepositoryProvider;
        private Provider grpcCircuitBreakerProvider;
        private Provider regularCompetitionViewModelProvider;
        private Provider matchCardConverterProvider;
        private Provider cashoutSuccessRepositoryProvider;
        private Provider bankAccountManagerProvider;
        private Provider zenvazaRepositoryLazy;
        private Provider maintenanceStateManagerProvider;
        private Provider inAppMessageManagerProvider;
        private com.jaldavex.mission.ui.MissionUiFactory missionUiFactory;
        private Provider referralEligibilityViewStateProvider;
        private Provider oddsFormatProvider;

        private Provider referralRepositoryProvider;
        private referral3.ReferralViewModelFactory referralViewModelFactory;
        private Provider referralNavigatorProvider;
        private Provider hardwareFeaturesRepositoryProvider;
        private Provider referralViewModelFactoryProvider;
        private Provider referralCenterStateMapperProvider;
        private Provider galsaVexManagerProvider;
        private Provider referralCodeQueryProvider;
        private Provider betGuessMapperProvider;
        private ReferralCenterPresenterFactory referralCenterPresenterFactory;
        private Provider periodSelectionConverterProvider;
        private Provider resourceProvider;
        private Provider referralCenterViewModelFactoryProvider;
        private Provider referralQrCodeViewModelFactoryProvider;
        private Provider scorerDetailsViewStateMapperProvider;
        private BasicDialogViewModelCreator basicDialogViewModelFactory;
        private Provider basicDialogViewModelFactoryProvider;
        private Provider adminConfigUseCaseProvider;
        private Provider rulesStateMapperProvider;
        private Provider hardwareCapabilityUseCaseProvider;
        private Provider setHardwareFeaturesUseCaseProvider;
        private Provider meldaLioCacheUseCaseProvider;
        private Provider matchEndedStateConverterProvider;
        private Provider resetMeldaLioUseCaseProvider;
        private Provider leakCanaryPreferencesProvider;
        private Provider observeWinningsUseCaseProvider;
        private Provider leakCanaryUseCaseProvider;
        private Provider userManagerProvider;
        private Provider setLeakCanaryEnabledUseCaseProvider;
        private Provider observeFeatureFlagsUseCaseProvider;
        private Provider pellaDexNavigatorProvider;
        private Provider meldaLioResetUseCaseProvider;
        private Provider appPreferencesProvider;
        private Provider meldaLioRepositoryProvider;
        private Provider abTestFlowUseCaseProvider;
        private Provider setAbTestExperienceUseCaseProvider;
        private Provider sportsRepositoryProvider;
        private Provider analyticsManagerProvider;
        private Provider languageSwizzlerProvider;
        private Provider eventRepositoryProvider;
        private Provider translationRepositoryProvider;
        private Provider personalInformationViewModelFactoryProvider;
        private Provider meldaLioProvider;
        private Provider translationSyncProvider;
        private Provider authenticationRepositoryProvider;
        private Provider leaderboardStorageProvider;
        private Provider startupDataUseCaseProvider;
        private Provider appRestarterProvider;
        private Provider favoriteTeamsProvider;
        private Provider errorMapperProvider;
        private Provider saveAddressUseCaseProvider;
        private Provider accountManagerProvider;
        private Provider leaderboardSettingsProvider;
        private Provider localeRepositoryProvider;
        private Provider systemWrapperProvider;
        private com.jaldavex.feature.splash.ui.error.SplashErrorViewModelCreator splashErrorViewModelFactory;
        private Provider appVersionRepositoryProvider;
        private Provider splashErrorViewModelFactoryProvider;
        private Provider addressModificationViewModelFactoryProvider;
        private Provider betRepositoryProvider;
        private Provider personalInformationRepositoryProvider;
        private Provider tutorialNavigatorProvider;
        private Provider tutorialFirstBetProvider;
        private Provider storeNavigatorProvider;
        private Provider observeAuthenticationUseCaseProvider;
        private Provider tutorialStepsProvider;
        private Provider observeAuthorizedUseCaseProvider;
        private Provider betTutorialApiProvider;
        private Provider resetBetMetricsUseCaseProvider;
        private Provider getRatingPopupDisplayDateUseCaseProvider;
        private Provider popularStepViewModelFactoryProvider;
        private Provider shouldShowRatingPopupUseCaseProvider;
        private Provider evtaVioStepStateMapperProvider;
        private Provider resetRatingIfNeededUseCaseProvider;
        private Provider evtaVioStepViewModelFactoryProvider;
        private Provider oddsSettingsProvider;
        private Provider splashViewModelFactoryProvider;
        private Provider betMetricsRepositoryProvider;
        private Provider apiErrorMapperProvider;
        private splash.factories.IncompatibleBuildViewModelFactoryHolder incompatibleBuildViewModelFactory;
        private Provider resetPasswordApiProvider;
        private Provider tutorialPreferencesProvider;
        private Provider competitionRepositoryProvider;
        private Provider incompatibleBuildViewModelFactoryProvider;
        private Provider resetPasswordRepositoryProvider;
        private Provider leaderboardClientProvider;
        private Provider requestPasswordResetUseCaseProvider;
        private Provider rankingMapperProvider;
        private Provider teamRepositoryProvider;
        private Provider zenvazaChallengeProvider;
        private Provider leaderboardMapperProvider;
        private Provider forgotPasswordRequestViewModelFactoryProvider;
        private Provider lastKnownRankRepositoryProvider;
        private Provider changePasswordUseCaseProvider;
        private Provider leaderboardRepositoryProvider;
        private Provider isPasswordResetSentUseCaseProvider;
        private Provider getLeaderboardUseCaseProvider;
        private com.jaldavex.feature.forgotpassword.ui.confirmation.ResetPasswordViewModelFactory resetPasswordViewModelFactory;
        private Provider refreshLeaderboardUseCaseProvider;
        private Provider resetPasswordViewModelFactoryProvider;
        private Provider getUserRankUseCaseProvider;
        private Provider timeRangeMapperProvider;
        private Provider leaderboardStateMapperProvider;
        private Provider leaderboardApiProvider;
        private Provider percentFormatterProvider;
        private Provider appContextProvider;
        private Provider leaderboardVisibilityUseCaseProvider;
        private Provider leaderboardViewModelFactoryProvider;
        private Provider addressRepositoryProvider;
        private Provider zenvazaResultRepositoryProvider;
        private Provider getBetSummaryUseCaseProvider;
        private com.jaldavex.feature.zenvaza.ui.result.ResultViewModelFactory resultViewModelFactory;
        private Provider resultViewModelFactoryProvider;
        private Provider appConfigurationProvider;
        private Provider preferencesStoreProvider;
        private Provider missionRepositoryProvider;
        private Provider notificationPreferencesViewModelFactoryProvider;
        private Provider grpcConfigProvider;
        private Provider melsaTraRepositoryProvider;
        private Provider personalInformationServiceProvider;
        private notification.ui.NotificationOnboardingViewModelFactory notificationOnboardingViewModelDelegateFactory;
        private Provider missionApiClientProvider;
        private Provider notificationOnboardingViewModelProvider;
        private Provider missionManagerProvider;
        private Provider missionPreferencesProvider;
        private Provider missionTrackerProvider;
        private Provider dataStoreProvider;
        private Provider resourcesProvider;
        private Provider sessionStoreProvider;
        private Provider norvaLioDataProvider;
        private Provider featureFlagsProvider;
        private Provider norvaLioConfigProvider;
        private Provider jsonProvider;
        private Provider missionCacheProvider;
        private Provider probabilitiesMapperProvider;
        private Provider zennozaRepositoryProvider;
        private Provider sectionsMapperProvider;
        private NorvaLioViewModelProvider norvaLioViewModelProvider;
        private Provider missionNavigatorProvider;
        private Provider norvaLioViewModelFactoryProvider;
        private IcjeQuestionViewModelFactory icjeQuestionViewModelFactory;
        private Provider icjeQuestionViewModelProvider;
        private Provider notificationRepositoryProvider;
        private Provider bannerProvider;
        /**
         * Fields are typed as raw Provider so one slot can hold any binding. The concrete type is
         * restored by a cast where a typed factory is required.
         */
        private Provider chatRepository;
        private Provider loadChatUseCase;
        private Provider updateChatStateUseCase;
        private Provider authenticationRepository;
        private ChatStatusViewModelFactory chatStatusViewModel;
        private Provider oddsSelectionProvider;
        private Provider chatStatusFactory;
        private Provider boostRepository;
        private Provider credentialsRepository;
        private Provider observeChatUseCase;
        private Provider gamesProvider;
        private Provider logoutUseCase;
        private Provider competitionFavoritesProvider;
        private Provider refreshAuthenticationUseCase;
        private Provider nfProvider;
        private Provider chatObserver;
        private Provider authenticationTokenUseCase;
        private Provider silentLoginUseCase;
        private Provider sendChatMessageUseCase;
        private Provider retrofitProvider;
        private Provider chatMessageFormatter;
        private Provider chatMessageRenderer;
        private Provider chatExitModalFactory;
        private com.jaldavex.feature.chat.ui.chat.ChatViewModelProvider chatMessagesViewModel;
        private Provider chatMessagesViewModelProvider;
        private Provider sendChatMoodUseCase;
        private chat.feedback.ChatFeedbackViewModelFactory chatFeedbackViewModel;
        private Provider chatFeedbackViewModelProvider;
        /** The prechat (name/email) form's view model provider. */
        private Provider chatPrechatComponentProvider;
        private Provider winningsRepository;
        private app.boost.BoostSummaryViewModelFactory boostSummaryViewModel;
        private Provider competitionRepository;
        private Provider boostSummaryViewModelProvider;
        private Provider wagerProvider;
        private Provider competitionCache;
        private Provider regularCompetitionUseCase;
        private Provider competitionUseCaseProvider;
        private Provider evleZaCache;
        private Provider competitionMarketFlowUseCase;
        private com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoViewModelFactory priroRoViewModel;
        private Provider priroRoFactory;
        private Provider subCategoryViewStateMapperProvider;
        private Provider virtualEventSelectionsProvider;
        private Provider outrightsViewModelFactoryProvider;
        private Provider competitionViewFactory;
        private Provider outrightFlowUseCase;
        /**
         * Each field below is passed by its current value into later create calls. A field read
         * before it is assigned hands null to its consumer, so an assignment must come before
         * every line that reads it.
         */
        private Provider galsaVexClearerProvider;
        private Provider updateRepositoryProvider;
        private Provider appScopeProvider;
        private Provider galsaVexStreamSourceProvider;
        private Provider updateStorageProvider;
        private Provider jalvedorStorageProvider;
        private Provider zenvazaConfigProvider;
        private Provider zenvazaChallengeApiProvider;
        private Provider appUpdateInfoFetcherProvider;
        private Provider zenvazaSessionProvider;
        private Provider inAppMessageRepositoryProvider;
        private Provider offeringRpcClientProvider;
        private Provider gmsAvailabilityProvider;
        private Provider zenvazaGrpcDataSourceProvider;
        private Provider updatePreferencesProvider;
        private Provider singletonProvider;
        private Provider appUpdateCheckerProvider;
        private Provider updateManagerProvider;
        private Provider bettingConfigProvider;
        private Provider rewardMapperProvider;
        private UpdateViewModelFactory updateViewModelFactory;
        private Provider pictureInPictureManagerProvider;
        private Provider eventTrackerProvider;
        private Provider zenvazaDetailsMapperProvider;
        private Provider updateViewModelFactoryProvider;
        private Provider zenvazaSelectionListMapperProvider;
        private Provider challengeTabAnalyticsProvider;
        private Provider optInServiceProvider;
        private Provider utcDateMapperProvider;
        private Provider grpcChannelProvider;
        private Provider zenvazaStreamUseCaseProvider;
        private Provider zenvazaUseCaseProvider;
        private Provider gordonEventsProvider;
        private Provider placedBetStatusRepositoryProvider;
        private Provider telmeVelRepositoryProvider;
        private Provider appNotificationManagerProvider;
        private Provider marketSelectionListMapperProvider;
        private Provider zenvazaClearUseCaseProvider;
        private Provider selectionRowMapperProvider;
        private Provider ratingUseCaseProvider;
        private Provider selectionLayoutMapperProvider;
        private Provider shouldResetRatingUseCaseProvider;
        private Provider singleMarketMapperProvider;
        private Provider ratingHistoryUseCaseProvider;
        private Provider placedBetRepositoryProvider;
        private Provider getBetMetricsUseCaseProvider;
        private Provider shouldShowRatingAfterGalraNorUseCaseProvider;
        private Provider observeWinningsCashoutUseCaseProvider;
        private Provider canDisplayRatingPopupUseCaseProvider;
        private Provider observeWinningsCountUseCaseProvider;
        private Provider featureFlaggedRatingPopupUseCaseProvider;
        private Provider registerLocalDataSourceProvider;
        private Provider behaviorResolverProvider;
        private Provider uploadedDocumentsMapperProvider;
        private Provider registrationRemoteDataSourceProvider;
        private Provider notificationStatusProvider;
        private Provider registerStepsMapperProvider;
        private Provider regulationRulesProvider;
        private Provider pokerLauncherProvider;
        private Provider registerRequestMapperProvider;
        private Provider registerRepositoryProvider;
        private Provider observePaymentUpdatesProvider;
        private Provider dialogProvider;
        private Provider pushManagerProvider;
        private Provider inAppMessageAnalyticsProvider;
        private Provider applicationContextProvider;
        private Provider headerViewModelFactoryProvider;
        private Provider exclusionRemoteDataSourceProvider;
        private Provider regulationAllowsInAppMessagesProvider;
        private Provider exclusionRepositoryProvider;
        private Provider inAppMessageProvider;
        private Provider exclusionStateUseCaseProvider;
        private Provider resetExclusionUseCaseProvider;
        private Provider registerViewModelProvider;
        private Provider apdexMeasurerProvider;
        private Provider brisaVanServiceProvider;
        private Provider updateApdexMeasureUseCaseProvider;
        private Provider missionConfigProvider;
        private Provider shareSelectionListMapperProvider;
        private Provider startupMeasurerProvider;
        private Provider jalvedorMapperProvider;
        private Provider updateResourceUseCaseProvider;
        private Provider brisaVanMapperProvider;
        private Provider clearResourcesUseCaseProvider;
        private Provider notificationManagerProvider;
        private Provider notificationPreferencesServiceProvider;
        private Provider pushNotificationsPreferencesProvider;
        private Provider sessionManagerProvider;
        private Provider notificationOnboardingPreferencesProvider;
        private Provider galsaVexMapperProvider;
        private Provider appVersionProvider;
        private Provider comboSelectionMapperProvider;
        private Provider notificationsEnabledCheckerProvider;
        private Provider formatterProvider;
        private Provider mailBoxViewModelFactoryProvider;
        private Provider jalvedorSelectionsMapperProvider;
        private Provider offeringClientProvider;
        private Provider offeringFlowSourceProvider;
        private OrientationViewModelProvider orientationViewModelProvider;
        private Provider serializerProvider;
        private Provider galsaVexRepositoryProvider;
        private Provider orientationViewModelFactoryProvider;
        private Provider paymentRepositoryProvider;
        private Provider galsaVexStateSourceProvider;
        private Provider retrofitMoshiProvider;
        private Provider galsaVexConfigProvider;
        private Provider jalvedorDataProvider;
        private Provider installStoreDetectorProvider;
        private Provider galsaVexSelectionsUpdaterProvider;
        private Provider updateCheckerProvider;
        private Provider stakeConfigProvider;
        private Provider selectionRepositoryProvider;
        private Provider oddsRepositoryProvider;
        private Provider observeSlipStakeUseCaseProvider;
        private com.jaldavex.feature.alritor.ui.AlriTorPresenterProvider alriTorViewModelDelegateFactory;
        private Provider alriTorViewModelFactoryProvider;
        private Provider slipHeaderViewModelFactoryProvider;
        private Provider slipRouterProvider;
        private Provider slipDisplaySettingsProvider;
        private Provider removeSlipSelectionUseCaseProvider;
        private Provider slipMessageProvider;
        private Provider galsaVexLimitsProvider;
        private Provider trackBetMetricsUseCaseProvider;
        private Provider galsaVexLimitsRepositoryProvider;
        private Provider headerConfigProvider;
        private Provider clearSlipUseCaseProvider;
        private Provider stakeFormatterProvider;
        private Provider placementServiceProvider;
        private Provider galsaVexRecapProvider;
        private Provider keyboardPreferencesProvider;
        private Provider contextResourcesProvider;
        private Provider slipDialogProvider;
        private Provider stakePreferencesProvider;
        private Provider headerAnalyticsProvider;
        private Provider stakeCacheProvider;
        private Provider stakeRepositoryProvider;
        private Provider quickStakeSettingsProvider;
        private Provider allBetsGrpcDataSourceProvider;
        private Provider amountParserProvider;
        private Provider allBetsRepositoryProvider;
        private Provider amountFormatterProvider;
        private Provider slipLabelsProvider;
        private Provider observeSlipOddsChangesUseCaseProvider;
        private Provider acceptOddsChangesUseCaseProvider;
        private Provider brisaVanUseCaseProvider;
        private Provider bottomBarViewModelFactoryProvider;
        private Provider shareSettingsProvider;
        private Provider sessionStateProvider;
        private Provider slipHapticsProvider;
        private Provider addSlipSelectionUseCaseProvider;
        private Provider oddsFormatConfigProvider;
        private Provider slipAnalyticsProvider;
        private Provider shareRepositoryProvider;
        private Provider oddsConverterProvider;
        private Provider keyboardLayoutProvider;
        private Provider galsaVexKeyboardProvider;
        private Provider placementRepositoryProvider;
        private Provider stakeRulesProvider;
        private Provider alriTorResourcesProvider;
        private Provider defaultStakeProvider;
        private Provider stakeSerializerProvider;
        private Provider stakeSuggestionsProvider;
        private Provider betTypeProvider;
        private Provider alriTorStateHolderProvider;
        private Provider stakeInputFormatterProvider;
        private Provider observeSlipStateUseCaseProvider;
        private Provider stakeInputHandlerProvider;
        private Provider observeSlipModeUseCaseProvider;
        private Provider keyboardSettingsProvider;
        private Provider stakeStorageProvider;
        private Provider selectionValidatorProvider;
        private Provider shareConfigProvider;
        private Provider updateSlipSelectionUseCaseProvider;
        private Provider galsaVexViewModelFactoryProvider;
        private Provider slipStateHolderProvider;
        private Provider pelmeVoUseCaseProvider;
        private Provider ratingPresenter2Provider;
        private Provider welritroNotificationViewModelProvider;
        private Provider ratingPresenterProvider;
        private Provider galsaVexStateRepositoryProvider;
        private Provider fastPelsaTroSourceProvider;
        private Provider onboardingPopinViewModelProvider;
        private Provider galsaVexViewStateSourceProvider;
        private Provider currencyAmountFormatterProvider;
        private Provider betStakeUpdaterProvider;
        private Provider regulationLimitsProvider;
        private Provider fastBetMessageMapperProvider;
        private Provider stakeValidatorProvider;
        private Provider currencyInfoProvider;
        private Provider paymentApprovalApiProvider;
        private Provider singleBetPlacementServiceProvider;
        private Provider evreTixMapperProvider;
        private Provider autoAcceptReofferMapperProvider;
        private Provider evreTixRepositoryProvider;
        private Provider singleBetPlacerProvider;
        private Provider observeBettingIncidentsUseCaseProvider;
        private Provider scoreboardViewStateConverterProvider;
        private Provider relativeDateFormatterProvider;
        private Provider insurancePreferencesProvider;
        private Provider matchTimeViewStateConverterProvider;
        private Provider evreTixCacheProvider;
        private Provider insuranceRepositoryProvider;
        private Provider scoreboardResultConverterProvider;
        private Provider insuranceRefreshFactoryProvider;
        private Provider isUserLoggedProvider;
        private Provider pelmeVoRepositoryProvider;

        /** The bet banner's inputs: its state mapper and calculator, and the PelmeVo exit. */
        private Provider bannerUiMapperProvider;

        private Provider galsaVexCalculatorProvider;

        private Provider clearPelmeVoUseCaseProvider;
        private Provider selectionStateMapperProvider;
        private Provider scoreboardViewStateMapperProvider;
        private Provider systemTimerFormatterProvider;
        private Provider scoreboardMapperProvider;
        private Provider placementApiProvider;
        private Provider timerViewStateConverterProvider;
        private Provider clockProvider;
        private Provider evtaVioScoreboardViewStateConverterProvider;
        private Provider galsaVexEventRemoverProvider;
        private Provider betReportTagMapperProvider;
        private Provider stakeUpdateUseCaseProvider;
        private Provider betViewStateMapperProvider;
        private Provider galsaVexUseCaseProvider;
        private Provider selectionItemMapperProvider;
        private Provider insuranceRefreshProvider;
        private Provider selectionViewStateMapperProvider;
        private Provider multiplePlacementServiceProvider;
        private Provider selectionViewStateConverterProvider;
        private Provider placeGalsaVexUseCaseProvider;
        private Provider betReportMapperProvider;
        private Provider baseReportViewStateConverterProvider;
        private Provider betMapperProvider;
        private Provider betConverterProvider;
        private Provider betResultMapperProvider;
        private Provider systemBetServiceProvider;
        private Provider betSelectionsConverterProvider;
        private Provider galsaVexStakeUpdaterProvider;
        private Provider betReportProvider;
        private Provider galsaVexTemplateUpdaterProvider;
        private Provider evtaVioViewModelProvider;
        private Provider systemPlacementServiceProvider;
        private Provider clearBettingIncidentsUseCaseProvider;
        private Provider betPlacementUseCaseProvider;
        private Provider evreTixApprovalUseCaseProvider;
        private EvreTixViewModelProvider evreTixViewModelFactory;
        private Provider evreTixViewModelFactoryProvider;
        private Provider firstBetTutorialPreferencesProvider;
        private Provider betTutorialProvider;
        private Provider regulationProvider;
        private Provider pelmeVoServiceProvider;
        private Provider tutorialAvailabilityProvider;
        private Provider appLocaleProvider;
        private Provider clearBetMetricsUseCaseProvider;

        /**
         * Each *ViewModel_Factory field is also wrapped by the matching *FactoryProvider field, which
         * is the one handed out for injection.
         */
        private elmemex.viewmodel.ElmeMexDepositViewModelFactory elmeMexDepositViewModelFactory;

        private Provider footerLegalUseCaseProvider;


        private Provider elmeMexDepositFactoryProvider;



        private Provider footerFactoryProvider;


        private Provider digestConsentUseCaseProvider;







        private Provider messageNavigatorProvider;



        private Provider toolbarFactoryProvider;

        private Provider cyroVanMapperProvider;

        private Provider acknowledgeMessageDisplayUseCaseProvider;

        private norvivio.CyroVanPTViewModelFactory cyroVanPtViewModelFactory;

        private Provider acknowledgeMessageActionUseCaseProvider;

        private Provider cyroVanPtFactoryProvider;

        private Provider dismissMessageUseCaseProvider;

        private Provider fingerprintAvailabilityProvider;

        private Provider urlHandlerProvider;


        private Provider localeProvider;


        private Provider fingerprintManagerProvider;


        private Provider loginApiClientProvider;



        private Provider keystoreManagerProvider;

        private Provider referralApiProvider;

        private Provider securePreferencesProvider;

        private Provider referralPreferencesProvider;

        private Provider credentialsStorageProvider;

        private Provider referralMapperProvider;

        private Provider fingerprintPreferencesProvider;

        private Provider fingerprintLoginManagerProvider;


        private Provider loginResponseMapperProvider;


        private Provider loginRepositoryProvider;


        private Provider loginUseCaseProvider;



        private Provider documentsApiClientProvider;


        private Provider documentsMapperProvider;


        private Provider httpHeadersBuilderProvider;


        private Provider registerProofOfIdFactoryProvider;

        private Provider documentsManagerProvider;

        private Provider logoutUseCaseProvider;

        private Provider documentsStatusUseCaseProvider;

        private Provider observeLoginStateUseCaseProvider;

        private cydetro.CydeTroViewModelFactory cydeTroViewModelFactory;


        private Provider cydeTroFactoryProvider;





        private Provider digestApiClientProvider;


        private Provider digestRepositoryProvider;


        private Provider richContentMapperProvider;

        private Provider digestLoginUseCaseProvider;

        private pritefen.PriteFenViewModelFactory priteFenViewModelFactory;




        private Provider priteFenFactoryProvider;





        private Provider loginStatusUseCaseProvider;












        /** The login metrics (timing2.RangeClient: last login, session start) the footer reads. */
        private Provider loginMetricsRepositoryProvider;

        /** The language code sent with the footer requests. */
        private Provider languageCodeRepositoryProvider;



        private Provider featureApiClientProvider;


        private Provider featureRepositoryProvider;


        private Provider footerLinksUseCaseProvider;


        private Provider sessionDurationUseCaseProvider;



        private Provider footerUseCaseProvider;


        private elmemex.viewmodel.ElmeMexImmediateViewModelFactory elmeMexImmediateViewModelFactory;

        private Provider lastLoginDateUseCaseProvider;

        private Provider elmeMexImmediateFactoryProvider;

        private Provider footerSessionInfoUseCaseProvider;
        private Provider pipManagerProvider;
        private Provider simpleHeaderViewModelFactoryProvider;
        private Provider notificationOnboardingViewModelFactoryProvider;
        private Provider notSupportedVersionViewModelFactoryProvider;
        private Provider accountExclusionViewModelFactoryProvider;
        private Provider permissionsViewModelFactoryProvider;
        private Provider mainHeaderViewModelFactoryProvider;
        private Provider bonusVelriRaViewModelFactoryProvider;
        private Provider chatbotWebViewModelFactoryProvider;
        private Provider depositViewModelFactoryProvider;
        private Provider superSubOnboardingViewModelFactoryProvider;
        private Provider notificationWebViewModelFactoryProvider;
        private Provider paymentMethodsViewModelFactoryProvider;
        private Provider contentCenterViewModelFactoryProvider;
        private Provider transactionsViewModelFactoryProvider;
        private Provider notAvailableUpdateViewModelFactoryProvider;
        private Provider freespinImmediateViewModelFactoryProvider;
        private Provider addressViewModelFactoryProvider;
        private Provider zennozaLobbyViewModelFactoryProvider;
        private Provider registerAddressViewModelFactoryProvider;
        private Provider melneToViewModelFactoryProvider;
        private Provider multiCompetitionsViewModelFactoryProvider;
        private Provider allOfferViewModelFactoryProvider;
        private Provider registerBirthdateViewModelFactoryProvider;
        private reg.jaldavex.sport.features.bottombar.BottomBarViewModel bottomBarViewModel;
        private Provider freespinDepositViewModelFactoryProvider;
        private Provider appLifecycleObserverProvider;
        private Provider currencyManagerProvider;
        private Provider sportDetailsEntryPointProvider;
        private Provider featureFlagsRepositoryProvider;
        private Provider snackbarChannelProvider;
        private Provider nightModeRepositoryProvider;
        private Provider appsFlyerManagerProvider;
        private Provider boostSummaryHostProvider;
        private Provider schedulerProvider;
        private Provider roxManagerProvider;
        private Provider marketRepositoryProvider;
        private Provider evtaVioRepositoryProvider;
        private Provider popularViewModelFactoryProvider;
        private Provider appInitializerProvider;

        /** The in-memory chat session that the chat screens share. */
        private Provider chatSessionDataSourceProvider;

        /** The events whose streaming intro was seen (streaming.intro.IdStore). */
        private Provider streamingIntroStoreProvider;

        private Provider onboardingPreferencesProvider;

        private Provider promoCodeRepositoryProvider;

        /** The onboarding state machine that the app's start chain runs. */
        private Provider onboardingStateMachineProvider;

        /**
         * The login state machine of the start chain: StatesFactory.create over its 48 inputs
         * (sessions, documents, register, login, payments, wallet...).
         */
        private Provider loginStateMachineProvider;

        /** The legacy feature flips with their Rx streams (id.MeldaLioRelays). */
        private Provider meldaLioRelaysProvider;

        /** The login state machine's inputs that have no binding yet: country code, web cookies, the personal information API and the force-logout source. */
        private Provider countryCodeRepositoryProvider;

        private Provider cookieManagerProviderProvider;

        private Provider addressServiceProvider;

        private Provider forceLogoutRepositoryProvider;
        private lifecycle.PromotionViewModelFactory promotionViewModelFactory;
        private Provider myTeamRepositoryProvider;
        private Provider viewMeasureRepositoryProvider;
        private Provider evleZaViewModelFactoryProvider;
        private Provider legacyMarketTooltipFactoryProvider;
        private Provider notificationPreferencesRepositoryProvider;
        private Provider errorReporterProvider;
        private Provider consentManagerProvider;

        private Provider accountNavigatorProvider;


        private Provider activityDashboardNavigatorProvider;

        private Provider activityDashboardViewModelActivityDashboardViewModelFactoryProvider;

        private Provider activityViewModelActivityViewModelFactoryProvider;

        private Provider addressFieldsPresenterAddressFieldsParentProvider;

        private Provider addressModificationViewModelAddressModificationViewModelFactoryProvider;

        private Provider addressVerificationViewModelAddressVerificationEntryPointProvider;

        private Provider analyticsDispatcherProvider;

        private Provider analyticsManagerWrapperProvider;

        private Provider analyticsTrackerProvider;

        private Provider appBuildModeProvider;

        private Provider appEnvironmentProvider;

        private Provider appLaunchCheckerProvider;

        private Provider appLifecycleCallbacksProvider;

        private Provider appRegulationProvider;

        private Provider appsFlyerApiProvider;

        private Provider appsFlyerDataProviderProvider;

        private Provider balanceManagerProvider;

        private Provider betPlacementPresenterPlaceBetViewModelFactoryProvider;

        private Provider bingoRecapViewModelFactoryProvider;

        private Provider biometricAuthManagerProvider;

        private Provider birthdateDigestViewModelFactoryProvider;

        private Provider birthplaceViewModelFactoryProvider;

        private Provider booleanFlagProvider;

        private Provider cashoutViewModelCashoutViewContractProvider;

        private Provider claimViewModelClaimViewModelFactoryProvider;

        private Provider cydeTroFullscreenViewModelViewModelFactoryProvider;

        private Provider cydeTroV2ViewModelViewModelFactoryProvider;

        private Provider datadogInitializerProvider;

        private Provider debugSettingsViewModelDebugSettingsEventsProvider;

        private Provider deeplinkRelayProvider;

        private Provider deeplinkResolverProvider;

        private Provider depositConfirmationViewModelDepositConfirmationViewModelFactoryProvider;

        private Provider depositThresholdDigestViewModelDepositThresholdFactoryProvider;

        private Provider digestGatherConsentViewModelDigestGatherConsentViewModelFactoryProvider;

        private Provider digestLimitsViewModelFactoryProvider;

        private Provider digestNavigatorProvider;

        private Provider digestViewModelFactoryProvider;

        private Provider documentsBankAccountViewModelDocumentsBankAccountViewModelFactoryProvider;

        private Provider documentsHomeViewModelFactoryProvider;

        private Provider documentsIdentityViewModelFactoryProvider;

        private Provider documentsNavigatorProvider;

        private Provider dynamicShortcutsPublisherProvider;

        private Provider elraRexFullscreenViewModelElraRexFullscreenViewModelFactoryProvider;

        private Provider evtaVioViewModelEvtaVioViewModelFactoryProvider;

        private Provider exclusionViewModelContractFactoryProvider;

        private Provider exclusionViewModelExclusionViewModelFactoryProvider;

        private Provider expandButtonViewStateViewModelFactoryProviderProvider;

        private Provider fetchAuthenticationTokenUseCaseProvider;

        private Provider footerNavigatorProvider;

        private Provider footerViewModelFooterContractProvider;


        private Provider fraudBlackboxProviderProvider;

        private Provider galsaVexHeaderPresenterFactoryProvider;

        private Provider galsaVexHeaderViewModelFactoryProvider;

        private Provider galsaVexMultipleViewModelFactoryProvider;

        private Provider galsaVexMultipleViewModelGalsaVexMultipleViewModelFactoryProvider;

        private Provider galsaVexNavigatorProvider;

        private Provider galsaVexSingleViewModelFactoryProvider;

        private Provider galsaVexSingleViewModelGalsaVexSingleViewModelFactoryProvider;

        private Provider galsaVexSystemViewModelFactoryProvider;

        private Provider galsaVexViewModelGalsaVexBridgeProvider;

        private Provider garveLixPage1ViewModelGarveLixPage1ViewModelEntryPointProvider;

        private Provider garveLixPage2ViewModelGarveLixPage2NavigationProvider;

        private Provider genericFullscreenViewModelGenericFullscreenViewModelFactoryProvider;

        private Provider getAccessTokenProvider;

        private Provider getMeldaLioUseCaseProvider;

        private Provider getRefreshTokenProvider;

        private Provider headerViewModelHeaderViewModelFactoryProvider;

        private Provider ibanDigestViewModelFactoryProvider;


        private Provider inAppMessagesProviderProvider;

        private Provider isNetworkAvailableUseCaseProvider;

        private Provider jalveDexViewModelViewModelFactoryProvider;

        private Provider justifiedSelfExclusionViewModelJustifiedSelfExclusionViewModelAssistedFactoryProvider;

        private Provider limitsProfileProvider;

        private Provider limitsViewModelFactoryProvider;

        private Provider limitsViewModelLimitsViewModelFactoryProvider;


        private Provider loginInfoLoggerProvider;

        private Provider loginViewModelLoginViewModelFactoryProvider;

        private Provider logoHeaderViewModelFactoryProvider;

        private Provider logoHeaderViewModelLogoHeaderViewModelFactoryProvider;

        private Provider mainHeaderViewModelMainHeaderViewModelFactoryProvider;

        private Provider marketTooltipViewModelMarketTooltipFactoryProvider;

        private Provider masterMissionViewModelNavigationProvider;

        private Provider matchEndedViewModelMatchEndedViewModelFactoryProvider;

        private Provider matchPageViewModelListenerProvider;

        private Provider mediaStoreObserverProvider;

        private Provider melsaTraViewModelMelsaTraViewModelFactoryProvider;

        private Provider menuProviderProvider;

        private Provider missionOnboardingViewModelFactoryProvider;

        private Provider moreGameViewModelFactoryProvider;

        private Provider myAccountViewModelMyAccountCallbacksProvider;

        private Provider myTeamViewModelFactoryProvider;

        private Provider navigatorProvider;

        private Provider noConnectionErrorMapperProvider;

        private Provider noTaxVelriRaViewModelViewModelFactoryProvider;

        private Provider observeAccessTokenUseCaseProvider;

        private Provider observePaymentStatusProvider;

        private Provider onboardingPopinViewModelFactoryProvider;

        private Provider optInViewModelOptInViewModelFactoryProvider;

        private Provider orientationViewModelOrientationViewModelFactoryProvider;

        private Provider pelmeVoViewModel2FactoryProvider;

        private Provider pelmeVoViewModelFactoryProvider;

        private Provider periodSelectionPresenterPeriodSelectionPresenterAssistedFactoryProvider;

        private Provider pictureInPictureViewModelViewModelFactoryProvider;

        private Provider pokerNavigatorProvider;


        private Provider postalProofOfAddressViewModelFactoryProvider;

        private Provider preliminaryRatingPopupCheckUseCaseProvider;

        private Provider previewPictureViewModelPreviewPictureViewModelFactoryProvider;

        private Provider privacyCenterViewModelAssistedFactoryProvider;

        private Provider promoCodeViewModelPromoCodeViewModelProviderProvider;

        private Provider promotionViewModelFactoryProvider;

        private Provider proofOfAddressViewModelFactoryProvider;

        private Provider proofOfAddressViewModelHostProvider;

        private Provider quavoDexViewModelFactoryProvider;

        private Provider ratePopupViewModelFactoryProvider;

        private Provider ratingPromptControllerProvider;

        private Provider ratingRegulationBehaviorProvider;

        private Provider ratingViewModelViewModelFactoryProvider;


        private Provider registerBirthplaceViewModelRegisterBirthplaceViewModelAssistedFactoryProvider;

        private Provider registerEmailViewModelFactoryProvider;

        private Provider registerOutroViewModelRegisterOutroViewModelFactoryProvider;

        private Provider registerPromoViewModelPromoViewModelProviderProvider;

        private Provider registerUsernameViewModelRegisterUsernameProviderProvider;

        private Provider remoteLoggerProvider;



        private Provider roxAnalyticsProvider;

        private Provider roxConfigProvider;

        private Provider roxIdentityStoreProvider;

        private Provider roxSessionHelperProvider;

        private Provider rulesViewModelRulesViewModelFactoryProvider;

        private Provider scorerDetailsViewModelScorerDetailsViewModelFactoryProvider;

        private Provider scorerSelectionViewModelScorerSelectionPresenterFactoryProvider;

        private Provider secureWindowApplierProvider;

        private Provider selfExclusionViewModelFactoryProvider;

        private Provider serverStateViewModelServerStateViewModelFactoryProvider;

        private Provider sessionLifecycleCallbacksProvider;


        private Provider shareScreenViewModelShareScreenViewModelFactoryProvider;

        private Provider siteCodeRepositoryProvider;

        private Provider splashNavigatorProvider;

        private Provider splashPresenterFactoryProvider;

        private Provider sportsAnalyticsTrackerProvider;

        private Provider streamingPlayerProvider;

        private Provider subUniverseStoreProvider;

        private Provider talroRoViewModelTalroRoFactoryProvider;

        private Provider telmeVelViewModelTelmeVelHostProvider;

        private Provider temporaryExclusionViewModelTemporaryExclusionViewModelFactoryProvider;

        private Provider titleHeaderViewModelFactoryProvider;

        private Provider titleHeaderViewModelTitleHeaderViewModelFactoryProvider;

        private Provider tncViewModelFactoryProvider;

        private Provider toolbarCallbacksProvider;

        private Provider toolbarNavigatorProvider;


        private Provider tutorialStoreProvider;

        private Provider velriRaViewModelFactoryProvider;

        private Provider webPageViewModelWebPageViewModelFactoryProvider;

        private Provider winningsViewModelWinningsViewModelFactoryProvider;

        private Provider withdrawViewModelWithdrawViewModelFactoryProvider;


        private Provider zenvazaNavigatorProvider;

        private Provider errorPoliciesProvider;

        private Provider deviceIdentifierProvider;

        private Provider abTestSyncProvider;

        private Provider abTestUseCaseProvider;



        private Provider activityDashboardApiProvider;




        private AdminUiFactory adminViewModelFactory;

        private Provider adminViewModelFactoryProvider;

        private Provider allBetsViewModelFactoryProvider;
        private Provider sportsListViewModelProvider;
        private Provider turfManagerProvider;
        private Provider missionCoreManagerProvider;
        private Provider missionDataManagerProvider;
        private Provider missionBadgeManagerProvider;
        private Provider sportsMenuRepositoryProvider;
        private Provider sessionInformationSinkProvider;
        private Provider readyToClaimStoreProvider;
        private Provider regulationHeadersProvider;

        private Provider appConfigProvider;







        private Provider authenticationStateUseCase;



        private Provider betSelectionRepositoryProvider;


        private Provider betTutorialRepository;

        private Provider betTutorialRepositoryProvider;


        private Provider boomPageAnalyticsProvider;




        private Provider cachedOkHttpClientProvider;

        private Provider cachedRetrofitProvider;

        private Provider cancelChallengeUseCaseProvider;



        private Provider chatRemoteDataSource;



        private Provider clearRatingUseCaseProvider;

        private Provider clearWinningsByBetsUseCaseProvider;





        private Provider competitionParams;

        private Provider competitionReferenceProvider;




        private Provider contentCenterViewModelAssistedFactoryProvider;

        private com.jaldavex.feature.contentcenter.ui.ContentCenterViewModelCreator contentCenterViewModelFactory;

        private Provider deeplinkHandlerProvider;

        private Provider dialogViewModelFactoryProvider;



        private Provider eventsOfferProvider;







        private Provider evreTixRepository;



        private Provider fastBetViewModelFactoryProvider;

        private Provider featureFlagLocal;

        private Provider featureFlagRepository;

        private Provider fetchSettingsUseCaseProvider;

        private FingerprintViewModelFactory fingerprintViewModelFactory;

        private Provider fingerprintViewModelFactoryProvider;


        private Provider galsaVexUpdatesProvider;



        private Provider getMyTeamUseCaseProvider;

        private Provider getRatePopupDisplayNumberUseCaseProvider;



        private Provider headerViewModelFactory;

        private Provider icjeHomeViewModelProvider;

        private Provider icjeQuestionPresenter;

        private Provider icjeResultView;

        private Provider imageFullscreenViewModelFactoryProvider;

        private Provider imageSharerProvider;

        private Provider isFranceRegulationUseCaseProvider;

        private Provider jalveDorManagerProvider;

        private Provider jalvedorAnalyticsProvider;



        private Provider largeHttpCacheProvider;

        private Provider limitsViewModelFactory;

        private Provider loginStateUseCase;

        private Provider mainHeaderViewModelFactory;

        private Provider mainViewModelFactoryProvider;

        private Provider marketConfigProvider;








        private Provider matchUiStateProvider;

        private Provider meldaLioRepository;

        private Provider meldaLioUseCase;


        private Provider multipleBetViewModelFactoryProvider;

        private Provider navigationEventViewModelFactoryProvider;


        private Provider networkAvailabilityProvider;



        private update2.NotAvailableUpdateViewModelFactory notAvailableUpdateViewModelFactory;





        private Provider notificationRepository;




        private Provider observeZennozaUseCaseProvider;



        private Provider optinViewModelFactoryProvider;


        private Provider otaTranslationsRepositoryProvider;



        private Provider paymentRepository;


        private Provider pellaDexSelectionsProvider;






        private Provider personalInformationApiProvider;


        private Provider personalInformationStateMapperProvider;






        private Provider promoCodeAnalyticsProvider;

        private PromoCodeFactory promoCodeViewModelFactory;

        private Provider promoCodeViewModelFactoryProvider;

        private Provider promoCodeViewStateProvider;

        private Provider proofOfAddressFactory;


        private RatingViewModelDelegateFactory ratingViewModelDelegateFactory;

        private Provider refreshWinningsUseCaseProvider;

        private Provider registerGenderViewModelFactoryProvider;

        private Provider registerGodfatherViewModelFactory;

        private Provider registerLastnameViewModelFactoryProvider;

        private Provider registerPasswordViewModelFactory;

        private Provider registerPhoneNumberViewModelFactory;

        private Provider registerPresenterProvider;

        private Provider regulationLanguagesProvider;


        private Provider resetRatingUseCaseProvider;

        private Provider resetWinningsUseCaseProvider;

        private Provider resolveRegulationNavigationUseCaseProvider;

        private Provider restClientProvider;

        private Provider scheduleAnalyticsProvider;

        private Provider searchAnalytics;




        private Provider searchRepository;

        /** The search's gRPC stub (SearchMatches) and the market and competition mappers of its results. */
        private Provider searchMatchesStubProvider;

        private Provider marketMatchMapperProvider;

        private Provider competitionDomainMapperProvider;

        /** The live payload updates of the offering stream, and its gRPC stub. */
        private Provider payloadNotificationApplierProvider;

        private Provider offeringStubProvider;


        private Provider searchUseCase;


        private Provider searchViewModelFactoryProvider;


        private Provider selectionIdsUseCaseProvider;





        private Provider serverStateMapperProvider;







        private Provider singleBetViewModelFactoryProvider;




        private Provider syncWinningsUseCaseProvider;

        private Provider systemBetViewModelFactoryProvider;



        private Provider translationStorageProvider;




        private Provider virtualEventNavigationProvider;





        private Provider winningsAnalyticsProvider;

        private WinningsBannerViewModelDelegateFactory winningsBannerViewModelDelegateFactory;

        private Provider winningsBannerViewModelFactoryProvider;

        private Provider winningsBannerViewModelProvider;





        private Provider zenvazaNotificationViewModelFactoryProvider;

        /**
         * Keeps the two caller arguments, then runs every initialize step in order: a step reads
         * the providers that earlier steps assigned.
         */
        SportComponentImpl(app.di5.AppModule appModule, app.betting.di.BettingDependencies bettingDependencies,
                dependencies.AppDependencies appDependencies, app.search.di.SearchModule searchModule,
                ContentResolver contentResolver, Context context) {
            this.contentResolver = contentResolver;
            this.context = context;
            // The virtual event page's selections (PopularSelectionsUseCase), over the betting module's settings.
            virtualEventSelectionsProvider = com.jaldavex.offer.popular.domain.usecase.PopularSelectionsUseCaseFactory.create((Provider) () -> selectionIdsUseCaseProvider.get(),
                    (Provider) () -> galsaVexUpdatesProvider.get(), (Provider) bettingDependencies::getSettingsDependency, (Provider) () -> pelmeVoRepositoryProvider.get(),
                    DefaultDispatcherProvider.create());
            initializeInstances(appModule, bettingDependencies, appDependencies, searchModule, contentResolver, context);
            initializeBindings(appModule, bettingDependencies, appDependencies, searchModule, contentResolver, context);
            initialize(appModule, bettingDependencies, appDependencies, searchModule, contentResolver, context);
            initializeFeatures(appModule, bettingDependencies, appDependencies, searchModule, contentResolver, context);
            wireDependencies(appModule, bettingDependencies, appDependencies, searchModule, contentResolver, context);
            initializeFeatureProviders(appModule, bettingDependencies, appDependencies, searchModule, contentResolver, context);
            wireFeatures(appModule, bettingDependencies, appDependencies, searchModule, contentResolver, context);
            wireOnboardingSettings(appModule, bettingDependencies, appDependencies, searchModule, contentResolver, context);
            initializeProviders(appModule, bettingDependencies, appDependencies, searchModule, contentResolver, context);
            initBindings(appModule, bettingDependencies, appDependencies, searchModule, contentResolver, context);
            initialize2(appModule, bettingDependencies, appDependencies, searchModule, contentResolver, context);
            initializeMessageAndLoginProviders(appModule, bettingDependencies, appDependencies, searchModule, contentResolver, context);
            initializeAppStart(appModule, bettingDependencies, appDependencies, searchModule, contentResolver, context);
        }

        // Wires the providers for networking, storage, authentication, tracking and web pages.
        private void initializeBindings(app.di5.AppModule appModule, app.betting.di.BettingDependencies bettingDependencies, dependencies.AppDependencies serviceModule, app.search.di.SearchModule searchModule, ContentResolver resolver, Context context) {
            // Statements run in dependency order. Many fields are assigned inline inside an
            // argument (executorProvider here, then contextProvider, betTrackerContext,
            // rpcBuilder, roxEnvironment and others) and are read by later statements. A field
            // read before its assignment is still null, so moving a statement above its inputs
            // passes null onward.
            this.clock = app.di.network.ServerStateOkHttpInterceptorProvider.create(executorProvider = DoubleCheck.provider((Provider) app.network.breaker.HttpCircuitBreaker::new));
            // The two builder arguments equal the number of addProvider and addCollectionProvider
            // calls that follow, here 2 and 0. Every SetFactory in this method keeps them in
            // step, so update them when adding or removing an entry.
            this.okHttpBuilder = SetFactory.builder(2, 0).addProvider(clock).addProvider(app.network.di.HttpLoggingInterceptorProvider.create()).build();
            // contextProvider is first assigned here. DataStore, Rox storage, analytics, push
            // topics, login, cookies and the public web page factory all read it later.
            // (contextProvider is assigned in initializeInstances. The other version's network
            // interceptor groups, NetworkConfigFactory and httpdebug.DebugInterceptorsFactory, exist
            // nowhere, so the network interceptor set is empty.)
            // Both entries are collection providers that contribute whole groups of interceptors,
            // so the set has 0 single entries and 2 groups.
            interceptorChain = SetFactory.empty();
            // betTrackerContext is the DataStore-backed storage that is later shared by A/B test
            // storage, Rox storage, token decoding, settings, the settings repository, the clock
            // util and the betting slip repository. betListFeature wraps it as key-value storage.
            betListFeature = app.settings.LocalPreferencesProvider.create(betTrackerContext = com.jaldavex.core.storage.datastore.DataStoreFactory.create(datastoreStoreProvider = DoubleCheck.provider(com.jaldavex.core.storage.datastore.AppDataStoreFactory.create(contextProvider)), IoDispatcherProvider.create()));
            // The cast holds the provider just stored in encryptionProvider as its concrete type,
            // so it can be passed to RoxStorageProvider on the next statement.
            app.abtest.AbTestStorageProvider abTestStorage = (app.abtest.AbTestStorageProvider)(encryptionProvider = app.abtest.AbTestStorageProvider.create(betTrackerContext));
            // The Rox identity store; then the device id, read lazily by the headers interceptor on
            // the next statement.
            rpcBuilder = DoubleCheck.provider(com.jaldavex.rox.RoxStorageProvider.create(contextProvider, betTrackerContext, betListFeature, abTestStorage));
            apiBuilder = dagger.internal.Providers.asDaggerProvider(LazyProvider.create((Provider) () -> deviceIdentifierProvider.get()));
            interceptorsSet = DoubleCheck.provider(com.jaldavex.network.interceptor.AppHeadersInterceptorProvider.create(ClientProvider.getInstance(), ShowcaseProvider.create(), SessionProvider.create(), BetProvider.create(), apiBuilder));
            // okHttpChain is the client without auth interceptors. It is shared by the
            // unauthenticated Retrofit, the RPC client, the RPC interceptor client and the A/B
            // test client.
            okHttpChain = DoubleCheck.provider(app.network.di.OkHttpClientProvider.create(app.network.di.OkHttpBuilderProvider.getInstance(), okHttpBuilder, interceptorChain, (Provider) () -> null, interceptorsSet, app.network.di.HttpLoggingInterceptorProvider.create()));
            // The app's one Moshi (AppModule.provideMoshi): every Retrofit and Rox client, the
            // JSON mappers and the error parsers read it under these three names.
            bettingConfig = jsonProvider = serializerProvider = DoubleCheck.provider((Provider) reg.jaldavex.sport.di.AppModule::provideMoshi);
            // This client is built on okHttpChain, not httpClientBuilder. The auth interceptor
            // reads use cases built on authClient, and authClient depends on authRestClient, which
            // depends on this client. Building it on the authenticated client would make the auth
            // client depend on itself.
            authBridge = DoubleCheck.provider(app.di.network.RetrofitProvider.create(okHttpChain, ApiBaseUrlProvider.create(), bettingConfig));
            // The stored language, country and site codes, each defaulting to the build's own.
            cashOutProvider = DoubleCheck.provider(app.locale.LanguageCodeProvider.create(StringConstantProvider.getInstance()));
            authRestClient = dagger.internal.Providers.asDaggerProvider(com.jaldavex.core.authentication.data.api.AuthenticationRemoteSourceFactory.create(authBridge, IoDispatcherProvider.create(), cashOutProvider, ClientProvider.getInstance(), ReminderProvider.create(), apiBuilder));
            accountRepository = DoubleCheck.provider(app.locale.CountryCodeProvider.create(VersionProvider.create()));
            countryCodeRepositoryProvider = accountRepository;
            adminFlagsProvider = DoubleCheck.provider(app.locale.SiteCodeProvider.create((Provider) DefaultStringProvider::provideString));
            appConfig = currencyManagerProvider;
            authClient = DoubleCheck.provider(com.jaldavex.core.authentication.data.repository.AuthRepositoryFactory.create(authRestClient, (Provider) app.auth.token.TokenDecoder::new, cashOutProvider, accountRepository, adminFlagsProvider, appConfig, betTrackerContext, bettingConfig, DefaultDispatcherProvider.create()));
            authUseCase = com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCaseFactory.create(authClient);
            userProvider = DoubleCheck.provider(com.jaldavex.user.SessionManagerFactory.create(authUseCase, DefaultDispatcherProvider.create()));
            // The one session manager of the app, under the names the pieces read it by.
            userManagerProvider = sessionManagerProvider = userProvider;
            connectivityChecker = DoubleCheck.provider(RoxBuildConfigProvider.getInstance());
            // roxEnvironment is assigned inline and reused by the codec config, analytics, push
            // topics and the A/B test request config.
            app.rox.config.RoxValueThirdProvider roxValueThird = (app.rox.config.RoxValueThirdProvider)(apiEndpoint = app.rox.config.RoxValueThirdProvider.create(roxEnvironment = reg.jaldavex.sport.di.ResultProvider.create(SessionProvider.create(), ShowcaseProvider.create(), connectivityChecker)));
            networkHandler = DoubleCheck.provider(com.jaldavex.rox.network.PushTokenClientProvider.create(rpcClient = DoubleCheck.provider(app.rox.config.RetrofitProvider.create(okHttpChain, roxValueThird, bettingConfig))));
            app.rox.config.RoxValueSecondProvider roxValueSecond = (app.rox.config.RoxValueSecondProvider)(rpcCodec = app.rox.config.RoxValueSecondProvider.create(roxEnvironment));
            batchingStore = DoubleCheck.provider(com.jaldavex.rox.network.RoxEventsClientProvider.create(rpcInterceptor = DoubleCheck.provider(app.rox.config.RetrofitProvider.create(okHttpChain, roxValueSecond, bettingConfig))));
            tokenDecoder = DoubleCheck.provider(com.jaldavex.rox.data.AbTestRepositoryFactory.create(betTrackerContext));
            // The local refers to the same provider as batchingQueue and is passed to the batching
            // manager as its queue.
            com.jaldavex.rox.batching.SchedulerProviderFactory schedulerProvider = (com.jaldavex.rox.batching.SchedulerProviderFactory)(batchingQueue = com.jaldavex.rox.batching.SchedulerProviderFactory.create(DefaultDispatcherProvider.create()));
            batchingManager = DoubleCheck.provider(com.jaldavex.rox.batching.RoxBatchingManagerFactory.create(batchingStore, tokenDecoder, schedulerProvider));
            cacheFactory = app.di.adapters.RegulationEnabledProvider.create(regulation2.RegulationFlagsProvider.create(SessionProvider.create()));
            ListProvider listProvider = (ListProvider)(cache = ListProvider.create(SessionProvider.create()));
            settingsProvider = DoubleCheck.provider(app.consent3.UserConsentStoreProvider.create(betListFeature, cacheFactory, (Provider) listProvider, bettingConfig));
            // settingsRepository is assigned inline. The night mode use case built on it is also
            // stored as settingsUseCase, which the web view wrapper reads later.
            com.jaldavex.feature.settings.domain.usecase.GetNightModeUseCase_Factory nightModeUseCase = (com.jaldavex.feature.settings.domain.usecase.GetNightModeUseCase_Factory)(settingsUseCase = com.jaldavex.feature.settings.domain.usecase.GetNightModeUseCase_Factory.create(settingsRepository = DoubleCheck.provider(com.jaldavex.feature.settings.data.repository.NightModeRepositoryFactory.create(betTrackerContext, DefaultDispatcherProvider.create()))));
            analyticsProvider = DoubleCheck.provider(com.jaldavex.rox.analytics.RoxAnalyticsFactory.create(rpcBuilder, contextProvider, batchingManager, roxEnvironment, settingsProvider, betTrackerContext, nightModeUseCase, DefaultDispatcherProvider.create()));
            pushTopic = DoubleCheck.provider(com.jaldavex.rox.push.PushServiceProvider.create(contextProvider, networkHandler, analyticsProvider, rpcBuilder, roxEnvironment, betListFeature));
            app.rox.config.RoxValueProvider roxValue = (app.rox.config.RoxValueProvider)(apiRequestFactory = app.rox.config.RoxValueProvider.create(roxEnvironment));
            abTestNetwork = DoubleCheck.provider(com.jaldavex.rox.network.RoxAbTestApiClientProvider.create(abTestEnvironment = DoubleCheck.provider(app.rox.config.RetrofitProvider.create(okHttpChain, roxValue, bettingConfig))));
            Provider abTestProvider = abTestStore = DoubleCheck.provider(com.jaldavex.rox.abtest.AbTestRepositoryProvider.create(abTestNetwork, rpcBuilder));
            // The Rox dispatcher needs push topics, analytics, the A/B test store and the batching
            // manager, so it must follow all of them.
            dispatcherProvider = DoubleCheck.provider(com.jaldavex.rox.RoxProvider.create(pushTopic, analyticsProvider, abTestProvider, batchingManager, IoDispatcherProvider.create()));
            appLifecycleProvider = DoubleCheck.provider(com.jaldavex.sdk.lifecycle.LifecycleProvider.getInstance());
            // Every reader of applicationState asks for the app's foreground observer (the slip,
            // notification and zenvaza repositories, the update manager). The other version built
            // it from appstate/networking/initialization factories, which exist nowhere.
            applicationState = appLifecycleProvider;
            appVersionInfo = com.jaldavex.user.settings.BetSettingsMapperFactory.create(com.jaldavex.user.settings.WebViewProviderFactory.getInstance());
            chatbotRouter = (Provider) bettingDependencies::getSettingsUseCase;
            fetchAuthTokenUseCase = com.jaldavex.core.authentication.domain.usecase.ObserveAccessTokenUseCaseFactory.create(authClient);
            com.jaldavex.core.authentication.domain.usecase.FetchAuthenticationTokenUseCaseFactory userAuthUseCase = (com.jaldavex.core.authentication.domain.usecase.FetchAuthenticationTokenUseCaseFactory)(userAuthDomain = com.jaldavex.core.authentication.domain.usecase.FetchAuthenticationTokenUseCaseFactory.create(authClient));
            // Both use cases come from authClient, so this interceptor can only be built after the
            // unauthenticated chain and authClient exist.
            createNetworkInterceptorProvider = DoubleCheck.provider(com.jaldavex.network.interceptor.AuthTokenInterceptorFactory.create(fetchAuthTokenUseCase, userAuthUseCase, IoDispatcherProvider.create()));
            httpHeaders = DoubleCheck.provider(app.network.di.SmallHttpCacheFactory.create(contextProvider));
            // This client gets the same builder, okHttpBuilder, interceptorChain, event listener,
            // interceptorsSet and logging interceptor as okHttpChain, plus the auth interceptor,
            // the token refresh interceptor and httpHeaders. A change to any shared provider
            // reaches both clients.
            httpClientBuilder = DoubleCheck.provider(app.network.di.AuthenticatedOkHttpClientProvider.create(createNetworkInterceptorProvider, dagger.internal.Providers.asDaggerProvider(com.jaldavex.network.interceptor.InterceptorFactory.getInstance()), httpHeaders, app.network.di.OkHttpBuilderProvider.getInstance(), okHttpBuilder, interceptorChain, (Provider) () -> null, interceptorsSet, app.network.di.HttpLoggingInterceptorProvider.create()));
            // apiClient shares the base URL and bettingConfig with authBridge but runs over the
            // authenticated client. User settings, the cookie store and the token policy all use
            // it.
            apiClient = DoubleCheck.provider(app.di.network.RetrofitProvider.create(httpClientBuilder, ApiBaseUrlProvider.create(), bettingConfig));
            // The APIs' Retrofit, the betting client and the player's client read the same
            // authenticated client under this name.
            okHttpClientProvider = httpClientBuilder;
            userSettings = com.jaldavex.user.settings.BetSettingsRepositoryFactory.create(appVersionInfo, DefaultDispatcherProvider.create(), chatbotRouter, apiClient);
            navigator = (Provider) bettingDependencies::getSettingsDependency;
            jalveDorRepository = DoubleCheck.provider(com.jaldavex.user.settings.BetsSettingsManagerFactory.create(appLifecycleProvider, systemWrapperProvider, userProvider, appVersionInfo, (Provider) mapping.BetSettingsRequestMapper::new, userSettings, navigator, DefaultDispatcherProvider.create()));
            apiVersion = com.jaldavex.core.authentication.domain.usecase.GetRefreshTokenFactory.create(authClient);
            // tokenPolicy, tokenRepository and loginUseCase are all assigned in this one
            // statement. The local refers to the same provider as loginUseCase and is passed to
            // the chatbot dispatcher.
            com.jaldavex.user.token.SingleUseTokenUseCaseProvider singleUseTokenProvider = (com.jaldavex.user.token.SingleUseTokenUseCaseProvider)(loginUseCase = com.jaldavex.user.token.SingleUseTokenUseCaseProvider.create(tokenRepository = DoubleCheck.provider(com.jaldavex.user.token.SingleUseTokenRepositoryProvider.create(tokenPolicy = auth.tokenexchange.TokenExchangeServiceProvider.create(apiClient), (Provider) token.mapper.TokenExchangeMapper::new, IoDispatcherProvider.create()))));
            chatbotDispatcher = com.jaldavex.webview.usecase.WebViewAuthTokensUseCaseFactory.create(userProvider, apiVersion, singleUseTokenProvider, DefaultDispatcherProvider.create());
            // The web screens' user consents: the ones the consent store has saved.
            chatbotStore = (Provider) () -> ((app.consent3.UserConsentStore) settingsProvider.get()).retrieve();
            chatbotConfig = webview3.WebViewUrlResolverProvider.create(WebUrlProvider.create());
            storeNavigatorProvider = chatbotConfig;
            publicWebPageBuilder = DoubleCheck.provider((Provider) app.webview.cookie.CookieManagerProvider::new);
            dbProvider = (Provider) () -> deviceIdentifierProvider.get();
            webViewWrapperProvider = com.jaldavex.webview.wrapper.DarkThemeProviderFactory.create(settingsUseCase);
            // This is stored as the concrete factory type, not as a provider field, and the next
            // statement wraps it into publicWebPageViewModelFactoryProvider.
            publicWebPageViewModelFactory = webview.client.PublicWebPageViewModelFactory.create(contextProvider, ShowcaseProvider.create(), ClientProvider.getInstance(), adminFlagsProvider, cashOutProvider, chatbotConfig, settingsProvider, chatbotDispatcher, chatbotStore, publicWebPageBuilder, dbProvider, webViewWrapperProvider);
            // The web screens (public page, transactions, notification page, payment methods,
            // GarriRio limits) take the same twelve web view inputs as the public page.
            webPageViewModelWebPageViewModelFactoryProvider = com.jaldavex.androidsportmodule.features.publicwebpage.WebPageFactoryImpl.create(publicWebPageViewModelFactory);
            transactionsViewModelFactoryProvider = com.jaldavex.androidsportmodule.features.transactions.TransactionsViewModelFactoryProvider.create(velsatia.WebviewFactory.create(contextProvider, ShowcaseProvider.create(), ClientProvider.getInstance(), adminFlagsProvider, cashOutProvider, chatbotConfig, settingsProvider, chatbotDispatcher, chatbotStore, publicWebPageBuilder, dbProvider, webViewWrapperProvider));
            // The account mailbox: the same web view inputs, and the notifications count it updates.
            mailBoxViewModelFactoryProvider = com.jaldavex.androidsportmodule.features.mailbox.MailBoxViewModelFactoryProvider.create(app.mailbox.webview.MailboxWebViewFactory.create(
                    contextProvider, ShowcaseProvider.create(), ClientProvider.getInstance(), adminFlagsProvider, cashOutProvider, appNotificationManagerProvider,
                    chatbotConfig, settingsProvider, chatbotDispatcher, chatbotStore, publicWebPageBuilder, dbProvider, webViewWrapperProvider));
            notificationWebViewModelFactoryProvider = com.jaldavex.androidsportmodule.features.notificationweb.DelegatingViewModelFactory.create(app.webview.WebViewModelFactory.create(contextProvider, ShowcaseProvider.create(), ClientProvider.getInstance(), adminFlagsProvider, cashOutProvider, chatbotConfig, settingsProvider, chatbotDispatcher, chatbotStore, publicWebPageBuilder, dbProvider, webViewWrapperProvider));
            paymentMethodsViewModelFactoryProvider = com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsViewModelFactory.create(app.paymentmethods.internal.PaymentMethodsFactory.create(contextProvider, ShowcaseProvider.create(), ClientProvider.getInstance(), adminFlagsProvider, cashOutProvider, chatbotConfig, settingsProvider, chatbotDispatcher, chatbotStore, publicWebPageBuilder, dbProvider, webViewWrapperProvider));
            limitsViewModelLimitsViewModelFactoryProvider = com.jaldavex.androidsportmodule.features.garririo.limits.LimitsViewModelFactoryProvider.create(app.provider2.WebviewFactory.create(contextProvider, ShowcaseProvider.create(), ClientProvider.getInstance(), adminFlagsProvider, cashOutProvider, chatbotConfig, settingsProvider, chatbotDispatcher, chatbotStore, publicWebPageBuilder, dbProvider, webViewWrapperProvider));
            chatbotWebViewModelFactoryProvider = com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebViewLoaderComponentImpl.loaderComponentFactory(
                    com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebViewLoaderFactory.create(contextProvider, ShowcaseProvider.create(), ClientProvider.getInstance(),
                        adminFlagsProvider, cashOutProvider, chatbotDispatcher, chatbotStore, publicWebPageBuilder, dbProvider, settingsProvider, chatbotConfig,
                        com.jaldavex.androidsportmodule.features.chatbot.ChatbotRouteFactory.getInstance(), webViewWrapperProvider));
            // More games (the other products' cross-sell page, ApiUrls.getContentPath on the sport
            // web site): the web screens' inputs and the analytics tracker.
            moreGameViewModelFactoryProvider = com.jaldavex.androidsportmodule.features.main.moregame.MoreGameViewModelFactoryImpl.createProvider(app.moregames.di.MoreGamesPresenterFactory.create(
                    contextProvider, ShowcaseProvider.create(), ClientProvider.getInstance(), (Provider) () -> analyticsTrackerProvider.get(), adminFlagsProvider, cashOutProvider,
                    chatbotConfig, ContentUrlProvider.create(), settingsProvider, chatbotDispatcher, chatbotStore, publicWebPageBuilder, dbProvider, webViewWrapperProvider));
            // The multi-chance scorer sheet: its analytics over the dispatcher, its converter over the odds view states.
            quavoDexViewModelFactoryProvider = quavodex.QuavoDexViewModelFactory.createFactory(quavodex.QuavoDexViewModelCreator.create(contextProvider,
                    app.analytics6.MultichanceSheetAnalyticsProvider.create((Provider) () -> analyticsDispatcherProvider.get()),
                    (Provider) () -> new quavodex.QuavoDexConverter(new app.markets.trends.OddsViewStateConverter(new app.markets.trends.OddsTypeConverter()))));
            // The match page's header (MatchPageViewModel): MatchPageViewModelDelegateFactory's inputs in its
            // order - the stream player and its use case, the scoreboard and header mappers, the
            // session, the super sub onboarding flag and the match's event flow.
            matchPageViewModelListenerProvider = com.jaldavex.offer.match.ui.MatchViewModelAssistedFactoryImpl.create(new com.jaldavex.offer.match.ui.MatchPageViewModelDelegateFactory(contextProvider,
                    (Provider) () -> new app.analytics.matchpage.MatchPageAnalytics((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get()),
                    (Provider) () -> streamingRepositoryProvider.get(),
                    DoubleCheck.provider((Provider) () -> new streaming.player.VolumeController((Context) contextProvider.get(), (app.settings.LocalPreferences) betListFeature.get())),
                    (Provider) () -> matchStreamingControllerProvider.get(),
                    (Provider) () -> pipManagerProvider.get(),
                    (Provider) () -> scoreboardViewStateMapperProvider.get(),
                    (Provider) scoreboard.viewstate.ActionStyleMapper::new,
                    (Provider) () -> new app.matchpage.MatchPageGoalScorerMapper((app.platform.ResourceProvider) resourceProvider.get(),
                            (scoreboard.viewstate.SystemTimerFormatter) systemTimerFormatterProvider.get(), (app.platform.SystemWrapper) systemWrapperProvider.get()),
                    (Provider) () -> isUserLoggedProvider.get(),
                    (Provider) () -> ((com.jaldavex.user.SessionManager) userProvider.get()).observeSessionChanges(),
                    (Provider) () -> new scoreboard.banner.ScoreboardBannerViewStateMapper((app.platform.ResourceProvider) resourceProvider.get(),
                            app.streaming.EventBannerViewStateFactoryFactory.create((Provider) app.layout.CountryResolver::new, (Provider) app.layout.SportIdMapper::new).get(),
                            (scoreboard.viewstate.TimerViewStateConverter) timerViewStateConverterProvider.get()),
                    (Provider) () -> new app.matchpage.MatchPageHeaderMapper(new app.layout.SportIdMapper()),
                    (Provider) () -> meldaLioRelaysProvider.get(),
                    (Provider) app.message.widget.WidgetInfoMapper::new,
                    (Provider) () -> new onboarding.ShouldDisplaySuperSubOnboardingUseCase(new supersub.SuperSubOnboardingRepository(
                            (com.jaldavex.core.storage.datastore.DataStoreSession) betTrackerContext.get())),
                    (Provider) () -> appRegulationProvider.get(),
                    (Provider) () -> new match.event.flow.MatchEventFlowSource((match.event.repository.MatchEventRepository) matchEventRepositoryProvider.get()),
                    (Provider) () -> updateApdexMeasureUseCaseProvider.get(),
                    (Provider) () -> systemWrapperProvider.get()));
            // The market list mapper of the match and virtual event pages (a new one per view model).
            subCategoryViewStateMapperProvider = (Provider) () -> {
                app.markets.trends.OddsViewStateConverter odds = new app.markets.trends.OddsViewStateConverter(new app.markets.trends.OddsTypeConverter());
                return new app.market.ui.SubCategoryViewStateMapper(
                        new app.market.selection.MarketsViewStateConverter(
                                new app.markets.ui.BettingOddsTrendViewStateFactory(new app.markets.trends.SelectionStateMapper(odds, new app.markets.trends.OddsShapeConverter())),
                                new app.market.selection.MarketSelectionRowViewStateConverter(new app.market.selection.MarketSelectionViewStateMapper(odds)),
                                new belmevel.BelmeVelMapper(), new app.market.selection.MarketUpdateFactory()),
                        new app.odds.market.MarketViewStateMapper(odds, new belmevel.BelmeVelMapper()),
                        new market.selection.viewstate.MarketViewStateMapper(odds, new belmevel.BelmeVelMapper()),
                        new welnodex.WelnoDexViewStateMapper());
            };
            // The virtual event page's view model (EvleZaScreenComponent.getEventComponent()), in
            // VirtualEventViewModelFactory.create's order; built when the page first asks.
            virtualEventNavigationProvider = DoubleCheck.provider((Provider) () -> com.jaldavex.feature.evleza.ui.event.VirtualEventViewModelFactoryProvider.Companion.create(
                    com.jaldavex.feature.evleza.ui.event.VirtualEventViewModelFactory.create(contextProvider,
                    (Provider) () -> new app.analytics.matchpage.MatchPageAnalytics((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get()),
                    subCategoryViewStateMapperProvider,
                    (Provider) com.jaldavex.offer.match.ui.MatchCategoryState::new,
                    (Provider) () -> toggleSelectionProvider.get(),
                    (Provider) () -> coinSubmitterProvider.get(),
                    com.jaldavex.feature.evleza.domain.usecase.GetVirtualEventFlowUseCaseFactory.create(
                            (Provider) com.jaldavex.feature.evleza.data.VirtualEventRepositoryProvider.create(
                                    com.jaldavex.offer.match.data.datasource.MatchEventRemoteDataSourceProvider.create(payloadNotificationApplierProvider,
                                            app.offering.updates.OfferingStreamSourceProvider.create(IoDispatcherProvider.create(), offeringStubProvider),
                                            (Provider) () -> languageCodeRepositoryProvider.get()),
                                    com.jaldavex.feature.evleza.data.EvleZaRepositoryFactory.create(singleMarketMapperProvider,
                                            (Provider) () -> new app.market.mapping.EventMarketMapper(
                                                    (app.market.mapping.SingleMarketMapper) singleMarketMapperProvider.get(),
                                                    new app.market.mapping.GroupMarketMapper(new app.market.mapping.MarketMapper(
                                                            new app.market.mapping.SelectionLayoutMapper(new app.market.mapping.SelectionMapper()),
                                                            new app.market.mapping.SplitCardSelectionMapper(new app.market.mapping.SelectionMapper()))),
                                                    new app.market.mapping.SliderMarketMapper(new app.market.mapping.SelectionLayoutMapper(new app.market.mapping.SelectionMapper())),
                                                    new app.market.mapping.TabsMarketMapper((app.market.mapping.SingleMarketMapper) singleMarketMapperProvider.get()),
                                                    new app.market.mapping.MarketExtraMapper()),
                                            (Provider) app.contestant.ContestantMapper::new,
                                            (Provider) () -> new app.match.dto.MatchMapper(new app.format.DateFormatter()),
                                            utcDateMapperProvider, competitionDomainMapperProvider,
                                            (Provider) app.market.mapping.MarketExtraMapper::new,
                                            (Provider) com.jaldavex.feature.evleza.data.WidgetMapper::new),
                                    errorReporterProvider)),
                    (Provider) () -> fastBetToggleProvider.get(),
                    (Provider) () -> new scoreboard.banner.ScoreboardBannerViewStateMapper((app.platform.ResourceProvider) resourceProvider.get(),
                            app.streaming.EventBannerViewStateFactoryFactory.create((Provider) app.layout.CountryResolver::new, (Provider) app.layout.SportIdMapper::new).get(),
                            (scoreboard.viewstate.TimerViewStateConverter) timerViewStateConverterProvider.get()),
                    (Provider) () -> scoreboardViewStateMapperProvider.get(),
                    (Provider) () -> marketSelectorStateProvider.get(),
                    com.jaldavex.feature.evleza.ui.event.VirtualEventProvider.INSTANCE,
                    (Provider) () -> virtualEventSelectionsProvider.get(),
                    new widget.config.WidgetUrlBuilderProvider(WidgetUrlProvider.create()))).get());
            // The EvleZa (virtual sports) screen's view model (EvleZaScreenComponent.getJalveDorComponent()):
            // the virtual matches stream over gRPC with its mappers, the streaming switch (evleZaCache) and the cards.
            Provider evleZaRepository = DoubleCheck.provider(com.jaldavex.feature.evleza.data.EvleZaRepositoryProvider.Companion.create(
                    com.jaldavex.feature.evleza.data.EvleZaStreamDataSourceProvider.Companion.create(
                            app.brirora.VirtualMatchesStubProvider.Companion.create((Provider) () -> grpcChannelProvider.get(), (Provider) () -> regulationHeadersProvider.get()), IoDispatcherProvider.create()),
                    (Provider) () -> languageCodeRepositoryProvider.get(), (Provider) () -> remoteLoggerProvider.get(),
                    com.jaldavex.feature.evleza.data.EvleZaResponseMapperProvider.Companion.create(
                            com.jaldavex.feature.evleza.data.HeaderMapperProvider.Companion.create((Provider) com.jaldavex.feature.evleza.data.WidgetMapper::new),
                            (Provider) com.jaldavex.feature.evleza.data.MarketTypeMapperFactory::create,
                            com.jaldavex.feature.evleza.data.EvleZaMatchMapperProvider.Companion.create((Provider) () -> new app.match.dto.MatchMapper(new app.format.DateFormatter()),
                                    (Provider) () -> singleMarketMapperProvider.get(), (Provider) app.market.mapping.MarketExtraMapper::new, (Provider) app.contestant.ContestantMapper::new,
                                    (Provider) com.jaldavex.feature.evleza.data.WidgetMapper::new)),
                    (Provider) com.jaldavex.feature.evleza.data.EvleZaNotificationApplierFactory::create,
                    (Provider) () -> evleZaCache.get()));
            evleZaViewModelFactoryProvider = com.jaldavex.feature.evleza.ui.EvleZaPresenterProvider.createProvider(com.jaldavex.feature.evleza.ui.EvleZaWidgetFactory.Companion.create(contextProvider,
                    com.jaldavex.feature.evleza.domain.usecase.ObserveVirtualSelectionsUseCaseFactory.Companion.create(evleZaRepository, (Provider) () -> virtualEventSelectionsProvider.get(),
                            (Provider) app.jalvedor.selection.SelectionStateMapper::new, DefaultDispatcherProvider.create()),
                    DefaultDispatcherProvider.create(),
                    app.jalvedor.viewstate.MultipleBetViewStateMapperFactory.Companion.create((Provider) () -> new app.jalvedor.viewstate.SportsViewStateConverter(new app.layout.SportIdMapper()),
                            (Provider) () -> new app.jalvedor.viewstate.EventsViewStateConverter(app.jalvedor.viewstate.CardViewStateConverterProvider.Companion.create(
                                    (Provider) () -> new app.jalvedor.viewstate.EvleZaBannerViewStateConverter((Context) contextProvider.get(), new app.layout.SportIdMapper()),
                                    (Provider) () -> scoreboardViewStateMapperProvider.get(),
                                    (Provider) () -> new app.markets.ui.BettingOddsTrendViewStateFactory(new app.markets.trends.SelectionStateMapper(
                                            new app.markets.trends.OddsViewStateConverter(new app.markets.trends.OddsTypeConverter()), new app.markets.trends.OddsShapeConverter()))).get()),
                            (Provider) app.jalvedor.viewstate.MarketViewStateConverter::new),
                    (Provider) app.jalvedor.viewstate.MarketViewStateConverter::new,
                    (Provider) () -> toggleSelectionProvider.get(), (Provider) () -> coinSubmitterProvider.get(),
                    com.jaldavex.feature.evleza.domain.usecase.IsEvleZaEnabledUseCaseFactory.Companion.create(evleZaRepository),
                    com.jaldavex.feature.evleza.domain.usecase.SetEvleZaEnabledUseCaseFactory.Companion.create(evleZaRepository),
                    (Provider) () -> new app.analytics3.SportsAnalyticsTracker((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get()),
                    new widget.config.WidgetUrlBuilderProvider(WidgetUrlProvider.create())));
            // The match page's own view model (MatchFragment's factory), over the slip's use cases,
            // the match event stream and the market mappers, in MatchViewModelDelegateFactory.create's order.
            expandButtonViewStateViewModelFactoryProviderProvider = com.jaldavex.offer.match.ui.MatchViewModelFactory.createFactoryProvider(
                    com.jaldavex.offer.match.ui.MatchViewModelDelegateFactory.create(contextProvider,
                    (Provider) () -> new app.analytics.matchpage.MatchPageAnalytics((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get()),
                    subCategoryViewStateMapperProvider,
                    (Provider) () -> pelmeVoRepositoryProvider.get(),
                    (Provider) com.jaldavex.offer.match.ui.MatchCategoryState::new,
                    (Provider) () -> galsaVexUpdatesProvider.get(),
                    (Provider) () -> galsaVexStreamSourceProvider.get(),
                    (Provider) () -> selectionIdsUseCaseProvider.get(),
                    (Provider) () -> velvaRoConverterProvider.get(),
                    (Provider) () -> app.peltarix.ui.PeltaRixItemMapperFactory.create(contextProvider, currencyFormatterProvider,
                            app.streaming.EventBannerViewStateFactoryFactory.create((Provider) app.layout.CountryResolver::new, (Provider) app.layout.SportIdMapper::new),
                            (Provider) app.odds2.OddsMapper::new).get(),
                    (Provider) () -> new app.alrinor.CalsaLorViewStateMapper(new app.markets.trends.OddsTypeConverter()),
                    (Provider) () -> meldaLioRelaysProvider.get(),
                    (Provider) () -> toggleSelectionProvider.get(),
                    (Provider) () -> galsaVexSelectionsTogglerProvider.get(),
                    (Provider) () -> coinSubmitterProvider.get(),
                    (Provider) hotmarket.GetPreviousHotMarketUseCase::new,
                    (Provider) () -> updateApdexMeasureUseCaseProvider.get(),
                    (Provider) () -> addResourceMeasureUseCaseProvider.get(),
                    (Provider) () -> nfProvider.get(),
                    (Provider) () -> systemWrapperProvider.get(),
                    (Provider) () -> match.event.flow.MatchEventFilteredFlowSourceProvider.create(matchEventRepositoryProvider).get(),
                    (Provider) () -> fastBetToggleProvider.get(),
                    (Provider) () -> marketSelectorStateProvider.get()));
        }

        /**
         * Sets the deeplink navigator and view model factory on an activity instance it is given,
         * then returns that same instance. The cast throws ClassCastException if the provider
         * yields another type.
         */
        private PriteFenActivity injectPriteFenActivity(
            PriteFenActivity instance) {
            com.jaldavex.inappmessage.ui.html.PriteFenActivityInjector.injectDeeplinkNavigator(instance, createDeeplinkNavigator());
            com.jaldavex.inappmessage.ui.html.PriteFenActivityInjector.injectViewModelFactory(instance, (com.jaldavex.inappmessage.ui.html.PriteFenViewModel.Factory)priteFenFactoryProvider.get());
            return instance;
        }

        /**
         * Sets both view model factories on the fragment and returns the same instance. Each
         * provider's get() runs once per injection.
         */
        private RegisterFirstNamesFragment injectRegisterFirstNamesFragment(
            RegisterFirstNamesFragment instance) {
            com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesFragmentInjector.injectViewModelFactory(instance, (com.jaldavex.feature.register.ui.firstnames.FirstNamesPresenter.FirstNamesView)firstNamesPresenterProvider.get());
            com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesFragmentInjector.injectActivityViewModelFactory(instance, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory)registerViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Builds a new PermissionChecker on every call, from the final context field rather than
         * from contextProvider.
         */
        private app.format.PermissionChecker createCacheModule() {
            return new app.format.PermissionChecker(context);
        }

        // Creates the providers for the match, banner, server state, settings, camera, payment and winnings screens.
        private void initialize(app.di5.AppModule appComponent, app.betting.di.BettingDependencies navigationComponent, dependencies.AppDependencies coreComponent, app.search.di.SearchModule searchComponent, ContentResolver contentResolver, Context context) {
            // DoubleCheck creates the instance on the first get() and returns that same instance
            // afterwards. Every view model built by matchViewModelFactory3 therefore shares one
            // MatchUiStateProvider instance.
            matchUiStateProvider = DoubleCheck.provider(dagger.internal.Providers.asDaggerProvider(MatchUiStateProvider.getInstance()));
            // The slip repository, the bet settings, the analytics and the scoreboard mappers are
            // assigned in later steps: they are read through lambdas here, not captured while null.
            Provider slipRepository = (Provider) () -> galsaVexRepositoryProvider.get();
            Provider slipToggleAnalytics = (Provider) () -> jalvedorDataProvider.get();
            Provider slipTogglePermission = betting.slip.ToggleSelectionPermissionUseCaseProvider.create(
                    (Provider) () -> jalveDorRepository.get(), slipRepository, (Provider) () -> userProvider.get());
            galsaVexUpdatesProvider = betting.slip.GalsaVexUpdatesProvider.create(slipRepository);
            selectionIdsUseCaseProvider = betting.slip.SelectionIdsUseCaseProvider.create(slipRepository);
            velvaRoConverterProvider = velvaro.ui.VelvaRoViewStateConverterFactory.create(contextProvider,
                    (Provider) () -> scoreboardViewStateMapperProvider.get(), (Provider) () -> timerViewStateConverterProvider.get(),
                    app.markets.trends.OddsViewStateConverterProvider.create((Provider) app.markets.trends.OddsTypeConverter::new));
            toggleSelectionProvider = betting.slip.GalsaVexSelectionTogglerProvider.create(slipRepository,
                    slipTogglePermission, slipToggleAnalytics);
            galsaVexSelectionsTogglerProvider = betting.slip.GalsaVexSelectionsTogglerProvider.create(
                    slipRepository, slipTogglePermission, slipToggleAnalytics);
            coinSubmitterProvider = betting.slip.SelectionCoinSubmitterProvider.create(slipRepository);
            // The match screen's events: the gRPC offering stream with its live payload updates (in the
            // language of the app), the header kept locally, and the market mapper.
            matchEventRepositoryProvider = DoubleCheck.provider(com.jaldavex.offer.match.data.repository.MatchEventRepositoryFactory.create(
                    com.jaldavex.offer.match.data.datasource.MatchEventRemoteDataSourceProvider.create(payloadNotificationApplierProvider =
                                app.offering.updates.PayloadNotificationApplierProvider.create((Provider) () -> liveMatchUpdatesProvider.get(),
                                    (Provider) calsalor.notifications.CalsaLorSelectionUpdater::new, (Provider) app.match.NotificationMapper::new,
                                    (Provider) app.offering.mapping.SelectionNotificationMapper::new),
                            app.offering.updates.OfferingStreamSourceProvider.create(IoDispatcherProvider.create(), offeringStubProvider),
                            (Provider) () -> languageCodeRepositoryProvider.get()),
                    dagger.internal.Providers.asDaggerProvider(com.jaldavex.offer.match.data.datasource.MatchDataSourceProvider.getInstance()),
                    (Provider) () -> marketMatchMapperProvider.get(), errorReporterProvider));
            // The measures go to the app's one MeasureListener, the apdex measurer (bound later, in
            // initializeProviders).
            Provider measureListener = (Provider) () -> apdexMeasurerProvider.get();
            addResourceMeasureUseCaseProvider = app.usecase.AddResourceMeasureUseCaseProvider.create(
                    measureListener, app.usecase.EnrichApdexMeasureUseCaseProvider.create(measureListener));
            fastBetToggleProvider = app.betting2.FastBetToggleFactory.create(fastBetSettingsProvider);
            marketSelectorStateProvider = com.jaldavex.core.market.ui.markets.selector.MarketSelectorStateProvider.create(
                    contextProvider);
            // The stream player's use case (the match page, Popular and All bets read the match
            // controller below): stream and IP detection data from the kong API (retrofitProvider),
            // the IMG stream from the live streaming API (ApiUrls.getLiveStreamUrl) over the
            // streaming HTTP client, the IP service and Perform at the absolute URLs they are given.
            streamingHttpClientProvider = DoubleCheck.provider((Provider) () -> app.streaming.internal.StreamingHttpClientModule_ProvideStreamingHttpClientFactory.proxyProvideStreamingHttpClient(java.util.Collections.emptySet(), context));
            Provider streamingRetrofit = DoubleCheck.provider(app.streaming.internal.StreamingApiFactory.create(LiveStreamUrlProvider.create(),
                    streamingHttpClientProvider,
                    (Provider) () -> jsonProvider.get()));
            streamingRepositoryProvider = DoubleCheck.provider(app.resources.ids.StreamingUseCaseFactory.create(
                    (Provider) () -> new streaming.remote.StreamingRepositoryImpl(new streaming.remote.StreamingDataSource((retrofit2.Retrofit) retrofitProvider.get()),
                            new streaming.mapper.StreamingMapper(), new streaming.mapper.StreamingIpInfosMapper()),
                    (Provider) () -> new streaming.remote.IpRepositoryImpl(new streaming.remote.IpRemoteDataSource((retrofit2.Retrofit) streamingRetrofit.get())),
                    (Provider) () -> new com.jaldavex.streaming.providers.img.ImgStreamingProvider(new streaming.api.StreamingApiClient((retrofit2.Retrofit) streamingRetrofit.get())),
                    (Provider) () -> new com.jaldavex.streaming.providers.perform.PerformStreamingProvider(new perform.streaming.PerformStreamingApiClient((retrofit2.Retrofit) streamingRetrofit.get())),
                    app.streaming.internal.StreamingAdapterFactory.create((Provider) () -> jsonProvider.get()),
                    com.jaldavex.feature.settings.domain.usecase.IsTvAutoLaunchEnabledUseCase_Factory.create((Provider) DoubleCheck.provider(com.jaldavex.feature.settings.data.repository.JaldavexTvAutoLaunchRepositoryFactory.create(
                            app.settings2.AppSettingsStoreProvider_Factory.create((Provider) () -> betListFeature.get(), (Provider) () -> betTrackerContext.get())))),
                    (Provider) () -> userProvider.get()));
            matchStreamingControllerProvider = app.streaming.internal.MatchStreamingControllerFactory.create(contextProvider,
                    streamingRepositoryProvider, streamingConfigProvider);
            // taxConfigProvider is assigned inside the argument list. The typed local
            // taxBannerFactory holds the same provider as taxBannerProvider and feeds the tax view
            // model factory on the next step.
            app.banner3.TaxBannerProvider taxBannerFactory = (app.banner3.TaxBannerProvider) (taxBannerProvider = app.banner3.TaxBannerProvider.create(
                    taxConfigProvider = regulation3.RegulationOptionProvider.create(appRegulationProvider),
                    taxSettingsProvider));
            // The content center's articles: the remote data source over the shared Retrofit, the
            // repository that maps them (and counts the unseen ones), and the refresh use case.
            contentCenterRepositoryProvider = DoubleCheck.provider((Provider) () ->
                    new com.jaldavex.feature.contentcenter.data.repository.ContentCenterRepository(
                            com.jaldavex.feature.contentcenter.data.api.ContentCenterRemoteDataSourceFactory.create(retrofitProvider).get(),
                            com.jaldavex.feature.contentcenter.data.api.ContentCenterApiFactory.create(),
                            IoDispatcherProvider.create().get()));
            getContentCenterUseCaseProvider = (Provider) () -> new com.jaldavex.feature.contentcenter.domain.usecase.RefreshArticlesUseCase(
                    (com.jaldavex.feature.contentcenter.data.repository.ContentCenterRepository) contentCenterRepositoryProvider.get());
            contentCenterViewModelAssistedFactoryProvider = com.jaldavex.feature.contentcenter.ui.ContentCenterViewModelFactoryImpl.createProvider(
                    contentCenterViewModelFactory = com.jaldavex.feature.contentcenter.ui.ContentCenterViewModelCreator.create(
                            contextProvider, getContentCenterUseCaseProvider,
                            contentcenter.ContentCenterAnalyticsFactory.create(analyticsDispatcherProvider),
                            (Provider) () -> new com.jaldavex.feature.contentcenter.ui.ContentItemMapper()));
            app.serverstate3.ServerStateMapperProvider serverStateMapperFactory = (app.serverstate3.ServerStateMapperProvider) (serverStateMapperProvider = app.serverstate3.ServerStateMapperProvider.create(
                    (Provider) () -> languageCodeRepositoryProvider.get(), ReminderProvider.create()));
            // This API provider is built from retrofitProvider but, unlike the notices, content
            // center and camera APIs, is not wrapped in DoubleCheck, so nothing here caches it.
            settingsApiProvider = com.jaldavex.androidusermodule.domain.settings.SettingsApiClient_Factory.create(retrofitProvider);
            // The settings screen's inputs: communication preferences over the kong API, the TV
            // auto-launch flags in the app settings store, and the cashout confirmation setting.
            Provider communicationPreferencesRepository = DoubleCheck.provider(com.jaldavex.feature.settings.data.repository.UserCommunicationPreferencesRepositoryFactory.create(
                    (Provider) () -> ((retrofit2.Retrofit) retrofitProvider.get()).create(du.ApiClient.class), app.adapter.AdapterProvider.INSTANCE));
            Provider tvAutoLaunchRepository = DoubleCheck.provider(com.jaldavex.feature.settings.data.repository.JaldavexTvAutoLaunchRepositoryFactory.create(
                    app.settings2.AppSettingsStoreProvider_Factory.create((Provider) () -> betListFeature.get(), (Provider) () -> betTrackerContext.get())));
            Provider settingsCashoutRepository = com.jaldavex.feature.cashout.data.repository.CashoutRepositoryFactory.create(
                    cashout.api.CashoutApiProvider.createProvider((Provider) () -> retrofitProvider.get()), (Provider) cashout.CashoutPlacementMapper::new, IoDispatcherProvider.create());
            settingsViewModelAssistedFactoryProvider = com.jaldavex.feature.settings.ui.SettingsViewModelProviderImpl.create(
                    settingsViewModelFactory = SettingsViewModelFactory.create(contextProvider,
                            (Provider) () -> new app.regulation2.RegulationPolicy((build.constants.AppRegulation) appRegulationProvider.get()),
                            com.jaldavex.feature.settings.domain.usecase.SetNightModeUseCase_Factory.create((Provider) () -> nightModeRepositoryProvider.get()),
                            com.jaldavex.feature.settings.domain.usecase.ObserveNightModeUseCase_Factory.create((Provider) () -> nightModeRepositoryProvider.get()),
                            com.jaldavex.feature.cashout.domain.usecase.CashoutAndRefreshSettingsUseCaseFactory.create(settingsCashoutRepository, (Provider) () -> jalveDorRepository.get()),
                            com.jaldavex.feature.settings.domain.usecase.ObserveCommunicationPreferencesUseCase_Factory.create(communicationPreferencesRepository),
                            com.jaldavex.feature.settings.domain.usecase.UpdateCommunicationPreferencesUseCase_Factory.create(communicationPreferencesRepository),
                            (Provider) () -> jalveDorRepository.get(),
                            (Provider) () -> errorReporterProvider.get(),
                            (Provider) () -> new app.analytics.provider.AppAnalyticsManager((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get()),
                            (Provider) () -> jalvedorDataProvider.get(),
                            (Provider) () -> notificationStatusProvider.get(),
                            com.jaldavex.core.meldalio.domain.usecase.MeldaLioFetchUseCaseFactory.create((Provider) () -> meldaLioRepositoryProvider.get()),
                            (Provider) () -> isUserLoggedProvider.get(),
                            com.jaldavex.feature.settings.domain.usecase.IsTvAutoLaunchEnabledUseCase_Factory.create(tvAutoLaunchRepository),
                            com.jaldavex.feature.settings.domain.usecase.LoadTvAutoLaunchUseCase_Factory.create(tvAutoLaunchRepository, DefaultDispatcherProvider.create()),
                            com.jaldavex.feature.settings.domain.usecase.SetTvAutoLaunchUseCase_Factory.create(tvAutoLaunchRepository),
                            com.jaldavex.feature.settings.domain.usecase.SetTvAutoLaunchSuspendUseCase_Factory.create(tvAutoLaunchRepository)));
            takePictureViewModelAssistedFactoryProvider = com.jaldavex.camera.takepicture.TakePictureViewModelFactoryImpl.create(
                    takePictureViewModelFactory = takepicture.TakePictureViewModelFactory.createFactory(contextProvider,
                            (Provider<app.analytics4.AnalyticsManager>) () -> new app.analytics4.AnalyticsManager((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get())));
            ibanOcrViewModelAssistedFactoryProvider = com.jaldavex.camera.ui.ibanocr.IbanOcrViewModelFactoryImpl.createFactory(
                    ibanOcrViewModelFactory = camera4.IbanOcrComponentFactory.create(contextProvider));
            // The typed local and getPaymentInfoUseCaseProvider hold the same provider. The
            // withdrawal view model factory gets the local.
            com.jaldavex.feature.payment.domain.usecase.ObservePaymentAlertsFactory getPaymentInfoUseCaseFactory = (com.jaldavex.feature.payment.domain.usecase.ObservePaymentAlertsFactory) (getPaymentInfoUseCaseProvider = com.jaldavex.feature.payment.domain.usecase.ObservePaymentAlertsFactory.create(
                    paymentRepositoryProvider));
            withdrawalViewModelAssistedFactoryProvider = com.jaldavex.feature.payment.ui.withdrawal.AssistedViewModelFactory.createFactory(
                    withdrawalViewModelFactory = com.jaldavex.feature.payment.ui.withdrawal.WithdrawalViewModelFactory.create(
                            contextProvider, currencyFormatterProvider,
                            com.jaldavex.feature.payment.domain.usecase.ClearPaymentSessionFactory.create(paymentRepositoryProvider)));
            // The withdrawal web view screen: the same web inputs as the public web page factory, with
            // the withdrawal url from the payment alerts and the consents the regulation requires.
            withdrawViewModelWithdrawViewModelFactoryProvider = com.jaldavex.feature.payment.ui.withdrawal.WithdrawViewModelFactoryImpl.createViewModelFactory(
                    new com.jaldavex.feature.payment.ui.withdrawal.WithdrawViewModelDaggerFactory(contextProvider,
                            ShowcaseProvider.create(), ClientProvider.getInstance(), adminFlagsProvider, cashOutProvider,
                            getPaymentInfoUseCaseProvider, (Provider<app.dialog.DebugLockManager>) () -> new app.dialog.DebugLockManager(),
                            settingsProvider, chatbotDispatcher,
                            (Provider<java.util.List<String>>) () -> ListProvider.provide((build.constants.AppRegulation) appRegulationProvider.get()),
                            publicWebPageBuilder, dbProvider, webViewWrapperProvider));
            getDepositMethodsUseCaseProvider = com.jaldavex.feature.payment.domain.usecase.ObservePaymentMethodsFactory.create(
                    paymentRepositoryProvider);
            getWinningsUseCaseProvider = com.jaldavex.feature.winnings.domain.usecase.GetWinningsSummaryUseCaseProvider.create(
                    winningsRepositoryProvider);
            // The winnings recap reads the rating counters: the won-bets count, the timestamp and the
            // enabled flag, all over the one rating repository.
            ratingRepositoryProvider = DoubleCheck.provider(com.jaldavex.feature.rating.data.repository.RatingRepositoryFactory.create(
                    com.jaldavex.feature.rating.data.local.RatingLocalDataStoreFactory.create(betTrackerContext), DefaultDispatcherProvider.create()));
            observeWinningsUseCaseProvider = com.jaldavex.feature.winnings.domain.usecase.WinningsUseCaseFactory.create(
                    winningsRepositoryProvider,
                    com.jaldavex.feature.rating.domain.usecase.GetRatingBetsCountUseCaseFactory.create(ratingRepositoryProvider),
                    com.jaldavex.feature.rating.domain.usecase.SetRatingTimestampUseCaseFactory.create(ratingRepositoryProvider),
                    com.jaldavex.feature.rating.domain.usecase.SetRatingEnabledUseCaseFactory.create(ratingRepositoryProvider));
        }

        /**
         * Needs initialize to have run, since ibanOcrViewModelAssistedFactoryProvider stays null
         * until then. Returns the same fragment it was given.
         */
        private IbanOcrFragment injectIbanOcrFragment(IbanOcrFragment fragment) {
            // The cast fixes the type expected by the injector, because the provider field is a
            // raw Provider.
            com.jaldavex.camera.ui.ibanocr.IbanOcrFragmentInjector.injectViewModelFactory(fragment,
                    (com.jaldavex.camera.ui.ibanocr.IbanOcrViewModel.IbanOcrViewModelFactory) ibanOcrViewModelAssistedFactoryProvider.get());
            return fragment;
        }

        /**
         * Injects two separate factories into the fragment, one for the gender view model and one
         * for the register view model. Returns the same fragment it was given.
         */
        private RegisterGenderFragment injectRegisterGenderFragment(RegisterGenderFragment fragment) {
            com.jaldavex.feature.register.ui.gender.RegisterGenderFragmentInjector.injectViewModelFactory(fragment, (com.jaldavex.feature.register.ui.gender.RegisterGenderViewModel.Factory) registerGenderViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.gender.RegisterGenderFragmentInjector.injectActivityViewModelFactory(fragment, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            return fragment;
        }

        // Wires the providers of the winnings, update, bet builder, referral, admin, promo code and Zenvaza features.
        private void initializeFeatures(app.di5.AppModule appModuleParam, app.betting.di.BettingDependencies bettingDependenciesParam, dependencies.AppDependencies bindingModuleParam, app.search.di.SearchModule searchModuleParam, ContentResolver contentResolverParam, Context contextParam) {

            // Analytics and preference providers go through DoubleCheck.provider. Its result is what gets
            // stored in the field and handed to every later consumer.
            this.winningsAnalyticsProvider = DoubleCheck.provider(WinningAnalyticsProvider.create(this.analyticsManagerProvider));

            this.imageSharerProvider = ImageSharerFactoryProvider.create(this.contextProvider);
            // The three winnings use cases share winningsRepositoryProvider, so it must be set
            // before this point.
            this.clearWinningsByBetsUseCaseProvider = ClearWinningsByBetsUseCaseProvider.create(this.winningsRepositoryProvider);
            this.refreshWinningsUseCaseProvider = RefreshWinningsUseCaseProvider.create(this.winningsRepositoryProvider);
            this.syncWinningsUseCaseProvider = SyncWinningsUseCaseProvider.create(this.winningsRepositoryProvider);

            // Each update screen takes two steps: build the factory, then wrap it. Keep each pair
            // together and in this order, since the wrapper receives the factory field's current
            // value.
            this.notAvailableUpdateViewModelFactory = update2.NotAvailableUpdateViewModelFactory.create(this.contextProvider, WebUrlProvider.create());
            this.notAvailableUpdateViewModelFactoryProvider = com.jaldavex.update.ui.NotAvailableUpdateViewModelFactory.create(this.notAvailableUpdateViewModelFactory);
            this.mandatoryUpdateViewModelFactory = update2.MandatoryUpdateViewModelFactory.create(this.contextProvider);
            this.mandatoryUpdateViewModelFactoryProvider = com.jaldavex.update.ui.MandatoryUpdateViewModelFactory.providerOf(this.mandatoryUpdateViewModelFactory);
            this.optionalUpdateViewModelFactory = OptionalUpdateViewModelFactory.create(this.contextProvider, this.appUpdateRepositoryProvider);
            this.optionalUpdateViewModelFactoryProvider = com.jaldavex.update.ui.UpdateViewModelFactory.create(this.optionalUpdateViewModelFactory);

            // The preferences must come before the use case built from them. That use case is in
            // turn passed to PellaDexViewModelCreator below.
            this.onboardingPreferencesProvider = OnboardingPreferencesProvider.create((Provider) () -> betListFeature.get());
            this.onboardingDisplayedUseCaseProvider = DoubleCheck.provider(OnboardingDisplayedUseCaseProvider.create(this.onboardingPreferencesProvider));
            this.pellaDexAnalyticsProvider = DoubleCheck.provider(PellaDexAnalyticsProvider.create(this.analyticsManagerProvider));
            this.scoreboardStateProvider = ScoreboardStateFactory.create((Provider) () -> new app.match.dto.MatchMapper(new app.format.DateFormatter()), (Provider) app.contestant.ContestantMapper::new, FormatProvider.create());
            this.matchPayloadUpdaterProvider = MatchPayloadUpdaterProvider.create(this.liveMatchUpdatesProvider);
            // Needs okHttpClientProvider and retrofitBuilderProvider to be set already. The bet
            // builder API on the next line is built on this client.
            this.bettingClientProvider = BettingClientFactory.create((Provider) () -> grpcChannelProvider.get(), (Provider) () -> regulationHeadersProvider.get());
            // The local is passed on directly. It is the same object stored in
            // pellaDexApiProvider.
            PellaDexApiProvider pellaDexApi = PellaDexApiProvider.create(IoDispatcherProvider.create(), this.bettingClientProvider);
            this.pellaDexApiProvider = pellaDexApi;
            // Needs scoreboardStateProvider (the MyCombi response mapper) and
            // matchPayloadUpdaterProvider from the lines above, so those two steps must stay first;
            // then the gRPC client, the language code store and the remote logger.
            PellaDexRepositoryFactory pellaDexRepository = PellaDexRepositoryFactory.create(this.scoreboardStateProvider, this.matchPayloadUpdaterProvider, pellaDexApi, this.cashOutProvider, (Provider) () -> this.remoteLoggerProvider.get());
            this.pellaDexRepositoryProvider = pellaDexRepository;
            // Both use cases work on one repository (this.pellaDexRepositoryProvider) and the
            // slip's repository; a toggle first asks the slip's toggle permission.
            this.observePellaDexUseCaseProvider = ObservePellaDexUseCaseProvider.create((Provider) () -> this.galsaVexRepositoryProvider.get(), this.pellaDexRepositoryProvider, DefaultDispatcherProvider.create());
            this.toggleSelectionUseCaseProvider = ToggleSelectionUseCaseProvider.create((Provider) () -> this.galsaVexRepositoryProvider.get(), this.pellaDexRepositoryProvider,
                    betting.slip.ToggleSelectionPermissionUseCaseProvider.create((Provider) () -> this.jalveDorRepository.get(), (Provider) () -> this.galsaVexRepositoryProvider.get(), (Provider) () -> this.userProvider.get()));
            // The MyCombi screen's view model (PellaDexActivity), in PellaDexViewModelCreator.create's order;
            // the slip providers are read when a view model is built.
            this.pellaDexViewModelFactoryProvider = com.jaldavex.pelladex.ui.PellaDexViewModelFactoryImpl.createFactoryProvider(com.jaldavex.pelladex.ui.PellaDexViewModelCreator.create(
                    this.contextProvider, (Provider) com.jaldavex.pelladex.ui.PellaDexListViewStateConverterFactory.INSTANCE,
                    (Provider) () -> new bettingslipusecase.UpdatePellaDexPelmeVoSelectionUseCase((repository.BettingSlipRepository) this.galsaVexRepositoryProvider.get()),
                    (Provider) () -> this.scoreboardViewStateMapperProvider.get(), (Provider) () -> this.timerViewStateConverterProvider.get(),
                    (Provider) scoreboard.viewstate.ActionStyleMapper::new, this.onboardingDisplayedUseCaseProvider, this.pellaDexAnalyticsProvider,
                    app.analytics.matchpage.MatchPageAnalyticsProvider.create(this.analyticsDispatcherProvider), (Provider) () -> this.pelmeVoRepositoryProvider.get(),
                    (Provider) () -> this.toggleSelectionProvider.get(), (Provider) () -> this.coinSubmitterProvider.get(),
                    (Provider) () -> new betting.slip.GalsaVexStream((repository.BettingSlipRepository) this.galsaVexRepositoryProvider.get()),
                    this.observePellaDexUseCaseProvider, this.toggleSelectionUseCaseProvider, DefaultDispatcherProvider.create()));

            // The referral screen's analytics is the app's AnalyticsManager.
            // The engagement screens' analytics (referral, notification onboarding): one
            // analytics.AnalyticsManager over the dispatcher.
            this.referralAnalyticsProvider = DoubleCheck.provider((Provider) () -> new analytics.AnalyticsManager((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get()));
            // coroutineHandlerProvider and the eligibility view state must exist before
            // referral3.ReferralViewModelFactory, which takes both.
            this.coroutineHandlerProvider = CoroutineHandlerProvider.getInstance();
            this.referralEligibilityMapperProvider = (Provider) () -> new referral.eligibility.ReferralEligibilityConverter((app.format.CurrencyFormatter) currencyFormatterProvider.get());
            // The eligibility mapper is built first because this view state factory takes it.
            this.referralEligibilityViewStateProvider = ReferralEligibilityMapperFactory.create(this.referralEligibilityMapperProvider, (Provider) () -> currencyFormatterProvider.get());
            this.referralViewModelFactory =
                    referral3.ReferralViewModelFactory.create(
                             this.contextProvider,
                            this.referralAnalyticsProvider,
                             (Provider) () -> new app.regulation4.AppRegulationConfig((build.constants.AppRegulation) appRegulationProvider.get()),
                             app.platform.VibratorControllerProvider.create(contextProvider),
                             app.coroutines4.ReferralCounterProvider.create((Provider) () -> this.referralRepositoryProvider.get()),
                             app.coroutines4.ReferralStatusQueryProvider.create((Provider) () -> this.referralRepositoryProvider.get()),
                             this.coroutineHandlerProvider,
                             app.coroutines4.ReferralCompletionCheckerProvider.create((Provider) () -> this.referralRepositoryProvider.get()),
                             this.referralEligibilityViewStateProvider);
            this.referralViewModelFactoryProvider = com.jaldavex.feature.referral.ui.referral.ReferralViewModelFactoryImpl.provide(this.referralViewModelFactory);
            this.referralCenterStateMapperProvider = ReferralCenterStateMapperProvider.create(this.contextProvider, (Provider) app.format.Clock::new, FormatProvider.create());
            // Stored in a field and also passed directly to the presenter factory; both refer to
            // the same query object.
            ReferralCodeQueryProvider referralCodeQuery = ReferralCodeQueryProvider.create((Provider) () -> this.referralRepositoryProvider.get());
            this.referralCodeQueryProvider = referralCodeQuery;
            this.referralCenterPresenterFactory =
                    ReferralCenterPresenterFactory.create(
                             this.contextProvider,
                            this.referralAnalyticsProvider,
                             this.referralCenterStateMapperProvider,
                             referralCodeQuery);
            this.referralCenterViewModelFactoryProvider = ReferralCenterPresenterProvider.create(this.referralCenterPresenterFactory);
            this.referralQrCodeViewModelFactory = ReferralQrCodeViewModelProvider.create(this.contextProvider);
            this.referralQrCodeViewModelFactoryProvider = com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeViewModelFactoryImpl.create(this.referralQrCodeViewModelFactory);
            this.basicDialogViewModelFactory = BasicDialogViewModelCreator.create(this.contextProvider);
            this.basicDialogViewModelFactoryProvider = ViewModelFactoryImpl.provide(this.basicDialogViewModelFactory);

            // The admin screen's configuration: build constants, then the site, language and country
            // codes, the session and the device id (in AdminConfigUseCaseProvider.create's order).
            this.adminConfigUseCaseProvider =
                    AdminConfigUseCaseProvider.create(
                            CatalogProvider.create(),
                            SessionProvider.create(),
                            BetProvider.create(),
                            InternalLibsConstantsProvider.getInstance(),
                            (Provider) () -> adminFlagsProvider.get(),
                            (Provider) () -> cashOutProvider.get(),
                            (Provider) () -> countryCodeRepositoryProvider.get(),
                            (Provider) () -> userProvider.get(),
                            (Provider) () -> dbProvider.get());
            this.hardwareCapabilityUseCaseProvider = HardwareCapabilityUseCaseProvider.create(this.hardwareFeaturesRepositoryProvider);
            this.setHardwareFeaturesUseCaseProvider = SetHardwareFeaturesUseCaseProvider.create(this.hardwareFeaturesRepositoryProvider);
            // The cache use case must be built before the reset use case that takes it. Both are
            // also handed separately to AdminUiFactory.
            this.meldaLioCacheUseCaseProvider = MeldaLioCacheUseCaseFactory.create(this.meldaLioRepositoryProvider);
            this.resetMeldaLioUseCaseProvider = ResetMeldaLioUseCaseProvider.create(this.meldaLioCacheUseCaseProvider);
            // One preferences provider feeds both the read and the enable use cases, so the two
            // work on the same object.
            this.leakCanaryPreferencesProvider = DoubleCheck.provider(LeakCanaryRepositoryProvider.create(
                    (Provider) () -> android.preference.PreferenceManager.getDefaultSharedPreferences((Context) contextProvider.get())));
            this.leakCanaryUseCaseProvider = LeakCanaryUseCaseProvider.create(this.leakCanaryPreferencesProvider);
            this.setLeakCanaryEnabledUseCaseProvider = SetLeakCanaryEnabledUseCaseProvider.create(this.leakCanaryPreferencesProvider);
            this.observeFeatureFlagsUseCaseProvider = ObserveFeatureFlagsUseCaseProvider.create(
                    (Provider) () -> new com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase((repository.FeatureFlipRepository) meldaLioRepositoryProvider.get()));
            this.meldaLioResetUseCaseProvider = com.jaldavex.core.meldalio.domain.usecase.MeldaLioResetUseCaseFactory.create(this.meldaLioRepositoryProvider);

            // The three A/B test use cases share abTestRepositoryProvider (assigned in a later step,
            // read when first needed).
            this.abTestFlowUseCaseProvider = AbTestFlowUseCaseFactory.create((Provider) () -> abTestRepositoryProvider.get());
            this.setAbTestExperienceUseCaseProvider = SetAbTestExperienceUseCaseProvider.create((Provider) () -> abTestRepositoryProvider.get());
            this.abTestUseCaseProvider = AbTestUseCaseProvider.create((Provider) () -> abTestRepositoryProvider.get());

            // The admin (debug settings) screen's factory over the use cases above, in
            // AdminUiFactory.create's order.
            this.adminViewModelFactory = com.jaldavex.admin.ui.AdminUiFactory.create(this.contextProvider, CatalogProvider.create(), BetProvider.create(),
                    this.adminConfigUseCaseProvider, this.hardwareCapabilityUseCaseProvider, this.setHardwareFeaturesUseCaseProvider,
                    com.jaldavex.feature.settings.domain.usecase.SetNightModeUseCase_Factory.create((Provider) () -> nightModeRepositoryProvider.get()),
                    com.jaldavex.feature.settings.domain.usecase.ObserveNightModeUseCase_Factory.create((Provider) () -> nightModeRepositoryProvider.get()),
                    this.resetMeldaLioUseCaseProvider, this.leakCanaryUseCaseProvider, this.setLeakCanaryEnabledUseCaseProvider,
                    this.observeFeatureFlagsUseCaseProvider, (Provider) feature.flips.MeldaLioMapper::new, this.meldaLioResetUseCaseProvider,
                    this.meldaLioCacheUseCaseProvider, this.abTestFlowUseCaseProvider, this.setAbTestExperienceUseCaseProvider, this.abTestUseCaseProvider,
                    (Provider) () -> this.tutorialAvailabilityProvider.get());
            this.adminViewModelFactoryProvider = AdminUiProviderFactory.create(this.adminViewModelFactory);
            this.promoCodeAnalyticsProvider = DoubleCheck.provider((Provider) () ->
                    new analytics.AnalyticsManager((analytics7.AnalyticsDispatcher) this.analyticsDispatcherProvider.get()));
            this.promoCodeViewStateProvider =
                    PromoCodeViewStateProvider.create(
                            (Provider) () -> new app.promocode.di.ErrorMessageMapper(),
                            this.currencyFormatterProvider);
            // The promo code API client checks and redeems the codes; it is the screen's repository.
            this.promoCodeApiProvider = DoubleCheck.provider((Provider) () ->
                    new promocodeapi.PromoCodeApiClient((retrofit2.Retrofit) this.retrofitProvider.get()));
            // The repository over the API client (PromoCodeRepository is also the RedeemPromoCodeUseCase).
            this.promoCodeRepositoryProvider = promocode.PromoCodeRepositoryFactory.create(this.promoCodeApiProvider);
            this.promoCodeViewModelFactory =
                    PromoCodeFactory.create(
                             this.contextProvider,
                            this.promoCodeAnalyticsProvider,
                             this.promoCodeViewStateProvider,
                             this.promoCodeRepositoryProvider);
            this.promoCodeViewModelFactoryProvider = this.promoCodeViewModelPromoCodeViewModelProviderProvider =
                    PromoCodeViewModelProviderImpl.create(this.promoCodeViewModelFactory);
            this.fingerprintViewModelFactory = FingerprintViewModelFactory.create(this.contextProvider);
            this.fingerprintViewModelFactoryProvider = FingerprintViewModelProvider.create(this.fingerprintViewModelFactory);

            // placeBetUseCaseProvider is shared by the Zenvaza view model, challenge submit, balance
            // regulation and place Zenvaza bet steps below. It must be the first of the Zenvaza group.
            this.placeBetUseCaseProvider =
                    com.jaldavex.feature.zenvaza.domain.usecase.FetchZenvazaDetailsUseCaseProvider.create(
                            zenvazaRepositoryLazy); // what its readers take: the challenge details fetch over the repository
            ObserveChallengeUseCaseProvider observeChallengeUseCase = ObserveChallengeUseCaseProvider.create(zenvazaRepositoryLazy);
            this.observeChallengeUseCaseProvider = observeChallengeUseCase;
            this.zenvazaViewModelFactory =
                    zenvaza.ZenvazaViewModelFactory.create(
                             this.contextProvider,
                             this.placeBetUseCaseProvider,
                             observeChallengeUseCase,
                            (Provider) factories.WelritroBoxViewStateMapper::new);
            this.zenvazaViewModelFactoryProvider = com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModelFactory.createProvider(this.zenvazaViewModelFactory);
            // Needs both zenvazaRepositoryProvider and placeBetUseCaseProvider from above.
            this.zenvazaChallengeSubmitUseCaseProvider = ZenvazaChallengeSubmitUseCaseProvider.create(zenvazaRepositoryLazy, this.placeBetUseCaseProvider);
            OptInStateMapperFactory optInStateMapper = OptInStateMapperFactory.create((Provider) () -> currencyFormatterProvider.get());
            this.optInStateMapperProvider = optInStateMapper;
            // Used by the scorer selection presenter here and later by PlaceBetDelegateFactory, so
            // it must precede both.
            this.zenvazaFlowUseCaseProvider = ZenvazaFlowUseCaseProvider.create(zenvazaRepositoryLazy);
            ZenvazaStateUseCaseProvider zenvazaStateUseCase = ZenvazaStateUseCaseProvider.create(zenvazaRepositoryLazy);
            this.zenvazaStateUseCaseProvider = zenvazaStateUseCase;
            // Depends only on the regulator factory. It goes into the balance regulation on the
            // next statement.
            // (The other version's stake config (sankabet.ZenvazaStakeConfigProvider) and game use case
            // (ZenvazaGameUseCaseProvider) exist nowhere, and nothing here read their fields.)
            // betGuessMapperProvider feeds the period selection, scorer details and match ended
            // converters below, so it must come before all three.
            this.betGuessMapperProvider = BetGuessMapperProvider.create((Provider) () -> currencyFormatterProvider.get(), StyleProvider.getInstance());
            PeriodSelectionConverterFactory periodSelectionConverter = PeriodSelectionConverterFactory.create(this.betGuessMapperProvider, StyleProvider.getInstance());
            this.periodSelectionConverterProvider = periodSelectionConverter;

            ScorerDetailsViewStateMapperProvider scorerDetailsViewStateMapper =
                    ScorerDetailsViewStateMapperProvider.create(
                            this.betGuessMapperProvider,
                            (Provider) () -> currencyFormatterProvider.get());
            this.scorerDetailsViewStateMapperProvider = scorerDetailsViewStateMapper;
            RulesStateMapperProvider rulesStateMapper = RulesStateMapperProvider.create((Provider) () -> currencyFormatterProvider.get());
            this.rulesStateMapperProvider = rulesStateMapper;
            MatchEndedStateConverterFactory matchEndedStateConverter = MatchEndedStateConverterFactory.create(this.betGuessMapperProvider);
            this.matchEndedStateConverterProvider = matchEndedStateConverter;
            // The Zenvaza screens' three fragment factories (match ended, scorer details, period
            // selection). Fields assigned later (zenvazaRepositoryLazy, galsaVexRepositoryProvider)
            // are read through lambdas, so this block does not depend on step order.
            Provider zenvazaStoreApi = (Provider) () -> zenvazaRepositoryLazy.get();
            this.matchEndedViewModelMatchEndedViewModelFactoryProvider =
                    com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedViewModelFactory.create(
                            com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedViewModelDelegateFactory.create(
                                    appContextProvider, matchEndedStateConverter, (Provider) () -> zenvazaAnalyticsProvider.get()));
            this.scorerDetailsViewModelScorerDetailsViewModelFactoryProvider =
                    com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsDelegateProvider.create(
                            com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsPresenterProvider.create(
                                    appContextProvider, scorerDetailsViewStateMapper, (Provider) app.format.Clock::new,
                                    (Provider) () -> zenvazaAnalyticsProvider.get()));
            this.periodSelectionPresenterPeriodSelectionPresenterAssistedFactoryProvider =
                    com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionViewModelFactory.create(
                            com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionPresenterProvider.create(
                                    appContextProvider,
                                    com.jaldavex.feature.zenvaza.domain.usecase.PlaceZenvazaBetUseCaseProvider.create(
                                            zenvazaStoreApi,
                                            com.jaldavex.feature.zenvaza.domain.usecase.FetchZenvazaDetailsUseCaseProvider.create(zenvazaStoreApi),
                                            com.jaldavex.feature.zenvaza.domain.usecase.RefreshBetSelectionUseCaseProvider.create(
                                                    (Provider) () -> galsaVexRepositoryProvider.get())),
                                    periodSelectionConverter,
                                    app.platform.VibratorControllerProvider.create(contextProvider),
                                    (Provider) () -> zenvazaAnalyticsProvider.get()));
            this.scorerSelectionViewModelScorerSelectionPresenterFactoryProvider =
                    com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionPresenterProvider.create(
                            com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionPresenterFactory.create(appContextProvider,
                                    (Provider) () -> new com.jaldavex.feature.zenvaza.domain.usecase.ObserveMarketOddsUseCase((app.store.StoreApi) zenvazaRepositoryLazy.get()),
                                    (Provider) () -> jalveDorRepository.get(), (Provider) () -> zenvazaAnalyticsProvider.get(),
                                    (Provider) () -> balanceManagerProvider.get(),
                                    com.jaldavex.feature.zenvaza.domain.usecase.UpdateBetSelectionUseCaseProvider.create(zenvazaStoreApi)));
            // The place-bet step: the stakes from the challenge's minimum stake over the
            // balance (regulation.ZenvazaStakeConfig), the single bet on the chosen scorer, its winnings.
            this.betPlacementPresenterPlaceBetViewModelFactoryProvider =
                    com.jaldavex.feature.zenvaza.ui.bet.PlaceBetFactoryImpl.create(
                            com.jaldavex.feature.zenvaza.ui.bet.PlaceBetDelegateFactory.create(appContextProvider,
                                    com.jaldavex.feature.zenvaza.domain.usecase.BalanceRegulationFactory.create(
                                            (Provider) () -> balanceManagerProvider.get(), (Provider) () -> regulation.ZenvazaStakeConfig.INSTANCE),
                                    (Provider) () -> currencyFormatterProvider.get(),
                                    com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaBetPlacementFactory.create(
                                            com.jaldavex.feature.zenvaza.domain.usecase.RefreshBetSelectionUseCaseProvider.create((Provider) () -> galsaVexRepositoryProvider.get()),
                                            (Provider) () -> balanceManagerProvider.get(), zenvazaStoreApi,
                                            com.jaldavex.feature.zenvaza.domain.usecase.AwaitLiveUpdateUseCaseProvider.create(zenvazaStoreApi),
                                            com.jaldavex.feature.zenvaza.domain.usecase.FetchZenvazaDetailsUseCaseProvider.create(zenvazaStoreApi),
                                            (Provider) () -> singleBetPlacerProvider.get(), DefaultDispatcherProvider.create()),
                                    com.jaldavex.feature.zenvaza.ui.bet.PelsaTroProvider.getInstance(),
                                    com.jaldavex.feature.zenvaza.ui.bet.PlaceBetViewStateMapperFactory.create((Provider) () -> currencyFormatterProvider.get()),
                                    (Provider) () -> zenvazaAnalyticsProvider.get(), (Provider) () -> balanceManagerProvider.get(),
                                    com.jaldavex.feature.zenvaza.domain.usecase.PlaceBetUseCaseProvider.create((Provider) bettingDependenciesParam::getGalsaVexStateUseCase),
                                    com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaFlowUseCaseProvider.create(zenvazaStoreApi),
                                    com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaStateUseCaseProvider.create(zenvazaStoreApi)));
        }

        /**
         * Sets five dependencies on an activity that already exists and returns the same instance.
         * Each get() result is cast, so a provider yielding another type throws ClassCastException
         * here at injection, not at first use.
         */
        private IcjeActivity injectIcjeActivity(IcjeActivity icjeActivity) {
            IcjeActivityBindings.injectNavigator(icjeActivity, getLegalNavigator());
            IcjeActivityBindings.injectHomeViewModelFactory(icjeActivity, (app.home.IcjeHomeViewModel.IcjeHomeViewModelProvider) this.icjeHomeViewModelProvider.get());
            IcjeActivityBindings.injectQuestionViewModelFactory(icjeActivity, (IcjeQuestionViewModel.QuestionViewModelFactory) this.icjeQuestionPresenter.get());
            IcjeActivityBindings.injectResultViewModelFactory(icjeActivity, (com.jaldavex.feature.icje.ui.result.IcjeResultViewModel.IcjeResultViewModelFactory) this.icjeResultView.get());
            // The title header factory that the other titled screens read.
            IcjeActivityBindings.injectTitleHeaderViewModelFactory(icjeActivity, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) this.titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get());
            return icjeActivity;
        }

        /**
         * Same pattern for the fragment: two casts that throw ClassCastException on a type
         * mismatch, then the same instance is returned.
         */
        private RegisterGodfatherFragment injectRegisterGodfatherFragment(RegisterGodfatherFragment registerGodfatherFragment) {
            RegisterGodfatherInjector.injectViewModelFactory(registerGodfatherFragment, (RegisterGodfatherViewModel.Factory) this.registerGodfatherViewModelFactory.get());
            RegisterGodfatherInjector.injectActivityFactory(registerGodfatherFragment, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            return registerGodfatherFragment;
        }

        // Builds the providers of the splash, leaderboard, sharing, my team, personal information,
        // bet tutorial and forgot password screens.
        private void wireDependencies(app.di5.AppModule appModule, app.betting.di.BettingDependencies bettingModule, dependencies.AppDependencies searchModule, app.search.di.SearchModule trackingModule, ContentResolver resolver, Context context) {
            // Steps run strictly in order: each create call receives whatever the field holds at
            // that moment, so every provider must be assigned above its first use. Moving a line
            // below a consumer hands that consumer a stale value, or null if nothing has set the
            // field yet.
            resultViewModelFactoryProvider = com.jaldavex.feature.zenvaza.ui.result.ResultViewModelFactoryImpl.create(resultViewModelFactory = com.jaldavex.feature.zenvaza.ui.result.ResultViewModelFactory.create(appContextProvider,
                    (Provider) () -> new com.jaldavex.feature.zenvaza.ui.result.ResultViewStateMapper((app.format.CurrencyFormatter) currencyFormatterProvider.get()),
                    (Provider) () -> betGuessMapperProvider.get(), (Provider) () -> zenvazaAnalyticsProvider.get()));
            cancelChallengeUseCaseProvider = com.jaldavex.feature.zenvaza.domain.usecase.CancelChallengeUseCaseProvider.create(zenvazaRepositoryLazy);
            // (network.NetworkAvailabilityFactory exists nowhere; the use case is a plain class over the context.)
            networkAvailabilityProvider = (Provider) () -> new network.IsNetworkAvailableUseCase((Context) appContextProvider.get());
            // The A/B test repository keeps its answers in the A/B test storage (encryptionProvider);
            // the sync asks Rox for the app's tests and saves the answers there.
            abTestRepositoryProvider = DoubleCheck.provider(abtest.AbTestRepositoryProvider.create(encryptionProvider));
            abTestSyncProvider = app.abtest4.RoxAbTestSyncFactory.create(abTestRepositoryProvider, (Provider) () -> new app.abtest1.AbTestProvider(), roxManagerProvider);
            fetchSettingsUseCaseProvider = app.splash.FetchBetsSettingsUseCaseProvider.create(jalveDorRepository);
            updateCheckerProvider = app.update2.UpdateCheckerProvider.create(appVersionRepositoryProvider);
            otaTranslationsRepositoryProvider = app.ota.OtaTranslationsRepositoryFactory.create(retrofitProvider, ShowcaseProvider.create());
            // regulationLanguagesProvider is assigned inline so the translation repository on the
            // next line can receive the same instance.
            languageSwizzlerProvider = com.jaldavex.brimeto.LanguageSwizzlerProvider.create(regulationLanguagesProvider = app.languages.RegulationLanguagesProvider.create(SessionProvider.create()));
            // The over-the-air strings repository (one per app), then wrapped by the translation
            // sync factory: the splash waits for its first download. regulationLanguagesProvider and
            // languageSwizzlerProvider from the line above are passed again here, so the
            // repository and the swizzler share those instances. This line must stay above the
            // startup use case, which takes translationSyncFactory.
            translationRepositoryProvider = DoubleCheck.provider(app.localization.OtaStringRepositoryFactory.create((Provider) () -> appLifecycleProvider.get(),
                    otaTranslationsRepositoryProvider, (Provider) ota.translation.OtaStringMapper::new, regulationLanguagesProvider, languageSwizzlerProvider,
                    (Provider) () -> appUpdateCheckerProvider.get()));
            brimeto.BrimetoSourceFactory translationSyncFactory = (brimeto.BrimetoSourceFactory) (translationSyncProvider = brimeto.BrimetoSourceFactory.create(
                    (Provider) () -> (swizzlingdata.BrimetoRepository) ((app.strings.OtaStrings) translationRepositoryProvider.get())::observeStrings));
            // The startup use case depends on the A/B test sync, settings fetch, update checker
            // and translation sync built just above. Splash and splash error both take this one
            // provider, so they run the same startup sequence.
            startupDataUseCaseProvider = app.splash.StartupDataUseCaseProvider.create(abTestSyncProvider, fetchSettingsUseCaseProvider, updateCheckerProvider, translationSyncFactory);
            // The splash error screen's mapper of the failed start's error.
            Provider errorMapperFactory = errorMapperProvider = app.splash.NoConnectionErrorMapperProvider.create(errorReporterProvider);
            // The concrete view model factory is kept in its own field as well as being wrapped in
            // the provider field.
            splashErrorViewModelFactoryProvider = com.jaldavex.feature.splash.ui.error.SplashErrorViewModelFactoryImpl.createFactoryProvider(splashErrorViewModelFactory = com.jaldavex.feature.splash.ui.error.SplashErrorViewModelCreator.create(appContextProvider, networkAvailabilityProvider, startupDataUseCaseProvider,
                    errorMapperFactory, appRestarterProvider));
            // The authorized observer reads the authentication repository. The authentication
            // observer built on it and on the access token is the delegate bound in initializeAppStart.
            observeAuthorizedUseCaseProvider = com.jaldavex.core.authentication.domain.usecase.ObserveAuthorizedUseCaseFactory.create(authenticationRepositoryProvider);
            resetBetMetricsUseCaseProvider = com.jaldavex.core.betmetrics.domain.usecase.ResetBetMetricsUseCaseFactory.create(betMetricsRepositoryProvider);
            // The rating chain builds in a fixed order: display date, then should show, then reset
            // if needed. Each step takes the typed local of the one before, so the three lines
            // cannot be reordered.
            com.jaldavex.feature.rating.domain.usecase.GetRatingPopupDisplayDateUseCaseFactory getRatingPopupDisplayDateUseCaseFactory = (com.jaldavex.feature.rating.domain.usecase.GetRatingPopupDisplayDateUseCaseFactory) (getRatingPopupDisplayDateUseCaseProvider = com.jaldavex.feature.rating.domain.usecase.GetRatingPopupDisplayDateUseCaseFactory.create(ratingRepositoryProvider));
            com.jaldavex.feature.rating.domain.usecase.ShouldShowRatingPopupUseCaseFactory shouldShowRatingPopupUseCaseFactory = (com.jaldavex.feature.rating.domain.usecase.ShouldShowRatingPopupUseCaseFactory) (shouldShowRatingPopupUseCaseProvider = com.jaldavex.feature.rating.domain.usecase.ShouldShowRatingPopupUseCaseFactory.create((Provider) () -> getRatePopupDisplayNumberUseCaseProvider.get(),
                    getRatingPopupDisplayDateUseCaseFactory, DefaultDispatcherProvider.create()));
            // The reset use case also needs resetBetMetricsUseCaseProvider, which is assigned
            // above on its own line.
            com.jaldavex.feature.rating.domain.usecase.ResetRatingIfNeededUseCaseFactory resetRatingIfNeededUseCaseFactory = com.jaldavex.feature.rating.domain.usecase.ResetRatingIfNeededUseCaseFactory.create(ratingRepositoryProvider,
                    resetBetMetricsUseCaseProvider, shouldShowRatingPopupUseCaseFactory);
            DelegateFactory.setDelegate(resetRatingIfNeededUseCaseProvider, resetRatingIfNeededUseCaseFactory);
            // The splash view model factory is the splash presenter factory
            // (SplashPresenterFactoryImpl over SplashPresenterFactory), the delegate that
            // initializeAppStart binds.
            splashViewModelFactoryProvider = splashPresenterFactoryProvider;
            incompatibleBuildViewModelFactoryProvider = com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildViewModelFactoryImpl.create(incompatibleBuildViewModelFactory = splash.factories.IncompatibleBuildViewModelFactoryHolder.create(appContextProvider, WebUrlProvider.create(), storeNavigatorProvider));
            leaderboardClientProvider = leaderboard3.LeaderboardClientProvider.create(apiClient);
            // The ranking mapper and the leaderboard mapper each map the rewards with their own
            // app.mapping.ChallengeRewardMapper (the other version passed clock.ClockFactory, which
            // exists nowhere, in that place).
            rankingMapperProvider = leaderboard4.RankingMapperProvider.create((Provider) app.mapping.ChallengeRewardMapper::new);
            leaderboardMapperProvider = leaderboard4.LeaderboardDetailsMapperProvider.create((Provider) app.mapping.ChallengeRewardMapper::new, rankingMapperProvider);
            // The last known rank repository must exist before the leaderboard repository on the
            // next line, which takes the typed local. It keeps the ranks in the app's DataStore
            // session as JSON (the app's Moshi).
            preferencesProvider = (Provider) () -> sharedPreferencesProvider.get();
            leaderboardStorageProvider = (Provider) () -> new json.JsonMapper((com.squareup.moshi.Moshi) jsonProvider.get());
            app.leaderboard.rank.LastKnownRankRepositoryProvider lastKnownRankRepositoryFactory = (app.leaderboard.rank.LastKnownRankRepositoryProvider) (lastKnownRankRepositoryProvider = app.leaderboard.rank.LastKnownRankRepositoryProvider.create(preferencesProvider, leaderboardStorageProvider, (Provider) app.provider3.LeaderboardRankMapper::new));
            // leaderboardRepositoryProvider (a datasource.ReactiveStore) is assigned inside this
            // argument list. The view model reads it as details, ranking page and the player's
            // rank cooldown, so those three follow this line.
            getLeaderboardUseCaseProvider = challenge.state.ChallengeReaderProvider.create(leaderboardRepositoryProvider = leaderboard5.LeaderboardRepositoryFactory.create(leaderboardClientProvider, leaderboardMapperProvider, rankingMapperProvider, lastKnownRankRepositoryFactory));
            refreshLeaderboardUseCaseProvider = challenge.state.ChallengeCountReaderProvider.create(leaderboardRepositoryProvider);
            getUserRankUseCaseProvider = challenge.state.AttemptTrackerProvider.create(leaderboardRepositoryProvider, (Provider) app.format.Clock::new);
            timeRangeMapperProvider = app.timeline.TimeRangeMapperProvider.create(systemWrapperProvider);
            leaderboardStateMapperProvider = com.jaldavex.feature.leaderboard.ui.LeaderboardStateProvider.create((Provider) app.format.NumberFormatter::new,
                    app.challenge.rewards.RewardListMapperProvider.create((Provider) () -> currencyAmountFormatterProvider.get()));
            leaderboardApiProvider = (Provider) () -> new app.leaderboard.analytics.LeaderboardRankingAnalytics((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get());
            // The rules set-up (ChallengeDetailsSaver) is passed to the view model as a typed
            // local, while its field keeps the same object: it saves the leaderboard's details as
            // the session's challenge information, with the challenge repository's terms.
            challenge.state.ChallengeDetailsSaverProvider leaderboardVisibilityUseCaseFactory = (challenge.state.ChallengeDetailsSaverProvider) (leaderboardVisibilityUseCaseProvider = challenge.state.ChallengeDetailsSaverProvider.create((Provider) () -> challengeRepositoryProvider.get(),
                    app.information.SaveInformationUseCaseProvider.create((Provider) () -> sessionInformationSinkProvider.get())));
            // This consumes every leaderboard provider built above, from the client through the
            // state mapper and the API. All of them must already be assigned.
            leaderboardViewModelFactoryProvider = com.jaldavex.feature.leaderboard.ui.LeaderboardViewModelProviderFactoryImpl.createFactory(leaderboardViewModelFactory = com.jaldavex.feature.leaderboard.ui.LeaderboardViewModelFactory.create(appContextProvider, getLeaderboardUseCaseProvider, refreshLeaderboardUseCaseProvider,
                    getUserRankUseCaseProvider, leaderboardStateMapperProvider, accountManagerProvider, leaderboardApiProvider, leaderboardVisibilityUseCaseFactory));
            getBetSummaryUseCaseProvider = com.jaldavex.core.bet.domain.usecase.GetBetSummaryUseCaseProvider.create(betRepositoryProvider);
            promotionViewModelFactoryProvider = lifecycle.PromotionViewModelAssistedFactory.provide(promotionViewModelFactory = lifecycle.PromotionViewModelFactory.create(appContextProvider,
                    (Provider) () -> zenvazaAnalyticsProvider.get(), (Provider) () -> zenvazaChallengeSubmitUseCaseProvider.get(), (Provider) () -> currencyFormatterProvider.get()));
            // My team: the team offer comes from the app's REST API; the view model picks the
            // players, narrows the team-goals selections to them and puts the chosen one on the slip.
            myTeamRepositoryProvider = com.jaldavex.feature.myteam.data.repository.MyTeamRepositoryProvider.create(
                    (Provider) () -> ((retrofit2.Retrofit) retrofitProvider.get()).create(com.jaldavex.feature.myteam.data.api.MyTeamApi.class), IoDispatcherProvider.create());
            getMyTeamUseCaseProvider = com.jaldavex.feature.myteam.domain.usecase.MyTeamUseCaseProvider.create(myTeamRepositoryProvider);
            myTeamViewModelFactoryProvider = com.jaldavex.feature.myteam.ui.MyTeamViewModelFactoryProvider.createProvider(com.jaldavex.feature.myteam.ui.MyTeamViewModelFactory.create(
                    appContextProvider, getMyTeamUseCaseProvider, (Provider) () -> toggleSelectionProvider.get(), (Provider) () -> galsaVexClearerProvider.get(),
                    com.jaldavex.feature.myteam.ui.MyTeamViewStateProvider.create((Provider) () -> scoreboardViewStateMapperProvider.get(), (Provider) () -> timerViewStateConverterProvider.get()),
                    (Provider) com.jaldavex.feature.myteam.ui.MyTeamViewModelProvider.INSTANCE, (Provider) com.jaldavex.feature.myteam.ui.MyTeamUiStateProvider.INSTANCE,
                    (Provider) com.jaldavex.feature.myteam.ui.MyTeamEmptyProvider.INSTANCE));
            isFranceRegulationUseCaseProvider = com.jaldavex.feature.personalinformation.domain.usecase.IsFranceRegulationFactory.create(SessionProvider.create());
            personalInformationApiProvider = DoubleCheck.provider(com.jaldavex.androidusermodule.domain.user.personalinformation.PersonalInformationApiClient_Factory.create(retrofitProvider));
            resolveRegulationNavigationUseCaseProvider = com.jaldavex.feature.personalinformation.domain.usecase.ResolveRegulationNavigationFactory.create(SessionProvider.create());
            // The state mapper is passed to the view model as a typed local, and its field holds
            // the same object.
            personalInformationStateMapperProvider = com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationStateProvider.createProvider(
                    dagger.internal.Providers.asDaggerProvider(address2.AddressMapperProvider.create((Provider) app.layout.CountryResolver::new)));
            // The personal information screen: its repository (the user's address API) submits and
            // refreshes, and lifting an exclusion logs the user out.
            personalInformationViewModelFactoryProvider = com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationViewModelFactoryImpl.create(personalInformationViewModelFactory = com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationViewModelFactory.create(appContextProvider,
                    isFranceRegulationUseCaseProvider, promoCodeAnalyticsProvider, userProvider,
                    com.jaldavex.feature.personalinformation.domain.usecase.SubmitPersonalInformationFactory.create((Provider) () -> personalInformationServiceProvider.get(), appRegulationProvider),
                    com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformationFactory.create((Provider) () -> personalInformationServiceProvider.get()),
                    resolveRegulationNavigationUseCaseProvider, personalInformationStateMapperProvider,
                    com.jaldavex.feature.exclusion.domain.usecase.LiftExclusionUseCaseFactory.create((Provider) () -> exclusionRepositoryProvider.get(), (Provider) () -> credentialsStorageProvider.get(),
                            com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCaseProvider.create((Provider) () -> forceLogoutRepositoryProvider.get()))));
            // Save address is built before the address modification factory, which takes the typed
            // local.
            com.jaldavex.feature.personalinformation.domain.usecase.SaveAddressFactory saveAddressUseCaseFactory = (com.jaldavex.feature.personalinformation.domain.usecase.SaveAddressFactory) (saveAddressUseCaseProvider = com.jaldavex.feature.personalinformation.domain.usecase.SaveAddressFactory.create((Provider) () -> personalInformationServiceProvider.get()));
            addressModificationViewModelFactoryProvider = com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationViewModelFactory_Impl.create(addressModificationViewModelFactory = com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationViewModel_Factory.create(appContextProvider,
                    personalInformationRepositoryProvider, saveAddressUseCaseFactory));
            // The bet tutorial (TutorialFirstBetActivity): the regulation's steps, the fixed match
            // and bet it shows (BetTutorialFixtures), its analytics and the login flag; the popular
            // step also takes the slip's tutorial cards, clear use case and stake keyboard, the my
            // bets step the settled bet's scoreboard, the tabs and the first bet tutorial manager.
            tutorialStepsProvider = com.jaldavex.feature.bettutorial.ui.TutorialStepsProviderFactory.create(SessionProvider.create());
            Provider tutorialRegulationImages = (Provider) () -> new com.jaldavex.feature.bettutorial.data.RegulationImageUrls((build.constants.AppRegulation) appRegulationProvider.get());
            tutorialFirstBetProvider = com.jaldavex.feature.bettutorial.ui.BetTutorialFixturesFactory.create(
                    app.streaming.EventBannerViewStateFactoryFactory.create((Provider) app.layout.CountryResolver::new, (Provider) app.layout.SportIdMapper::new),
                    FormatProvider.create(), (Provider) () -> relativeDateFormatterProvider.get(), (Provider) com.jaldavex.feature.bettutorial.ui.DateCalculator::new,
                    tutorialRegulationImages);
            Provider tutorialAnalytics = tutorial.TutorialAnalyticsFactory.create((Provider) () -> analyticsDispatcherProvider.get());
            Provider tutorialLoginFlag = app.loginstate.LoginFlagStoreProvider.create((Provider) () -> betTrackerContext.get());
            popularStepViewModelFactoryProvider = com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepViewModelAssistedFactory.create(popularStepViewModelFactory = PopularStepViewModelFactory.create(appContextProvider,
                    (Provider) () -> new app.tactics.di.GalsaVexTutorialConverter((app.format.CurrencyFormatter) currencyFormatterProvider.get()), (Provider) () -> currencyFormatterProvider.get(),
                    (Provider) () -> new betting.slip.ClearGalsaVexUseCase((repository.BettingSlipRepository) galsaVexRepositoryProvider.get(), (analytics.ToggleSelectionAnalytics) jalvedorDataProvider.get()),
                    tutorialFirstBetProvider, tutorialStepsProvider, tutorialAnalytics,
                    com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardViewStateFactoryProvider.create(
                            (Provider) () -> new com.jaldavex.feature.galsavex.ui.keyboard.RegulationGate((build.constants.AppRegulation) appRegulationProvider.get()), (Provider) () -> localeProvider.get()),
                    tutorialLoginFlag, (Provider) () -> currencyManagerProvider.get()));
            evtaVioStepViewModelFactoryProvider = com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepViewModelProvider.createViewModelProvider(evtaVioStepViewModelFactory = com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepViewModelFactory.create(appContextProvider,
                    (Provider) () -> new com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioScoreboardMapper((Context) appContextProvider.get(), new app.format.DateFormatter(),
                            (com.jaldavex.feature.bettutorial.data.RegulationImageUrls) tutorialRegulationImages.get()),
                    FormatProvider.create(), (Provider) () -> currencyFormatterProvider.get(), tutorialStepsProvider, (Provider) com.jaldavex.feature.bettutorial.ui.DateCalculator::new,
                    (Provider) () -> new tabs.TabsBuilderProvider(appContextProvider), tutorialLoginFlag, (Provider) () -> betTutorialRepository.get(), tutorialAnalytics));
            // The API error mapper must be set before the reset password chain below, which reads
            // it twice.
            apiErrorMapperProvider = (Provider) () -> new mapper.ResetPasswordErrorMapper((com.squareup.moshi.Moshi) jsonProvider.get());
            // The nested assignments run innermost first. resetPasswordApiProvider is set, then
            // resetPasswordRepositoryProvider, then requestPasswordResetUseCaseProvider.
            // apiErrorMapperProvider must already be set above, because both the API and the
            // repository read it.
            com.jaldavex.feature.forgotpassword.domain.usecase.RequestPasswordResetUseCaseProvider requestPasswordResetUseCaseFactory = (com.jaldavex.feature.forgotpassword.domain.usecase.RequestPasswordResetUseCaseProvider) (requestPasswordResetUseCaseProvider = com.jaldavex.feature.forgotpassword.domain.usecase.RequestPasswordResetUseCaseProvider.create(resetPasswordRepositoryProvider = DoubleCheck.provider(com.jaldavex.feature.forgotpassword.data.repository.ResetPasswordRepositoryProvider.create(resetPasswordApiProvider = com.jaldavex.feature.forgotpassword.data.api.ResetPasswordApiFactory.create(apiClient,
                    IoDispatcherProvider.create(), apiErrorMapperProvider), DefaultDispatcherProvider.create(), apiErrorMapperProvider))));
            // The password rules API and the keyboard helper must be assigned above, together with
            // the request use case local.
            forgotPasswordRequestViewModelFactoryProvider = com.jaldavex.feature.forgotpassword.ui.request.DelegatingViewModelCreator.create(forgotPasswordRequestViewModelFactory = com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestViewModelFactory.create(appContextProvider,
                    analytics8.PasswordAnalyticsFactory.create(analyticsDispatcherProvider), inputvalidation.InputValidatorProvider.create(appContextProvider), requestPasswordResetUseCaseFactory));
            // The change password and reset sent use cases reuse the repository field assigned
            // inside the request chain above. They must stay below it and share that same
            // repository with the request flow.
            changePasswordUseCaseProvider = com.jaldavex.feature.forgotpassword.domain.usecase.ChangePasswordUseCaseProvider.create(resetPasswordRepositoryProvider);
            isPasswordResetSentUseCaseProvider = com.jaldavex.feature.forgotpassword.domain.usecase.IsPasswordResetSentUseCaseProvider.create(resetPasswordRepositoryProvider);
            // This depends on the two use cases on the preceding lines. The validation and
            // converter objects are created per call.
            resetPasswordViewModelFactoryProvider = com.jaldavex.feature.forgotpassword.ui.confirmation.ResetPasswordViewModelAssistedFactoryImpl.createFactory(resetPasswordViewModelFactory = com.jaldavex.feature.forgotpassword.ui.confirmation.ResetPasswordViewModelFactory.create(appContextProvider,
                    analytics8.PasswordAnalyticsFactory.create(analyticsDispatcherProvider), password.PasswordValidationMapperFactory.create(appContextProvider),
                    (Provider<passwordrules.ValidatePasswordUseCase>) passwordrules.ValidatePasswordUseCase::new, (Provider<password.CleanPasswordUseCase>) password.CleanPasswordUseCase::new,
                    isPasswordResetSentUseCaseProvider, changePasswordUseCaseProvider));
            percentFormatterProvider = app.format.PercentFormatterProvider.create(localeProvider);
        }

        /**
         * This sets the navigator and the view model factory on the given activity and returns
         * that same instance.
         */
        private ImageFullscreenActivity injectImageFullscreenActivity(ImageFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.image.ImageFullscreenActivityInjector.injectNavigator(activity, deeplinkNavigator());
            // The provider is read at injection time. The cast throws ClassCastException if it
            // yields another type.
            com.jaldavex.inappmessage.ui.image.ImageFullscreenActivityInjector.injectViewModelFactory(activity, (com.jaldavex.inappmessage.ui.image.ImageFullscreenViewModel.AssistedFactory) imageFullscreenViewModelFactoryProvider.get());
            return activity;
        }

        /**
         * This injects two factories from separate providers into the given fragment and returns
         * that fragment.
         */
        private RegisterLastnameFragment injectRegisterLastnameFragment(RegisterLastnameFragment fragment) {
            com.jaldavex.feature.register.ui.name.RegisterLastnameFragmentInjector.injectViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.name.RegisterLastnameViewModel.Factory) registerLastnameViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.name.RegisterLastnameFragmentInjector.injectActivityViewModelFactory(fragment, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * The activity tracker these callbacks wrapped (ActivityLifecycleCallbacksFactory over
         * activityTracker()) exists nowhere in the tree, and no caller says what it tracked: the
         * Application registers callbacks that do nothing in its place.
         */
        private Application.ActivityLifecycleCallbacks activityTrackerLifecycleCallbacks() {
            return new com.jaldavex.sdk.lifecycle.SimpleActivityLifecycleCallbacks() { };
        }

        /**
         * The central navigator (it implements navigation.AppNavigator), a new one on every call.
         */
        private navigation.AppNavigator appNavigator() {
            return getNavigator();
        }

        /**
         * Wires the feature providers for activity dashboard, challenge rules, icje,
         * notifications, market tooltip, discovery, zennoza, reward wheel and missions. Each
         * create call receives whatever a field holds at that moment, because Java passes the
         * reference by value. A field read before its assignment line therefore hands null to the
         * factory, and reassigning it later never reaches factories already built. Keep every
         * assignment above its first use.
         */
        private void initializeFeatureProviders(app.di5.AppModule appModule, app.betting.di.BettingDependencies bettingDependencies, dependencies.AppDependencies diModule, app.search.di.SearchModule searchModule, ContentResolver resolver, Context context) {
            Provider rewardsConverterProvider = (Provider) () -> new core.challenge.reward.RewardsConverter((app.challenge.amount.CurrencyAmountFormatter) currencyAmountFormatterProvider.get());
            probabilitiesMapperProvider = norvalio.mapping.ProbabilitiesMapperProvider.create((Provider) () -> percentFormatterProvider.get(), rewardsConverterProvider);
            rankingMapperProvider = norvalio.mapping.RankingMapperProvider.create(rewardsConverterProvider);
            // The field stores the result as a raw Provider, and the cast keeps a concretely typed
            // local for the create call at 173. Both names refer to one object. The probability
            // and ranking mappers above must be assigned first, since their current values are
            // captured here.
            norvalio.mapping.RulesSectionsMapperProvider sectionsMapperFactory = (norvalio.mapping.RulesSectionsMapperProvider) (sectionsMapperProvider = norvalio.mapping.RulesSectionsMapperProvider.create(norvaLioConfigProvider,
                    (Provider) norvalio.mapping.GiftsMapper::new, probabilitiesMapperProvider, rankingMapperProvider,
                    (Provider) norvalio.mapping.DescriptionsMapper::new));
            // (conditions = the InformationMapper in norvaLioConfigProvider; gifts and descriptions are
            // the plain norvalio mappers, the other version's rulesmapper.* exist nowhere.)
            // The view-model provider is stored in its field before the outer call runs, so both
            // fields are set by this statement.
            norvaLioViewModelFactoryProvider = NorvaLioViewModelFactoryImpl.create(
                    norvaLioViewModelProvider = NorvaLioViewModelProvider.create(appContextProvider,
                            norvaLioDataProvider, sectionsMapperFactory));
            icjeQuestionViewModelProvider = IcjeQuestionViewModelProviderImpl.createFactoryProvider(
                    icjeQuestionViewModelFactory = IcjeQuestionViewModelFactory.create(appContextProvider));
            activityDashboardApiProvider = com.jaldavex.feature.activitydashboard.data.api.SaferGamingActivityRemoteSourceFactory.createFactory(
                    IoDispatcherProvider.create(), retrofitProvider);
            // The activity dashboard (safer gaming): its repository over the API, the summary, the chart
            // and the deposits/withdrawals mappers (limits-exclusion's screen).
            activityDashboardViewModelActivityDashboardViewModelFactoryProvider = com.jaldavex.feature.activitydashboard.ui.ActivityDashboardViewModelAssistedFactoryImpl.create(
                    com.jaldavex.feature.activitydashboard.ui.ActivityDashboardViewModelFactory.create(appContextProvider,
                            (Provider) () -> new analytics5.MyActivityAnalytics((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get()),
                            com.jaldavex.feature.activitydashboard.domain.usecase.GetActivityDashboardUseCaseFactory.create((Provider) DoubleCheck.provider(
                                    com.jaldavex.feature.activitydashboard.data.repository.ActivityDashboardRepositoryFactory.create(DefaultDispatcherProvider.create(),
                                            activityDashboardApiProvider, (Provider) com.jaldavex.feature.activitydashboard.data.api.ActivityDashboardMapper::new))),
                            (Provider) () -> new activitydashboard.summary.SummaryViewStateMapper((app.format.CurrencyFormatter) currencyFormatterProvider.get()),
                            (Provider) chart.ChartModelProducerFactory::new,
                            app.activitydashboard.ActivityDashboardDepositsWithdrawalsMapperProvider.create(currencyFormatterProvider,
                                    (Provider) com.jaldavex.feature.activitydashboard.ui.FrequencyLabelMapper::new)));
            // The notification preferences screen: the bet notification types of the regulation,
            // the user's preferences over the notification repository, the system notification
            // status, and the update of one preference.
            // The notification repository and status and the exclusion repository are bound later,
            // in initializeProviders: read them when the screen asks.
            Provider notificationStatus = (Provider) () -> notificationStatusProvider.get();
            Provider notificationRepository = (Provider) () -> notificationRepositoryProvider.get();
            notificationPreferencesViewModelFactoryProvider = com.jaldavex.feature.notification.ui.preferences.PreferencesViewStateProvider.create(
                    notificationPreferencesViewModelFactory = NotificationPreferencesViewModelFactory.create(appContextProvider,
                            com.jaldavex.feature.notification.domain.usecase.GetBetNotificationTypesProvider.create(SessionProvider.create()),
                            userManagerProvider, analyticsTrackerProvider,
                            com.jaldavex.feature.exclusion.domain.usecase.ExclusionDataUseCaseProvider.create((Provider) () -> exclusionRepositoryProvider.get()),
                            com.jaldavex.feature.notification.domain.usecase.GetNotificationPreferencesProvider.create(notificationRepository),
                            com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesStateProvider.create(notificationStatus),
                            notificationStatus,
                            com.jaldavex.feature.notification.domain.usecase.NotificationUseCaseFactory.create(notificationRepository)));
            // The notification onboarding screen: the news notification types, the French
            // regulation's credits warning, and the step that marks the onboarding as shown.
            notificationOnboardingViewModelFactoryProvider = notificationOnboardingViewModelProvider = NotificationOnboardingViewModelProvider.create(
                    notificationOnboardingViewModelDelegateFactory = notification.ui.NotificationOnboardingViewModelFactory.create(
                            appContextProvider, (Provider) () -> new app.dialog.DebugLockManager(),
                            com.jaldavex.feature.notification.domain.usecase.GetNewsNotificationTypesProvider.create(SessionProvider.create()),
                            com.jaldavex.feature.notification.domain.usecase.IsFrenchRegulationProvider.create(SessionProvider.create()),
                            (Provider) () -> new com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingViewStateMapper(),
                            (Provider) () -> new analytics.AnalyticsManager((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get()),
                            com.jaldavex.feature.notification.domain.usecase.DeleteNotificationUseCaseProvider.create(notificationRepository),
                            systemWrapperProvider));
            sessionStoreProvider = DoubleCheck.provider((Provider) () -> new sessionstore.SessionStore());
            // The Zennoza session (one per app): its state mapper over the claimable mapper, the
            // local preferences store and the authenticated API client.
            zennozaRepositoryProvider = DoubleCheck.provider(com.jaldavex.feature.missionfreequest.data.repository.ZennozaRepositoryProvider.create(
                    (Provider) () -> {
                        app.mapping.ClaimableMapper claimableMapper = new app.mapping.ClaimableMapper(new app.mapping.ChallengeImageUrlsMapper());
                        return new zennoza.reward.ZennozaStateMapper(new zennoza.reward.ZennozaRewardMapper(),
                                new zennoza.reward.ZennozaChildMapper(claimableMapper), new zennoza.reward.LevelMapper(claimableMapper));
                    },
                    com.jaldavex.feature.missionfreequest.data.local.ZennozaPreferencesStoreFactory.create((Provider) () -> betTrackerContext.get(), IoDispatcherProvider.create()),
                    com.jaldavex.feature.missionfreequest.data.api.ZennozaRepositoryProvider.create((Provider) () -> apiClient.get(), IoDispatcherProvider.create()),
                    IoDispatcherProvider.create()));
            observeZennozaUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.ObserveZennozaUseCaseFactory.create(
                    zennozaRepositoryProvider);
            // The reward wheel: reward events parsed from the game page, the reward claim over the
            // reward games API, and the game page URL with the webview tokens.
            melsaTraRepositoryProvider = DoubleCheck.provider((Provider) () -> new rewardgamedata.MelsaTraRepositoryImpl(
                    new melsatra.api.MelsaTraService((retrofit2.Retrofit) retrofitProvider.get())));
            melneToViewModelFactoryProvider = MelneToAssistedFactoryImpl.createFactoryProvider(
                    melneToViewModelFactory = MelneToViewModelFactory.create(appContextProvider,
                            melsatra.RewardEventParserFactory.create((Provider) () -> new json.JsonConverter((com.squareup.moshi.Moshi) jsonProvider.get())),
                            (Provider) () -> new melsatra.ClaimMelsaTraRewardUseCase(new melsatra.api.MelsaTraService((retrofit2.Retrofit) retrofitProvider.get())),
                            com.jaldavex.feature.melneto.ui.GameWheelProvider.getINSTANCE(), (Provider) melsatra.EmbeddedTag::new,
                            melsatra.MelsaTraUrlUseCaseFactory.create(melsaTraRepositoryProvider, chatbotDispatcher),
                            (Provider) () -> balanceManagerProvider.get()));
            // (The other version's mission API client, mission manager (missionapi.* factories, which
            // exist nowhere) and its first mission tracker are gone: the present mission core manager
            // is bound in initializeInstances' mission block, and the one mission tracker in
            // initializeProviders.)
            missionPreferencesProvider = com.jaldavex.core.storage.preference.mission.MissionPreferencesProvider.create(preferencesStoreProvider);
        }

        /**
         * Provider is raw, so get() returns Object and the cast fails with ClassCastException if
         * the binding has another type. Returns the same activity it was given.
         */
        private IncompatibleBuildActivity injectIncompatibleBuildActivity(IncompatibleBuildActivity activity) {
            com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildViewModel.ViewModelFactory) incompatibleBuildViewModelFactoryProvider.get());
            return activity;
        }

        /**
         * Sets both the fragment's own view-model factory and the activity-level one, plus a
         * navigator obtained from createRegisterNavigator for this call. Each get() runs on every
         * injection.
         */
        private RegisterOptinFragment injectRegisterOptinFragment(RegisterOptinFragment fragment) {
            com.jaldavex.feature.register.ui.optin.RegisterOptinInjector.injectViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.optin.OptinViewModel.OptinViewModelProvider) optinViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.optin.RegisterOptinInjector.injectActivityViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.optin.RegisterOptinInjector.injectNavigator(fragment, createRegisterNavigator());
            return fragment;
        }

        /**
         * Builds the lifecycle callbacks on each call: the redirect to the main screen when a
         * resumed screen finds the session gone (di/LifecycleCallbacksProvider, AppModule).
         */
        private Application.ActivityLifecycleCallbacks authRedirectLifecycleCallbacks() {
            return LifecycleCallbacksProvider.provideActivityLifecycleCallbacks(
                    new app.lifecycle.redirect.AuthRedirectCallbacks((com.jaldavex.user.SessionManager) userProvider.get()));
        }

        // Wires competition, search, chat, virtual sports and app state bindings.
        private void wireFeatures(app.di5.AppModule appModule, app.betting.di.BettingDependencies bettingDependencies, dependencies.AppDependencies featureModule, app.search.di.SearchModule searchModule, ContentResolver contentResolver, Context context) {
           // Builds the competition graph. The two competition use cases must exist before the
           // regular-competition view-model factory below, which takes both.
           regularCompetitionUseCase = com.jaldavex.offer.competition.domain.usecase.CompetitionByIdFlowUseCaseProvider.create(competitionRepository, competitionCache, MainDispatcherProvider.create());
           // The assignment stores the provider in its field, and the cast re-types the same object
           // so the view-model factory gets the concrete use-case factory rather than a raw
           // Provider.
           com.jaldavex.offer.competition.domain.usecase.CompetitionUseCaseFactory competitionUseCaseFactory = (com.jaldavex.offer.competition.domain.usecase.CompetitionUseCaseFactory) (competitionUseCaseProvider = com.jaldavex.offer.competition.domain.usecase.CompetitionUseCaseFactory.create(competitionRepository,
                 competitionCache));
           // Must be assigned before the competition-events factory on the next line, which takes it
           // as an argument.
           competitionMarketFlowUseCase = com.jaldavex.offer.competition.domain.usecase.CompetitionMarketFlowUseCaseProvider.create(competitionRepository, MainDispatcherProvider.create());
           // The events tab's top player cards (the view model's TopPlayerViewStateConverter).
           wagerProvider = com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverterProvider.create((Provider) () -> scoreboardViewStateMapperProvider.get(),
                   (Provider) () -> timerViewStateConverterProvider.get(), app.markets.trends.OddsViewStateConverterProvider.create((Provider) app.markets.trends.OddsTypeConverter::new));
           // Nested assignments run innermost first, so priroRoViewModel is set before the
           // assisted factory wraps it.
           priroRoFactory = com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoAssistedFactory.provideFactory(priroRoViewModel = com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoViewModelFactory.create(contextProvider,
                 competitionParams, competitionViewFactory, bannerProvider, featureFlagRepository, eventsOfferProvider, wagerProvider, (Provider) app.event3.MatchMapper::new, competitionReferenceProvider, oddsSelectionProvider, gamesProvider, competitionMarketFlowUseCase, (Provider) () -> updateApdexMeasureUseCaseProvider.get(), competitionFavoritesProvider, nfProvider, featureFlagLocal, app.platform.PlatformProvider.create(),
                 MainDispatcherProvider.create()));
           // The same assign-then-cast pattern as the competition use case. The typed reference goes
           // to the outright view-model factory, and the field keeps the raw provider.
           com.jaldavex.offer.competition.domain.usecase.OutrightFlowUseCaseProvider outrightFlowUseCaseFactory = (com.jaldavex.offer.competition.domain.usecase.OutrightFlowUseCaseProvider) (outrightFlowUseCase = com.jaldavex.offer.competition.domain.usecase.OutrightFlowUseCaseProvider.create(competitionCache,
                 MainDispatcherProvider.create()));
           // The outrights tab (OfferInjector.outrightsViewModelFactory()): the priroRo factory's
           // inputs above, in CompetitionOutrightViewModelFactory.create's order.
           outrightsViewModelFactoryProvider = com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightViewModelFactoryProvider.createProvider(
                 com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightViewModelFactory.create(contextProvider, competitionParams,
                 app.analytics.matchpage.MatchPageAnalyticsProvider.create(analyticsDispatcherProvider), bannerProvider, featureFlagRepository, competitionReferenceProvider,
                 com.jaldavex.offer.competition.ui.regularcompetition.outrights.OutrightMarketsViewStateConverterFactory.Companion.create((Provider) welnodex.WelnoDexViewStateMapper::new,
                         app.market.selection.MarketSelectionRowsProvider.Companion.create(app.market.selection.MarketSelectionRowViewStateConverterFactory.create(
                                 app.market.selection.MarketSelectionViewStateMapperProvider.create(app.markets.trends.OddsViewStateConverterProvider.create((Provider) app.markets.trends.OddsTypeConverter::new))),
                                 (Provider) belmevel.BelmeVelMapper::new),
                         (Provider) belmevel.BelmeVelMapper::new),
                 oddsSelectionProvider, gamesProvider, outrightFlowUseCaseFactory, (Provider) () -> updateApdexMeasureUseCaseProvider.get(), competitionFavoritesProvider, nfProvider, app.platform.PlatformProvider.create(),
                 MainDispatcherProvider.create()));
           // DoubleCheck memoizes the provider, so the large HTTP cache is created once and shared
           // for the lifetime of this component. It must be set before the cached client on the next
           // line reads it.
           largeHttpCacheProvider = DoubleCheck.provider(app.network.di.LargeHttpCacheFactory.create(contextProvider));
           // This builds a second, cached network stack. The client combines the shared base client
           // with the large cache, and the Retrofit instance binds that client to its own base URL.
           // Both are memoized, so every caller shares one client and one Retrofit. It converts with
           // the app's Moshi and returns Rx types.
           cachedRetrofitProvider = DoubleCheck.provider(RetrofitMoshiFactory.create(cachedOkHttpClientProvider = DoubleCheck.provider(app.network.di.OkHttpClientFactory.create(app.network.di.OkHttpBuilderProvider.getInstance(), interceptorChain, largeHttpCacheProvider)), DamUrlProvider.create(), (Provider) () -> serializerProvider.get()));
           // The search: the gRPC search of matches (in the language of the app), the card, market
           // and competition mappers of its results, and the live updates applied to them. The
           // language code repository is bound later, in initializeMessageAndLoginProviders.
           searchUseCase = search2.SearchUseCaseProvider.create(searchRepository = com.jaldavex.search.data.repository.SearchRepositoryFactory.create(
                 app.search.SportsSearchRepositoryProvider.create((Provider) () -> languageCodeRepositoryProvider.get(), IoDispatcherProvider.create(), searchMatchesStubProvider),
                 (Provider) () -> new app.event3.MatchMapper(), marketMatchMapperProvider, competitionDomainMapperProvider,
                 (Provider) () -> new app.event3.NotificationApplier(), remoteLoggerProvider));
           // The local name and the field point at the same memoized provider, so the search view
           // model shares the one search analytics instance.
           Provider searchAnalyticsProvider = searchAnalytics = DoubleCheck.provider(app.analytics.search.SearchAnalyticsProvider.create(analyticsDispatcherProvider));
           // The chat remote source must be set before the chat repository that consumes it.
           chatRemoteDataSource = app.chat.data.ChatRemoteDataSourceProvider.create((Provider) () -> retrofitProvider.get());
           // chatRepository is assigned inside this call. Every chat use case below reads that
           // field, so this line must stay first among them.
           loadChatUseCase = com.jaldavex.feature.chat.domain.usecase.LoadChatUseCaseFactory.create(chatRepository = DoubleCheck.provider(com.jaldavex.feature.chat.data.repository.ChatRepositoryFactory.create(IoDispatcherProvider.create(),
                 chatRemoteDataSource, chatSessionDataSourceProvider,
                 (Provider) () -> new app.chat.data.ChatFeedbackMapper(),
                 (Provider) () -> new com.jaldavex.feature.chat.data.api.ChatbotMessageTagMapper())));
           // Stored as a raw provider in the field, while the typed reference feeds the chat status
           // view-model factory.
           com.jaldavex.feature.chat.domain.usecase.UpdateChatStateUseCaseFactory updateChatStateUseCaseFactory = (com.jaldavex.feature.chat.domain.usecase.UpdateChatStateUseCaseFactory) (updateChatStateUseCase = com.jaldavex.feature.chat.domain.usecase.UpdateChatStateUseCaseFactory.create(chatRepository,
                 userProvider));
           chatStatusFactory = com.jaldavex.feature.chat.ui.status.ChatStatusViewModelProvider.create(chatStatusViewModel = ChatStatusViewModelFactory.create(contextProvider, loadChatUseCase, updateChatStateUseCaseFactory));
           observeChatUseCase = com.jaldavex.feature.chat.domain.usecase.ObserveChatUseCaseFactory.create(chatRepository);
           // The chat observer depends on both the account and the chat repository. The prechat,
           // chat and feedback view models below all share it.
           chatObserver = com.jaldavex.feature.chat.domain.usecase.ChatObserverProvider.create(appScopeProvider, chatRepository);
           // The message use case, formatter and renderer must all exist before the chat view-model
           // provider a few lines below.
           sendChatMessageUseCase = com.jaldavex.feature.chat.domain.usecase.SendChatMessageUseCaseFactory.create(appScopeProvider, chatRepository);
           chatMessageFormatter = chat.di.MarkdownParserProvider.create(chat.di.FlavourDescriptorProvider.create());
           // The renderer takes the formatter built on the previous line, so these two lines cannot
           // swap.
           chatMessageRenderer = dagger.internal.Providers.asDaggerProvider(com.jaldavex.feature.chat.ui.chat.ChatMessageRendererProvider.create(MainDispatcherProvider.create(), chat.di.FlavourDescriptorProvider.create(), chatMessageFormatter));
           // The exit-modal factory is typed through the cast so it can be passed to the chat view
           // model. The field keeps the raw provider.
           com.jaldavex.feature.chat.ui.ChatExitModalFactoryProvider chatExitModalFactoryProvider = (com.jaldavex.feature.chat.ui.ChatExitModalFactoryProvider) (chatExitModalFactory = com.jaldavex.feature.chat.ui.ChatExitModalFactoryProvider.create(contextProvider));
           chatMessagesViewModelProvider = com.jaldavex.feature.chat.ui.chat.ChatDelegateFactory.create(chatMessagesViewModel = com.jaldavex.feature.chat.ui.chat.ChatViewModelProvider.create(contextProvider, observeChatUseCase, sendChatMessageUseCase, chatObserver, chatMessageRenderer,
                 chatExitModalFactoryProvider));
           // The mood use case is needed in its concrete type by the feedback view-model factory on
           // the next line.
           com.jaldavex.feature.chat.domain.usecase.SendChatMoodUseCaseFactory sendChatMoodUseCaseFactory = (com.jaldavex.feature.chat.domain.usecase.SendChatMoodUseCaseFactory) (sendChatMoodUseCase = com.jaldavex.feature.chat.domain.usecase.SendChatMoodUseCaseFactory.create(appScopeProvider,
                 chatRepository));
           chatFeedbackViewModelProvider = chat.feedback.ChatFeedbackViewModelProviderImpl.create(chatFeedbackViewModel = chat.feedback.ChatFeedbackViewModelFactory.create(contextProvider, sendChatMoodUseCaseFactory, chatObserver));
           chatPrechatComponentProvider = com.jaldavex.feature.chat.ui.prechat.PrechatComponentImpl.createProvider(com.jaldavex.feature.chat.ui.prechat.PrechatViewModelFactory.newFactory(contextProvider, observeChatUseCase, updateChatStateUseCaseFactory,
                 (Provider<com.jaldavex.feature.chat.domain.usecase.ChatInputValidator>) com.jaldavex.feature.chat.domain.usecase.ChatInputValidator::new, (Provider<validation.EmailValidator>) validation.EmailValidator::new,
                 com.jaldavex.feature.chat.domain.usecase.ChatSecondaryTextUpdaterProvider.create(chatRepository), com.jaldavex.feature.chat.domain.usecase.ChatPrimaryTextUpdaterProvider.create(chatRepository),
                 chatObserver, (Provider<com.jaldavex.feature.chat.ui.prechat.PrechatViewStateMapper>) com.jaldavex.feature.chat.ui.prechat.PrechatViewStateMapper::new));
           boostSummaryViewModelProvider = app.boost.BoostSummaryViewModelProvider.create(boostSummaryViewModel = app.boost.BoostSummaryViewModelFactory.create(contextProvider, boostRepository));
           // The virtual sports cache is memoized, so the repository below and anything else holding
           // this provider see one cache.
           evleZaCache = DoubleCheck.provider((Provider) () -> new com.jaldavex.feature.evleza.data.EvleZaEnabledState());
           loginStateUseCase = com.jaldavex.feature.login.domain.usecase.login.ObserveLoginStateUseCaseProvider.create((Provider) () -> loginRepositoryProvider.get());
           authenticationStateUseCase = com.jaldavex.core.authentication.domain.usecase.ObserveAuthorizedUseCaseFactory.create(authenticationRepository);
           // The feature-flip use case is needed in its concrete type by auto-login on the next
           // line. The field keeps the raw provider for the app state manager.
           com.jaldavex.core.meldalio.domain.usecase.MeldaLioStateUseCaseFactory meldaLioUseCaseFactory = (com.jaldavex.core.meldalio.domain.usecase.MeldaLioStateUseCaseFactory) (meldaLioUseCase = com.jaldavex.core.meldalio.domain.usecase.MeldaLioStateUseCaseFactory.create(meldaLioRepository));
           logoutUseCase = com.jaldavex.feature.login.domain.usecase.login.LogoutUseCaseProvider.create((Provider) () -> loginRepositoryProvider.get());
           refreshAuthenticationUseCase = com.jaldavex.core.authentication.domain.usecase.SaveLoginInfoUseCaseFactory.create(authenticationRepository);
           // authenticationTokenUseCase is assigned inside this call. The app state manager reads it
           // below, and the session keeper reads it in wireOnboardingSettings.
           // (The other version wrapped it in a silent login use case, SilentLoginUseCaseFactory, which
           // exists nowhere and whose field nothing read.)
           authenticationTokenUseCase = com.jaldavex.core.authentication.domain.usecase.GetValidLoginInfoFactory.create(authenticationRepository,
                 (Provider) () -> new app.auth.token.TokenDecoder());
        }

        /**
         * Members injection for the leaderboard screen: the view-model factories come from their
         * providers and the navigation is built fresh. The same activity is returned so the caller
         * can chain.
         */
        private LeaderboardActivity injectLeaderboardActivity(LeaderboardActivity activity) {
           // The cast restores the concrete factory type expected by the injector. The field is a
           // raw provider.
           com.jaldavex.feature.leaderboard.ui.LeaderboardActivityInjections.injectViewModelFactory(activity, (com.jaldavex.feature.leaderboard.ui.LeaderboardViewModel.ViewModelFactory) leaderboardViewModelFactoryProvider.get());
           com.jaldavex.feature.leaderboard.ui.LeaderboardActivityInjections.injectMainHeaderViewModelFactory(activity, (MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelFactoryProvider.get());
           com.jaldavex.feature.leaderboard.ui.LeaderboardActivityInjections.injectToolbarNavigator(activity, createAccountToolbarNavigationAdapter());
           return activity;
        }

        /**
         * Injects both the password-step factory and the shared register view-model factory into the
         * fragment, then returns that same fragment.
         */
        private RegisterPasswordFragment injectRegisterPasswordFragment(RegisterPasswordFragment fragment) {
           com.jaldavex.feature.register.ui.password.RegisterPasswordFragmentInjector.injectViewModelFactory(fragment,
                 (com.jaldavex.feature.register.ui.password.RegisterPasswordPresenter.Coordinator) registerPasswordViewModelFactory.get());
           com.jaldavex.feature.register.ui.password.RegisterPasswordFragmentInjector.injectActivityViewModelFactory(fragment, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
           return fragment;
        }

        /**
         * The connectivity manager and the notification client, API and repository.
         */
        private void wireOnboardingSettings(app.di5.AppModule appModule, app.betting.di.BettingDependencies bettingDependencies, dependencies.AppDependencies featureModule, app.search.di.SearchModule searchModule, ContentResolver contentResolver, Context context) {
           // The repository needs the connectivity manager and notification API from the two lines
           // above.
           // The notification preferences repository (bound in initializeProviders).
           notificationRepository = (Provider) () -> notificationRepositoryProvider.get();
        }

        /**
         * Injects three factories into the limits activity: main header, limits universe and limits
         * profile. The same activity is then returned.
         */
        private LimitsActivity injectLimitsActivity(LimitsActivity activity) {
           com.jaldavex.feature.limits.ui.universe.LimitsActivityInjector.injectTitleHeaderViewModelFactory(activity, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelHeaderViewModelFactoryProvider.get());
           com.jaldavex.feature.limits.ui.universe.LimitsActivityInjector.injectViewModelFactory(activity,
                 (com.jaldavex.feature.limits.ui.universe.LimitsViewModel.Factory) limitsViewModelFactory.get());
           com.jaldavex.feature.limits.ui.universe.LimitsActivityInjector.injectFrBasicLimitsViewModelFactory(activity, (com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel.ProfileViewProvider) limitsProfileProvider.get());
           return activity;
        }

        /**
         * Mirrors the password fragment injection. It sets the step factory plus the shared register
         * view-model factory.
         */
        private RegisterPhoneNumberFragment injectRegisterPhoneNumberFragment(RegisterPhoneNumberFragment fragment) {
           com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberFragmentInjection.injectViewModelFactory(fragment,
                 (com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberPresenter.Dependencies) registerPhoneNumberViewModelFactory.get());
           com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberFragmentInjection.injectActivityViewModelFactory(fragment, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
           return fragment;
        }

        // Wires the providers for registration, exclusion, share-my-bet, betting slip, zenvaza, rating,
        // navigation, in-app messages, notifications, updates and market mapping.
        private void initializeProviders(app.di5.AppModule appModule, app.betting.di.BettingDependencies bettingDependencies, dependencies.AppDependencies featureModule, app.search.di.SearchModule searchModule, ContentResolver resolver, Context context) {
            // Both winnings use cases read winningsRepositoryProvider as it stands here, so that
            // field has to be assigned before this method runs.
            this.observeWinningsCashoutUseCaseProvider = ObserveWinningsCashoutUseCaseProvider.create(winningsRepositoryProvider);
            this.observeWinningsCountUseCaseProvider = ObserveWinningsCountUseCaseProvider.create(winningsRepositoryProvider);
            this.registerLocalDataSourceProvider = RegisterLocalDataSourceProvider.create(sharedPreferencesProvider);

            // Must run before the remote data source below, which takes
            // uploadedDocumentsMapperProvider as an argument.
            this.uploadedDocumentsMapperProvider = UploadedDocumentsMapperFactory.create(
                    (Provider) register.mapper.DocumentTypeMapper::new
            );

            // (Provider) register.mapper.DocumentTypeMapper::new is called here and again inside the
            // uploaded-documents mapper above. Each is its own create call, so the two consumers
            // hold separate providers.
            // The data source's device id is the device identifier (appConfig is the currency manager).
            this.registrationRemoteDataSourceProvider = RegistrationRemoteDataSourceProvider.create(
                    apiClient,
                    (Provider) () -> deviceIdentifierProvider.get(),
                    (Provider) register.mapper.UsernameAvailableMapper::new,
                    uploadedDocumentsMapperProvider,
                    (Provider) register.mapper.ScopeMapper::new,
                    (Provider) register.mapper.DocumentTypeMapper::new
            );

            // The mappers of the sign-up fields (gender, town, country, district, profession, welcome
            // offer choice, currency, referral code), in the order the factory takes them.
            this.registerStepsMapperProvider = RegisterStepsMapperFactory.create(
                    (Provider) app.register.mapper.GenderMapper::new,
                    (Provider) app.register.mapper.TownMapper::new,
                    (Provider) app.register.mapper.CountryMapper::new,
                    (Provider) app.register.mapper.DistrictMapper::new,
                    (Provider) app.register.mapper.ProfessionMapper::new,
                    (Provider) app.register.mapper.WelcomeXpChoiceTypeMapper::new,
                    (Provider) app.register.mapper.CurrencyMapper::new,
                    (Provider) app.register.mapper.RegisterReferralCodeMapper::new
            );
            // Must come before registerRequestMapperProvider, which takes regulationRulesProvider
            // as an argument.
            this.regulationRulesProvider = RegulationRulesProvider.create(
                    SessionProvider.create()
            );
            this.registerRequestMapperProvider = RegisterRequestMapperFactory.create(
                    formatterProvider,
                    (Provider) () -> deviceIdentifierProvider.get(),
                    regulationRulesProvider,
                    (Provider) mapping.UserMapper::new,
                    (Provider) register.mapper.UniverseMapper::new
            );
            // Wrapped in DoubleCheck.provider, and the field keeps the wrapped value, so mainPresenterFactory
            // gets this same wrapped provider rather than the bare factory.
            this.registerRepositoryProvider = DoubleCheck.provider(
                    RegisterRepositoryImpl_Factory.create(
                            registerLocalDataSourceProvider,
                            registrationRemoteDataSourceProvider,
                            serializerProvider,
                            registerStepsMapperProvider,
                            registerRequestMapperProvider
                    )
            );
            this.observePaymentUpdatesProvider = ObservePaymentUpdatesFactory.create(
                    paymentRepositoryProvider
            );
            this.pushManagerProvider = PushManagerProvider.create(
                    AnalyticsProvider.create()
            );
            // FLAG_SECURE for production release builds, shared by the screens that show account data.
            this.secureWindowApplierProvider = DoubleCheck.provider((Provider<app.format.SecureWindowApplier>) () ->
                    new app.format.SecureWindowApplier((build.constants.AppBuildMode) appBuildModeProvider.get(),
                            (build.constants.AppEnvironment) appEnvironmentProvider.get()));
            // The startup singletons that the Application reads once after building the component.
            this.menuProviderProvider = DoubleCheck.provider((Provider<MenuProvider>) MenuProvider::new);
            this.tutorialStoreProvider = DoubleCheck.provider((Provider<tutorial.TutorialStore>) tutorial.TutorialStore::new);

            // The nested assignment stores the bare remote data source provider in
            // exclusionRemoteDataSourceProvider and also passes it on. The repository built from
            // it is wrapped, and the state use case and the reset use case below both read that
            // one field.
            this.exclusionRepositoryProvider = DoubleCheck.provider(
                    ExclusionRepositoryFactory.create(
                            exclusionRemoteDataSourceProvider = ExclusionRemoteDataSourceFactory.create(
                                    apiClient,
                                    IoDispatcherProvider.create(),
                                    (Provider) app.exclusion.mapper.ExclusionMapper::new
                            ),
                            MainDispatcherProvider.create()
                    )
            );
            // Reads exclusionRepositoryProvider, so it must stay after the assignment just above.
            this.exclusionStateUseCaseProvider = ExclusionStateUseCaseProvider.create(exclusionRepositoryProvider);

            // Wrapped like the repositories, and the field is passed unchanged to
            // mainPresenterFactory.
            this.registerViewModelProvider = DoubleCheck.provider((Provider<com.jaldavex.feature.register.ui.DestinationRelay>) RegisterViewModelProvider::create);
            // The sign-up activity's view model factory (RegisterViewModel.ViewModelFactory), over the
            // sign-up presenter, repository and use cases.
            analytics.registration.RegistrationAnalyticsProvider registrationAnalyticsProvider =
                    new analytics.registration.RegistrationAnalyticsProvider(analyticsDispatcherProvider);
            this.registerViewModelFactoryProvider = InstanceFactory.create(
                    com.jaldavex.feature.register.ui.RegisterViewModelFactory.create(
                            contextProvider, meldaLioRelaysProvider, registerPresenterProvider,
                            appEnvironmentProvider, appRegulationProvider,
                            (Provider<regulation.RegisterRegulationBehavior>) () -> new regulation.RegisterRegulationBehavior((build.constants.AppRegulation) appRegulationProvider.get()),
                            (Provider<app.regulation4.AppRegulationConfig>) () -> new app.regulation4.AppRegulationConfig((build.constants.AppRegulation) appRegulationProvider.get()),
                            registerRepositoryProvider,
                            (Provider<io.reactivex.Single<String>>) () -> ((app.registration.FraudBlackboxProvider) fraudBlackboxProviderProvider.get()).getBlackboxOrEmpty(),
                            app.registration.RegisterRequestFactoryProvider.create(meldaLioRelaysProvider, registerRepositoryProvider),
                            addressRepositoryProvider,
                            com.jaldavex.feature.register.domain.usecase.UploadDocumentUseCaseFactory.create(registerRepositoryProvider, registrationAnalyticsProvider),
                            com.jaldavex.feature.register.domain.usecase.CompleteRegistrationUseCaseProvider.create(registerRepositoryProvider, registrationAnalyticsProvider),
                            registerViewModelProvider,
                            com.jaldavex.feature.register.domain.usecase.FeatureFlagsUseCaseProvider.create(meldaLioRelaysProvider),
                            (Provider<com.jaldavex.core.meldalio.domain.usecase.FetchFeatureFlipsUseCase>) () -> new com.jaldavex.core.meldalio.domain.usecase.FetchFeatureFlipsUseCase((repository.FeatureFlipRepository) meldaLioRepositoryProvider.get()),
                            com.jaldavex.feature.register.domain.usecase.RegistrationStateUseCaseProvider.create(registerPresenterProvider),
                            com.jaldavex.feature.register.domain.usecase.RegisterStateUseCaseFactory.create(registerPresenterProvider),
                            com.jaldavex.feature.register.domain.usecase.ReferralCodeUseCaseFactory.create(contextProvider, (Provider) () -> referralRepositoryProvider.get(), com.jaldavex.feature.register.domain.usecase.FieldFormatValidatorFactory.create(contextProvider)),
                            com.jaldavex.feature.register.domain.usecase.PromocodeUseCaseFactory.create(promoCodeRepositoryProvider)));
            // The address step: the fields view (town search over the address API, street search
            // over the places service, their validators) and the step's view model factory.
            Provider placesService = app.places.PlacesAutocompleteServiceProvider.create(appRegulationProvider, ProxyUrlProvider.create());
            Provider townDataSource = DoubleCheck.provider(address.AddressPresenterFactory.create(contextProvider, addressServiceProvider,
                    (Provider) address.mapper.TownMapper::new, placesService));
            Provider placesAddressDataSource = DoubleCheck.provider(address.PlacesAddressRepositoryProvider.create(contextProvider, placesService, meldaLioRelaysProvider));
            Provider townNameFormatter = app.location.TownNameFormatterProvider.create(regulationRulesProvider);
            Provider townLabelValidator = app.location.TownLabelValidatorProvider.create(contextProvider, townNameFormatter);
            Provider addressMapper = dagger.internal.Providers.asDaggerProvider(address2.AddressMapperProvider.create((Provider) app.layout.CountryResolver::new));
            this.addressViewModelFactoryProvider = address2.AddressFieldsViewProvider.create(address2.AddressFieldsViewFactory.create(contextProvider,
                    address2.AddressFormViewModelProvider.create(app.location.TownSearchProvider.create(townDataSource),
                            app.location.AddressSearchProvider.create(placesAddressDataSource),
                            app.location.AddressValidatorProvider.create(regulationRulesProvider, placesAddressDataSource, townDataSource),
                            app.location.TownValidatorProvider.create(contextProvider), app.location.LineValidatorProvider.create(contextProvider),
                            townLabelValidator, townNameFormatter, addressMapper)));
            // The address modification screen's fields presenter: the same address form.
            this.addressFieldsPresenterAddressFieldsParentProvider = address2.AddressFieldsPresenterProvider.create(address2.AddressFieldsPresenterFactory.create(contextProvider,
                    address2.AddressFormViewModelProvider.create(app.location.TownSearchProvider.create(townDataSource),
                            app.location.AddressSearchProvider.create(placesAddressDataSource),
                            app.location.AddressValidatorProvider.create(regulationRulesProvider, placesAddressDataSource, townDataSource),
                            app.location.TownValidatorProvider.create(contextProvider), app.location.LineValidatorProvider.create(contextProvider),
                            townLabelValidator, townNameFormatter, addressMapper)));
            this.registerAddressViewModelFactoryProvider = com.jaldavex.feature.register.ui.address.AddressPresenterFactoryImpl.create(
                    com.jaldavex.feature.register.ui.address.AddressPresenterDelegateFactory.create(contextProvider, registrationAnalyticsProvider, meldaLioRelaysProvider));
            // The birthplace step: the country and town fields, and the step's view model factory.
            this.birthplaceViewModelFactoryProvider = com.jaldavex.feature.register.ui.birthplace.BirthplaceFieldsViewModelFactoryProvider.create(
                    com.jaldavex.feature.register.ui.birthplace.BirthplaceFieldsViewModelFactory.create(contextProvider,
                            app.location.CountrySearchProvider.create(addressRepositoryProvider), app.location.TownSearchProvider.create(townDataSource),
                            app.location.LocationStoreProvider.create(contextProvider), townLabelValidator, townNameFormatter, addressMapper));
            this.registerBirthplaceViewModelRegisterBirthplaceViewModelAssistedFactoryProvider = com.jaldavex.feature.register.ui.birthplace.BirthplaceFieldsFactory.createFactory(
                    com.jaldavex.feature.register.ui.birthplace.RegisterBirthplaceViewModelFactory.create(contextProvider, registrationAnalyticsProvider, meldaLioRelaysProvider));
            // The username and opt-in steps' view model factories, on the same analytics.
            this.registerUsernameViewModelRegisterUsernameProviderProvider = com.jaldavex.feature.register.ui.username.RegisterUsernameViewModelProvider.create(
                    com.jaldavex.feature.register.ui.username.RegisterUsernameViewModelFactory.create(contextProvider, registrationAnalyticsProvider,
                            com.jaldavex.feature.register.domain.usecase.UsernameAvailabilityUseCaseProvider.create(contextProvider,
                                    com.jaldavex.feature.register.domain.usecase.FieldFormatValidatorFactory.create(contextProvider), registerRepositoryProvider),
                            (Provider<com.jaldavex.feature.register.ui.username.UsernameSuggestionsConverter>) com.jaldavex.feature.register.ui.username.UsernameSuggestionsConverter::new));
            this.optinViewModelFactoryProvider = com.jaldavex.feature.register.ui.optin.OptinViewModelProviderImpl.create(
                    app.register.optin.RegisterOptinViewModelFactory.create(contextProvider, registrationAnalyticsProvider,
                            app.register.optin.RegisterOptinTextFactoryProvider.create(contextProvider),
                            (Provider<regulation.RegisterRegulationBehavior>) () -> new regulation.RegisterRegulationBehavior((build.constants.AppRegulation) appRegulationProvider.get())));
            this.brisaVanServiceProvider = BrisaVanServiceProvider.createProvider(
                    apiClient
            );

            // The shared bet's selections and its combis: one selection list mapper (event and status
            // mappers) for both.
            this.shareSelectionListMapperProvider = (Provider) () -> new app.brisavan.mapping.SelectionListMapper(
                    new app.brisavan.mapping.SharedBetEventMapper(), new app.brisavan.mapping.SelectionStatusMapper());
            this.jalvedorMapperProvider = app.brisavan.mapping.JalvedorMapperFactory.create(
                    (Provider) app.brisavan.mapping.SharedBetEventMapper::new, shareSelectionListMapperProvider);
            this.brisaVanMapperProvider = BrisaVanMapperFactory.create(
                    shareSelectionListMapperProvider,
                    jalvedorMapperProvider
            );

            // Must be assigned before the betting slip repository, which takes
            // missionTrackerProvider as its first argument.
            this.missionTrackerProvider = DoubleCheck.provider(
                    MissionTrackerFactory.create(
                            userManagerProvider,
                            (Provider) () -> missionCoreManagerProvider.get(),
                            missionRepositoryProvider,
                            missionConfigProvider,
                            systemWrapperProvider
                    )
            );
            // The slip's request mapper sends the app's language (LanguageCodeRepository).
            this.galsaVexMapperProvider = GalsaVexMapperProvider.create(
                    (Provider) () -> languageCodeRepositoryProvider.get()
            );

            // The nested assignment sets comboSelectionMapperProvider as a side effect.
            // (Provider) app.jalvedor.ComboSelectionErrorMapper::new is called once for the combo mapper and once for
            // the selections mapper, so these are two separate create calls.
            this.jalvedorSelectionsMapperProvider = JalvedorSelectionsMapperProvider.create(
                    comboSelectionMapperProvider = ComboSelectionMapperProvider.create(
                            (Provider) app.jalvedor.ComboSelectionErrorMapper::new
                    ),
                    (Provider) app.jalvedor.ComboSelectionErrorMapper::new,
                    (Provider) app.jalvedor.ComboSelectionModelMapper::new,
                    formatterProvider
            );

            // offeringClientProvider is set here as a side effect. The betting slip repository
            // takes offeringFlowSourceProvider, so this must run first.
            this.offeringFlowSourceProvider = OfferingFlowSourceProvider.create(
                    offeringClientProvider = OfferingClientFactory.create(
                            grpcChannelProvider,
                            grpcConfigProvider
                    )
            );

            // galsaVexRepositoryProvider is assigned inside this call and wrapped once. The
            // jalvedor data, the selections updater, the clearer and the stream source below all
            // read this field, so they must stay after this line, and they all share the one
            // wrapped provider.
            this.galsaVexStateSourceProvider = GalsaVexStateSourceProvider.create(galsaVexRepositoryProvider = DoubleCheck.provider(
                    GalsaVexRepositoryImpl_Factory.create(
                            missionTrackerProvider,
                            galsaVexMapperProvider,
                            jalvedorSelectionsMapperProvider,
                            offeringFlowSourceProvider,
                            MainDispatcherProvider.create(),
                            applicationState
                    )
            ));
            // Takes galsaVexRepositoryProvider from the line above, and it must be assigned
            // before the selections updater, which also takes jalvedorDataProvider.
            // The edited bet's selections: one instance for the app (the slip, its analytics and banners share it).
            this.pelmeVoRepositoryProvider = DoubleCheck.provider((Provider<pelmevo.PelmeVoRepository>) pelmevo.PelmeVoRepository::new);
            this.jalvedorDataProvider = DoubleCheck.provider(JalvedorDataProvider.create(analyticsManagerProvider, jalvedorStorageProvider, bettingConfigProvider, galsaVexRepositoryProvider, InstanceFactory.create(new jalvedor.mapping.SelectionMapper()), userManagerProvider, pelmeVoRepositoryProvider));

            this.galsaVexSelectionsUpdaterProvider = GalsaVexSelectionsUpdaterProvider.create(galsaVexRepositoryProvider, jalvedorDataProvider);
            this.galsaVexClearerProvider = GalsaVexClearerProvider.create(galsaVexRepositoryProvider);
            // Must precede the zenvaza use case, which takes galsaVexStreamSourceProvider as its
            // last argument.
            this.galsaVexStreamSourceProvider = GalsaVexStreamSourceProvider.create(galsaVexRepositoryProvider);
            this.zenvazaChallengeApiProvider = ZenvazaChallengeApiProvider.create(apiClient);

            // offeringRpcClientProvider is built from the same grpcChannelProvider and
            // grpcConfigProvider as offeringClientProvider, but through a different factory, and
            // it is held in its own field.
            this.zenvazaGrpcDataSourceProvider = com.jaldavex.feature.zenvaza.data.api.grpc.ZenvazaGrpcDataSourceProvider_Factory.create(
                    offeringRpcClientProvider = OfferingRpcClientFactory.create(
                            grpcChannelProvider,
                            grpcConfigProvider
                    ),
                    IoDispatcherProvider.create()
            );
            // Wrapped, and read by the zenvaza repository below.
            this.singletonProvider = DoubleCheck.provider(dagger.internal.Providers.asDaggerProvider(SingletonProvider.getInstance()));
            this.betGuessMapperProvider = zenvaza.mapper.BetGuessMapperProvider.create(
                    (Provider) zenvaza.mapper.TimeRangeMapper::new,
                    (Provider) zenvaza.mapper.RewardDetailsMapper::new
            );
            this.rewardMapperProvider = RewardMapperProvider.create(
                    (Provider) zenvaza.mapper.RewardTypeMapper::new
            );

            // Takes betGuessMapperProvider and rewardMapperProvider, so both must be assigned
            // above it. (Provider) zenvaza.mapper.TimeRangeMapper::new is also called separately for the bet
            // guess mapper.
            this.zenvazaDetailsMapperProvider = ZenvazaDetailsMapperProvider.create(
                    (Provider) zenvaza.mapper.TimeRangeMapper::new,
                    betGuessMapperProvider,
                    rewardMapperProvider,
                    (Provider) zenvaza.mapper.SportTypeMapper::new
            );
            this.zenvazaSelectionListMapperProvider = ZenvazaSelectionListMapperProvider.create(
                    (Provider) app.offering.selection.ZenvazaSelectionMapper::new
            );
            this.optInServiceProvider = OptInServiceProvider.create(apiClient);

            // zenvazaRepositoryProvider is assigned while building the stream use case. The clear
            // use case on the next line reads that field, so it cannot move above this statement.
            // (The other version wrapped these in zalsavel.ZenvazaUseCaseFactory, which exists nowhere
            // and whose provider nothing read.) The repository's inputs follow
            // ZenvazaRepositoryFactory.create's order; fields assigned in later steps are read
            // through lambdas.
            zenvazaRepositoryProvider = DoubleCheck.provider(
                    ZenvazaRepositoryFactory.create(
                            DefaultDispatcherProvider.create(),
                            (Provider) () -> userProvider.get(),
                            (Provider) () -> appLifecycleProvider.get(),
                            (Provider) () -> gordonEventsProvider.get(),
                            zenvazaChallengeApiProvider,
                            zenvazaGrpcDataSourceProvider,
                            singletonProvider,
                            (Provider) () -> new json.JsonMapper((com.squareup.moshi.Moshi) jsonProvider.get()),
                            zenvazaDetailsMapperProvider,
                            zenvazaSelectionListMapperProvider,
                            optInServiceProvider,
                            (Provider) () -> meldaLioRelaysProvider.get(),
                            (Provider) zenvaza.mapper.SportTypeMapper::new));
            zenvazaStreamUseCaseProvider = ZenvazaStreamUseCaseProvider.create(zenvazaRepositoryProvider);

            // Shares the wrapped zenvaza repository with the stream use case above.
            this.zenvazaClearUseCaseProvider = ZenvazaClearUseCaseProvider.create(zenvazaRepositoryProvider);
            this.ratingUseCaseProvider = CanHaveRatingPopupUseCaseFactory.create(ratingRepositoryProvider);
            this.shouldResetRatingUseCaseProvider = ShouldResetRatingUseCaseFactory.create(ratingRepositoryProvider);
            this.ratingHistoryUseCaseProvider = com.jaldavex.feature.rating.domain.usecase.ShouldShowRatingAfterBetsThresholdUseCaseFactory.create(ratingRepositoryProvider);

            // The placed-bet store backs the bet metrics (betMetricsRepositoryProvider). The bet
            // metrics use case must exist before the placed-bets rating rule on the next line.
            this.placedBetRepositoryProvider = PlacedBetRepositoryProvider.createProvider(sharedPreferencesProvider);
            this.getBetMetricsUseCaseProvider = GetBetMetricsUseCaseFactory.create(betMetricsRepositoryProvider);
            this.shouldShowRatingAfterGalraNorUseCaseProvider = ShouldShowRatingAfterGalraNorUseCaseFactory.create(ratingRepositoryProvider, getBetMetricsUseCaseProvider);
            // Takes the rating, reset, history and placed-bets providers. All four must be
            // assigned first, and this must come before the feature-flagged popup use case.
            this.canDisplayRatingPopupUseCaseProvider = CanDisplayRatingPopupUseCaseFactory.create(ratingRepositoryProvider, ratingUseCaseProvider, shouldResetRatingUseCaseProvider, ratingHistoryUseCaseProvider, shouldShowRatingAfterGalraNorUseCaseProvider);
            this.featureFlaggedRatingPopupUseCaseProvider = FeatureFlaggedRatingPopupUseCaseFactory.create(
                    (Provider) () -> getMeldaLioUseCaseProvider.get(),
                    canDisplayRatingPopupUseCaseProvider,
                    MainDispatcherProvider.create()
            );
            // The router reads behaviorResolverProvider, so this must come first.
            this.behaviorResolverProvider = BehaviorResolverProvider.create(userManagerProvider);
            // Assigned here and read both by the navigation config below and by the notification
            // repository further down, so it must precede both.
            this.notificationStatusProvider = NotificationStatusProvider.create(applicationContextProvider);
            this.dialogProvider = DoubleCheck.provider((Provider<app.dialog.DebugLockManager>) app.dialog.DebugLockManager::new);
            // The in-app messages' analytics over the app's analytics dispatcher.
            this.inAppMessageAnalyticsProvider = DoubleCheck.provider(
                    InAppMessageAnalyticsProvider.create(analyticsDispatcherProvider)
            );
            this.regulationAllowsInAppMessagesProvider = RegulationAllowsInAppMessagesFactory.createProvider(
                    SessionProvider.create()
            );
            // Uses the same exclusionRepositoryProvider as the state use case, so both act through
            // one wrapped repository provider.
            this.resetExclusionUseCaseProvider = ResetExclusionUseCaseProvider.create(exclusionRepositoryProvider);

            // apdexMeasurerProvider is assigned inside this call, wrapped, and built from
            // appScopeProvider.
            this.updateApdexMeasureUseCaseProvider = UpdateApdexMeasureUseCaseProvider.create(apdexMeasurerProvider = DoubleCheck.provider(
                    ApdexMeasurerProvider.create(appScopeProvider)
            ));

            // startupMeasurerProvider is assigned here and reused by the clear use case that
            // initializeAppStart binds, so update and clear share one wrapped measurer provider.
            this.updateResourceUseCaseProvider = UpdateResourceUseCaseProvider.create(startupMeasurerProvider = DoubleCheck.provider(
                    StartupMeasurerProvider.create(appScopeProvider)
            ));

            this.notificationPreferencesServiceProvider = NotificationPreferencesServiceProvider.create(apiClient);
            this.pushNotificationsPreferencesProvider = app.notification.prefs.PushNotificationsPreferences_Factory.create(sharedPreferencesProvider);
            this.notificationOnboardingPreferencesProvider = DoubleCheck.provider(app.notification.prefs.NotificationOnboardingPreferences_Factory.create(dataStoreProvider));
            // notificationRepositoryProvider is assigned inside this call. It takes the
            // notificationStatusProvider set for navigation and the preference providers from the
            // three lines above.
            this.notificationsEnabledCheckerProvider = NotificationsEnabledCheckerProvider.create(
                    notificationRepositoryProvider = DoubleCheck.provider(
                            NotificationRepositoryProvider.create(
                                    userManagerProvider,
                                    applicationState,
                                    notificationManagerProvider,
                                    notificationPreferencesServiceProvider,
                                    (Provider) mapping.NotificationMapper::new,
                                    pushNotificationsPreferencesProvider,
                                    notificationOnboardingPreferencesProvider,
                                    notificationStatusProvider,
                                    MainDispatcherProvider.create()
                            )
                    ),
                    CatalogProvider.create()
            );

            this.orientationViewModelProvider = OrientationViewModelProvider.create(applicationContextProvider);
            // Wraps the orientationViewModelProvider from the line above, which must be assigned
            // first.
            this.orientationViewModelFactoryProvider = OrientationViewModelFactoryProvider.create(orientationViewModelProvider);

            // Wrapped, and must be assigned before the update checker, which takes
            // retrofitMoshiProvider as its first argument.
            this.retrofitMoshiProvider = DoubleCheck.provider(RetrofitMoshiFactory.create(okHttpClientProvider, WebUrlProvider.create(), serializerProvider));
            this.installStoreDetectorProvider = InstallStoreDetectorProvider.create(applicationContextProvider);
            // updateCheckerProvider is stored unwrapped as a side effect, while the repository
            // built from it is wrapped before it reaches the field.
            this.updateRepositoryProvider = DoubleCheck.provider(dagger.internal.Providers.asDaggerProvider(UpdateRepositoryProvider.create(
                    updateCheckerProvider = UpdateCheckerFactory.create(
                            retrofitMoshiProvider,
                            ReminderProvider.create(),
                            ShowcaseProvider.create(),
                            SessionProvider.create(),
                            installStoreDetectorProvider
                    ),
                    (Provider) app.update.mapper.UpdateMapper::new
            )));
            // updateStorageProvider is set inside this call and wrapped before the fetcher
            // receives it.
            this.appUpdateInfoFetcherProvider = AppUpdateInfoFetcherProvider.create(updateStorageProvider = DoubleCheck.provider(
                    StorageProvider.create(applicationContextProvider)
            ));
            this.gmsAvailabilityProvider = GmsAvailabilityProvider.create(applicationContextProvider);
            this.updatePreferencesProvider = UpdatePreferencesProvider.create(sharedPreferencesProvider);
            // ShowcaseProvider.create() (the build constants) is passed here and again in the
            // update checker; both read the same stateless factory.
            this.appUpdateCheckerProvider = DoubleCheck.provider(AppUpdateCheckerProvider.create(
                    ShowcaseProvider.create(),
                    updatePreferencesProvider,
                    MainDispatcherProvider.create()
            ));
            // Reads the repository, info fetcher, GMS availability and app update checker assigned
            // above, so those four lines must stay before it.
            this.updateManagerProvider = DoubleCheck.provider(dagger.internal.Providers.asDaggerProvider(UpdateManagerFactory.create(
                    updateRepositoryProvider,
                    applicationState,
                    appVersionProvider,
                    applicationContextProvider,
                    appUpdateInfoFetcherProvider,
                    gmsAvailabilityProvider,
                    CatalogProvider.create(),
                    BetProvider.create(),
                    (Provider) () -> remoteLoggerProvider.get(),
                    appUpdateCheckerProvider,
                    IoDispatcherProvider.create(),
                    (Provider) app.disposables.DeviceInfo::new
            )));
            // Kept in a field because the next line builds the factory provider from this object.
            this.updateViewModelFactory = UpdateViewModelFactory.create(applicationContextProvider, updateManagerProvider);
            this.updateViewModelFactoryProvider = UpdateFactoryProvider.create(updateViewModelFactory);
            this.challengeTabAnalyticsProvider = DoubleCheck.provider(ChallengeTabAnalyticsFactory.create(analyticsManagerProvider));
            this.utcDateMapperProvider = UtcDateMapperFactory.create(FormatProvider.create());
            // Needs all three mappers above. The arguments are list, row and layout, in that
            // order.
            this.singleMarketMapperProvider = SingleMarketMapperProvider.create(marketSelectionListMapperProvider, selectionRowMapperProvider, selectionLayoutMapperProvider);
        }

        /**
         * Fills the injected members of the given activity in place and returns the same instance.
         * The base web activity members are set first, then the mailbox ones.
         */
        private MailBoxActivity injectMailBoxActivity(MailBoxActivity activity) {
            // The cast fixes the type the injector expects. A binding of the wrong type fails here
            // with a ClassCastException at injection time, not when the activity first uses it.
            BaseWebActivityInjector.injectUserManager(activity, (com.jaldavex.user.SessionManager) userManagerProvider.get());
            BaseWebActivityInjector.injectLiveChatHelper(activity, provideLiveChatLauncher());
            BaseWebActivityInjector.injectNavigator(activity, webViewNavigator());
            BaseWebActivityInjector.injectJsInterface(activity, mainWebViewJsInterface());
            BaseWebActivityInjector.injectPictureInPictureManager(activity, (PictureInPictureManager) pictureInPictureManagerProvider.get());
            // Takes the factory from headerViewModelFactoryProvider as it is when injection
            // happens, so that field has to be assigned before any mailbox activity is injected.
            MailBoxActivityInjector.injectHeaderViewModelFactory(activity, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelFactoryProvider.get());
            MailBoxActivityInjector.injectViewModelFactory(activity, (MailBoxViewModel.Factory) mailBoxViewModelFactoryProvider.get());
            MailBoxActivityInjector.injectDeeplinkNavigator(activity, createDeeplinkNavigator());
            MailBoxActivityInjector.injectSecureDisplayHelper(activity, provideSecureWindowApplier());
            return activity;
        }

        /**
         * Sets the fragment's own view model factory and its activity view model factory in place,
         * then returns the same fragment.
         */
        private RegisterProofOfAddressDocumentTypeFragment injectProofOfAddressFragment(RegisterProofOfAddressDocumentTypeFragment fragment) {
            RegisterProofOfAddressDocumentTypeFragmentInjector.injectViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.proofofaddress.documenttype.ProofOfAddressViewModel.Factory) proofOfAddressFactory.get());
            // The activity-level factory comes from proofOfIdDocumentViewModelProvider and is cast
            // to RegisterActivityViewModel.Factory. A mismatch throws ClassCastException here.
            RegisterProofOfAddressDocumentTypeFragmentInjector.injectActivityViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            return fragment;
        }

        // Wires the offer feed, bottom bar, bet banner and betting slip bindings.
        private void initBindings(app.di5.AppModule apiModule, app.betting.di.BettingDependencies slipSettingsModule, dependencies.AppDependencies storageModule, app.search.di.SearchModule analyticsModule, ContentResolver contentResolver, Context context) {
           allBetsGrpcDataSourceProvider = com.jaldavex.offer.allbets.data.grpc.AllBetsGrpcSourceFactory.create((Provider) () -> languageCodeRepositoryProvider.get(),
                 IoDispatcherProvider.create(), (Provider) () -> offeringStubProvider.get(),
                 app.usecase.EnrichApdexMeasureUseCaseProvider.create((Provider) () -> apdexMeasurerProvider.get()), systemWrapperProvider);
           allBetsRepositoryProvider = com.jaldavex.offer.allbets.data.repository.AllBetsRepositoryProvider.create(
                 app.matches.MatchEventMapperFactory.create(marketMatchMapperProvider, (Provider) app.event3.MatchMapper::new), (Provider) app.matches.MatchFiltersMapper::new,
                 allBetsGrpcDataSourceProvider, (Provider) app.event3.NotificationApplier::new, remoteLoggerProvider, DefaultDispatcherProvider.create());
           bottomBarViewModelFactoryProvider = reg.jaldavex.sport.features.bottombar.BottomBarFactory.provideFactory(new reg.jaldavex.sport.features.bottombar.BottomBarComponent(contextProvider,
                 challengeTabAnalyticsProvider, (Provider) () -> new productmapping.RegulationProductMapper((build.constants.AppRegulation) appRegulationProvider.get()),
                 missionCoreManagerProvider, missionBadgeManagerProvider,
                 missionDataManagerProvider, (Provider) () -> readyToClaimStoreProvider.get(), (Provider) app.rx.provider.NeverObservableProvider::new,
                 com.jaldavex.offer.allbets.domain.usecase.AllBetsPollingUseCaseProvider.create(allBetsRepositoryProvider),
                 reg.jaldavex.sport.features.bottombar.BottomBarViewModelProvider.create(appRegulationProvider), ServiceProvider.getInstance(), systemWrapperProvider, updateApdexMeasureUseCaseProvider));
           readyToClaimStoreProvider = DoubleCheck.provider((Provider) com.jaldavex.mission.manager.ReadyToClaimStore::new);
           turfManagerProvider = DoubleCheck.provider((Provider) () -> new turf.TurfManager((Context) contextProvider.get(), LocaleProvider.provide()));
           regulationHeadersProvider = (Provider) () -> new app.regulation.headers.RegulationHeaders((build.constants.AppRegulation) appRegulationProvider.get());
           allBetsViewModelFactoryProvider = com.jaldavex.offer.allbets.ui.AllBetsViewModelProvider.create(com.jaldavex.offer.allbets.ui.AllBetsViewModelFactory.create(contextProvider,
                 pelmeVoRepositoryProvider, sportsAnalyticsTrackerProvider,
                 app.eventcard.MatchCardViewStateConverterProvider.create(app.eventcard.EventCardViewStateConverterProvider.create(contextProvider,
                         app.streaming.EventBannerViewStateFactoryFactory.create((Provider) app.layout.CountryResolver::new, app.layout.LayoutProvider.create()), (Provider) () -> timerViewStateConverterProvider.get()),
                     (Provider) () -> scoreboardViewStateMapperProvider.get(), (Provider) scoreboard.viewstate.ActionStyleMapper::new,
                     (Provider) () -> new app.markets.ui.BettingOddsTrendViewStateFactory(new app.markets.trends.SelectionStateMapper(new app.markets.trends.OddsViewStateConverter(new app.markets.trends.OddsTypeConverter()), new app.markets.trends.OddsShapeConverter())),
                     app.eventcard.MatchOfTheDayUrlProviderFactory.create(TokenProvider.create(), appRegulationProvider)),
                 selectionIdsUseCaseProvider, DoubleCheck.provider((Provider) scroll.ScrollDataStore::new), galsaVexUpdatesProvider, toggleSelectionProvider, coinSubmitterProvider,
                 app.layout.LayoutProvider.create(), com.jaldavex.offer.allbets.domain.usecase.AllBetsPagingUseCaseProvider.create(allBetsRepositoryProvider),
                 com.jaldavex.core.paging.PagingControllerProvider.createProvider(DefaultDispatcherProvider.create()),
                 updateApdexMeasureUseCaseProvider, addResourceMeasureUseCaseProvider, app.usecase.RemoveResourceUseCaseProvider.create(apdexMeasurerProvider), systemWrapperProvider,
                 matchStreamingControllerProvider,
                 app.streaming2.ObserveStreamingBindingFactory.create(app.streaming2.ObservePlayableStreamItemFactory.create(
                     com.jaldavex.core.meldalio.domain.usecase.MeldaLioFetchUseCaseFactory.create((Provider) () -> meldaLioRepositoryProvider.get()),
                     com.jaldavex.feature.settings.domain.usecase.LoadTvAutoLaunchUseCase_Factory.create((Provider) DoubleCheck.provider(com.jaldavex.feature.settings.data.repository.JaldavexTvAutoLaunchRepositoryFactory.create(
                         app.settings2.AppSettingsStoreProvider_Factory.create(betListFeature, betTrackerContext))), DefaultDispatcherProvider.create()))),
                 com.jaldavex.core.meldalio.domain.usecase.MeldaLioFetchUseCaseFactory.create((Provider) () -> meldaLioRepositoryProvider.get()), (Provider) dagger.internal.Providers.asDaggerProvider(user.di.UserFlowProvider.create(userProvider))));
           sportsListViewModelProvider = com.jaldavex.offer.sports.ui.SportsPresenterProvider.create(com.jaldavex.offer.sports.ui.SportsPresenterFactory.create(contextProvider,
                 com.jaldavex.offer.sports.ui.SportsOfferProvider.create(resourceProvider, systemWrapperProvider, (Provider) app.layout.CountryResolver::new, app.layout.LayoutProvider.create(), appRegulationProvider, turfManagerProvider,
                     com.jaldavex.core.meldalio.domain.usecase.MeldaLioSyncUseCaseFactory.create((Provider) () -> getMeldaLioUseCaseProvider.get(), DefaultDispatcherProvider.create())),
                 sportsMenuRepositoryProvider = DoubleCheck.provider(com.jaldavex.sport.domain.SportsMenuRepositoryFactory.create(com.jaldavex.sport.data.api.SportsCacheProvider.create(systemWrapperProvider),
                     com.jaldavex.sport.data.api.SportsFetcherProvider.create(app.brirora.SportMenuStubProvider.create((Provider) () -> grpcChannelProvider.get(), regulationHeadersProvider), (Provider) () -> languageCodeRepositoryProvider.get(), IoDispatcherProvider.create(),
                         app.usecase.EnrichApdexMeasureUseCaseProvider.create(apdexMeasurerProvider), systemWrapperProvider),
                     app.offering.sports.SportsMapperProvider.create(utcDateMapperProvider), DefaultDispatcherProvider.create())),
                 sportsAnalyticsTrackerProvider, turfManagerProvider, app.xcell.analytics.XcellCtaAnalyticsProvider.create(analyticsDispatcherProvider),
                 loginUseCase, getRefreshTokenProvider, TokenProvider.create(), NameProvider.create(), errorReporterProvider,
                 updateApdexMeasureUseCaseProvider, addResourceMeasureUseCaseProvider, app.usecase.RemoveResourceUseCaseProvider.create(apdexMeasurerProvider), systemWrapperProvider,
                 toggleSelectionProvider, coinSubmitterProvider));
           // A sport's page: its competitions from the sports menu, the mission banner and the
           // selection toggles.
           sportDetailsEntryPointProvider = com.jaldavex.offer.sports.ui.details.SportDetailsViewModelFactoryImpl.createFactoryProvider(
                 com.jaldavex.offer.sports.ui.details.SportDetailsViewModelFactory.newInstance(contextProvider, sportsMenuRepositoryProvider, sportsAnalyticsTrackerProvider,
                     com.jaldavex.offer.sports.ui.details.SportDetailsUiMapperFactory.create(resourceProvider, systemWrapperProvider, (Provider) app.layout.CountryResolver::new, app.layout.LayoutProvider.create()),
                     errorReporterProvider, app.mission.challenge.MissionBannerLoaderProvider.create(missionCoreManagerProvider),
                     mission.banner.MissionBannerMapperFactory.create(app.money.RegulatedAmountFormatterProvider.create(appRegulationProvider, currencyFormatterProvider),
                         (Provider) mission.banner2.MissionBannerStateMapper::new),
                     app.mission.challenge.NorvaLioProvider.create(challengeTabAnalyticsProvider,
                         app.information.SaveInformationUseCaseProvider.create(sessionInformationSinkProvider), (Provider) challenge.mission2.MissionMapper::new),
                     app.mission.challenge.MissionOpenTrackerFactory.create(missionCoreManagerProvider, challengeTabAnalyticsProvider),
                     toggleSelectionProvider, coinSubmitterProvider, updateApdexMeasureUseCaseProvider, systemWrapperProvider));
           // (The other version's slip block stood here: its session state, odds format, slip use cases,
           // stake preferences, formatters and keyboard, and GalsaVexViewModelDelegateFactory, all from
           // packages that exist nowhere (slipusecase, oddsformat, amountformat, stakeprefs...), fed
           // only its betting slip view model factory. initializeAppStart binds that factory to the
           // present GalsaVexFactory, and MainActivity's slip header to the GalsaVexHeaderPresenter
           // factory.)
           alriTorResourcesProvider = com.jaldavex.feature.alritor.ui.AlriTorMapperProvider.create(contextProvider, currencyFormatterProvider);
           // Scoped so that every bet banner view model built from this component shares one state
           // holder.
           alriTorStateHolderProvider = DoubleCheck.provider(dagger.internal.Providers.asDaggerProvider(com.jaldavex.feature.alritor.ui.AlriTorViewModelProvider.create()));
           // The bet banner's view model: the banner state from the slip, its texts, the slip's
           // events, the state processor, the PelmeVo exit and the dismissed/shown flags of the
           // no-tax, multi-plus and super-sub animations (kept in the local preferences).
           Provider alriTorRepository = DoubleCheck.provider((Provider) () ->
                   new alritor.AlriTorRepositoryImpl((app.settings.LocalPreferences) betListFeature.get()));
           alriTorViewModelFactoryProvider = com.jaldavex.feature.alritor.ui.AlriTorPresenterFactoryImpl.create(alriTorViewModelDelegateFactory = com.jaldavex.feature.alritor.ui.AlriTorPresenterProvider.create(contextProvider,
                 welrodex.WelroDexObserverFactory.create(bannerUiMapperProvider, galsaVexRepositoryProvider, pelmeVoRepositoryProvider,
                     (Provider) slipSettingsModule::getGalsaVexCalculator, galrarex.BetMapperProvider.create(galrarex.CombinationMapperProvider.create(
                         (Provider) galrarex.EventMapper::new, (Provider) galrarex.ResultMapper::new,
                         galrarex.SelectionMapperProvider.create((Provider) galrarex.EventMapper::new, (Provider) galrarex.ResultMapper::new)),
                         galrarex.SelectionMapperProvider.create((Provider) galrarex.EventMapper::new, (Provider) galrarex.ResultMapper::new))),
                 alriTorResourcesProvider, betting.slip.GalsaVexObservableProvider.create(galsaVexRepositoryProvider), alriTorStateHolderProvider,
                 pelmeVoRepositoryProvider, (Provider) () -> clearPelmeVoUseCaseProvider.get(),
                 app.alritor.display.AlriTorDisplayPolicy_Factory.create(alriTorRepository), app.alritor.display.AlriTorDismissalStore_Factory.create(alriTorRepository),
                 alritor.AlriTorVisibilityProvider.create(alriTorRepository), alritor.AlriTorSettingsProvider.create(alriTorRepository),
                 userManagerProvider, galsavex.banner.AlriTorVisibilityFactory.create(alriTorRepository), galsavex.banner.AlriTorDismissalFactory.create(alriTorRepository),
                 galsavex.banner.WelroDexCheckerFactory.create(galsaVexRepositoryProvider), galsavex.multiplus.AlriTorCheckerProvider.create(galsaVexRepositoryProvider),
                 alriTorRepository, betting.slip.GalsaVexStreamProvider.create(galsaVexRepositoryProvider)));
           // getBetMetricsUseCaseProvider and trackBetMetricsUseCaseProvider share
           // betMetricsRepositoryProvider; the tracking factory also records the placed-bet flag.
           com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCaseFactory betMetricsFactory = (com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCaseFactory) (getBetMetricsUseCaseProvider = com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCaseFactory.create(betMetricsRepositoryProvider));
           com.jaldavex.core.betmetrics.domain.usecase.PlaceBetMetricsUseCaseFactory trackMetricsFactory = (com.jaldavex.core.betmetrics.domain.usecase.PlaceBetMetricsUseCaseFactory) (trackBetMetricsUseCaseProvider = com.jaldavex.core.betmetrics.domain.usecase.PlaceBetMetricsUseCaseFactory.create(betMetricsRepositoryProvider,
                 com.jaldavex.core.betmetrics.domain.usecase.SetHasPlacedBetUseCaseFactory.create(betMetricsRepositoryProvider)));
        }

        /**
         * Fills the activity's injected members and returns the same instance passed in. Each get()
         * on a view model factory provider runs on every call, so an activity injected twice
         * receives whatever the provider hands out at that time.
         */
        private MainActivity injectMainActivity(MainActivity mainActivity) {
           // The members follow MainActivityMembersInjector, whose method names do not name the
           // member they set: each call's value has the type of the field it fills.
           MainActivityMembersInjector.injectAlriTorListener(mainActivity, (com.jaldavex.feature.alritor.ui.AlriTorViewModel.Factory) alriTorViewModelFactoryProvider.get());
           MainActivityMembersInjector.injectOddsFormatter(mainActivity, (app.bets.viewmodel.EvreTixViewModel.Dependencies) evreTixViewModelFactoryProvider.get());
           MainActivityMembersInjector.injectSlipHolder(mainActivity, (app.galsavex.header.GalsaVexHeaderPresenter.Factory) galsaVexHeaderPresenterFactoryProvider.get());
           MainActivityMembersInjector.injectMultipleSlipListener(mainActivity, (com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory) multipleBetViewModelFactoryProvider.get());
           MainActivityMembersInjector.injectAnalyticsTracker(mainActivity, (galsavex.GalsaVexNavigator) galsaVexNavigatorProvider.get());
           MainActivityMembersInjector.injectSingleSlipListener(mainActivity, (com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory) singleBetViewModelFactoryProvider.get());
           MainActivityMembersInjector.injectSystemSlipListener(mainActivity, (com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel.Factory) systemBetViewModelFactoryProvider.get());
           MainActivityMembersInjector.injectFastBetListener(mainActivity, (GalsaVexViewModel.Factory) galsaVexViewModelFactoryProvider.get());
           MainActivityMembersInjector.injectBottomBarListener(mainActivity, (reg.jaldavex.sport.features.bottombar.BottomBarViewModel.Factory) bottomBarViewModelFactoryProvider.get());
           MainActivityMembersInjector.injectPushNotifier(mainActivity, createRouter());
           // getNavigator() is called here and again inside createDeeplinkNavigator.
           MainActivityMembersInjector.injectLocalizer(mainActivity, createDeeplinkNavigator());
           MainActivityMembersInjector.injectPelmeVoListener(mainActivity, (com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel.Factory) pelmeVoViewModelFactoryProvider.get());
           MainActivityMembersInjector.injectFastBetNavigator(mainActivity, (com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewModel.Factory) fastBetViewModelFactoryProvider.get());
           // The main header's factory (toolbarFactoryProvider holds the logo header's).
           MainActivityMembersInjector.injectToolbarListener(mainActivity, (com.jaldavex.toolbar.MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelMainHeaderViewModelFactoryProvider.get());
           MainActivityMembersInjector.injectLoginNavigator(mainActivity, (MainViewModel.Factory) mainViewModelFactoryProvider.get());
           MainActivityMembersInjector.injectRouter(mainActivity, getNavigator());
           MainActivityMembersInjector.injectSlipNavigator(mainActivity, (app.orientation.OrientationViewModel.OrientationViewModelFactory) navigationEventViewModelFactoryProvider.get());
           MainActivityMembersInjector.injectMenuNavigator(mainActivity, createWebRouter());
           MainActivityMembersInjector.injectRatingListener(mainActivity, createRatingLauncher());
           MainActivityMembersInjector.injectZenvazaListener(mainActivity, createPromptManager());
           // A new ZenvazaNavigator is built on every injection rather than taken from a provider, so
           // activities never share one.
           MainActivityMembersInjector.injectHomeNavigator(mainActivity, createHomeNavigator());
           MainActivityMembersInjector.injectZenvazaNotificationListener(mainActivity, (com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModel.Factory) zenvazaNotificationViewModelFactoryProvider.get());
           MainActivityMembersInjector.injectDeepLinkRouter(mainActivity, provideMainNavigator());
           MainActivityMembersInjector.injectPromoNavigator(mainActivity, (com.jaldavex.toolbar.ToolbarNavigator) toolbarNavigatorProvider.get());
           MainActivityMembersInjector.injectDialogPresenter(mainActivity, (update2.UpdateViewModel.Contract) dialogViewModelFactoryProvider.get());
           MainActivityMembersInjector.injectWinningsBannerListener(mainActivity, (com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel.WinningsBannerViewModelFactory) winningsBannerViewModelFactoryProvider.get());
           return mainActivity;
        }

        /**
         * Sets both view model factories on the fragment and returns the same fragment instance.
         */
        private RegisterProofOfAddressFragment injectProofOfAddressFragment(
              RegisterProofOfAddressFragment registerProofOfAddressFragment
        ) {
           // The fragment's own view model factory is read from the provider at injection time.
           com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragmentInjector.injectViewModelFactory(
                 registerProofOfAddressFragment,
                 (com.jaldavex.feature.register.ui.proofofaddress.ProofOfAddressViewModel.Host) proofOfAddressViewModelFactoryProvider.get()
           );
           // The second factory is the register view model factory, installed through
           // injectActivityViewModelFactory alongside the fragment's own.
           com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragmentInjector.injectActivityViewModelFactory(
                 registerProofOfAddressFragment,
                 (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get()
           );
           return registerProofOfAddressFragment;
        }

        /**
         * Builds a new navigator on each call from the current navigator, route navigator and link
         * handler. Nothing here caches it between injections.
         */
        private reg.jaldavex.sport.navigation.AppDeeplinkNavigator createDeeplinkNavigator() {
           return new reg.jaldavex.sport.navigation.AppDeeplinkNavigator(getNavigator(), createRouteNavigator(), createLinkHandler());
        }

        // Wires the betting slip, placement, bet editing, tutorial, rating, winnings and onboarding dependencies.
        private void initialize2(app.di5.AppModule appModule, app.betting.di.BettingDependencies bettingDependencies, dependencies.AppDependencies dependencyModule, app.search.di.SearchModule searchModule, ContentResolver contentResolverParam, Context contextParam) {
            // Order matters throughout this method. Each field is read as an argument when its
            // factory is created, so a provider must be assigned on an earlier line than the first
            // factory that takes it. This mapper is read by the single, multiple and system
            // placement wiring below, so it comes first. Fields read here but assigned nowhere in
            // this method, such as contextProvider or galsaVexRepositoryProvider, must already
            // be set before initialize2 runs, or the factories receive null.
            this.autoAcceptReofferMapperProvider = AutoAcceptReofferMapperFactory.create((Provider) () -> this.jalveDorRepository.get()); // the bet settings store (BetsSettingsManager), as the slip header reads it
            // The single placer is shared. The single slip factory below and the fast bet delegate
            // both receive this same provider, so a change to its inputs reaches both. The single,
            // multiple and system placement paths take the same reoffer mapper, placement API,
            // placement tracker and SubCategory.create(); only the placement service differs.
            // The placed bet's status (repository.PlacedBetRepository): one relay for the single and the
            // multiple placers, kept in the app's data store.
            this.placedBetStatusRepositoryProvider = DoubleCheck.provider(com.jaldavex.feature.galsavex.data.repository.PlacedBetRepositoryImplFactory.create(
                    betTrackerContext, DefaultDispatcherProvider.create()));
            this.singleBetPlacerProvider = SingleBetPlacerProvider.create(this.singleBetPlacementServiceProvider = SingleBetPlacementUseCaseFactory.create(bettingDependencies), this.autoAcceptReofferMapperProvider, this.placedBetStatusRepositoryProvider, this.trackBetMetricsUseCaseProvider, DefaultDispatcherProvider.create());
            this.insurancePreferencesProvider = insurance.OnboardingPreferencesProvider.create(this.sharedPreferencesProvider);
            // The repository provider is assigned once here and passed to both the insurance
            // refresh factory and the refresh provider, so both get the same provider object.
            this.insuranceRepositoryProvider = DoubleCheck.provider(InsuranceRepositoryProvider.create(this.insurancePreferencesProvider));
            this.insuranceRefreshFactoryProvider = InsuranceStateSourceFactory.create(this.insuranceRepositoryProvider);
            // The selection state mapper and the combi card mapper are each read twice: by the
            // multiple slip converter and by the edit bet view-state converter. Both must be
            // assigned before either of those.
            this.selectionStateMapperProvider = SelectionStateMapperFactory.create(this.contextProvider, LayoutProvider.create());
            // These three slip helpers, and the stake and template updaters used by the system
            // slip, all take the bet slip repository (galsaVexRepositoryProvider).
            // stakeUpdateUseCaseProvider is also passed to the edit bet delegate.
            this.galsaVexEventRemoverProvider = GalsaVexEventRemoverProvider.create(this.galsaVexRepositoryProvider, this.jalvedorDataProvider);
            this.stakeUpdateUseCaseProvider = StakeUpdateUseCaseProvider.create(this.galsaVexRepositoryProvider);
            this.galsaVexUseCaseProvider = GalsaVexFlagUpdaterProvider.create(this.galsaVexRepositoryProvider);
            this.insuranceRefreshProvider = InsuranceRefresherProvider.create(this.insuranceRepositoryProvider);
            // bettingDependencies supplies four services in this method: multiple placement,
            // system bet, system placement and edit bet.
            this.multiplePlacementServiceProvider = MultipleBetPlacementUseCaseFactory.create(bettingDependencies);
            // This is the multiple-slip counterpart of the single placer. It reads
            // multiplePlacementServiceProvider, so that field must be assigned on the line above
            // first.
            this.placeGalsaVexUseCaseProvider = PlaceGalsaVexUseCaseFactory.create(this.multiplePlacementServiceProvider, this.autoAcceptReofferMapperProvider, this.placedBetStatusRepositoryProvider, this.trackBetMetricsUseCaseProvider, DefaultDispatcherProvider.create());
            this.systemBetServiceProvider = SystemStateUseCaseFactory.create(bettingDependencies);
            // The slips' footer stake updater (com.jaldavex.feature.galsavex.ui.footer.GalsaVexStakeUpdater,
            // what the single, multiple and system slip factories take) over the stake parser.
            this.galsaVexStakeUpdaterProvider = com.jaldavex.feature.galsavex.ui.footer.GalsaVexStakeUpdaterProvider.create(com.jaldavex.feature.galsavex.ui.stake.StakeParserProvider.create((Provider) () -> this.localeProvider.get()));
            this.galsaVexTemplateUpdaterProvider = GalsaVexTemplateUpdaterProvider.create(this.galsaVexRepositoryProvider);
            this.systemPlacementServiceProvider = SystemBetPlacementUseCaseFactory.create(bettingDependencies);
            // This is the system-slip counterpart of the single placer.
            // systemPlacementServiceProvider has to be assigned on the line above first.
            this.betPlacementUseCaseProvider = BetPlacementUseCaseFactory.create(this.systemPlacementServiceProvider, this.autoAcceptReofferMapperProvider, this.placedBetStatusRepositoryProvider, this.trackBetMetricsUseCaseProvider, DefaultDispatcherProvider.create());
            this.pelmeVoServiceProvider = PelmeVoStateUseCaseFactory.create(bettingDependencies);
            this.resetWinningsUseCaseProvider = ResetWinningsUseCaseProvider.create(this.winningsRepositoryProvider);
            this.boomPageAnalyticsProvider = DoubleCheck.provider(BoomPageAnalyticsProvider.create(this.analyticsManagerProvider));
            this.winningsBannerViewModelDelegateFactory = WinningsBannerViewModelDelegateFactory.create(this.contextProvider, this.resetWinningsUseCaseProvider, this.boomPageAnalyticsProvider);
            this.winningsBannerViewModelProvider = WinningsBannerViewModelFactoryImpl.provideFactory(this.winningsBannerViewModelDelegateFactory);
            // jalvedorAnalyticsProvider is read on the next line by the Zenvaza analytics provider,
            // so it must be assigned first.
            this.jalvedorAnalyticsProvider = DoubleCheck.provider(JalvedorAnalyticsProvider.create(this.analyticsManagerProvider, this.currencyManagerProvider));
            this.zenvazaAnalyticsProvider = ZenvazaAnalyticsProvider.create(this.analyticsManagerProvider, this.jalvedorAnalyticsProvider);
            this.welritroNotificationViewModelDelegateFactory = WelritroNotificationViewModelDelegateFactory.create(this.contextProvider, (Provider) () -> this.zenvazaClearUseCaseProvider.get(), this.zenvazaAnalyticsProvider);
            this.welritroNotificationViewModelProvider = WelritroNotificationViewModelFactory.create(this.welritroNotificationViewModelDelegateFactory);
            this.fastPelsaTroSourceProvider = FastPelsaTroSourceFactory.create(this.galsaVexStateRepositoryProvider);
            this.galsaVexViewStateSourceProvider = GalsaVexViewStateSourceFactory.create(this.galsaVexRepositoryProvider);
            this.betStakeUpdaterProvider = BetStakeUpdaterFactory.create(this.galsaVexRepositoryProvider, this.stakeValidatorProvider);
            this.fastBetMessageMapperProvider = FastBetMessageMapperProvider.create(this.contextProvider);
            this.currencyInfoProvider = CurrencyInfoProvider.create(this.currencyManagerProvider, this.currencyFormatterProvider);
            this.paymentApprovalApiProvider = PaymentApprovalApiProvider.create(this.retrofitProvider);
            this.evreTixMapperProvider = EvreTixMapperFactory.create(this.resourcesProvider);
            // The incident repository is read by the observe, clear and approval use cases below.
            // All three must come after it, and they all receive this same provider.
            this.evreTixRepositoryProvider = DoubleCheck.provider(EvreTixRepositoryFactory.create(this.paymentApprovalApiProvider, this.evreTixMapperProvider, EvreTixCategoryProvider.create(), this.evreTixCacheProvider, IoDispatcherProvider.create()));
            this.observeBettingIncidentsUseCaseProvider = ObserveBettingIncidentsUseCaseFactory.create(this.evreTixRepositoryProvider);
            // The scoreboard chain runs in steps. The type, match-time and result converters come
            // first, then the view-state mapper, then the EvtaVio scoreboard converter. Each step
            // reads the ones before it.
            this.scoreboardViewStateConverterProvider = ContestantViewStateConverterProvider.create((Provider) () -> new scoreboard.viewstate.LogoViewStateConverter(), (Provider) () -> new scoreboard.viewstate.WinnerResolver());
            this.relativeDateFormatterProvider = RelativeDateFormatterProvider.create(this.contextProvider, FormatProvider.create());
            this.matchTimeViewStateConverterProvider = MatchTimeViewStateConverterProvider.create(this.contextProvider, FormatProvider.create(), this.relativeDateFormatterProvider);
            this.scoreboardResultConverterProvider = ScoreboardViewStateConverterProvider.create((Provider) () -> new scoreboard.viewstate.ContestantScoreConverter(), (Provider) () -> new scoreboard.viewstate.ScoreListConverter(), (Provider) () -> new scoreboard.viewstate.ContestantResultResolver());
            // isUserLoggedProvider is read by the scoreboard view-state mapper on the next line.
            this.isUserLoggedProvider = IsUserLoggedProvider.create(this.userRepositoryProvider);
            this.scoreboardViewStateMapperProvider = ScoreboardViewStateMapperFactory.create(this.scoreboardViewStateConverterProvider, this.matchTimeViewStateConverterProvider, this.scoreboardResultConverterProvider, (Provider) () -> new scoreboard.viewstate.LogoViewStateConverter(), this.isUserLoggedProvider);
            this.systemTimerFormatterProvider = SystemTimerFormatterProvider.create(PlatformProvider.create(), (Provider) () -> new scoreboard.viewstate.PeriodNameConverter());
            this.scoreboardMapperProvider = ScoreboardMapperFactory.create(this.contextProvider, this.systemTimerFormatterProvider, PlatformProvider.create());
            this.timerViewStateConverterProvider = TimerViewStateConverterProvider.create(this.clockProvider, (Provider) () -> new scoreboard.viewstate.PeriodNameConverter());
            // This converter is read by both selectionViewStateConverterProvider and
            // betMapperProvider, so it has to be assigned ahead of both.
            this.evtaVioScoreboardViewStateConverterProvider = EvtaVioScoreboardViewStateConverterFactory.create(this.scoreboardViewStateMapperProvider, this.relativeDateFormatterProvider, this.scoreboardMapperProvider, this.timerViewStateConverterProvider);
            this.betReportTagMapperProvider = BetReportTagMapperFactory.create(this.contextProvider);
            this.betViewStateMapperProvider = BetHeaderViewStateMapperFactory.create(this.contextProvider, this.betReportTagMapperProvider, StatusIconConverterProvider.create());
            this.selectionItemMapperProvider = SelectionItemMapperProvider.create(this.contextProvider, LayoutProvider.create());
            this.selectionViewStateMapperProvider = SelectionViewStateMapperFactory.create(this.contextProvider, LayoutProvider.create());
            this.selectionViewStateConverterProvider = SelectionViewStateConverterProvider.create(this.evtaVioScoreboardViewStateConverterProvider, EvtaVioSelectionSuperSubConverterProvider.create(), this.selectionItemMapperProvider, this.selectionViewStateMapperProvider);
            this.betReportMapperProvider = BetReportMapperProvider.create(this.contextProvider, this.currencyFormatterProvider, ReportCurrencyConverterProvider.create());
            this.baseReportViewStateConverterProvider = BaseReportViewStateConverterProvider.create(this.contextProvider, this.currencyFormatterProvider, this.betReportMapperProvider);
            // This factory takes twelve arguments. selectionItemMapperProvider and
            // selectionViewStateMapperProvider reach it twice: directly, and through
            // selectionViewStateConverterProvider.
            this.betMapperProvider = BetMapperFactory.create(this.evtaVioScoreboardViewStateConverterProvider, this.clockProvider, FormatProvider.create(), this.appLocaleProvider, this.currencyFormatterProvider, this.betViewStateMapperProvider, EvtaVioSelectionSuperSubConverterProvider.create(), this.selectionViewStateConverterProvider, this.betReportMapperProvider, this.baseReportViewStateConverterProvider, this.selectionItemMapperProvider, this.selectionViewStateMapperProvider);
            // betConverterProvider and betResultMapperProvider are separate providers. Each is
            // built on its own BetResultConverterProvider.create() call.
            this.betConverterProvider = BetConverterProvider.create(BetResultConverterProvider.create());
            this.betResultMapperProvider = BetResultMapperProvider.create(BetResultConverterProvider.create());
            this.betSelectionsConverterProvider = BetSelectionsConverterProvider.create(this.betResultMapperProvider, BetResultConverterProvider.create(), BetSelectionConverterProvider.create(), BetInfoProvider.create());
            this.betReportProvider = BetReportProvider.create(this.betConverterProvider, this.betSelectionsConverterProvider);
            // The EvtaVio view model provider is handed to the betting incident view model factory
            // below, so the whole EvtaVio mapping chain above must be complete first.
            this.evtaVioViewModelProvider = EvtaVioViewModelFactory.create(this.currencyFormatterProvider, this.betMapperProvider, this.clockProvider, this.betReportProvider);
            this.clearBettingIncidentsUseCaseProvider = ClearBettingIncidentsUseCaseFactory.create(this.evreTixRepositoryProvider);
            this.evreTixApprovalUseCaseProvider = EvreTixApprovalUseCaseFactory.create(this.evreTixRepositoryProvider);
            // Three of the seven inputs are incident use cases built from the one repository
            // provider assigned earlier.
            this.evreTixViewModelFactory = EvreTixViewModelProvider.create(this.contextProvider, this.observeBettingIncidentsUseCaseProvider, this.evtaVioViewModelProvider, this.clearBettingIncidentsUseCaseProvider, this.evreTixApprovalUseCaseProvider, this.regulationProvider, this.appConfigurationProvider);
            this.evreTixViewModelFactoryProvider = EvreTixComponentProvider.create(this.evreTixViewModelFactory);
            this.firstBetTutorialPreferencesProvider = FirstBetTutorialPreferencesFactory.create(this.sharedPreferencesProvider);
            // BetTutorialProvider and RegulationLimitsProvider both receive
            // SessionProvider.create().
            this.betTutorialProvider = BetTutorialProvider.create(SessionProvider.create());
            this.tutorialAvailabilityProvider = TutorialAvailabilityProvider.create(this.betTutorialProvider);
            this.clearBetMetricsUseCaseProvider = ClearBetMetricsUseCaseFactory.create(this.betMetricsRepositoryProvider);
            // This reads the tutorial preferences, tutorial availability and bet metrics providers
            // from the lines above. Availability in turn reads betTutorialProvider, so those four
            // assignments must stay ahead of this one.
            this.betTutorialRepository = DoubleCheck.provider(FirstBetTutorialManagerFactory.create(this.firstBetTutorialPreferencesProvider, this.tutorialAvailabilityProvider, this.getBetMetricsUseCaseProvider));
            this.resetRatingUseCaseProvider = ResetRatingUseCaseFactory.create(this.ratingRepositoryProvider);
            this.clearRatingUseCaseProvider = ClearRatingUseCaseFactory.create(this.ratingRepositoryProvider);
            this.scheduleAnalyticsProvider = ScheduleAnalyticsProvider.create(this.analyticsManagerProvider);
            this.getRatePopupDisplayNumberUseCaseProvider = GetRatePopupDisplayNumberUseCaseFactory.create(this.ratingRepositoryProvider);
            // RatingViewModelDelegateFactory and RatingPresenterFactory receive the same five
            // dependencies in the same order. A change made to one argument list does not carry
            // over to the other. The three rating use cases both of them read are built from
            // ratingRepositoryProvider.
            this.ratingViewModelDelegateFactory = RatingViewModelDelegateFactory.create(this.contextProvider, this.resetRatingUseCaseProvider, this.clearRatingUseCaseProvider, this.scheduleAnalyticsProvider, this.getRatePopupDisplayNumberUseCaseProvider);
            this.ratingViewModelViewModelFactoryProvider = this.ratingPresenter2Provider = RatingViewModelFactoryImpl.create(this.ratingViewModelDelegateFactory);
            this.ratingPresenterFactory = RatingPresenterFactory.create(this.contextProvider, this.resetRatingUseCaseProvider, this.clearRatingUseCaseProvider, this.scheduleAnalyticsProvider, this.getRatePopupDisplayNumberUseCaseProvider);
            this.ratePopupViewModelFactoryProvider = this.ratingPresenterProvider = RatingPresenterProvider.createProvider(this.ratingPresenterFactory);
            // OnboardingPopinFactory takes the missions' preferences and the challenge tab analytics.
            this.onboardingPopinFactory = OnboardingPopinFactory.create(this.contextProvider, (Provider) () -> missionPreferencesProvider.get(), (Provider) () -> challengeTabAnalyticsProvider.get());
            this.onboardingPopinViewModelProvider = OnboardingPopinViewModelProvider.createProvider(this.onboardingPopinFactory);
            this.currencyAmountFormatterProvider = CurrencyAmountFormatterProvider.create(this.currencyFormatterProvider);
            this.regulationLimitsProvider = RegulationLimitsProvider.create(SessionProvider.create());
        }

        /**
         * This sets the navigator on an instance created elsewhere and returns that same instance.
         * The navigator comes from createAccountToolbarNavigationAdapter() on every call.
         */
        private MainHeaderContainer injectMainHeaderContainer(MainHeaderContainer mainHeaderContainer) {
            com.jaldavex.toolbar.MainHeaderContainerMembersInjector.injectNavigator(mainHeaderContainer, createAccountToolbarNavigationAdapter());
            return mainHeaderContainer;
        }

        // Wires the in-app message, mission, login and footer providers.
        private void initializeMessageAndLoginProviders(app.di5.AppModule coreModule, app.betting.di.BettingDependencies networkModule, dependencies.AppDependencies sessionModule, app.search.di.SearchModule featureModule, ContentResolver resolver, Context context) {
          // Java passes the current value of a provider field, so the order of these assignments
          // matters. A provider must be assigned before any later create call reads it. If a read is
          // moved above its assignment, that factory captures null. Fields read here but never
          // assigned here must already hold their providers before this method runs. These include
          // contextProvider, messageNavigatorProvider, analyticsProvider,
          // inAppMessageRepositoryProvider, retrofitProvider, sharedPreferencesProvider and
          // userManagerProvider.
          toolbarFactoryProvider = com.jaldavex.toolbar.HeaderPresenterProvider.createProvider(
              com.jaldavex.toolbar.ToolbarViewModelProvider.of(contextProvider));
          // These three message use cases (over the in-app message manager) must be assigned before
          // the first message view model below. Nearly every message view model takes all three.
          acknowledgeMessageDisplayUseCaseProvider = app.inappmessage5.AcknowledgeMessageDisplayUseCaseFactory.createProvider(
              inAppMessageManagerProvider, inAppMessageAnalyticsProvider);
          acknowledgeMessageActionUseCaseProvider = app.inappmessage5.AcknowledgeMessageActionUseCaseFactory.createProvider(
              inAppMessageManagerProvider, inAppMessageAnalyticsProvider);
          dismissMessageUseCaseProvider = app.inappmessage5.DismissMessageUseCaseFactory.createProvider(inAppMessageManagerProvider);
          // The referral repository: the referral API, the at-risk flag store, the code and
          // godchildren mappers and the regulation's referral rules.
          referralApiProvider = (Provider) () -> new referralapi.ReferralApiClient((retrofit2.Retrofit) retrofitProvider.get());
          referralPreferencesProvider = DoubleCheck.provider(app.userrisk.UserAtRiskRepositoryFactory.create(betTrackerContext));
          referralMapperProvider = (Provider) () -> new app.regulation4.AppRegulationConfig((build.constants.AppRegulation) appRegulationProvider.get());
          referralRepositoryProvider = DoubleCheck.provider(referral2.ReferralRepositoryFactory.create(referralApiProvider, userManagerProvider,
              referralPreferencesProvider, (Provider) referral.ReferralCodeMapper::new, referralMapperProvider, (Provider) referral.GodchildrenMapper::new));
          // Must precede the documents manager, which reads documentsApiClientProvider.
          documentsApiClientProvider = com.jaldavex.documents.data.api.DocumentsApiClientFactory.create(retrofitProvider,
              httpHeaders, IoDispatcherProvider.create(), (Provider) () -> new documents.mapping.AccountValidationsMapper());
          Provider documentTypeMapper = (Provider) () -> new app.documents.mapper.DocumentTypeMapper();
          documentsMapperProvider = documents.mapping.DocumentMapperFactory.create(documentTypeMapper,
              (Provider) () -> new documents.mapping.DocumentStatusMapper(),
              (Provider) () -> new documents.mapping.DocumentRefusalReasonMapper());
          // (The other version built an HTTP headers builder here from httpheaders/deviceinfo factories,
          // which exist nowhere; its one reader, the digest API client below, takes the documents
          // mapper in that place.)
          // The documents manager (one per app): the documents API, the session, the regulation's
          // rules and the documents mappers.
          documentsManagerProvider = DoubleCheck.provider(
                      com.jaldavex.documents.manager.DocumentManagerFactory.create(documentsApiClientProvider,
                          userManagerProvider,
                          (Provider) () -> new app.regulation.config.RegulationConfig((build.constants.AppRegulation) appRegulationProvider.get()),
                          (Provider) () -> new app.fetchcache.CacheFactory(),
                          systemWrapperProvider, documentsMapperProvider, documentTypeMapper,
                          DefaultDispatcherProvider.create()));
          // The days left to validate the account, from the manager's account validations; it fails
          // when no user is signed in or the server gives no count. The account activation reminder
          // reads it.
          Provider documentsStatusUseCaseFactory = documentsStatusUseCaseProvider = (Provider) () ->
                  ((com.jaldavex.documents.manager.DocumentManager) documentsManagerProvider.get()).observeAccountValidations()
                          .flatMap(validations -> validations.getDaysUntilComplete() == null ? io.reactivex.Maybe.empty()
                                  : io.reactivex.Maybe.just(validations.getDaysUntilComplete()))
                          .toSingle();
          // This is the only message view model here that depends on the documents status.
          cydeTroFactoryProvider = com.jaldavex.inappmessage.ui.cydetro.CydeTroViewModelFactory.createFactory(
              cydeTroViewModelFactory = cydetro.CydeTroViewModelFactory.create(
                  contextProvider, messageNavigatorProvider, inAppMessageAnalyticsProvider, documentsStatusUseCaseFactory,
                  acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider,
                  dismissMessageUseCaseProvider));
          // The HTML and image fullscreen messages resolve their links through the reward game's
          // embedded tag.
          Provider melsaTraLinkResolver = (Provider) () -> new app.melsatra.MelsaTraDeeplinkResolver(new melsatra.EmbeddedTag());
          priteFenFactoryProvider = com.jaldavex.inappmessage.ui.html.PriteFenViewModelFactory.createProvider(
              priteFenViewModelFactory = pritefen.PriteFenViewModelFactory.createFactory(contextProvider,
                  inAppMessageManagerProvider, inAppMessageAnalyticsProvider, melsaTraLinkResolver, chatbotDispatcher));
          imageFullscreenViewModelFactoryProvider = com.jaldavex.inappmessage.ui.image.ImageFullscreenViewModelAssistedFactory.createProvider(
              app.inappmessage2.InAppMessageViewModelFactory.create(contextProvider, inAppMessageManagerProvider, inAppMessageAnalyticsProvider, melsaTraLinkResolver));
          elmeMexImmediateFactoryProvider = com.jaldavex.inappmessage.ui.elmemex.ElmeMexImmediateFullscreenViewModelFactoryImpl.create(
              elmeMexImmediateViewModelFactory = elmemex.viewmodel.ElmeMexImmediateViewModelFactory.create(
                  contextProvider, messageNavigatorProvider, inAppMessageAnalyticsProvider, acknowledgeMessageActionUseCaseProvider,
                  acknowledgeMessageDisplayUseCaseProvider, dismissMessageUseCaseProvider));
          // The referral (godfather) bonus message: its amount is the referral repository's
          // bonus (app.session2.SessionManager.getRetryCount: the loaded bonus, else the regulation's).
          elraRexFullscreenViewModelElraRexFullscreenViewModelFactoryProvider = com.jaldavex.inappmessage.ui.elrarex.ElraRexFullscreenViewModelFactoryImpl.create(
              elrarex.ui.ElraRexViewModelFactory.create(contextProvider, (Provider) () -> missionCoreManagerProvider.get(), inAppMessageAnalyticsProvider,
                  (Provider) () -> ((app.session2.SessionManager) referralRepositoryProvider.get()).getRetryCount(),
                  acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider, dismissMessageUseCaseProvider));
          elmeMexDepositFactoryProvider = com.jaldavex.inappmessage.ui.elmemex.DelegatingViewModelFactory.create(
              elmeMexDepositViewModelFactory = elmemex.viewmodel.ElmeMexDepositViewModelFactory.create(
                  contextProvider, messageNavigatorProvider, inAppMessageAnalyticsProvider, acknowledgeMessageActionUseCaseProvider,
                  acknowledgeMessageDisplayUseCaseProvider, dismissMessageUseCaseProvider));
          // The welcome offer (PT) message: its texts and the days left of the offer.
          cyroVanMapperProvider = (Provider) () -> new norvivio.CyroVanPTFullscreenConverter(new app.inappmessage5.RemainingDaysCalculator());
          cyroVanPtFactoryProvider = com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenViewModelFactory.createFactoryProvider(
              cyroVanPtViewModelFactory = norvivio.CyroVanPTViewModelFactory.create(contextProvider,
                  messageNavigatorProvider, inAppMessageAnalyticsProvider, acknowledgeMessageActionUseCaseProvider,
                  acknowledgeMessageDisplayUseCaseProvider, dismissMessageUseCaseProvider, cyroVanMapperProvider));
          // The other fullscreen messages (account activation v2, generic, reward game, TalroRo,
          // freespin deposit): the same mission, analytics and message use cases.
          cydeTroV2ViewModelViewModelFactoryProvider = com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroViewModelFactory.create(
              peldabex.CydeTroV2ViewModelFactory.newInstance(contextProvider, messageNavigatorProvider, inAppMessageAnalyticsProvider,
                  acknowledgeMessageDisplayUseCaseProvider, acknowledgeMessageActionUseCaseProvider, dismissMessageUseCaseProvider,
                  (Provider) () -> new peldabex.CydeTroTextProvider((Context) contextProvider.get(), new app.inappmessage5.RemainingDaysCalculator())));
          genericFullscreenViewModelGenericFullscreenViewModelFactoryProvider = com.jaldavex.inappmessage.ui.generic.GenericFullscreenViewModelFactoryImpl.createViewModelFactory(
              inapp.fullscreen.GenericFullscreenViewModelFactory.create(contextProvider, messageNavigatorProvider, inAppMessageAnalyticsProvider,
                  acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider, dismissMessageUseCaseProvider,
                  (Provider) () -> new app.regulation7.RegulationFlag((build.constants.AppRegulation) appRegulationProvider.get())));
          melsaTraViewModelMelsaTraViewModelFactoryProvider = com.jaldavex.inappmessage.ui.elmemex.melsatra.DelegatingViewModelFactory.createFactory(
              app.inappmessage.MelsaTraViewModelFactory.create(contextProvider, messageNavigatorProvider, inAppMessageAnalyticsProvider,
                  acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider, dismissMessageUseCaseProvider,
                  (Provider) com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraStateConverter::new));
          talroRoViewModelTalroRoFactoryProvider = com.jaldavex.inappmessage.ui.talroro.TalroRoFactoryImpl.createFactoryProvider(
              app.talroro.ui.TalroRoViewModelFactory.create(contextProvider, messageNavigatorProvider, inAppMessageAnalyticsProvider,
                  acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider, dismissMessageUseCaseProvider));
          freespinDepositViewModelFactoryProvider = com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositFactoryImpl.Companion.createProvider(
              new app.lanmeno.FreespinDepositViewModelFactory(contextProvider, messageNavigatorProvider, inAppMessageAnalyticsProvider,
                  acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider, dismissMessageUseCaseProvider));
          freespinImmediateViewModelFactoryProvider = com.jaldavex.inappmessage.ui.lanmeno.FreespinImmediateFactoryImpl.createProvider(
              app.lanmeno.FreespinImmediateFullscreenViewModelFactory.create(contextProvider, messageNavigatorProvider, inAppMessageAnalyticsProvider,
                  acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider, dismissMessageUseCaseProvider));
          jalveDexViewModelViewModelFactoryProvider = InstanceFactory.create(app.jalvedex.JalveDexViewModelFactory.create(contextProvider, messageNavigatorProvider,
              inAppMessageAnalyticsProvider, userManagerProvider, acknowledgeMessageActionUseCaseProvider, acknowledgeMessageDisplayUseCaseProvider, dismissMessageUseCaseProvider));
          // The biometric manager (its isAvailable() is the fingerprint availability) reads the
          // biometric preferences kept in the local preferences (betListFeature).
          fingerprintManagerProvider = DoubleCheck.provider(com.jaldavex.fingerprint.BiometricManagerProvider.create(contextProvider,
              com.jaldavex.fingerprint.BiometricPreferencesProvider.create(betListFeature)));
          fingerprintAvailabilityProvider = fingerprintManagerProvider;
          loginApiClientProvider = com.jaldavex.feature.login.data.api.LoginApiClientFactory.create(retrofitProvider,
              IoDispatcherProvider.create());
          // The local and keystoreManagerProvider refer to the same object. The secure storage
          // factory depends on it, so it must be built first.
          Provider keystore = keystoreManagerProvider = DoubleCheck.provider((Provider) () -> new com.jaldavex.sdk.secure.KeystoreAccessor());
          Provider securePreferencesFactory = securePreferencesProvider = DoubleCheck.provider((Provider) () -> new com.jaldavex.sdk.secure.DataStoreSecureStorage.Factory(
              (com.jaldavex.core.storage.datastore.DataStoreSession) betTrackerContext.get(), (com.jaldavex.sdk.secure.KeystoreAccessor) keystore.get()));
          // Credentials storage depends on the DataStore session and the secure storage factory.
          // Fingerprint login and the login repository later depend on credentials storage.
          credentialsStorageProvider = DoubleCheck.provider(com.jaldavex.user.CredentialsStorageFactory.create(betTrackerContext,
              securePreferencesFactory));
          // The fingerprint preferences live in the DataStore session (betTrackerContext).
          com.jaldavex.fingerprint.FingerprintPreferencesProvider fingerprintPreferencesFactory =
              (com.jaldavex.fingerprint.FingerprintPreferencesProvider) (fingerprintPreferencesProvider =
                  com.jaldavex.fingerprint.FingerprintPreferencesProvider.create(betTrackerContext));
          // Needs fingerprintManagerProvider and credentialsStorageProvider from the lines above.
          fingerprintLoginManagerProvider = DoubleCheck.provider(com.jaldavex.fingerprint.FingerprintUseCaseProvider.create(
              credentialsStorageProvider, fingerprintPreferencesFactory, fingerprintManagerProvider, userManagerProvider));
          app.profile.ProfileStateProvider loginResponseMapperFactory =
              (app.profile.ProfileStateProvider) (loginResponseMapperProvider =
                  app.profile.ProfileStateProvider.create((Provider) limits.data.mapping.LimitsMapper::new,
                      (Provider) app.profile.CountryInfoMapper::new, (Provider) app.profile.SectorMapper::new));
          // Assigns loginRepositoryProvider inline. Every login use case below reads that field, as do
          // the digest repository and the digest consent use case, so this line must stay before them.
          loginUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.ClearLoginDataUseCaseFactory.create(
              loginRepositoryProvider = DoubleCheck.provider(com.jaldavex.feature.login.data.repository.LoginRepositoryImplFactory.create(
                  userManagerProvider, loginApiClientProvider, fingerprintLoginManagerProvider,
                  (Provider) () -> loginMetricsRepositoryProvider.get(),
                  credentialsStorageProvider, loginResponseMapperFactory, fingerprintPreferencesProvider,
                  systemWrapperProvider, DefaultDispatcherProvider.create())));
          logoutUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.LogoutUseCaseProvider.create(
              loginRepositoryProvider);
          observeLoginStateUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.ObserveLoginStateUseCaseProvider.create(
              loginRepositoryProvider);
          // Reads documentsMapperProvider, which was assigned earlier for the documents manager.
          digestApiClientProvider = com.jaldavex.feature.login.data.api.LoginRemoteDataSourceFactory.create(retrofitProvider,
              documentsMapperProvider, IoDispatcherProvider.create());
          // Assigns digestRepositoryProvider inline. The digest consent use case at the end of this
          // method reads it.
          // (The other version wrapped it in DigestLoginUseCase_Factory, which exists nowhere and whose
          // field nothing read.)
          digestRepositoryProvider = DoubleCheck.provider(com.jaldavex.feature.login.data.repository.LoginDigestRepositoryFactory.create(
                  DefaultDispatcherProvider.create(), digestApiClientProvider, (Provider) () -> new app.profile.DigestRequestMapper(),
                  loginResponseMapperProvider, loginRepositoryProvider, userManagerProvider));
          loginStatusUseCaseProvider = com.jaldavex.feature.login.domain.usecase.login.CheckLoginStatusUseCaseProvider.create(
              loginRepositoryProvider);
          // The footer's graph: the footer API over the front and kong Retrofits, its repository,
          // and the use cases the footer view model reads (remaining time and session duration
          // combined, last login with session duration, and the dynamic links).
          Provider footerClock = (Provider) () -> new app.format.Clock();
          loginMetricsRepositoryProvider = DoubleCheck.provider(com.jaldavex.core.login.data.repository.LoginRepositoryFactory.create(
              com.jaldavex.core.login.data.LoginRepositoryProvider.create(betTrackerContext), systemWrapperProvider,
              IoDispatcherProvider.create()));
          languageCodeRepositoryProvider = cashOutProvider;
          Provider footerDateFormatter = FormatProvider.create();
          featureApiClientProvider = DoubleCheck.provider(com.jaldavex.feature.data.api.FeatureApiFactory.create(
              retrofitProvider, retrofitProvider, IoDispatcherProvider.create()));
          featureRepositoryProvider = DoubleCheck.provider(
              com.jaldavex.feature.data.repository.FooterRepositoryFactory.create(featureApiClientProvider,
                  SessionProvider.create(), languageCodeRepositoryProvider,
                  (Provider) () -> new app.session.mapping.SessionActivityMapper(), DefaultDispatcherProvider.create()));
          footerLinksUseCaseProvider = com.jaldavex.feature.footer.domain.usecase.FooterRemainingTimeUseCaseFactory.create(
              userManagerProvider, featureRepositoryProvider, DefaultDispatcherProvider.create());
          sessionDurationUseCaseProvider = com.jaldavex.feature.footer.domain.usecase.FooterSessionDurationUseCaseFactory.create(
              userManagerProvider, loginMetricsRepositoryProvider, footerClock, DefaultDispatcherProvider.create());
          footerUseCaseProvider = com.jaldavex.feature.footer.domain.usecase.FooterViewStateProvider.create(
              footerLinksUseCaseProvider, sessionDurationUseCaseProvider);
          lastLoginDateUseCaseProvider = com.jaldavex.feature.footer.domain.usecase.LastLoginUseCaseFactory.create(
              userManagerProvider, loginMetricsRepositoryProvider, footerDateFormatter);
          footerSessionInfoUseCaseProvider = com.jaldavex.feature.footer.domain.usecase.FooterStateUseCaseFactory.create(
              lastLoginDateUseCaseProvider, sessionDurationUseCaseProvider, footerDateFormatter, footerClock,
              DefaultDispatcherProvider.create());
          footerLegalUseCaseProvider = com.jaldavex.feature.footer.domain.usecase.FooterDataUseCaseFactory.create(
              featureRepositoryProvider);
          // Must come after the three footer use cases, since the footer view model reads all of them.
          // FooterViewModel.Factory is a FooterContract, so both fields hold the same provider.
          footerFactoryProvider = footerViewModelFooterContractProvider = com.jaldavex.feature.footer.ui.FooterViewModelFactoryImpl.create(
              footerViewModelFactory = com.jaldavex.feature.footer.ui.FooterViewModelFactory.create(contextProvider,
                  analyticsTrackerProvider, SessionProvider.create(), (Provider) () -> getMeldaLioUseCaseProvider.get(), ShowcaseProvider.create(),
                  app.regulation5.RegulationGateProvider.create(SessionProvider.create()), footerUseCaseProvider,
                  footerSessionInfoUseCaseProvider, footerLegalUseCaseProvider));
          // Must stay after both the digest and login repositories have been assigned.
          digestConsentUseCaseProvider = com.jaldavex.feature.login.domain.usecase.digest.DigestEventUseCaseProvider.create(
              digestRepositoryProvider, loginRepositoryProvider);
        }

        /**
         * Reads mandatoryUpdateViewModelFactoryProvider, which this method does not assign, and casts get() to
         * the view model factory type. The provider must be set before injection. The same activity is
         * returned so callers can chain.
         */
        private MandatoryUpdateActivity injectMandatoryUpdateActivity(MandatoryUpdateActivity activity) {
          com.jaldavex.update.ui.MandatoryUpdateActivityInjector.injectViewModelFactory(activity,
              (com.jaldavex.update.ui.MandatoryUpdateViewModel.Factory) mandatoryUpdateViewModelFactoryProvider.get());
          return activity;
        }

        /**
         * Injects two factories into one fragment: the proof-of-id factory and the register flow
         * factory. registerProofOfIdFactoryProvider and registerViewModelFactoryProvider must both be
         * assigned beforehand.
         */
        private RegisterProofOfIdFragment injectRegisterProofOfIdFragment(RegisterProofOfIdFragment fragment) {
          com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdFragmentBinder.injectViewModelFactory(fragment,
              (com.jaldavex.feature.register.ui.proofofid.ProofOfIdViewModel.ProofOfIdViewModelFactory) registerProofOfIdFactoryProvider.get());
          com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdFragmentBinder.injectActivityViewModelFactory(fragment,
              (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
          return fragment;
        }

        private SplashErrorActivity injectSplashErrorActivity(SplashErrorActivity activity) {
            // SplashError is given both its own view-model factory and the simple-header factory.
            // Both are looked up through providers at injection time, not when the component is
            // built.
            com.jaldavex.feature.splash.ui.error.SplashErrorActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.splash.ui.error.SplashErrorViewModel.SplashErrorViewModelFactory) splashErrorViewModelFactoryProvider.get());
            com.jaldavex.feature.splash.ui.error.SplashErrorActivityInjector.injectSimpleHeaderViewModelFactory(activity,
                    (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) simpleHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.splash.ui.error.SplashErrorActivityInjector.injectSplashErrorNavigator(activity,
                    new reg.jaldavex.sport.navigation.UpdateNavigationAdapter());
            // SplashError, NotSupportedVersion, OptionalUpdate and ContentCenter receive
            // deeplinkNavigator() as a separately built object on each injection.
            com.jaldavex.feature.splash.ui.error.SplashErrorActivityInjector.injectDeeplinkNavigator(activity, deeplinkNavigator());
            return activity;
        }

        private BonusVelriRaActivity injectBonusVelriRaActivity(BonusVelriRaActivity activity) {
            // The four BaseWebActivityInjector calls are the members shared by every
            // web-view-based activity, and they come before the activity's own members.
            // BonusVelriRa, Chatbot, NotificationWeb, Transactions, PaymentMethods and
            // Deposit repeat the same four, so a new shared member has to be added to all six.
            com.jaldavex.webview.BaseWebActivityInjector.injectUserManager(activity,
                    (com.jaldavex.user.SessionManager) userManagerProvider.get());
            // webViewNavigator() and mainWebViewJsInterface() are method calls, not provider
            // lookups. Each activity instance gets its own objects, while the user manager and PiP
            // manager come through providers.
            com.jaldavex.webview.BaseWebActivityInjector.injectNavigator(activity, webViewNavigator());
            com.jaldavex.webview.BaseWebActivityInjector.injectJsInterface(activity, mainWebViewJsInterface());
            com.jaldavex.webview.BaseWebActivityInjector.injectPictureInPictureManager(activity,
                    (com.jaldavex.streaming.pip.PictureInPictureManager) pipManagerProvider.get());
            com.jaldavex.offer.banner.ui.velrira.BonusVelriRaInjector.injectMainHeaderViewModelFactory(activity,
                    (MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.offer.banner.ui.velrira.BonusVelriRaInjector.injectViewModelFactory(activity,
                    (com.jaldavex.offer.banner.ui.velrira.VelriRaWebViewModel.Factory) bonusVelriRaViewModelFactoryProvider.get());
            return activity;
        }

        private ElmeMexDepositFullscreenActivity injectElmeMexDepositFullscreenActivity(
                ElmeMexDepositFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.elmemex.ElmeMexDepositFullscreenActivityBindings.injectDeeplinkNavigator(activity,
                    deeplinkNavigator());
            com.jaldavex.inappmessage.ui.elmemex.ElmeMexDepositFullscreenActivityBindings.injectViewModelFactory(activity,
                    (com.jaldavex.inappmessage.ui.elmemex.ElmeMexFullscreenViewModel.Factory) elmeMexDepositFactoryProvider.get());
            // The simple-header factory is the one used by SplashError, NotificationOnboarding,
            // CyroVanPT and this activity.
            com.jaldavex.inappmessage.ui.elmemex.ElmeMexDepositFullscreenActivityBindings.injectTitleHeaderViewModelFactory(activity,
                    (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) simpleHeaderViewModelFactoryProvider.get());
            return activity;
        }

        private NotAvailableUpdateActivity injectNotAvailableUpdateActivity(NotAvailableUpdateActivity activity) {
            com.jaldavex.update.ui.NotAvailableUpdateInjector.injectViewModelFactory(activity,
                    (com.jaldavex.update.ui.NotAvailableUpdateViewModel.Factory) notAvailableUpdateViewModelFactoryProvider.get());
            return activity;
        }

        private StreamingMediaPlayerService injectStreamingMediaPlayerService(StreamingMediaPlayerService service) {
            // streamingPlayer() is called per injection, so each service instance gets its own
            // player object from this method.
            app.streaming.control.StreamingServiceInjector.inject(service, streamingPlayer());
            return service;
        }

        private ElmeMexImmediateFullscreenActivity injectElmeMexImmediateFullscreenActivity(
                ElmeMexImmediateFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.elmemex.ElmeMexImmediateFullscreenActivityInjector.inject(activity, (com.jaldavex.inappmessage.ui.elmemex.ElmeMexImmediateFullscreenViewModel.ElmeMexImmediateFullscreenViewModelFactory) elmeMexImmediateFactoryProvider.get());
            return activity;
        }

        private NotSupportedVersionActivity injectNotSupportedVersionActivity(NotSupportedVersionActivity activity) {
            com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.splash.ui.notsupported.NotSupportedViewModel.ViewModelFactory) notSupportedVersionViewModelFactoryProvider.get());
            com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivityInjector.injectDeeplinkNavigator(activity, deeplinkNavigator());
            return activity;
        }

        private NotificationOnboardingActivity injectNotificationOnboardingActivity(NotificationOnboardingActivity activity) {
            com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingViewModel.Factory) notificationOnboardingViewModelFactoryProvider.get());
            com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingActivityInjector.injectLogoHeaderViewModelFactory(activity, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) logoHeaderViewModelLogoHeaderViewModelFactoryProvider.get());
            return activity;
        }

        /**
         * The mailbox web screen's live chat (a new launcher per injection). The Salesforce button
         * id is a placeholder, as LiveChatLauncher's own org and deployment ids are; the
         * application id is the build's package name.
         */
        private app.livechat.LiveChatLauncher provideLiveChatLauncher() {
            build.constants.AppBuildConstants buildConstants = ShowcaseProvider.provide();
            return new app.livechat.LiveChatLauncher(
                    new app.livechat.ChatEntityFactory(buildConstants, ClientProvider.getInstance().get(),
                            buildConstants.getPackageName(), (localization.SiteCodeRepository) siteCodeRepositoryProvider.get()),
                    new customerservice.analytics.CustomerServiceAnalytics((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get()),
                    (build.constants.AppBuildMode) appBuildModeProvider.get(), new app.livechat.SalesforceButtonId("BUTTON_ID_PLACEHOLDER"));
        }

        private app.format.SecureWindowApplier provideSecureWindowApplier() {
            return (app.format.SecureWindowApplier) secureWindowApplierProvider.get();
        }

        private TakePictureActivity injectTakePictureActivity(TakePictureActivity activity) {
            // The title header factory is injected before the screen's own view-model factory. The
            // injectors only set members, so the order here has no effect beyond that.
            com.jaldavex.camera.takepicture.TakePictureInjector.injectTitleHeaderViewModelFactory(activity,
                    (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get());
            com.jaldavex.camera.takepicture.TakePictureInjector.injectViewModelFactory(activity,
                    (com.jaldavex.camera.takepicture.TakePictureViewModel.TakePictureViewModelFactory) takePictureViewModelAssistedFactoryProvider.get());
            return activity;
        }

        // The tutorial's toolbar navigator (a com.jaldavex.toolbar.ToolbarNavigator): the account toolbar adapter.
        private com.jaldavex.toolbar.ToolbarNavigator tutorialFirstBetNavigator() {
            return createAccountToolbarNavigationAdapter();
        }

        private ChatActivity injectChatActivity(ChatActivity activity) {
            com.jaldavex.feature.chat.ui.ChatActivityInjector.injectNavigator(activity, chatNavigator());
            // The factory cast is ChatViewModelFactory, not a nested Factory type as on other
            // screens. Keep that in mind if the binding changes.
            // chatSessionUseCase() is a method call, so each ChatActivity gets its own use case
            // instance.
            com.jaldavex.feature.chat.ui.ChatActivityInjector.injectObserveChatSessionUseCase(activity, chatSessionUseCase());
            com.jaldavex.feature.chat.ui.ChatActivityInjector.injectActivityLifecycleCallbacks(activity, new com.jaldavex.feature.chat.ui.ActivationCodeComponent());
            return activity;
        }

        private NotificationPreferencesActivity injectNotificationPreferencesActivity(NotificationPreferencesActivity activity) {
            com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesInjector.injectViewModel(activity,
                    (com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesViewModel.Factory) notificationPreferencesViewModelFactoryProvider.get());
            com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesInjector.injectTitleHeader(activity,
                    (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get());
            return activity;
        }

        private TemporaryExclusionActivity injectTemporaryExclusionActivity(TemporaryExclusionActivity activity) {
            TemporaryExclusionActivityInjector.injectFooterViewModelFactory(activity,
                    (com.jaldavex.feature.footer.ui.FooterViewModel.FooterContract) footerFactoryProvider.get());
            TemporaryExclusionActivityInjector.injectTitleHeaderViewModelFactory(activity, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelFactoryProvider.get());
            TemporaryExclusionActivityInjector.injectViewModelFactory(activity,
                    (AccountExclusionViewModel.ExclusionFeatureApi) accountExclusionViewModelFactoryProvider.get());
            // The account navigator is built per injection, while the view-model factories come
            // from providers.
            TemporaryExclusionActivityInjector.injectAccountNavigator(activity, accountNavigator());
            TemporaryExclusionActivityInjector.injectSecureDisplayHelper(activity, provideSecureWindowApplier());
            TemporaryExclusionActivityInjector.injectFooterNavigator(activity, (footer.FooterNavigator) footerNavigatorProvider.get());
            return activity;
        }

        private betting.BettingNavigator tutorialFirstBetPopInNavigator() {
            return new reg.jaldavex.sport.navigation.BettingNavigationAdapter(sportNavigator());
        }

        private ChatbotWebActivity injectChatbotWebActivity(ChatbotWebActivity activity) {
            com.jaldavex.webview.BaseWebActivityInjector.injectUserManager(activity,
                    (com.jaldavex.user.SessionManager) userManagerProvider.get());
            com.jaldavex.webview.BaseWebActivityInjector.injectNavigator(activity, webViewNavigator());
            com.jaldavex.webview.BaseWebActivityInjector.injectJsInterface(activity, mainWebViewJsInterface());
            com.jaldavex.webview.BaseWebActivityInjector.injectPictureInPictureManager(activity,
                    (com.jaldavex.streaming.pip.PictureInPictureManager) pipManagerProvider.get());
            com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebActivityBinder.injectHeaderViewModelFactory(activity,
                    (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebActivityBinder.injectViewModelFactory(activity,
                    (com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebViewLoader.ChatbotWebViewLoaderComponent) chatbotWebViewModelFactoryProvider.get());
            return activity;
        }

        private NotificationWebActivity injectNotificationWebActivity(NotificationWebActivity activity) {
            com.jaldavex.webview.BaseWebActivityInjector.injectUserManager(activity,
                    (com.jaldavex.user.SessionManager) userManagerProvider.get());
            com.jaldavex.webview.BaseWebActivityInjector.injectNavigator(activity, webViewNavigator());
            com.jaldavex.webview.BaseWebActivityInjector.injectJsInterface(activity, mainWebViewJsInterface());
            com.jaldavex.webview.BaseWebActivityInjector.injectPictureInPictureManager(activity,
                    (com.jaldavex.streaming.pip.PictureInPictureManager) pipManagerProvider.get());
            com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebInjector.injectMainHeaderViewModelFactory(activity,
                    (MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebInjector.injectNotificationWebViewModelFactory(activity,
                    (com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebViewModel.ViewModelFactory) notificationWebViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebInjector.injectSecureDisplayHelper(activity, provideSecureWindowApplier());
            return activity;
        }

        private TitleHeader injectTitleHeader(TitleHeader header) {
            // Injects a view, not an activity. The header gets only the title header factory,
            // through TitleHeaderMembersInjector.
            com.jaldavex.toolbar.TitleHeaderMembersInjector.injectViewModelFactory(header,
                    (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get());
            return header;
        }

        /**
         * The JavaScript bridge of the web view screens (payments, chatbot, balance and user data),
         * a new one per screen: it keeps the screen's activity while that screen is shown.
         */
        private reg.jaldavex.sport.webview.MainWebViewJsInterface mainWebViewJsInterface() {
            return new reg.jaldavex.sport.webview.MainWebViewJsInterface(
                    (error.logging.ErrorReporter) errorReporterProvider.get(),
                    (analytics7.AnalyticsTracker) analyticsTrackerProvider.get(),
                    (balance.BalanceManager) balanceManagerProvider.get(),
                    (app.format.CurrencyManager) currencyManagerProvider.get(),
                    (com.jaldavex.user.SessionManager) userManagerProvider.get(),
                    new mapping.UserMapper(),
                    MainDispatcherProvider.create().get());
        }

        /** The ICJE quiz's legal links (privacy policy), over the app's navigator. */
        private reg.jaldavex.sport.navigation.AppIcjeNavigator getLegalNavigator() {
            return new reg.jaldavex.sport.navigation.AppIcjeNavigator(sportNavigator());
        }

        /** The registration opt-in step's links (terms and privacy pages), over the app's navigator. */
        private reg.jaldavex.sport.navigation.LegalNavigator createRegisterNavigator() {
            return new reg.jaldavex.sport.navigation.LegalNavigator(sportNavigator());
        }

        /**
         * The streaming service's player: a new one per service, over the streaming HTTP client, with
         * the streaming intro shown once per event (the seen events kept in the intro store).
         */
        private app.player2.StreamingPlayer streamingPlayer() {
            streaming.intro.IdStore introStore = (streaming.intro.IdStore) streamingIntroStoreProvider.get();
            return new app.player2.StreamingPlayer((Context) contextProvider.get(),
                    ClientProvider.getInstance().get(), (okhttp3.OkHttpClient) streamingHttpClientProvider.get(),
                    new streaming.intro.StreamingIntroEligibility(introStore, (id.MeldaLioRelays) meldaLioRelaysProvider.get()),
                    new streaming.intro.StreamingIntroMarker(introStore));
        }

        /**
         * The toolbar's account, deposit and back actions over the app's navigator, a new one on
         * every call.
         */
        private com.jaldavex.toolbar.ToolbarNavigator createAccountToolbarNavigationAdapter() {
            return new reg.jaldavex.sport.navigation.AccountToolbarNavigationAdapter(sportNavigator());
        }

        private reg.jaldavex.sport.navigation.WebViewNavigator webViewNavigator() {
            return new reg.jaldavex.sport.navigation.WebViewNavigator(sportNavigator());
        }

        private OptionalUpdateActivity injectOptionalUpdateActivity(OptionalUpdateActivity activity) {
            com.jaldavex.update.ui.OptionalUpdateInjector.injectViewModelFactory(activity,
                    (com.jaldavex.update.ui.UpdateViewModel.Factory) optionalUpdateViewModelFactoryProvider.get());
            com.jaldavex.update.ui.OptionalUpdateInjector.injectDeeplinkNavigator(activity, deeplinkNavigator());
            return activity;
        }

        private TransactionsActivity injectTransactionsActivity(TransactionsActivity activity) {
            com.jaldavex.webview.BaseWebActivityInjector.injectUserManager(activity,
                    (com.jaldavex.user.SessionManager) userManagerProvider.get());
            com.jaldavex.webview.BaseWebActivityInjector.injectNavigator(activity, webViewNavigator());
            com.jaldavex.webview.BaseWebActivityInjector.injectJsInterface(activity, mainWebViewJsInterface());
            com.jaldavex.webview.BaseWebActivityInjector.injectPictureInPictureManager(activity,
                    (com.jaldavex.streaming.pip.PictureInPictureManager) pipManagerProvider.get());
            com.jaldavex.androidsportmodule.features.transactions.TransactionsActivityInjector.injectHeaderViewModelFactory(activity, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelHeaderViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.transactions.TransactionsActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.androidsportmodule.features.transactions.TransactionsViewModel.Factory) transactionsViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.transactions.TransactionsActivityInjector.injectSecureDisplayHelper(activity, provideSecureWindowApplier());
            return activity;
        }

        private ContentCenterActivity injectContentCenterActivity(ContentCenterActivity activity) {
            // contentCenterNavigator() and deeplinkNavigator() are both built per injection and
            // passed separately. The activity holds two distinct navigator objects.
            com.jaldavex.feature.contentcenter.ui.ContentCenterActivityMembersInjector.injectNavigator(activity, contentCenterNavigator());
            com.jaldavex.feature.contentcenter.ui.ContentCenterActivityMembersInjector.injectDeeplinkNavigator(activity, deeplinkNavigator());
            com.jaldavex.feature.contentcenter.ui.ContentCenterActivityMembersInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.contentcenter.ui.ContentCenterViewModelFactory) contentCenterViewModelFactoryProvider.get());
            com.jaldavex.feature.contentcenter.ui.ContentCenterActivityMembersInjector.injectTitleHeaderViewModelFactory(activity, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get());
            return activity;
        }

        private PaymentMethodsActivity injectPaymentMethodsActivity(PaymentMethodsActivity activity) {
            com.jaldavex.webview.BaseWebActivityInjector.injectUserManager(activity,
                    (com.jaldavex.user.SessionManager) userManagerProvider.get());
            com.jaldavex.webview.BaseWebActivityInjector.injectNavigator(activity, webViewNavigator());
            com.jaldavex.webview.BaseWebActivityInjector.injectJsInterface(activity, mainWebViewJsInterface());
            com.jaldavex.webview.BaseWebActivityInjector.injectPictureInPictureManager(activity,
                    (com.jaldavex.streaming.pip.PictureInPictureManager) pipManagerProvider.get());
            com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsInjector.injectHeaderViewModelFactory(activity,
                    (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsInjector.injectViewModelFactory(activity,
                    (com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsViewModel.Factory) paymentMethodsViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsInjector.injectSecureDisplayHelper(activity, provideSecureWindowApplier());
            return activity;
        }

        private TutorialFirstBetActivity injectTutorialFirstBetActivity(TutorialFirstBetActivity activity) {
            // The tutorial activity takes two step view-model factories, one for the popular step
            // and one for the my-bets step, plus a header factory and its own navigator.
            com.jaldavex.feature.bettutorial.ui.TutorialFirstBetBindings.injectPopularStepViewModelFactory(activity,
                    (com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepViewModel.Factory) popularStepViewModelFactoryProvider.get());
            com.jaldavex.feature.bettutorial.ui.TutorialFirstBetBindings.injectEvtaVioStepViewModelFactory(activity,
                    (com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepViewModel.EvtaVioStepViewModelHost) evtaVioStepViewModelFactoryProvider.get());
            com.jaldavex.feature.bettutorial.ui.TutorialFirstBetBindings.injectMainHeaderViewModelFactory(activity,
                    (MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.bettutorial.ui.TutorialFirstBetBindings.injectNavigator(activity, tutorialFirstBetNavigator());
            return activity;
        }

        private PermissionsFragment injectPermissionsFragment(PermissionsFragment fragment) {
            // The fragment's only member is its view-model factory, fetched from the provider at
            // injection time.
            com.jaldavex.camera.ui.permissions.PermissionsFragmentInjector.injectViewModelFactory(fragment,
                    (com.jaldavex.camera.ui.permissions.PermissionsViewModel.PermissionsViewModelFactory) permissionsViewModelFactoryProvider.get());
            return fragment;
        }

        private TutorialFirstBetPopInActivity injectTutorialFirstBetPopInActivity(TutorialFirstBetPopInActivity activity) {
            reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivityInjector.injectViewModelFactory(activity,
                    new reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInViewModel.Factory(betTutorialRepository));
            reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivityInjector.injectNavigator(activity,
                    tutorialFirstBetPopInNavigator());
            return activity;
        }

        private com.jaldavex.feature.chat.domain.usecase.ObserveChatUseCase chatSessionUseCase() {
            return new com.jaldavex.feature.chat.domain.usecase.ObserveChatUseCase(chatRepository());
        }

        /** The app's one chat repository (bound with the chat use cases). */
        private com.jaldavex.feature.chat.data.repository.ChatRepositoryImpl chatRepository() {
            return (com.jaldavex.feature.chat.data.repository.ChatRepositoryImpl) chatRepository.get();
        }

        private DepositActivity injectDepositActivity(DepositActivity activity) {
            com.jaldavex.webview.BaseWebActivityInjector.injectUserManager(activity,
                    (com.jaldavex.user.SessionManager) userManagerProvider.get());
            com.jaldavex.webview.BaseWebActivityInjector.injectNavigator(activity, webViewNavigator());
            com.jaldavex.webview.BaseWebActivityInjector.injectJsInterface(activity, mainWebViewJsInterface());
            com.jaldavex.webview.BaseWebActivityInjector.injectPictureInPictureManager(activity,
                    (com.jaldavex.streaming.pip.PictureInPictureManager) pipManagerProvider.get());
            com.jaldavex.feature.payment.ui.deposit.DepositActivityInjector.injectTitleHeaderViewModelFactory(activity, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.payment.ui.deposit.DepositActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.payment.ui.deposit.DepositWebViewModel.DepositWebViewModelFactory) depositViewModelFactoryProvider.get());
            // The app environment and build mode are the component's delegate providers, set in
            // initializeAppStart.
            com.jaldavex.feature.payment.ui.deposit.DepositActivityInjector.injectAppEnvironment(activity, (build.constants.AppEnvironment) appEnvironmentProvider.get());
            com.jaldavex.feature.payment.ui.deposit.DepositActivityInjector.injectAppBuildMode(activity, (build.constants.AppBuildMode) appBuildModeProvider.get());
            com.jaldavex.feature.payment.ui.deposit.DepositActivityInjector.injectRoxSessionHelper(activity, (app.consent3.UserConsentStore) settingsProvider.get());
            com.jaldavex.feature.payment.ui.deposit.DepositActivityInjector.injectSecureDisplayHelper(activity, provideSecureWindowApplier());
            return activity;
        }

        private PersonalInformationActivity injectPersonalInformationActivity(PersonalInformationActivity activity) {
            // The personal information screen has its own navigator, built fresh, plus a footer
            // factory shared in type with TemporaryExclusion.
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationViewModel.Contract) personalInformationViewModelFactoryProvider.get());
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector.injectHeaderViewModelFactory(activity, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelFactoryProvider.get());
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector.injectNavigator(activity,
                    personalInformationNavigator());
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector.injectFooterViewModelFactory(activity,
                    (com.jaldavex.feature.footer.ui.FooterViewModel.Factory) footerFactoryProvider.get());
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector.injectFooterNavigator(activity, (footer.FooterNavigator) footerNavigatorProvider.get());
            return activity;
        }

        private CyroVanPTFullscreenActivity injectCyroVanPTFullscreenActivity(CyroVanPTFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenActivityInjector.injectDeeplinkNavigator(activity, deeplinkNavigator());
            com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenViewModel.CyroVanPTFullscreenViewModelAssistedFactory) cyroVanPtFactoryProvider.get());
            com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenActivityInjector.injectTitleHeaderViewModelFactory(activity, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) logoHeaderViewModelLogoHeaderViewModelFactoryProvider.get());
            return activity;
        }

        /**
         * Sets two independent factories. Both must be in place before the activity first reads
         * either one, or it sees an unset member.
         */
        private ReferralQrCodeActivity injectReferralQrCodeActivity(ReferralQrCodeActivity activity) {
            com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeViewModel.ReferralQrCodeViewModelFactory) referralQrCodeViewModelFactoryProvider.get());
            com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivityInjector.injectTitleHeaderViewModelFactory(activity, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get());
            return activity;
        }

        /**
         * Fills seven members on the activity, one injector call each. The four factories come
         * from provider fields. The two navigators come from helper methods, and the
         * ScreenNavigator is built with new on every injection, so no two activities share one.
         */
        private ZennozaActivity injectZennozaActivity(ZennozaActivity activity) {
            zennoza.ZennozaActivityInjector.injectLobbyViewModelFactory(activity,
                    (com.jaldavex.feature.missionfreequest.ui.lobby.ZennozaLobbyViewModel.Factory) zennozaLobbyViewModelFactoryProvider.get());
            zennoza.ZennozaActivityInjector.injectRulesBottomSheetViewModelFactory(activity, (com.jaldavex.feature.norvalio.ui.NorvaLioViewModel.NorvaLioViewModelFactory) norvaLioViewModelFactoryProvider.get());
            zennoza.ZennozaActivityInjector.injectMelsaTraWebviewViewModelFactory(activity, (com.jaldavex.feature.melneto.ui.MelneToViewModel.ViewModelAssistedFactory) melneToViewModelFactoryProvider.get());
            zennoza.ZennozaActivityInjector.injectMainHeaderViewModelFactory(activity, (com.jaldavex.toolbar.MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelFactoryProvider.get());
            zennoza.ZennozaActivityInjector.injectDeepLinkNavigator(activity, deeplinkNavigator());
            zennoza.ZennozaActivityInjector.injectNavigator(activity, webViewNavigator());
            zennoza.ZennozaActivityInjector.injectMelsaTraAnalytics(activity, new app.missions.MissionsAnalytics((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get()));
            return activity;
        }

        /**
         * The RegisterViewModel.ViewModelFactory set here comes from the same provider field used by
         * injectRegisterAddressFragment and injectRegisterBirthdateFragment. Whether they receive
         * one shared instance depends on how that provider is scoped.
         */
        private RegisterActivity injectRegisterActivity(RegisterActivity activity) {
            com.jaldavex.feature.register.ui.RegisterActivityInjector.injectViewModelFactory(activity, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.RegisterActivityInjector.injectNavigator(activity, createRegisterNavigator());
            return activity;
        }

        /**
         * Injection order here is navigator, then toolbar factory, then view-model factory. Each
         * call sets a different member, so the order only matters if an injector reads another
         * member.
         */
        private FreespinDepositFullscreenActivity injectFreespinDepositFullscreenActivity(FreespinDepositFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositInjector.injectDeeplinkNavigator(activity, deeplinkNavigator());
            com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositInjector.injectLogoHeaderViewModelFactory(activity,
                    (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) toolbarFactoryProvider.get());
            com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositInjector.injectViewModelFactory(activity,
                    (com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositViewModel.Factory) freespinDepositViewModelFactoryProvider.get());
            return activity;
        }

        /**
         * Three factories are set: address, register-address, and the shared RegisterViewModel
         * one. If the registerViewModelFactoryProvider binding changes type, this cast and the
         * ones in injectRegisterActivity and injectRegisterBirthdateFragment all have to change
         * together.
         */
        private RegisterAddressFragment injectRegisterAddressFragment(RegisterAddressFragment fragment) {
            com.jaldavex.feature.register.ui.address.RegisterAddressInjectors.injectFieldsViewModelFactory(fragment,
                    (address2.AddressFieldsView.AddressFieldsViewApi) addressViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.address.RegisterAddressInjectors.injectViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.address.RegisterAddressViewModel.RegisterAddressViewModelFactory) registerAddressViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.address.RegisterAddressInjectors.injectActivityViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * Sets only the view-model factory. Any navigator or toolbar members this activity has are
         * not set here.
         */
        private FreespinImmediateFullscreenActivity injectFreespinImmediateFullscreenActivity(FreespinImmediateFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.lanmeno.FreespinImmediateInjector.injectViewModelFactory(activity,
                    (com.jaldavex.inappmessage.ui.lanmeno.FreespinImmediateFullscreenViewModel.Factory) freespinImmediateViewModelFactoryProvider.get());
            return activity;
        }

        /**
         * Birthdate step. It takes its own factory plus the RegisterViewModel.ViewModelFactory shared with
         * the other registration screens.
         */
        private RegisterBirthdateFragment injectRegisterBirthdateFragment(RegisterBirthdateFragment fragment) {
            com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateFragmentInjector.injectViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.birthdate.BirthdateViewModel.BirthdateViewModelSource) registerBirthdateViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateFragmentInjector.injectActivityViewModelFactory(fragment, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(WinningsActivity activity) {
            injectWinningsActivity(activity);
        }

        /**
         * Accessors like this one return the provider's current value cast to the declared factory
         * type. A wrongly bound provider fails here with ClassCastException rather than at build
         * time.
         */
        public com.jaldavex.feature.melneto.ui.MelneToViewModel.ViewModelAssistedFactory melneToViewModelFactory() {
            return (com.jaldavex.feature.melneto.ui.MelneToViewModel.ViewModelAssistedFactory) melneToViewModelFactoryProvider.get();
        }

        // Set multibinding of the activity lifecycle callbacks registered on the application
        @Override
        public Set activityLifecycleCallbacks() {
            // ImmutableSet keeps insertion order, so callbacks iterate as tracking, screen, then
            // session. Equal elements collapse to one, and a null element throws
            // NullPointerException. The set cannot be modified by callers. Its declared return
            // type is raw, so elements come out as Object.
            return com.google.common.collect.ImmutableSet.of(trackingLifecycleCallbacks(), screenLifecycleCallbacks(),
                    sessionLifecycleCallbacks());
        }

        public void inject(NotificationOnboardingActivity activity) {
            injectNotificationOnboardingActivity(activity);
        }

        public void inject(CydeTroFullscreenActivity activity) {
            injectCydeTroFullscreenActivity(activity);
        }

        public void inject(CydeTroV2FullscreenActivity activity) {
            injectCydeTroV2FullscreenActivity(activity);
        }

        @Override
        public void inject(GarriRioExclusionActivity activity) {
            injectGarriRioExclusionActivity(activity);
        }

        /**
         * Public entry for the address step. The work, including the shared
         * RegisterViewModel.ViewModelFactory, is in injectRegisterAddressFragment.
         */
        @Override
        public void inject(RegisterAddressFragment fragment) {
            injectRegisterAddressFragment(fragment);
        }

        public void inject(NotificationPreferencesActivity activity) {
            injectNotificationPreferencesActivity(activity);
        }

        @Override
        public void inject(WithdrawActivity activity) {
            injectWithdrawActivity(activity);
        }

        @Override
        public void inject(PermissionsFragment fragment) {
            injectPermissionsFragment(fragment);
        }

        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        @Override
        public void inject(ForgotPasswordRequestActivity activity) {
            injectForgotPasswordRequestActivity(activity);
        }

        @Override
        public void inject(IncompatibleBuildActivity activity) {
            injectIncompatibleBuildActivity(activity);
        }

        public void inject(FreespinImmediateFullscreenActivity activity) {
            injectFreespinImmediateFullscreenActivity(activity);
        }

        public void inject(MelsaTraFullscreenActivity activity) {
            injectMelsaTraFullscreenActivity(activity);
        }

        @Override
        public void inject(ServerStateActivity activity) {
            injectServerStateActivity(activity);
        }

        @Override
        public void inject(TutorialFirstBetPopInActivity activity) {
            injectTutorialFirstBetPopInActivity(activity);
        }

        @Override
        public void inject(AddressVerificationActivity activity) {
            injectAddressVerificationActivity(activity);
        }

        public analytics.AnalyticsManager analyticsManager() {
            return (analytics.AnalyticsManager) referralAnalyticsProvider.get();
        }

        @Override
        public void inject(RegisterProofOfAddressDocumentTypeFragment fragment) {
            injectRegisterProofOfAddressDocumentTypeFragment(fragment);
        }

        @Override
        public void inject(GarveLixPage2Activity activity) {
            injectGarveLixPage2Activity(activity);
        }

        @Override
        public void inject(ZenvazaActivity activity) {
            injectZenvazaActivity(activity);
        }

        @Override
        public void inject(ContentCenterActivity activity) {
            injectContentCenterActivity(activity);
        }

        @Override
        public void inject(PreviewPictureActivity activity) {
            injectPreviewPictureActivity(activity);
        }

        @Override
        public void inject(PaymentMethodsActivity activity) {
            injectPaymentMethodsActivity(activity);
        }

        public com.jaldavex.sdk.lifecycle.AppLifecycleObserver appLifecycleObserver() {
            return (com.jaldavex.sdk.lifecycle.AppLifecycleObserver) appLifecycleObserverProvider.get();
        }

        @Override
        public void inject(RegisterPromoFragment fragment) {
            injectRegisterPromoFragment(fragment);
        }

        public void inject(ElraRexFullscreenActivity activity) {
            injectElraRexFullscreenActivity(activity);
        }

        /**
         * Forwards to injectRegisterActivity, which sets the view-model factory before the
         * navigator.
         */
        @Override
        public void inject(RegisterActivity activity) {
            injectRegisterActivity(activity);
        }

        public void inject(ElmeMexImmediateFullscreenActivity activity) {
            injectElmeMexImmediateFullscreenActivity(activity);
        }

        public void inject(MissionOnboardingPopinActivity activity) {
            injectMissionOnboardingPopinActivity(activity);
        }

        @Override
        public com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModel.RegularCompetitionViewModelAction regularCompetitionViewModelFactory() {
            return (com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModel.RegularCompetitionViewModelAction) regularCompetitionViewModelProvider.get();
        }

        @Override
        public app.competition.factory.MultiCompetitionsViewModel.Factory multiCompetitionsViewModelFactory() {
            return (app.competition.factory.MultiCompetitionsViewModel.Factory) multiCompetitionsViewModelFactoryProvider.get();
        }

        @Override
        public void inject(MainHeaderContainer container) {
            injectMainHeaderContainer(container);
        }

        @Override
        public void inject(TutorialFirstBetActivity activity) {
            injectTutorialFirstBetActivity(activity);
        }

        @Override
        public void inject(PokerActivity activity) {
            injectPokerActivity(activity);
        }

        @Override
        public void inject(DocumentsIdentityActivity activity) {
            injectDocumentsIdentityActivity(activity);
        }

        public void inject(MasterMissionActivity activity) {
            injectMasterMissionActivity(activity);
        }

        @Override
        public void inject(DigestLoginActivity activity) {
            injectDigestLoginActivity(activity);
        }

        @Override
        public void inject(TransactionsActivity activity) {
            injectTransactionsActivity(activity);
        }

        @Override
        public void inject(RegisterFirstNamesFragment fragment) {
            injectRegisterFirstNamesFragment(fragment);
        }

        /**
         * Forwards to injectZennozaActivity, which also creates a fresh ScreenNavigator for this
         * activity.
         */
        @Override
        public void inject(ZennozaActivity activity) {
            injectZennozaActivity(activity);
        }

        /**
         * Same cast pattern as the other accessors. The returned object is whatever
         * balanceManagerProvider yields at call time.
         */
        public balance.BalanceManager balanceManager() {
            return (balance.BalanceManager) balanceManagerProvider.get();
        }

        /**
         * Public entry for MainActivity. All member setting happens in injectMainActivity.
         */
        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        public void inject(PriteFenActivity activity) {
            injectPriteFenActivity(activity);
        }

        @Override
        public void inject(BonusVelriRaActivity activity) {
            injectBonusVelriRaActivity(activity);
        }

        @Override
        public void inject(RegisterBirthplaceFragment fragment) {
            injectRegisterBirthplaceFragment(fragment);
        }

        @Override
        public void inject(RegisterOptinFragment fragment) {
            injectRegisterOptinFragment(fragment);
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        /**
         * Cast must match the type bound to allBetsViewModelFactoryProvider, or it throws
         * ClassCastException at runtime.
         */
        @Override
        public com.jaldavex.offer.allbets.ui.AllBetsViewModel.Callbacks allBetsViewModelFactory() {
            return (com.jaldavex.offer.allbets.ui.AllBetsViewModel.Callbacks) allBetsViewModelFactoryProvider.get();
        }

        @Override
        public com.jaldavex.offer.sports.ui.SportsListViewModel.SportsListHost sportsListViewModelProvider() {
            return (com.jaldavex.offer.sports.ui.SportsListViewModel.SportsListHost) sportsListViewModelProvider.get();
        }

        @Override
        public com.jaldavex.offer.popular.ui.PopularNavigation popularNavigation() {
            return new reg.jaldavex.sport.navigation.PopularNavigatorAdapter(sportNavigator());
        }

        @Override
        public javax.inject.Provider<PopularViewModel> popularViewModelProvider() {
            return () -> getPopularViewModelFactory().create();
        }

        @Override
        public void inject(AddressModificationActivity activity) {
            injectAddressModificationActivity(activity);
        }

        @Override
        public void inject(RegisterPhoneNumberFragment fragment) {
            injectRegisterPhoneNumberFragment(fragment);
        }

        @Override
        public void inject(ExclusionEndOfFlowActivity activity) {
            injectExclusionEndOfFlowActivity(activity);
        }

        @Override
        public void inject(ChatbotWebActivity activity) {
            injectChatbotWebActivity(activity);
        }

        /**
         * Cast must match the type bound to searchViewModelFactoryProvider, or it throws
         * ClassCastException at runtime.
         */
        @Override
        public com.jaldavex.search.ui.SearchViewModel.Factory searchViewModelFactory() {
            return (com.jaldavex.search.ui.SearchViewModel.Factory) searchViewModelFactoryProvider.get();
        }

        public void inject(MandatoryUpdateActivity activity) {
            injectMandatoryUpdateActivity(activity);
        }

        @Override
        public void inject(GarriRioLimitsActivity activity) { this.injectGarriRioLimitsActivity(activity); }
        public void inject(ReferralActivity activity) { this.injectReferralActivity(activity); }
        @Override
        public com.jaldavex.rox.RoxManager getRoxManager() { return (com.jaldavex.rox.RoxManager) this.roxManagerProvider.get(); }
        @Override
        public void inject(ChatActivity activity) { this.injectChatActivity(activity); }
        @Override
        public void inject(RegisterEmailFragment fragment) { this.injectRegisterEmailFragment(fragment); }
        @Override
        public void inject(ExclusionActivity activity) { this.injectExclusionActivity(activity); }
        @Override
        public void inject(TemporaryExclusionActivity activity) { this.injectTemporaryExclusionActivity(activity); }
        @Override
        public void inject(SelfExclusionPlActivity activity) { this.injectSelfExclusionPlActivity(activity); }
        @Override
        public com.jaldavex.offer.sports.ui.details.SportDetailsViewModel.SportDetailsEntryPoint sportDetailsViewModelFactory() {
            return (com.jaldavex.offer.sports.ui.details.SportDetailsViewModel.SportDetailsEntryPoint) this.sportDetailsEntryPointProvider.get();
        }
        @Override
        public void inject(SplashErrorActivity activity) { this.injectSplashErrorActivity(activity); }
        public void inject(OptionalUpdateActivity activity) { this.injectOptionalUpdateActivity(activity); }
        public app.boost.BoostSummaryViewModel.BoostSummaryHost getBoostSummaryHost() {
            return (app.boost.BoostSummaryViewModel.BoostSummaryHost) this.boostSummaryHostProvider.get();
        }
        @Override
        public error.logging.RemoteLogger getRemoteLogger() { return this.remoteLogger(); }
        @Override
        public app.acquisition.PartnerAcquisitionHandler getPartnerAcquisitionHandler() {
            // A new handler is built on every call, over the regulation's rules and the one welcome
            // offers repository.
            return new app.acquisition.PartnerAcquisitionHandler(
                    regulation.RegulationRulesProvider.create(appRegulationProvider).get(),
                    (acquisition.AcquisitionRepository) this.acquisitionRepositoryProvider.get());
        }
        @Override
        public void inject(com.jaldavex.feature.payment.ui.withdrawal.WithdrawalConfirmationDialogFragment fragment) {
            this.injectWithdrawalConfirmationDialogFragment(fragment);
        }
        @Override
        public void inject(PictureInPictureStreamingActivity activity) { this.injectPictureInPictureStreamingActivity(activity); }
        @Override
        public void inject(PromoCodeActivity activity) { this.injectPromoCodeActivity(activity); }
        @Override
        public void inject(quavodex.QuavoDexBottomSheet bottomSheet) { this.injectQuavoDexBottomSheet(bottomSheet); }

        // The share action sheet (brisavan.BrisaVanComponent): its view model factory over the app context.
        @Override
        public void inject(alroza.AlroZaDialogFragment fragment) {
            alroza.AlroZaInjector.injectFactory(fragment, alroza.ViewModelFactoryImpl.provide(alroza.ViewModelCreator.create(contextProvider)).get());
        }
        @Override
        public void inject(MailBoxActivity activity) { this.injectMailBoxActivity(activity); }
        @Override
        public void inject(IbanOcrFragment fragment) { this.injectIbanOcrFragment(fragment); }
        @Override
        public void inject(RegisterGenderFragment fragment) { this.injectRegisterGenderFragment(fragment); }
        @Override
        public repository.NotificationPreferencesRepository getNotificationPreferencesRepository() {
            return (repository.NotificationPreferencesRepository) this.notificationPreferencesRepositoryProvider.get();
        }
        @Override
        public com.jaldavex.feature.chat.ui.status.ChatStatusViewModel.ViewModelEntryPoint getStatusComponent() {
            return (com.jaldavex.feature.chat.ui.status.ChatStatusViewModel.ViewModelEntryPoint) this.chatStatusFactory.get();
        }
        @Override
        public void inject(RegisterProofOfAddressPostalFragment fragment) {
            this.injectRegisterProofOfAddressPostalFragment(fragment);
        }
        @Override
        public void inject(DocumentsBankAccountActivity activity) { this.injectDocumentsBankAccountActivity(activity); }
        private PopularViewModel.Factory getPopularViewModelFactory() {
            return (PopularViewModel.Factory) this.popularViewModelFactoryProvider.get();
        }
        @Override
        public void inject(RegisterGodfatherFragment fragment) { this.injectRegisterGodfatherFragment(fragment); }
        @Override
        public void inject(IcjeActivity activity) { this.injectIcjeActivity(activity); }
        @Override
        public com.jaldavex.feature.settings.domain.usecase.GetNightModeUseCase getNightModeUseCase() {
            // A new use case is built on each call, so callers should not compare instances or
            // expect state to persist on the use case object between calls. The
            // NightModeRepository inside it comes from nightModeRepositoryProvider each time.
            return new com.jaldavex.feature.settings.domain.usecase.GetNightModeUseCase(
                    (repository.NightModeRepository) this.nightModeRepositoryProvider.get());
        }
        @Override
        public app.format.CurrencyManager getCurrencyManager() { return (app.format.CurrencyManager) this.currencyManagerProvider.get(); }
        /**
         * Despite the method name, this returns the ErrorReporter read from errorReporterProvider.
         */
        @Override
        public error.logging.ErrorReporter getExceptionLogger() { return (error.logging.ErrorReporter) this.errorReporterProvider.get(); }
        @Override
        public void inject(DepositActivity activity) { this.injectDepositActivity(activity); }
        @Override
        public app.session2.SessionManager getSessionManager() { return (app.session2.SessionManager) this.referralRepositoryProvider.get(); } // app.session2.SessionManager is the referral repository's interface
        @Override
        public void inject(MoreGameActivity activity) { this.injectMoreGameActivity(activity); }
        /**
         * Services are injected the same way as activities. Any member the service reads before
         * this call has not been set by this component.
         */
        @Override
        public void inject(StreamingMediaPlayerService service) { this.injectStreamingMediaPlayerService(service); }
        @Override
        public void inject(RegisterProofOfAddressFragment fragment) { this.injectRegisterProofOfAddressFragment(fragment); }
        @Override
        public void inject(RegisterLastnameFragment fragment) { this.injectRegisterLastnameFragment(fragment); }
        @Override
        public app.consent.ConsentManager getConsentManager() { return (app.consent.ConsentManager) this.consentManagerProvider.get(); }
        public deeplink.DeeplinkNavigator getDeeplinkNavigator() { return this.appDeeplinkNavigator(); }
        @Override
        public void inject(NotSupportedVersionActivity activity) { this.injectNotSupportedVersionActivity(activity); }
        @Override
        public void inject(MyAccountActivity activity) { this.injectMyAccountActivity(activity); }
        @Override
        public void inject(PublicWebPageActivity activity) { this.injectPublicWebPageActivity(activity); }
        @Override
        public void inject(AdminActivity activity) { this.injectAdminActivity(activity); }
        @Override
        public void inject(LimitsActivity activity) { this.injectLimitsActivity(activity); }
        public void inject(JalveDexActivity activity) { this.injectJalveDexActivity(activity); }
        public void inject(ReferralCenterActivity activity) { this.injectReferralCenterActivity(activity); }
        @Override
        public void inject(NotificationWebActivity activity) { this.injectNotificationWebActivity(activity); }
        /**
         * This delegates to a private helper rather than to a field. Whether the same navigator is
         * returned on every call depends on that helper.
         */
        @Override
        public app.mission.MissionNavigator getMissionNavigator() { return this.missionNavigator(); }
        // The Missions tab (challenges.ChallengesComponent): a new MissionUi on each call.
        @Override
        public javax.inject.Provider<com.jaldavex.mission.ui.MissionUi> getMissionUiProvider() { return () -> missionUiFactory.createMissionUi(); }
        public void inject(ElmeMexDepositFullscreenActivity activity) { this.injectElmeMexDepositFullscreenActivity(activity); }
        @Override
        public void inject(RegisterProofOfIdFragment fragment) {
            this.injectRegisterProofOfIdFragment(fragment);
        }
        @Override
        public analytics7.AnalyticsTracker getAnalyticsTracker() { return this.analyticsTracker(); }
        @Override
        public void inject(RegisterOutroDialogFragment fragment) { this.injectRegisterOutroDialogFragment(fragment); }
        @Override
        public com.jaldavex.feature.chat.ui.chat.ChatViewModel.ChatViewModelContract chatViewModelProvider() {
            return (com.jaldavex.feature.chat.ui.chat.ChatViewModel.ChatViewModelContract) this.chatMessagesViewModelProvider.get();
        }
        @Override
        public com.jaldavex.feature.chat.ui.prechat.PrechatViewModel.PrechatComponent viewModelProvider() {
            return (com.jaldavex.feature.chat.ui.prechat.PrechatViewModel.PrechatComponent) this.chatPrechatComponentProvider.get();
        }
        @Override
        public chat.feedback.ChatFeedbackViewModel.ChatFeedbackViewModelProvider chatFeedbackViewModelProvider() {
            return (chat.feedback.ChatFeedbackViewModel.ChatFeedbackViewModelProvider) this.chatFeedbackViewModelProvider.get();
        }
        @Override
        public void inject(SplashActivity activity) { this.injectSplashActivity(activity); }
        @Override
        public void inject(ForgotPasswordConfirmActivity activity) { this.injectForgotPasswordConfirmActivity(activity); }
        @Override
        public void inject(com.jaldavex.feature.payment.ui.deposit.DepositConfirmationDialogFragment fragment) {
            this.injectDepositConfirmationDialogFragment(fragment);
        }
        @Override
        public void inject(PersonalInformationActivity activity) { this.injectPersonalInformationActivity(activity); }
        public void inject(GenericFullscreenActivity activity) { this.injectGenericFullscreenActivity(activity); }
        public void inject(MissionOnboardingActivity activity) { this.injectMissionOnboardingActivity(activity); }
        @Override
        public void inject(com.jaldavex.offer.match.ui.MatchFragment fragment) { this.injectMatchFragment(fragment); }
        public com.jaldavex.core.snackbar.ui.SnackbarChannel getSnackbarChannel() {
            return (com.jaldavex.core.snackbar.ui.SnackbarChannel) this.snackbarChannelProvider.get();
        }
        public com.jaldavex.feature.markettooltip.ui.LegacyMarketTooltipViewModel.LegacyMarketTooltipFactory getLegacyMarketTooltipFactory() {
            return (com.jaldavex.feature.markettooltip.ui.LegacyMarketTooltipViewModel.LegacyMarketTooltipFactory) this.legacyMarketTooltipFactoryProvider.get();
        }
        public com.jaldavex.sdk.android.VibratorController getVibratorController() {
            // A new VibratorController is created per call, always around the component's Context.
            return new com.jaldavex.sdk.android.VibratorController(this.context);
        }
        /**
         * The AppInitializer is read through appInitializerProvider, so repeated calls return
         * whatever that field yields. The ApplicationInitializer accessor below always builds a
         * new one instead.
         */
        public reg.jaldavex.sport.core.AppInitializer getAppInitializer() {
            return (reg.jaldavex.sport.core.AppInitializer) this.appInitializerProvider.get();
        }
        public void inject(ReferralQrCodeActivity activity) { this.injectReferralQrCodeActivity(activity); }
        @Override
        public void inject(TakePictureActivity activity) { this.injectTakePictureActivity(activity); }
        @Override
        public void inject(LeaderboardActivity activity) { this.injectLeaderboardActivity(activity); }
        public void inject(claim.ui.MissionClaimDialogFragment fragment) { this.injectMissionClaimDialogFragment(fragment); }
        @Override
        public void inject(JustifiedSelfExclusionActivity activity) { this.injectJustifiedSelfExclusionActivity(activity); }
        /**
         * The result is cast to the nested Factory type. A binding of another type throws
         * ClassCastException here on first read.
         */
        @Override
        public com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoViewModel.Factory priroRoViewModelFactory() {
            return (com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoViewModel.Factory) this.priroRoFactory.get();
        }

        @Override
        public com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightViewModel.OutrightsEvents outrightsViewModelFactory() {
            return (com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightViewModel.OutrightsEvents) outrightsViewModelFactoryProvider.get();
        }
        /**
         * TitleHeader is injected like a screen, so its injected members stay unset until it calls
         * inject() itself.
         */
        @Override
        public void inject(TitleHeader header) { this.injectTitleHeader(header); }
        public void inject(dradalor.DradalorInfoDialogFragment fragment) { this.injectDradalorInfoDialogFragment(fragment); }
        @Override
        public app.config3.DatadogInitializer getDatadogInitializer() {
            return (app.config3.DatadogInitializer) this.datadogInitializerProvider.get();
        }
        @Override
        public void inject(VelriRaActivity activity) { this.injectVelriRaActivity(activity); }
        /**
         * Unlike getAppInitializer() and getProcessInitializer(), which read from a field, this
         * accessor builds its object directly.
         */
        @Override
        public reg.jaldavex.sport.application.ApplicationInitializer getApplicationInitializer() {
            // The initializer is built with no arguments and is not cached, so every call returns
            // a separate ApplicationInitializer. Anything that must run only once cannot rely on
            // getting the same instance back from this accessor.
            return new reg.jaldavex.sport.application.ApplicationInitializer();
        }
        @Override
        public com.jaldavex.feature.register.domain.RegisterPresenter getRegisterPresenter() {
            return (com.jaldavex.feature.register.domain.RegisterPresenter) this.registerPresenterProvider.get();
        }
        public void inject(FreespinDepositFullscreenActivity activity) { this.injectFreespinDepositFullscreenActivity(activity); }
        @Override
        public void inject(RegisterPasswordFragment fragment) { this.injectRegisterPasswordFragment(fragment); }
        @Override
        public void inject(GarveLixPage1Activity activity) { this.injectGarveLixPage1Activity(activity); }
        @Override
        public void inject(offer.banner.notaxtooltip.NoTaxVelriRaDialogFragment fragment) { this.injectNoTaxVelriRaDialogFragment(fragment); }
        public void inject(com.jaldavex.feature.rating.ui.NoStoreRatingDialogFragment fragment) {
            this.injectNoStoreRatingDialogFragment(fragment);
        }
        public app.usecase.ClearViewMeasureUseCase getClearViewMeasureUseCase() {
            // A new use case is built on each call around the shared startup measurer (the
            // app.measure.StartupListener the update use case writes to; the other version's
            // measure.ViewMeasureRepository exists nowhere).
            return new app.usecase.ClearViewMeasureUseCase((app.measure.StartupListener) this.startupMeasurerProvider.get());
        }
        @Override
        public void inject(DocumentsHomeActivity activity) { this.injectDocumentsHomeActivity(activity); }
        public void inject(ImageFullscreenActivity activity) { this.injectImageFullscreenActivity(activity); }
        public void inject(NotAvailableUpdateActivity activity) { this.injectNotAvailableUpdateActivity(activity); }
        public void inject(TalroRoFullscreenActivity activity) { this.injectTalroRoFullscreenActivity(activity); }
        @Override
        public void inject(EvtaVioActivity activity) { this.injectEvtaVioActivity(activity); }
        public void inject(CyroVanPTFullscreenActivity activity) { this.injectCyroVanPTFullscreenActivity(activity); }
        @Override
        public void inject(ShareActivity activity) { this.injectShareActivity(activity); }
        @Override
        public void inject(app.consent2.ConsentDialogFragment fragment) { this.injectConsentDialogFragment(fragment); }
        @Override
        public void inject(ActivityDashboardActivity activity) { this.injectActivityDashboardActivity(activity); }
        @Override
        public void inject(RegisterUsernameFragment fragment) { this.injectRegisterUsernameFragment(fragment); }
        @Override
        public void inject(com.jaldavex.feature.markettooltip.ui.MarketTooltipDialogFragment fragment) {
            this.injectMarketTooltipDialogFragment(fragment);
        }

        @Override
        public com.jaldavex.feature.markettooltip.ui.LegacyMarketTooltipViewModel.LegacyMarketTooltipFactory viewModelFactory() {
            return getLegacyMarketTooltipFactory();
        }

        @Override
        public void inject(com.jaldavex.feature.myteam.ui.MyTeamActivity activity) {
            // The my team screen: its view model and navigators, and the slip sheet's factories as PellaDex gets them.
            com.jaldavex.feature.myteam.ui.MyTeamActivityInjector.injectViewModelFactory(activity, (com.jaldavex.feature.myteam.ui.MyTeamViewModel.Factory) myTeamViewModelFactoryProvider.get());
            com.jaldavex.feature.myteam.ui.MyTeamActivityInjector.injectNavigator(activity, activity2 -> sportNavigator().openPopular(activity2, false, null));
            com.jaldavex.feature.myteam.ui.MyTeamActivityInjector.injectToolbarNavigator(activity, (com.jaldavex.toolbar.ToolbarNavigator) toolbarCallbacksProvider.get());
            com.jaldavex.feature.myteam.ui.MyTeamActivityInjector.injectGalsaVexNavigator(activity, (galsavex.GalsaVexNavigator) galsaVexNavigatorProvider.get());
            com.jaldavex.feature.myteam.ui.MyTeamActivityInjector.injectMainHeaderViewModelFactory(activity, (com.jaldavex.toolbar.MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelMainHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.myteam.ui.MyTeamActivityInjector.injectAlriTorViewModelFactory(activity, (com.jaldavex.feature.alritor.ui.AlriTorViewModel.Factory) alriTorViewModelFactoryProvider.get());
            com.jaldavex.feature.myteam.ui.MyTeamActivityInjector.injectGalsaVexHeaderViewModelFactory(activity, (app.galsavex.header.GalsaVexHeaderPresenter.Factory) galsaVexHeaderPresenterFactoryProvider.get());
            com.jaldavex.feature.myteam.ui.MyTeamActivityInjector.injectGalsaVexViewModelFactory(activity, (com.jaldavex.feature.galsavex.ui.GalsaVexViewModel.GalsaVexBridge) galsaVexViewModelGalsaVexBridgeProvider.get());
            com.jaldavex.feature.myteam.ui.MyTeamActivityInjector.injectGalsaVexSingleViewModelFactory(activity, (com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory) galsaVexSingleViewModelGalsaVexSingleViewModelFactoryProvider.get());
            com.jaldavex.feature.myteam.ui.MyTeamActivityInjector.injectGalsaVexMultipleViewModelFactory(activity, (com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory) galsaVexMultipleViewModelGalsaVexMultipleViewModelFactoryProvider.get());
            com.jaldavex.feature.myteam.ui.MyTeamActivityInjector.injectGalsaVexSystemViewModelFactory(activity, (com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel.Factory) galsaVexSystemViewModelFactoryProvider.get());
            com.jaldavex.feature.myteam.ui.MyTeamActivityInjector.injectPelmeVoViewModelFactory(activity, (com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel.Factory) pelmeVoViewModel2FactoryProvider.get());
        }

        @Override
        public void inject(com.jaldavex.pelladex.ui.PellaDexActivity activity) {
            // The MyCombi screen: its view model and navigators, and the slip sheet's factories as My Bets gets them.
            com.jaldavex.pelladex.ui.PellaDexActivityInjector.injectViewModelFactory(activity, (com.jaldavex.pelladex.ui.PellaDexViewModel.Factory) pellaDexViewModelFactoryProvider.get());
            com.jaldavex.pelladex.ui.PellaDexActivityInjector.injectNavigator(activity, (pelladex.PellaDexNavigator) pellaDexNavigatorProvider.get());
            com.jaldavex.pelladex.ui.PellaDexActivityInjector.injectMatchNavigator(activity, (match.navigation.MatchNavigator) matchNavigatorProvider.get());
            com.jaldavex.pelladex.ui.PellaDexActivityInjector.injectToolbarNavigator(activity, (com.jaldavex.toolbar.ToolbarNavigator) toolbarCallbacksProvider.get());
            com.jaldavex.pelladex.ui.PellaDexActivityInjector.injectGalsaVexNavigator(activity, (galsavex.GalsaVexNavigator) galsaVexNavigatorProvider.get());
            com.jaldavex.pelladex.ui.PellaDexActivityInjector.injectMainHeaderViewModelFactory(activity, (com.jaldavex.toolbar.MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelMainHeaderViewModelFactoryProvider.get());
            com.jaldavex.pelladex.ui.PellaDexActivityInjector.injectAlriTorViewModelFactory(activity, (com.jaldavex.feature.alritor.ui.AlriTorViewModel.Factory) alriTorViewModelFactoryProvider.get());
            com.jaldavex.pelladex.ui.PellaDexActivityInjector.injectGalsaVexHeaderViewModelFactory(activity, (app.galsavex.header.GalsaVexHeaderPresenter.Factory) galsaVexHeaderPresenterFactoryProvider.get());
            com.jaldavex.pelladex.ui.PellaDexActivityInjector.injectGalsaVexViewModelFactory(activity, (com.jaldavex.feature.galsavex.ui.GalsaVexViewModel.GalsaVexBridge) galsaVexViewModelGalsaVexBridgeProvider.get());
            com.jaldavex.pelladex.ui.PellaDexActivityInjector.injectGalsaVexSingleViewModelFactory(activity, (com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory) galsaVexSingleViewModelGalsaVexSingleViewModelFactoryProvider.get());
            com.jaldavex.pelladex.ui.PellaDexActivityInjector.injectGalsaVexMultipleViewModelFactory(activity, (com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory) galsaVexMultipleViewModelGalsaVexMultipleViewModelFactoryProvider.get());
            com.jaldavex.pelladex.ui.PellaDexActivityInjector.injectGalsaVexSystemViewModelFactory(activity, (com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel.Factory) galsaVexSystemViewModelFactoryProvider.get());
            com.jaldavex.pelladex.ui.PellaDexActivityInjector.injectPelmeVoViewModelFactory(activity, (com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel.Factory) pelmeVoViewModel2FactoryProvider.get());
        }

        // injection2.AppComponent: the dialogs and the widget web view that inject themselves
        // through ComponentApplication.appComponent.
        @Override
        public void inject(basicdialog.BasicTransientDialogFragment fragment) {
            basicdialog.BasicDialogFragmentInjector.injectFactory(fragment, (basicdialog.BasicDialogViewModel.ViewModelFactory) basicDialogViewModelFactoryProvider.get());
        }

        @Override
        public void inject(lorvilia.ui.LorviLiaTutorialDialogFragment fragment) {
            lorvilia.ui.LorviLiaTutorialInjector.injectViewModel(fragment, new lorvilia.ui.LorviLiaTutorialViewModel(context));
        }

        @Override
        public void inject(melrizo.MelriZoDialogFragment fragment) {
            melrizo.MelriZoDialogInjector.inject(fragment, new melrizo.MelriZoViewModelFactory(melrizo.MelriZoViewModelProvider.create(contextProvider)));
        }

        @Override
        public void inject(talbetix.bottomsheet.WidgetBottomSheetDialogFragment fragment) {
            talbetix.bottomsheet.WidgetViewModelProvider widgetViewModels = talbetix.bottomsheet.WidgetViewModelProvider.create(contextProvider);
            talbetix.bottomsheet.ViewModelFactoryBinder.bindViewModelFactory(fragment, widgetViewModels::createViewModel);
        }

        /**
         * The widget web view loads the widget path (UrlProviderBase.getProxyUrl, ApiUrls.getWidgetUrl)
         * through a bridge of its own.
         */
        @Override
        public void inject(ui.WidgetWebView view) {
            view.viewModel = new ui.WidgetViewModel(UrlProviderBase.getProxyUrl(), new ui.WidgetJsBridge());
            view.buttonsEventHandler = new ui.WidgetEffectHandler();
        }

        @Override
        public app.injector2.DialogComponentFactory dialogComponentFactory() {
            return () -> app.cashout.CashoutInfoDialogProviderImpl.create(app.cashout.CashoutInfoDialogViewModelFactory.create(
                    contextProvider, currencyFormatterProvider, (Provider) app.layout.SportIdMapper::new)).get().getViewModel();
        }

        @Override
        public void inject(com.jaldavex.feature.norvalio.ui.NorvaLioBottomSheet sheet) {
            com.jaldavex.feature.norvalio.ui.NorvaLioFragmentInjector.injectViewModelFactory(sheet,
                    (com.jaldavex.feature.norvalio.ui.NorvaLioViewModel.NorvaLioViewModelFactory) norvaLioViewModelFactoryProvider.get());
            com.jaldavex.feature.norvalio.ui.NorvaLioFragmentInjector.injectNavigator(sheet, webViewNavigator());
        }

        public reg.jaldavex.sport.navigation.JaldavexNavigator jaldavexNavigator() {
            return new reg.jaldavex.sport.navigation.JaldavexNavigator(
                    (app.analytics3.SportsAnalyticsTracker) this.sportsAnalyticsTrackerProvider.get(), this.navigationRouter());
        }

        // The legacy register fields create their RegisterService from the app's Retrofit.
        public retrofit2.Retrofit retrofit() {
            return (retrofit2.Retrofit) retrofitProvider.get();
        }

        // The push service (FirebaseMessagingService) refreshes the user and the messages through these.
        public com.jaldavex.user.SessionManager userManager() {
            return (com.jaldavex.user.SessionManager) userManagerProvider.get();
        }

        public com.jaldavex.mission.manager.MissionCoreManager missionCoreManager() {
            return (com.jaldavex.mission.manager.MissionCoreManager) missionCoreManagerProvider.get();
        }

        public com.jaldavex.feature.winnings.domain.usecase.GetWinningsSummaryUseCase getWinningsSummaryUseCase() {
            return (com.jaldavex.feature.winnings.domain.usecase.GetWinningsSummaryUseCase) getWinningsUseCaseProvider.get();
        }

        public alloffer.sport.AllOfferSportViewModel.Factory allOfferViewModelFactory() {
            return (alloffer.sport.AllOfferSportViewModel.Factory) allOfferViewModelFactoryProvider.get();
        }

        public app.melsatra.InAppMessagesProvider messagesManager() {
            return (app.melsatra.InAppMessagesProvider) inAppMessagesProviderProvider.get();
        }

        // What the legacy sport screens' injector (LegacySportInjector) builds their members from.
        public app.notification.AppNotificationManager appNotificationManager() {
            return (app.notification.AppNotificationManager) appNotificationManagerProvider.get();
        }

        public analytics7.AnalyticsDispatcher analyticsDispatcher() {
            return (analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get();
        }

        public com.jaldavex.feature.evtavio.domain.EvtaVioCountUseCase evtaVioCountUseCase() {
            return com.jaldavex.feature.evtavio.domain.EvtaVioCountUseCaseProvider.create(evtaVioRepositoryProvider).get();
        }

        public com.jaldavex.user.CredentialsStorage credentialsStorage() {
            return (com.jaldavex.user.CredentialsStorage) credentialsStorageProvider.get();
        }

        public feature.tutorial.regulation.TutorialAvailability tutorialAvailability() {
            return (feature.tutorial.regulation.TutorialAvailability) tutorialAvailabilityProvider.get();
        }

        @Override
        public app.network.client.NetworkClientSetup getNetworkClientSetup() {
            // A new NetworkClientSetup is built on every call: the common headers interceptor, the
            // HTTP logging interceptor, the session interceptor, the interceptor set and the front
            // base URL, in the constructor's order.
            return new app.network.client.NetworkClientSetup(
                    (com.jaldavex.network.interceptor.AppHeadersInterceptor) this.interceptorsSet.get(),
                    app.network.di.HttpLoggingInterceptorProvider.provideHttpLoggingInterceptor(),
                    (com.jaldavex.network.interceptor.AuthTokenInterceptor) this.createNetworkInterceptorProvider.get(),
                    (java.util.Set) this.interceptorChain.get(), ApiBaseUrlProvider.provide());
        }
        @Override
        public void inject(PipStreamingMediaPlayerService service) { this.injectPipStreamingMediaPlayerService(service); }
        @Override
        public void inject(RegisterBirthdateFragment fragment) { this.injectRegisterBirthdateFragment(fragment); }

        /**
         * Runs first: the context bindings that every later step reads under several names, and the
         * bindings that need nothing else. A step that reads one of these before it is assigned
         * would pass null onward.
         */
        private void initializeInstances(app.di5.AppModule appModule, app.betting.di.BettingDependencies bettingDependencies, dependencies.AppDependencies appDependencies, app.search.di.SearchModule searchModule, ContentResolver contentResolver, Context context) {
            contextProvider = InstanceFactory.create(context);
            appContextProvider = contextProvider;
            applicationContextProvider = contextProvider;
            // The other version's 'formatterProvider' is read where an id.MeldaLioRelays is asked for
            // (the register request mapper, the slip selections mapper).
            formatterProvider = (Provider) () -> meldaLioRelaysProvider.get();
            // The account's unread notifications count (@Singleton): the mailbox sets it, the toolbars read it.
            appNotificationManagerProvider = DoubleCheck.provider((Provider) app.notification.AppNotificationManager::new);
            // Every reader of 'sharedPreferencesProvider' (register, update, push, placed bets, insurance
            // and first bet tutorial preferences) takes the app's DataStoreSession.
            sharedPreferencesProvider = (Provider) () -> betTrackerContext.get();
            // The stake updater's selection stake (betting.slip.SelectionStakeUpdater over the slip).
            stakeValidatorProvider = (Provider) () -> new betting.slip.SelectionStakeUpdater((repository.BettingSlipRepository) galsaVexRepositoryProvider.get());
            // The fast bet switch (repository.FastBetRepository): one state for its toggle and the
            // fast slip source.
            galsaVexStateRepositoryProvider = fastBetSettingsProvider = DoubleCheck.provider((Provider) com.jaldavex.feature.galsavex.data.repository.GalsaVexStateRepository::new);
            // The bet metrics (the rating prompt's count of placed bets, the placed-bet flag) over
            // the placed-bet store, which initializeProviders binds.
            betMetricsRepositoryProvider = (Provider) () -> new betmetrics.PlacedBetMetrics((app.galranor.PlacedBetStore) placedBetRepositoryProvider.get(),
                    (com.jaldavex.core.storage.datastore.DataStoreSession) sharedPreferencesProvider.get());
            systemWrapperProvider = DoubleCheck.provider((Provider) () -> new app.platform.SystemWrapper());
            // Fields read by later steps that take the plain present classes of the types their
            // readers cast to (read lazily where the source field is assigned further on).
            appLifecycleObserverProvider = DoubleCheck.provider((Provider) com.jaldavex.sdk.lifecycle.AppLifecycleObserver::new);
            bannerProvider = (Provider) () -> pelmeVoRepositoryProvider.get();
            bannerUiMapperProvider = (Provider) app.banner5.BannerUiMapper::new;
            booleanFlagProvider = DoubleCheck.provider((Provider) com.jaldavex.poker.usecase.BooleanFlag::new);
            competitionParams = (Provider) () -> new app.analytics.competition.CompetitionAnalyticsTracker((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get());
            competitionViewFactory = (Provider) () -> new app.analytics5.TopPlayerAnalytics((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get());
            meldaLioRepository = (Provider) () -> meldaLioRepositoryProvider.get();
            notificationManagerProvider = meldaLioRepository;
            featureFlagLocal = (Provider) () -> new com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase((repository.FeatureFlipRepository) meldaLioRepositoryProvider.get());
            missionConfigProvider = (Provider) () -> new regulation2.RegulationFlags((build.constants.AppRegulation) appRegulationProvider.get());
            pictureInPictureManagerProvider = (Provider) () -> pipManagerProvider.get();
            snackbarChannelProvider = DoubleCheck.provider((Provider) com.jaldavex.core.snackbar.ui.SnackbarChannel::new);
            streamingConfigProvider = (Provider) () -> new streaming.player.ServiceIntentProvider(context);
            mediaStoreObserverProvider = (Provider) () -> new screenshot.MediaStoreObserver(contentResolver);
            getAccessTokenProvider = (Provider) () -> new com.jaldavex.core.authentication.domain.usecase.GetAccessToken((repository.AuthenticationRepository) authenticationRepository.get());
            personalInformationRepositoryProvider = (Provider) () -> new address2.AddressMapper(new app.layout.CountryResolver());
            ratingRegulationBehaviorProvider = (Provider) () -> new ratingregulation.RatingRegulationBehavior((app.update.InstallStoreDetector) installStoreDetectorProvider.get());
            liveMatchUpdatesProvider = (Provider) () -> new app.offering.updates.MatchNotificationUpdater(new market.selection.update.SelectionNotificationUpdater());
            nfProvider = (Provider) () -> new app.usecase.RemoveResourceUseCase((app.measure.MeasureListener) apdexMeasurerProvider.get());
            norvaLioConfigProvider = (Provider) () -> new norvalio.mapping.InformationMapper(new app.timeline.TimeRangeMapper(FormatProvider.create().get()),
                    (app.format.CurrencyFormatter) currencyFormatterProvider.get());
            isNetworkAvailableUseCaseProvider = () -> new network.IsNetworkAvailableUseCase(context);
            splashNavigatorProvider = () -> new reg.jaldavex.sport.navigation.UpdateNavigationAdapter();
            localeProvider = () -> new app.locale.LocaleProvider(context);
            appScopeProvider = DoubleCheck.provider(CoroutineScopeProvider.create());
            // The error reporter asks the network and offer error policies, the two ErrorPolicy
            // bindings of the graph.
            errorPoliciesProvider = SetFactory.builder(2, 0).addProvider(app.network.di.ErrorAdapterProvider.getInstance()).addProvider(offer.di.OfferServiceProvider.getInstance()).build();
            errorReporterProvider = DoubleCheck.provider((Provider) () -> new error.logging.ErrorReporter((java.util.Set) errorPoliciesProvider.get()));
            appsFlyerDataProviderProvider = DoubleCheck.provider((Provider) () -> new app.analytics.AppsFlyerDataProvider());
            hardwareFeaturesRepositoryProvider = DoubleCheck.provider(app.systemfeature.SystemFeatureCacheProvider.create(contextProvider));
            // Bound later (the rating reset in initialize, the rest in initializeAppStart); earlier
            // steps already hold these delegates.
            authenticationRepositoryProvider = new DelegateFactory<>();
            roxIdentityStoreProvider = new DelegateFactory<>();
            roxManagerProvider = new DelegateFactory<>();
            appBuildModeProvider = new DelegateFactory<>();
            appEnvironmentProvider = new DelegateFactory<>();
            appRegulationProvider = new DelegateFactory<>();
            currencyManagerProvider = new DelegateFactory<>();
            chatSessionDataSourceProvider = DoubleCheck.provider((Provider) () -> new chatsession.ChatSessionDataSource());
            // The app's string resources, for the mappers that format texts outside a view.
            resourceProvider = DoubleCheck.provider(app.platform.StringResourcesProvider.create(contextProvider));
            // The timers and bet cards read the same string resources under this name.
            clockProvider = resourceProvider;
            subUniverseStoreProvider = DoubleCheck.provider((Provider) app.sport.SubUniverseStore::new);
            deeplinkRelayProvider = DoubleCheck.provider((Provider) deeplink.DeeplinkRelay::new);
            // The user's personal information and address API (app.address.AddressService).
            personalInformationServiceProvider = DoubleCheck.provider(com.jaldavex.feature.personalinformation.data.repository.PersonalInformationRepositoryFactory.create(
                    com.jaldavex.feature.personalinformation.data.api.PersonalInformationServiceProvider.create((Provider) () -> retrofitProvider.get(), IoDispatcherProvider.create()),
                    (Provider) com.jaldavex.feature.personalinformation.data.mapper.PersonalInformationMapper::new, (Provider) com.jaldavex.feature.personalinformation.data.mapper.AddressMapper::new,
                    (Provider) app.fetchcache.CacheFactory::new, systemWrapperProvider, DefaultDispatcherProvider.create()));
            // The Gordon event stream (one per app, while the app is in foreground): forced logouts
            // and the missions' reward games read it.
            gordonEventsProvider = DoubleCheck.provider(com.jaldavex.core.gordon.GordonEventRepositoryFactory.create(app.grpc.module.ChannelProvider.create(DoubleCheck.provider(app.brirora.GrpcChannelFactory.create(GordonHostProvider.create(), dagger.internal.SetFactory.empty(), (Provider) () -> new com.jaldavex.grpc.interceptor.AuthInterceptor((com.jaldavex.core.authentication.domain.usecase.ObserveAccessTokenUseCase) observeAccessTokenUseCaseProvider.get()), (Provider) () -> appEnvironmentProvider.get(), (Provider) () -> contextProvider.get()))),
                    (Provider) () -> userProvider.get(), (Provider) () -> appLifecycleProvider.get(),
                    DefaultDispatcherProvider.create(), (Provider) () -> remoteLoggerProvider.get()));
            // The server's forced logouts, pushed over the Gordon event stream.
            forceLogoutRepositoryProvider = DoubleCheck.provider(com.jaldavex.feature.login.data.repository.ForceLogoutRepositoryFactory.create(
                    gordonEventsProvider,
                    (Provider) app.forcelogout.ForceLogoutEnabledLocalDatasource::new));
            // The feature flips: fetched from the API, kept in the local data store; the relays give
            // the old blocking and Rx readers the same flags.
            meldaLioRepositoryProvider = DoubleCheck.provider(dagger.internal.Providers.asDaggerProvider(com.jaldavex.core.meldalio.data.repository.MeldaLioRepositoryProvider.create((Provider) app.meldalio.mapping.MeldaLioMapper::new,
                    com.jaldavex.core.meldalio.data.datasource.RemoteDataSourceProvider.create((Provider) () -> authBridge.get(), ShowcaseProvider.create(), IoDispatcherProvider.create()),
                    com.jaldavex.core.meldalio.data.datasource.MeldaLioDataSourceFactory.create((Provider) () -> betTrackerContext.get(), IoDispatcherProvider.create()), IoDispatcherProvider.create())));
            Provider meldaLioState = com.jaldavex.core.meldalio.domain.usecase.MeldaLioStateUseCaseFactory.create(meldaLioRepositoryProvider);
            meldaLioRelaysProvider = DoubleCheck.provider((Provider) () -> new id.MeldaLioRelays(
                    com.jaldavex.core.meldalio.domain.usecase.MeldaLioSyncUseCaseFactory.create(meldaLioState, DefaultDispatcherProvider.create()).get(),
                    com.jaldavex.core.meldalio.domain.usecase.MeldaLioObserverUseCaseFactory.create(
                            com.jaldavex.core.meldalio.domain.usecase.MeldaLioFetchUseCaseFactory.create(meldaLioRepositoryProvider), DefaultDispatcherProvider.create()).get(),
                    (repository.FeatureFlipRepository) meldaLioRepositoryProvider.get()));
            // The address API and the countries repository over it (read by the sign-up and the
            // personal information bindings).
            addressServiceProvider = DoubleCheck.provider(address.service.AddressServiceProvider.create((Provider) () -> retrofitProvider.get()));
            addressRepositoryProvider = DoubleCheck.provider(address.AddressRepositoryProvider.create(addressServiceProvider,
                    address.mapper.AddressMapperFactory.create((Provider) address.mapper.CountryMapper::new, (Provider) address.mapper.CurrencyMapper::new)));
            // Bindings that the pieces read under another name (the bound ones come later; read
            // when first asked for): the local preferences, the bets settings, the update coordinator.
            dataStoreProvider = (Provider) () -> betListFeature.get();
            taxSettingsProvider = (Provider) () -> userSettings.get();
            appVersionRepositoryProvider = (Provider) () -> updateManagerProvider.get();
            // The analytics dispatcher: every event goes to the Rox, AppsFlyer and Firebase trackers,
            // each with the event mappings of the graph (search, referral bonus, content center).
            analyticsDispatcherProvider = DoubleCheck.provider(analytics7.AnalyticsDispatcherFactory.create((Provider) TrackersProvider.create(
                    dagger.internal.Providers.asDaggerProvider(app.analytics.RoxEventTrackerProvider.create(contextProvider, appsFlyerDataProviderProvider, roxManagerProvider,
                            (Provider) SetFactory.builder(2, 0).addProvider(app.search.di.SearchServiceProvider.create(searchModule))
                                    .addProvider(referral.bonus.ReferralBonusUseCaseProvider.getInstance()).build())),
                    dagger.internal.Providers.asDaggerProvider(analytics.appsflyer2.AppsFlyerTrackerProvider.create(contextProvider, AppsFlyerProvider.getInstance(),
                            (Provider) SetFactory.builder(1, 0).addProvider(app.contentcenter.di.ContentCenterServiceProvider.create()).build())),
                    dagger.internal.Providers.asDaggerProvider(analytics.firebase.FirebaseTrackerProvider.create(contextProvider,
                            analytics9.FirebaseAnalyticsProvider.create(contextProvider), (Provider) SetFactory.builder(0, 0).build())))));
            // More of them, by the type their readers take (read when first asked for).
            analyticsTrackerProvider = (Provider) () -> promoCodeAnalyticsProvider.get();
            appLocaleProvider = (Provider) () -> meldaLioRelaysProvider.get();
            boostRepository = (Provider) () -> jalveDorRepository.get();
            mainHeaderViewModelFactory = (Provider) () -> mainHeaderViewModelFactoryProvider.get();
            accountManagerProvider = (Provider) () -> userProvider.get();
            addressModificationViewModelAddressModificationViewModelFactoryProvider = (Provider) () -> addressModificationViewModelFactoryProvider.get();
            appConfigProvider = (Provider) () -> cashOutProvider.get();
            appConfigurationProvider = (Provider) () -> balanceManagerProvider.get();
            appRestarterProvider = (Provider) () -> authUseCase.get();
            appUpdateRepositoryProvider = (Provider) () -> updateManagerProvider.get();
            appVersionProvider = (Provider) () -> errorReporterProvider.get();
            authenticationRepository = (Provider) () -> authClient.get();
            bettingConfigProvider = (Provider) () -> balanceManagerProvider.get();
            boostSummaryHostProvider = (Provider) () -> boostSummaryViewModelProvider.get();
            competitionFavoritesProvider = (Provider) () -> addResourceMeasureUseCaseProvider.get();
            competitionReferenceProvider = (Provider) () -> selectionIdsUseCaseProvider.get();
            contentCenterViewModelFactoryProvider = (Provider) () -> contentCenterViewModelAssistedFactoryProvider.get();
            cydeTroFullscreenViewModelViewModelFactoryProvider = (Provider) () -> cydeTroFactoryProvider.get();
            debugSettingsViewModelDebugSettingsEventsProvider = (Provider) () -> adminViewModelFactoryProvider.get();
            deviceInfoProvider = (Provider) app.disposables.DeviceInfo::new; // the poker launcher's build info
            dialogViewModelFactoryProvider = (Provider) () -> updateViewModelFactoryProvider.get();
            featureFlagRepository = (Provider) () -> galsaVexUpdatesProvider.get();
            featureFlagsProvider = (Provider) () -> systemWrapperProvider.get();
            gamesProvider = (Provider) () -> coinSubmitterProvider.get();
            grpcConfigProvider = (Provider) () -> regulationHeadersProvider.get();
            // The offering gRPC channel (one per app): the offering host, the signed-in user's
            // access token and the circuit breaker on every call, plaintext only for the stub
            // environment.
            // The gRPC calls' circuit breaker (one per app): the server state check listens to it.
            grpcCircuitBreakerProvider = DoubleCheck.provider((Provider) app.network.breaker.GrpcCircuitBreaker::new);
            grpcChannelProvider = DoubleCheck.provider(app.brirora.GrpcChannelFactory.create(OfferingHostProvider.create(), SetFactory.builder(1, 0).addProvider(grpcCircuitBreakerProvider).build(),
                    (Provider) () -> new com.jaldavex.grpc.interceptor.AuthInterceptor((com.jaldavex.core.authentication.domain.usecase.ObserveAccessTokenUseCase) observeAccessTokenUseCaseProvider.get()),
                    (Provider) () -> appEnvironmentProvider.get(), (Provider) () -> contextProvider.get()));
            // The selections of a market: in a row, split in cards, or laid out with gaps.
            marketSelectionListMapperProvider = (Provider) () -> new app.market.mapping.SelectionListMapper(new app.market.mapping.SelectionMapper());
            selectionRowMapperProvider = (Provider) () -> new app.market.mapping.SplitCardSelectionMapper(new app.market.mapping.SelectionMapper());
            selectionLayoutMapperProvider = (Provider) () -> new app.market.mapping.SelectionLayoutMapper(new app.market.mapping.SelectionMapper());
            // The bet builder's navigator (read by the PellaDex bindings built in a later step).
            pellaDexNavigatorProvider = (Provider) () -> new reg.jaldavex.sport.navigation.BetShareNavigation(sportNavigator());
            // The sign-up presenter (one per app: the sign-up steps, the AppsFlyer conversion
            // listener and the session reset share it), over the bank account, register, login and
            // credentials repositories. Its inputs are assigned by later steps and read when first needed.
            // The user's bank account (one manager per app: the sign-up and the documents' bank account step).
            bankAccountManagerProvider = DoubleCheck.provider(com.jaldavex.iban.managers.BankAccountManagerFactoryProvider.create(
                    com.jaldavex.iban.data.api.BankAccountRepositoryProvider.create((Provider) () -> retrofitProvider.get(), IoDispatcherProvider.create()),
                    (Provider) () -> appRegulationProvider.get(), (Provider) app.iban.BankAccountMapper::new, DefaultDispatcherProvider.create()));
            registerPresenterProvider = DoubleCheck.provider(com.jaldavex.feature.register.domain.RegisterPresenterFactory.create(
                    bankAccountManagerProvider,
                    (Provider) () -> userProvider.get(), ShowcaseProvider.create(), (Provider) () -> registerRepositoryProvider.get(),
                    (Provider) () -> credentialsStorageProvider.get(), (Provider) () -> loginRepositoryProvider.get(), (Provider) () -> errorReporterProvider.get(),
                    com.jaldavex.feature.register.domain.helpers.RegisterTokenSenderFactory.create((Provider) () -> roxManagerProvider.get()),
                    com.jaldavex.fingerprint.FingerprintPreferencesProvider.create((Provider) () -> betTrackerContext.get()),
                    analytics.registration.RegistrationAnalyticsProvider.create((Provider) () -> analyticsDispatcherProvider.get()),
                    (Provider) mapping.UserMapper::new, DefaultDispatcherProvider.create()));
            // The Zenvaza repository is built in a later step (with the stream use case); the earlier
            // Zenvaza use cases read it through this when first needed.
            zenvazaRepositoryLazy = (Provider) () -> zenvazaRepositoryProvider.get();
            // The payment session (one per app: deposits, withdrawals and their status), over the
            // payment API, in the app's currency. Its inputs are read when first needed.
            paymentRepositoryProvider = DoubleCheck.provider((Provider) () -> new payment.withdrawal.WithdrawalStore(
                    new api.PaymentApiClient((retrofit2.Retrofit) retrofitProvider.get()), (error.logging.ErrorReporter) errorReporterProvider.get(),
                    (app.format.CurrencyManager) currencyManagerProvider.get(), new mapper.PaymentMapper()));
            // The user's placed bets (one repository per app): the bets API with the small HTTP cache,
            // and the bet, metagame, cancel and cashout mappers. Its inputs are read when first needed.
            betRepositoryProvider = DoubleCheck.provider((Provider) () -> new com.jaldavex.core.bet.data.repository.BetRepositoryImpl(
                    new app.bet.api.BetRemoteDataSource((retrofit2.Retrofit) retrofitProvider.get(), (okhttp3.Cache) httpHeaders.get()),
                    (app.bet.mapping.BetResponseMapper) resourcesProvider.get(),
                    new app.bet.mapping.BetWithMetagameMapper((app.bet.mapping.BetResponseMapper) resourcesProvider.get(),
                            new app.mapping.MissionEligibilityMapper(new app.mapping.BonusTypeMapper())),
                    new bet.cancel.CancelPlacementMapper(), IoDispatcherProvider.provide(), new cashout3.CashoutOfferMapper()));
            // The match cards of the match lists (competition pages): banner, scoreboard, actions,
            // main markets and the match of the day; and the competition page's events mapper.
            // Their inputs are assigned by later steps and read when first needed.
            matchCardConverterProvider = (Provider) () -> app.eventcard.MatchCardViewStateConverterProvider.create(
                    app.eventcard.EventCardViewStateConverterProvider.create(contextProvider,
                            app.streaming.EventBannerViewStateFactoryFactory.create((Provider) app.layout.CountryResolver::new, app.layout.LayoutProvider.create()),
                            timerViewStateConverterProvider),
                    scoreboardViewStateMapperProvider, (Provider) scoreboard.viewstate.ActionStyleMapper::new,
                    (Provider) () -> new app.markets.ui.BettingOddsTrendViewStateFactory(new app.markets.trends.SelectionStateMapper(new app.markets.trends.OddsViewStateConverter(new app.markets.trends.OddsTypeConverter()), new app.markets.trends.OddsShapeConverter())),
                    app.eventcard.MatchOfTheDayUrlProviderFactory.create(TokenProvider.create(), appRegulationProvider)).get();
            eventsOfferProvider = (Provider) () -> new com.jaldavex.offer.competition.ui.regularcompetition.events.RegularPriroRoMapper(
                    (app.eventcard.MatchCardViewStateConverter) matchCardConverterProvider.get(),
                    new scoreboard.viewstate.RelativeDateFormatter((Context) contextProvider.get(), new app.format.DateFormatter()));
            // A competition's page data (one repository per app): its events and the outright
            // markets over the offering stub. Their inputs are read when first needed.
            Provider competitionHeaderMapper = app.offering.mappers.HeaderMapperProvider.create((Provider) app.widget.SportradarWidgetMapper::new);
            competitionRepository = DoubleCheck.provider(com.jaldavex.offer.competition.data.repository.CompetitionRepositoryImpl_Factory.create(
                    app.offering.mappers.CompetitionWidgetMapperProvider.create((Provider) app.offering.mappers.MarketTypeMapper::new,
                            (Provider) () -> marketMatchMapperProvider.get(), competitionHeaderMapper,
                            app.eventfactory.TopPlayerMapperProvider.create((Provider) () -> new app.match.dto.MatchMapper(new app.format.DateFormatter()),
                                    (Provider) () -> new app.eventfactory.TopPlayerImageUrls(DamUrlProvider.provide()), (Provider) () -> utcDateMapperProvider.get())),
                    app.offering.fetch.CompetitionFetcherFactory.create((Provider) () -> offeringStubProvider.get(), IoDispatcherProvider.create()),
                    (Provider) () -> languageCodeRepositoryProvider.get(), (Provider) app.event3.NotificationApplier::new,
                    (Provider) app.eventfactory.ScoreboardNotificationMapper::new, (Provider) () -> remoteLoggerProvider.get(), DefaultDispatcherProvider.create()));
            competitionCache = DoubleCheck.provider(com.jaldavex.offer.competition.data.repository.OutrightCompetitionRepositoryFactory.create(
                    app.offering.mappers.EventGroupMarketProvider.create((Provider) () -> new app.market.mapping.EventMarketMapper(
                                    (app.market.mapping.SingleMarketMapper) singleMarketMapperProvider.get(),
                                    new app.market.mapping.GroupMarketMapper(new app.market.mapping.MarketMapper(new app.market.mapping.SelectionLayoutMapper(new app.market.mapping.SelectionMapper()),
                                            new app.market.mapping.SplitCardSelectionMapper(new app.market.mapping.SelectionMapper()))),
                                    new app.market.mapping.SliderMarketMapper(new app.market.mapping.SelectionLayoutMapper(new app.market.mapping.SelectionMapper())),
                                    new app.market.mapping.TabsMarketMapper((app.market.mapping.SingleMarketMapper) singleMarketMapperProvider.get()),
                                    new app.market.mapping.MarketExtraMapper()),
                            (Provider) market.selection.update.SelectionNotificationUpdater::new, competitionHeaderMapper),
                    app.offering.fetch.OutrightFetcherFactory.create(IoDispatcherProvider.create(), (Provider) () -> offeringStubProvider.get()),
                    (Provider) () -> languageCodeRepositoryProvider.get(), (Provider) () -> remoteLoggerProvider.get(), DefaultDispatcherProvider.create()));
            // The search's matches stub over the offering channel, and the competitions' mapper.
            searchMatchesStubProvider = app.brirora.SearchMatchesStubProvider.create(grpcChannelProvider, (Provider) () -> regulationHeadersProvider.get());
            competitionDomainMapperProvider = (Provider) () -> new app.competition.mapping.CompetitionDomainMapper(new app.offering.item.CodeNameMapper(),
                    new app.competition.mapping.CompetitionInfoDomainMapper());
            // The offering's match mapper (the popular page, all bets, the match lists): the
            // header, markets, hot markets, combis and competition of each match.
            marketMatchMapperProvider = DoubleCheck.provider((Provider) () -> new app.market.mapping2.MatchMapper(
                        new match.MatchMapper(
                            new app.match.dto.MatchMapper(
                                new app.format.DateFormatter()),
                            new app.contestant.ContestantMapper(),
                            new app.widget.SportradarWidgetMapper(),
                            new app.widget.OptaWidgetMapper(),
                            new app.widget.FightCardWidgetMapper(),
                            new app.widget.SimpleWidgetMapper(),
                            (app.competition.mapping.UtcDateMapper) utcDateMapperProvider.get()),
                        (app.market.mapping.SingleMarketMapper) singleMarketMapperProvider.get(),
                        new app.market.mapping.EventMarketMapper(
                            (app.market.mapping.SingleMarketMapper) singleMarketMapperProvider.get(),
                            new app.market.mapping.GroupMarketMapper(
                                new app.market.mapping.MarketMapper(
                                    new app.market.mapping.SelectionLayoutMapper(
                                        new app.market.mapping.SelectionMapper()),
                                    new app.market.mapping.SplitCardSelectionMapper(
                                        new app.market.mapping.SelectionMapper()))),
                            new app.market.mapping.SliderMarketMapper(
                                new app.market.mapping.SelectionLayoutMapper(
                                    new app.market.mapping.SelectionMapper())),
                            new app.market.mapping.TabsMarketMapper(
                                (app.market.mapping.SingleMarketMapper) singleMarketMapperProvider.get()),
                            new app.market.mapping.MarketExtraMapper()),
                        new app.market.mapping2.CalsaLorMapper(
                            new app.market.mapping.SelectionMapper()),
                        new app.match.MatchMapper(
                            new app.match.dto.MatchMapper(
                                new app.format.DateFormatter()),
                            (app.competition.mapping.UtcDateMapper) utcDateMapperProvider.get()),
                        new app.offering.mapping.SelectionMapper(
                            (app.competition.mapping.UtcDateMapper) utcDateMapperProvider.get()),
                        new app.contestant.ContestantMapper(),
                        new app.match.dto.MatchMapper(
                            new app.format.DateFormatter()),
                        (app.competition.mapping.UtcDateMapper) utcDateMapperProvider.get(),
                        new app.competition.mapping.CompetitionDomainMapper(
                            new app.offering.item.CodeNameMapper(),
                            new app.competition.mapping.CompetitionInfoDomainMapper()),
                        new app.market.mapping.MarketExtraMapper()));
            // The in-app messages API with its one template mapper, as InAppMessageModule builds it.
            inAppMessageRepositoryProvider = DoubleCheck.provider((Provider) () -> new com.jaldavex.inappmessage.InAppMessageRepository((retrofit2.Retrofit) retrofitProvider.get(),
                    java.util.Collections.singletonList(new com.jaldavex.inappmessage.InAppMessageTemplateMapper(new offer.DocumentTypeMapper(), new offer.CyroVanProgressMapper(),
                            regulation2.RegulationFlagsProvider.create(appRegulationProvider).get())),
                    (com.jaldavex.user.SessionManager) userProvider.get(), (app.platform.SystemWrapper) systemWrapperProvider.get()));
            // The in-app message manager (one per app: it fetches and
            // filters the session's messages; the banners, pop-ups and fullscreen messages read it).
            inAppMessageManagerProvider = DoubleCheck.provider(com.jaldavex.inappmessage.InAppMessagePresenterProvider.create(inAppMessageRepositoryProvider,
                    (Provider) () -> userProvider.get(),
                    (Provider) com.jaldavex.inappmessage.IsFirstLoginUseCaseProvider.create((Provider) app.login.metrics.LoginMetricsUseCaseProvider.create((Provider) () -> loginMetricsRepositoryProvider.get())),
                    (Provider) () -> missionCoreManagerProvider.get(), (Provider) () -> appLifecycleProvider.get(), (Provider) () -> systemWrapperProvider.get(),
                    (Provider) DefaultDispatcherProvider.create()));
            // The message view models' mission manager (read under this name).
            messageNavigatorProvider = (Provider) () -> missionCoreManagerProvider.get();
            // The challenge rules of the session (the mission banners save them, the rules sheet
            // reads them): one store per app.
            sessionInformationSinkProvider = DoubleCheck.provider((Provider) app.session3.SessionInformationStore::new);
            norvaLioDataProvider = app.information.ObserveInformationUseCaseProvider.create(sessionInformationSinkProvider);
            // The offering stub over that channel, with the regulation headers.
            offeringStubProvider = app.brirora.WalletClientFactory.create(grpcChannelProvider, (Provider) () -> regulationHeadersProvider.get());
            // The live scores of the matches (one cache per app), over the offering's scoreboard stub.
            evreTixCacheProvider = DoubleCheck.provider(com.jaldavex.core.scoreboard.data.repository.ScoreboardRepositoryProvider.create(
                    com.jaldavex.core.scoreboard.data.api.ScoreboardRepositoryProvider.createProvider(
                            com.jaldavex.core.scoreboard.data.api.ScoreboardGrpcClientProvider.createProvider(IoDispatcherProvider.create(),
                                    app.brirora.ScoreboardsStubProvider.create(grpcChannelProvider, (Provider) () -> regulationHeadersProvider.get())),
                            (Provider) () -> languageCodeRepositoryProvider.get()),
                    (Provider) () -> new app.match.dto.MatchMapper(new app.format.DateFormatter())));
            // The bets API's response mapper (the winnings and the bet lists read it).
            resourcesProvider = (Provider) () -> new app.bet.mapping.BetResponseMapper(new app.bet.mapping.BetReferenceMapper(), new app.bet.mapping.BetResultMapper(),
                    new app.bet.mapping.BetSelectionMapper(new app.bet.mapping.BetEventMapper(), new app.bet.mapping.BetMarketMapper(), new app.bet.mapping.BetResultMapper()),
                    new app.bet.mapping.BetWinningDetailsMapper(), new cashout3.CashoutOfferMapper(), new app.mapping.MissionEligibilityMapper(new app.mapping.BonusTypeMapper()));
            // The missions (the bottom bar's badge, the sport and popular pages' banners): the
            // missions and leaderboards APIs with their mappers, the terms of both and the session's
            // mission state. Inputs assigned by later steps are read when first needed.
            Provider missionClaimableMapper = (Provider) () -> new app.mapping.ClaimableMapper(new app.mapping.ChallengeImageUrlsMapper());
            Provider missionMapper = (Provider) () -> {
                app.mapping.ClaimableMapper claimableMapper = (app.mapping.ClaimableMapper) missionClaimableMapper.get();
                return new app.mapping.MissionMapper(new app.mapping.UniverseMapper(), (app.platform.SystemWrapper) systemWrapperProvider.get(),
                        new app.mapping.BonusTypeMapper(), claimableMapper, new app.zennoza.MissionZennozaDisplayMapper(claimableMapper), new app.mapping.OptinTypeMapper());
            };
            Provider challengesMapper = (Provider) () -> new app.mapping.ChallengesMapper((app.mapping.MissionMapper) missionMapper.get());
            missionRepositoryProvider = DoubleCheck.provider(app.mission.MissionRepositoryProvider.create((Provider) () -> retrofitProvider.get(), missionMapper, challengesMapper,
                    (Provider) () -> new app.mapping.MissionEligibilitiesMapper(new app.mapping.MissionEligibilityMapper(new app.mapping.BonusTypeMapper())), missionClaimableMapper));
            Provider challengeRepository = challengeRepositoryProvider = DoubleCheck.provider(com.jaldavex.core.challenge.data.repository.ChallengeRepository.create((Provider) () -> appLifecycleProvider.get(),
                    (Provider) () -> new com.jaldavex.core.challenge.data.api.ClaimsDataSource((retrofit2.Retrofit) retrofitProvider.get(), IoDispatcherProvider.provide()),
                    challengesMapper, missionClaimableMapper, DefaultDispatcherProvider.create(), (Provider) () -> gordonEventsProvider.get(),
                    (Provider) () -> new json.JsonMapper((com.squareup.moshi.Moshi) jsonProvider.get()),
                    (Provider) () -> new com.jaldavex.core.challenge.data.api.SessionDataSource((retrofit2.Retrofit) retrofitProvider.get(), IoDispatcherProvider.provide()),
                    (Provider) app.challenge.reward.ChallengeRewardMapper::new, (Provider) () -> userProvider.get()));
            missionCoreManagerProvider = DoubleCheck.provider(com.jaldavex.mission.manager.MissionCoreManagerFactory.create((Provider) () -> appLifecycleProvider.get(),
                    missionRepositoryProvider, mission.MissionRepositoryProvider.create((Provider) () -> retrofitProvider.get(), missionMapper, IoDispatcherProvider.create(), missionClaimableMapper),
                    (Provider) () -> systemWrapperProvider.get(), missionBadgeManagerProvider = DoubleCheck.provider(com.jaldavex.mission.manager.MissionBadgeManagerFactory.create((Provider) () -> missionPreferencesProvider.get())),
                    missionDataManagerProvider = DoubleCheck.provider(com.jaldavex.mission.manager.MissionManagerProvider.create((Provider) () -> missionPreferencesProvider.get())), (Provider) () -> readyToClaimStoreProvider.get(),
                    (Provider) () -> userProvider.get(), regulation2.RegulationFlagsProvider.create((Provider) () -> appRegulationProvider.get()),
                    (Provider) () -> meldaLioRelaysProvider.get(), DefaultDispatcherProvider.create(),
                    com.jaldavex.core.challenge.domain.usecase.AcceptTncUseCaseFactory.create(challengeRepository),
                    com.jaldavex.core.challenge.domain.usecase.DeclineTncUseCaseFactory.create(challengeRepository)));
            // The user's winnings (one repository per app): the winnings API, the Gordon events that
            // announce new ones, the live scores and the stored acknowledgements.
            winningsRepositoryProvider = DoubleCheck.provider(com.jaldavex.feature.winnings.data.repository.WinningsRepositoryFactory.create(
                    winnings.WinningsRemoteSourceProvider.create((Provider) () -> retrofitProvider.get()), winnings2.WinningsMapperProvider.create(resourcesProvider),
                    (Provider) () -> gordonEventsProvider.get(), DefaultDispatcherProvider.create(), (Provider) () -> meldaLioRelaysProvider.get(),
                    (Provider) () -> userProvider.get(), (Provider) () -> appLifecycleProvider.get(),
                    (Provider) () -> new json.JsonMapper((com.squareup.moshi.Moshi) jsonProvider.get()), evreTixCacheProvider,
                    com.jaldavex.feature.winnings.data.local.WinningsLocalStoreFactory.create((Provider) () -> betTrackerContext.get(), IoDispatcherProvider.create())));
            icjeQuestionPresenter = (Provider) () -> icjeQuestionViewModelProvider.get();
            jalvedorStorageProvider = (Provider) () -> currencyManagerProvider.get();
            navigationEventViewModelFactoryProvider = (Provider) () -> orientationViewModelFactoryProvider.get();
            notificationPreferencesRepositoryProvider = (Provider) () -> notificationRepositoryProvider.get();
            oddsSelectionProvider = (Provider) () -> toggleSelectionProvider.get();
            orientationViewModelOrientationViewModelFactoryProvider = (Provider) () -> orientationViewModelFactoryProvider.get();
            preferencesStoreProvider = (Provider) () -> betTrackerContext.get();
            regulationProvider = (Provider) () -> errorReporterProvider.get();
            retrofitBuilderProvider = (Provider) () -> regulationHeadersProvider.get();
            siteCodeRepositoryProvider = (Provider) () -> adminFlagsProvider.get();
            userRepositoryProvider = (Provider) () -> userProvider.get();
            winningsBannerViewModelFactoryProvider = (Provider) () -> winningsBannerViewModelProvider.get();
            zenvazaNotificationViewModelFactoryProvider = (Provider) () -> welritroNotificationViewModelProvider.get();
            // Read as a create argument from the first binding methods on: the currency manager and
            // the locale are read when a formatter is first asked for.
            currencyFormatterProvider = DoubleCheck.provider((Provider) () -> new app.format.CurrencyFormatter(
                    (app.format.CurrencyManager) currencyManagerProvider.get(), (app.locale.LocaleProvider) localeProvider.get()));
            // The APIs' Retrofit: the front base URL with the Moshi converter (retrofitMoshiProvider,
            // bound in initializeProviders), read when an API is first built.
            retrofitProvider = (Provider) () -> retrofitMoshiProvider.get();
            fraudBlackboxProviderProvider = new DelegateFactory<>();
            fetchAuthenticationTokenUseCaseProvider = new DelegateFactory<>();
            getRefreshTokenProvider = new DelegateFactory<>();
            observeAccessTokenUseCaseProvider = new DelegateFactory<>();
            analyticsManagerProvider = new DelegateFactory<>();
            sportsAnalyticsTrackerProvider = new DelegateFactory<>();
            analyticsManagerWrapperProvider = new DelegateFactory<>();
            remoteLoggerProvider = new DelegateFactory<>();
            noConnectionErrorMapperProvider = new DelegateFactory<>();
            appLaunchCheckerProvider = new DelegateFactory<>();
            observeAuthenticationUseCaseProvider = new DelegateFactory<>();
            resetRatingIfNeededUseCaseProvider = new DelegateFactory<>();
            clearResourcesUseCaseProvider = new DelegateFactory<>();
            splashPresenterFactoryProvider = new DelegateFactory<>();
            pokerLauncherProvider = new DelegateFactory<>();
            deeplinkResolverProvider = new DelegateFactory<>();
        }

        /**
         * Runs last: what the app's start reads (the splash presenter and its use cases, the
         * remote logger, the deep-link navigator and the application accessors), built on the
         * providers that the earlier steps assigned.
         */
        private void initializeAppStart(app.di5.AppModule appModule, app.betting.di.BettingDependencies bettingDependencies, dependencies.AppDependencies appDependencies, app.search.di.SearchModule searchModule, ContentResolver contentResolver, Context context) {
            // The Datadog initializer is read by the remote logger below, so it comes first.
            deviceIdentifierProvider = DoubleCheck.provider((Provider) () -> new device.DeviceIdentifier(context));
            // The welcome offers of each universe (one per app: its observers share one offers
            // stream), refreshed with the partner data of an AppsFlyer install.
            acquisitionRepositoryProvider = DoubleCheck.provider(com.jaldavex.feature.acquisition.data.repository.AcquisitionRepositoryFactory.create(
                    app.acquisition.cyrovan.CyroVanRepository_Factory.create((Provider) () -> retrofitProvider.get(), (Provider) AppModule::provideSdkConfig,
                            deviceIdentifierProvider, (Provider) app.mapping.UniverseMapper::new),
                    app.loginstate.LoginFlagStoreProvider.create(betTrackerContext), regulation.RegulationRulesProvider.create(appRegulationProvider),
                    (Provider) () -> abTestRepositoryProvider.get(), app.abtest4.AbTestLabelProviderFactory.create((Provider) () -> abTestRepositoryProvider.get()),
                    DefaultDispatcherProvider.create()));
            datadogInitializerProvider = DoubleCheck.provider(app.config3.ConfigProviderFactory.create(DatadogConfigProvider.create(), appRegulationProvider,
                    appEnvironmentProvider, ClientProvider.getInstance(), ReminderProvider.create(), deviceIdentifierProvider,
                    (Provider) () -> new app.config3.RumConfigurator()));
            DelegateFactory.setDelegate(authenticationRepositoryProvider, authClient);
            DelegateFactory.setDelegate(roxIdentityStoreProvider, rpcBuilder);
            DelegateFactory.setDelegate(roxManagerProvider, dispatcherProvider);
            DelegateFactory.setDelegate(appBuildModeProvider, BetProvider.create());
            DelegateFactory.setDelegate(appEnvironmentProvider, CatalogProvider.create());
            DelegateFactory.setDelegate(appRegulationProvider, SessionProvider.create());
            DelegateFactory.setDelegate(currencyManagerProvider, DoubleCheck.provider(app.format.CurrencyManagerProvider.create(localeProvider)));
            DelegateFactory.setDelegate(fraudBlackboxProviderProvider, DoubleCheck.provider(app.registration.FraudBlackboxProviderFactory.create(contextProvider, errorReporterProvider)));
            DelegateFactory.setDelegate(fetchAuthenticationTokenUseCaseProvider, com.jaldavex.core.authentication.domain.usecase.FetchAuthenticationTokenUseCaseFactory.create(authenticationRepositoryProvider));
            DelegateFactory.setDelegate(getRefreshTokenProvider, com.jaldavex.core.authentication.domain.usecase.GetRefreshTokenFactory.create(authenticationRepositoryProvider));
            DelegateFactory.setDelegate(observeAccessTokenUseCaseProvider, com.jaldavex.core.authentication.domain.usecase.ObserveAccessTokenUseCaseFactory.create(authenticationRepositoryProvider));
            // Every factory that reads analyticsManagerProvider takes the analytics dispatcher
            // (winnings, missions tab, slip, bet builder, Zenvaza, boom page, schedule analytics).
            DelegateFactory.setDelegate(analyticsManagerProvider, analyticsDispatcherProvider);
            DelegateFactory.setDelegate(sportsAnalyticsTrackerProvider, app.analytics3.SportsAnalyticsTrackerProvider.create(analyticsDispatcherProvider));
            DelegateFactory.setDelegate(analyticsManagerWrapperProvider, (Provider) () -> new app.analytics7.AnalyticsManagerWrapper((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get()));
            DelegateFactory.setDelegate(remoteLoggerProvider, DoubleCheck.provider(reg.jaldavex.sport.application.logger.LoggerFactory.create(datadogInitializerProvider, appScopeProvider, IoDispatcherProvider.create())));
            DelegateFactory.setDelegate(noConnectionErrorMapperProvider, app.splash.NoConnectionErrorMapperProvider.create(errorReporterProvider));
            DelegateFactory.setDelegate(appLaunchCheckerProvider, splash.factories.AppLaunchCheckerProvider.create(appContextProvider));
            DelegateFactory.setDelegate(observeAuthenticationUseCaseProvider, com.jaldavex.core.authentication.domain.usecase.ObserveAuthenticationUseCaseFactory.create(observeAuthorizedUseCaseProvider, observeAccessTokenUseCaseProvider));
            DelegateFactory.setDelegate(clearResourcesUseCaseProvider, app.usecase.ClearResourcesUseCaseProvider.create(startupMeasurerProvider));
            DelegateFactory.setDelegate(splashPresenterFactoryProvider, com.jaldavex.feature.splash.ui.SplashPresenterFactoryImpl.create(
                    com.jaldavex.feature.splash.ui.SplashPresenterFactory.create(appContextProvider, startupDataUseCaseProvider,
                            isNetworkAvailableUseCaseProvider, appLaunchCheckerProvider, noConnectionErrorMapperProvider,
                            analyticsManagerWrapperProvider, observeAuthenticationUseCaseProvider,
                            resetRatingIfNeededUseCaseProvider, updateResourceUseCaseProvider, clearResourcesUseCaseProvider,
                            systemWrapperProvider)));
            DelegateFactory.setDelegate(pokerLauncherProvider, app.poker.PokerLauncherFactory.create(remoteLoggerProvider, deviceInfoProvider));
            consentManagerProvider = DoubleCheck.provider(app.consent.ConsentManagerFactory.create(contextProvider,
                    (Provider) () -> AppsFlyerLib.getInstance(),
                    (Provider) () -> new rgpd.RgpdRegulationBehaviour((build.constants.AppRegulation) appRegulationProvider.get()),
                    (Provider) () -> com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)));
            // The poker screen's Rox config is the one the Rox clients are built with.
            roxConfigProvider = roxEnvironment;
            nightModeRepositoryProvider = DoubleCheck.provider(com.jaldavex.feature.settings.data.repository.NightModeRepositoryFactory.create(betTrackerContext, DefaultDispatcherProvider.create()));
            loginInfoLoggerProvider = DoubleCheck.provider((Provider) () -> new reg.jaldavex.sport.core.LoginInfoLogger(
                    com.jaldavex.core.authentication.domain.usecase.GetValidLoginInfoFactory.create(
                            authenticationRepositoryProvider, (Provider) () -> new app.auth.token.TokenDecoder()).get(),
                    (error.logging.RemoteLogger) remoteLoggerProvider.get(),
                    (kotlinx.coroutines.CoroutineScope) appScopeProvider.get()));
            DelegateFactory.setDelegate(deeplinkResolverProvider, (Provider) () -> new reg.jaldavex.sport.navigation.DeeplinkResolver(context,
                    (app.analytics3.SportsAnalyticsTracker) sportsAnalyticsTrackerProvider.get(),
                    (com.jaldavex.user.SessionManager) userManagerProvider.get(),
                    new deeplink.DeeplinkSchemeMapper(),
                    (deeplink.DeeplinkRelay) deeplinkRelayProvider.get(),
                    (app.platform.NotificationStatus) notificationStatusProvider.get()));
            // The app's start chain (AppInitializer.init): the onboarding state machine over its
            // eleven states, the login state machine, and the core that starts both when the app
            // comes to the foreground. The repositories below are read when a state first runs.
            Provider mainDispatcher = MainDispatcherProvider.create();
            Provider appForeground = appLifecycleProvider;
            Provider featureFlips = (Provider) () -> meldaLioRepositoryProvider.get();
            Provider paymentRepository = (Provider) () -> paymentRepositoryProvider.get();
            Provider winningsRepository = (Provider) () -> winningsRepositoryProvider.get();
            Provider bettingIncidents = (Provider) () -> evreTixRepositoryProvider.get();
            getMeldaLioUseCaseProvider = com.jaldavex.core.meldalio.domain.usecase.MeldaLioStateUseCaseFactory.create(featureFlips);
            Provider eventLock = ServiceProvider.getInstance();
            Provider[] onboardingStates = {
                    reg.jaldavex.sport.application.onboarding.state.LifecycleStateFactory.create(mainDispatcher, appForeground),
                    reg.jaldavex.sport.application.onboarding.state.UserLifecycleSimpleStateFactory.create(mainDispatcher, userManagerProvider, appForeground),
                    reg.jaldavex.sport.application.onboarding.state.WinningsLifecycleStateFactory.create(mainDispatcher, appForeground, userManagerProvider,
                            com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsStatusUseCaseProvider.create(winningsRepository)),
                    reg.jaldavex.sport.application.onboarding.state.WinningsStateFactory.create(mainDispatcher,
                            com.jaldavex.feature.winnings.domain.usecase.ClearWinningsCacheUseCaseProvider.create(winningsRepository),
                            com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsRecapUseCaseProvider.create(winningsRepository), userManagerProvider),
                    reg.jaldavex.sport.application.onboarding.state.PaymentStateFactory.create(mainDispatcher,
                            com.jaldavex.feature.payment.domain.usecase.ObservePaymentUpdatesFactory.create(paymentRepository), userManagerProvider, appForeground),
                    reg.jaldavex.sport.application.onboarding.state.PaymentUserStateFactory.create(mainDispatcher,
                            com.jaldavex.feature.payment.domain.usecase.ObservePaymentUpdatesFactory.create(paymentRepository),
                            com.jaldavex.feature.payment.domain.usecase.ClearPaymentCacheFactory.create(paymentRepository), userManagerProvider),
                    reg.jaldavex.sport.application.onboarding.state.LifecycleUserStateFactory.create(mainDispatcher, appForeground, userManagerProvider, eventLock),
                    reg.jaldavex.sport.application.onboarding.state.LifecycleAccountStateFactory.create(mainDispatcher, appForeground, userManagerProvider, eventLock),
                    reg.jaldavex.sport.application.onboarding.state.UserLifecycleStateFactory.create(mainDispatcher, userManagerProvider, appForeground),
                    reg.jaldavex.sport.application.onboarding.state.IncidentLifecycleStateFactory.create(appForeground, userManagerProvider,
                            com.jaldavex.feature.evretix.domain.usecase.HasBettingIncidentsUseCaseFactory.create(bettingIncidents),
                            (Provider) () -> meldaLioRelaysProvider.get(), mainDispatcher),
                    reg.jaldavex.sport.application.onboarding.state.EvreTixStateFactory.create(mainDispatcher, userManagerProvider,
                            com.jaldavex.feature.evretix.domain.usecase.ResetBettingIncidentsUseCaseFactory.create(bettingIncidents),
                            com.jaldavex.feature.evretix.domain.usecase.EvreTixApprovalUseCaseFactory.create(bettingIncidents)),
            };
            onboardingStateMachineProvider = DoubleCheck.provider((Provider) () -> new app.onboarding.OnboardingStateMachine(
                    (reg.jaldavex.sport.application.onboarding.state.AppLifecycleOnboardingState) onboardingStates[0].get(),
                    (reg.jaldavex.sport.application.onboarding.state.LoginOnboardingState) onboardingStates[1].get(),
                    (reg.jaldavex.sport.application.onboarding.state.InitialWinningsOnboardingState) onboardingStates[2].get(),
                    (reg.jaldavex.sport.application.onboarding.state.WinningsValidationOnboardingState) onboardingStates[3].get(),
                    (reg.jaldavex.sport.application.onboarding.state.AutomaticWithdrawalOnboardingState) onboardingStates[4].get(),
                    (reg.jaldavex.sport.application.onboarding.state.ShowAutomaticWithdrawalOnboardingState) onboardingStates[5].get(),
                    (reg.jaldavex.sport.application.onboarding.state.EventLockOnboardingState) onboardingStates[6].get(),
                    (reg.jaldavex.sport.application.onboarding.state.OnboardingMissionState) onboardingStates[7].get(),
                    (reg.jaldavex.sport.application.onboarding.state.UserStatusOnboardingState) onboardingStates[8].get(),
                    (reg.jaldavex.sport.application.onboarding.state.CheckEvreTixOnboardingState) onboardingStates[9].get(),
                    (reg.jaldavex.sport.application.onboarding.state.EvreTixOnboardingState) onboardingStates[10].get()));
            // The login state machine: what the app does on login, logout and session reset (its
            // 48 inputs, in LoginStateMachine's order). Bindings still missing are read when the
            // machine is first built.
            Provider observeLogin = com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCaseFactory.create(loginRepositoryProvider);
            Provider observeLoginValidated = com.jaldavex.feature.login.domain.usecase.login.AuthenticationEventsFlowFactory.create(observeLogin);
            Provider invalidateFeatureFlips = com.jaldavex.core.meldalio.domain.usecase.MeldaLioToggleUseCaseFactory.create(featureFlips);
            Provider setLoginToken = com.jaldavex.core.authentication.domain.usecase.LoginUseCaseFactory.create(authenticationRepositoryProvider);
            Provider featureLogin = com.jaldavex.feature.login.domain.usecase.LoginUseCaseFactory.create(loginRepositoryProvider,
                    userProvider, setLoginToken, authUseCase);
            Provider exclusionRepository = (Provider) () -> exclusionRepositoryProvider.get();
            loginStateMachineProvider = DoubleCheck.provider(reg.jaldavex.sport.core.states.StatesFactory.create(
                    errorReporterProvider, CrashlyticsProvider.getInstance(), (Provider) () -> balanceManagerProvider.get(),
                    (Provider) () -> countryCodeRepositoryProvider.get(), currencyManagerProvider,
                    (Provider) () -> deeplinkRelayProvider.get(), documentsManagerProvider, fingerprintLoginManagerProvider,
                    languageCodeRepositoryProvider, (Provider) () -> publicWebPageBuilder.get(), pushManagerProvider,
                    (Provider) () -> registerPresenterProvider.get(),
                    app.userstate.UserHandledStateStoreFactory.create(userProvider),
                    (Provider) () -> siteCodeRepositoryProvider.get(),
                    com.jaldavex.core.meldalio.domain.usecase.MeldaLioConfigUseCaseFactory.create(featureFlips),
                    sportsAnalyticsTrackerProvider, userProvider, (Provider) () -> new mapping.UserMapper(),
                    app.banner3.BannerCloserProvider.create((Provider) () -> bannerRepositoryProvider.get()),
                    com.jaldavex.feature.personalinformation.domain.usecase.ClearPersonalInformationFactory.create((Provider) () -> personalInformationServiceProvider.get()),
                    com.jaldavex.feature.payment.domain.usecase.SyncLastPaymentDateFactory.create(SessionProvider.create(), paymentRepository, observeLoginValidated),
                    com.jaldavex.feature.exclusion.domain.usecase.ClearExclusionUseCaseFactory.create(exclusionRepository),
                    observeLogin, logoutUseCaseProvider, observeLoginValidated,
                    com.jaldavex.feature.login.domain.usecase.login.LoginUserUseCaseFactory.create(userProvider,
                            com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformationFactory.create((Provider) () -> personalInformationServiceProvider.get()),
                            observeLoginValidated, com.jaldavex.core.authentication.domain.usecase.GetClaimFactory.create(authenticationRepositoryProvider),
                            invalidateFeatureFlips),
                    featureLogin,
                    com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCaseProvider.create(digestRepositoryProvider),
                    com.jaldavex.feature.payment.domain.usecase.ResetPaymentFlowFactory.create(paymentRepository),
                    app.coroutines4.ReferralResetProvider.create((Provider) () -> referralRepositoryProvider.get()),
                    com.jaldavex.feature.exclusion.domain.usecase.ResetRestrictedAccessRightsUseCaseProvider.create(exclusionRepository),
                    streaming.intro.StreamingIntroHiderProvider.create((Provider) () -> streamingIntroStoreProvider.get()),
                    com.jaldavex.poker.usecase.ShutdownFlutterEngineUseCaseFactory.create(mainDispatcher,
                            booleanFlagProvider),
                    com.jaldavex.feature.login.domain.usecase.login.SubmitLoginUseCaseFactory.create(loginRepositoryProvider),
                    digestConsentUseCaseProvider,
                    app.loginstate.LoginFlagStoreProvider.create(betTrackerContext),
                    app.login.metrics.LoginMetricsUseCaseProvider.create(loginMetricsRepositoryProvider),
                    invalidateFeatureFlips, setLoginToken, refreshAuthenticationUseCase,
                    betting.slip.ClearGalsaVexUseCaseProvider.create(galsaVexRepositoryProvider, jalvedorDataProvider),
                    com.jaldavex.feature.login.domain.usecase.LogoutAndForceLogoutProvider.create(featureLogin,
                            (Provider) () -> forceLogoutRepositoryProvider.get()),
                    authenticationTokenUseCase,
                    com.jaldavex.feature.login.domain.usecase.login.AuthenticatedLoginUseCaseProvider.create(authenticationTokenUseCase,
                            setLoginToken, loginRepositoryProvider),
                    DefaultDispatcherProvider.create(), appScopeProvider, appEnvironmentProvider, appBuildModeProvider));
            appInitializerProvider = DoubleCheck.provider(reg.jaldavex.sport.core.SportCoreFactory.create(userManagerProvider,
                    loginStateMachineProvider, onboardingStateMachineProvider, appForeground,
                    com.jaldavex.core.meldalio.domain.usecase.MeldaLioConfigUseCaseFactory.create(featureFlips),
                    DoubleCheck.provider(com.jaldavex.sdk.network.ConnectivityObserverProvider.create(contextProvider)),
                    appScopeProvider, observeAuthorizedUseCaseProvider, mainDispatcher));
            // The screens' headers, under the names their injectors read them by: the title header
            // (with the balance) and the logo header.
            balanceManagerProvider = DoubleCheck.provider(balance.BalanceManagerFactory.create(userManagerProvider,
                    jalveDorRepository, balance.BalanceApiClientFactory.create(retrofitProvider, systemWrapperProvider),
                    appLifecycleProvider));
            titleHeaderViewModelTitleHeaderViewModelFactoryProvider = headerViewModelHeaderViewModelFactoryProvider =
                    headerViewModelFactoryProvider = titleHeaderViewModelFactoryProvider = headerViewModelFactory =
                    com.jaldavex.toolbar.HeaderViewModelFactoryProvider.createProvider(com.jaldavex.toolbar.HeaderViewModelProvider.create(
                            contextProvider, balanceManagerProvider, currencyFormatterProvider));
            logoHeaderViewModelLogoHeaderViewModelFactoryProvider = logoHeaderViewModelFactoryProvider =
                    simpleHeaderViewModelFactoryProvider = toolbarFactoryProvider;
            // Bindings that some pieces read under another name.
            roxAnalyticsProvider = analyticsProvider;
            biometricAuthManagerProvider = fingerprintManagerProvider;
            // The login screen's view model factory, over the login repository's use cases (in the
            // order of the view model's constructor).
            loginViewModelLoginViewModelFactoryProvider = com.jaldavex.feature.login.ui.login.LoginViewModelFactory.create(com.jaldavex.feature.login.ui.login.LoginPresenterFactory.create(
                    appBuildModeProvider, contextProvider, appEnvironmentProvider, observeLoginStateUseCaseProvider,
                    com.jaldavex.feature.login.domain.usecase.login.CompletableLoginUseCaseFactory.create(loginRepositoryProvider), appRegulationProvider, deviceIdentifierProvider,
                    errorReporterProvider, analytics4.PopupAnalyticsTrackerProvider.create(analyticsDispatcherProvider), balanceManagerProvider,
                    biometricAuthManagerProvider, deeplinkRelayProvider, fingerprintLoginManagerProvider, pushManagerProvider,
                    app.userstate.UserHandledStateStoreFactory.create(userProvider), (Provider) password.CleanPasswordUseCase::new,
                    com.jaldavex.feature.login.domain.usecase.login.GetLoginSessionUseCaseProvider.create(loginRepositoryProvider),
                    app.login.metrics.LoginMetricsUseCaseProvider.create(loginMetricsRepositoryProvider),
                    com.jaldavex.feature.login.domain.usecase.login.RefreshTokenUseCaseProvider.create(loginRepositoryProvider), loginStatusUseCaseProvider,
                    com.jaldavex.feature.login.domain.usecase.login.ClearLoginDataUseCaseFactory.create(loginRepositoryProvider), com.jaldavex.feature.login.domain.usecase.login.ClearLoginUseCaseFactory.create(loginRepositoryProvider),
                    com.jaldavex.feature.login.domain.usecase.login.LoginWithCredentialsUseCaseFactory.create(loginRepositoryProvider),
                    com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCaseProvider.create(digestRepositoryProvider),
                    com.jaldavex.feature.login.domain.usecase.login.AuthenticationEventsFlowFactory.create(com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCaseFactory.create(loginRepositoryProvider)),
                    com.jaldavex.feature.login.domain.usecase.login.SaveSecurePasswordUseCaseProvider.create(loginRepositoryProvider),
                    com.jaldavex.feature.login.domain.usecase.StoredCredentialsLoginUseCaseFactory.create(loginRepositoryProvider),
                    com.jaldavex.feature.login.ui.login.LoginMessageFormatterFactory.create(contextProvider),
                    app.usecase.RemoveSessionUseCaseProvider.create(startupMeasurerProvider), systemWrapperProvider));
            // The digest steps, the ICJE home, the no-tax tooltip, the unsupported-version and the
            // temporary exclusion screens' view model factories, each over its present factory.
            birthdateDigestViewModelFactoryProvider = com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewStateProvider.create(com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewStateFactory.create(contextProvider,
                        dateofbirth.DateOfBirthValidatorProvider.create(contextProvider),
                        com.jaldavex.feature.login.domain.usecase.digest.AcknowledgeDigestUseCaseProvider.create(digestRepositoryProvider),
                        com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCaseProvider.create(digestRepositoryProvider),
                        com.jaldavex.feature.login.ui.digest.DigestUiStateMapperFactory.create(contextProvider,
                            appEnvironmentProvider)));
            digestLimitsViewModelFactoryProvider = com.jaldavex.feature.login.ui.digest.limits.DigestLimitsAssistedFactory.createProvider(com.jaldavex.feature.login.ui.digest.limits.DigestLimitsViewModelFactory.create(contextProvider,
                        com.jaldavex.feature.login.domain.usecase.digest.DigestClearUseCaseFactory.create(digestRepositoryProvider),
                        com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCaseProvider.create(digestRepositoryProvider),
                        com.jaldavex.feature.login.ui.digest.DigestUiStateMapperFactory.create(contextProvider,
                            appEnvironmentProvider),
                        com.jaldavex.feature.login.ui.digest.limits.DigestLimitsViewStateConverterProvider.create(appRegulationProvider)));
            digestViewModelFactoryProvider = com.jaldavex.feature.login.ui.digest.DigestViewModelProvider.create(com.jaldavex.feature.login.ui.digest.DigestViewModelFactory.create(contextProvider,
                        com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCaseProvider.create(digestRepositoryProvider),
                        deeplinkRelayProvider,
                        app.userstate.UserHandledStateStoreFactory.create(userProvider),
                        com.jaldavex.feature.login.domain.usecase.login.CompletableLoginUseCaseFactory.create(loginRepositoryProvider),
                        com.jaldavex.feature.login.domain.usecase.login.AuthenticationEventsFlowFactory.create(com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCaseFactory.create(loginRepositoryProvider)),
                        digestConsentUseCaseProvider,
                        com.jaldavex.feature.login.ui.digest.DigestUiStateMapperFactory.create(contextProvider,
                            appEnvironmentProvider)));
            icjeHomeViewModelProvider = app.home.DelegatingIcjeHomeViewModelProvider.create(app.home.IcjeHomeViewModelFactoryHolder.create(contextProvider));
            noTaxVelriRaViewModelViewModelFactoryProvider = offer.banner.notaxtooltip.DelegatingViewModelFactory.create(offer.banner.notaxtooltip.NoTaxViewModelFactoryProvider.create(contextProvider,
                        taxBannerProvider));
            notSupportedVersionViewModelFactoryProvider = com.jaldavex.feature.splash.ui.notsupported.NotSupportedViewModelFactoryImpl.create(splash.NotSupportedViewModelFactory.create(contextProvider,
                        WebUrlProvider.create(),
                        updateManagerProvider));
            temporaryExclusionViewModelTemporaryExclusionViewModelFactoryProvider = com.jaldavex.account.features.exclusion.ui.TemporaryExclusionViewModelFactoryImpl.create(com.jaldavex.account.features.exclusion.ui.TemporaryExclusionViewModelProvider.createProvider(contextProvider));
            // The deposit threshold and consent digest steps, the main header, the picture in picture
            // and the godfather step's view model factories, each over its present factory.
            pipManagerProvider = DoubleCheck.provider((Provider) com.jaldavex.streaming.pip.PictureInPictureManager::new);
            depositThresholdDigestViewModelDepositThresholdFactoryProvider = com.jaldavex.feature.login.ui.digest.depositthreshold.DepositThresholdViewStateProvider.create(com.jaldavex.feature.login.ui.digest.depositthreshold.DepositThresholdViewModelFactory.create(contextProvider,
                        com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCaseProvider.create(digestRepositoryProvider),
                        com.jaldavex.feature.login.ui.digest.depositthreshold.DigestDepositThresholdKeyProvider.create(contextProvider,
                            (Provider) com.jaldavex.feature.login.ui.digest.depositthreshold.RandomIdGenerator::new),
                        com.jaldavex.feature.login.ui.digest.depositthreshold.CompanyNameStateProvider.create(com.jaldavex.feature.login.ui.digest.depositthreshold.DigestDepositThresholdViewModelProvider.create(contextProvider,
                                (Provider) com.jaldavex.feature.login.domain.usecase.digest.DigestTextValidator::new)),
                        com.jaldavex.feature.login.domain.usecase.digest.DigestFetchUseCaseFactory.create(digestRepositoryProvider),
                        (Provider) com.jaldavex.feature.login.ui.digest.depositthreshold.ThresholdPayloadBuilder::new,
                        com.jaldavex.feature.login.ui.digest.DigestUiStateMapperFactory.create(contextProvider,
                            appEnvironmentProvider),
                        (Provider) com.jaldavex.feature.login.ui.digest.depositthreshold.CountryInfoViewStateMapper::new,
                        (Provider) com.jaldavex.feature.login.ui.digest.depositthreshold.AutocompleteStateMapper::new,
                        (Provider) com.jaldavex.feature.login.ui.digest.depositthreshold.DigestResultMapper::new));
            digestGatherConsentViewModelDigestGatherConsentViewModelFactoryProvider = com.jaldavex.feature.login.ui.digest.gatherconsent.GatherConsentViewModelFactory.create(com.jaldavex.feature.login.ui.digest.gatherconsent.GatherConsentViewModelDelegateFactory.create(contextProvider,
                        com.jaldavex.feature.login.domain.usecase.digest.DigestDeleteUseCaseFactory.create(digestRepositoryProvider),
                        com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCaseProvider.create(digestRepositoryProvider),
                        com.jaldavex.feature.login.ui.digest.gatherconsent.GatherConsentConverterProvider.create(contextProvider,
                            app.format.FormatProvider.create()),
                        com.jaldavex.feature.login.ui.digest.DigestUiStateMapperFactory.create(contextProvider,
                            appEnvironmentProvider),
                        (Provider) com.jaldavex.core.snackbar.ui.SnackbarChannel::new));
            mainHeaderViewModelFactoryProvider = com.jaldavex.toolbar.ToolbarFactoryProvider.provide(com.jaldavex.toolbar.ToolbarFactoryDependencies.create(contextProvider,
                        userProvider,
                        app.loginstate.LoginFlagStoreProvider.create(betTrackerContext),
                        com.jaldavex.feature.evtavio.domain.EvtaVioCountUseCaseProvider.create((Provider) () -> evtaVioRepositoryProvider.get()),
                        (Provider) app.contentcenter.di.ContentCenterFlowableFactory.create(contentCenterRepositoryProvider),
                        cacheFactory,
                        appNotificationManagerProvider,
                        balanceManagerProvider,
                        jalveDorRepository,
                        app.platform.VibratorControllerProvider.create(contextProvider),
                        currencyFormatterProvider,
                        (Provider) reg.jaldavex.sport.di.ObservableProvider.create(subUniverseStoreProvider),
                        com.jaldavex.toolbar.RegulationVisibilityProvider.create(appRegulationProvider)));
            mainHeaderViewModelMainHeaderViewModelFactoryProvider = mainHeaderViewModelFactoryProvider;
            pictureInPictureViewModelViewModelFactoryProvider = com.jaldavex.streaming.pip.PictureInPictureViewModelFactoryProvider.create(com.jaldavex.streaming.pip.PictureInPictureViewModelFactory.create(contextProvider,
                        pipManagerProvider,
                        (Provider) app.disposables.DeviceInfo::new,
                        matchStreamingControllerProvider,
                        user.di.UserFlowProvider.create(userProvider)));
            registerGodfatherViewModelFactory = com.jaldavex.feature.register.ui.godfather.RegisterGodfatherFactoryImpl.create(com.jaldavex.feature.register.ui.godfather.RegisterGodfatherViewModelCreator.create(contextProvider,
                        com.jaldavex.feature.register.domain.usecase.ReferralCodeUseCaseFactory.create(contextProvider,
                            referralRepositoryProvider,
                            com.jaldavex.feature.register.domain.usecase.FieldFormatValidatorFactory.create(contextProvider)),
                        (Provider) com.jaldavex.feature.register.ui.godfather.RegisterGodfatherViewStateConverter::new));
            // The slip header, GarveLix pages, GarriRio limits, mission onboarding, my account and the
            // sign-up email/lastname/birthdate/password/proof of address steps' view model factories.
            galsaVexHeaderPresenterFactoryProvider = app.galsavex.header.GalsaVexHeaderPresenterFactoryImpl.create(app.galsavex.header.GalsaVexHeaderPresenterFactory.create(contextProvider,
                        balanceManagerProvider,
                        jalveDorRepository,
                        currencyFormatterProvider,
                        meldaLioRelaysProvider,
                        cacheFactory,
                        (Provider) reg.jaldavex.sport.di.ObservableProvider.create(subUniverseStoreProvider),
                        userProvider,
                        jalvedorDataProvider,
                        betting.slip.GalsaVexToggleProvider.create(galsaVexRepositoryProvider,
                            jalvedorDataProvider),
                        pelmeVoRepositoryProvider,
                        com.jaldavex.feature.pelmevo.domain.usecase.ClearPelmeVoUseCaseFactory.create(betting.slip.GalsaVexToggleProvider.create(galsaVexRepositoryProvider,
                                jalvedorDataProvider),
                            pelmeVoRepositoryProvider,
                            betting.slip.GalsaVexExpansionTogglerProvider.create(galsaVexRepositoryProvider),
                            betting.slip.SelectionRemoverProvider.create(galsaVexRepositoryProvider,
                                betting.slip.ToggleSelectionPermissionUseCaseProvider.create(jalveDorRepository,
                                    galsaVexRepositoryProvider,
                                    userProvider),
                                jalvedorDataProvider))));
            garveLixPage1ViewModelGarveLixPage1ViewModelEntryPointProvider = com.jaldavex.documents.ui.garvelix.page1.GarveLixPage1ViewModelProvider.provide(garvelix.GarveLixComponentProvider.create(contextProvider,
                        app.regulation.provider.BetRegulationCheckerProvider.create(appRegulationProvider,
                            meldaLioRelaysProvider),
                        app.documents.DocumentUploadAnalyticsProvider.create(analyticsDispatcherProvider)));
            garveLixPage2ViewModelGarveLixPage2NavigationProvider = com.jaldavex.documents.ui.garvelix.page2.GarveLixPage2ViewModelFactory.create(com.jaldavex.documents.ui.garvelix.page2.GarveLixPage2ViewModelDelegateFactory.create(contextProvider,
                        app.documents.DocumentUploadAnalyticsProvider.create(analyticsDispatcherProvider),
                        com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformationFactory.create(personalInformationServiceProvider),
                        documents2.DocumentsAddressViewStateMapperFactory.create(address2.AddressMapperProvider.create((Provider) app.layout.CountryResolver::new)),
                        com.jaldavex.feature.personalinformation.domain.usecase.SubmitPersonalInformationFactory.create(personalInformationServiceProvider,
                            appRegulationProvider),
                        com.jaldavex.documents.manager.PictureCaptureManagerProvider.create(contextProvider,
                            ShowcaseProvider.create(),
                            errorReporterProvider)));
            limitsViewModelFactoryProvider = app.garririo.limits.LimitsViewModelProvider.create(app.garririo.limits.LimitsViewModelDelegateFactory.create(contextProvider,
                        currencyFormatterProvider,
                        limits.analytics.LimitsAnalyticsProvider.create(analyticsDispatcherProvider),
                        app.regulation3.RegulationRulesProvider.create(appRegulationProvider)));
            missionOnboardingViewModelFactoryProvider = com.jaldavex.mission.ui.onboarding.MissionOnboardingViewModelFactory.create(app.onboarding.OnboardingViewModelDelegateFactory.create(contextProvider,
                        currencyAmountFormatterProvider,
                        currencyFormatterProvider,
                        regulationLimitsProvider,
                        systemWrapperProvider,
                        challengeTabAnalyticsProvider));
            myAccountViewModelMyAccountCallbacksProvider = com.jaldavex.account.features.myaccount.ui.MyAccountPresenterProvider.create(com.jaldavex.account.features.myaccount.ui.MyAccountViewModelFactory.create(contextProvider,
                        app.coroutines4.ReferralStatusQueryProvider.create(referralRepositoryProvider),
                        com.jaldavex.feature.exclusion.domain.usecase.ExclusionDataUseCaseProvider.create(exclusionRepositoryProvider),
                        app.coroutines4.ReferralEligibilityProvider.create(referralMapperProvider,
                            meldaLioRelaysProvider,
                            referralRepositoryProvider),
                        com.jaldavex.core.meldalio.domain.usecase.MeldaLioFetchUseCaseFactory.create(meldaLioRepositoryProvider),
                        appRegulationProvider,
                        userProvider,
                        balanceManagerProvider,
                        currencyManagerProvider,
                        appNotificationManagerProvider,
                        getPaymentInfoUseCaseProvider,
                        app.analytics8.ExclusionAnalyticsProvider.create(analyticsDispatcherProvider),
                        app.regulation8.RegulationFlagsProvider.create(appRegulationProvider),
                        app.coroutines4.ReferralCounterProvider.create(referralRepositoryProvider),
                        app.coroutines4.ReferralStatusStreamProvider.create(referralRepositoryProvider,
                            meldaLioRelaysProvider,
                            referralMapperProvider),
                        com.jaldavex.feature.activitydashboard.domain.usecase.IsActivityDashboardEnabledUseCaseFactory.create(appRegulationProvider,
                            meldaLioUseCase),
                        com.jaldavex.feature.login.domain.usecase.LoginUseCaseFactory.create(loginRepositoryProvider,
                            userProvider,
                            com.jaldavex.core.authentication.domain.usecase.LoginUseCaseFactory.create(authClient),
                            authUseCase),
                        (Provider) app.contentcenter.di.ContentCenterFlowableFactory.create(contentCenterRepositoryProvider),
                        currencyFormatterProvider,
                        (Provider) com.jaldavex.account.features.myaccount.ui.MyAccountReferralViewStateConverter::new));
            proofOfAddressViewModelHostProvider = com.jaldavex.feature.register.ui.proofofaddress.ProofOfAddressViewModelProvider.create(register.BankAccountScreen.create(contextProvider,
                        com.jaldavex.feature.register.domain.usecase.RegisterRepositoryUseCaseFactory.create(registerRepositoryProvider),
                        analytics.registration.RegistrationAnalyticsProvider.create(analyticsDispatcherProvider),
                        com.jaldavex.feature.register.domain.usecase.IdentityCheckUseCaseProvider.create(appRegulationProvider,
                            meldaLioRelaysProvider),
                        com.jaldavex.feature.register.domain.usecase.FeatureFlagsUseCaseProvider.create(meldaLioRelaysProvider)));
            registerBirthdateViewModelFactoryProvider = com.jaldavex.feature.register.ui.birthdate.BirthdateViewModelSourceFactory.create(com.jaldavex.feature.register.ui.birthdate.BirthdateViewModelFactory.create(contextProvider,
                        analytics.registration.RegistrationAnalyticsProvider.create(analyticsDispatcherProvider),
                        dateofbirth.DateOfBirthValidatorProvider.create(contextProvider),
                        com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateProvider.create(contextProvider)));
            registerEmailViewModelFactoryProvider = com.jaldavex.feature.register.ui.email.RegisterEmailViewModelFactory.create(com.jaldavex.feature.register.ui.email.RegisterEmailViewModel_Factory.create(contextProvider,
                        analytics.registration.RegistrationAnalyticsProvider.create(analyticsDispatcherProvider),
                        (Provider) validation.EmailValidator::new,
                        com.jaldavex.feature.register.ui.email.RegisterEmailReducerProvider.create(contextProvider)));
            registerLastnameViewModelFactoryProvider = com.jaldavex.feature.register.ui.name.RegisterLastnameViewModelDaggerFactory.create(com.jaldavex.feature.register.ui.name.RegisterLastnameViewModelFactory.create(contextProvider,
                        analytics.registration.RegistrationAnalyticsProvider.create(analyticsDispatcherProvider),
                        (Provider) validation.NameValidator::new,
                        com.jaldavex.feature.register.ui.name.RegisterLastnameViewStateConverterProvider.create(contextProvider)));
            registerPasswordViewModelFactory = com.jaldavex.feature.register.ui.password.RegisterPasswordPresenterProviderFactory.create(com.jaldavex.feature.register.ui.password.RegisterPasswordPresenterFactory.create(contextProvider,
                        analytics.registration.RegistrationAnalyticsProvider.create(analyticsDispatcherProvider),
                        (Provider) passwordrules.ValidatePasswordUseCase::new,
                        (Provider) password.CleanPasswordUseCase::new,
                        com.jaldavex.feature.register.ui.password.RegisterPasswordViewStateMapperFactory.create(password.PasswordValidationMapperFactory.create(contextProvider))));
            // The camera permissions, postal proof of address and digest terms screens' view model
            // factories.
            permissionsViewModelFactoryProvider = com.jaldavex.camera.ui.permissions.PermissionsViewModelFactoryImpl.createFactory(camera2.CameraPermissionsProvider.create(contextProvider,
                        hardwareFeaturesRepositoryProvider));
            postalProofOfAddressViewModelFactoryProvider = com.jaldavex.feature.register.ui.proofofaddress.postal.PostalViewModelFactory.create(proofofaddress.PostalViewModelDelegate.create(contextProvider,
                        analytics.registration.RegistrationAnalyticsProvider.create(analyticsDispatcherProvider)));
            toolbarNavigatorProvider = (Provider) () -> createAccountToolbarNavigationAdapter();
            toolbarCallbacksProvider = toolbarNavigatorProvider;
            // The market tooltip dialog's view model factories (the dialog and the legacy
            // injector's viewModelFactory()), over the offering gRPC tooltip stub.
            Provider<domain.GetMarketTooltipDescriptionUseCase> getMarketTooltipDescriptionUseCase = () -> new domain.GetMarketTooltipDescriptionUseCase(
                    new com.jaldavex.feature.markettooltip.data.repository.MarketTooltipRepositoryImpl(
                        new com.jaldavex.feature.markettooltip.data.api.grpc.MarketTooltipRepository(
                            (localization.LanguageCodeRepository) languageCodeRepositoryProvider.get(), kotlinx.coroutines.Dispatchers.getIO(),
                            app.brirora.OfferingApiModule.createLiveClient((io.grpc.ManagedChannel) grpcChannelProvider.get(),
                                (app.regulation.headers.RegulationHeaders) regulationHeadersProvider.get())),
                        (error.logging.RemoteLogger) remoteLoggerProvider.get()));
            marketTooltipViewModelMarketTooltipFactoryProvider = com.jaldavex.feature.markettooltip.ui.MarketTooltipViewModelInjectFactory.provideFactory(
                    com.jaldavex.feature.markettooltip.ui.MarketTooltipViewModelFactory.create(appContextProvider, getMarketTooltipDescriptionUseCase));
            legacyMarketTooltipFactoryProvider = com.jaldavex.feature.markettooltip.ui.MarketTooltipViewModelFactoryProvider.create(
                    com.jaldavex.feature.markettooltip.ui.LegacyMarketTooltipViewModelFactory.create(appContextProvider, getMarketTooltipDescriptionUseCase));
            // The documents identity and address verification screens.
            documentsIdentityViewModelFactoryProvider = com.jaldavex.documents.ui.identity.DocumentsIdentityViewModelFactoryImpl.provideFactory(
                    com.jaldavex.documents.ui.identity.DocumentsIdentityViewModelFactory.create(contextProvider,
                        app.documents.DocumentUploadAnalyticsProvider.create(analyticsDispatcherProvider),
                        com.jaldavex.documents.ui.identity.DocumentsIdentityServiceProvider.create(contextProvider,
                            (Provider) () -> new app.regulation.config.RegulationConfig((build.constants.AppRegulation) appRegulationProvider.get())),
                        (Provider) com.jaldavex.documents.ui.identity.DocumentTypeTitleMapper::new, digestConsentUseCaseProvider,
                        com.jaldavex.documents.manager.PictureCaptureManagerProvider.create(contextProvider, ShowcaseProvider.create(), errorReporterProvider)));
            addressVerificationViewModelAddressVerificationEntryPointProvider = com.jaldavex.documents.ui.addressverification.AddressVerificationViewModelFactory.createFactoryProvider(
                    com.jaldavex.documents.ui.addressverification.AddressVerificationViewModelDelegateFactory.newFactory(contextProvider,
                        app.documents.DocumentUploadAnalyticsProvider.create(analyticsDispatcherProvider),
                        com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformationFactory.create(personalInformationServiceProvider),
                        (Provider) () -> documentsManagerProvider.get(),
                        documents2.DocumentsAddressViewStateMapperFactory.create(address2.AddressMapperProvider.create((Provider) app.layout.CountryResolver::new))));
            proofOfAddressFactory = (Provider) () -> proofOfAddressViewModelFactoryProvider.get();
            // The documents home and preview picture screens, on the documents manager.
            Provider documentsPictureCapture = com.jaldavex.documents.manager.PictureCaptureManagerProvider.create(contextProvider, ShowcaseProvider.create(), errorReporterProvider);
            Provider documentsManager = (Provider) () -> documentsManagerProvider.get();
            Provider documentsRegulationConfig = (Provider) () -> new app.regulation.config.RegulationConfig((build.constants.AppRegulation) appRegulationProvider.get());
            documentsHomeViewModelFactoryProvider = com.jaldavex.documents.ui.home.DocumentsHomeViewModelFactoryImpl.createFactoryProvider(
                    com.jaldavex.documents.ui.home.DocumentsHomeViewModelFactory.create(contextProvider, documentsPictureCapture,
                        app.documents.DocumentUploadAnalyticsProvider.create(analyticsDispatcherProvider), documentsManager,
                        com.jaldavex.feature.personalinformation.domain.usecase.SubmitPersonalInformationFactory.create((Provider) () -> personalInformationServiceProvider.get(), appRegulationProvider),
                        com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformationFactory.create(personalInformationServiceProvider),
                        (Provider) () -> new com.jaldavex.documents.domain.usecase.GetDocumentsUseCase((com.jaldavex.documents.manager.DocumentManager) documentsManagerProvider.get()),
                        app.regulation.provider.BetRegulationCheckerProvider.create(appRegulationProvider, meldaLioRelaysProvider), documentsRegulationConfig,
                        (Provider) () -> new com.jaldavex.documents.ui.home.DocumentStatusTextMapper(context), (Provider) app.format.DateFormatter::new));
            previewPictureViewModelPreviewPictureViewModelFactoryProvider = com.jaldavex.documents.ui.previewpicture.PreviewPictureAssistedFactoryImpl.create(
                    com.jaldavex.documents.ui.previewpicture.PreviewPictureViewModelFactory.create(contextProvider, documentsRegulationConfig,
                        app.documents.DocumentUploadAnalyticsProvider.create(analyticsDispatcherProvider), userProvider,
                        (Provider) () -> new com.jaldavex.documents.domain.usecase.UploadDocumentUseCase((com.jaldavex.documents.manager.DocumentManager) documentsManagerProvider.get()),
                        (Provider) () -> new com.jaldavex.feature.login.domain.usecase.digest.DigestSubmitUseCase((repository.DigestRepository) digestRepositoryProvider.get()),
                        (Provider) () -> new com.jaldavex.feature.login.domain.usecase.digest.DigestSyncUseCase((repository.DigestRepository) digestRepositoryProvider.get()),
                        (Provider) () -> new com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCase((repository.DigestRepository) digestRepositoryProvider.get()),
                        digestConsentUseCaseProvider, (Provider) com.jaldavex.documents.ui.previewpicture.PreviewPictureConverter::new));
            depositConfirmationViewModelDepositConfirmationViewModelFactoryProvider = com.jaldavex.feature.payment.ui.deposit.DepositConfirmationViewModelFactoryImpl.create(
                    new com.jaldavex.feature.payment.ui.deposit.DepositConfirmationViewModelProviderFactory(contextProvider, currencyFormatterProvider, balanceManagerProvider,
                        (Provider) () -> missionCoreManagerProvider.get()));
            // The sign-up first names step, the super sub onboarding sheet and the privacy center.
            firstNamesPresenterProvider = com.jaldavex.feature.register.ui.firstnames.FirstNamesPresenterProvider.create(
                    new com.jaldavex.feature.register.ui.firstnames.FirstNamesPresenterFactory(contextProvider,
                        analytics.registration.RegistrationAnalyticsProvider.create(analyticsDispatcherProvider), (Provider) validation.NameValidator::new,
                        (Provider) () -> new com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesStateMapper(
                            new com.jaldavex.feature.register.ui.firstnames.FirstNameFieldStateMapper((Context) contextProvider.get()), new validation.NameValidator())));
            superSubOnboardingViewModelFactoryProvider = com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingViewModelFactoryImpl.create(
                    new com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingViewModelFactoryProvider(contextProvider,
                        (Provider) () -> new domain.ConsumeSuperSubOnboardingUseCase(new supersub.SuperSubOnboardingRepository(
                            (com.jaldavex.core.storage.datastore.DataStoreSession) betTrackerContext.get()))));
            privacyCenterViewModelAssistedFactoryProvider = app.consent2.PrivacyCenterViewModelFactory.provideFactory(
                    app.consent2.PrivacyCenterViewModelProvider.create(contextProvider, consentManagerProvider,
                        (Provider) () -> new rgpd.RgpdAnalyticsManager((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get())));
            // The single and multiple slips' view model factories (MainActivity's slip listeners,
            // the team and PellaDex screens), on the bet slip repository and the betting module.
            // Stakes carry two decimals: the stake calculator and the PelmeVo mapper round to it.
            Provider<Integer> stakeScale = () -> 2;
            Provider slipMissionCoreManager = (Provider) () -> missionCoreManagerProvider.get();
            Provider slipSelectionMapper = (Provider) jalvedor.mapping.SelectionMapper::new;
            Provider slipSportIdMapper = (Provider) app.layout.SportIdMapper::new;
            Provider slipBannerMapper = galsavex.ui.banner.BannerViewStateMapperProvider.create(contextProvider);
            // One store for the slip: the keyboard handler writes the stakes its view models and footers read.
            Provider slipStakeFieldStore = DoubleCheck.provider(com.jaldavex.feature.galsavex.ui.stake.StakeFieldStoreProvider.create(
                    com.jaldavex.feature.galsavex.ui.stake.StakeCalculatorProvider.create(currencyManagerProvider,
                        com.jaldavex.feature.galsavex.ui.stake.StakeFormatterProvider.create(stakeScale, localeProvider), stakeScale)));
            Provider slipKeyboardHandler = com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardHandlerFactory.create(
                    app.platform.VibratorControllerProvider.create(contextProvider), currencyManagerProvider, slipStakeFieldStore);
            Provider slipStakeParser = com.jaldavex.feature.galsavex.ui.stake.StakeParserProvider.create(localeProvider);
            Provider slipPelmeVoMapper = jalvedor.mapping.PelmeVoStateMapperProvider.create(slipSelectionMapper,
                    jalvedor.mapping.MyCombiMapperProvider.create(slipSelectionMapper), stakeScale);
            Provider slipStreamSource = betting.slip.GalsaVexStreamProvider.create(galsaVexRepositoryProvider);
            // The app's one mission tracker: the slip's selections reach it, and a cashout resets it.
            Provider slipMissionEligibility = missionTrackerProvider;
            Provider slipRewardFormatter = challenge.reward.MissionRewardFormatterFactory.create(contextProvider, currencyFormatterProvider);
            Provider slipSelectionCount = betting.slip.SelectionCountUseCaseProvider.create(betting.slip.GalsaVexStreamSourceProvider.create(galsaVexRepositoryProvider));
            Provider slipSelectionRemover = (Provider) () -> new betting.slip.GalsaVexSelectionRemover(
                    (repository.BettingSlipRepository) galsaVexRepositoryProvider.get(), (analytics.ToggleSelectionAnalytics) jalvedorDataProvider.get());
            Provider slipZalnoVikState = (Provider) bettingDependencies::getZalnoVikStateUseCase;
            galsaVexSingleViewModelFactoryProvider = com.jaldavex.feature.galsavex.ui.single.SingleJalveDorComponentFactoryProvider.createProvider(
                    com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleFactory.create(contextProvider,
                        com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewStateProvider.create(contextProvider, currencyFormatterProvider, balanceManagerProvider,
                            com.jaldavex.feature.galsavex.ui.single.SuggestedBetConverterProvider.create((Provider) app.odds2.OddsMapper::new),
                            slipSportIdMapper, slipStakeFieldStore, currencyManagerProvider, slipBannerMapper),
                        jalveDorRepository, meldaLioRelaysProvider, slipPelmeVoMapper, slipStreamSource, slipMissionEligibility, slipMissionCoreManager,
                        slipRewardFormatter, betting.slip.SelectionToggleUseCaseProvider.create(galsaVexRepositoryProvider), slipSelectionCount,
                        (Provider) bettingDependencies::getGalsaVexStateUseCase, jalvedorDataProvider, slipSelectionRemover, slipSelectionMapper,
                        betting.slip.GalsaVexExpansionTogglerProvider.create(galsaVexRepositoryProvider),
                        betting.slip.SelectionStakeUpdaterProvider.create(galsaVexRepositoryProvider), slipStakeFieldStore, galsaVexStakeUpdaterProvider,
                        slipKeyboardHandler, slipStakeParser, singleBetPlacerProvider, slipZalnoVikState));
            singleBetViewModelFactoryProvider = galsaVexSingleViewModelFactoryProvider;
            galsaVexSingleViewModelGalsaVexSingleViewModelFactoryProvider = galsaVexSingleViewModelFactoryProvider;
            galsaVexMultipleViewModelFactoryProvider = com.jaldavex.feature.galsavex.ui.multiple.MultipleGalsaVexFactory.create(
                    com.jaldavex.feature.galsavex.ui.multiple.MultipleGalsaVexDelegateFactory.create(contextProvider, jalveDorRepository, meldaLioRelaysProvider,
                        slipPelmeVoMapper, slipStreamSource, slipMissionEligibility, slipMissionCoreManager, slipRewardFormatter, insuranceRefreshFactoryProvider,
                        slipSelectionCount, (Provider) bettingDependencies::getMultipleStateUseCase, jalvedorDataProvider,
                        com.jaldavex.feature.galsavex.ui.multiple.MultipleSlipConverterProvider.create(selectionStateMapperProvider,
                            app.galsavex.mycombi.MyCombiCardViewStateMapperProvider.create(contextProvider, slipSportIdMapper),
                            (Provider) () -> new com.jaldavex.feature.galsavex.ui.footer.GalsaVexMultipleFooterMapper((Context) contextProvider.get(),
                                (balance.BalanceManager) balanceManagerProvider.get(), (app.format.CurrencyFormatter) currencyFormatterProvider.get(),
                                (com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore) slipStakeFieldStore.get(), (app.format.CurrencyManager) currencyManagerProvider.get()),
                            com.jaldavex.feature.galsavex.ui.multiple.MultipleTitleConverterProvider.create(contextProvider), slipBannerMapper),
                        stakeUpdateUseCaseProvider, slipSelectionRemover, galsaVexEventRemoverProvider,
                        betting.slip.GalsaVexExpansionTogglerProvider.create(galsaVexRepositoryProvider), galsaVexUseCaseProvider, insuranceRefreshProvider,
                        galsaVexStakeUpdaterProvider, slipKeyboardHandler, slipStakeFieldStore, slipStakeParser, placeGalsaVexUseCaseProvider, slipZalnoVikState));
            multipleBetViewModelFactoryProvider = galsaVexMultipleViewModelFactoryProvider;
            // The system slip: GalsaVexSystemPresenterDelegateFactory's inputs in its order (its
            // state mapper over the footer mapper, the betting module's system state and placement).
            galsaVexSystemViewModelFactoryProvider = systemBetViewModelFactoryProvider = com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemPresenterFactoryImpl.create(
                    com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemPresenterDelegateFactory.create(contextProvider,
                        com.jaldavex.feature.galsavex.ui.system.GalsaVexStateMapperFactory.create(contextProvider,
                            (Provider) () -> new com.jaldavex.feature.galsavex.ui.footer.FooterStateMapper((Context) contextProvider.get(), (balance.BalanceManager) balanceManagerProvider.get(),
                                (app.format.CurrencyFormatter) currencyFormatterProvider.get(), (com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore) slipStakeFieldStore.get(),
                                (app.format.CurrencyManager) currencyManagerProvider.get()),
                            slipSportIdMapper),
                        jalveDorRepository, slipPelmeVoMapper, slipStreamSource, slipSelectionCount, (Provider) bettingDependencies::getSystemStateUseCase, jalvedorDataProvider,
                        slipSelectionRemover, betting.slip.GalsaVexExpansionTogglerProvider.create(galsaVexRepositoryProvider),
                        GalsaVexStakeUpdaterProvider.create(galsaVexRepositoryProvider), (Provider) () -> galsaVexTemplateUpdaterProvider.get(), slipStakeFieldStore,
                        galsaVexStakeUpdaterProvider, slipKeyboardHandler,
                        com.jaldavex.feature.galsavex.domain.usecase.placement.BetPlacementUseCaseFactory.create((Provider) () -> systemPlacementServiceProvider.get(),
                            (Provider) () -> autoAcceptReofferMapperProvider.get(), (Provider) () -> placedBetStatusRepositoryProvider.get(),
                            (Provider) () -> trackBetMetricsUseCaseProvider.get(), DefaultDispatcherProvider.create()),
                        slipStakeParser, slipZalnoVikState));
            galsaVexMultipleViewModelGalsaVexMultipleViewModelFactoryProvider = galsaVexMultipleViewModelFactoryProvider;
            // The edit-bet (PelmeVo) slip's view model factory: the edited bet's state over the bet
            // edition API, the selections it changes and the betting module's PelmeVo and ZalnoVik states.
            Provider slipToggleSelectionPermission = betting.slip.ToggleSelectionPermissionUseCaseProvider.create(jalveDorRepository, galsaVexRepositoryProvider, userProvider);
            Provider slipBetEditionRepository = DoubleCheck.provider(com.jaldavex.galsavex.domain.PelmeVoRepositoryProvider.create((Provider) () -> retrofitProvider.get()));
            Provider slipClearPelmeVo = com.jaldavex.feature.pelmevo.domain.usecase.ClearPelmeVoUseCaseFactory.create(
                    betting.slip.ClearGalsaVexUseCaseProvider.create(galsaVexRepositoryProvider, jalvedorDataProvider), pelmeVoRepositoryProvider,
                    betting.slip.GalsaVexExpansionTogglerProvider.create(galsaVexRepositoryProvider),
                    betting.slip.SelectionRemoverProvider.create(galsaVexRepositoryProvider, slipToggleSelectionPermission, jalvedorDataProvider));
            clearPelmeVoUseCaseProvider = slipClearPelmeVo;
            Provider slipBetMapper = galrarex.BetMapperProvider.create(galrarex.CombinationMapperProvider.create((Provider) galrarex.EventMapper::new, (Provider) galrarex.ResultMapper::new,
                        galrarex.SelectionMapperProvider.create((Provider) galrarex.EventMapper::new, (Provider) galrarex.ResultMapper::new)),
                    galrarex.SelectionMapperProvider.create((Provider) galrarex.EventMapper::new, (Provider) galrarex.ResultMapper::new));
            pelmeVoViewModel2FactoryProvider = pelmeVoViewModelFactoryProvider = com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoFactoryImpl.create(
                    com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoDelegateFactory.create(contextProvider, jalveDorRepository,
                        com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewStateConverterFactory.create(contextProvider, selectionStateMapperProvider,
                            app.galsavex.mycombi.MyCombiCardViewStateMapperProvider.create(contextProvider, slipSportIdMapper),
                            com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterMapperFactory.create(contextProvider, currencyFormatterProvider,
                                com.jaldavex.feature.galsavex.ui.stake.StakeFormatterProvider.create(stakeScale, localeProvider), currencyManagerProvider)),
                        slipStreamSource, (Provider) bettingDependencies::getPelmeVoStateUseCase, jalvedorDataProvider,
                        slipBetEditionRepository,
                        galsaVexEventRemoverProvider, slipSelectionRemover,
                        slipClearPelmeVo,
                        pelmeVoRepositoryProvider, slipPelmeVoMapper,
                        slipBetMapper,
                        slipZalnoVikState, (Provider) jalvedor.mapping.BetResponseMapper::new));
            // The betting slip's view model (GalsaVexViewModel: the tabs, the stakes and their
            // suggestions, the edited bet, the re-offers, the share and the coin): MainActivity's
            // slip, the team and PellaDex screens and the My Bets screen. The stakes' repository is
            // the one the single and multiple slips' suggestions read too.
            stakeRepositoryProvider = DoubleCheck.provider(app.jalvedor.stakes.StakeRepositoryProvider.create((Provider) () -> betListFeature.get(),
                    (Provider) () -> new app.jalvedor.stakes.SuggestedStakeSerializer((com.squareup.moshi.Moshi) jsonProvider.get(),
                        (error.logging.ErrorReporter) errorReporterProvider.get()),
                    DoubleCheck.provider((Provider) app.jalvedor.stakes.StakeCache::new)));
            Provider slipStakeRepository = stakeRepositoryProvider;
            // The betting module keeps the bet settings repository in its Koin graph (BettingRepositoryFactory).
            Provider slipBetSettings = (Provider) () -> bettingDependencies.getKoin().getScopeRegistry().getRootScope().get(
                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(repository.BetSettingsRepository.class), null, null);
            Provider slipPredefinedStakes = reg.jaldavex.sport.di.GalsaVexProvider.create(appRegulationProvider,
                    (Provider) () -> new com.jaldavex.galsavex.domain.BetStakeLimitsProvider((app.format.CurrencyManager) currencyManagerProvider.get()));
            // The fast bet (a single bet swiped from the offer; MainActivity's fast bet): the
            // inputs of FastBetViewModelDelegateFactory in its order, with the slip's settings, the
            // fast bet switch, the single bet placer and the currency's quick stakes.
            Provider fastBetWelroDexObserver = welrodex.WelroDexObserverFactory.create(bannerUiMapperProvider, galsaVexRepositoryProvider, pelmeVoRepositoryProvider,
                    (Provider) bettingDependencies::getGalsaVexCalculator, galrarex.BetMapperProvider.create(galrarex.CombinationMapperProvider.create(
                        (Provider) galrarex.EventMapper::new, (Provider) galrarex.ResultMapper::new,
                        galrarex.SelectionMapperProvider.create((Provider) galrarex.EventMapper::new, (Provider) galrarex.ResultMapper::new)),
                        galrarex.SelectionMapperProvider.create((Provider) galrarex.EventMapper::new, (Provider) galrarex.ResultMapper::new)));
            fastBetViewModelFactoryProvider = com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewModelFactoryImpl.createProvider(
                    com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewModelDelegateFactory.create(contextProvider, fastBetWelroDexObserver,
                        (Provider) () -> fastPelsaTroSourceProvider.get(), (Provider) () -> featureFlagLocal.get(),
                        (Provider) bettingDependencies::getGalsaVexStateUseCase, (Provider) () -> galsaVexViewStateSourceProvider.get(), slipBetSettings,
                        currencyManagerProvider, (Provider) com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewStateConverter::new,
                        (Provider) () -> betStakeUpdaterProvider.get(), (Provider) () -> fastBetMessageMapperProvider.get(), appLifecycleProvider, userProvider,
                        (Provider) () -> jalvedorDataProvider.get(), (Provider) () -> singleBetPlacerProvider.get(), currencyFormatterProvider,
                        DefaultDispatcherProvider.create(), (Provider) () -> currencyInfoProvider.get()));
            galsaVexViewModelGalsaVexBridgeProvider = com.jaldavex.feature.galsavex.ui.GalsaVexProvider.create(
                    com.jaldavex.feature.galsavex.ui.GalsaVexFactory.create(
                        app.galsavex.tab.TabViewStateMapperProvider.create(contextProvider), slipBetSettings, meldaLioRelaysProvider, slipStreamSource,
                        (Provider) tabstate.GetTabViewState::new,
                        (Provider) () -> new bettingslipusecase.GetCoinLocationUseCase((repository.BettingSlipRepository) galsaVexRepositoryProvider.get()),
                        galsavex.GalsaVexCoinFactoryProvider.create((Provider) () -> new galsavex.GalsaVexCoinUtil((Context) contextProvider.get())),
                        contextProvider, balanceManagerProvider, jalvedorDataProvider, slipBetEditionRepository, slipSelectionRemover, userProvider,
                        app.platform.VibratorControllerProvider.create(contextProvider),
                        com.jaldavex.galsavex.feature.recap.GalsaVexRecapViewStateFactory.create(contextProvider, currencyFormatterProvider, jalveDorRepository, stakeScale),
                        galsavex.feature.reoffer.ReofferMapperFactory.create(resourceProvider, currencyFormatterProvider),
                        slipStakeRepository, (Provider) bettingDependencies::getCydeRioDispatcher,
                        bralevan.BetOddsViewStateMapperFactory.create(contextProvider, currencyFormatterProvider),
                        slipClearPelmeVo, pelmeVoRepositoryProvider, slipBetMapper,
                        betting.slip.GalsaVexExpansionTogglerProvider.create(galsaVexRepositoryProvider),
                        betting.slip.GalsaVexChangesProvider.create(galsaVexRepositoryProvider),
                        betting.slip.GalsaVexFlagSetterProvider.create(galsaVexRepositoryProvider),
                        (Provider) () -> new app.brisavan.repository.BrisaVanRepository(
                            new brisavan.BrisaVanRepository((retrofit2.Retrofit) retrofitProvider.get()), (app.brisavan.mapping.BrisaVanMapper) brisaVanMapperProvider.get(),
                            (app.brisavan.mapping.SelectionListMapper) shareSelectionListMapperProvider.get()),
                        galsaVexStateSourceProvider, (Provider) bettingDependencies::getMultipleStateUseCase,
                        app.galsavex.GalsaVexShareMessageBuilderProvider.create(contextProvider),
                        betting.slip.SuggestedSelectionApplierProvider.create(galsaVexRepositoryProvider, jalvedorDataProvider),
                        app.errorview.ErrorViewStateMapperProvider.create(contextProvider, currencyFormatterProvider, (Provider) app.format.NumberFormatter::new),
                        com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardViewStateFactoryProvider.create(
                            (Provider) () -> new com.jaldavex.feature.galsavex.ui.keyboard.RegulationGate((build.constants.AppRegulation) appRegulationProvider.get()), localeProvider),
                        com.jaldavex.feature.galsavex.ui.stake.GalsaVexStakeViewStateProvider.create(slipStreamSource,
                            (Provider) () -> new suggestedstakes.SuggestedStakesManager((app.jalvedor.stakes.StakeRepository) slipStakeRepository.get(),
                                (app.obnetro.StakesProvider) slipPredefinedStakes.get()),
                            currencyFormatterProvider, userProvider, balanceManagerProvider,
                            (Provider) () -> new com.jaldavex.feature.galsavex.ui.stake.StakeRegulationChecker((build.constants.AppRegulation) appRegulationProvider.get())),
                        slipZalnoVikState, (Provider) jalvedor.mapping.BetResponseMapper::new, (Provider) app.bets.placement.BetReofferMapper::new,
                        (Provider) app.format.HtmlFormatter::new));
            // GalsaVexViewModel.GalsaVexBridge is a GalsaVexViewModel.Factory.
            galsaVexViewModelFactoryProvider = galsaVexViewModelGalsaVexBridgeProvider;
            // The bet cancellation pop-up (TelmeVel) on My Bets: the bet, its texts, the analytics and
            // the balance; its repository is the one the TelmeVel notifications (TelmeVelFlow) read.
            telmeVelRepositoryProvider = DoubleCheck.provider((Provider) app.telmevel.repository.TelmeVelRepository::new);
            telmeVelViewModelTelmeVelHostProvider = com.jaldavex.feature.telmevel.ui.TelmeVelHostProvider.createFactory(
                    com.jaldavex.feature.telmevel.ui.TelmeVelViewModelProvider.create(contextProvider,
                        com.jaldavex.core.bet.domain.usecase.GetBetUseCaseProvider.create(betRepositoryProvider),
                        com.jaldavex.feature.telmevel.ui.CancelViewConverterProvider.create(contextProvider, currencyFormatterProvider, (Provider) app.format.DateFormatter::new),
                        analytics.telmevel.TelmeVelAnalyticsProvider.create(analyticsDispatcherProvider, currencyManagerProvider), balanceManagerProvider,
                        app.telmevel.TelmeVelUseCaseProvider.create(telmeVelRepositoryProvider)));
            // My Bets (EvtaVio): the bets pages (ongoing with cash-out, ended, live, by ids) over the
            // bets repository, the bets count and tabs, the edited bet and slip actions, the bet
            // cancellation (TelmeVel) and cash-out notifications, and the placed bets' successes.
            Provider evtaVioTabs = DoubleCheck.provider((Provider) com.jaldavex.feature.evtavio.data.repository.EvtaVioTabRepository::new);
            Provider evtaVioObserveTab = com.jaldavex.feature.evtavio.domain.EvtaVioUseCaseProvider.create(evtaVioTabs);
            Provider evtaVioTelmeVelFlow = app.telmevel.TelmeVelFlowProvider.create(telmeVelRepositoryProvider);
            Provider evtaVioCashoutSuccess = com.jaldavex.feature.cashout.domain.usecase.CashoutSuccessUseCaseFactory.create((Provider) () -> cashoutSuccessRepositoryProvider.get());
            evtaVioRepositoryProvider = DoubleCheck.provider(com.jaldavex.feature.evtavio.data.repository.EvtaVioRepositoryProvider.create(
                    userProvider, appLifecycleProvider,
                    com.jaldavex.feature.evtavio.data.api.OngoingBetsRepositoryProvider.create((Provider) () -> retrofitProvider.get(), IoDispatcherProvider.create()),
                    app.galranor.GalraNorProvider.create(placedBetStatusRepositoryProvider), (Provider) () -> missionCoreManagerProvider.get(),
                    evtaVioTelmeVelFlow, evtaVioCashoutSuccess, evtaVioObserveTab, appScopeProvider));
            Provider evtaVioLorviLiaTutorial = tutorial2.LorviLiaTutorialRepositoryFactory.create((Provider) () -> betTrackerContext.get());
            Provider evtaVioBetMapper = slipBetMapper;
            evtaVioViewModelEvtaVioViewModelFactoryProvider = com.jaldavex.evtavio.ui.DelegatingEvtaVioViewModelFactory.createViewModelProvider(
                    com.jaldavex.evtavio.ui.EvtaVioViewModelFactory.create(contextProvider,
                        com.jaldavex.evtavio.data.api.EvtaVioApiProvider.createProvider(
                            com.jaldavex.evtavio.data.api.EvtaVioViewModelProvider.create(com.jaldavex.evtavio.data.api.PagingFactoryProvider.create(),
                                com.jaldavex.evtavio.domain.EvtaVioUseCaseProvider.create((Provider) () -> evreTixCacheProvider.get(), (Provider) betting.mapper.BetSelectionMapper::new),
                                com.jaldavex.feature.evtavio.domain.EvtaVioPollingUseCaseProvider.create(), com.jaldavex.feature.evtavio.domain.EvtaVioPollingUseCaseProvider.create()),
                            com.jaldavex.core.bet.domain.usecase.GetBetsPageWithCashoutUseCaseProvider.create(betRepositoryProvider),
                            com.jaldavex.core.bet.domain.usecase.GetBetsPageUseCaseProvider.create(betRepositoryProvider),
                            com.jaldavex.core.bet.domain.usecase.GetLiveBetsPageUseCaseProvider.create(betRepositoryProvider),
                            com.jaldavex.core.bet.domain.usecase.GetBetsByIdsUseCaseProvider.create(betRepositoryProvider),
                            (Provider) () -> betReportProvider.get(), (Provider) () -> getMeldaLioUseCaseProvider.get()),
                        com.jaldavex.feature.evtavio.domain.EvtaVioCountUseCaseProvider.create(evtaVioRepositoryProvider),
                        (Provider) () -> userSettings.get(), tabs.TabsBuilderProvider.create(contextProvider), meldaLioRelaysProvider, userProvider,
                        analytics.bet.BetAnalyticsTrackerProvider.create(analyticsDispatcherProvider), appLifecycleProvider,
                        (Provider) () -> betMapperProvider.get(),
                        app.dialog.alreadyopened.AlreadyOpenedStoreProvider.create((Provider) () -> betListFeature.get()),
                        com.jaldavex.feature.pelmevo.domain.usecase.ValidatePelmeVoUseCaseFactory.create(galsaVexRepositoryProvider, pelmeVoRepositoryProvider,
                            com.jaldavex.core.bet.domain.usecase.GetBetRecordUseCaseProvider.create(betRepositoryProvider),
                            (Provider) bettingDependencies::getPelmeVoStateUseCase, evtaVioBetMapper,
                            betting.slip.GalsaVexExpansionTogglerProvider.create(galsaVexRepositoryProvider),
                            betting.slip.SelectionRemoverProvider.create(galsaVexRepositoryProvider, slipToggleSelectionPermission, jalvedorDataProvider)),
                        slipClearPelmeVo, betting.slip.ClearGalsaVexUseCaseProvider.create(galsaVexRepositoryProvider, jalvedorDataProvider),
                        galsaVexStateSourceProvider, (Provider) bet.selection.mapping.BetSelectionMapper::new,
                        galsaVexSelectionsUpdaterProvider, galsaVexClearerProvider,
                        com.jaldavex.feature.lorvilia.domain.usecase.ShouldShowLorviLiaTutorialUseCaseFactory.create(meldaLioRelaysProvider, evtaVioLorviLiaTutorial),
                        com.jaldavex.feature.lorvilia.domain.usecase.CompleteLorviLiaTutorialUseCaseFactory.create(evtaVioLorviLiaTutorial),
                        (Provider) scroll.ScrollDataStore::new,
                        com.jaldavex.core.bet.domain.usecase.ClearBetsUseCaseFactory.create(betRepositoryProvider),
                        evtaVioTelmeVelFlow, evtaVioCashoutSuccess,
                        app.evtavio.popup.EvtaVioPopupsConverterFactory.create(contextProvider,
                            app.evtavio.popup.DradalorPopupConverterProvider.create(contextProvider, stakeScale, currencyFormatterProvider),
                            app.evtavio.popup.InsuranceModalConverterProvider.create(contextProvider),
                            app.evtavio.popup.BetReportPopupConverterFactory.create(contextProvider, currencyFormatterProvider)),
                        (Provider) () -> missionCoreManagerProvider.get(), DefaultDispatcherProvider.create(),
                        (Provider) () -> ((repository.PlacedBetRepository) placedBetStatusRepositoryProvider.get()).getPlacedBetStatus()
                            .filter(placed -> placed == status.GalraNorStatus.SUCCESS).map(placed -> kotlin.Unit.INSTANCE),
                        com.jaldavex.feature.evtavio.domain.SetEvtaVioTabUseCaseProvider.create(evtaVioTabs), evtaVioObserveTab));
            // The document type and proof of id steps of the sign-up.
            Provider<com.jaldavex.documents.manager.PictureCaptureManager> registerPictureCaptureManager =
                    com.jaldavex.documents.manager.PictureCaptureManagerProvider.create(contextProvider, ShowcaseProvider.create(), errorReporterProvider);
            proofOfAddressViewModelFactoryProvider = com.jaldavex.feature.register.ui.proofofaddress.documenttype.ProofOfAddressViewModelFactory.create(
                    navigation.RegisterProofOfAddressDocumentTypeViewModelFactory.create(contextProvider, (Provider) app.provider.DocumentTypeMapper::new,
                        registerPictureCaptureManager, analytics.registration.RegistrationAnalyticsProvider.create(analyticsDispatcherProvider)));
            registerProofOfIdFactoryProvider = com.jaldavex.feature.register.ui.proofofid.ProofOfIdViewModelFactoryImpl.create(app.register.ProofOfIdDelegateFactory.create(contextProvider,
                        com.jaldavex.documents.ui.identity.DocumentsIdentityServiceProvider.create(contextProvider,
                            (Provider) () -> new app.regulation.config.RegulationConfig((build.constants.AppRegulation) appRegulationProvider.get())),
                        (Provider) app.provider.DocumentTypeMapper::new, (Provider) com.jaldavex.documents.ui.identity.DocumentTypeTitleMapper::new,
                        com.jaldavex.feature.register.domain.usecase.RegisterRepositoryUseCaseFactory.create(registerRepositoryProvider),
                        registerPictureCaptureManager, analytics.registration.RegistrationAnalyticsProvider.create(analyticsDispatcherProvider)));
            tncViewModelFactoryProvider = com.jaldavex.feature.login.ui.digest.tnc.TncPresenterFactory.create(com.jaldavex.feature.login.ui.digest.tnc.TncViewModelProvider.create(contextProvider,
                        com.jaldavex.feature.login.ui.digest.tnc.DigestTncViewStateMapperProvider.create(resourceProvider),
                        com.jaldavex.feature.login.domain.usecase.digest.ValidateDigestTncUseCaseProvider.create(digestRepositoryProvider),
                        com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCaseProvider.create(digestRepositoryProvider),
                        com.jaldavex.feature.login.ui.digest.DigestUiStateMapperFactory.create(contextProvider,
                            appEnvironmentProvider)));
            // The sign-up outro step, after the fingerprint and login bindings it reads.
            this.registerOutroViewModelRegisterOutroViewModelFactoryProvider = com.jaldavex.feature.register.ui.outro.RegisterOutroViewModelFactory.create(
                    com.jaldavex.feature.register.ui.outro.RegisterOutroViewModelProvider.create(contextProvider, biometricAuthManagerProvider, credentialsStorageProvider,
                            new analytics.registration.RegistrationAnalyticsProvider(analyticsDispatcherProvider), fingerprintPreferencesProvider,
                            com.jaldavex.feature.register.domain.usecase.ObserveRegisterStateUseCaseFactory.create(registerPresenterProvider,
                                    com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCaseFactory.create(loginRepositoryProvider), userProvider,
                                    com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCaseProvider.create(digestRepositoryProvider)),
                            com.jaldavex.feature.register.domain.usecase.FingerprintAuthEventUseCaseFactory.create(biometricAuthManagerProvider, fingerprintLoginManagerProvider,
                                    com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCaseFactory.create(loginRepositoryProvider)),
                            com.jaldavex.feature.register.domain.usecase.BiometricPromptUseCaseFactory.create(fingerprintLoginManagerProvider, fingerprintManagerProvider),
                            fingerprintLoginManagerProvider));
            // The in-app messages (the popular page's banners, the fullscreen messages and the
            // pop-ups): the messages API with its template mapper, the manager that fetches and
            // filters them for the session, and the presenter that shows them over the resumed
            // activity (InAppMessageModule builds both ends).
            missionNavigatorProvider = (Provider) () -> new reg.jaldavex.sport.navigation.InAppMessageRouter(sportNavigator(), deeplinkNavigator());
            Provider inAppMessageAnalytics = inAppMessageAnalyticsProvider;
            Provider inAppMessageManager = inAppMessageManagerProvider;
            inAppMessageProvider = DoubleCheck.provider((Provider) () -> app.inappmessage.di.InAppMessageModule.INSTANCE.provideInAppMessageCoordinator(
                    (com.jaldavex.inappmessage.InAppMessageManager) inAppMessageManager.get(), (app.mission.MissionNavigator) missionNavigatorProvider.get(),
                    new app.dialog.DebugLockManager(), (com.jaldavex.user.SessionManager) userProvider.get(),
                    (app.inappmessage.analytics2.InAppMessageAnalytics) inAppMessageAnalytics.get(),
                    (app.inappmessage5.RegulationAllowsInAppMessages) regulationAllowsInAppMessagesProvider.get()));
            Provider getMessageUseCase = app.inappmessage5.GetMessageUseCaseFactory.createProvider(inAppMessageManager);
            // The Popular screen (OfferInjector.popularViewModelProvider()): the popular offers
            // over the offering stub, the home banners, the in-app message and TLS banners, the
            // selections of the slip and the streams.
            Provider bannerRepository = bannerRepositoryProvider = DoubleCheck.provider((Provider) app.banner2.BannerStore::new);
            Provider norroBexRepository = DoubleCheck.provider((Provider) () -> new sport.recommender.NorroBexRepository(
                    new userid.UserIdStore((com.jaldavex.core.storage.datastore.DataStoreSession) betTrackerContext.get())));
            Provider abTestLabelProvider = app.abtest4.AbTestLabelProviderFactory.create(abTestRepositoryProvider);
            Provider popularBetsBanner = app.banner3.PopularBetsBannerProvider.create(inAppMessageManager);
            Provider oddsViewStateConverter = app.markets.trends.OddsViewStateConverterProvider.create((Provider) app.markets.trends.OddsTypeConverter::new);
            Provider eventBannerViewStateFactory = app.streaming.EventBannerViewStateFactoryFactory.create((Provider) app.layout.CountryResolver::new, app.layout.LayoutProvider.create());
            Provider popularRepository = DoubleCheck.provider(com.jaldavex.offer.popular.data.repository.PopularRepositoryProvider.create(
                    (Provider) () -> new popularmapper.PopularDomainMapper((app.market.mapping2.MatchMapper) marketMatchMapperProvider.get(), new app.event3.MatchMapper(),
                            new app.match.MatchMapper(new app.match.dto.MatchMapper(new app.format.DateFormatter()), (app.competition.mapping.UtcDateMapper) utcDateMapperProvider.get()),
                            new app.offering.OfferingMapper((app.competition.mapping.UtcDateMapper) utcDateMapperProvider.get()),
                            new app.offering.mapping.GalsaVexItemMapper(new app.peltarix.PeltaRixImageUrlBuilder(DamUrlProvider.provide()), (app.competition.mapping.UtcDateMapper) utcDateMapperProvider.get()),
                            new app.eventfactory.TopPlayerMapper(new app.match.dto.MatchMapper(new app.format.DateFormatter()), new app.eventfactory.TopPlayerImageUrls(DamUrlProvider.provide()),
                                    (app.competition.mapping.UtcDateMapper) utcDateMapperProvider.get())),
                    ClientProvider.getInstance(),
                    com.jaldavex.offer.popular.data.api.PopularOffersRemoteSourceFactory.create(IoDispatcherProvider.create(), offeringStubProvider,
                            app.usecase.EnrichApdexMeasureUseCaseProvider.create(apdexMeasurerProvider), systemWrapperProvider),
                    languageCodeRepositoryProvider, (Provider) app.event3.NotificationApplier::new, (Provider) app.match.NotificationMapper::new,
                    (Provider) app.eventfactory.ScoreboardNotificationMapper::new, (Provider) app.offering.mapping.SelectionNotificationMapper::new, remoteLoggerProvider,
                    (Provider) app.offering.SelectionNotificationMapper::new));
            popularViewModelFactoryProvider = com.jaldavex.offer.popular.ui.PopularBetsViewModelFactory.create(com.jaldavex.offer.popular.ui.PopularViewModelFactory.create(contextProvider,
                    betTutorialRepository, missionCoreManagerProvider, userProvider,
                    (Provider) () -> new app.inappmessage.analytics.InAppMessageAnalytics((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get()),
                    competitionViewFactory, pelmeVoRepositoryProvider,
                    app.banner4.BannerViewStateProvider.create(userProvider, missionCoreManagerProvider, taxBannerProvider,
                            app.banner3.HomepageBannerMessagesProvider.create(inAppMessageManager), app.banner3.BannerStreamUseCaseProvider.create(bannerRepository),
                            app.inappmessage5.RemainingDaysProvider.getInstance(), app.inappmessage.mapper.DrabeRoMapperProvider.createProvider(systemWrapperProvider),
                            app.inappmessage.mapper.AccountActivationV2BannerMapperProvider.createProvider(contextProvider, appRegulationProvider),
                            (Provider) app.inappmessage.mapper.GenericCtaBannerMapper::new, (Provider) app.inappmessage.mapper.BetOperationTaxMapper::new,
                            (Provider) app.inappmessage.mapper.CyroVanPtBannerMapper::new, (Provider) app.inappmessage.mapper.CyroVanPokerBannerMapper::new,
                            app.mission.challenge.MissionStatusStreamProvider.create(missionCoreManagerProvider), app.mission.challenge.MissionPresenterProvider.create(missionCoreManagerProvider),
                            inAppMessageAnalytics, regulationAllowsInAppMessagesProvider,
                            app.acquisition.CyroVanStateSourceFactory.create(regulation.RegulationRulesProvider.create(appRegulationProvider), acquisitionRepositoryProvider,
                                    missionCoreManagerProvider, app.loginstate.LoginFlagStoreProvider.create(betTrackerContext), userProvider),
                            feature.cyrovan.CyroVanBannerMapperProvider.create(app.cyrovan.CyroVanSelectorProvider.create(appRegulationProvider))),
                    toggleSelectionProvider,
                    betting.slip.SelectionTogglerProvider.create(galsaVexRepositoryProvider,
                            betting.slip.ToggleSelectionPermissionUseCaseProvider.create(jalveDorRepository, galsaVexRepositoryProvider, userProvider), jalvedorDataProvider),
                    galsaVexSelectionsTogglerProvider, coinSubmitterProvider, app.banner3.BannerRepositoryProvider.create(bannerRepository),
                    app.inappmessage5.GetAndAcknowledgeMessageActionUseCaseFactory.createProvider(getMessageUseCase,
                            app.inappmessage5.AcknowledgeMessageActionUseCaseFactory.createProvider(inAppMessageManager, inAppMessageAnalytics)),
                    app.inappmessage5.GetAndAcknowledgeMessageDisplayUseCaseFactory.createProvider(getMessageUseCase,
                            app.inappmessage5.AcknowledgeMessageDisplayUseCaseFactory.createProvider(inAppMessageManager, inAppMessageAnalytics)),
                    app.inappmessage5.GetAndDismissMessageUseCaseFactory.createProvider(getMessageUseCase, inAppMessageManager, inAppMessageAnalytics),
                    app.banner3.TlsBannerActivatorProvider.create(popularBetsBanner, app.mission.challenge.MissionOptOutHandlerProvider.create(missionCoreManagerProvider), inAppMessageAnalytics),
                    app.banner3.TlsBannerHandlerProvider.create(popularBetsBanner, inAppMessageManager, inAppMessageAnalytics),
                    app.norrobex.NorroBexSessionWatcherProvider.create(norroBexRepository, userProvider),
                    matchStreamingControllerProvider, updateApdexMeasureUseCaseProvider, addResourceMeasureUseCaseProvider,
                    app.usecase.RemoveResourceUseCaseProvider.create(apdexMeasurerProvider), systemWrapperProvider,
                    com.jaldavex.offer.popular.domain.usecase.PopularUseCaseFactory.create(popularRepository,
                            com.jaldavex.offer.popular.domain.usecase.PopularSelectionsUseCaseFactory.create(selectionIdsUseCaseProvider, galsaVexUpdatesProvider,
                                    (Provider) bettingDependencies::getSettingsDependency, pelmeVoRepositoryProvider, DefaultDispatcherProvider.create()),
                            (Provider) bet.selection.BetSelectionEditMapper::new, (Provider) bet.selection.GroupSelectionMapper::new, (Provider) bet.selection.PickSelectionMapper::new,
                            (Provider) bet.selection.JalveDorItemSelectionMapper::new, (Provider) bet.selection.MarketToggleMapper::new,
                            app.norrobex.BetRecommendationStreamProvider.create(norroBexRepository), DefaultDispatcherProvider.create(), abTestLabelProvider),
                    DefaultDispatcherProvider.create(),
                    app.bravatra.factory.BravaTraViewStateProvider.create(
                            app.eventcard.MatchCardViewStateConverterProvider.create(app.eventcard.EventCardViewStateConverterProvider.create(contextProvider,
                                            eventBannerViewStateFactory, timerViewStateConverterProvider),
                                    scoreboardViewStateMapperProvider, (Provider) scoreboard.viewstate.ActionStyleMapper::new,
                                    (Provider) () -> new app.markets.ui.BettingOddsTrendViewStateFactory(new app.markets.trends.SelectionStateMapper(new app.markets.trends.OddsViewStateConverter(new app.markets.trends.OddsTypeConverter()), new app.markets.trends.OddsShapeConverter())),
                                    app.eventcard.MatchOfTheDayUrlProviderFactory.create(TokenProvider.create(), appRegulationProvider)),
                            app.peltarix.ui.PeltaRixItemMapperFactory.create(contextProvider, currencyFormatterProvider, eventBannerViewStateFactory, (Provider) app.odds2.OddsMapper::new),
                            velvaRoConverterProvider,
                            com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverterProvider.create(scoreboardViewStateMapperProvider, timerViewStateConverterProvider, oddsViewStateConverter),
                            offer.popular.myteam.MyTeamCardStateProvider.create(DamUrlProvider.create()),
                            app.resources3.CytaTorViewStateMapperProvider.create(contextProvider, oddsViewStateConverter,
                                    app.resources3.CytaTorSelectionViewStateConverterFactory.create((Provider) app.layout.SportIdMapper::new,
                                            (Provider) () -> new app.resources3.RelativeDateFormatter((Context) contextProvider.get(), new app.format.DateFormatter()), (Provider) app.format.DateFormatter::new)),
                            (Provider) bettingDependencies::getMultipleStateUseCase, abTestLabelProvider),
                    getMeldaLioUseCaseProvider, galsaVexStateSourceProvider,
                    app.streaming2.ObserveStreamingBindingFactory.create(app.streaming2.ObservePlayableStreamItemFactory.create(
                            com.jaldavex.core.meldalio.domain.usecase.MeldaLioFetchUseCaseFactory.create((Provider) () -> meldaLioRepositoryProvider.get()),
                            com.jaldavex.feature.settings.domain.usecase.LoadTvAutoLaunchUseCase_Factory.create((Provider) DoubleCheck.provider(com.jaldavex.feature.settings.data.repository.JaldavexTvAutoLaunchRepositoryFactory.create(
                                    app.settings2.AppSettingsStoreProvider_Factory.create(betListFeature, betTrackerContext))), DefaultDispatcherProvider.create()))),
                    (Provider) bettingDependencies::getMultipleStateUseCase,
                    app.acquisition.AcquisitionObserverFactory.create(acquisitionRepositoryProvider)));
            // The Zennoza lobby: the Zennoza session's use cases, the reward wheel's
            // balance and URL, the challenge created from its rules and the claims of its steps.
            zennozaLobbyViewModelFactoryProvider = com.jaldavex.feature.missionfreequest.ui.lobby.LobbyViewModelAssistedFactory.create(
                    com.jaldavex.feature.missionfreequest.ui.lobby.LobbyViewModelFactory.create(contextProvider, DefaultDispatcherProvider.create(),
                            com.jaldavex.feature.missionfreequest.domain.usecase.LoadZennozaUseCaseFactory.create(zennozaRepositoryProvider),
                            com.jaldavex.feature.missionfreequest.ui.lobby.ZennozaLobbyMapperFactory.create((Provider) challenge.ChallengeConditionsSpecsConverter::new, currencyFormatterProvider,
                                    (Provider) header.FreequestHeaderConverter::new,
                                    com.jaldavex.feature.missionfreequest.ui.ladder.ZennozaLadderMapperProvider.create((Provider) com.jaldavex.feature.missionfreequest.ui.ladder.ZennozaLadderIconRewardConverter::new,
                                            com.jaldavex.feature.missionfreequest.ui.ladder.ZennozaLadderStepViewStateProvider.create(
                                                    com.jaldavex.feature.missionfreequest.ui.ladder.ZennozaLadderLevelItemMapperProvider.create(currencyFormatterProvider)),
                                            (Provider) com.jaldavex.feature.missionfreequest.ui.ladder.LadderProgressCalculator::new,
                                            com.jaldavex.feature.missionfreequest.domain.usecase.GetHighestStepUseCaseFactory.getInstance(),
                                            com.jaldavex.feature.missionfreequest.domain.usecase.GetCurrentStepUseCaseFactory.getInstance()),
                                    com.jaldavex.feature.missionfreequest.ui.lobby.ZennozaLobbyViewStateMapper_Factory.create(currencyFormatterProvider,
                                            com.jaldavex.feature.missionfreequest.domain.usecase.GetCurrentStepUseCaseFactory.getInstance()),
                                    com.jaldavex.feature.missionfreequest.domain.usecase.GetHighestStepUseCaseFactory.getInstance(),
                                    com.jaldavex.feature.missionfreequest.domain.usecase.GetCurrentStepUseCaseFactory.getInstance(),
                                    zennoza.conditions.ZennozaConditionsViewStateMapperProvider.create((Provider) app.format.DateFormatter::new), systemWrapperProvider),
                            com.jaldavex.feature.missionfreequest.domain.usecase.CreateChallengeFromZennoZaUseCaseFactory.create(zennozaRepositoryProvider, challengeRepositoryProvider,
                                    app.information.SaveInformationUseCaseProvider.create(sessionInformationSinkProvider), (Provider) app.challenge2.ClaimablePrizeMapper::new),
                            melsatra.MelsaTraUrlUseCaseFactory.create(melsaTraRepositoryProvider, chatbotDispatcher),
                            com.jaldavex.feature.missionfreequest.domain.usecase.GetZennozaRewardUseCaseFactory.create(zennozaRepositoryProvider),
                            com.jaldavex.feature.missionfreequest.domain.usecase.GetZennozaDetailsUseCaseFactory.create(zennozaRepositoryProvider),
                            observeZennozaUseCaseProvider,
                            melsatra.MelsaTraBalanceUpdaterFactory.create(melsaTraRepositoryProvider), melsatra.MelsaTraBalanceFactory.create(melsaTraRepositoryProvider),
                            com.jaldavex.feature.missionfreequest.domain.usecase.ClaimZennozaUseCaseFactory.create(zennozaRepositoryProvider,
                                    com.jaldavex.core.challenge.domain.usecase.GetClaimableUseCaseFactory.create(challengeRepositoryProvider,
                                            com.jaldavex.core.challenge.domain.usecase.GetRewardGamesUseCaseFactory.create(challengeRepositoryProvider)),
                                    DefaultDispatcherProvider.create()),
                            com.jaldavex.feature.missionfreequest.domain.usecase.SaveZennoZaUseCaseFactory.create(zennozaRepositoryProvider),
                            com.jaldavex.feature.missionfreequest.domain.usecase.ClaimZennozaRewardUseCaseFactory.create(zennozaRepositoryProvider,
                                    com.jaldavex.feature.missionfreequest.domain.usecase.IsZennozaFinishedUseCaseFactory.create(zennozaRepositoryProvider, systemWrapperProvider)),
                            com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaRangeCheckUseCaseFactory.create(zennozaRepositoryProvider),
                            com.jaldavex.feature.missionfreequest.domain.usecase.UpdateZennozaTargetUseCaseFactory.create(zennozaRepositoryProvider, DefaultDispatcherProvider.create()),
                            zennoza.conditions.RegulationRulesUrlResolverProvider.create(appRegulationProvider),
                            com.jaldavex.feature.missionfreequest.domain.usecase.SelectZennozaUseCaseFactory.create(zennozaRepositoryProvider),
                            com.jaldavex.feature.missionfreequest.domain.usecase.MarkZennoZaCompletedUseCaseFactory.create(zennozaRepositoryProvider),
                            balanceManagerProvider));
            // The winnings screen: the summary and recap of the won bets, their sharing and
            // the push opt-in.
            winningsViewModelWinningsViewModelFactoryProvider = com.jaldavex.feature.winnings.ui.WinningsPresenterFactoryImpl.createFactory(
                    com.jaldavex.feature.winnings.ui.WinningsPresenterFactory.create(contextProvider, getWinningsUseCaseProvider, observeWinningsUseCaseProvider,
                            com.jaldavex.feature.winnings.ui.WinningsViewStateMapperFactory.create(betReportProvider, (Provider) app.placeholder.PlaceholderBitmap::new, betMapperProvider),
                            winnings3.WinningsAmountFormatterProvider.create(currencyFormatterProvider), winningsAnalyticsProvider, errorReporterProvider, imageSharerProvider,
                            ShowcaseProvider.create(), pushManagerProvider, clearWinningsByBetsUseCaseProvider, (Provider) screenshot.ScrollViewCapture::new, dialogProvider,
                            refreshWinningsUseCaseProvider, syncWinningsUseCaseProvider));
            // The VelriRa web pages (the welcome offer banner's page and the bonus page): the web
            // screens' shared inputs, the missions and the welcome offers.
            bonusVelriRaViewModelFactoryProvider = com.jaldavex.offer.banner.ui.velrira.VelriRaFactoryImpl.create(app.velrira.VelriRaFactory.create(userProvider, contextProvider,
                    ShowcaseProvider.create(), ClientProvider.getInstance(), adminFlagsProvider, cashOutProvider, missionCoreManagerProvider, settingsProvider, chatbotDispatcher,
                    chatbotStore, publicWebPageBuilder, dbProvider, webViewWrapperProvider, app.acquisition.AcquisitionObserverFactory.create(acquisitionRepositoryProvider)));
            velriRaViewModelFactoryProvider = com.jaldavex.offer.banner.ui.velrira.VelriRaViewModelFactoryImpl.createFactoryProvider(app.velrira.VelriRaViewModelFactory.create(
                    contextProvider, ShowcaseProvider.create(), ClientProvider.getInstance(), analyticsTrackerProvider, adminFlagsProvider, cashOutProvider, settingsProvider,
                    chatbotDispatcher, chatbotStore, publicWebPageBuilder, dbProvider, webViewWrapperProvider));
            // The main screen (MainActivity's MainViewModel): the feature flips, the session, the
            // winnings and payment events, the slip, the Zenvaza notification, the rating prompt,
            // the in-app message pop-ups and the start-up measures.
            mainViewModelFactoryProvider = reg.jaldavex.sport.navigation.LazyMainPresenterFactory.createProvider(reg.jaldavex.sport.navigation.MainPresenterFactory.create(
                    contextProvider, missionCoreManagerProvider,
                    com.jaldavex.core.meldalio.domain.usecase.MeldaLioSyncUseCaseFactory.create(
                            com.jaldavex.core.meldalio.domain.usecase.MeldaLioStateUseCaseFactory.create(meldaLioRepositoryProvider), DefaultDispatcherProvider.create()),
                    com.jaldavex.core.meldalio.domain.usecase.MeldaLioObserverUseCaseFactory.create(
                            com.jaldavex.core.meldalio.domain.usecase.MeldaLioFetchUseCaseFactory.create(meldaLioRepositoryProvider), DefaultDispatcherProvider.create()),
                    balanceManagerProvider, userProvider, observeWinningsCashoutUseCaseProvider, observeWinningsCountUseCaseProvider,
                    registerRepositoryProvider, app.loginstate.LoginFlagStoreProvider.create(betTrackerContext), observePaymentUpdatesProvider, pushManagerProvider,
                    exclusionStateUseCaseProvider, registerViewModelProvider,
                    (Provider) () -> new com.jaldavex.feature.brisavan.domain.usecase.FetchShareTokenUseCase(new app.brisavan.repository.BrisaVanRepository(
                            new brisavan.BrisaVanRepository((retrofit2.Retrofit) retrofitProvider.get()), (app.brisavan.mapping.BrisaVanMapper) brisaVanMapperProvider.get(),
                            new app.brisavan.mapping.SelectionListMapper(new app.brisavan.mapping.SharedBetEventMapper(), new app.brisavan.mapping.SelectionStatusMapper()))),
                    galsaVexStateSourceProvider, galsaVexSelectionsUpdaterProvider, fastBetToggleProvider, jalvedorDataProvider, fastPelsaTroSourceProvider,
                    (Provider) () -> new zalsavel.ZenvazaNotificationCombiner((com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaStreamUseCase) zenvazaStreamUseCaseProvider.get(),
                            (betting.slip.GalsaVexStreamSource) galsaVexStreamSourceProvider.get()),
                    zenvazaClearUseCaseProvider, featureFlaggedRatingPopupUseCaseProvider, subUniverseStoreProvider, DefaultDispatcherProvider.create(),
                    inAppMessageProvider, resetExclusionUseCaseProvider, updateApdexMeasureUseCaseProvider, updateResourceUseCaseProvider, clearResourcesUseCaseProvider,
                    systemWrapperProvider, app.login.metrics.LoginMetricsUseCaseProvider.create(loginMetricsRepositoryProvider), notificationsEnabledCheckerProvider));
            // The server's state (maintenance), checked again when the HTTP or gRPC calls keep
            // failing and when the universe changes; the server-state screen opens over the resumed
            // activity (one of the application's activity callbacks).
            serverStateNavigatorProvider = (Provider) () -> new reg.jaldavex.sport.navigation.ActivityLauncherAdapter(sportNavigator());
            Provider maintenanceStateManager = maintenanceStateManagerProvider = DoubleCheck.provider((Provider) () -> new app.maintenance.MaintenanceStateManager((Context) contextProvider.get(),
                    (com.jaldavex.sdk.lifecycle.AppForegroundObserver) appLifecycleProvider.get(),
                    new app.serverstate2.ServerStateApiClient((okhttp3.OkHttpClient) okHttpChain.get(), HealthUrlProvider.provide(),
                            (com.squareup.moshi.Moshi) jsonProvider.get(), (app.serverstate3.ServerStateMapper) serverStateMapperProvider.get()),
                    ((app.network.breaker.HttpCircuitBreaker) executorProvider.get()).getFailureObservable(),
                    ((app.network.breaker.GrpcCircuitBreaker) grpcCircuitBreakerProvider.get()).getFailureObservable(),
                    (io.reactivex.Observable) AppModule.provideSubUniverseObservable((app.sport.SubUniverseStore) subUniverseStoreProvider.get())));
            sessionLifecycleCallbacksProvider = DoubleCheck.provider((Provider) () -> app.di.network.LifecycleCallbacksProvider.provideLifecycleCallbacks(
                    new app.serverstate2.ServerStateLifecycleCallbacks((app.maintenance.MaintenanceStateManager) maintenanceStateManager.get(),
                            (app.serverstate.ServerStateNavigator) serverStateNavigatorProvider.get(),
                            (io.reactivex.Observable) AppModule.provideSubUniverseObservable((app.sport.SubUniverseStore) subUniverseStoreProvider.get()))));
            // The attribution SDK's settings (the Application starts AppsFlyer with them).
            appsFlyerApiProvider = DoubleCheck.provider((Provider) AppModule::provideAppsFlyerApi);
            // The server-state screen's view model: the maintenance state and the push opt-in.
            serverStateViewModelServerStateViewModelFactoryProvider = com.jaldavex.serverstate.ui.ServerStateViewModelFactoryImpl.createFactory(
                    app.ui.state.ServerStateViewModelProvider.create(contextProvider, pushManagerProvider, maintenanceStateManagerProvider));
            // The search screen: the search results over the offering, the match cards, the toggled
            // selections and the sports menu.
            searchViewModelFactoryProvider = com.jaldavex.search.ui.SearchViewModelProviderFactory.create(com.jaldavex.search.ui.SearchViewModelFactory.create(contextProvider,
                    searchUseCase,
                    app.eventcard.MatchCardViewStateConverterProvider.create(app.eventcard.EventCardViewStateConverterProvider.create(contextProvider,
                                    app.streaming.EventBannerViewStateFactoryFactory.create((Provider) app.layout.CountryResolver::new, app.layout.LayoutProvider.create()), timerViewStateConverterProvider),
                            scoreboardViewStateMapperProvider, (Provider) scoreboard.viewstate.ActionStyleMapper::new,
                            (Provider) () -> new app.markets.ui.BettingOddsTrendViewStateFactory(new app.markets.trends.SelectionStateMapper(new app.markets.trends.OddsViewStateConverter(new app.markets.trends.OddsTypeConverter()), new app.markets.trends.OddsShapeConverter())),
                            app.eventcard.MatchOfTheDayUrlProviderFactory.create(TokenProvider.create(), appRegulationProvider)),
                    selectionIdsUseCaseProvider, meldaLioUseCase,
                    com.jaldavex.search.ui.SearchResultCompetitionMapperProvider.create((Provider) app.layout.CountryResolver::new, (Provider) app.layout.SportIdMapper::new),
                    searchAnalytics, sportsMenuRepositoryProvider, updateApdexMeasureUseCaseProvider, systemWrapperProvider));
            // The sign-up's gender, phone number and promo code steps.
            Provider registerRegulationBehavior = (Provider) () -> new regulation.RegisterRegulationBehavior((build.constants.AppRegulation) appRegulationProvider.get());
            Provider registrationAnalytics = analytics.registration.RegistrationAnalyticsProvider.create(analyticsDispatcherProvider);
            registerGenderViewModelFactoryProvider = com.jaldavex.feature.register.ui.gender.RegisterGenderFactoryImpl.create(
                    com.jaldavex.feature.register.ui.gender.RegisterGenderViewModelFactory.create(contextProvider, regulation.RegulationRulesProvider.create(appRegulationProvider),
                            registerRegulationBehavior, registrationAnalytics,
                            (Provider) () -> new rgpd.RgpdRegulationBehaviour((build.constants.AppRegulation) appRegulationProvider.get()),
                            app.acquisition.AcquisitionObserverFactory.create(acquisitionRepositoryProvider)));
            registerPhoneNumberViewModelFactory = com.jaldavex.feature.register.ui.phonenumber.DelegatingViewModelFactory.create(
                    com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberPresenterFactory.create(contextProvider, registerRegulationBehavior, registrationAnalytics,
                            com.jaldavex.feature.register.domain.usecase.FieldFormatCheckerFactory.create(contextProvider,
                                    com.jaldavex.feature.register.domain.usecase.FieldFormatValidatorFactory.create(contextProvider)),
                            (Provider) com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberReducer::new));
            registerPromoViewModelPromoViewModelProviderProvider = com.jaldavex.feature.register.ui.promo.PromoViewModelFactory.createProvider(
                    com.jaldavex.feature.register.ui.promo.PromoViewModelBuilder.create(contextProvider,
                            com.jaldavex.feature.register.domain.usecase.ValidateCodeUseCaseFactory.create(promoCodeRepositoryProvider),
                            com.jaldavex.feature.register.ui.promo.PromoValidationMapperProvider.create((Provider) app.promocode.di.ErrorMessageMapper::new)));
            // The Zenvaza game's opt-in, rules and bingo recap view models.
            optInViewModelOptInViewModelFactoryProvider = com.jaldavex.feature.zenvaza.ui.optin.OptInViewModelFactoryImpl.createProvider(
                    com.jaldavex.feature.zenvaza.ui.optin.OptInViewModelDelegateFactory.create(contextProvider, zenvazaChallengeSubmitUseCaseProvider,
                            optInStateMapperProvider, (Provider) app.format.Clock::new, zenvazaAnalyticsProvider));
            rulesViewModelRulesViewModelFactoryProvider = com.jaldavex.feature.zenvaza.ui.rules.ScorerRulesViewModelFactoryImpl.create(
                    com.jaldavex.feature.zenvaza.ui.rules.ScorerRulesFactory.create(contextProvider,
                            rulesStateMapperProvider));
            bingoRecapViewModelFactoryProvider = app.bingo.state.BingoRecapFactoryImpl.create(app.bingo.state.BingoRecapViewModelCreator.create(contextProvider,
                    screenshot.ShareBuilderProvider.create(contextProvider), ShowcaseProvider.create(), currencyFormatterProvider, balanceManagerProvider,
                    cancelChallengeUseCaseProvider, zenvazaAnalyticsProvider));
            // The master mission screen and the mission claim dialog.
            masterMissionViewModelNavigationProvider = com.jaldavex.mission.ui.mastermission.MasterMissionViewModelAssistedFactoryImpl.create(
                    com.jaldavex.mission.ui.mastermission.MasterMissionViewModelFactory.create(contextProvider, missionCoreManagerProvider,
                            missionDataManagerProvider, challengeTabAnalyticsProvider, balanceManagerProvider,
                            currencyAmountFormatterProvider, (Provider) app.money.RegulatedAmountFormatterProvider.create(appRegulationProvider, currencyFormatterProvider),
                            (Provider) challenge.ChallengeConditionsSpecsConverter::new,
                            (Provider) app.mission.challenge.ChallengeBannerProvider.create(challengeTabAnalyticsProvider, missionCoreManagerProvider,
                                    app.information.SaveInformationUseCaseProvider.create(sessionInformationSinkProvider), (Provider) challenge.mission2.MissionMapper::new)));
            claimViewModelClaimViewModelFactoryProvider = claim.ui.ClaimViewModelFactoryImpl.createProvider(claim.ui.ClaimViewModelProviderFactory.create(contextProvider,
                    missionCoreManagerProvider, challengeTabAnalyticsProvider, balanceManagerProvider, errorReporterProvider, currencyFormatterProvider,
                    app.platform.VibratorControllerProvider.create(contextProvider)));
            // The ICJE questionnaire's result: the score sent to the server.
            icjeResultView = com.jaldavex.feature.icje.ui.result.IcjeResultViewModelFactoryImpl.provideFactory(
                    com.jaldavex.feature.icje.ui.result.IcjeResultViewModelDelegateFactory.create(contextProvider, (Provider) com.jaldavex.feature.icje.ui.result.ScoreResultConverter::new,
                            com.jaldavex.feature.icje.domain.usecase.IcjeUseCaseProvider.create((Provider) () -> new com.jaldavex.feature.icje.data.repository.IcjeResultsRepositoryImpl(
                                    new com.jaldavex.feature.icje.data.api.IcjeApiClient((retrofit2.Retrofit) retrofitProvider.get(), IoDispatcherProvider.provide()),
                                    new mapping.IcjeResultsMapper(), DefaultDispatcherProvider.provide()))));
            // The documents' bank account step: the IBAN rules of the regulation, the bank account
            // manager and the camera capture.
            Provider ibanDefaultCountryCode = com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCaseProvider.create(appRegulationProvider);
            Provider ibanLength = com.jaldavex.iban.usecase.GetIbanLengthUseCaseProvider.create(ibanDefaultCountryCode);
            documentsBankAccountViewModelDocumentsBankAccountViewModelFactoryProvider = com.jaldavex.documents.ui.bankaccount.BankAccountViewModelFactoryProvider.create(
                    com.jaldavex.documents.ui.bankaccount.BankAccountViewModelDependencyFactory.create(contextProvider, CatalogProvider.create(), meldaLioRelaysProvider,
                            (Provider) () -> new app.regulation.config.RegulationConfig((build.constants.AppRegulation) appRegulationProvider.get()), bankAccountManagerProvider,
                            app.documents.DocumentUploadAnalyticsProvider.create(analyticsDispatcherProvider), ibanLength,
                            com.jaldavex.iban.usecase.FetchBankAccountUseCaseProvider.create(bankAccountManagerProvider),
                            com.jaldavex.iban.usecase.GetBankAccountUseCaseProvider.create(bankAccountManagerProvider),
                            com.jaldavex.iban.usecase.GetIbanMaskUseCaseProvider.create(ibanLength, ibanDefaultCountryCode), ibanDefaultCountryCode,
                            com.jaldavex.iban.usecase.ExampleIbanUseCaseProvider.create(appRegulationProvider),
                            com.jaldavex.documents.manager.PictureCaptureManagerProvider.create(contextProvider, ShowcaseProvider.create(), errorReporterProvider)));
            // The limits screens (universe limits and the FR profile), over the limits API.
            Provider limitsRepository = DoubleCheck.provider(com.jaldavex.feature.limits.data.repository.LimitsRepositoryFactory.create(
                    com.jaldavex.feature.limits.data.api.LimitsRemoteDataSourceProvider.create((Provider) () -> retrofitProvider.get(), IoDispatcherProvider.create()),
                    app.regulation3.RegulationRulesProvider.create(appRegulationProvider), (Provider) limits.data.mapping.LimitsMapper::new, DefaultDispatcherProvider.create()));
            Provider limitsAnalytics = limits.analytics.LimitsAnalyticsProvider.create(analyticsDispatcherProvider);
            Provider getLimits = com.jaldavex.feature.limits.domain.usecase.GetLimitsUseCaseFactory.create(limitsRepository);
            limitsViewModelFactory = com.jaldavex.feature.limits.ui.universe.LimitsPresenterProvider.createProvider(
                    com.jaldavex.feature.limits.ui.universe.LimitsPresenterFactory.create(userProvider, contextProvider, appRegulationProvider, limitsAnalytics,
                            com.jaldavex.feature.limits.domain.usecase.SaveLimitsUseCaseFactory.create(limitsRepository),
                            app.regulation3.RegulationRulesProvider.create(appRegulationProvider), (Provider) app.format.DateFormatter::new, currencyFormatterProvider, getLimits));
            limitsProfileProvider = com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewProviderImpl.create(
                    com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModelFactory.create(contextProvider, limitsAnalytics,
                            app.regulation3.RegulationRulesProvider.create(appRegulationProvider), currencyFormatterProvider, userProvider, getLimits));
            // The digest's IBAN step (the bank account asked at login): the IBAN rules, the sign-up
            // presenter, the digest repository and the bank account manager.
            ibanDigestViewModelFactoryProvider = com.jaldavex.feature.login.ui.digest.iban.DigestIbanViewModelFactory.createFactoryProvider(
                    com.jaldavex.feature.login.ui.digest.iban.DigestIbanViewModelBuilder.create(contextProvider,
                            analytics.iban.IbanAnalyticsProvider.create(analyticsDispatcherProvider), registerPresenterProvider,
                            com.jaldavex.iban.usecase.ExampleIbanUseCaseProvider.create(appRegulationProvider), ibanLength,
                            com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCaseProvider.create(digestRepositoryProvider),
                            com.jaldavex.feature.login.domain.usecase.digest.DigestUpdateUseCaseFactory.create(digestRepositoryProvider),
                            com.jaldavex.iban.usecase.FetchBankAccountUseCaseProvider.create(bankAccountManagerProvider),
                            com.jaldavex.feature.login.ui.digest.DigestUiStateMapperFactory.create(contextProvider, CatalogProvider.create()),
                            com.jaldavex.feature.login.ui.digest.iban.DigestSelneViaLoaderProvider.create(meldaLioUseCase, ibanDefaultCountryCode,
                                    com.jaldavex.iban.usecase.GetIbanMaskUseCaseProvider.create(ibanLength, ibanDefaultCountryCode))));
            // The rating prompt (the poker screen and the main screen's rating check).
            ratingPromptControllerProvider = (Provider) () -> new com.jaldavex.feature.rating.ui.RatingPromptController(
                    (com.jaldavex.feature.rating.domain.usecase.ResetRatingUseCase) resetRatingUseCaseProvider.get(),
                    (analytics2.ScheduleAnalytics) scheduleAnalyticsProvider.get(),
                    (com.jaldavex.feature.rating.domain.usecase.GetRatePopupDisplayNumberUseCase) getRatePopupDisplayNumberUseCaseProvider.get(),
                    (build.constants.AppBuildMode) appBuildModeProvider.get());
            preliminaryRatingPopupCheckUseCaseProvider = (Provider) () -> new com.jaldavex.feature.rating.domain.usecase.PreliminaryRatingPopupCheckUseCase(
                    (com.jaldavex.feature.rating.domain.usecase.CanHaveRatingPopupUseCase) ratingUseCaseProvider.get(),
                    (com.jaldavex.feature.rating.domain.usecase.ShouldResetRatingUseCaseImpl) shouldResetRatingUseCaseProvider.get(),
                    (com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase) meldaLioUseCase.get(), DefaultDispatcherProvider.provide());
            // The reward game's in-app messages (over the message manager).
            inAppMessagesProviderProvider = (Provider) () -> new app.melsatra.InAppMessagesProvider((com.jaldavex.inappmessage.InAppMessageManager) inAppMessageManagerProvider.get());
            // The events whose streaming intro was seen (one list per app), and the picture-in-picture
            // service's player.
            streamingIntroStoreProvider = DoubleCheck.provider((Provider) app.resources.ids.LongIdList::new);
            streamingPlayerProvider = (Provider) this::streamingPlayer;
            // The payment status the deposit and withdrawal screens observe.
            observePaymentStatusProvider = (Provider) () -> new com.jaldavex.feature.payment.domain.usecase.ObservePaymentStatus((app.session.SessionManager) paymentRepositoryProvider.get());
            // The deposit web page: the payment methods, the web screens' shared
            // inputs, the currency and the stored deposit result.
            depositViewModelFactoryProvider = com.jaldavex.feature.payment.ui.deposit.DepositViewModelFactoryProvider.createFactory(
                    com.jaldavex.feature.payment.ui.deposit.DepositViewModelFactory.create(contextProvider, getDepositMethodsUseCaseProvider,
                            app.analytics.deposit.DepositAnalyticsProvider.create(analyticsDispatcherProvider), ShowcaseProvider.create(), ClientProvider.getInstance(),
                            adminFlagsProvider, cashOutProvider, currencyManagerProvider, settingsProvider, chatbotDispatcher, chatbotStore, publicWebPageBuilder,
                            dbProvider, dialogProvider, webViewWrapperProvider,
                            com.jaldavex.feature.payment.domain.usecase.SetPaymentFlagFactory.create(paymentRepositoryProvider)));
            // The cashout sheet: the cashout API, the cashout confirmation setting, the
            // balance update and the app's one cashout success stream.
            Provider cashoutRepository = com.jaldavex.feature.cashout.data.repository.CashoutRepositoryFactory.create(
                    cashout.api.CashoutApiProvider.createProvider((Provider) () -> retrofitProvider.get()), (Provider) cashout.CashoutPlacementMapper::new, IoDispatcherProvider.create());
            cashoutSuccessRepositoryProvider = DoubleCheck.provider((Provider) com.jaldavex.feature.cashout.data.repository.CashoutSuccessRepositoryImpl::new);
            cashoutViewModelCashoutViewContractProvider = com.jaldavex.feature.cashout.ui.CashoutViewModelProvider.create(
                    com.jaldavex.feature.cashout.ui.CashoutViewModelFactory.create(contextProvider, app.cashout2.CashoutAnalyticsProvider.create(analyticsDispatcherProvider),
                            com.jaldavex.feature.cashout.domain.usecase.ResetMissionEligibilityUseCaseFactory.create(missionTrackerProvider),
                            com.jaldavex.feature.cashout.domain.usecase.BetsSettingsWaitUseCaseFactory.create(jalveDorRepository),
                            com.jaldavex.feature.cashout.domain.usecase.CashoutAndRefreshSettingsUseCaseFactory.create(cashoutRepository, jalveDorRepository),
                            com.jaldavex.feature.cashout.ui.CashoutViewStateMapperProvider.create(currencyFormatterProvider),
                            com.jaldavex.feature.cashout.domain.usecase.UpdateBalanceAfterCashoutUseCaseFactory.create(balanceManagerProvider, cashoutSuccessRepositoryProvider),
                            com.jaldavex.feature.cashout.domain.usecase.CashoutUseCaseFactory.create(cashoutRepository)));
            // The share screen: the bets to share with their live scores, the share
            // token over the BrisaVan API, the image sharer and the push opt-in.
            shareScreenViewModelShareScreenViewModelFactoryProvider = com.jaldavex.feature.brisavan.ui.ShareScreenViewModelFactoryImpl.create(
                    com.jaldavex.feature.brisavan.ui.ShareScreenViewModelDelegateFactory.create(contextProvider, userProvider, screenshot.ShareBuilderProvider.create(contextProvider),
                            errorReporterProvider, analytics.bet.BetAnalyticsTrackerProvider.create(analyticsDispatcherProvider), ShowcaseProvider.create(), pushManagerProvider,
                            (Provider) () -> new com.jaldavex.feature.brisavan.domain.usecase.ShareBetSelectionsUseCase(new app.brisavan.repository.BrisaVanRepository(
                                    new brisavan.BrisaVanRepository((retrofit2.Retrofit) retrofitProvider.get()), (app.brisavan.mapping.BrisaVanMapper) brisaVanMapperProvider.get(),
                                    new app.brisavan.mapping.SelectionListMapper(new app.brisavan.mapping.SharedBetEventMapper(), new app.brisavan.mapping.SelectionStatusMapper()))),
                            (Provider) () -> new converter.ShareMyBetSelectionLabelsConverter((Context) contextProvider.get()), meldaLioRelaysProvider,
                            (Provider) bet.selection.mapping.BetSelectionMapper::new,
                            app.brisavan.ui.ShareEvtaVioStateMapperFactory.create(contextProvider, currencyFormatterProvider, betMapperProvider, (Provider) app.elvalix.ReportAmountExtractor::new),
                            betReportProvider,
                            com.jaldavex.feature.brisavan.domain.usecase.ShareableBetsUseCaseFactory.create(getBetSummaryUseCaseProvider,
                                    scoreboard2.ScoreboardMatchesFactory.create(evreTixCacheProvider))));
            // The multi-competition page (OfferInjector.multiCompetitionsViewModelFactory()): the
            // competitions' events paged over the offering stub, the top players, the mission
            // banner and the selections of the slip.
            Provider multiCompetitionsRepository = com.jaldavex.offer.competition.data.repository.MultiCompetitionsRepositoryFactory.create(
                    app.offering.mappers.EventDomainProvider.createProvider(marketMatchMapperProvider, (Provider) app.offering.mappers.MarketTypeMapper::new,
                            app.eventfactory.TopPlayerMapperProvider.create((Provider) () -> new app.match.dto.MatchMapper(new app.format.DateFormatter()),
                                    (Provider) () -> new app.eventfactory.TopPlayerImageUrls(DamUrlProvider.provide()), utcDateMapperProvider)),
                    app.offering.fetch.PagedEventFetcherFactory.create(languageCodeRepositoryProvider, IoDispatcherProvider.create(), offeringStubProvider),
                    (Provider) app.event3.NotificationApplier::new, (Provider) app.eventfactory.ScoreboardNotificationMapper::new, (Provider) app.event3.MatchMapper::new);
            multiCompetitionsViewModelFactoryProvider = app.competition.factory.DelegatingViewModelFactory.create(app.competition.factory.CompetitionViewModelFactory.create(
                    contextProvider, competitionParams, competitionViewFactory, (Provider) scroll.ScrollDataStore::new, selectionIdsUseCaseProvider, toggleSelectionProvider,
                    eventsOfferProvider,
                    com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverterProvider.create(scoreboardViewStateMapperProvider, timerViewStateConverterProvider,
                            app.markets.trends.OddsViewStateConverterProvider.create((Provider) app.markets.trends.OddsTypeConverter::new)),
                    pelmeVoRepositoryProvider, galsaVexUpdatesProvider, (Provider) app.layout.CountryResolver::new, coinSubmitterProvider,
                    app.mission.challenge.MissionBannerLoaderProvider.create(missionCoreManagerProvider),
                    mission.banner.MissionBannerMapperFactory.create(app.money.RegulatedAmountFormatterProvider.create(appRegulationProvider, currencyFormatterProvider),
                            (Provider) mission.banner2.MissionBannerStateMapper::new),
                    app.mission.challenge.NorvaLioProvider.create(challengeTabAnalyticsProvider,
                            app.information.SaveInformationUseCaseProvider.create(sessionInformationSinkProvider), (Provider) challenge.mission2.MissionMapper::new),
                    app.mission.challenge.MissionOpenTrackerFactory.create(missionCoreManagerProvider, challengeTabAnalyticsProvider),
                    updateApdexMeasureUseCaseProvider, addResourceMeasureUseCaseProvider, nfProvider, systemWrapperProvider,
                    competition.header.CompetitionHeaderViewStateMapperProvider.create((Provider) app.layout.SportIdMapper::new, (Provider) app.layout.CountryResolver::new),
                    com.jaldavex.core.paging.PagingControllerProvider.createProvider(DefaultDispatcherProvider.create()),
                    com.jaldavex.offer.competition.domain.usecase.MultiCompetitionsPagingUseCaseProvider.create(multiCompetitionsRepository),
                    featureFlagLocal));
            // A sport's whole offer (AppComponent.allOfferViewModelFactory()): the same pieces as the
            // multi-competition page, its events paged by the search call of the offering stub.
            allOfferViewModelFactoryProvider = alloffer.sport.AllOfferViewModelFactory.create(alloffer.sport.AllOfferViewModelDependencies.create(
                    contextProvider, competitionParams, competitionViewFactory, (Provider) scroll.ScrollDataStore::new, eventsOfferProvider,
                    com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverterProvider.create(scoreboardViewStateMapperProvider, timerViewStateConverterProvider,
                            app.markets.trends.OddsViewStateConverterProvider.create((Provider) app.markets.trends.OddsTypeConverter::new)),
                    pelmeVoRepositoryProvider, galsaVexUpdatesProvider, selectionIdsUseCaseProvider, toggleSelectionProvider, coinSubmitterProvider,
                    competition.header.CompetitionHeaderViewStateMapperProvider.create((Provider) app.layout.SportIdMapper::new, (Provider) app.layout.CountryResolver::new),
                    app.mission.challenge.MissionBannerLoaderProvider.create(missionCoreManagerProvider),
                    mission.banner.MissionBannerMapperFactory.create(app.money.RegulatedAmountFormatterProvider.create(appRegulationProvider, currencyFormatterProvider),
                            (Provider) mission.banner2.MissionBannerStateMapper::new),
                    app.mission.challenge.NorvaLioProvider.create(challengeTabAnalyticsProvider,
                            app.information.SaveInformationUseCaseProvider.create(sessionInformationSinkProvider), (Provider) challenge.mission2.MissionMapper::new),
                    app.mission.challenge.MissionOpenTrackerFactory.create(missionCoreManagerProvider, challengeTabAnalyticsProvider),
                    updateApdexMeasureUseCaseProvider, addResourceMeasureUseCaseProvider, nfProvider, systemWrapperProvider,
                    com.jaldavex.core.paging.PagingControllerProvider.createProvider(DefaultDispatcherProvider.create()),
                    com.jaldavex.offer.competition.domain.usecase.AllOfferPagingUseCaseProvider.create(com.jaldavex.offer.competition.data.repository.CompetitionRepositoryProvider.create(
                            app.offering.mappers.SportradarMatchWidgetMapperProvider.create(marketMatchMapperProvider, (Provider) app.offering.mappers.MarketTypeMapper::new,
                                    app.eventfactory.TopPlayerMapperProvider.create((Provider) () -> new app.match.dto.MatchMapper(new app.format.DateFormatter()),
                                            (Provider) () -> new app.eventfactory.TopPlayerImageUrls(DamUrlProvider.provide()), utcDateMapperProvider)),
                            app.offering.fetch.PagedSearchFetcherFactory.create(languageCodeRepositoryProvider, IoDispatcherProvider.create(), offeringStubProvider),
                            (Provider) app.event3.NotificationApplier::new, (Provider) app.eventfactory.ScoreboardNotificationMapper::new, (Provider) app.event3.MatchMapper::new)),
                    featureFlagLocal));
            // A regular competition's page (OfferInjector.regularCompetitionViewModelFactory()): its
            // header, the mission banner and the competition's tabs.
            regularCompetitionViewModelProvider = com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModelProvider.create(
                    com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModelFactory.create(contextProvider, competitionParams,
                            competition.header.CompetitionHeaderViewStateMapperProvider.create((Provider) app.layout.SportIdMapper::new, (Provider) app.layout.CountryResolver::new),
                            app.mission.challenge.MissionBannerLoaderProvider.create(missionCoreManagerProvider),
                            mission.banner.MissionBannerMapperFactory.create(app.money.RegulatedAmountFormatterProvider.create(appRegulationProvider, currencyFormatterProvider),
                                    (Provider) mission.banner2.MissionBannerStateMapper::new),
                            app.mission.challenge.NorvaLioProvider.create(challengeTabAnalyticsProvider,
                                    app.information.SaveInformationUseCaseProvider.create(sessionInformationSinkProvider), (Provider) challenge.mission2.MissionMapper::new),
                            app.mission.challenge.MissionOpenTrackerFactory.create(missionCoreManagerProvider, challengeTabAnalyticsProvider),
                            com.jaldavex.offer.competition.domain.usecase.IsCompetitionAvailableUseCaseProvider.create(competitionRepository),
                            regularCompetitionUseCase, competitionUseCaseProvider));
            // The match page's and the bet builder's navigator (match.navigation.MatchNavigator),
            // and the consent store under the name the poker and deposit screens read.
            matchNavigatorProvider = (Provider) () -> new reg.jaldavex.sport.navigation.ChallengeNavigator(sportNavigator());
            roxSessionHelperProvider = settingsProvider;
            // The exclusion screens: self-exclusion, justified self-exclusion, the PL
            // self-exclusion, account closure and take a break, over the exclusion repository; a
            // confirmed exclusion logs the user out.
            Provider exclusionForceLogout = com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCaseProvider.create((Provider) () -> forceLogoutRepositoryProvider.get());
            Provider exclusionAnalytics = app.analytics8.ExclusionAnalyticsProvider.create(analyticsDispatcherProvider);
            Provider observeSelfExclusionReasons = com.jaldavex.feature.exclusion.domain.usecase.GetSelfExclusionReasonsUseCaseProvider.create(exclusionRepositoryProvider);
            Provider applyExclusion = com.jaldavex.feature.exclusion.domain.usecase.ApplyExclusionUseCaseProvider.create(exclusionRepositoryProvider, exclusionForceLogout);
            exclusionViewModelExclusionViewModelFactoryProvider = com.jaldavex.account.features.exclusion.ui.ExclusionViewModelFactory.create(
                    com.jaldavex.account.features.exclusion.ui.ExclusionViewModelCreator.create(contextProvider,
                            com.jaldavex.feature.exclusion.domain.usecase.ExclusionDataUseCaseProvider.create(exclusionRepositoryProvider), userProvider, observeSelfExclusionReasons,
                            com.jaldavex.feature.exclusion.domain.usecase.ObserveExclusionUseCaseFactory.create(exclusionRepositoryProvider),
                            com.jaldavex.feature.exclusion.domain.usecase.LiftExclusionUseCaseFactory.create(exclusionRepositoryProvider, credentialsStorageProvider, exclusionForceLogout),
                            com.jaldavex.feature.exclusion.domain.usecase.RequestExclusionUseCaseProvider.create(exclusionRepositoryProvider, credentialsStorageProvider, exclusionForceLogout),
                            com.jaldavex.feature.exclusion.domain.usecase.FetchExclusionUseCaseProvider.create(exclusionRepositoryProvider)));
            justifiedSelfExclusionViewModelJustifiedSelfExclusionViewModelAssistedFactoryProvider = com.jaldavex.account.features.exclusion.ui.TitleHeaderPresenterFactory.create(
                    com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionViewModelFactory.create(contextProvider,
                            com.jaldavex.feature.exclusion.domain.usecase.ExclusionDataUseCaseProvider.create(exclusionRepositoryProvider),
                            com.jaldavex.account.features.exclusion.ui.RegulationStrategyProvider.create(appRegulationProvider)));
            selfExclusionViewModelFactoryProvider = com.jaldavex.account.features.exclusion.ui.SelfExclusionViewModelProvider.create(
                    com.jaldavex.account.features.exclusion.ui.SelfExclusionViewModelFactory.create(contextProvider, exclusionAnalytics, observeSelfExclusionReasons));
            exclusionViewModelContractFactoryProvider = com.jaldavex.account.features.exclusion.ui.ExclusionViewModelFactoryImpl.createFactoryProvider(
                    com.jaldavex.account.features.exclusion.ui.ExclusionViewModelDelegateFactory.create(contextProvider, userProvider, observeSelfExclusionReasons, applyExclusion));
            accountExclusionViewModelFactoryProvider = com.jaldavex.account.features.exclusion.ui.SelfExclusionModalViewModelFactoryImpl.create(
                    com.jaldavex.account.features.exclusion.ui.SelfExclusionModalViewModelFactory.create(contextProvider, exclusionAnalytics, userProvider,
                            com.jaldavex.feature.exclusion.domain.usecase.SetExclusionUseCaseFactory.create(exclusionRepositoryProvider, exclusionForceLogout), applyExclusion,
                            com.jaldavex.feature.exclusion.domain.usecase.SetLogoutPendingStateUseCaseFactory.create(exclusionRepositoryProvider)));
            // The Missions tab's state holder: the missions and their cards, the leaderboards' last
            // known ranks, the rewards to claim, the Zennoza cards and the start-up measures.
            Provider missionRewardMapper = reward.RewardMapperProvider.create(currencyAmountFormatterProvider);
            Provider missionLeaderboardCache = DoubleCheck.provider(com.jaldavex.mission.manager.MissionLeaderboardCacheFactory.create(missionPreferencesProvider,
                    app.moshi.MoshiJsonConverterProvider.create(jsonProvider), (Provider) mapper.LeaderboardLastKnownPositionMapper::new, DefaultDispatcherProvider.create()));
            Provider getRewardGames = com.jaldavex.core.challenge.domain.usecase.GetRewardGamesUseCaseFactory.create(challengeRepositoryProvider);
            missionUiFactory = com.jaldavex.mission.ui.MissionUiFactory.create(contextProvider, missionCoreManagerProvider,
                    missionDataManagerProvider, challengeTabAnalyticsProvider, userProvider, balanceManagerProvider,
                    systemWrapperProvider, missionBadgeManagerProvider, missionPreferencesProvider, dialogProvider,
                    missionConfigProvider, missionLeaderboardCache,
                    app.mission.mapper.MissionZennozaProvider.create(missionRewardMapper, com.jaldavex.mission.ui.MissionCardStateMapperProvider.create(contextProvider),
                            leaderboard.mission.MissionLeaderboardPresenterFactory.create(missionLeaderboardCache, userProvider, resourceProvider, (Provider) app.format.Clock::new,
                                    app.challenge.rewards.RewardListMapperProvider.create(currencyAmountFormatterProvider)),
                            missionRewardMapper, currencyFormatterProvider),
                    app.money.RegulatedAmountFormatterProvider.create(appRegulationProvider, currencyFormatterProvider),
                    com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformationFactory.create(personalInformationServiceProvider),
                    missionRewardMapper,
                    app.mission.challenge.MissionRewardResolverFactory.create(missionCoreManagerProvider, missionBadgeManagerProvider,
                            missionPreferencesProvider, melsatra.MelsaTraUrlUseCaseFactory.create(melsaTraRepositoryProvider, chatbotDispatcher), getRewardGames),
                    regulation4.RegulationGateProvider.create(regulation4.RegulationBehaviorProvider.create(appRegulationProvider, meldaLioRelaysProvider)),
                    addResourceMeasureUseCaseProvider, updateApdexMeasureUseCaseProvider, nfProvider,
                    app.mission.challenge.ChallengeBannerProvider.create(challengeTabAnalyticsProvider, missionCoreManagerProvider,
                            app.information.SaveInformationUseCaseProvider.create(sessionInformationSinkProvider), (Provider) challenge.mission2.MissionMapper::new),
                    app.mission.challenge.RewardGamesProviderFactory.create(missionCoreManagerProvider, getRewardGames),
                    app.mission.mapper.MissionZennozaMapperProvider.create(missionRewardMapper, currencyAmountFormatterProvider, (Provider) app.mission.mapper.ZennozaLevelCalculator::new,
                            (Provider) app.format.Clock::new),
                    zennoza.conditions.ZennozaConditionsViewStateMapperProvider.create((Provider) app.format.DateFormatter::new),
                    zennoza.conditions.RegulationRulesUrlResolverProvider.create(appRegulationProvider), (Provider) app.mission.mapper.ZennozaLevelCalculator::new);
            // The features' navigators: each adapts the central navigator (JaldavexNavigator) to the
            // interface its screens take, a new one per read.
            accountNavigatorProvider = (Provider) () -> new reg.jaldavex.sport.navigation.ExclusionNavigator(sportNavigator());
            footerNavigatorProvider = (Provider) () -> new reg.jaldavex.sport.navigation.WebPageNavigator(sportNavigator());
            digestNavigatorProvider = (Provider) () -> new reg.jaldavex.sport.navigation.JaldavexNavigationAdapter(sportNavigator());
            pokerNavigatorProvider = (Provider) () -> new reg.jaldavex.sport.navigation.AccountNavigator(sportNavigator());
            galsaVexNavigatorProvider = (Provider) () -> new reg.jaldavex.sport.navigation.GeneralNavigationAdapter(sportNavigator());
            activityDashboardNavigatorProvider = (Provider) () -> new reg.jaldavex.sport.navigation.SettingsNavigator(sportNavigator());
            documentsNavigatorProvider = (Provider) () -> new reg.jaldavex.sport.navigation.AppDocumentsNavigator(sportNavigator());
            referralNavigatorProvider = (Provider) () -> new reg.jaldavex.sport.navigation.ReferralNavigator(sportNavigator());
            zenvazaNavigatorProvider = (Provider) reg.jaldavex.sport.navigation.ZenvazaNavigator::new;
            // The launcher's shortcuts (one per app), published on the app's scope.
            dynamicShortcutsPublisherProvider = DoubleCheck.provider((Provider) () -> new reg.jaldavex.sport.navigation.DynamicShortcutsPublisher((Context) contextProvider.get(),
                    (kotlinx.coroutines.CoroutineScope) appScopeProvider.get(), IoDispatcherProvider.provide(),
                    new productmapping.RegulationProductMapper((build.constants.AppRegulation) appRegulationProvider.get())));
        }

        /**
         * A new central navigator on every call, on the current analytics tracker and deposit
         * behaviour.
         */
        private reg.jaldavex.sport.navigation.JaldavexNavigator getNavigator() {
            return jaldavexNavigator();
        }

        private reg.jaldavex.sport.navigation.JaldavexNavigator sportNavigator() {
            return jaldavexNavigator();
        }

        private app.behavior.BehaviorResolver navigationRouter() {
            return (app.behavior.BehaviorResolver) behaviorResolverProvider.get();
        }

        private reg.jaldavex.sport.navigation.DeeplinkResolver createRouteNavigator() {
            return (reg.jaldavex.sport.navigation.DeeplinkResolver) deeplinkResolverProvider.get();
        }

        private app.poker.PokerLauncher createLinkHandler() {
            return (app.poker.PokerLauncher) pokerLauncherProvider.get();
        }

        /**
         * The deep-link navigator the splash, the in-app messages and the web pages use: a new one
         * on every call.
         */
        private reg.jaldavex.sport.navigation.AppDeeplinkNavigator appDeeplinkNavigator() {
            return new reg.jaldavex.sport.navigation.AppDeeplinkNavigator(getNavigator(), createRouteNavigator(), createLinkHandler());
        }

        public deeplink.DeeplinkNavigator deeplinkNavigator() {
            return appDeeplinkNavigator();
        }

        private error.logging.RemoteLogger remoteLogger() {
            return (error.logging.RemoteLogger) remoteLoggerProvider.get();
        }

        private SplashActivity injectSplashActivity(SplashActivity activity) {
            com.jaldavex.feature.splash.ui.SplashActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.splash.ui.SplashPresenter.Factory) splashPresenterFactoryProvider.get());
            com.jaldavex.feature.splash.ui.SplashActivityInjector.injectNavigator(activity,
                    (navigation.SplashNavigator) splashNavigatorProvider.get());
            com.jaldavex.feature.splash.ui.SplashActivityInjector.injectDeeplinkNavigator(activity, appDeeplinkNavigator());
            com.jaldavex.feature.splash.ui.SplashActivityInjector.injectEnrichStartupMeasureUseCase(activity,
                    (app.usecase.UpdateResourceUseCase) updateResourceUseCaseProvider.get());
            return activity;
        }

        private reg.jaldavex.sport.navigation.ZenvazaNavigator createHomeNavigator() {
            return new reg.jaldavex.sport.navigation.ZenvazaNavigator();
        }

        private ratingregulation.RatingRegulationBehavior createPromptManager() {
            return (ratingregulation.RatingRegulationBehavior) ratingRegulationBehaviorProvider.get();
        }

        private com.jaldavex.feature.rating.ui.RatingPromptController createRatingLauncher() {
            return (com.jaldavex.feature.rating.ui.RatingPromptController) ratingPromptControllerProvider.get();
        }

        private app.missions.MissionsAnalytics createRouter() {
            return new app.missions.MissionsAnalytics((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get());
        }

        private app.format.PermissionChecker createWebRouter() {
            return createCacheModule();
        }

        private reg.jaldavex.sport.navigation.DynamicShortcutsPublisher provideMainNavigator() {
            return (reg.jaldavex.sport.navigation.DynamicShortcutsPublisher) dynamicShortcutsPublisherProvider.get();
        }

        // The exclusion screens' account navigator (account.MyAccountNavigator), as accountNavigatorProvider gives it.
        private account.MyAccountNavigator accountNavigator() {
            return new reg.jaldavex.sport.navigation.ExclusionNavigator(getNavigator());
        }

        private reg.jaldavex.sport.navigation.ExternalUrlNavigationAdapter chatNavigator() {
            return new reg.jaldavex.sport.navigation.ExternalUrlNavigationAdapter(getNavigator());
        }

        private reg.jaldavex.sport.navigation.ContentCenterNavigationAdapter contentCenterNavigator() {
            return new reg.jaldavex.sport.navigation.ContentCenterNavigationAdapter(getNavigator());
        }

        private reg.jaldavex.sport.navigation.ExclusionNavigatorAdapter personalInformationNavigator() {
            return new reg.jaldavex.sport.navigation.ExclusionNavigatorAdapter(getNavigator());
        }

        /**
         * The application registers every callback of this set: screen tracking, the analytics
         * screen names and the session's lifecycle, each a new instance per call.
         */
        private Application.ActivityLifecycleCallbacks trackingLifecycleCallbacks() {
            return activityTrackerLifecycleCallbacks();
        }

        private Application.ActivityLifecycleCallbacks screenLifecycleCallbacks() {
            return authRedirectLifecycleCallbacks();
        }

        private Application.ActivityLifecycleCallbacks sessionLifecycleCallbacks() {
            return (Application.ActivityLifecycleCallbacks) sessionLifecycleCallbacksProvider.get();
        }

        private analytics7.AnalyticsTracker analyticsTracker() {
            return (analytics7.AnalyticsTracker) analyticsTrackerProvider.get();
        }

        private app.mission.MissionNavigator missionNavigator() {
            return (app.mission.MissionNavigator) missionNavigatorProvider.get();
        }

        // The application-level accessors of AppComponent.
        @Override
        public build.constants.AppBuildMode getAppBuildMode() { return (build.constants.AppBuildMode) appBuildModeProvider.get(); }

        @Override
        public build.constants.AppRegulation getAppRegulation() { return (build.constants.AppRegulation) appRegulationProvider.get(); }

        @Override
        public push.PushManager getPushManager() { return (push.PushManager) pushManagerProvider.get(); }

        @Override
        public com.jaldavex.sdk.lifecycle.AppForegroundObserver getAppForegroundObserver() {
            return (com.jaldavex.sdk.lifecycle.AppForegroundObserver) appLifecycleProvider.get();
        }

        @Override
        public localization.SiteCodeRepository getSettingsStore() { return (localization.SiteCodeRepository) siteCodeRepositoryProvider.get(); }

        @Override
        public Application.ActivityLifecycleCallbacks getActivityLifecycleCallback() { return activityTrackerLifecycleCallbacks(); }

        @Override
        public sessionstore.SessionStore getSessionStore() { return (sessionstore.SessionStore) sessionStoreProvider.get(); }

        @Override
        public attribution.AppsFlyerApi getAppsFlyerApi() { return (attribution.AppsFlyerApi) appsFlyerApiProvider.get(); }

        @Override
        public app.analytics.AppsFlyerDataProvider getAppsFlyerDataProvider() { return (app.analytics.AppsFlyerDataProvider) appsFlyerDataProviderProvider.get(); }

        @Override
        public MenuProvider getMenuProvider() { return (MenuProvider) menuProviderProvider.get(); }

        @Override
        public app.inappmessage4.InAppMessagePresenter getPopupManager() { return (app.inappmessage4.InAppMessagePresenter) inAppMessageProvider.get(); }

        @Override
        public tutorial.TutorialStore getTutorialStore() { return (tutorial.TutorialStore) tutorialStoreProvider.get(); }

        @Override
        public configuration.ConfigPresenter getConfigPresenter() { return ConfigProvider.provide(); }

        @Override
        public app.registration.FraudBlackboxProvider getFraudBlackboxProvider() { return (app.registration.FraudBlackboxProvider) fraudBlackboxProviderProvider.get(); }

        @Override
        public reg.jaldavex.sport.core.LoginInfoLogger getLoginInfoLogger() { return (reg.jaldavex.sport.core.LoginInfoLogger) loginInfoLoggerProvider.get(); }

        @Override
        public reg.jaldavex.sport.core.AppInitializer getColorInitializer() { return getAppInitializer(); }

        @Override
        public MainInjector getMainInjector() { return this; }

        @Override
        public referral.injection.ReferralInjector getInjector3() { return this; }

        // The members of the component interfaces that name their inject and accessor methods differently.
        public void attachTo(ZennozaActivity instance) { inject(instance); }

        @Override
        public void injectActivity(TutorialFirstBetActivity instance) { inject(instance); }

        @Override
        public void injectBirthday(JalveDexActivity instance) { inject(instance); }

        @Override
        public void injectCydeTro(CydeTroFullscreenActivity instance) { inject(instance); }

        @Override
        public void injectCydeTroV2(CydeTroV2FullscreenActivity instance) { inject(instance); }

        @Override
        public void injectCyroVanPT(CyroVanPTFullscreenActivity instance) { inject(instance); }

        @Override
        public void injectDialog(claim.ui.MissionClaimDialogFragment instance) { inject(instance); }

        @Override
        public void injectElmeMexDeposit(ElmeMexDepositFullscreenActivity instance) { inject(instance); }

        @Override
        public void injectElmeMexImmediate(ElmeMexImmediateFullscreenActivity instance) { inject(instance); }

        @Override
        public void injectElraRex(ElraRexFullscreenActivity instance) { inject(instance); }

        @Override
        public void injectFreespinDeposit(FreespinDepositFullscreenActivity instance) { inject(instance); }

        @Override
        public void injectFreespinImmediate(FreespinImmediateFullscreenActivity instance) { inject(instance); }

        @Override
        public void injectGeneric(GenericFullscreenActivity instance) { inject(instance); }

        @Override
        public void injectHtml(PriteFenActivity instance) { inject(instance); }

        @Override
        public void injectImage(ImageFullscreenActivity instance) { inject(instance); }

        @Override
        public void injectMasterMission(MasterMissionActivity instance) { inject(instance); }

        @Override
        public void injectMelsaTra(MelsaTraFullscreenActivity instance) { inject(instance); }

        @Override
        public void injectMissionOnboarding(MissionOnboardingActivity instance) { inject(instance); }

        @Override
        public void injectMissionOnboardingPopin(MissionOnboardingPopinActivity instance) { inject(instance); }

        @Override
        public void injectOnboarding(NotificationOnboardingActivity instance) { inject(instance); }

        @Override
        public void injectPreferences(NotificationPreferencesActivity instance) { inject(instance); }

        @Override
        public void injectReferral(ReferralActivity instance) { inject(instance); }

        @Override
        public void injectReferralCenter(ReferralCenterActivity instance) { inject(instance); }

        @Override
        public void injectReferralQrCode(ReferralQrCodeActivity instance) { inject(instance); }

        @Override
        public void injectTalroRo(TalroRoFullscreenActivity instance) { inject(instance); }

        @Override
        public void onRatingSubmitted(com.jaldavex.feature.rating.ui.NoStoreRatingDialogFragment instance) { inject(instance); }

        @Override
        public void open(SettingsActivity instance) { inject(instance); }

        @Override
        public void onRatingSelected(com.jaldavex.feature.rating.ui.StoreRatingDialogFragment instance) { injectStoreRatingDialogFragment(instance); }

        @Override
        public void onStepChanged(com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingBottomSheet instance) { injectSuperSubOnboardingBottomSheet(instance); }

        @Override
        public com.jaldavex.feature.evleza.ui.event.VirtualEventViewModel.VirtualEventNavigation getEventComponent() {
            return (com.jaldavex.feature.evleza.ui.event.VirtualEventViewModel.VirtualEventNavigation) virtualEventNavigationProvider.get();
        }

        @Override
        public com.jaldavex.feature.evleza.ui.EvleZaViewModel.EvleZaComponent getJalveDorComponent() {
            return (com.jaldavex.feature.evleza.ui.EvleZaViewModel.EvleZaComponent) evleZaViewModelFactoryProvider.get();
        }

        @Override
        public app.mission.MissionNavigator getMissionsSubcomponent() { return missionNavigator(); }

        @Override
        public app.boost.BoostSummaryViewModel.BoostSummaryHost getStyleConfig() { return getBoostSummaryHost(); }

        @Override
        public com.jaldavex.feature.melneto.ui.MelneToViewModel.ViewModelAssistedFactory getWheelState() {
            return (com.jaldavex.feature.melneto.ui.MelneToViewModel.ViewModelAssistedFactory) melneToViewModelFactoryProvider.get();
        }

        private com.jaldavex.feature.activitydashboard.ui.ActivityDashboardActivity injectActivityDashboardActivity(com.jaldavex.feature.activitydashboard.ui.ActivityDashboardActivity instance) {
            com.jaldavex.feature.activitydashboard.ui.ActivityDashboardActivityInjector.injectNavigator(instance, (activitydashboard.ActivityDashboardNavigator) activityDashboardNavigatorProvider.get());
            com.jaldavex.feature.activitydashboard.ui.ActivityDashboardActivityInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.activitydashboard.ui.ActivityDashboardActivityInjector.injectViewModelFactory(instance, (com.jaldavex.feature.activitydashboard.ui.ActivityDashboardViewModel.ActivityDashboardViewModelAssistedFactory) activityDashboardViewModelActivityDashboardViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity injectAddressModificationActivity(com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity instance) {
            com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity_MembersInjector.injectFieldsViewActivityModelFactory(instance, (address2.AddressFieldsPresenter.AddressFieldsParent) addressFieldsPresenterAddressFieldsParentProvider.get());
            com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity_MembersInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity_MembersInjector.injectViewModelFactory(instance, (com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationViewModel.AddressModificationViewModelFactory) addressModificationViewModelAddressModificationViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.documents.ui.addressverification.AddressVerificationActivity injectAddressVerificationActivity(com.jaldavex.documents.ui.addressverification.AddressVerificationActivity instance) {
            com.jaldavex.documents.ui.addressverification.AddressVerificationInjector.injectDocumentsNavigator(instance, (documents.navigation.DocumentsNavigator) documentsNavigatorProvider.get());
            com.jaldavex.documents.ui.addressverification.AddressVerificationInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelHeaderViewModelFactoryProvider.get());
            com.jaldavex.documents.ui.addressverification.AddressVerificationInjector.injectViewModelFactory(instance, (com.jaldavex.documents.ui.addressverification.AddressVerificationViewModel.AddressVerificationEntryPoint) addressVerificationViewModelAddressVerificationEntryPointProvider.get());
            return instance;
        }

        private com.jaldavex.admin.ui.AdminActivity injectAdminActivity(com.jaldavex.admin.ui.AdminActivity instance) {
            com.jaldavex.admin.ui.AdminActivityInjector.injectNavigator(instance, appNavigator());
            com.jaldavex.admin.ui.AdminActivityInjector.injectSecureDisplayHelper(instance, (app.format.SecureWindowApplier) secureWindowApplierProvider.get());
            com.jaldavex.admin.ui.AdminActivityInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelFactoryProvider.get());
            com.jaldavex.admin.ui.AdminActivityInjector.injectViewModelFactory(instance, (com.jaldavex.admin.ui.DebugSettingsViewModel.DebugSettingsEvents) debugSettingsViewModelDebugSettingsEventsProvider.get());
            return instance;
        }

        private app.consent2.ConsentDialogFragment injectConsentDialogFragment(app.consent2.ConsentDialogFragment instance) {
            app.consent2.ConsentDialogInjector.setDeeplinkNavigator(instance, appDeeplinkNavigator());
            app.consent2.ConsentDialogInjector.setViewModelFactory(instance, (app.consent2.PrivacyCenterViewModel.AssistedFactory) privacyCenterViewModelAssistedFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.inappmessage.ui.cydetro.CydeTroFullscreenActivity injectCydeTroFullscreenActivity(com.jaldavex.inappmessage.ui.cydetro.CydeTroFullscreenActivity instance) {
            com.jaldavex.inappmessage.ui.cydetro.CydeTroFullscreenActivityInjector.injectDeeplinkNavigator(instance, appDeeplinkNavigator());
            com.jaldavex.inappmessage.ui.cydetro.CydeTroFullscreenActivityInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) toolbarFactoryProvider.get());
            com.jaldavex.inappmessage.ui.cydetro.CydeTroFullscreenActivityInjector.injectViewModelFactory(instance, (com.jaldavex.inappmessage.ui.cydetro.CydeTroFullscreenViewModel.ViewModelFactory) cydeTroFullscreenViewModelViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2FullscreenActivity injectCydeTroV2FullscreenActivity(com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2FullscreenActivity instance) {
            com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2Bindings.injectDeeplinkNavigator(instance, appDeeplinkNavigator());
            com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2Bindings.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) logoHeaderViewModelLogoHeaderViewModelFactoryProvider.get());
            com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2Bindings.injectViewModelFactory(instance, (com.jaldavex.inappmessage.ui.accountactivationreminderv2.CydeTroV2ViewModel.ViewModelFactory) cydeTroV2ViewModelViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.payment.ui.deposit.DepositConfirmationDialogFragment injectDepositConfirmationDialogFragment(com.jaldavex.feature.payment.ui.deposit.DepositConfirmationDialogFragment instance) {
            com.jaldavex.feature.payment.ui.deposit.DepositConfirmationInjector.inject(instance, (com.jaldavex.feature.payment.ui.deposit.DepositConfirmationViewModel.DepositConfirmationViewModelFactory) depositConfirmationViewModelDepositConfirmationViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.login.ui.digest.DigestLoginActivity injectDigestLoginActivity(com.jaldavex.feature.login.ui.digest.DigestLoginActivity instance) {
            com.jaldavex.feature.login.ui.digest.DigestLoginActivityInjector.injectDeeplinkNavigator(instance, appDeeplinkNavigator());
            com.jaldavex.feature.login.ui.digest.DigestLoginActivityInjector.injectBirthdateViewModelFactory(instance, (com.jaldavex.feature.login.ui.digest.birthdate.BirthdateDigestViewModel.Factory) birthdateDigestViewModelFactoryProvider.get());
            com.jaldavex.feature.login.ui.digest.DigestLoginActivityInjector.injectGatherConsentViewModelFactory(instance, (com.jaldavex.feature.login.ui.digest.gatherconsent.DigestGatherConsentViewModel.DigestGatherConsentViewModelFactory) digestGatherConsentViewModelDigestGatherConsentViewModelFactoryProvider.get());
            com.jaldavex.feature.login.ui.digest.DigestLoginActivityInjector.injectIbanViewModelFactory(instance, (com.jaldavex.feature.login.ui.digest.iban.IbanDigestViewModel.Factory) ibanDigestViewModelFactoryProvider.get());
            com.jaldavex.feature.login.ui.digest.DigestLoginActivityInjector.injectLimitsViewModelFactory(instance, (com.jaldavex.feature.login.ui.digest.limits.DigestLimitsViewModel.Factory) digestLimitsViewModelFactoryProvider.get());
            com.jaldavex.feature.login.ui.digest.DigestLoginActivityInjector.injectDigestNavigator(instance, (digest.DigestNavigator) digestNavigatorProvider.get());
            com.jaldavex.feature.login.ui.digest.DigestLoginActivityInjector.injectThresholdViewModelFactory(instance, (com.jaldavex.feature.login.ui.digest.depositthreshold.DepositThresholdDigestViewModel.DepositThresholdFactory) depositThresholdDigestViewModelDepositThresholdFactoryProvider.get());
            com.jaldavex.feature.login.ui.digest.DigestLoginActivityInjector.injectTncViewModelFactory(instance, (com.jaldavex.feature.login.ui.digest.tnc.TncViewModel.Factory) tncViewModelFactoryProvider.get());
            com.jaldavex.feature.login.ui.digest.DigestLoginActivityInjector.injectDigestViewModelFactory(instance, (com.jaldavex.feature.login.ui.digest.DigestViewModel.Factory) digestViewModelFactoryProvider.get());
            com.jaldavex.feature.login.ui.digest.DigestLoginActivityInjector.injectFrBasicLimitsViewModelFactory(instance, (com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel.ProfileViewProvider) limitsProfileProvider.get());
            com.jaldavex.feature.login.ui.digest.DigestLoginActivityInjector.injectLogoHeaderViewModelFactory(instance, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) logoHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.login.ui.digest.DigestLoginActivityInjector.injectPlBasicLimitsViewModelFactory(instance, (app.garririo.limits.LimitsViewModel.ViewModelBinding) limitsViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity injectDocumentsBankAccountActivity(com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity instance) {
            com.jaldavex.documents.ui.bankaccount.BankAccountInjection.injectDocumentsNavigator(instance, (documents.navigation.DocumentsNavigator) documentsNavigatorProvider.get());
            com.jaldavex.documents.ui.bankaccount.BankAccountInjection.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelHeaderViewModelFactoryProvider.get());
            com.jaldavex.documents.ui.bankaccount.BankAccountInjection.injectViewModelFactory(instance, (com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountViewModel.Factory) documentsBankAccountViewModelDocumentsBankAccountViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.documents.ui.home.DocumentsHomeActivity injectDocumentsHomeActivity(com.jaldavex.documents.ui.home.DocumentsHomeActivity instance) {
            com.jaldavex.documents.ui.home.DocumentsHomeActivityBindings.injectDocumentsNavigator(instance, (documents.navigation.DocumentsNavigator) documentsNavigatorProvider.get());
            com.jaldavex.documents.ui.home.DocumentsHomeActivityBindings.injectFooterNavigator(instance, (footer.FooterNavigator) footerNavigatorProvider.get());
            com.jaldavex.documents.ui.home.DocumentsHomeActivityBindings.injectFooterViewModelFactory(instance, (com.jaldavex.feature.footer.ui.FooterViewModel.Factory) footerFactoryProvider.get());
            com.jaldavex.documents.ui.home.DocumentsHomeActivityBindings.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelFactory.get());
            com.jaldavex.documents.ui.home.DocumentsHomeActivityBindings.injectViewModelFactory(instance, (com.jaldavex.documents.ui.home.DocumentsHomeViewModel.DocumentsHomeViewModelFactory) documentsHomeViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.documents.ui.identity.DocumentsIdentityActivity injectDocumentsIdentityActivity(com.jaldavex.documents.ui.identity.DocumentsIdentityActivity instance) {
            com.jaldavex.documents.ui.identity.DocumentsIdentityActivityInjector.injectNavigator(instance, (documents.navigation.DocumentsNavigator) documentsNavigatorProvider.get());
            com.jaldavex.documents.ui.identity.DocumentsIdentityActivityInjector.injectViewModelFactory(instance, (com.jaldavex.documents.ui.identity.DocumentsIdentityViewModel.Factory) documentsIdentityViewModelFactoryProvider.get());
            com.jaldavex.documents.ui.identity.DocumentsIdentityActivityInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelFactory.get());
            return instance;
        }

        /** The slip's dradalor info sheet (GalraNorComponent): its view model factory over the bets settings. */
        @Override
        public void injectDradalorInfoDialogFragment(dradalor.DradalorInfoDialogFragment instance) {
            dradalor.DradalorInfoFragmentBinder.bindViewModelFactory(instance,
                    dradalor.DradalorInfoFactoryImpl.provideFactory(
                            dradalor.DradalorInfoViewModelDelegateFactory.create(contextProvider, jalveDorRepository)).get());
        }

        private com.jaldavex.inappmessage.ui.elrarex.ElraRexFullscreenActivity injectElraRexFullscreenActivity(com.jaldavex.inappmessage.ui.elrarex.ElraRexFullscreenActivity instance) {
            com.jaldavex.inappmessage.ui.elrarex.ElraRexFullscreenInjector.injectViewModelFactory(instance, (com.jaldavex.inappmessage.ui.elrarex.ElraRexFullscreenViewModel.ElraRexFullscreenViewModelFactory) elraRexFullscreenViewModelElraRexFullscreenViewModelFactoryProvider.get());
            com.jaldavex.inappmessage.ui.elrarex.ElraRexFullscreenInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) logoHeaderViewModelLogoHeaderViewModelFactoryProvider.get());
            com.jaldavex.inappmessage.ui.elrarex.ElraRexFullscreenInjector.injectDeeplinkNavigator(instance, appDeeplinkNavigator());
            return instance;
        }

        private com.jaldavex.evtavio.ui.EvtaVioActivity injectEvtaVioActivity(com.jaldavex.evtavio.ui.EvtaVioActivity instance) {
            instance.navigator = new reg.jaldavex.sport.navigation.SportNavigatorAdapter(sportNavigator());
            instance.toolbarNavigator = (com.jaldavex.toolbar.ToolbarNavigator) toolbarCallbacksProvider.get();
            instance.galsaVexNavigator = (galsavex.GalsaVexNavigator) galsaVexNavigatorProvider.get();
            instance.mainHeaderViewModelFactory = (com.jaldavex.toolbar.MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelMainHeaderViewModelFactoryProvider.get();
            instance.alriTorViewModelFactory = (com.jaldavex.feature.alritor.ui.AlriTorViewModel.Factory) alriTorViewModelFactoryProvider.get();
            instance.galsaVexHeaderViewModelFactory = (app.galsavex.header.GalsaVexHeaderPresenter.Factory) galsaVexHeaderPresenterFactoryProvider.get();
            instance.galsaVexViewModelFactory = (com.jaldavex.feature.galsavex.ui.GalsaVexViewModel.GalsaVexBridge) galsaVexViewModelGalsaVexBridgeProvider.get();
            instance.galsaVexSingleViewModelFactory = (com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory) galsaVexSingleViewModelGalsaVexSingleViewModelFactoryProvider.get();
            instance.galsaVexMultipleViewModelFactory = (com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory) galsaVexMultipleViewModelGalsaVexMultipleViewModelFactoryProvider.get();
            instance.galsaVexSystemViewModelFactory = (com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel.Factory) galsaVexSystemViewModelFactoryProvider.get();
            instance.pelmeVoViewModelFactory = (com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel.Factory) pelmeVoViewModel2FactoryProvider.get();
            instance.evtaVioViewModelFactory = (com.jaldavex.evtavio.ui.EvtaVioViewModel.EvtaVioViewModelFactory) evtaVioViewModelEvtaVioViewModelFactoryProvider.get();
            instance.telmeVelViewModelFactory = (com.jaldavex.feature.telmevel.ui.TelmeVelViewModel.TelmeVelHost) telmeVelViewModelTelmeVelHostProvider.get();
            instance.cashoutViewModelFactory = (com.jaldavex.feature.cashout.ui.CashoutViewModel.CashoutViewContract) cashoutViewModelCashoutViewContractProvider.get();
            instance.screenshotInterceptor = (screenshot.MediaStoreObserver) mediaStoreObserverProvider.get();
            return instance;
        }

        private com.jaldavex.account.features.exclusion.ui.ExclusionActivity injectExclusionActivity(com.jaldavex.account.features.exclusion.ui.ExclusionActivity instance) {
            com.jaldavex.account.features.exclusion.ui.ExclusionActivityInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelHeaderViewModelFactoryProvider.get());
            com.jaldavex.account.features.exclusion.ui.ExclusionActivityInjector.injectViewModelFactory(instance, (com.jaldavex.account.features.exclusion.ui.ExclusionViewModel.ExclusionViewModelFactory) exclusionViewModelExclusionViewModelFactoryProvider.get());
            com.jaldavex.account.features.exclusion.ui.ExclusionActivityInjector.injectFooterViewModelFactory(instance, (com.jaldavex.feature.footer.ui.FooterViewModel.FooterContract) footerViewModelFooterContractProvider.get());
            com.jaldavex.account.features.exclusion.ui.ExclusionActivityInjector.injectAccountNavigator(instance, (account.MyAccountNavigator) accountNavigatorProvider.get());
            com.jaldavex.account.features.exclusion.ui.ExclusionActivityInjector.injectFooterNavigator(instance, (footer.FooterNavigator) footerNavigatorProvider.get());
            com.jaldavex.account.features.exclusion.ui.ExclusionActivityInjector.injectSecureDisplayHelper(instance, (app.format.SecureWindowApplier) secureWindowApplierProvider.get());
            return instance;
        }

        private com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowActivity injectExclusionEndOfFlowActivity(com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowActivity instance) {
            com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowInjector.injectSecureDisplayHelper(instance, (app.format.SecureWindowApplier) secureWindowApplierProvider.get());
            com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowInjector.injectNavigator(instance, (account.MyAccountNavigator) accountNavigatorProvider.get());
            com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowInjector.injectViewModelFactory(instance, (com.jaldavex.account.features.exclusion.ui.TemporaryExclusionViewModel.TemporaryExclusionViewModelFactory) temporaryExclusionViewModelTemporaryExclusionViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.forgotpassword.ui.confirmation.ForgotPasswordConfirmActivity injectForgotPasswordConfirmActivity(com.jaldavex.feature.forgotpassword.ui.confirmation.ForgotPasswordConfirmActivity instance) {
            com.jaldavex.feature.forgotpassword.ui.confirmation.ForgotPasswordConfirmActivityInjector.injectLogoHeaderViewModelFactory(instance, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) logoHeaderViewModelLogoHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.forgotpassword.ui.confirmation.ForgotPasswordConfirmActivityInjector.injectNavigator(instance, new reg.jaldavex.sport.navigation.HomeNavigator(sportNavigator()));
            com.jaldavex.feature.forgotpassword.ui.confirmation.ForgotPasswordConfirmActivityInjector.injectViewModelFactory(instance, (com.jaldavex.feature.forgotpassword.ui.confirmation.ResetPasswordViewModel.ResetPasswordViewModelAssistedFactory) resetPasswordViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestActivity injectForgotPasswordRequestActivity(com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestActivity instance) {
            com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestActivityInjector.injectLogoHeaderViewModelFactory(instance, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) toolbarFactoryProvider.get());
            com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestActivityInjector.injectViewModelFactory(instance, (com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestViewModel.ViewModelCreator) forgotPasswordRequestViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.account.features.exclusion.ui.GarriRioExclusionActivity injectGarriRioExclusionActivity(com.jaldavex.account.features.exclusion.ui.GarriRioExclusionActivity instance) {
            com.jaldavex.account.features.exclusion.ui.GarriRioExclusionInjector.injectSecureDisplayHelper(instance, (app.format.SecureWindowApplier) secureWindowApplierProvider.get());
            com.jaldavex.account.features.exclusion.ui.GarriRioExclusionInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelHeaderViewModelFactoryProvider.get());
            com.jaldavex.account.features.exclusion.ui.GarriRioExclusionInjector.injectFooterViewModelFactory(instance, (com.jaldavex.feature.footer.ui.FooterViewModel.FooterContract) footerViewModelFooterContractProvider.get());
            com.jaldavex.account.features.exclusion.ui.GarriRioExclusionInjector.injectAccountNavigator(instance, (account.MyAccountNavigator) accountNavigatorProvider.get());
            com.jaldavex.account.features.exclusion.ui.GarriRioExclusionInjector.injectFooterNavigator(instance, (footer.FooterNavigator) footerNavigatorProvider.get());
            com.jaldavex.account.features.exclusion.ui.GarriRioExclusionInjector.injectViewModelFactory(instance, (com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionViewModel.JustifiedSelfExclusionViewModelAssistedFactory) justifiedSelfExclusionViewModelJustifiedSelfExclusionViewModelAssistedFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.androidsportmodule.features.garririo.limits.GarriRioLimitsActivity injectGarriRioLimitsActivity(com.jaldavex.androidsportmodule.features.garririo.limits.GarriRioLimitsActivity instance) {
            // The web screen's base members first, as every BaseWebActivity gets them (injectMailBoxActivity).
            BaseWebActivityInjector.injectUserManager(instance, (com.jaldavex.user.SessionManager) userManagerProvider.get());
            BaseWebActivityInjector.injectLiveChatHelper(instance, provideLiveChatLauncher());
            BaseWebActivityInjector.injectNavigator(instance, webViewNavigator());
            BaseWebActivityInjector.injectJsInterface(instance, mainWebViewJsInterface());
            BaseWebActivityInjector.injectPictureInPictureManager(instance, (PictureInPictureManager) pictureInPictureManagerProvider.get());
            com.jaldavex.androidsportmodule.features.garririo.limits.ActivityInjector.injectViewModelFactory(instance, (com.jaldavex.androidsportmodule.features.garririo.limits.LimitsViewModel.LimitsViewModelFactory) limitsViewModelLimitsViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.garririo.limits.ActivityInjector.injectMainHeaderViewModelFactory(instance, (com.jaldavex.toolbar.MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelMainHeaderViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.documents.ui.garvelix.page1.GarveLixPage1Activity injectGarveLixPage1Activity(com.jaldavex.documents.ui.garvelix.page1.GarveLixPage1Activity instance) {
            instance.documentsNavigator = (documents.navigation.DocumentsNavigator) documentsNavigatorProvider.get();
            instance.titleHeaderViewModelFactory = (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get();
            instance.viewModelFactory = (com.jaldavex.documents.ui.garvelix.page1.GarveLixPage1ViewModel.GarveLixPage1ViewModelEntryPoint) garveLixPage1ViewModelGarveLixPage1ViewModelEntryPointProvider.get();
            return instance;
        }

        private com.jaldavex.documents.ui.garvelix.page2.GarveLixPage2Activity injectGarveLixPage2Activity(com.jaldavex.documents.ui.garvelix.page2.GarveLixPage2Activity instance) {
            com.jaldavex.documents.ui.garvelix.page2.GarveLixPage2ActivityInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelHeaderViewModelFactoryProvider.get());
            com.jaldavex.documents.ui.garvelix.page2.GarveLixPage2ActivityInjector.injectDocumentsNavigator(instance, (documents.navigation.DocumentsNavigator) documentsNavigatorProvider.get());
            com.jaldavex.documents.ui.garvelix.page2.GarveLixPage2ActivityInjector.injectViewModelFactory(instance, (com.jaldavex.documents.ui.garvelix.page2.GarveLixPage2ViewModel.Factory) garveLixPage2ViewModelGarveLixPage2NavigationProvider.get());
            return instance;
        }

        private com.jaldavex.inappmessage.ui.generic.GenericFullscreenActivity injectGenericFullscreenActivity(com.jaldavex.inappmessage.ui.generic.GenericFullscreenActivity instance) {
            com.jaldavex.inappmessage.ui.generic.GenericFullscreenInjector.injectDeeplinkNavigator(instance, appDeeplinkNavigator());
            com.jaldavex.inappmessage.ui.generic.GenericFullscreenInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) toolbarFactoryProvider.get());
            com.jaldavex.inappmessage.ui.generic.GenericFullscreenInjector.injectViewModelFactory(instance, (com.jaldavex.inappmessage.ui.generic.GenericFullscreenViewModel.GenericFullscreenViewModelFactory) genericFullscreenViewModelGenericFullscreenViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.inappmessage.ui.birthday.JalveDexActivity injectJalveDexActivity(com.jaldavex.inappmessage.ui.birthday.JalveDexActivity instance) {
            com.jaldavex.inappmessage.ui.birthday.JalveDexActivityInjector.injectViewModelFactory(instance, (com.jaldavex.inappmessage.ui.birthday.JalveDexViewModel.ViewModelFactory) jalveDexViewModelViewModelFactoryProvider.get());
            com.jaldavex.inappmessage.ui.birthday.JalveDexActivityInjector.injectDeeplinkNavigator(instance, appDeeplinkNavigator());
            com.jaldavex.inappmessage.ui.birthday.JalveDexActivityInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) logoHeaderViewModelLogoHeaderViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionActivity injectJustifiedSelfExclusionActivity(com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionActivity instance) {
            com.jaldavex.account.features.exclusion.ui.SelfExclusionActivityInjector.injectSecureDisplayHelper(instance, (app.format.SecureWindowApplier) secureWindowApplierProvider.get());
            com.jaldavex.account.features.exclusion.ui.SelfExclusionActivityInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelFactory.get());
            com.jaldavex.account.features.exclusion.ui.SelfExclusionActivityInjector.injectViewModelFactory(instance, (com.jaldavex.account.features.exclusion.ui.SelfExclusionViewModel.Factory) selfExclusionViewModelFactoryProvider.get());
            com.jaldavex.account.features.exclusion.ui.SelfExclusionActivityInjector.injectAccountNavigator(instance, (account.MyAccountNavigator) accountNavigatorProvider.get());
            com.jaldavex.account.features.exclusion.ui.SelfExclusionActivityInjector.injectFooterNavigator(instance, (footer.FooterNavigator) footerNavigatorProvider.get());
            com.jaldavex.account.features.exclusion.ui.SelfExclusionActivityInjector.injectFooterViewModelFactory(instance, (com.jaldavex.feature.footer.ui.FooterViewModel.FooterContract) footerViewModelFooterContractProvider.get());
            return instance;
        }

        private com.jaldavex.feature.login.ui.login.LoginActivity injectLoginActivity(com.jaldavex.feature.login.ui.login.LoginActivity instance) {
            com.jaldavex.feature.login.ui.login.LoginActivityInjector.injectDeeplinkNavigator(instance, appDeeplinkNavigator());
            com.jaldavex.feature.login.ui.login.LoginActivityInjector.injectLoginNavigator(instance, new reg.jaldavex.sport.navigation.ExternalNavigator(sportNavigator()));
            com.jaldavex.feature.login.ui.login.LoginActivityInjector.injectFooterNavigator(instance, (footer.FooterNavigator) footerNavigatorProvider.get());
            com.jaldavex.feature.login.ui.login.LoginActivityInjector.injectViewModelFactory(instance, (com.jaldavex.feature.login.ui.login.LoginViewModel.LoginViewModelFactory) loginViewModelLoginViewModelFactoryProvider.get());
            com.jaldavex.feature.login.ui.login.LoginActivityInjector.injectLogoHeaderViewModelFactory(instance, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) toolbarFactoryProvider.get());
            com.jaldavex.feature.login.ui.login.LoginActivityInjector.injectFooterViewModelFactory(instance, (com.jaldavex.feature.footer.ui.FooterViewModel.FooterContract) footerFactoryProvider.get());
            com.jaldavex.feature.login.ui.login.LoginActivityInjector.injectBiometricManager(instance, (com.jaldavex.fingerprint.BiometricAuthManager) biometricAuthManagerProvider.get());
            return instance;
        }

        private com.jaldavex.feature.markettooltip.ui.MarketTooltipDialogFragment injectMarketTooltipDialogFragment(com.jaldavex.feature.markettooltip.ui.MarketTooltipDialogFragment instance) {
            instance.viewModelFactory = (com.jaldavex.feature.markettooltip.ui.MarketTooltipViewModel.Factory) marketTooltipViewModelMarketTooltipFactoryProvider.get();
            return instance;
        }

        private com.jaldavex.mission.ui.mastermission.MasterMissionActivity injectMasterMissionActivity(com.jaldavex.mission.ui.mastermission.MasterMissionActivity instance) {
            com.jaldavex.mission.ui.mastermission.MasterMissionInjectors.injectMainHeaderViewModelFactory(instance, (com.jaldavex.toolbar.MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelMainHeaderViewModelFactoryProvider.get());
            com.jaldavex.mission.ui.mastermission.MasterMissionInjectors.injectNavigator(instance, (app.mission.MissionNavigator) missionNavigatorProvider.get());
            com.jaldavex.mission.ui.mastermission.MasterMissionInjectors.injectToolbarNavigator(instance, (com.jaldavex.toolbar.ToolbarNavigator) toolbarCallbacksProvider.get());
            com.jaldavex.mission.ui.mastermission.MasterMissionInjectors.injectViewModelFactory(instance, (com.jaldavex.mission.ui.mastermission.MasterMissionViewModel.Navigation) masterMissionViewModelNavigationProvider.get());
            return instance;
        }

        private com.jaldavex.offer.match.ui.MatchFragment injectMatchFragment(com.jaldavex.offer.match.ui.MatchFragment instance) {
            com.jaldavex.offer.match.ui.MatchViewModelInjector.injectHeaderViewModelFactory(instance, (com.jaldavex.offer.match.ui.MatchPageViewModel.Listener) matchPageViewModelListenerProvider.get());
            com.jaldavex.offer.match.ui.MatchViewModelInjector.injectMatchNavigator(instance, (match.navigation.MatchNavigator) matchNavigatorProvider.get());
            com.jaldavex.offer.match.ui.MatchViewModelInjector.injectOrientationViewModelFactory(instance, (app.orientation.OrientationViewModel.OrientationViewModelFactory) orientationViewModelOrientationViewModelFactoryProvider.get());
            com.jaldavex.offer.match.ui.MatchViewModelInjector.injectViewModelFactory(instance, (com.jaldavex.offer.match.ui.MatchViewModel.ViewModelFactoryProvider) expandButtonViewStateViewModelFactoryProviderProvider.get());
            return instance;
        }

        private com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraFullscreenActivity injectMelsaTraFullscreenActivity(com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraFullscreenActivity instance) {
            com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraFullscreenActivityMembersInjector.injectDeeplinkNavigator(instance, appDeeplinkNavigator());
            com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraFullscreenActivityMembersInjector.injectViewModelFactory(instance, (com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraViewModel.MelsaTraViewModelFactory) melsaTraViewModelMelsaTraViewModelFactoryProvider.get());
            return instance;
        }

        private claim.ui.MissionClaimDialogFragment injectMissionClaimDialogFragment(claim.ui.MissionClaimDialogFragment instance) {
            claim.ui.ClaimViewInjector.injectViewModelFactory(instance, (claim.ui.ClaimViewModel.ClaimViewModelFactory) claimViewModelClaimViewModelFactoryProvider.get());
            claim.ui.ClaimViewInjector.injectMainHeaderViewModelFactory(instance, (com.jaldavex.toolbar.MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelMainHeaderViewModelFactoryProvider.get());
            claim.ui.ClaimViewInjector.injectExceptionLogger(instance, (error.logging.ErrorReporter) errorReporterProvider.get());
            return instance;
        }

        private com.jaldavex.mission.ui.onboarding.MissionOnboardingActivity injectMissionOnboardingActivity(com.jaldavex.mission.ui.onboarding.MissionOnboardingActivity instance) {
            com.jaldavex.mission.ui.onboarding.MissionOnboardingActivityInjector.injectMainHeaderViewModelFactory(instance, (com.jaldavex.toolbar.MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelMainHeaderViewModelFactoryProvider.get());
            com.jaldavex.mission.ui.onboarding.MissionOnboardingActivityInjector.injectViewModelFactory(instance, (com.jaldavex.mission.ui.onboarding.MissionOnboardingViewModel.Factory) missionOnboardingViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.mission.ui.onboarding.popin.MissionOnboardingPopinActivity injectMissionOnboardingPopinActivity(com.jaldavex.mission.ui.onboarding.popin.MissionOnboardingPopinActivity instance) {
            com.jaldavex.mission.ui.onboarding.popin.MissionOnboardingPopinInjector.injectMissionNavigator(instance, (app.mission.MissionNavigator) missionNavigatorProvider.get());
            com.jaldavex.mission.ui.onboarding.popin.MissionOnboardingPopinInjector.injectViewModelFactory(instance, (com.jaldavex.mission.ui.onboarding.popin.OnboardingPopinViewModel.OnboardingPopinViewModelSource) onboardingPopinViewModelProvider.get());
            return instance;
        }

        private com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivity injectMoreGameActivity(com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivity instance) {
            // The web screen's base members first, as every BaseWebActivity gets them (injectMailBoxActivity).
            BaseWebActivityInjector.injectUserManager(instance, (com.jaldavex.user.SessionManager) userManagerProvider.get());
            BaseWebActivityInjector.injectLiveChatHelper(instance, provideLiveChatLauncher());
            BaseWebActivityInjector.injectNavigator(instance, webViewNavigator());
            BaseWebActivityInjector.injectJsInterface(instance, mainWebViewJsInterface());
            BaseWebActivityInjector.injectPictureInPictureManager(instance, (PictureInPictureManager) pictureInPictureManagerProvider.get());
            com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivityMembersInjector.injectMainHeaderViewModelFactory(instance, (com.jaldavex.toolbar.MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelMainHeaderViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivityMembersInjector.injectViewModelFactory(instance, (com.jaldavex.androidsportmodule.features.main.moregame.MoreGameViewModel.Factory) moreGameViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.account.features.myaccount.ui.MyAccountActivity injectMyAccountActivity(com.jaldavex.account.features.myaccount.ui.MyAccountActivity instance) {
            instance.titleHeaderViewModelFactory = (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get();
            instance.viewModelFactory = (com.jaldavex.account.features.myaccount.ui.MyAccountViewModel.MyAccountCallbacks) myAccountViewModelMyAccountCallbacksProvider.get();
            instance.accountNavigator = (account.MyAccountNavigator) accountNavigatorProvider.get();
            instance.footerNavigator = (footer.FooterNavigator) footerNavigatorProvider.get();
            instance.footerViewModelFactory = (com.jaldavex.feature.footer.ui.FooterViewModel.FooterContract) footerViewModelFooterContractProvider.get();
            instance.getMeldaLioUseCase = (com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase) getMeldaLioUseCaseProvider.get();
            return instance;
        }

        private com.jaldavex.feature.rating.ui.NoStoreRatingDialogFragment injectNoStoreRatingDialogFragment(com.jaldavex.feature.rating.ui.NoStoreRatingDialogFragment instance) {
            com.jaldavex.feature.rating.ui.RatingDialogFragmentBinder.injectViewModelFactory(instance, (com.jaldavex.feature.rating.ui.RatingViewModel.ViewModelFactory) ratingViewModelViewModelFactoryProvider.get());
            return instance;
        }

        private offer.banner.notaxtooltip.NoTaxVelriRaDialogFragment injectNoTaxVelriRaDialogFragment(offer.banner.notaxtooltip.NoTaxVelriRaDialogFragment instance) {
            offer.banner.notaxtooltip.NoTaxViewModelFactoryInjector.injectViewModelFactory(instance, (offer.banner.notaxtooltip.NoTaxVelriRaViewModel.ViewModelFactory) noTaxVelriRaViewModelViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.streaming.pip.PictureInPictureStreamingActivity injectPictureInPictureStreamingActivity(com.jaldavex.streaming.pip.PictureInPictureStreamingActivity instance) {
            com.jaldavex.streaming.pip.PictureInPictureInjector.injectNavigator(instance, new reg.jaldavex.sport.navigation.MatchNavigationAdapter(sportNavigator()));
            com.jaldavex.streaming.pip.PictureInPictureInjector.injectViewModelFactory(instance, (com.jaldavex.streaming.pip.PictureInPictureViewModel.ViewModelFactory) pictureInPictureViewModelViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.streaming.service.PipStreamingMediaPlayerService injectPipStreamingMediaPlayerService(com.jaldavex.streaming.service.PipStreamingMediaPlayerService instance) {
            app.streaming.control.PipServiceInjector.inject(instance, (app.player2.StreamingPlayer) streamingPlayerProvider.get());
            return instance;
        }

        private com.jaldavex.poker.ui.PokerActivity injectPokerActivity(com.jaldavex.poker.ui.PokerActivity instance) {
            com.jaldavex.poker.ui.PokerActivityInjector.injectAppEnvironment(instance, (build.constants.AppEnvironment) appEnvironmentProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectBalanceManager(instance, (balance.BalanceManager) balanceManagerProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectConsumeStoredDepositResultUseCase(instance, (com.jaldavex.feature.payment.domain.usecase.ObservePaymentStatus) observePaymentStatusProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectFetchMessagesUseCase(instance, (app.melsatra.InAppMessagesProvider) inAppMessagesProviderProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectFlutterEngineLifecycleRepository(instance, (com.jaldavex.poker.usecase.BooleanFlag) booleanFlagProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectGetAccessTokenUseCase(instance, (com.jaldavex.core.authentication.domain.usecase.GetAccessToken) getAccessTokenProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectGetRefreshTokenUseCase(instance, (com.jaldavex.core.authentication.domain.usecase.GetRefreshToken) getRefreshTokenProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectObserveAccessTokenUseCase(instance, (com.jaldavex.core.authentication.domain.usecase.ObserveAccessTokenUseCase) observeAccessTokenUseCaseProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectPokerNavigator(instance, (app.poker.PokerNavigator) pokerNavigatorProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectRatingDialog(instance, (com.jaldavex.feature.rating.ui.RatingPromptController) ratingPromptControllerProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectRefreshAccessTokenUseCase(instance, (com.jaldavex.core.authentication.domain.usecase.FetchAuthenticationTokenUseCase) fetchAuthenticationTokenUseCaseProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectRoxAnalyticsManager(instance, (com.jaldavex.rox.analytics.RoxAnalytics) roxAnalyticsProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectRoxConfig(instance, (app.rox.RoxConfig) roxConfigProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectRoxIdentificationProvider(instance, (com.jaldavex.rox.RoxIdentityStore) roxIdentityStoreProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectRoxSessionHelper(instance, (app.consent3.UserConsentStore) roxSessionHelperProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectShouldPokerDisplayRatingDialogUseCase(instance, (com.jaldavex.feature.rating.domain.usecase.PreliminaryRatingPopupCheckUseCase) preliminaryRatingPopupCheckUseCaseProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectSubUniverseManager(instance, (app.sport.SubUniverseStore) subUniverseStoreProvider.get());
            com.jaldavex.poker.ui.PokerActivityInjector.injectUserManager(instance, (com.jaldavex.user.SessionManager) sessionManagerProvider.get());
            return instance;
        }

        private com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity injectPreviewPictureActivity(com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity instance) {
            com.jaldavex.documents.ui.previewpicture.PreviewPictureInjector.injectDocumentsNavigator(instance, (documents.navigation.DocumentsNavigator) documentsNavigatorProvider.get());
            com.jaldavex.documents.ui.previewpicture.PreviewPictureInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get());
            com.jaldavex.documents.ui.previewpicture.PreviewPictureInjector.injectViewModelFactory(instance, (com.jaldavex.documents.ui.previewpicture.PreviewPictureViewModel.PreviewPictureContract) previewPictureViewModelPreviewPictureViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.promocode.ui.PromoCodeActivity injectPromoCodeActivity(com.jaldavex.feature.promocode.ui.PromoCodeActivity instance) {
            com.jaldavex.feature.promocode.ui.PromoCodeActivityInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.promocode.ui.PromoCodeActivityInjector.injectViewModelFactory(instance, (com.jaldavex.feature.promocode.ui.PromoCodeViewModel.PromoCodeViewModelProvider) promoCodeViewModelPromoCodeViewModelProviderProvider.get());
            return instance;
        }

        private com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity injectPublicWebPageActivity(com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity instance) {
            // The web screen's base members first, as every BaseWebActivity gets them (injectMailBoxActivity).
            BaseWebActivityInjector.injectUserManager(instance, (com.jaldavex.user.SessionManager) userManagerProvider.get());
            BaseWebActivityInjector.injectLiveChatHelper(instance, provideLiveChatLauncher());
            BaseWebActivityInjector.injectNavigator(instance, webViewNavigator());
            BaseWebActivityInjector.injectJsInterface(instance, mainWebViewJsInterface());
            BaseWebActivityInjector.injectPictureInPictureManager(instance, (PictureInPictureManager) pictureInPictureManagerProvider.get());
            instance.publicWebPageViewModelFactory = (com.jaldavex.androidsportmodule.features.publicwebpage.WebPageViewModel.WebPageViewModelFactory) webPageViewModelWebPageViewModelFactoryProvider.get();
            instance.mainHeaderViewModelFactory = (com.jaldavex.toolbar.MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelMainHeaderViewModelFactoryProvider.get();
            instance.titleHeaderViewModelFactory = (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelHeaderViewModelFactoryProvider.get();
            instance.deeplinkNavigator = appDeeplinkNavigator();
            return instance;
        }

        private quavodex.QuavoDexBottomSheet injectQuavoDexBottomSheet(quavodex.QuavoDexBottomSheet instance) {
            quavodex.QuavoDexBottomSheetInjector.injectViewModelFactory(instance, (quavodex.QuavoDexViewModel.Factory) quavoDexViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.referral.ui.referral.ReferralActivity injectReferralActivity(com.jaldavex.feature.referral.ui.referral.ReferralActivity instance) {
            instance.viewModelFactory = (com.jaldavex.feature.referral.ui.referral.ReferralViewModel.ReferralViewModelFactory) referralViewModelFactoryProvider.get();
            instance.titleHeaderViewModelFactory = (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelFactoryProvider.get();
            instance.referralNavigator = (reg.jaldavex.sport.navigation.ReferralNavigator) referralNavigatorProvider.get();
            return instance;
        }

        private com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterActivity injectReferralCenterActivity(com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterActivity instance) {
            com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterInjector.injectTitleHeaderFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterInjector.injectViewModelFactory(instance, (com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterViewModel.Factory) referralCenterViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.register.ui.birthplace.RegisterBirthplaceFragment injectRegisterBirthplaceFragment(com.jaldavex.feature.register.ui.birthplace.RegisterBirthplaceFragment instance) {
            com.jaldavex.feature.register.ui.birthplace.RegisterBirthplaceFragmentInjector.injectActivityViewModelFactory(instance, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.birthplace.RegisterBirthplaceFragmentInjector.injectViewModelFactory(instance, (com.jaldavex.feature.register.ui.birthplace.RegisterBirthplaceViewModel.RegisterBirthplaceViewModelAssistedFactory) registerBirthplaceViewModelRegisterBirthplaceViewModelAssistedFactoryProvider.get());
            com.jaldavex.feature.register.ui.birthplace.RegisterBirthplaceFragmentInjector.injectFieldsViewModelFactory(instance, (com.jaldavex.feature.register.ui.birthplace.BirthplaceViewModel.Factory) birthplaceViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.register.ui.email.RegisterEmailFragment injectRegisterEmailFragment(com.jaldavex.feature.register.ui.email.RegisterEmailFragment instance) {
            com.jaldavex.feature.register.ui.email.RegisterEmailFragmentInjector.injectActivityViewModelFactory(instance, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.email.RegisterEmailFragmentInjector.injectViewModelFactory(instance, (com.jaldavex.feature.register.ui.email.RegisterEmailViewModel.Factory) registerEmailViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.register.ui.outro.RegisterOutroDialogFragment injectRegisterOutroDialogFragment(com.jaldavex.feature.register.ui.outro.RegisterOutroDialogFragment instance) {
            com.jaldavex.feature.register.ui.outro.RegisterOutroDialogInjector.injectNavigator(instance, createRegisterNavigator());
            com.jaldavex.feature.register.ui.outro.RegisterOutroDialogInjector.injectBiometricManager(instance, (com.jaldavex.fingerprint.BiometricAuthManager) biometricAuthManagerProvider.get());
            com.jaldavex.feature.register.ui.outro.RegisterOutroDialogInjector.injectViewModelFactory(instance, (com.jaldavex.feature.register.ui.outro.RegisterOutroViewModel.RegisterOutroViewModelFactory) registerOutroViewModelRegisterOutroViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.register.ui.promo.RegisterPromoFragment injectRegisterPromoFragment(com.jaldavex.feature.register.ui.promo.RegisterPromoFragment instance) {
            com.jaldavex.feature.register.ui.promo.RegisterPromoFragmentInjector.injectViewModelFactory(instance, (com.jaldavex.feature.register.ui.promo.RegisterPromoViewModel.PromoViewModelProvider) registerPromoViewModelPromoViewModelProviderProvider.get());
            com.jaldavex.feature.register.ui.promo.RegisterPromoFragmentInjector.injectActivityViewModelFactory(instance, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeFragment injectRegisterProofOfAddressDocumentTypeFragment(com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeFragment instance) {
            com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeFragmentInjector.injectViewModelFactory(instance, (com.jaldavex.feature.register.ui.proofofaddress.documenttype.ProofOfAddressViewModel.Factory) proofOfAddressViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeFragmentInjector.injectActivityViewModelFactory(instance, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragment injectRegisterProofOfAddressFragment(com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragment instance) {
            com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragmentInjector.injectActivityViewModelFactory(instance, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragmentInjector.injectViewModelFactory(instance, (com.jaldavex.feature.register.ui.proofofaddress.ProofOfAddressViewModel.Host) proofOfAddressViewModelHostProvider.get());
            return instance;
        }

        private com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalFragment injectRegisterProofOfAddressPostalFragment(com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalFragment instance) {
            com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalInjector.injectViewModelFactory(instance, (com.jaldavex.feature.register.ui.proofofaddress.postal.PostalProofOfAddressViewModel.Factory) postalProofOfAddressViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalInjector.injectActivityViewModelFactory(instance, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.register.ui.username.RegisterUsernameFragment injectRegisterUsernameFragment(com.jaldavex.feature.register.ui.username.RegisterUsernameFragment instance) {
            com.jaldavex.feature.register.ui.username.RegisterUsernameFragmentInjector.injectActivityViewModelFactory(instance, (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.username.RegisterUsernameFragmentInjector.injectViewModelFactory(instance, (com.jaldavex.feature.register.ui.username.RegisterUsernameViewModel.RegisterUsernameProvider) registerUsernameViewModelRegisterUsernameProviderProvider.get());
            return instance;
        }

        private com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivity injectSelfExclusionPlActivity(com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivity instance) {
            com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivityMembersInjector.injectViewModelFactory(instance, (com.jaldavex.account.features.exclusion.ui.SelfExclusionPlViewModel.Factory) exclusionViewModelContractFactoryProvider.get());
            com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivityMembersInjector.injectSecureDisplayHelper(instance, (app.format.SecureWindowApplier) secureWindowApplierProvider.get());
            com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivityMembersInjector.injectAccountNavigator(instance, (account.MyAccountNavigator) accountNavigatorProvider.get());
            com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivityMembersInjector.injectFooterViewModelFactory(instance, (com.jaldavex.feature.footer.ui.FooterViewModel.FooterContract) footerViewModelFooterContractProvider.get());
            com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivityMembersInjector.injectFooterNavigator(instance, (footer.FooterNavigator) footerNavigatorProvider.get());
            com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivityMembersInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.serverstate.ui.ServerStateActivity injectServerStateActivity(com.jaldavex.serverstate.ui.ServerStateActivity instance) {
            com.jaldavex.serverstate.ui.ServerStateActivityInjector.injectLogoHeaderFactory(instance, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) toolbarFactoryProvider.get());
            com.jaldavex.serverstate.ui.ServerStateActivityInjector.injectNavigator(instance, (app.serverstate.ServerStateNavigator) serverStateNavigatorProvider.get());
            com.jaldavex.serverstate.ui.ServerStateActivityInjector.injectViewModelFactory(instance, (com.jaldavex.serverstate.ui.ServerStateViewModel.ServerStateViewModelFactory) serverStateViewModelServerStateViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.settings.ui.SettingsActivity injectSettingsActivity(com.jaldavex.feature.settings.ui.SettingsActivity instance) {
            instance.viewModelFactory = (com.jaldavex.feature.settings.ui.SettingsViewModel.SettingsNavigator) settingsViewModelAssistedFactoryProvider.get();
            instance.titleHeaderViewModelFactory = (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) headerViewModelHeaderViewModelFactoryProvider.get();
            instance.footerNavigator = (footer.FooterNavigator) footerNavigatorProvider.get();
            instance.footerViewModelFactory = (com.jaldavex.feature.footer.ui.FooterViewModel.Factory) footerFactoryProvider.get();
            return instance;
        }

        private com.jaldavex.feature.brisavan.ui.ShareActivity injectShareActivity(com.jaldavex.feature.brisavan.ui.ShareActivity instance) {
            com.jaldavex.feature.brisavan.ui.ShareActivityInjector.injectViewModelFactory(instance, (com.jaldavex.feature.brisavan.ui.ShareScreenViewModel.ShareScreenViewModelFactory) shareScreenViewModelShareScreenViewModelFactoryProvider.get());
            com.jaldavex.feature.brisavan.ui.ShareActivityInjector.injectLogoHeaderViewModelFactory(instance, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) logoHeaderViewModelLogoHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.brisavan.ui.ShareActivityInjector.injectScreenshotInterceptor(instance, (screenshot.MediaStoreObserver) mediaStoreObserverProvider.get());
            return instance;
        }

        private com.jaldavex.feature.rating.ui.StoreRatingDialogFragment injectStoreRatingDialogFragment(com.jaldavex.feature.rating.ui.StoreRatingDialogFragment instance) {
            instance.viewModelFactory = (com.jaldavex.feature.rating.ui.RatePopupViewModel.Factory) ratePopupViewModelFactoryProvider.get();
            return instance;
        }

        private com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingBottomSheet injectSuperSubOnboardingBottomSheet(com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingBottomSheet instance) {
            instance.superSubOnboardingviewModelFactory = (com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingViewModel.ViewModelFactory) superSubOnboardingViewModelFactoryProvider.get();
            return instance;
        }

        private com.jaldavex.inappmessage.ui.talroro.TalroRoFullscreenActivity injectTalroRoFullscreenActivity(com.jaldavex.inappmessage.ui.talroro.TalroRoFullscreenActivity instance) {
            com.jaldavex.inappmessage.ui.talroro.TalroRoFullscreenActivityInjector.injectViewModelFactory(instance, (com.jaldavex.inappmessage.ui.talroro.TalroRoViewModel.TalroRoFactory) talroRoViewModelTalroRoFactoryProvider.get());
            com.jaldavex.inappmessage.ui.talroro.TalroRoFullscreenActivityInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) logoHeaderViewModelLogoHeaderViewModelFactoryProvider.get());
            com.jaldavex.inappmessage.ui.talroro.TalroRoFullscreenActivityInjector.injectDeeplinkNavigator(instance, appDeeplinkNavigator());
            return instance;
        }

        private com.jaldavex.offer.banner.ui.velrira.VelriRaActivity injectVelriRaActivity(com.jaldavex.offer.banner.ui.velrira.VelriRaActivity instance) {
            // The web screen's base members first, as every BaseWebActivity gets them (injectMailBoxActivity).
            BaseWebActivityInjector.injectUserManager(instance, (com.jaldavex.user.SessionManager) userManagerProvider.get());
            BaseWebActivityInjector.injectLiveChatHelper(instance, provideLiveChatLauncher());
            BaseWebActivityInjector.injectNavigator(instance, webViewNavigator());
            BaseWebActivityInjector.injectJsInterface(instance, mainWebViewJsInterface());
            BaseWebActivityInjector.injectPictureInPictureManager(instance, (PictureInPictureManager) pictureInPictureManagerProvider.get());
            com.jaldavex.offer.banner.ui.velrira.VelriRaInjector.injectMainHeaderViewModelFactory(instance, (com.jaldavex.toolbar.MainHeaderViewModel.MainHeaderViewModelFactory) mainHeaderViewModelMainHeaderViewModelFactoryProvider.get());
            com.jaldavex.offer.banner.ui.velrira.VelriRaInjector.injectViewModelFactory(instance, (com.jaldavex.offer.banner.ui.velrira.VelriRaViewModel.Factory) velriRaViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.winnings.ui.WinningsActivity injectWinningsActivity(com.jaldavex.feature.winnings.ui.WinningsActivity instance) {
            com.jaldavex.feature.winnings.ui.WinningsActivityInjector.injectViewModelFactory(instance, (com.jaldavex.feature.winnings.ui.WinningsViewModel.Factory) winningsViewModelWinningsViewModelFactoryProvider.get());
            com.jaldavex.feature.winnings.ui.WinningsActivityInjector.injectLogoHeaderViewModelFactory(instance, (com.jaldavex.toolbar.LogoHeaderViewModel.LogoHeaderViewModelFactory) toolbarFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.payment.ui.withdrawal.WithdrawActivity injectWithdrawActivity(com.jaldavex.feature.payment.ui.withdrawal.WithdrawActivity instance) {
            // The web screen's base members first, as every BaseWebActivity gets them (injectMailBoxActivity).
            BaseWebActivityInjector.injectUserManager(instance, (com.jaldavex.user.SessionManager) userManagerProvider.get());
            BaseWebActivityInjector.injectLiveChatHelper(instance, provideLiveChatLauncher());
            BaseWebActivityInjector.injectNavigator(instance, webViewNavigator());
            BaseWebActivityInjector.injectJsInterface(instance, mainWebViewJsInterface());
            BaseWebActivityInjector.injectPictureInPictureManager(instance, (PictureInPictureManager) pictureInPictureManagerProvider.get());
            com.jaldavex.feature.payment.ui.withdrawal.WithdrawActivityInjector.injectTitleHeaderViewModelFactory(instance, (com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory) titleHeaderViewModelTitleHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.payment.ui.withdrawal.WithdrawActivityInjector.injectSecureDisplayHelper(instance, provideSecureWindowApplier());
            com.jaldavex.feature.payment.ui.withdrawal.WithdrawActivityInjector.injectWithdrawViewModelFactory(instance, (com.jaldavex.feature.payment.ui.withdrawal.WithdrawViewModel.WithdrawViewModelFactory) withdrawViewModelWithdrawViewModelFactoryProvider.get());
            return instance;
        }

        private com.jaldavex.feature.payment.ui.withdrawal.WithdrawalConfirmationDialogFragment injectWithdrawalConfirmationDialogFragment(com.jaldavex.feature.payment.ui.withdrawal.WithdrawalConfirmationDialogFragment instance) {
            instance.paymentNavigator = new reg.jaldavex.sport.navigation.DocumentsNavigatorAdapter(sportNavigator());
            instance.viewModelFactory = (com.jaldavex.feature.payment.ui.withdrawal.WithdrawalConfirmationViewModel.Factory) withdrawalViewModelAssistedFactoryProvider.get();
            return instance;
        }

        private com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity injectZenvazaActivity(com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity instance) {
            instance.viewModelFactory = (com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel.Factory) zenvazaViewModelFactoryProvider.get();
            instance.optInViewModelFactory = (com.jaldavex.feature.zenvaza.ui.optin.OptInViewModel.OptInViewModelFactory) optInViewModelOptInViewModelFactoryProvider.get();
            instance.scorerSelectionViewModelFactory = (com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionViewModel.Factory) scorerSelectionViewModelScorerSelectionPresenterFactoryProvider.get();
            instance.placeBetViewModelFactory = (com.jaldavex.feature.zenvaza.ui.bet.BetPlacementPresenter.Factory) betPlacementPresenterPlaceBetViewModelFactoryProvider.get();
            instance.periodSelectionViewModelFactory = (com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionPresenter.PeriodSelectionPresenterAssistedFactory) periodSelectionPresenterPeriodSelectionPresenterAssistedFactoryProvider.get();
            instance.scorerDetailsViewModelFactory = (com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsViewModel.ScorerDetailsViewModelFactory) scorerDetailsViewModelScorerDetailsViewModelFactoryProvider.get();
            instance.rulesViewModelFactory = (com.jaldavex.feature.zenvaza.ui.rules.RulesViewModel.RulesViewModelFactory) rulesViewModelRulesViewModelFactoryProvider.get();
            instance.matchEndedViewModelFactory = (com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedViewModel.MatchEndedViewModelFactory) matchEndedViewModelMatchEndedViewModelFactoryProvider.get();
            instance.resultViewModelFactory = (com.jaldavex.feature.zenvaza.ui.result.ResultViewModel.Factory) resultViewModelFactoryProvider.get();
            instance.bingoViewModelFactory = (app.bingo.state.BingoRecapViewModel.Factory) bingoRecapViewModelFactoryProvider.get();
            instance.promotionViewModelFactory = (lifecycle.PromotionViewModel.Factory) promotionViewModelFactoryProvider.get();
            instance.zenvazaNavigator = (reg.jaldavex.sport.navigation.ZenvazaNavigator) zenvazaNavigatorProvider.get();
            instance.galsaVexNavigator = (galsavex.GalsaVexNavigator) galsaVexNavigatorProvider.get();
            return instance;
        }
    }
}
