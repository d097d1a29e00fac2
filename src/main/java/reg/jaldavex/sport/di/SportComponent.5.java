package reg.jaldavex.sport.di;
import android.content.ContentResolver;
import android.content.Context;
import app.di5.AppModule;
import appupdate.MandatoryUpdateViewModelFactory;
import appupdate.NotAvailableUpdateViewModelFactory;
import update2.OptionalUpdateViewModelFactory;
import app.analytics.betting.PellaDexAnalyticsProvider;
import app.betting.di.BettingDependencies;
import app.brirora.BettingClientFactory;
import binding.BindingModule;
import app.chart.NumberAxisValueFormatter;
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
import com.jaldavex.admin.ui.AdminUiFactory;
import com.jaldavex.admin.ui.AdminUiProviderFactory;
import com.jaldavex.pelladex.data.api.PellaDexApiProvider;
import com.jaldavex.pelladex.data.api.PellaDexRepositoryFactory;
import com.jaldavex.pelladex.data.api.MatchPayloadUpdaterProvider;
import com.jaldavex.pelladex.domain.usecase.ObservePellaDexUseCaseProvider;
import com.jaldavex.pelladex.domain.usecase.ToggleSelectionUseCaseProvider;
import com.jaldavex.pelladex.ui.PellaDexListViewStateConverterFactory;
import com.jaldavex.pelladex.ui.PellaDexViewModelCreator;
import com.jaldavex.pelladex.ui.PellaDexViewModelFactoryImpl;
import com.jaldavex.core.meldalio.domain.usecase.MeldaLioCacheUseCaseFactory;
import com.jaldavex.core.meldalio.domain.usecase.MeldaLioResetUseCaseProvider;
import com.jaldavex.feature.icje.ui.IcjeActivity;
import com.jaldavex.feature.icje.ui.question.IcjeQuestionViewModel;
import com.jaldavex.feature.icje.ui.result.IcjeResultViewModel;
import com.jaldavex.feature.promocode.ui.PromoCodeViewModelProviderImpl;
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterPresenterFactory;
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterPresenterProvider;
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterStateMapperProvider;
import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeViewModelProvider;
import com.jaldavex.feature.register.ui.RegisterActivityViewModel;
import com.jaldavex.feature.register.ui.godfather.RegisterGodfatherFragment;
import com.jaldavex.feature.register.ui.godfather.RegisterGodfatherInjector;
import com.jaldavex.feature.register.ui.godfather.RegisterGodfatherViewModel;
import com.jaldavex.feature.zenvaza.domain.usecase.BalanceRegulationFactory;
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveChallengeUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceBetUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceZenvazaBetUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.RefreshBetSelectionUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaBalanceUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaBetPlacementFactory;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaChallengeSubmitUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaFlowUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaGameUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaProgressUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaStateUseCaseProvider;
import com.jaldavex.feature.zenvaza.ui.bet.BetInputConverterProvider;
import com.jaldavex.feature.zenvaza.ui.bet.PelsaTroProvider;
import com.jaldavex.feature.zenvaza.ui.bet.PlaceBetDelegateFactory;
import com.jaldavex.feature.zenvaza.ui.bet.PlaceBetFactoryImpl;
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModelFactoryImpl;
import com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedStateConverterFactory;
import com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedViewModelDelegateFactory;
import com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedViewModelFactory;
import com.jaldavex.feature.zenvaza.ui.optin.OptInStateMapperFactory;
import com.jaldavex.feature.zenvaza.ui.optin.OptInViewModelDelegateFactory;
import com.jaldavex.feature.zenvaza.ui.optin.OptInViewModelFactory;
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionConverterFactory;
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionPresenterProvider;
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionViewModelFactory;
import com.jaldavex.feature.zenvaza.ui.result.ResultViewStateMapperFactory;
import com.jaldavex.feature.zenvaza.ui.rules.RulesStateMapperProvider;
import com.jaldavex.feature.zenvaza.ui.rules.ScorerRulesFactory;
import com.jaldavex.feature.zenvaza.ui.rules.ScorerRulesViewModelFactoryImpl;
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsDelegateProvider;
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsPresenterProvider;
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsViewStateMapperProvider;
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionPresenterFactory;
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionPresenterProvider;
import com.jaldavex.feature.winnings.domain.usecase.ClearWinningsByBetsUseCaseProvider;
import com.jaldavex.feature.winnings.domain.usecase.RefreshWinningsUseCaseProvider;
import com.jaldavex.feature.winnings.domain.usecase.SyncWinningsUseCaseProvider;
import com.jaldavex.feature.winnings.ui.MapWinningsTimerMapperFactory;
import com.jaldavex.feature.winnings.ui.WinningsPresenterFactory;
import com.jaldavex.toolbar.HeaderViewModel;
import app.disposables.DeviceInfo;
import basicdialog.BasicDialogViewModelCreator;
import basicdialog.ViewModelFactoryImpl;
import app.fingerprint.onboarding.FingerprintViewModelFactory;
import app.fingerprint.onboarding.FingerprintViewModelProvider;
import formatting.AmountFormatterFactory;
import app.format.NumberFormatter;
import formatting.NumberFormatterFactory;
import app.home.IcjeHomeViewModel;
import icje.IcjeActivityBindings;
import leakdetection.LeakCanaryPreferencesProvider;
import logging.LogExporterFactory;
import odds.OddsFormatterFactory;
import onboarding.OnboardingDisplayedUseCaseProvider;
import onboarding.OnboardingPreferencesProvider;
import placeholder.PlaceholderProvider;
import app.poker.PokerLauncher;
import app.promocode.di.PromoCodeFactory;
import promocode.PromoCodeInputValidatorFactory;
import app.promocode.di.PromoCodeViewStateProvider;
import promocodeanalytics.PromoCodeAnalyticsProvider;
import promocodedata.PromoCodeRepositoryProvider;
import referralanalytics.ReferralAnalyticsProvider;
import app.coroutines4.CoroutineHandlerProvider;
import app.coroutines4.ReferralCodeQueryProvider;
import referraldata.ReferralConfigProvider;
import referralmapping.ReferralEligibilityMapperProvider;
import referral3.ReferralEligibilityViewStateFactory;
import referralui.ReferralViewModelFactory;
import sankabet.ZenvazaStakeConfigProvider;
import factories.StaticFactoryProvider;
import sankamain.ZenvazaViewModelFactory;
import app.prediction.BetGuessMapperProvider;
import app.zenvaza.styling.StyleProvider;
import app.combi.ScoreboardStateFactory;
import scoreboardmapping.ScoreboardMapperProvider;
import app.search.di.SearchModule;
import screenshot.ImageSharerFactoryProvider;
import sharing.ShareConfigProvider;
import analytics.events.WinningAnalyticsProvider;
import winnings3.WinningsAmountFormatterProvider;

