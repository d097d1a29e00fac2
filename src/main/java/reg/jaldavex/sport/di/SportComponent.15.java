package reg.jaldavex.sport.di;

import android.content.ContentResolver;
import android.content.Context;
import com.jaldavex.account.features.exclusion.ui.ExclusionActivity;
import com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionActivity;
import com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivity;
import com.jaldavex.account.features.exclusion.ui.TemporaryExclusionActivity;
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity;
import com.jaldavex.admin.ui.AdminActivity;
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivity;
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivity;
import com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivity;
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity;
import com.jaldavex.androidsportmodule.features.garririo.limits.GarriRioLimitsActivity;
import com.jaldavex.camera.takepicture.TakePictureActivity;
import com.jaldavex.camera.ui.ibanocr.IbanOcrFragment;
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity;
import com.jaldavex.documents.ui.home.DocumentsHomeActivity;
import com.jaldavex.documents.ui.garvelix.page1.GarveLixPage1Activity;
import com.jaldavex.feature.activitydashboard.ui.ActivityDashboardActivity;
import com.jaldavex.feature.chat.ui.ChatActivity;
import com.jaldavex.feature.forgotpassword.ui.confirmation.ForgotPasswordConfirmActivity;
import com.jaldavex.feature.icje.ui.IcjeActivity;
import com.jaldavex.feature.leaderboard.ui.LeaderboardActivity;
import com.jaldavex.feature.limits.ui.universe.LimitsActivity;
import com.jaldavex.feature.myteam.ui.MyTeamActivity;
import com.jaldavex.feature.payment.ui.deposit.DepositActivity;
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivity;
import com.jaldavex.feature.promocode.ui.PromoCodeActivity;
import com.jaldavex.feature.referral.ui.referral.ReferralActivity;
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterActivity;
import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivity;
import com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateFragment;
import com.jaldavex.feature.register.ui.email.RegisterEmailFragment;
import com.jaldavex.feature.register.ui.gender.RegisterGenderFragment;
import com.jaldavex.feature.register.ui.godfather.RegisterGodfatherFragment;
import com.jaldavex.feature.register.ui.name.RegisterLastnameFragment;
import com.jaldavex.feature.register.ui.outro.RegisterOutroDialogFragment;
import com.jaldavex.feature.register.ui.password.RegisterPasswordFragment;
import com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragment;
import com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalFragment;
import com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdFragment;
import com.jaldavex.feature.register.ui.username.RegisterUsernameFragment;
import com.jaldavex.feature.brisavan.ui.ShareActivity;
import com.jaldavex.feature.splash.ui.SplashActivity;
import com.jaldavex.feature.splash.ui.error.SplashErrorActivity;
import com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivity;
import com.jaldavex.feature.evleza.ui.EvleZaViewModel;
import com.jaldavex.inappmessage.ui.birthday.JalveDexActivity;
import com.jaldavex.inappmessage.ui.elmemex.ElmeMexDepositFullscreenActivity;
import com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositFullscreenActivity;
import com.jaldavex.inappmessage.ui.generic.GenericFullscreenActivity;
import com.jaldavex.inappmessage.ui.image.ImageFullscreenActivity;
import com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenActivity;
import com.jaldavex.inappmessage.ui.talroro.TalroRoFullscreenActivity;
import com.jaldavex.mission.ui.MissionUi;
import com.jaldavex.mission.ui.onboarding.MissionOnboardingActivity;
import com.jaldavex.evtavio.ui.EvtaVioActivity;
import com.jaldavex.offer.banner.ui.velrira.VelriRaActivity;
import com.jaldavex.offer.popular.ui.PopularViewModel;
import com.jaldavex.streaming.pip.PictureInPictureStreamingActivity;
import com.jaldavex.streaming.service.PipStreamingMediaPlayerService;
import com.jaldavex.streaming.service.StreamingMediaPlayerService;
import com.jaldavex.toolbar.TitleHeader;
import com.jaldavex.toolbar.TitleHeaderViewModelFactory;
import com.jaldavex.toolbar.ToolbarViewModelFactory;
import com.jaldavex.update.ui.NotAvailableUpdateActivity;
import com.jaldavex.update.ui.OptionalUpdateActivity;

/**
 * The implementation is a private nested class, so only code inside SportComponent can create it.
 * Everything else reaches it through the ExtendedAppComponent interface it implements.
 */
