package reg.jaldavex.sport.di;

import android.content.ContentResolver;
import android.content.Context;

import app.betting.di.BettingDependencies;
import app.betting.di.PelmeVoServiceFactory;
import app.betting.di.MultiplePlacementServiceFactory;
import app.betting.di.SystemBetServiceFactory;
import app.betting.di.SystemPlacementServiceFactory;
import app.betting2.BetStakeUpdaterFactory;
import app.betting2.GalsaVexViewStateSourceFactory;
import app.betting2.FastPelsaTroSourceFactory;
import app.bet.mapping3.BetConverterProvider;
import app.bet.mapping3.BetInfoProvider;
import app.bet.mapping3.BetReportProvider;
import app.bet.mapping3.BetResultConverterProvider;
import app.bet.mapping3.BetResultMapperProvider;
import app.bet.mapping3.BetSelectionConverterProvider;
import app.bet.mapping3.BetSelectionsConverterProvider;
import app.elvalix.BaseReportViewStateConverterProvider;
import app.elvalix.BetMapperFactory;
import app.elvalix.BetReportMapperProvider;
import app.elvalix.BetReportTagMapperFactory;
import app.elvalix.BetViewStateMapperFactory;
import app.elvalix.ReportCurrencyConverterProvider;
import app.elvalix.SelectionItemMapperProvider;
import app.elvalix.SelectionViewStateConverterProvider;
import app.elvalix.SelectionViewStateMapperFactory;
import app.elvalix.StatusIconConverterProvider;
import app.bets.viewmodel.EvreTixComponentProvider;
import app.bets.viewmodel.EvreTixViewModelProvider;
import app.bets.viewmodel.EvtaVioViewModelFactory;
import app.evretix.EvreTixCategoryProvider;
import app.evretix.EvreTixMapperFactory;
import app.galsavex.mycombi.MyCombiCardViewStateMapperProvider;
import app.jalvedor.analytics.JalvedorAnalyticsProvider;
import app.challenge.amount.CurrencyAmountFormatterProvider;
import app.consent.ConsentManager;
import app.di3.DependencyModule;
import app.di5.AppModule;
import app.format.FormatProvider;
import app.insurance.InsuranceRepositoryProvider;
import app.layout.LayoutProvider;
import app.onboarding2.OnboardingModuleFactory;
import app.platform.PlatformProvider;
import app.zenvaza.analytics.ZenvazaAnalyticsProvider;
import app.search.di.SearchModule;
import analytics.events.BoomPageAnalyticsProvider;
import analytics2.ScheduleAnalyticsProvider;
import attribution.AppsFlyerHelper;
import jalvedor.mapping.BetMapperProvider;
import jalvedor.mapping.SelectionMapperProvider;
import betting.slip.GalsaVexEventRemoverProvider;
import betting.slip.GalsaVexStakeUpdaterProvider;
import betting.slip.GalsaVexTemplateUpdaterProvider;
import betting.slip.GalsaVexUseCaseProvider;
import betting.slip.CurrencyInfoProvider;
import betting.slip.StakeUpdateUseCaseProvider;
import com.appsflyer.AppsFlyerLib;
import com.jaldavex.core.betmetrics.domain.usecase.ClearBetMetricsUseCaseFactory;
import com.jaldavex.feature.evretix.data.repository.EvreTixRepositoryFactory;
import com.jaldavex.feature.evretix.domain.usecase.EvreTixApprovalUseCaseFactory;
import com.jaldavex.feature.evretix.domain.usecase.ClearBettingIncidentsUseCaseFactory;
import com.jaldavex.feature.evretix.domain.usecase.ObserveBettingIncidentsUseCaseFactory;
import com.jaldavex.feature.galsavex.data.repository.GalsaVexStateRepositoryProvider;
import com.jaldavex.feature.galsavex.domain.usecase.placement.AutoAcceptReofferMapperFactory;
import com.jaldavex.feature.galsavex.domain.usecase.placement.BetPlacementUseCaseFactory;
import com.jaldavex.feature.galsavex.domain.usecase.placement.PlaceGalsaVexUseCaseFactory;
import com.jaldavex.feature.galsavex.domain.usecase.placement.SingleBetPlacerProvider;
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoDelegateFactory;
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoFactoryImpl;
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewStateConverterFactory;
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetMessageMapperProvider;
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetProvider;
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewModelDelegateFactory;
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewModelFactoryImpl;
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterFactory;
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterMapperFactory;
import com.jaldavex.feature.galsavex.ui.footer.FooterPresenterProvider;
import com.jaldavex.feature.galsavex.ui.multiple.MultipleGalsaVexDelegateFactory;
import com.jaldavex.feature.galsavex.ui.multiple.MultipleGalsaVexFactory;
import com.jaldavex.feature.galsavex.ui.multiple.MultipleSlipConverterProvider;
import com.jaldavex.feature.galsavex.ui.multiple.MultipleTitleConverterProvider;
import com.jaldavex.feature.galsavex.ui.multiple.SelectionStateMapperFactory;
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleFactory;
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorComponentFactoryProvider;
import com.jaldavex.feature.galsavex.ui.system.GalsaVexStateMapperFactory;
import com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemPresenterDelegateFactory;
import com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemPresenterFactoryImpl;
import com.jaldavex.feature.bettutorial.data.BetTutorialProvider;
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManagerFactory;
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialPreferencesFactory;
import com.jaldavex.feature.rating.domain.usecase.ClearRatingUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.GetRatePopupDisplayNumberUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.ResetRatingUseCaseFactory;
import com.jaldavex.feature.rating.ui.RatingPresenterFactory;
import com.jaldavex.feature.rating.ui.RatingPresenterFactory2;
import com.jaldavex.feature.rating.ui.RatingPresenterProvider;
import com.jaldavex.feature.rating.ui.RatingPresenterProvider2;
import com.jaldavex.feature.register.ui.RegisterViewModel;
import com.jaldavex.feature.register.ui.proofofaddress.postal.PostalProofOfAddressViewModel;
import com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalFragment;
import com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalInjector;
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModelDelegateFactory;
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModelFactory;
import com.jaldavex.feature.winnings.domain.usecase.ResetWinningsUseCaseProvider;
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModelDelegateFactory;
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModelFactoryImpl;
import com.jaldavex.mission.ui.onboarding.MissionOnboardingViewModelFactory;
import com.jaldavex.mission.ui.onboarding.popin.OnboardingPopinFactory;
import com.jaldavex.mission.ui.onboarding.popin.OnboardingPopinViewModelProvider;
import com.jaldavex.toolbar.MainHeaderContainer;
import com.jaldavex.toolbar.MainHeaderNavigatorBinder;
import feature.tutorial.regulation.TutorialAvailabilityProvider;
import insurance.OnboardingPreferencesProvider;
import insurance.refresh.InsuranceRefreshFactory;
import insurance.refresh.InsuranceRefreshProvider;
import evtavio.ui.EvtaVioUiProvider;
import paymentapproval.PaymentApprovalApiProvider;
import regulation2.RegulationLimitsProvider;
import reg.jaldavex.sport.navigation.JaldavexNavigationAdapter;
import scoreboard.EvtaVioScoreboardViewStateConverterFactory;
import scoreboard.ScoreboardMapperFactory;
import scoreboard.viewstate.MatchTimeViewStateConverterProvider;
import scoreboard.viewstate.RelativeDateFormatterProvider;
import scoreboard.viewstate.ScoreboardLogoProvider;
import scoreboard.viewstate.ScoreboardPeriodProvider;
import scoreboard.viewstate.ScoreboardScoreProvider;
import scoreboard.viewstate.ScoreboardTimerProvider;
import scoreboard.viewstate.ScoreboardTypeProvider;
import scoreboard.viewstate.ScoreboardViewStateConverterProvider;
import scoreboard.viewstate.ScoreboardViewStateConverterProvider2;
import scoreboard.viewstate.ScoreboardViewStateMapperFactory;
import scoreboard.viewstate.ScoreboardWinnerProvider;
import scoreboard.viewstate.SystemTimerFormatterProvider;
import scoreboard.viewstate.TimerViewStateConverterProvider;
import user.di.IsUserLoggedProvider;