/**
 * Abstract, so it is never instantiated itself; the bindings live in the nested
 * SportComponentImpl.
 */
public abstract class SportComponent {

    /**
     * Holds one provider per binding. initializeFeatures fills these fields in dependency order. A
     * field read before it is assigned is passed on as null, and the failure only shows when the
     * consumer calls it.
     */
    private static final class SportComponentImpl implements ExtendedAppComponent {
        private mo0.f_2 apiConfigProvider;
        private mo0.f_2 zenvazaAnalyticsProvider;
        /**
         * The fields typed as a concrete factory keep the object that the matching ...Provider
         * field is built from, for example mandatoryUpdateViewModelFactory for
         * mandatoryUpdateViewModelFactoryProvider.
         */
        private MandatoryUpdateViewModelFactory mandatoryUpdateViewModelFactory;
        private mo0.f_2 placeBetUseCaseProvider;
        private mo0.f_2 environmentRepositoryProvider;
        private mo0.f_2 pellaDexDataSourceProvider;
        private mo0.f_2 mandatoryUpdateViewModelFactoryProvider;
        private mo0.f_2 observeChallengeUseCaseProvider;
        private OptionalUpdateViewModelFactory optionalUpdateViewModelFactory;
        private ZenvazaViewModelFactory zenvazaViewModelFactory;
        private mo0.f_2 optionalUpdateViewModelFactoryProvider;
        private mo0.f_2 zenvazaViewModelFactoryProvider;
        private mo0.f_2 auxiliaryProvider;
        private mo0.f_2 pellaDexTrackerProvider;
        private mo0.f_2 notificationTokenProvider;
        private mo0.f_2 onboardingPreferencesProvider;
        private mo0.f_2 zenvazaChallengeSubmitUseCaseProvider;
        private mo0.f_2 deviceInfoProvider;
        private mo0.f_2 scorerRepositoryProvider;
        private mo0.f_2 userAgentProvider;
        private mo0.f_2 onboardingDisplayedUseCaseProvider;
        private mo0.f_2 optInStateMapperProvider;
        private mo0.f_2 appUpdateRepositoryProvider;
        private mo0.f_2 pellaDexFeatureFlagProvider;
        private mo0.f_2 pellaDexAnalyticsProvider;
        private OptInViewModelDelegateFactory optInViewModelDelegateFactory;
        private mo0.f_2 zenvazaMatchRepositoryProvider;
        private mo0.f_2 balanceRepositoryProvider;
        private mo0.f_2 scoreboardStateProvider;
        private mo0.f_2 optInViewModelFactoryProvider;
        private mo0.f_2 exceptionLoggerProvider;
        private mo0.f_2 matchPayloadUpdaterProvider;
        private mo0.f_2 zenvazaFlowUseCaseProvider;
        private mo0.f_2 liveMatchUpdatesProvider;
        private mo0.f_2 bettingClientProvider;
        private mo0.f_2 zenvazaStateUseCaseProvider;
        private mo0.f_2 pellaDexApiProvider;
        private ScorerSelectionPresenterFactory scorerSelectionPresenterFactory;
        private mo0.f_2 zenvazaRepositoryProvider;
        private mo0.f_2 pellaDexRepositoryProvider;
        private mo0.f_2 scorerSelectionViewModelFactoryProvider;
        private mo0.f_2 okHttpClientProvider;
        private mo0.f_2 promoCodeApiProvider;
        private mo0.f_2 observePellaDexUseCaseProvider;
        private mo0.f_2 zenvazaStakeConfigProvider;
        private mo0.f_2 retrofitBuilderProvider;
        private mo0.f_2 toggleSelectionUseCaseProvider;
        private mo0.f_2 zenvazaBetPlacementProvider;
        private mo0.f_2 regulationRepositoryProvider;
        private PellaDexViewModelCreator pellaDexViewModelCreator;
        private mo0.f_2 refreshBetSelectionUseCaseProvider;
        private mo0.f_2 pellaDexViewModelFactoryProvider;
        private mo0.f_2 zenvazaGameUseCaseProvider;
        private mo0.f_2 referralAnalyticsProvider;
        private mo0.f_2 balanceRegulationProvider;
        private mo0.f_2 scoreboardRepositoryProvider;
        private mo0.f_2 coroutineHandlerProvider;
        private mo0.f_2 pelsaTroProvider;
        private mo0.f_2 referralEligibilityMapperProvider;
        private mo0.f_2 zenvazaBalanceUseCaseProvider;
        private mo0.f_2 userRepositoryProvider;
        private mo0.f_2 abTestRepositoryProvider;
        private mo0.f_2 referralEligibilityViewStateProvider;
        private mo0.f_2 zenvazaProgressUseCaseProvider;
        private mo0.f_2 winningsRepositoryProvider;
        private mo0.f_2 oddsFormatProvider;
        private mo0.f_2 referralRepositoryProvider;
        private ReferralViewModelFactory referralViewModelFactory;
        private PlaceBetDelegateFactory placeBetDelegateFactory;
        private mo0.f_2 referralNavigatorProvider;
        private mo0.f_2 hardwareFeaturesRepositoryProvider;
        private mo0.f_2 referralViewModelFactoryProvider;
        private mo0.f_2 placeBetViewModelFactoryProvider;
        private mo0.f_2 referralCenterStateMapperProvider;
        private mo0.f_2 placeZenvazaBetUseCaseProvider;
        private mo0.f_2 galsaVexManagerProvider;
        private mo0.f_2 referralCodeQueryProvider;
        private mo0.f_2 betGuessMapperProvider;
        private mo0.f_2 timeProvider;
        private ReferralCenterPresenterFactory referralCenterPresenterFactory;
        private mo0.f_2 periodSelectionConverterProvider;
        private mo0.f_2 resourceProvider;
        private mo0.f_2 referralCenterViewModelFactoryProvider;
        private PeriodSelectionPresenterProvider periodSelectionPresenterFactory;
        private ReferralQrCodeViewModelProvider referralQrCodeViewModelFactory;
        private mo0.f_2 periodSelectionViewModelFactoryProvider;
        private mo0.f_2 referralQrCodeViewModelFactoryProvider;
        private mo0.f_2 scorerDetailsViewStateMapperProvider;
        private BasicDialogViewModelCreator basicDialogViewModelFactory;
        private ScorerDetailsPresenterProvider scorerDetailsPresenterFactory;
        private mo0.f_2 basicDialogViewModelFactoryProvider;
        private mo0.f_2 scorerDetailsViewModelFactoryProvider;
        private mo0.f_2 winningsSettingsProvider;
        private mo0.f_2 adminConfigUseCaseProvider;
        private mo0.f_2 rulesStateMapperProvider;
        private mo0.f_2 betHistoryRepositoryProvider;
        private mo0.f_2 hardwareCapabilityUseCaseProvider;
        private ScorerRulesFactory scorerRulesFactory;
        private mo0.f_2 contextProvider;
        private mo0.f_2 winningsTimerConfigProvider;
        private mo0.f_2 setHardwareFeaturesUseCaseProvider;
        private mo0.f_2 scorerRulesViewModelFactoryProvider;
        private mo0.f_2 meldaLioCacheUseCaseProvider;
        private mo0.f_2 matchEndedStateConverterProvider;
        private mo0.f_2 resetMeldaLioUseCaseProvider;
        private MatchEndedViewModelDelegateFactory matchEndedViewModelDelegateFactory;
        private mo0.f_2 leakCanaryPreferencesProvider;
        private mo0.f_2 matchEndedViewModelFactoryProvider;
        private mo0.f_2 serverTimeProvider;
        private mo0.f_2 observeWinningsUseCaseProvider;
        private mo0.f_2 leakCanaryUseCaseProvider;
        private mo0.f_2 resultViewStateMapperProvider;
        private mo0.f_2 sharedPreferencesProvider;
        private mo0.f_2 userManagerProvider;
        private mo0.f_2 setLeakCanaryEnabledUseCaseProvider;
        private mo0.f_2 observeFeatureFlagsUseCaseProvider;
        private mo0.f_2 pellaDexNavigatorProvider;
        private mo0.f_2 meldaLioResetUseCaseProvider;
        private mo0.f_2 appPreferencesProvider;
        private mo0.f_2 meldaLioRepositoryProvider;
        private mo0.f_2 winningsStateMapperProvider;
        private mo0.f_2 abTestFlowUseCaseProvider;
        private mo0.f_2 winningsTimerMapperProvider;
        private mo0.f_2 setAbTestExperienceUseCaseProvider;