public abstract class SportComponent {

    // Component implementation: member injection entry points and dependency accessors.
    private static final class SportComponentImpl implements ExtendedAppComponent {
        /**
         * Every field of type mo0.f_2 is non-final and starts out null. Each one must be assigned
         * before any accessor or inject method reads it, because calling get() on an unset field
         * throws NullPointerException. Results of get() are cast where they are read. A binding of
         * the wrong type therefore fails with ClassCastException at the call that reads it, not
         * when the component is set up.
         */
        private mo0.f_2 userRepositoryProvider;
        private mo0.f_2 jalvedorRepositoryProvider;
        private mo0.f_2 myAccountApiProvider;
        private mo0.f_2 currencyManagerProvider;
        private mo0.f_2 balanceRepositoryProvider;
        private mo0.f_2 bonusRepositoryProvider;
        private mo0.f_2 loginManagerProvider;
        private mo0.f_2 logoutManagerProvider;
        private mo0.f_2 authenticationApiProvider;
        private mo0.f_2 tokenStorageProvider;
        private mo0.f_2 chatStatusEntryPointProvider;
        private mo0.f_2 sharedPreferencesProvider;
        /**
         * Fields typed as a factory, like this one, are held directly rather than read through
         * get(). Like the mo0.f_2 fields, each must be assigned before use.
         */
        private presentation.PresenterFactory presenterFactory;
        private mo0.f_2 resourceResolverProvider;
        private mo0.f_2 localeManagerProvider;
        private mo0.f_2 countryConfigurationProvider;
        private mo0.f_2 regulationManagerProvider;
        private mo0.f_2 sportDetailsEntryPointProvider;
        private mo0.f_2 featureFlagsRepositoryProvider;
        private mo0.f_2 remoteConfigProvider;
        private mo0.f_2 analyticsManagerProvider;
        private mo0.f_2 screenTrackerProvider;
        private mo0.f_2 snackbarChannelProvider;
        private mo0.f_2 chatViewModelContractProvider;
        private mo0.f_2 eventTrackerProvider;
        private mo0.f_2 attributionTrackerProvider;
        private mo0.f_2 pushManagerProvider;
        private mo0.f_2 notificationManagerProvider;
        private mo0.f_2 sessionManagerProvider;
        private mo0.f_2 nightModeRepositoryProvider;
        private mo0.f_2 deeplinkManagerProvider;
        private mo0.f_2 navigatorProvider;
        private mo0.f_2 activityNavigatorProvider;
        private mo0.f_2 appsFlyerManagerProvider;
        private mo0.f_2 boostSummaryHostProvider;
        private mo0.f_2 webViewHelperProvider;
        private mo0.f_2 cookieManagerProvider;
        private mo0.f_2 okHttpClientProvider;
        private mo0.f_2 retrofitProvider;
        private mo0.f_2 moshiProvider;
        private mo0.f_2 gsonProvider;
        private mo0.f_2 apiConfigurationProvider;
        private mo0.f_2 environmentProvider;
        private mo0.f_2 schedulerProvider;
        private mo0.f_2 computationSchedulerProvider;
        private mo0.f_2 ioSchedulerProvider;
        private mo0.f_2 mainSchedulerProvider;
        private mo0.f_2 clockProvider;
        private mo0.f_2 dateFormatterProvider;
        private mo0.f_2 numberFormatterProvider;
        private mo0.f_2 oddsFormatterProvider;
        private mo0.f_2 oddsFormatRepositoryProvider;
        private mo0.f_2 betRepositoryProvider;
        private mo0.f_2 sportsRepositoryProvider;
        private mo0.f_2 roxManagerProvider;
        private mo0.f_2 competitionRepositoryProvider;
        private ToolbarViewModelFactory toolbarViewModelFactory;
        private mo0.f_2 matchRepositoryProvider;
        private mo0.f_2 marketRepositoryProvider;
        private mo0.f_2 liveRepositoryProvider;
        private mo0.f_2 favoritesRepositoryProvider;
        private mo0.f_2 evtaVioRepositoryProvider;
        private mo0.f_2 cashoutRepositoryProvider;
        private mo0.f_2 dradalorRepositoryProvider;
        private mo0.f_2 missionUiProvider;
        private mo0.f_2 missionRepositoryProvider;
        private mo0.f_2 challengeRepositoryProvider;
        private mo0.f_2 leaderboardRepositoryProvider;
        private TitleHeaderViewModelFactory titleHeaderViewModelFactory;
        private mo0.f_2 referralRepositoryProvider;
        private mo0.f_2 popularViewModelFactoryProvider;
        private mo0.f_2 appInitializerProvider;
        private mo0.f_2 promoCodeRepositoryProvider;
        private mo0.f_2 paymentRepositoryProvider;
        private mo0.f_2 depositRepositoryProvider;
        private mo0.f_2 withdrawalRepositoryProvider;
        private mo0.f_2 limitsRepositoryProvider;
        private mo0.f_2 exclusionRepositoryProvider;
        private mo0.f_2 documentsRepositoryProvider;
        private mo0.f_2 ibanRepositoryProvider;
        private mo0.f_2 registerRepositoryProvider;
        private mo0.f_2 addressRepositoryProvider;
        private mo0.f_2 personalInformationRepositoryProvider;
        private mo0.f_2 accountRepositoryProvider;
        private mo0.f_2 mailboxRepositoryProvider;
        private com.jaldavex.androidsportmodule.features.chatbot.ChatbotViewModelFactory chatbotViewModelFactory;
        private mo0.f_2 chatRepositoryProvider;
        private mo0.f_2 streamingRepositoryProvider;
        private mo0.f_2 evleZaRepositoryProvider;
        private mo0.f_2 bannerRepositoryProvider;
        private mo0.f_2 inAppMessageRepositoryProvider;
        private com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingViewModelFactory superSubOnboardingViewModelFactory;
        private mo0.f_2 ratingRepositoryProvider;
        private mo0.f_2 updateRepositoryProvider;
        private mo0.f_2 splashRepositoryProvider;
        private promotion.PromotionViewModelFactory promotionViewModelFactory;
        private mo0.f_2 settingsRepositoryProvider;
        private mo0.f_2 activityDashboardRepositoryProvider;
        private mo0.f_2 myTeamRepositoryProvider;
        private mo0.f_2 shareBetRepositoryProvider;
        private mo0.f_2 boostRepositoryProvider;
        private mo0.f_2 viewMeasureRepositoryProvider;
        private mo0.f_2 popularRepositoryProvider;
        private mo0.f_2 marketTooltipRepositoryProvider;
        private mo0.f_2 icjeRepositoryProvider;
        private mo0.f_2 consentRepositoryProvider;
        private bonus.BonusViewModelFactory bonusViewModelFactory;
        private mo0.f_2 cameraManagerProvider;
        private mo0.f_2 imageLoaderProvider;
        private mo0.f_2 clipboardManagerProvider;
        private mo0.f_2 connectivityManagerProvider;
        private mo0.f_2 appLifecycleObserverProvider;
        private mo0.f_2 sessionRepositoryProvider;
        private mo0.f_2 userPreferencesProvider;
        private mo0.f_2 evleZaViewModelFactoryProvider;
        private mo0.f_2 biometricManagerProvider;
        private mo0.f_2 geolocationManagerProvider;
        private mo0.f_2 surveyManagerProvider;
        private cashback.CashbackViewModelFactory cashbackViewModelFactory;
        private mo0.f_2 brazeManagerProvider;
        private mo0.f_2 adminRepositoryProvider;
        private mo0.f_2 toolbarRepositoryProvider;
        private mo0.f_2 walletRepositoryProvider;
        private mo0.f_2 transactionRepositoryProvider;
        private mo0.f_2 commonHeadersInterceptorProvider;
        private mo0.f_2 accountHistoryRepositoryProvider;
        private mo0.f_2 regulationRepositoryProvider;
        private offers.OfferViewModelFactory offerViewModelFactory;
        private mo0.f_2 garriRioRepositoryProvider;
        private mo0.f_2 legacyMarketTooltipFactoryProvider;
        private mo0.f_2 notificationSettingsRepositoryProvider;
        private mo0.f_2 notificationPreferencesRepositoryProvider;
        private mo0.f_2 errorReporterProvider;
        private mo0.f_2 oddsRepositoryProvider;
        private mo0.f_2 translationRepositoryProvider;
        private mo0.f_2 deviceInfoProvider;
        private mo0.f_2 appInfoProvider;
        private mo0.f_2 consentManagerProvider;
        private final SportComponentImpl self = this;
        /**
         * This field is final, so it is assigned once when the component is constructed. Every
         * VibratorController built by getVibratorController() wraps this same Context.
         */
        private final Context context;
        private final ContentResolver contentResolver;