/**
 * This class only holds the component implementation and has no members of its own.
 */
public abstract class SportComponent {


    /**
     * This is the one implementation of ExtendedAppComponent here. Its provider fields start null
     * and are filled by the initialize methods. A factory sees a field only if the factory is
     * created after that field's assignment.
     */
    private static final class SportComponentImpl implements ExtendedAppComponent {
        /**
         * Most fields are typed mo0.f_2. The few with concrete factory types hold delegate
         * factories, and each is passed to a provider-building call on the line right after it is
         * built.
         */
        private mo0.f_2 zenvazaAnalyticsProvider;
        private mo0.f_2 ratingPresenter2Provider;
        private mo0.f_2 galsaVexFeatureFlagProvider;
        private WelritroNotificationViewModelDelegateFactory welritroNotificationViewModelDelegateFactory;
        private RatingPresenterFactory ratingPresenterFactory;
        private mo0.f_2 userManagerProvider;
        private mo0.f_2 retrofitProvider;
        private mo0.f_2 multipleSlipSettingsProvider;
        private mo0.f_2 welritroNotificationViewModelProvider;
        private mo0.f_2 ratingPresenterProvider;
        private mo0.f_2 singleSlipSettingsProvider;
        private mo0.f_2 galsaVexStateRepositoryProvider;
        private OnboardingPopinFactory onboardingPopinFactory;
        private mo0.f_2 oddsFormatterProvider;
        private mo0.f_2 fastPelsaTroSourceProvider;
        private mo0.f_2 onboardingPopinViewModelProvider;
        private mo0.f_2 userRepositoryProvider;
        private mo0.f_2 galsaVexRepositoryProvider;
        private mo0.f_2 ratingRepositoryProvider;
        private mo0.f_2 singleSlipStakeProvider;
        private mo0.f_2 galsaVexViewStateSourceProvider;
        private mo0.f_2 currencyAmountFormatterProvider;
        private mo0.f_2 galsaVexTrackerProvider;
        private mo0.f_2 betStakeUpdaterProvider;
        private mo0.f_2 regulationLimitsProvider;
        private mo0.f_2 appConfigurationProvider;
        private mo0.f_2 quickBetSettingsProvider;
        private mo0.f_2 fastBetMessageMapperProvider;
        private OnboardingModuleFactory onboardingModuleFactory;
        private mo0.f_2 oddsManagerProvider;
        private mo0.f_2 jalvedorNavigatorProvider;
        private mo0.f_2 stakeValidatorProvider;
        private mo0.f_2 currencyInfoProvider;
        private mo0.f_2 missionOnboardingViewModelProvider;
        private mo0.f_2 resourcesProvider;
        private mo0.f_2 missionRepositoryProvider;
        private mo0.f_2 betPlacementTrackerProvider;
        private FastBetViewModelDelegateFactory fastBetViewModelDelegateFactory;
        private mo0.f_2 oddsChangeSettingsProvider;
        private mo0.f_2 fastBetViewModelProvider;
        private mo0.f_2 acceptOddsChangesProvider;
        private mo0.f_2 paymentApprovalApiProvider;
        private mo0.f_2 singleBetPlacementServiceProvider;
        private mo0.f_2 evreTixMapperProvider;
        private mo0.f_2 dataSourceProvider;
        private mo0.f_2 autoAcceptReofferMapperProvider;
        private mo0.f_2 evreTixRepositoryProvider;
        private mo0.f_2 zenvazaRepositoryProvider;
        private mo0.f_2 singleBetPlacerProvider;
        private mo0.f_2 observeBettingIncidentsUseCaseProvider;
        private GalsaVexSingleFactory galsaVexSingleFactory;
        private mo0.f_2 scoreboardViewStateConverterProvider;
        private mo0.f_2 galsaVexSingleFactoryProvider;
        private mo0.f_2 relativeDateFormatterProvider;
        private mo0.f_2 insurancePreferencesProvider;
        private mo0.f_2 matchTimeViewStateConverterProvider;
        private mo0.f_2 evreTixCacheProvider;
        private mo0.f_2 betMetricsRepositoryProvider;
        private mo0.f_2 insuranceRepositoryProvider;
        private mo0.f_2 scoreboardResultConverterProvider;
        private mo0.f_2 placementTrackerProvider;
        private mo0.f_2 insuranceRefreshFactoryProvider;
        private mo0.f_2 isUserLoggedProvider;
        private mo0.f_2 winningsRepositoryProvider;
        private mo0.f_2 pelmeVoRepositoryProvider;
        private mo0.f_2 selectionStateMapperProvider;
        private mo0.f_2 scoreboardViewStateMapperProvider;
        private mo0.f_2 jalvedorErrorMapperProvider;
        private mo0.f_2 myCombiCardViewStateMapperProvider;
        private mo0.f_2 systemTimerFormatterProvider;
        private mo0.f_2 footerPresenterProvider;
        private mo0.f_2 scoreboardMapperProvider;
        private mo0.f_2 placementApiProvider;
        private mo0.f_2 multipleTitleConverterProvider;
        private mo0.f_2 timerViewStateConverterProvider;
        private mo0.f_2 clockProvider;
        private mo0.f_2 multipleSlipConverterProvider;
        private mo0.f_2 evtaVioScoreboardViewStateConverterProvider;
        private mo0.f_2 currencyFormatterProvider;
        private mo0.f_2 galsaVexEventRemoverProvider;
        private mo0.f_2 betReportTagMapperProvider;
        private mo0.f_2 stakeUpdateUseCaseProvider;
        private mo0.f_2 betViewStateMapperProvider;
        private mo0.f_2 galsaVexUseCaseProvider;
        private mo0.f_2 selectionItemMapperProvider;
        private mo0.f_2 insuranceRefreshProvider;
        private mo0.f_2 selectionViewStateMapperProvider;
        private mo0.f_2 multiplePlacementServiceProvider;
        private mo0.f_2 selectionViewStateConverterProvider;
        private mo0.f_2 placeGalsaVexUseCaseProvider;
        private mo0.f_2 betReportMapperProvider;
        private mo0.f_2 galsaVexSettingsProvider;
        private MultipleGalsaVexDelegateFactory multipleGalsaVexDelegateFactory;
        private mo0.f_2 baseReportViewStateConverterProvider;
        private mo0.f_2 contextProvider;
        private mo0.f_2 multipleGalsaVexFactoryProvider;
        private mo0.f_2 betMapperProvider;
        private mo0.f_2 missionManagerProvider;
        private mo0.f_2 galsaVexFooterProvider;
        private mo0.f_2 betConverterProvider;
        private mo0.f_2 galsaVexStateMapperProvider;
        private mo0.f_2 betResultMapperProvider;
        private mo0.f_2 systemBetServiceProvider;
        private mo0.f_2 betSelectionsConverterProvider;
        private mo0.f_2 sharedPreferencesProvider;
        private mo0.f_2 comboBoostProvider;
        private mo0.f_2 galsaVexStakeUpdaterProvider;
        private mo0.f_2 betReportProvider;
        private mo0.f_2 pelmeVoTrackerProvider;
        private mo0.f_2 galsaVexTemplateUpdaterProvider;
        private mo0.f_2 evtaVioViewModelProvider;
        private mo0.f_2 systemPlacementServiceProvider;
        private mo0.f_2 clearBettingIncidentsUseCaseProvider;
        private mo0.f_2 betPlacementUseCaseProvider;
        private mo0.f_2 evreTixApprovalUseCaseProvider;
        private GalsaVexSystemPresenterDelegateFactory galsaVexSystemPresenterDelegateFactory;
        private EvreTixViewModelProvider evreTixViewModelFactory;
        private mo0.f_2 pelmeVoEligibilityProvider;
        private mo0.f_2 galsaVexSystemPresenterFactoryProvider;
        private mo0.f_2 evreTixViewModelFactoryProvider;
        private mo0.f_2 analyticsManagerProvider;
        private mo0.f_2 dradalorRepositoryProvider;
        private mo0.f_2 fastBetRepositoryProvider;
        private mo0.f_2 galsaVexFooterMapperProvider;
        private mo0.f_2 firstBetTutorialPreferencesProvider;
        private mo0.f_2 userBalanceProvider;
        private mo0.f_2 pelmeVoViewStateConverterProvider;
        private mo0.f_2 betTutorialProvider;
        private mo0.f_2 regulationProvider;
        private mo0.f_2 pelmeVoServiceProvider;
        private mo0.f_2 tutorialAvailabilityProvider;
        private mo0.f_2 appLocaleProvider;
        private mo0.f_2 clearBetMetricsUseCaseProvider;
        private mo0.f_2 loginNavigatorProvider;