        // Wires the providers of the winnings, update, bet builder, referral, admin, promo code and Zenvaza features.
        private void initializeFeatures(AppModule appModuleParam, BettingDependencies bettingDependenciesParam, BindingModule bindingModuleParam, SearchModule searchModuleParam, ContentResolver contentResolverParam, Context contextParam) {
            // Fields such as serverTimeProvider, winningsTimerConfigProvider, contextProvider,
            // resourceProvider and the repositories are only read here and never assigned. They
            // must be set before this method runs. Within the method, each field must be assigned
            // above its first use, because the value is taken at the call. A later assignment does
            // not reach consumers that are already built.
            this.winningsTimerMapperProvider = MapWinningsTimerMapperFactory.create(this.serverTimeProvider, PlaceholderProvider.create(), this.winningsTimerConfigProvider);

            this.winningsAmountFormatterProvider = WinningsAmountFormatterProvider.create(this.resourceProvider);
            // Analytics and preference providers go through mo0.b_2.a. Its result is what gets
            // stored in the field and handed to every later consumer.
            this.winningsAnalyticsProvider = mo0.b_2.a(WinningAnalyticsProvider.create(this.analyticsManagerProvider));

            this.imageSharerProvider = ImageSharerFactoryProvider.create(this.contextProvider);
            // The three winnings use cases share winningsRepositoryProvider, so it must be set
            // before this point.
            this.clearWinningsByBetsUseCaseProvider = ClearWinningsByBetsUseCaseProvider.create(this.winningsRepositoryProvider);
            this.refreshWinningsUseCaseProvider = RefreshWinningsUseCaseProvider.create(this.winningsRepositoryProvider);
            this.syncWinningsUseCaseProvider = SyncWinningsUseCaseProvider.create(this.winningsRepositoryProvider);

            // Arguments are positional and most share the declared type mo0.f_2, so a swapped pair
            // can still compile; keep the parameter order of WinningsPresenterFactory.create.
            // winningsTimerMapperProvider, imageSharerProvider and the three use cases above must
            // already be assigned.
            this.winningsPresenterFactory = WinningsPresenterFactory.create(
                     this.contextProvider,
                     this.observeWinningsUseCaseProvider,
                     this.winningsStateMapperProvider,
                     this.winningsTimerMapperProvider,
                     this.winningsAmountFormatterProvider,
                     this.winningsAnalyticsProvider,
                     this.winningsNavigatorProvider,
                     this.imageSharerProvider,
                     AppCurrencyFactory.create(),
                     this.betHistoryRepositoryProvider,
                     this.clearWinningsByBetsUseCaseProvider,
                     ShareConfigProvider.create(),
                     this.winningsSettingsProvider,
                     this.refreshWinningsUseCaseProvider,
                     this.syncWinningsUseCaseProvider);
            // Wrap the factory only after it is fully built. Reassigning winningsPresenterFactory
            // later would not change what this provider was given.
            this.winningsViewModelFactoryProvider =
                    com.jaldavex.feature.winnings.ui.WinningsPresenterFactoryImpl.provide(this.winningsPresenterFactory);
            // Each update screen takes two steps: build the factory, then wrap it. Keep each pair
            // together and in this order, since the wrapper receives the factory field's current
            // value.
            this.notAvailableUpdateViewModelFactory = NotAvailableUpdateViewModelFactory.create(this.contextProvider, AppStoreUrlFactory.create());
            this.notAvailableUpdateViewModelFactoryProvider = com.jaldavex.update.ui.NotAvailableUpdateViewModelFactoryImpl.provide(this.notAvailableUpdateViewModelFactory);
            this.mandatoryUpdateViewModelFactory = MandatoryUpdateViewModelFactory.create(this.contextProvider);
            this.mandatoryUpdateViewModelFactoryProvider = com.jaldavex.update.ui.MandatoryUpdateViewModelFactoryImpl.provide(this.mandatoryUpdateViewModelFactory);
            this.optionalUpdateViewModelFactory = OptionalUpdateViewModelFactory.create(this.contextProvider, this.appUpdateRepositoryProvider);
            this.optionalUpdateViewModelFactoryProvider = com.jaldavex.update.ui.UpdateViewModelFactory.provide(this.optionalUpdateViewModelFactory);

            // The preferences must come before the use case built from them. That use case is in
            // turn passed to PellaDexViewModelCreator below.
            this.onboardingPreferencesProvider = OnboardingPreferencesProvider.create(this.sharedPreferencesProvider);
            this.onboardingDisplayedUseCaseProvider = mo0.b_2.a(OnboardingDisplayedUseCaseProvider.create(this.onboardingPreferencesProvider));
            this.pellaDexAnalyticsProvider = mo0.b_2.a(PellaDexAnalyticsProvider.create(this.analyticsManagerProvider));
            this.scoreboardStateProvider = ScoreboardStateFactory.create(this.scoreboardRepositoryProvider, ScoreboardMapperProvider.create(), AmountFormatterFactory.create());
            this.matchPayloadUpdaterProvider = MatchPayloadUpdaterProvider.create(this.liveMatchUpdatesProvider);
            // Needs okHttpClientProvider and retrofitBuilderProvider to be set already. The bet
            // builder API on the next line is built on this client.
            this.bettingClientProvider = BettingClientFactory.create(this.okHttpClientProvider, this.retrofitBuilderProvider);
            // The local is passed on directly. It is the same object stored in
            // pellaDexApiProvider.
            PellaDexApiProvider pellaDexApi = PellaDexApiProvider.create(PellaDexApiConfigFactory.create(), this.bettingClientProvider);
            this.pellaDexApiProvider = pellaDexApi;
            // Needs scoreboardStateProvider and matchPayloadUpdaterProvider from the lines above,
            // so those two steps must stay first.
            PellaDexRepositoryFactory pellaDexRepository = PellaDexRepositoryFactory.create(this.scoreboardStateProvider, this.matchPayloadUpdaterProvider, pellaDexApi, this.appConfigProvider, this.pellaDexDataSourceProvider);
            this.pellaDexRepositoryProvider = pellaDexRepository;
            // The local pellaDexRepository here and this.pellaDexRepositoryProvider on the
            // next line are the same object, so both use cases work on one repository.
            this.observePellaDexUseCaseProvider = ObservePellaDexUseCaseProvider.create(this.betSelectionRepositoryProvider, pellaDexRepository, IoDispatcherFactory.create());
            this.toggleSelectionUseCaseProvider = ToggleSelectionUseCaseProvider.create(this.betSelectionRepositoryProvider, this.pellaDexRepositoryProvider, this.pellaDexSelectionsProvider);

            // Needs observePellaDexUseCaseProvider and toggleSelectionUseCaseProvider from just
            // above. The 16 positional arguments follow create's parameter order.
            this.pellaDexViewModelCreator = PellaDexViewModelCreator.create(
                     this.contextProvider,
                    PellaDexListViewStateConverterFactory.getInstance(),
                     this.eventRepositoryProvider,
                     this.oddsFormatProvider,
                     this.galsaVexManagerProvider,
                     OddsFormatterFactory.create(),
                     this.onboardingDisplayedUseCaseProvider,
                     this.pellaDexAnalyticsProvider,
                     this.pellaDexNavigatorProvider,
                     this.userManagerProvider,
                     this.pellaDexTrackerProvider,
                     this.pellaDexFeatureFlagProvider,
                     this.exceptionLoggerProvider,
                     this.observePellaDexUseCaseProvider,
                     this.toggleSelectionUseCaseProvider,
                     IoDispatcherFactory.create());
            this.pellaDexViewModelFactoryProvider = PellaDexViewModelFactoryImpl.provideFactory(this.pellaDexViewModelCreator);

            this.referralAnalyticsProvider = mo0.b_2.a(ReferralAnalyticsProvider.create(this.analyticsManagerProvider));
            // coroutineHandlerProvider and the eligibility view state must exist before
            // ReferralViewModelFactory, which takes both.
            this.coroutineHandlerProvider = CoroutineHandlerProvider.create(this.referralRepositoryProvider);
            this.referralEligibilityMapperProvider = ReferralEligibilityMapperProvider.create(this.resourceProvider);
            // The eligibility mapper is built first because this view state factory takes it.
            this.referralEligibilityViewStateProvider = ReferralEligibilityViewStateFactory.create(this.referralEligibilityMapperProvider, this.resourceProvider);
            this.referralViewModelFactory =
                    ReferralViewModelFactory.create(
                             this.contextProvider,
                            this.referralAnalyticsProvider,
                             this.userRepositoryProvider,
                             this.timeProvider,
                             this.referralNavigatorProvider,
                             this.deeplinkHandlerProvider,
                            ReferralConfigProvider.create(),
                             this.coroutineHandlerProvider,
                             this.referralEligibilityViewStateProvider);
            this.referralViewModelFactoryProvider = com.jaldavex.feature.referral.ui.referral.ReferralViewModelFactoryImpl.create(this.referralViewModelFactory);
            this.referralCenterStateMapperProvider = ReferralCenterStateMapperProvider.create(this.contextProvider, NumberFormatterFactory.create(), AmountFormatterFactory.create());
            // Stored in a field and also passed directly to the presenter factory; both refer to
            // the same query object.
            ReferralCodeQueryProvider referralCodeQuery = ReferralCodeQueryProvider.create(this.referralRepositoryProvider);
            this.referralCodeQueryProvider = referralCodeQuery;
            this.referralCenterPresenterFactory =
                    ReferralCenterPresenterFactory.create(
                             this.contextProvider,
                            this.referralAnalyticsProvider,
                             this.referralCenterStateMapperProvider,
                             referralCodeQuery);
            this.referralCenterViewModelFactoryProvider = ReferralCenterPresenterProvider.createProvider(this.referralCenterPresenterFactory);
            this.referralQrCodeViewModelFactory = ReferralQrCodeViewModelProvider.create(this.contextProvider);
            this.referralQrCodeViewModelFactoryProvider = com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeViewModelFactoryImpl.create(this.referralQrCodeViewModelFactory);
            this.basicDialogViewModelFactory = BasicDialogViewModelCreator.create(this.contextProvider);
            this.basicDialogViewModelFactoryProvider = ViewModelFactoryImpl.create(this.basicDialogViewModelFactory);

            this.adminConfigUseCaseProvider =
                    AdminConfigUseCaseProvider.create(
                            AppBuildTypeFactory.create(),
                            AppRegulatorFactory.create(),
                            AppVersionFactory.create(),
                            AppFlavorFactory.create(),
                            this.environmentRepositoryProvider,
                            this.appConfigProvider,
                            this.apiConfigProvider,
                            this.deviceInfoProvider,
                            this.appPreferencesProvider);
            this.hardwareCapabilityUseCaseProvider = HardwareCapabilityUseCaseProvider.create(this.hardwareFeaturesRepositoryProvider);
            this.setHardwareFeaturesUseCaseProvider = SetHardwareFeaturesUseCaseProvider.create(this.hardwareFeaturesRepositoryProvider);
            // The cache use case must be built before the reset use case that takes it. Both are
            // also handed separately to AdminUiFactory.
            this.meldaLioCacheUseCaseProvider = MeldaLioCacheUseCaseFactory.create(this.meldaLioRepositoryProvider);
            this.resetMeldaLioUseCaseProvider = ResetMeldaLioUseCaseProvider.create(this.meldaLioCacheUseCaseProvider);
            // One preferences provider feeds both the read and the enable use cases, so the two
            // work on the same object.
            this.leakCanaryPreferencesProvider = mo0.b_2.a(LeakCanaryPreferencesProvider.create(this.sharedPreferencesProvider));
            this.leakCanaryUseCaseProvider = LeakCanaryUseCaseProvider.create(this.leakCanaryPreferencesProvider);
            this.setLeakCanaryEnabledUseCaseProvider = SetLeakCanaryEnabledUseCaseProvider.create(this.leakCanaryPreferencesProvider);
            this.observeFeatureFlagsUseCaseProvider = ObserveFeatureFlagsUseCaseProvider.create(this.featureFlagsRepositoryProvider);
            this.meldaLioResetUseCaseProvider = MeldaLioResetUseCaseProvider.create(this.meldaLioRepositoryProvider);

            // The three A/B test use cases share abTestRepositoryProvider.
            this.abTestFlowUseCaseProvider = AbTestFlowUseCaseFactory.create(this.abTestRepositoryProvider);
            this.setAbTestExperienceUseCaseProvider = SetAbTestExperienceUseCaseProvider.create(this.abTestRepositoryProvider);
            this.abTestUseCaseProvider = AbTestUseCaseProvider.create(this.abTestRepositoryProvider);

            // Takes 19 positional arguments, mostly of type mo0.f_2, so a swapped pair may still
            // compile; keep create's order. Every admin use case above must be assigned first.
            this.adminViewModelFactory =
                    AdminUiFactory.create(
                            this.contextProvider,
                            AppBuildTypeFactory.create(),
                            AppVersionFactory.create(),
                            this.adminConfigUseCaseProvider,
                            this.hardwareCapabilityUseCaseProvider,
                            this.setHardwareFeaturesUseCaseProvider,
                            this.notificationTokenProvider,
                            this.userAgentProvider,
                            this.resetMeldaLioUseCaseProvider,
                            this.leakCanaryUseCaseProvider,
                            this.setLeakCanaryEnabledUseCaseProvider,
                            this.observeFeatureFlagsUseCaseProvider,
                            LogExporterFactory.create(),
                            this.meldaLioResetUseCaseProvider,
                            this.meldaLioCacheUseCaseProvider,
                            this.abTestFlowUseCaseProvider,
                            this.setAbTestExperienceUseCaseProvider,
                            this.abTestUseCaseProvider,
                            this.adminNavigatorProvider);
            this.adminViewModelFactoryProvider = AdminUiProviderFactory.createFactory(this.adminViewModelFactory);
            this.promoCodeAnalyticsProvider = mo0.b_2.a(PromoCodeAnalyticsProvider.create(this.analyticsManagerProvider));

            this.promoCodeViewStateProvider =
                    PromoCodeViewStateProvider.create(
                            PromoCodeInputValidatorFactory.create(),
                            this.resourceProvider);
            // The local and promoCodeRepositoryProvider refer to the same repository.
            PromoCodeRepositoryProvider promoCodeRepository = PromoCodeRepositoryProvider.create(this.promoCodeApiProvider);
            this.promoCodeRepositoryProvider = promoCodeRepository;
            this.promoCodeViewModelFactory =
                    PromoCodeFactory.create(
                             this.contextProvider,
                            this.promoCodeAnalyticsProvider,
                             this.promoCodeViewStateProvider,
                             promoCodeRepository);
            this.promoCodeViewModelFactoryProvider = PromoCodeViewModelProviderImpl.createFactory(this.promoCodeViewModelFactory);
            this.fingerprintViewModelFactory = FingerprintViewModelFactory.create(this.contextProvider);
            this.fingerprintViewModelFactoryProvider = FingerprintViewModelProvider.createProvider(this.fingerprintViewModelFactory);

            // placeBetUseCaseProvider is shared by the Zenvaza view model, challenge submit, balance
            // regulation and place Zenvaza bet steps below. It must be the first of the Zenvaza group.
            this.placeBetUseCaseProvider =
                    PlaceBetUseCaseProvider.create(
                            this.zenvazaRepositoryProvider);
            ObserveChallengeUseCaseProvider observeChallengeUseCase = ObserveChallengeUseCaseProvider.create(this.zenvazaRepositoryProvider);
            this.observeChallengeUseCaseProvider = observeChallengeUseCase;
            this.zenvazaViewModelFactory =
                    ZenvazaViewModelFactory.create(
                             this.contextProvider,
                             this.placeBetUseCaseProvider,
                             observeChallengeUseCase,
                            StaticFactoryProvider.create());
            this.zenvazaViewModelFactoryProvider = ZenvazaViewModelFactoryImpl.provideFactory(this.zenvazaViewModelFactory);
            // Needs both zenvazaRepositoryProvider and placeBetUseCaseProvider from above.
            this.zenvazaChallengeSubmitUseCaseProvider = ZenvazaChallengeSubmitUseCaseProvider.create(this.zenvazaRepositoryProvider, this.placeBetUseCaseProvider);
            OptInStateMapperFactory optInStateMapper = OptInStateMapperFactory.create(this.resourceProvider);
            this.optInStateMapperProvider = optInStateMapper;
            this.optInViewModelDelegateFactory =
                    OptInViewModelDelegateFactory.create(
                            this.contextProvider,
                            this.zenvazaChallengeSubmitUseCaseProvider,
                            optInStateMapper,
                            NumberFormatterFactory.create(),
                            this.zenvazaAnalyticsProvider);
            this.optInViewModelFactoryProvider = OptInViewModelFactory.createProvider(this.optInViewModelDelegateFactory);
            // Used by the scorer selection presenter here and later by PlaceBetDelegateFactory, so
            // it must precede both.
            this.zenvazaFlowUseCaseProvider = ZenvazaFlowUseCaseProvider.create(this.zenvazaRepositoryProvider);
            ZenvazaStateUseCaseProvider zenvazaStateUseCase = ZenvazaStateUseCaseProvider.create(this.zenvazaRepositoryProvider);
            this.zenvazaStateUseCaseProvider = zenvazaStateUseCase;
            this.scorerSelectionPresenterFactory =
                    ScorerSelectionPresenterFactory.create(
                             this.contextProvider,
                             this.zenvazaFlowUseCaseProvider,
                             this.scorerRepositoryProvider,
                             this.zenvazaAnalyticsProvider,
                             this.zenvazaMatchRepositoryProvider,
                             zenvazaStateUseCase);
            this.scorerSelectionViewModelFactoryProvider = ScorerSelectionPresenterProvider.create(this.scorerSelectionPresenterFactory);
            // Depends only on the regulator factory. It is passed into bet placement in the next
            // step.
            ZenvazaStakeConfigProvider zenvazaStakeConfig = ZenvazaStakeConfigProvider.create(AppRegulatorFactory.create());
            this.zenvazaStakeConfigProvider = zenvazaStakeConfig;
            this.zenvazaBetPlacementProvider =
                    ZenvazaBetPlacementFactory.create(
                             this.zenvazaMatchRepositoryProvider,
                            zenvazaStakeConfig);
            // Built before BalanceRegulationFactory and PlaceZenvazaBetUseCaseProvider, because both
            // take it.
            this.refreshBetSelectionUseCaseProvider = RefreshBetSelectionUseCaseProvider.create(this.betSelectionRepositoryProvider);
            ZenvazaGameUseCaseProvider zenvazaGameUseCase = ZenvazaGameUseCaseProvider.create(this.zenvazaRepositoryProvider);
            this.zenvazaGameUseCaseProvider = zenvazaGameUseCase;
            // Needs refreshBetSelectionUseCaseProvider, zenvazaGameUseCase and
            // placeBetUseCaseProvider from above.
            this.balanceRegulationProvider =
                    BalanceRegulationFactory.create(
                            this.refreshBetSelectionUseCaseProvider,
                            this.zenvazaMatchRepositoryProvider,
                            this.zenvazaRepositoryProvider,
                            zenvazaGameUseCase,
                            this.placeBetUseCaseProvider,
                            this.regulationRepositoryProvider,
                            IoDispatcherFactory.create());
            this.pelsaTroProvider = PelsaTroProvider.create(this.resourceProvider);
            this.zenvazaBalanceUseCaseProvider = ZenvazaBalanceUseCaseProvider.create(this.balanceRepositoryProvider);
            this.zenvazaProgressUseCaseProvider =
                    ZenvazaProgressUseCaseProvider.create(
                            this.zenvazaRepositoryProvider);
            // Takes zenvazaBetPlacementProvider, balanceRegulationProvider, pelsaTroProvider,
            // zenvazaBalanceUseCaseProvider and zenvazaProgressUseCaseProvider, all built just above.
            // The 11 arguments are positional.
            this.placeBetDelegateFactory =
                    PlaceBetDelegateFactory.create(
                            this.contextProvider,
                            this.zenvazaBetPlacementProvider,
                            this.resourceProvider,
                            this.balanceRegulationProvider,
                            BetInputConverterProvider.getInstance(),
                            this.pelsaTroProvider,
                            this.zenvazaAnalyticsProvider,
                            this.zenvazaMatchRepositoryProvider,
                            this.zenvazaBalanceUseCaseProvider,
                            this.zenvazaFlowUseCaseProvider,
                            this.zenvazaProgressUseCaseProvider);
            this.placeBetViewModelFactoryProvider = PlaceBetFactoryImpl.create(this.placeBetDelegateFactory);
            this.placeZenvazaBetUseCaseProvider =
                    PlaceZenvazaBetUseCaseProvider.create(
                            this.zenvazaRepositoryProvider,
                            this.placeBetUseCaseProvider,
                            this.refreshBetSelectionUseCaseProvider);
            // betGuessMapperProvider feeds the period selection, scorer details and match ended
            // converters below, so it must come before all three.
            this.betGuessMapperProvider = BetGuessMapperProvider.create(this.resourceProvider, StyleProvider.getInstance());
            PeriodSelectionConverterFactory periodSelectionConverter = PeriodSelectionConverterFactory.create(this.betGuessMapperProvider, StyleProvider.getInstance());
            this.periodSelectionConverterProvider = periodSelectionConverter;
            this.periodSelectionPresenterFactory =
                    PeriodSelectionPresenterProvider.create(
                             this.contextProvider,
                             this.placeZenvazaBetUseCaseProvider,
                             periodSelectionConverter,
                             this.timeProvider,
                             this.zenvazaAnalyticsProvider);
            this.periodSelectionViewModelFactoryProvider = PeriodSelectionViewModelFactory.createViewModelFactory(this.periodSelectionPresenterFactory);

            ScorerDetailsViewStateMapperProvider scorerDetailsViewStateMapper =
                    ScorerDetailsViewStateMapperProvider.create(
                            this.betGuessMapperProvider,
                            this.resourceProvider);
            this.scorerDetailsViewStateMapperProvider = scorerDetailsViewStateMapper;
            this.scorerDetailsPresenterFactory =
                    ScorerDetailsPresenterProvider.create(
                             this.contextProvider,
                             scorerDetailsViewStateMapper,
                             NumberFormatterFactory.create(),
                             this.zenvazaAnalyticsProvider);
            this.scorerDetailsViewModelFactoryProvider = ScorerDetailsDelegateProvider.createProvider(this.scorerDetailsPresenterFactory);
            RulesStateMapperProvider rulesStateMapper = RulesStateMapperProvider.create(this.resourceProvider);
            this.rulesStateMapperProvider = rulesStateMapper;
            this.scorerRulesFactory = ScorerRulesFactory.create(this.contextProvider, rulesStateMapper);
            this.scorerRulesViewModelFactoryProvider = ScorerRulesViewModelFactoryImpl.provideFactory(this.scorerRulesFactory);
            MatchEndedStateConverterFactory matchEndedStateConverter = MatchEndedStateConverterFactory.create(this.betGuessMapperProvider);
            this.matchEndedStateConverterProvider = matchEndedStateConverter;
            this.matchEndedViewModelDelegateFactory = MatchEndedViewModelDelegateFactory.create(this.contextProvider, matchEndedStateConverter, this.zenvazaAnalyticsProvider);
            this.matchEndedViewModelFactoryProvider = MatchEndedViewModelFactory.create(this.matchEndedViewModelDelegateFactory);
            // Last step; nothing later in this method reads it.
            this.resultViewStateMapperProvider = ResultViewStateMapperFactory.create(this.resourceProvider);
        }