        @Override
        public void inject(GarriRioLimitsActivity activity) { this.injectGarriRioLimitsActivity(activity); }
        @Override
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
        public com.jaldavex.offer.sports.ui.details.SportDetailsViewModel.SportDetailsEntryPoint getSportDetailsEntryPoint() {
            return (com.jaldavex.offer.sports.ui.details.SportDetailsViewModel.SportDetailsEntryPoint) this.sportDetailsEntryPointProvider.get();
        }
        @Override
        public void inject(SplashErrorActivity activity) { this.injectSplashErrorActivity(activity); }
        @Override
        public void inject(OptionalUpdateActivity activity) { this.injectOptionalUpdateActivity(activity); }
        @Override
        public app.boost.BoostSummaryViewModel.BoostSummaryHost getBoostSummaryHost() {
            return (app.boost.BoostSummaryViewModel.BoostSummaryHost) this.boostSummaryHostProvider.get();
        }
        @Override
        public error.logging.RemoteLogger getRemoteLogger() { return this.remoteLogger(); }
        @Override
        public app.acquisition.PartnerAcquisitionHandler getPartnerAcquisitionHandler() {
            // A new handler is built on every call. acquisitionSource() is evaluated at call time,
            // so two handlers can hold different sources if that value changes between the calls.
            // The AppsFlyer manager comes from appsFlyerManagerProvider and is cast here.
            return new app.acquisition.PartnerAcquisitionHandler(
                    this.acquisitionSource(), (appsflyer.AppsFlyerManager) this.appsFlyerManagerProvider.get());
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
        @Override
        public void inject(MailBoxActivity activity) { this.injectMailBoxActivity(activity); }
        @Override
        public void inject(IbanOcrFragment fragment) { this.injectIbanOcrFragment(fragment); }
        /**
         * This calls a static module method on every access. Whether callers share one cache
         * instance is decided there, not here.
         */
        @Override
        public featureflags.FeatureFlagsCache getFeatureFlagsCache() { return MatchDestinationStyles.provideFeatureFlagsCache(); }
        @Override
        public void inject(RegisterGenderFragment fragment) { this.injectRegisterGenderFragment(fragment); }
        @Override
        public preferences.NotificationPreferencesRepository getNotificationPreferencesRepository() {
            return (preferences.NotificationPreferencesRepository) this.notificationPreferencesRepositoryProvider.get();
        }
        @Override
        public com.jaldavex.feature.chat.ui.status.ChatStatusViewModel.ViewModelEntryPoint getChatStatusViewModelEntryPoint() {
            return (com.jaldavex.feature.chat.ui.status.ChatStatusViewModel.ViewModelEntryPoint) this.chatStatusEntryPointProvider.get();
        }
        @Override
        public void inject(RegisterProofOfAddressPostalFragment fragment) {
            this.injectRegisterProofOfAddressPostalFragment(fragment);
        }
        @Override
        public void inject(DocumentsBankAccountActivity activity) { this.injectDocumentsBankAccountActivity(activity); }
        @Override
        public PopularViewModel.Factory getPopularViewModelFactory() {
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
                    (nightmode.NightModeRepository) this.nightModeRepositoryProvider.get());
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
        public app.session2.SessionManager getSessionManager() { return (app.session2.SessionManager) this.sessionManagerProvider.get(); }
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
        public void inject(MyTeamActivity activity) { this.injectMyTeamActivity(activity); }
        @Override
        public void inject(RegisterLastnameFragment fragment) { this.injectRegisterLastnameFragment(fragment); }
        @Override
        public app.consent.ConsentManager getConsentManager() { return (app.consent.ConsentManager) this.consentManagerProvider.get(); }
        @Override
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
        @Override
        public void inject(JalveDexActivity activity) { this.injectJalveDexActivity(activity); }
        @Override
        public void inject(ReferralCenterActivity activity) { this.injectReferralCenterActivity(activity); }
        @Override
        public void inject(NotificationWebActivity activity) { this.injectNotificationWebActivity(activity); }
        /**
         * This delegates to a private helper rather than to a field. Whether the same navigator is
         * returned on every call depends on that helper.
         */
        @Override
        public app.mission.MissionNavigator getMissionNavigator() { return this.missionNavigator(); }
        @Override
        public void inject(ElmeMexDepositFullscreenActivity activity) { this.injectElmeMexDepositFullscreenActivity(activity); }
        @Override
        public void inject(RegisterProofOfIdFragment fragment) {
            this.injectRegisterProofOfIdFragment(fragment);
        }
        @Override
        public analytics7.AnalyticsTracker getAnalyticsTracker() { return this.analyticsTracker(); }
        @Override
        public myaccount.MyAccountApi getMyAccountApi() { return (myaccount.MyAccountApi) this.myAccountApiProvider.get(); }
        @Override
        public void inject(RegisterOutroDialogFragment fragment) { this.injectRegisterOutroDialogFragment(fragment); }
        @Override
        public com.jaldavex.feature.chat.ui.chat.ChatViewModel.ChatViewModelContract getChatViewModelContract() {
            return (com.jaldavex.feature.chat.ui.chat.ChatViewModel.ChatViewModelContract) this.chatViewModelContractProvider.get();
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
        @Override
        public void inject(GenericFullscreenActivity activity) { this.injectGenericFullscreenActivity(activity); }
        @Override
        public void inject(MissionOnboardingActivity activity) { this.injectMissionOnboardingActivity(activity); }
        @Override
        public MissionUi.Provider getMissionUiProvider() { return (MissionUi.Provider) this.missionUiProvider.get(); }
        @Override
        public void inject(com.jaldavex.offer.match.ui.MatchFragment fragment) { this.injectMatchFragment(fragment); }
        @Override
        public com.jaldavex.core.snackbar.ui.SnackbarChannel getSnackbarChannel() {
            return (com.jaldavex.core.snackbar.ui.SnackbarChannel) this.snackbarChannelProvider.get();
        }
        @Override
        public com.jaldavex.feature.markettooltip.ui.LegacyMarketTooltipViewModel.LegacyMarketTooltipFactory getLegacyMarketTooltipFactory() {
            return (com.jaldavex.feature.markettooltip.ui.LegacyMarketTooltipViewModel.LegacyMarketTooltipFactory) this.legacyMarketTooltipFactoryProvider.get();
        }
        @Override
        public com.jaldavex.sdk.android.VibratorController getVibratorController() {
            // A new VibratorController is created per call, always around the component's Context.
            return new com.jaldavex.sdk.android.VibratorController(this.context);
        }
        /**
         * The AppInitializer is read through appInitializerProvider, so repeated calls return
         * whatever that field yields. The ApplicationInitializer accessor below always builds a
         * new one instead.
         */
        @Override
        public reg.jaldavex.sport.core.AppInitializer getAppInitializer() {
            return (reg.jaldavex.sport.core.AppInitializer) this.appInitializerProvider.get();
        }
        @Override
        public void inject(ReferralQrCodeActivity activity) { this.injectReferralQrCodeActivity(activity); }
        @Override
        public void inject(TakePictureActivity activity) { this.injectTakePictureActivity(activity); }
        @Override
        public void inject(LeaderboardActivity activity) { this.injectLeaderboardActivity(activity); }
        @Override
        public void inject(claim.ui.MissionClaimDialogFragment fragment) { this.injectMissionClaimDialogFragment(fragment); }
        @Override
        public void inject(JustifiedSelfExclusionActivity activity) { this.injectJustifiedSelfExclusionActivity(activity); }
        @Override
        public EvleZaViewModel.Factory getEvleZaViewModelFactory() {
            return (EvleZaViewModel.Factory) this.evleZaViewModelFactoryProvider.get();
        }
        @Override
        public void inject(tutorial.TutorialFragment fragment) { this.injectTutorialFragment(fragment); }
        /**
         * The result is cast to the nested Factory type. A binding of another type throws
         * ClassCastException here on first read.
         */
        @Override
        public com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoViewModel.Factory getPriroRoViewModelFactory() {
            return (com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoViewModel.Factory) this.priroRoViewModelFactoryProvider.get();
        }
        @Override
        public reg.jaldavex.sport.core.ProcessInitializer getProcessInitializer() {
            return (reg.jaldavex.sport.core.ProcessInitializer) this.processInitializerProvider.get();
        }
        @Override
        public void inject(com.jaldavex.feature.norvalio.ui.NorvaLioDialogFragment fragment) {
            this.injectNorvaLioDialogFragment(fragment);
        }
        /**
         * TitleHeader is injected like a screen, so its injected members stay unset until it calls
         * inject() itself.
         */
        @Override
        public void inject(TitleHeader header) { this.injectTitleHeader(header); }
        @Override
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
        public com.jaldavex.offer.popular.ui.PopularNavigator getPopularNavigator() { return this.popularNavigator(); }
        @Override
        public com.jaldavex.feature.register.domain.RegisterPresenter getRegisterPresenter() {
            return (com.jaldavex.feature.register.domain.RegisterPresenter) this.registerPresenterProvider.get();
        }
        @Override
        public privacy.PrivacySettingsManager getPrivacySettingsManager() {
            return (privacy.PrivacySettingsManager) this.privacySettingsManagerProvider.get();
        }
        @Override
        public com.jaldavex.feature.evleza.ui.event.VirtualEventViewModel.VirtualEventNavigation getVirtualEventNavigation() {
            return (com.jaldavex.feature.evleza.ui.event.VirtualEventViewModel.VirtualEventNavigation) this.virtualEventNavigationProvider.get();
        }
        @Override
        public void inject(FreespinDepositFullscreenActivity activity) { this.injectFreespinDepositFullscreenActivity(activity); }
        @Override
        public void inject(RegisterPasswordFragment fragment) { this.injectRegisterPasswordFragment(fragment); }
        @Override
        public void inject(GarveLixPage1Activity activity) { this.injectGarveLixPage1Activity(activity); }
        @Override
        public void inject(offer.banner.notaxtooltip.NoTaxVelriRaDialogFragment fragment) { this.injectNoTaxVelriRaDialogFragment(fragment); }
        @Override
        public void inject(com.jaldavex.feature.rating.ui.NoStoreRatingDialogFragment fragment) {
            this.injectNoStoreRatingDialogFragment(fragment);
        }
        @Override
        public app.usecase.ClearViewMeasureUseCase getClearViewMeasureUseCase() {
            // A new use case is built on each call around the repository returned by
            // viewMeasureRepositoryProvider.
            return new app.usecase.ClearViewMeasureUseCase((measure.ViewMeasureRepository) this.viewMeasureRepositoryProvider.get());
        }
        @Override
        public void inject(DocumentsHomeActivity activity) { this.injectDocumentsHomeActivity(activity); }
        @Override
        public void inject(ImageFullscreenActivity activity) { this.injectImageFullscreenActivity(activity); }
        @Override
        public void inject(NotAvailableUpdateActivity activity) { this.injectNotAvailableUpdateActivity(activity); }
        @Override
        public void inject(TalroRoFullscreenActivity activity) { this.injectTalroRoFullscreenActivity(activity); }
        @Override
        public void inject(EvtaVioActivity activity) { this.injectEvtaVioActivity(activity); }
        @Override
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

        public reg.jaldavex.sport.navigation.JaldavexNavigator jaldavexNavigator() {
            return new reg.jaldavex.sport.navigation.JaldavexNavigator(
                    (app.analytics3.SportsAnalyticsTracker) this.sportsAnalyticsTrackerProvider.get(), this.navigationRouter());
        }

        @Override
        public tracing.Logger getLogger() { return LoggerModule.provideLogger(); }
        @Override
        public app.network.client.NetworkClientSetup getNetworkClientSetup() {
            // A new NetworkClientSetup is built on every call. The arguments are positional: the
            // common headers interceptor, the HTTP settings, the session interceptor, the
            // interceptor set, and then the network settings. Reordering them against the
            // constructor either passes the wrong objects or fails to compile where the types
            // differ. Both settings objects come from static module calls made each time this
            // runs.
            return new app.network.client.NetworkClientSetup(
                    (com.jaldavex.network.interceptor.CommonHeadersInterceptor) this.commonHeadersInterceptorProvider.get(),
                    http.HttpModule.provideHttpSettings(),
                    (com.jaldavex.network.interceptor.SessionInterceptor) this.sessionInterceptorProvider.get(),
                    this.interceptorSet(), NetworkModule.provideNetworkSettings());
        }
        @Override
        public void inject(PipStreamingMediaPlayerService service) { this.injectPipStreamingMediaPlayerService(service); }
        @Override
        public void inject(RegisterBirthdateFragment fragment) { this.injectRegisterBirthdateFragment(fragment); }
    }
}