        // Wires the betting slip, placement, bet editing, tutorial, rating, winnings and onboarding dependencies.
        private void initialize2(final AppModule appModule, final BettingDependencies bettingDependencies, final DependencyModule dependencyModule, SearchModule searchModule, ContentResolver contentResolverParam, Context contextParam) {
            // Order matters throughout this method. Each field is read as an argument when its
            // factory is created, so a provider must be assigned on an earlier line than the first
            // factory that takes it. This mapper is read by the single, multiple and system
            // placement wiring below, so it comes first. Fields read here but assigned nowhere in
            // this method, such as contextProvider or galsaVexRepositoryProvider, must already
            // be set before initialize2 runs, or the factories receive null.
            this.autoAcceptReofferMapperProvider = AutoAcceptReofferMapperFactory.create(this.galsaVexRepositoryProvider);
            // The single placer is shared. The single slip factory below and the fast bet delegate
            // both receive this same provider, so a change to its inputs reaches both. The single,
            // multiple and system placement paths take the same reoffer mapper, placement API,
            // placement tracker and SubCategory.create(); only the placement service differs.
            this.singleBetPlacerProvider = SingleBetPlacerProvider.create(this.singleBetPlacementServiceProvider, this.autoAcceptReofferMapperProvider, this.placementApiProvider, this.placementTrackerProvider, SubCategory.create());
            // Twenty-three arguments are passed by position. Most are mo0.f_2 fields, so two
            // swapped arguments of that type still compile and show up only as wrong wiring at run
            // time.
            this.galsaVexSingleFactory = GalsaVexSingleFactory.create(this.contextProvider, this.singleSlipSettingsProvider, this.galsaVexRepositoryProvider, this.appLocaleProvider, this.galsaVexSettingsProvider, this.jalvedorNavigatorProvider, this.dradalorRepositoryProvider, this.oddsManagerProvider, this.oddsFormatterProvider, this.singleSlipStakeProvider, this.galsaVexTrackerProvider, this.quickBetSettingsProvider, this.navigationProvider2, this.jalvedorErrorMapperProvider, SelectionMapperProvider.create(), this.pelmeVoRemoteSource, this.stakeValidatorProvider, this.galsaVexFeatureFlagProvider, this.oddsChangeSettingsProvider, this.acceptOddsChangesProvider, this.betPlacementTrackerProvider, this.singleBetPlacerProvider, this.jsInterfaceProvider);
            this.galsaVexSingleFactoryProvider = SingleJalveDorComponentFactoryProvider.createFactoryProvider(this.galsaVexSingleFactory);
            this.insurancePreferencesProvider = OnboardingPreferencesProvider.create(this.sharedPreferencesProvider);
            // The repository provider is assigned once here and passed to both the insurance
            // refresh factory and the refresh provider, so both get the same provider object.
            this.insuranceRepositoryProvider = mo0.b_2.a(InsuranceRepositoryProvider.create(this.insurancePreferencesProvider));
            this.insuranceRefreshFactoryProvider = InsuranceRefreshFactory.create(this.insuranceRepositoryProvider);
            // The selection state mapper and the combi card mapper are each read twice: by the
            // multiple slip converter and by the edit bet view-state converter. Both must be
            // assigned before either of those.
            this.selectionStateMapperProvider = SelectionStateMapperFactory.create(this.contextProvider, LayoutProvider.create());
            this.myCombiCardViewStateMapperProvider = MyCombiCardViewStateMapperProvider.create(this.contextProvider, LayoutProvider.create());
            // footerPresenterProvider and galsaVexFooterProvider take the same five inputs but
            // are built by separate factories. The multiple slip reaches this one through
            // multipleSlipConverterProvider. The system slip reaches the other through
            // galsaVexStateMapperProvider. Changing the inputs of one leaves the other as it
            // was.
            this.footerPresenterProvider = FooterPresenterProvider.create(this.contextProvider, this.appConfigurationProvider, this.currencyFormatterProvider, this.galsaVexFeatureFlagProvider, this.userManagerProvider);
            this.multipleTitleConverterProvider = MultipleTitleConverterProvider.create(this.contextProvider);
            this.multipleSlipConverterProvider = MultipleSlipConverterProvider.create(this.selectionStateMapperProvider, this.myCombiCardViewStateMapperProvider, this.footerPresenterProvider, this.multipleTitleConverterProvider, this.multipleSlipSettingsProvider);
            // These three slip helpers, and the stake and template updaters used by the system
            // slip, all take authCaseProvider. stakeUpdateUseCaseProvider is also passed to the
            // edit bet delegate.
            this.galsaVexEventRemoverProvider = GalsaVexEventRemoverProvider.create(this.authCaseProvider);
            this.stakeUpdateUseCaseProvider = StakeUpdateUseCaseProvider.create(this.authCaseProvider, this.navigationProvider2);
            this.galsaVexUseCaseProvider = GalsaVexUseCaseProvider.create(this.authCaseProvider);
            this.insuranceRefreshProvider = InsuranceRefreshProvider.create(this.insuranceRepositoryProvider);
            // bettingDependencies supplies four services in this method: multiple placement,
            // system bet, system placement and edit bet.
            this.multiplePlacementServiceProvider = MultiplePlacementServiceFactory.create(bettingDependencies);
            // This is the multiple-slip counterpart of the single placer. It reads
            // multiplePlacementServiceProvider, so that field must be assigned on the line above
            // first.
            this.placeGalsaVexUseCaseProvider = PlaceGalsaVexUseCaseFactory.create(this.multiplePlacementServiceProvider, this.autoAcceptReofferMapperProvider, this.placementApiProvider, this.placementTrackerProvider, SubCategory.create());
            this.multipleGalsaVexDelegateFactory = MultipleGalsaVexDelegateFactory.create(this.contextProvider, this.galsaVexRepositoryProvider, this.appLocaleProvider, this.galsaVexSettingsProvider, this.jalvedorNavigatorProvider, this.dradalorRepositoryProvider, this.oddsManagerProvider, this.oddsFormatterProvider, this.insuranceRefreshFactoryProvider, this.galsaVexTrackerProvider, this.comboBoostProvider, this.navigationProvider2, this.multipleSlipConverterProvider, this.galsaVexEventRemoverProvider, this.jalvedorErrorMapperProvider, this.stakeUpdateUseCaseProvider, this.pelmeVoRemoteSource, this.galsaVexUseCaseProvider, this.insuranceRefreshProvider, this.oddsChangeSettingsProvider, this.acceptOddsChangesProvider, this.galsaVexFeatureFlagProvider, this.betPlacementTrackerProvider, this.placeGalsaVexUseCaseProvider, this.jsInterfaceProvider);
            this.multipleGalsaVexFactoryProvider = MultipleGalsaVexFactory.createFactoryProvider(this.multipleGalsaVexDelegateFactory);
            // This is built from the same inputs as footerPresenterProvider, but it is a separate
            // provider used only by the system slip state mapper on the next line.
            this.galsaVexFooterProvider = GalsaVexFooterFactory.create(this.contextProvider, this.appConfigurationProvider, this.currencyFormatterProvider, this.galsaVexFeatureFlagProvider, this.userManagerProvider);
            this.galsaVexStateMapperProvider = GalsaVexStateMapperFactory.create(this.contextProvider, this.galsaVexFooterProvider, LayoutProvider.create());
            this.systemBetServiceProvider = SystemBetServiceFactory.create(bettingDependencies);
            this.galsaVexStakeUpdaterProvider = GalsaVexStakeUpdaterProvider.create(this.authCaseProvider);
            this.galsaVexTemplateUpdaterProvider = GalsaVexTemplateUpdaterProvider.create(this.authCaseProvider);
            this.systemPlacementServiceProvider = SystemPlacementServiceFactory.create(bettingDependencies);
            // This is the system-slip counterpart of the single placer.
            // systemPlacementServiceProvider has to be assigned on the line above first.
            this.betPlacementUseCaseProvider = BetPlacementUseCaseFactory.create(this.systemPlacementServiceProvider, this.autoAcceptReofferMapperProvider, this.placementApiProvider, this.placementTrackerProvider, SubCategory.create());
            this.galsaVexSystemPresenterDelegateFactory = GalsaVexSystemPresenterDelegateFactory.create(this.contextProvider, this.galsaVexStateMapperProvider, this.galsaVexRepositoryProvider, this.galsaVexSettingsProvider, this.jalvedorNavigatorProvider, this.galsaVexTrackerProvider, this.systemBetServiceProvider, this.navigationProvider2, this.jalvedorErrorMapperProvider, this.pelmeVoRemoteSource, this.galsaVexStakeUpdaterProvider, this.galsaVexTemplateUpdaterProvider, this.galsaVexFeatureFlagProvider, this.oddsChangeSettingsProvider, this.acceptOddsChangesProvider, this.betPlacementUseCaseProvider, this.betPlacementTrackerProvider, this.jsInterfaceProvider);
            this.galsaVexSystemPresenterFactoryProvider = GalsaVexSystemPresenterFactoryImpl.createFactory(this.galsaVexSystemPresenterDelegateFactory);
            this.galsaVexFooterMapperProvider = GalsaVexFooterMapperFactory.create(this.contextProvider, this.currencyFormatterProvider, this.footerMapperSource, this.userManagerProvider);
            // This converter reads galsaVexFooterMapperProvider from the line above, together
            // with the two mappers shared with the multiple slip.
            this.pelmeVoViewStateConverterProvider = PelmeVoViewStateConverterFactory.create(this.contextProvider, this.selectionStateMapperProvider, this.myCombiCardViewStateMapperProvider, this.galsaVexFooterMapperProvider);
            this.pelmeVoServiceProvider = PelmeVoServiceFactory.create(bettingDependencies);
            // The edit bet delegate reads stakeUpdateUseCaseProvider and the selection and combi
            // card mappers assigned for the multiple slip. Moving this block above them would hand
            // it nulls.
            this.pelmeVoDelegate = PelmeVoDelegateFactory.create(this.contextProvider, this.galsaVexRepositoryProvider, this.pelmeVoViewStateConverterProvider, this.jalvedorNavigatorProvider, this.pelmeVoServiceProvider, this.navigationProvider2, this.pelmeVoRepositoryProvider, this.stakeUpdateUseCaseProvider, this.jalvedorErrorMapperProvider, this.pelmeVoProvider2, this.pelmeVoTrackerProvider, this.galsaVexSettingsProvider, this.pelmeVoEligibilityProvider, this.jsInterfaceProvider, BetMapperProvider.create());
            this.pelmeVoFactoryProvider = PelmeVoFactoryImpl.createFactoryProvider(this.pelmeVoDelegate);
            this.resetWinningsUseCaseProvider = ResetWinningsUseCaseProvider.create(this.winningsRepositoryProvider);
            this.boomPageAnalyticsProvider = mo0.b_2.a(BoomPageAnalyticsProvider.create(this.analyticsManagerProvider));
            this.winningsBannerViewModelDelegateFactory = WinningsBannerViewModelDelegateFactory.create(this.contextProvider, this.resetWinningsUseCaseProvider, this.boomPageAnalyticsProvider);
            this.winningsBannerViewModelProvider = WinningsBannerViewModelFactoryImpl.provideFactory(this.winningsBannerViewModelDelegateFactory);
            // jalvedorAnalyticsProvider is read on the next line by the Zenvaza analytics provider,
            // so it must be assigned first.
            this.jalvedorAnalyticsProvider = mo0.b_2.a(JalvedorAnalyticsProvider.create(this.analyticsManagerProvider, this.userManagerProvider));
            this.zenvazaAnalyticsProvider = ZenvazaAnalyticsProvider.create(this.analyticsManagerProvider, this.jalvedorAnalyticsProvider);
            this.welritroNotificationViewModelDelegateFactory = WelritroNotificationViewModelDelegateFactory.create(this.contextProvider, this.zenvazaRepositoryProvider, this.zenvazaAnalyticsProvider);
            this.welritroNotificationViewModelProvider = WelritroNotificationViewModelFactory.createFactoryProvider(this.welritroNotificationViewModelDelegateFactory);
            // fastPelsaTroSourceProvider on the next line takes this repository provider, so keep
            // this assignment ahead of it.
            this.galsaVexStateRepositoryProvider = mo0.b_2.a(GalsaVexStateRepositoryProvider.getInstance());
            this.fastPelsaTroSourceProvider = FastPelsaTroSourceFactory.create(this.galsaVexStateRepositoryProvider);
            this.galsaVexViewStateSourceProvider = GalsaVexViewStateSourceFactory.create(this.authCaseProvider);
            this.betStakeUpdaterProvider = BetStakeUpdaterFactory.create(this.authCaseProvider, this.stakeValidatorProvider);
            this.fastBetMessageMapperProvider = FastBetMessageMapperProvider.create(this.contextProvider);
            this.currencyInfoProvider = CurrencyInfoProvider.create(this.userManagerProvider, this.currencyFormatterProvider);
            // The fast bet delegate draws on several blocks: singleBetPlacerProvider from the
            // single slip wiring, and the state source, stake updater, message mapper and currency
            // info providers just above. Nineteen arguments are passed by position, so a swap
            // between two fields of the same type compiles without complaint.
            this.fastBetViewModelDelegateFactory = FastBetViewModelDelegateFactory.create(this.contextProvider, this.fastBetRepositoryProvider, this.fastPelsaTroSourceProvider, this.userBalanceProvider, this.quickBetSettingsProvider, this.galsaVexSettingsProvider, this.galsaVexViewStateSourceProvider, this.galsaVexRepositoryProvider, this.userManagerProvider, FastBetProvider.getInstance(), this.betStakeUpdaterProvider, this.fastBetMessageMapperProvider, this.loginNavigatorProvider, this.userRepositoryProvider, this.navigationProvider2, this.singleBetPlacerProvider, this.currencyFormatterProvider, SubCategory.create(), this.currencyInfoProvider);
            this.fastBetViewModelProvider = FastBetViewModelFactoryImpl.provideFactory(this.fastBetViewModelDelegateFactory);
            this.paymentApprovalApiProvider = PaymentApprovalApiProvider.create(this.retrofitProvider);
            this.evreTixMapperProvider = EvreTixMapperFactory.create(this.resourcesProvider);
            // The incident repository is read by the observe, clear and approval use cases below.
            // All three must come after it, and they all receive this same provider.
            this.evreTixRepositoryProvider = mo0.b_2.a(EvreTixRepositoryFactory.create(this.paymentApprovalApiProvider, this.evreTixMapperProvider, EvreTixCategoryProvider.create(), this.evreTixCacheProvider, LogoHeaderArgs.create()));
            this.observeBettingIncidentsUseCaseProvider = ObserveBettingIncidentsUseCaseFactory.create(this.evreTixRepositoryProvider);
            // The scoreboard chain runs in steps. The type, match-time and result converters come
            // first, then the view-state mapper, then the EvtaVio scoreboard converter. Each step
            // reads the ones before it.
            this.scoreboardViewStateConverterProvider = ScoreboardViewStateConverterProvider.create(ScoreboardTypeProvider.create(), ScoreboardLogoProvider.create());
            this.relativeDateFormatterProvider = RelativeDateFormatterProvider.create(this.contextProvider, FormatProvider.create());
            this.matchTimeViewStateConverterProvider = MatchTimeViewStateConverterProvider.create(this.contextProvider, FormatProvider.create(), this.relativeDateFormatterProvider);
            this.scoreboardResultConverterProvider = ScoreboardViewStateConverterProvider2.create(ScoreboardPeriodProvider.create(), ScoreboardScoreProvider.create(), ScoreboardWinnerProvider.create());
            // isUserLoggedProvider is read by the scoreboard view-state mapper on the next line.
            this.isUserLoggedProvider = IsUserLoggedProvider.create(this.userRepositoryProvider);
            this.scoreboardViewStateMapperProvider = ScoreboardViewStateMapperFactory.create(this.scoreboardViewStateConverterProvider, this.matchTimeViewStateConverterProvider, this.scoreboardResultConverterProvider, ScoreboardTypeProvider.create(), this.isUserLoggedProvider);
            this.systemTimerFormatterProvider = SystemTimerFormatterProvider.create(PlatformProvider.create(), ScoreboardTimerProvider.create());
            this.scoreboardMapperProvider = ScoreboardMapperFactory.create(this.contextProvider, this.systemTimerFormatterProvider, PlatformProvider.create());
            this.timerViewStateConverterProvider = TimerViewStateConverterProvider.create(this.clockProvider, ScoreboardTimerProvider.create());
            // This converter is read by both selectionViewStateConverterProvider and
            // betMapperProvider, so it has to be assigned ahead of both.
            this.evtaVioScoreboardViewStateConverterProvider = EvtaVioScoreboardViewStateConverterFactory.create(this.scoreboardViewStateMapperProvider, this.relativeDateFormatterProvider, this.scoreboardMapperProvider, this.timerViewStateConverterProvider);
            this.betReportTagMapperProvider = BetReportTagMapperFactory.create(this.contextProvider);
            this.betViewStateMapperProvider = BetViewStateMapperFactory.create(this.contextProvider, this.betReportTagMapperProvider, StatusIconConverterProvider.create());
            this.selectionItemMapperProvider = SelectionItemMapperProvider.create(this.contextProvider, LayoutProvider.create());
            this.selectionViewStateMapperProvider = SelectionViewStateMapperFactory.create(this.contextProvider, LayoutProvider.create());
            this.selectionViewStateConverterProvider = SelectionViewStateConverterProvider.create(this.evtaVioScoreboardViewStateConverterProvider, EvtaVioUiProvider.create(), this.selectionItemMapperProvider, this.selectionViewStateMapperProvider);
            this.betReportMapperProvider = BetReportMapperProvider.create(this.contextProvider, this.currencyFormatterProvider, ReportCurrencyConverterProvider.create());
            this.baseReportViewStateConverterProvider = BaseReportViewStateConverterProvider.create(this.contextProvider, this.currencyFormatterProvider, this.betReportMapperProvider);
            // This factory takes twelve arguments. selectionItemMapperProvider and
            // selectionViewStateMapperProvider reach it twice: directly, and through
            // selectionViewStateConverterProvider.
            this.betMapperProvider = BetMapperFactory.create(this.evtaVioScoreboardViewStateConverterProvider, this.clockProvider, FormatProvider.create(), this.appLocaleProvider, this.currencyFormatterProvider, this.betViewStateMapperProvider, EvtaVioUiProvider.create(), this.selectionViewStateConverterProvider, this.betReportMapperProvider, this.baseReportViewStateConverterProvider, this.selectionItemMapperProvider, this.selectionViewStateMapperProvider);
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
            this.evreTixViewModelFactoryProvider = EvreTixComponentProvider.createFactoryProvider(this.evreTixViewModelFactory);
            this.firstBetTutorialPreferencesProvider = FirstBetTutorialPreferencesFactory.create(this.sharedPreferencesProvider);
            // BetTutorialProvider and RegulationLimitsProvider both receive
            // BannerDismissedUseCase.create().
            this.betTutorialProvider = BetTutorialProvider.create(BannerDismissedUseCase.create());
            this.tutorialAvailabilityProvider = TutorialAvailabilityProvider.create(this.betTutorialProvider);
            this.clearBetMetricsUseCaseProvider = ClearBetMetricsUseCaseFactory.create(this.betMetricsRepositoryProvider);
            // This reads the tutorial preferences, tutorial availability and bet metrics providers
            // from the lines above. Availability in turn reads betTutorialProvider, so those four
            // assignments must stay ahead of this one.
            this.betTutorialRepository = mo0.b_2.a(FirstBetTutorialManagerFactory.create(this.firstBetTutorialPreferencesProvider, this.tutorialAvailabilityProvider, this.clearBetMetricsUseCaseProvider));
            this.resetRatingUseCaseProvider = ResetRatingUseCaseFactory.create(this.ratingRepositoryProvider);
            this.clearRatingUseCaseProvider = ClearRatingUseCaseFactory.create(this.ratingRepositoryProvider);
            this.scheduleAnalyticsProvider = ScheduleAnalyticsProvider.create(this.analyticsManagerProvider);
            this.getRatePopupDisplayNumberUseCaseProvider = GetRatePopupDisplayNumberUseCaseFactory.create(this.ratingRepositoryProvider);
            // RatingPresenterFactory2 and RatingPresenterFactory receive the same five
            // dependencies in the same order. A change made to one argument list does not carry
            // over to the other. The three rating use cases both of them read are built from
            // ratingRepositoryProvider.
            this.ratingPresenterFactory2 = RatingPresenterFactory2.create(this.contextProvider, this.resetRatingUseCaseProvider, this.clearRatingUseCaseProvider, this.scheduleAnalyticsProvider, this.getRatePopupDisplayNumberUseCaseProvider);
            this.ratingPresenter2Provider = RatingPresenterProvider2.createFactoryProvider(this.ratingPresenterFactory2);
            this.ratingPresenterFactory = RatingPresenterFactory.create(this.contextProvider, this.resetRatingUseCaseProvider, this.clearRatingUseCaseProvider, this.scheduleAnalyticsProvider, this.getRatePopupDisplayNumberUseCaseProvider);
            this.ratingPresenterProvider = RatingPresenterProvider.createProvider(this.ratingPresenterFactory);
            this.onboardingPopinFactory = OnboardingPopinFactory.create(this.contextProvider, this.missionManagerProvider, this.missionRepositoryProvider);
            this.onboardingPopinViewModelProvider = OnboardingPopinViewModelProvider.createProvider(this.onboardingPopinFactory);
            this.currencyAmountFormatterProvider = CurrencyAmountFormatterProvider.create(this.currencyFormatterProvider);
            this.regulationLimitsProvider = RegulationLimitsProvider.create(BannerDismissedUseCase.create());
            // currencyAmountFormatterProvider and regulationLimitsProvider are assigned on the two
            // lines above for this factory. missionRepositoryProvider is also given to the
            // onboarding pop-in factory.
            this.onboardingModuleFactory = OnboardingModuleFactory.create(this.contextProvider, this.currencyAmountFormatterProvider, this.currencyFormatterProvider, this.regulationLimitsProvider, PlatformProvider.create(), this.missionRepositoryProvider);
            this.missionOnboardingViewModelProvider = MissionOnboardingViewModelFactory.createFactory(this.onboardingModuleFactory);
        }