        /**
         * Sets five dependencies on an activity that already exists and returns the same instance.
         * Each get() result is cast, so a provider yielding another type throws ClassCastException
         * here at injection, not at first use.
         */
        private IcjeActivity injectIcjeActivity(IcjeActivity icjeActivity) {
            IcjeActivityBindings.injectNavigator(icjeActivity, getLegalNavigator());
            IcjeActivityBindings.injectHomeViewModelFactory(icjeActivity, (IcjeHomeViewModel.Factory) this.icjeHomeViewModelProvider.get());
            IcjeActivityBindings.injectQuestionViewModelFactory(icjeActivity, (IcjeQuestionViewModel.Factory) this.icjeQuestionPresenter.get());
            IcjeActivityBindings.injectResultViewModelFactory(icjeActivity, (IcjeResultViewModel.Factory) this.icjeResultView.get());
            // bottomBarViewModel is the provider that supplies the title header factory.
            IcjeActivityBindings.injectTitleHeaderViewModelFactory(icjeActivity, (HeaderViewModel.Factory) this.bottomBarViewModel.get());
            return icjeActivity;
        }

        /**
         * Same pattern for the fragment: two casts that throw ClassCastException on a type
         * mismatch, then the same instance is returned.
         */
        private RegisterGodfatherFragment injectRegisterGodfatherFragment(RegisterGodfatherFragment registerGodfatherFragment) {
            RegisterGodfatherInjector.injectViewModelFactory(registerGodfatherFragment, (RegisterGodfatherViewModel.Factory) this.registerGodfatherViewModelFactory.get());
            RegisterGodfatherInjector.injectActivityFactory(registerGodfatherFragment, (RegisterActivityViewModel.Factory) this.proofOfIdDocumentViewModelProvider.get());
            return registerGodfatherFragment;
        }

        /**
         * Each call builds a new PokerLauncher from the result of createLoggerService and a new
         * DeviceInfo.
         */
        private PokerLauncher createEventTracker2() {
            return new PokerLauncher(this.createLoggerService(), new DeviceInfo());
        }

        /**
         * Each call creates a new NumberFormatter for the axis formatter.
         */
        private NumberAxisValueFormatter createNumberAxisValueFormatter() {
            return new NumberAxisValueFormatter(new NumberFormatter());
        }
    }
}