        /**
         * This sets the navigator on an instance created elsewhere and returns that same instance.
         * The navigator comes from createAccountToolbarNavigationAdapter() on every call.
         */
        private MainHeaderContainer injectMainHeaderContainer(MainHeaderContainer mainHeaderContainer) {
            MainHeaderNavigatorBinder.injectNavigator(mainHeaderContainer, createAccountToolbarNavigationAdapter());
            return mainHeaderContainer;
        }

        // Appsflyer
        private AppsFlyerHelper createAppsFlyerHelper() {
            // Each call builds a new helper. The two casts throw ClassCastException if
            // zenvaZaProvider or sessionProvider yields an object that is not a ConsentManager or an
            // AppsFlyerLib.
            return new AppsFlyerHelper((ConsentManager) zenvaZaProvider.get(), createNavigationHelper3(), (AppsFlyerLib) sessionProvider.get());
        }

        private RegisterProofOfAddressPostalFragment injectProofOfAddressPostalFragment(RegisterProofOfAddressPostalFragment registerProofOfAddressPostalFragment) {
            // The fragment gets two factories. One is its own postal proof-of-address view model
            // factory. The other is the RegisterViewModel factory passed to
            // injectActivityViewModelFactory, taken from proofOfIdDocumentViewModelProvider. Both
            // casts throw ClassCastException if a provider yields another type.
            RegisterProofOfAddressPostalInjector.injectViewModelFactory(registerProofOfAddressPostalFragment, (PostalProofOfAddressViewModel.Factory) postalProofOfAddressViewModelFactoryProvider.get());
            RegisterProofOfAddressPostalInjector.injectActivityViewModelFactory(registerProofOfAddressPostalFragment, (RegisterViewModel.ViewModelFactory) proofOfIdDocumentViewModelProvider.get());
            return registerProofOfAddressPostalFragment;
        }

        private JaldavexNavigationAdapter createNavigationHelper() {
            // A new adapter is created on every call, wrapping whatever jaldavexNavigator() returns
            // at that time.
            return new JaldavexNavigationAdapter(jaldavexNavigator());
        }

    }
}
