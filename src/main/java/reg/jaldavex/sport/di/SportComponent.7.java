package reg.jaldavex.sport.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import com.jaldavex.feature.activitydashboard.ui.ActivityDashboardViewModelFactory;
import com.jaldavex.feature.activitydashboard.ui.ActivityDashboardViewModelAssistedFactoryImpl;
import com.jaldavex.feature.norvalio.ui.NorvaLioViewModelProvider;
import com.jaldavex.feature.norvalio.ui.NorvaLioViewModelFactoryImpl;
import com.jaldavex.feature.icje.ui.question.IcjeQuestionViewModelFactory;
import com.jaldavex.feature.icje.ui.question.IcjeQuestionViewModelProviderImpl;
import com.jaldavex.feature.icje.ui.result.IcjeResultViewModelDelegateFactory;
import com.jaldavex.feature.icje.ui.result.IcjeResultViewModelFactoryImpl;
import com.jaldavex.feature.icje.ui.result.ResultProvider;
import com.jaldavex.feature.markettooltip.ui.MarketTooltipViewModelFactory;
import com.jaldavex.feature.markettooltip.ui.MarketTooltipViewModelInjectFactory;
import com.jaldavex.feature.missionfreequest.ui.lobby.LobbyViewModelFactory;
import com.jaldavex.feature.missionfreequest.ui.lobby.LobbyViewModelAssistedFactory;
import com.jaldavex.feature.missionfreequest.ui.lobby.ZennozaLobbyViewStateMapper_Factory;
import com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingViewModelProvider;
import com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesViewModelFactory;
import com.jaldavex.feature.notification.ui.preferences.PreferencesViewStateProvider;
import com.jaldavex.feature.register.ui.optin.RegisterOptinFragment;
import com.jaldavex.feature.melneto.ui.MelneToViewModelFactory;
import com.jaldavex.feature.melneto.ui.MelneToAssistedFactoryImpl;
import com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildActivity;
import com.jaldavex.mission.ui.MissionUiFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public abstract class SportComponent {

    /**
     * All dependency fields use the raw Provider type, so values read from them need a cast at the
     * point of use.
     */
    private static final class SportComponentImpl implements ExtendedAppComponent {
        private Provider activityDashboardLimitsMapperProvider;
        private Provider acceptZennozaUseCaseProvider;
        private Provider tooltipStorageProvider;
        private ActivityDashboardViewModelFactory activityDashboardViewModelFactory;
        private Provider skipZennozaUseCaseProvider;
        private Provider apiClient;
        private Provider challengeCacheProvider;
        private Provider activityDashboardViewModelAssistedFactoryProvider;
        private Provider zennozaTimerUseCaseProvider;
        private Provider challengeConfigProvider;
        private Provider notificationPermissionUseCaseProvider;
        private Provider zennozaExpirationUseCaseProvider;
        private Provider notificationPreferencesStorageProvider;
        private Provider resetZennozaUseCaseProvider;
        private Provider userManagerProvider;
        private Provider challengeManagerProvider;
        private Provider preferencesStoreProvider;
        private Provider notificationPreferencesUseCaseProvider;
        private Provider syncZennozaUseCaseProvider;
        private Provider appStateProvider;
        private Provider preferencesViewStateProvider;
        private Provider zennozaNotificationSchedulerProvider;
        private Provider deepLinkHandlerProvider;
        private Provider missionPopupProvider;
        private Provider updateNotificationPreferencesUseCaseProvider;
        private Provider zennozaSeenUseCaseProvider;
        private Provider missionRepositoryProvider;
        private Provider missionToasterProvider;
        private NotificationPreferencesViewModelFactory notificationPreferencesViewModelFactory;
        private Provider zennozaRulesUseCaseProvider;
        private Provider oddsFormatterProvider;
        private Provider notificationPreferencesViewModelFactoryProvider;
        private LobbyViewModelFactory lobbyViewModelFactory;
        private Provider notificationSettingsUseCaseProvider;
        private Provider lobbyViewModelAssistedFactoryProvider;
        private Provider notificationChannelUseCaseProvider;
        private Provider rewardWheelSegmentsUseCaseProvider;
        private Provider grpcConfigProvider;
        private Provider notificationOnboardingStorageProvider;
        private MelneToViewModelFactory melneToViewModelFactory;
        private Provider grpcDeviceInfoProvider;
        private Provider notificationOnboardingUseCaseProvider;
        private Provider melneToAssistedFactoryProvider;
        private Provider userSessionProvider;
        private notificationonboarding.NotificationOnboardingViewModelDelegateFactory notificationOnboardingViewModelDelegateFactory;
        private Provider missionApiClientProvider;
        private Provider notificationOnboardingViewModelProvider;
        private Provider missionManagerProvider;
        private Provider grpcHeadersProvider;
        private Provider missionPreferencesProvider;
        private Provider marketTooltipGrpcClientProvider;
        private Provider missionResourcesProvider;
        private Provider marketTooltipRepositoryProvider;
        private Provider missionTrackerProvider;
        private Provider getMarketTooltipUseCaseProvider;
        private Provider missionFeatureCheckerProvider;
        private MarketTooltipViewModelFactory marketTooltipViewModelFactory;
        private Provider missionViewStateMapperProvider;
        private Provider marketTooltipViewModelInjectFactoryProvider;
        private Provider challengeRepositoryProvider;
        private Provider discoveryPreferencesProvider;
        private Provider getChallengesUseCaseProvider;
        private Provider discoveryViewStateMapperProvider;
        private Provider observeMissionsUseCaseProvider;
        private Provider analyticsProvider;
        private discovery.DiscoveryViewModelFactory discoveryViewModelFactory;
        private Provider challengeNotificationStoreProvider;
        private Provider dataStoreProvider;
        private Provider resourcesProvider;
        private Provider notificationTrackerProvider;
        private Provider discoveryViewModelFactoryProvider;
        private Provider challengeNotificationUseCaseProvider;
        private Provider inMemoryCacheProvider;
        private Provider getMissionsUseCaseProvider;
        private Provider sessionStoreProvider;
        private Provider missionBannerMapperProvider;
        private Provider norvaLioDataProvider;
        private Provider zennozaPrefsReaderProvider;
        private MissionUiFactory missionUiFactory;
        private Provider featureFlagsProvider;
        private Provider zennozaPrefsWriterProvider;
        private Provider appNavigatorProvider;
        private Provider norvaLioConfigProvider;
        private Provider zennozaLocalSourceProvider;
        private Provider iconJeProvider;
        private Provider zennozaCacheProvider;
        private Provider appContextProvider;
        private Provider jsonProvider;
        private Provider zennozaApiClientProvider;
        private Provider missionCacheProvider;
        private Provider probabilitiesMapperProvider;
        private Provider zennozaRepositoryProvider;
        private Provider missionSettingsProvider;
        private Provider rankingMapperProvider;
        private Provider getZennozaLobbyUseCaseProvider;
        private Provider jalvedorManagerProvider;
        private Provider sectionsMapperProvider;
        private Provider ladderStepMapperProvider;
        private Provider databaseProvider;
        private Provider userPreferencesProvider;
        private NorvaLioViewModelProvider norvaLioViewModelProvider;
        private Provider ladderViewStateMapperProvider;
        private Provider missionNavigatorProvider;
        private Provider norvaLioViewModelFactoryProvider;
        private Provider ladderMapperProvider;
        private Provider featureConfigProvider;
        private app.home.IcjeHomeViewModelFactoryHolder icjeHomeViewModelFactoryHolder;
        private Provider lobbyHeaderMapperProvider;
        private Provider icjeHomeViewModelFactoryProvider;
        private Provider countdownFormatterProvider;
        private IcjeQuestionViewModelFactory icjeQuestionViewModelFactory;
        private Provider zennozaLobbyViewStateMapperProvider;
        private Provider icjeQuestionViewModelProvider;
        private Provider startZennozaUseCaseProvider;
        private Provider sharedPreferencesProvider;
        private Provider icjeApiProvider;
        private Provider rewardApiClientProvider;
        private Provider notificationRepositoryProvider;
        private Provider icjeRepositoryProvider;
        private Provider rewardRepositoryProvider;
        private Provider bannerProvider;
        private Provider icjeUseCaseProvider;
        private Provider observeRewardsUseCaseProvider;
        private Provider localStorageProvider;
        private IcjeResultViewModelDelegateFactory icjeResultViewModelDelegateFactory;
        private Provider refreshZennozaUseCaseProvider;
        private Provider challengeApiProvider;
        private Provider walletProvider;
        private Provider icjeResultViewModelFactoryProvider;

        /**
         * Wires the feature providers for activity dashboard, challenge rules, icje,
         * notifications, market tooltip, discovery, zennoza, reward wheel and missions. Each
         * create call receives whatever a field holds at that moment, because Java passes the
         * reference by value. A field read before its assignment line therefore hands null to the
         * factory, and reassigning it later never reaches factories already built. Keep every
         * assignment above its first use.
         */
        private void initializeFeatureProviders(app.di5.AppModule appModule, app.betting.di.BettingDependencies bettingDependencies,
                common.DiModule diModule, app.search.di.SearchModule searchModule, ContentResolver resolver, Context context) {
            probabilitiesMapperProvider = norvalio.mapping.ProbabilitiesMapperProvider.create(iconJeProvider, jsonProvider);
            rankingMapperProvider = norvalio.mapping.RankingMapperProvider.create(jsonProvider);
            // The field stores the result as a raw Provider, and the cast keeps a concretely typed
            // local for the create call at 173. Both names refer to one object. The probability
            // and ranking mappers above must be assigned first, since their current values are
            // captured here.
            norvalio.mapping.SectionsMapperProvider sectionsMapperFactory = (norvalio.mapping.SectionsMapperProvider) (sectionsMapperProvider = norvalio.mapping.SectionsMapperProvider.create(norvaLioConfigProvider,
                    rulesmapper.ConditionsConverterProvider.create(), probabilitiesMapperProvider, rankingMapperProvider,
                    rulesmapper.GiftsConverterProvider.create()));
            // The view-model provider is stored in its field before the outer call runs, so both
            // fields are set by this statement.
            norvaLioViewModelFactoryProvider = NorvaLioViewModelFactoryImpl.createFactoryProvider(
                    norvaLioViewModelProvider = NorvaLioViewModelProvider.create(appContextProvider,
                            norvaLioDataProvider, sectionsMapperFactory));
            icjeHomeViewModelFactoryProvider = icjehome.IcjeHomeViewModelFactoryImpl.createFactoryProvider(
                    icjeHomeViewModelFactoryHolder = app.home.IcjeHomeViewModelFactoryHolder.create(appContextProvider));
            icjeQuestionViewModelProvider = IcjeQuestionViewModelProviderImpl.createFactoryProvider(
                    icjeQuestionViewModelFactory = IcjeQuestionViewModelFactory.create(appContextProvider));
            // Arguments are evaluated before the call, innermost first. The icje API provider is
            // assigned, then the repository built on it, then the use case. All three fields are
            // set by this one statement, and icjeUseCaseProvider must be ready before line 184.
            icjeUseCaseProvider = com.jaldavex.feature.icje.domain.usecase.IcjeUseCaseProvider.create(
                    icjeRepositoryProvider = com.jaldavex.feature.icje.data.repository.IcjeResultsRepositoryProvider.create(
                            icjeApiProvider = com.jaldavex.feature.icje.data.api.IcjeApiClientProvider.create(apiClient,
                                    IoDispatcherProvider.create()),
                            icjemapper.IcjeDtoMapperFactory.create(), MainDispatcherProvider.create()));
            // Relies on icjeUseCaseProvider assigned at 179.
            icjeResultViewModelFactoryProvider = IcjeResultViewModelFactoryImpl.createFactoryProvider(
                    icjeResultViewModelDelegateFactory = IcjeResultViewModelDelegateFactory.create(appContextProvider,
                            ResultProvider.create(), icjeUseCaseProvider));
            // DoubleCheck makes get() return a single preferences instance for the whole
            // component. Without it, each get() would build a new one.
            activityDashboardPreferencesProvider = DoubleCheck.provider(
                    dashboardprefs.ActivityDashboardPreferencesFactory.create(sharedPreferencesProvider));
            activityDashboardApiProvider = com.jaldavex.feature.activitydashboard.data.api.ActivityDashboardApiClientFactory.create(
                    IoDispatcherProvider.create(), apiClient);
            // The repository is shared per component through DoubleCheck, but the use case
            // wrapping it is not. Each get() of the use case may build a new one over the same
            // repository.
            getActivityDashboardUseCaseProvider = com.jaldavex.feature.activitydashboard.domain.usecase.GetActivityDashboardUseCaseFactory.create(
                    activityDashboardRepositoryProvider = DoubleCheck.provider(
                            com.jaldavex.feature.activitydashboard.data.repository.ActivityDashboardRepositoryFactory.create(
                                    MainDispatcherProvider.create(), activityDashboardApiProvider,
                                    com.jaldavex.feature.activitydashboard.data.api.ActivityDashboardDtoMapperFactory.create())));
            activityDashboardViewStateMapperProvider = dashboardui.ActivityDashboardViewStateMapperFactory.create(appContextProvider,
                    LocaleProviderFactory.create(),
                    com.jaldavex.feature.activitydashboard.ui.ActivityDashboardFormatterFactory.create(), resourcesProvider,
                    formatting.MoneyFormatterFactory.create(), dashboardmapper.ActivityDashboardChartMapperFactory.create());
            // ActivityDashboardFormatterFactory.create() is called here and at 198 separately. The
            // two mappers do not receive the same factory object.
            activityDashboardLimitsMapperProvider = dashboardlimits.ActivityDashboardLimitsMapperFactory.create(resourcesProvider,
                    com.jaldavex.feature.activitydashboard.ui.ActivityDashboardFormatterFactory.create());
            activityDashboardViewModelAssistedFactoryProvider = ActivityDashboardViewModelAssistedFactoryImpl.createFactoryProvider(
                    activityDashboardViewModelFactory = ActivityDashboardViewModelFactory.create(appContextProvider,
                            activityDashboardPreferencesProvider, getActivityDashboardUseCaseProvider,
                            activityDashboardViewStateMapperProvider,
                            dashboardmapper.ActivityDashboardAnalyticsFactory.create(),
                            activityDashboardLimitsMapperProvider));
            notificationPermissionUseCaseProvider = com.jaldavex.feature.notification.domain.usecase.NotificationPermissionUseCaseFactory.create(
                    ApplicationContextFactory.create());
            notificationPreferencesStorageProvider = notificationprefs.NotificationPreferencesStorageFactory.create(
                    sharedPreferencesProvider);
            notificationPreferencesUseCaseProvider = com.jaldavex.feature.notification.domain.usecase.NotificationPreferencesUseCaseFactory.create(
                    notificationRepositoryProvider);
            preferencesViewStateProvider = PreferencesViewStateProvider.create(notificationTrackerProvider);
            com.jaldavex.feature.notification.domain.usecase.UpdateNotificationPreferencesUseCaseFactory updatePreferencesUseCase = (com.jaldavex.feature.notification.domain.usecase.UpdateNotificationPreferencesUseCaseFactory) (updateNotificationPreferencesUseCaseProvider = com.jaldavex.feature.notification.domain.usecase.UpdateNotificationPreferencesUseCaseFactory.create(
                    notificationRepositoryProvider));
            // Nine positional raw-Provider arguments; keep the order in step with
            // NotificationPreferencesViewModelFactory.create. The fields userManagerProvider,
            // remoteConfigProvider, notificationTrackerProvider and notificationRepositoryProvider
            // are not assigned in this method, so they must be set before it runs.
            notificationPreferencesViewModelFactoryProvider = com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesViewModelFactoryImpl.createFactoryProvider(
                    notificationPreferencesViewModelFactory = NotificationPreferencesViewModelFactory.create(appContextProvider,
                            notificationPermissionUseCaseProvider, userManagerProvider,
                            notificationPreferencesStorageProvider, remoteConfigProvider,
                            notificationPreferencesUseCaseProvider, preferencesViewStateProvider,
                            notificationTrackerProvider, updatePreferencesUseCase));
            notificationSettingsUseCaseProvider = com.jaldavex.feature.notification.domain.usecase.NotificationSettingsUseCaseFactory.create(
                    ApplicationContextFactory.create());
            notificationChannelUseCaseProvider = com.jaldavex.feature.notification.domain.usecase.NotificationChannelUseCaseFactory.create(
                    ApplicationContextFactory.create());
            notificationOnboardingStorageProvider = notificationprefs.NotificationOnboardingStorageFactory.create(
                    sharedPreferencesProvider);
            notificationOnboardingUseCaseProvider = com.jaldavex.feature.notification.domain.usecase.NotificationOnboardingUseCaseFactory.create(
                    notificationRepositoryProvider);
            notificationOnboardingViewModelProvider = NotificationOnboardingViewModelProvider.createFactoryProvider(
                    notificationOnboardingViewModelDelegateFactory = notificationonboarding.NotificationOnboardingViewModelDelegateFactory.create(
                            appContextProvider, appNavigatorProvider, notificationSettingsUseCaseProvider,
                            notificationChannelUseCaseProvider,
                            notificationonboarding.NotificationOnboardingViewStateMapperFactory.create(),
                            notificationOnboardingStorageProvider, notificationOnboardingUseCaseProvider,
                            tracking.EventTrackerFactory.create()));
            // Built before the tooltip client at 239, which captures it.
            grpcHeadersProvider = grpcsupport.GrpcHeadersFactory.create(grpcConfigProvider, grpcDeviceInfoProvider);
            // Built innermost first: gRPC client, then repository, then use case.
            // grpcChannelProvider and tooltipStorageProvider are read from fields set outside this
            // method.
            tooltipusecase.GetMarketTooltipUseCaseFactory getMarketTooltipUseCase = (tooltipusecase.GetMarketTooltipUseCaseFactory) (getMarketTooltipUseCaseProvider = tooltipusecase.GetMarketTooltipUseCaseFactory.create(
                    marketTooltipRepositoryProvider = com.jaldavex.feature.markettooltip.data.repository.MarketTooltipRepositoryFactory.create(
                            marketTooltipGrpcClientProvider = com.jaldavex.feature.markettooltip.data.api.grpc.MarketTooltipGrpcClientFactory.create(
                                    grpcChannelProvider, IoDispatcherProvider.create(), grpcHeadersProvider),
                            tooltipStorageProvider)));
            marketTooltipViewModelInjectFactoryProvider = MarketTooltipViewModelInjectFactory.createFactoryProvider(
                    marketTooltipViewModelFactory = MarketTooltipViewModelFactory.create(appContextProvider,
                            getMarketTooltipUseCase));
            discoveryPreferencesProvider = discoveryprefs.DiscoveryPreferencesFactory.create(sharedPreferencesProvider);
            // Same pattern as 169: the local keeps the concrete type for the create call at 251.
            discovery.DiscoveryViewStateMapperFactory discoveryViewStateMapper = (discovery.DiscoveryViewStateMapperFactory) (discoveryViewStateMapperProvider = discovery.DiscoveryViewStateMapperFactory.create(
                    appContextProvider));
            discoveryViewModelFactoryProvider = discovery.DiscoveryViewModelFactoryImpl.createFactoryProvider(
                    discoveryViewModelFactory = discovery.DiscoveryViewModelFactory.create(appContextProvider,
                            discoveryPreferencesProvider, discoveryViewStateMapper));
            // These two are per-component singletons through DoubleCheck and are not referenced
            // again in this method.
            inMemoryCacheProvider = DoubleCheck.provider(memorycache.InMemoryCacheFactory.create());
            sessionStoreProvider = DoubleCheck.provider(sessionstore.SessionStoreFactory.create());
            // Reader and writer must be assigned before the local source at 257 captures them.
            zennozaPrefsReaderProvider = freequestlocal.ZennozaPrefsReaderFactory.create(dataStoreProvider);
            zennozaPrefsWriterProvider = freequestlocal.ZennozaPrefsWriterFactory.create(dataStoreProvider);
            zennozaLocalSourceProvider = freequestlocal.ZennozaLocalSourceFactory.create(
                    freequestlocal.ZennozaMapperFactory.create(), zennozaPrefsReaderProvider,
                    zennozaPrefsWriterProvider);
            zennozaCacheProvider = com.jaldavex.feature.missionfreequest.data.local.ZennozaCacheFactory.create(databaseProvider,
                    IoDispatcherProvider.create());
            // The local keeps the concrete type for the repository at 266; it is the same object
            // as the field.
            com.jaldavex.feature.missionfreequest.data.api.ZennozaApiClientFactory zennozaApiClient = (com.jaldavex.feature.missionfreequest.data.api.ZennozaApiClientFactory) (zennozaApiClientProvider = com.jaldavex.feature.missionfreequest.data.api.ZennozaApiClientFactory.create(
                    apiClient, IoDispatcherProvider.create()));
            // The zennoza repository is wrapped in DoubleCheck, so get() returns one shared
            // instance per component. Every zennoza use case from 289 to 325 sees the same
            // repository state; without the wrapper each would build its own. It must be assigned
            // before those lines.
            getZennozaLobbyUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.GetZennozaLobbyUseCaseFactory.create(
                    zennozaRepositoryProvider = DoubleCheck.provider(
                            com.jaldavex.feature.missionfreequest.data.repository.ZennozaRepositoryFactory.create(
                                    zennozaLocalSourceProvider, zennozaCacheProvider, zennozaApiClient,
                                    MainDispatcherProvider.create())));
            ladderViewStateMapperProvider = com.jaldavex.feature.missionfreequest.ui.ladder.LadderViewStateMapperFactory.create(
                    ladderStepMapperProvider = com.jaldavex.feature.missionfreequest.ui.ladder.LadderStepMapperFactory.create(
                            resourcesProvider));
            ladderMapperProvider = com.jaldavex.feature.missionfreequest.ui.ladder.LadderMapperFactory.create(
                    com.jaldavex.feature.missionfreequest.ui.ladder.LadderRewardMapperFactory.create(),
                    ladderViewStateMapperProvider,
                    com.jaldavex.feature.missionfreequest.ui.ladder.LadderProgressMapperFactory.create(),
                    com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaStatusUseCaseFactory.create(),
                    com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaProgressUseCaseFactory.create());
            lobbyHeaderMapperProvider = com.jaldavex.feature.missionfreequest.ui.lobby.LobbyHeaderMapperFactory.create(
                    resourcesProvider,
                    com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaProgressUseCaseFactory.create());
            // Shared by the lobby view-state mapper at 288 and the mission UI factory at 381, so
            // it must be set before both.
            countdownFormatterProvider = freequesttimer.CountdownFormatterFactory.create(
                    formatting.DateFormatterFactory.create());
            // Needs ladderMapperProvider, lobbyHeaderMapperProvider and countdownFormatterProvider
            // from the lines above.
            zennozaLobbyViewStateMapperProvider = ZennozaLobbyViewStateMapper_Factory.create(
                    clock.DateProviderFactory.create(), resourcesProvider, rewards.RewardMapperFactory.create(),
                    ladderMapperProvider, lobbyHeaderMapperProvider,
                    com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaStatusUseCaseFactory.create(),
                    com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaProgressUseCaseFactory.create(),
                    countdownFormatterProvider, tracking.EventTrackerFactory.create());
            // walletProvider and challengeManagerProvider are not assigned in this method and must
            // already be set.
            startZennozaUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.StartZennozaUseCaseFactory.create(
                    zennozaRepositoryProvider, challengeManagerProvider, walletProvider,
                    freequeststart.StartConditionsFactory.create());
            // The reward repository is assigned as a side effect inside this argument list and
            // wrapped in DoubleCheck. Claim and get-rewards at 303 and 304 therefore share it with
            // the observe use case, and both lines must stay below this one.
            // observeRewardsUseCaseProvider is reused by the lobby, the reward wheel and the
            // missions use case.
            observeRewardsUseCaseProvider = rewardusecase.ObserveRewardsUseCaseFactory.create(
                    rewardRepositoryProvider = DoubleCheck.provider(rewardrepo.RewardRepositoryFactory.create(
                            rewardApiClientProvider = rewardapi.RewardApiClientFactory.create(apiClient),
                            rewardmapper.RewardDtoMapperFactory.create())),
                    userSessionProvider);
            refreshZennozaUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.RefreshZennozaUseCaseFactory.create(
                    zennozaRepositoryProvider);
            observeZennozaUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.ObserveZennozaUseCaseFactory.create(
                    zennozaRepositoryProvider);
            getZennozaUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.GetZennozaUseCaseFactory.create(
                    zennozaRepositoryProvider);
            claimRewardUseCaseProvider = rewardusecase.ClaimRewardUseCaseFactory.create(rewardRepositoryProvider);
            getRewardsUseCaseProvider = rewardusecase.GetRewardsUseCaseFactory.create(rewardRepositoryProvider);
            // getChallengeUseCase must exist before the join use case at 307, and that in turn
            // before the accept use case at 309. Reordering these three passes null down the
            // chain.
            com.jaldavex.core.challenge.domain.usecase.GetChallengeUseCaseFactory getChallengeUseCase = (com.jaldavex.core.challenge.domain.usecase.GetChallengeUseCaseFactory) (getChallengeUseCaseProvider = com.jaldavex.core.challenge.domain.usecase.GetChallengeUseCaseFactory.create(
                    challengeManagerProvider));
            com.jaldavex.core.challenge.domain.usecase.JoinChallengeUseCaseFactory joinChallengeUseCase = (com.jaldavex.core.challenge.domain.usecase.JoinChallengeUseCaseFactory) (joinChallengeUseCaseProvider = com.jaldavex.core.challenge.domain.usecase.JoinChallengeUseCaseFactory.create(
                    challengeManagerProvider, getChallengeUseCase));
            acceptZennozaUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.AcceptZennozaUseCaseFactory.create(
                    zennozaRepositoryProvider, joinChallengeUseCase, MainDispatcherProvider.create());
            skipZennozaUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.SkipZennozaUseCaseFactory.create(
                    zennozaRepositoryProvider);
            // The timer use case is built first because the expiration use case at 315 takes it as
            // a dependency.
            com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaTimerUseCaseFactory zennozaTimerUseCase = (com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaTimerUseCaseFactory) (zennozaTimerUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaTimerUseCaseFactory.create(
                    zennozaRepositoryProvider, tracking.EventTrackerFactory.create()));
            zennozaExpirationUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaExpirationUseCaseFactory.create(
                    zennozaRepositoryProvider, zennozaTimerUseCase);
            resetZennozaUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.ResetZennozaUseCaseFactory.create(
                    zennozaRepositoryProvider);
            syncZennozaUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.SyncZennozaUseCaseFactory.create(
                    zennozaRepositoryProvider, MainDispatcherProvider.create());
            // Used by both the lobby view model and the mission UI factory.
            zennozaNotificationSchedulerProvider = freequesttimer.ZennozaNotificationSchedulerFactory.create(
                    ApplicationContextFactory.create());
            zennozaSeenUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaSeenUseCaseFactory.create(
                    zennozaRepositoryProvider);
            zennozaRulesUseCaseProvider = com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaRulesUseCaseFactory.create(
                    zennozaRepositoryProvider);
            // Twenty positional raw-Provider arguments, so the compiler cannot catch a reordering
            // here either. Every use case below from 289 onward must already be assigned, or null
            // is passed in.
            lobbyViewModelAssistedFactoryProvider = LobbyViewModelAssistedFactory.createFactoryProvider(
                    lobbyViewModelFactory = LobbyViewModelFactory.create(appContextProvider,
                            MainDispatcherProvider.create(), getZennozaLobbyUseCaseProvider,
                            zennozaLobbyViewStateMapperProvider, startZennozaUseCaseProvider,
                            observeRewardsUseCaseProvider, refreshZennozaUseCaseProvider,
                            observeZennozaUseCaseProvider, getZennozaUseCaseProvider, claimRewardUseCaseProvider,
                            getRewardsUseCaseProvider, acceptZennozaUseCaseProvider, skipZennozaUseCaseProvider,
                            zennozaExpirationUseCaseProvider, resetZennozaUseCaseProvider,
                            syncZennozaUseCaseProvider, zennozaNotificationSchedulerProvider,
                            zennozaSeenUseCaseProvider, zennozaRulesUseCaseProvider, deepLinkHandlerProvider));
            // The segments use case takes a random provider, so the wheel outcome is not fixed by
            // this wiring.
            rewardusecase.RewardWheelSegmentsUseCaseFactory rewardWheelSegmentsUseCase = (rewardusecase.RewardWheelSegmentsUseCaseFactory) (rewardWheelSegmentsUseCaseProvider = rewardusecase.RewardWheelSegmentsUseCaseFactory.create(
                    random.RandomProviderFactory.create()));
            melneToAssistedFactoryProvider = MelneToAssistedFactoryImpl.createFactoryProvider(
                    melneToViewModelFactory = MelneToViewModelFactory.create(appContextProvider,
                            rewardWheelSegmentsUseCase, wheelanimation.WheelAnimationFactory.create(),
                            com.jaldavex.feature.melneto.ui.MelneToViewStateMapperFactory.create(),
                            wheelsound.WheelSoundPlayerFactory.create(), observeRewardsUseCaseProvider,
                            deepLinkHandlerProvider));
            // restClientProvider is read from a field set outside this method.
            missionapi.MissionApiClientFactory missionApiClient = (missionapi.MissionApiClientFactory) (missionApiClientProvider = missionapi.MissionApiClientFactory.create(
                    restClientProvider));
            // Not wrapped in DoubleCheck here. The tracker at 351 and the UI factory at 373
            // receive this provider rather than one shared instance.
            missionManagerProvider = com.jaldavex.mission.manager.MissionManagerFactory.create(missionCacheProvider,
                    missionApiClient, missionapi.MissionDtoMapperFactory.create(), MainDispatcherProvider.create());
            missionPreferencesProvider = missionprefs.MissionPreferencesFactory.create(preferencesStoreProvider);
            missionResourcesProvider = com.jaldavex.mission.ui.MissionResourcesFactory.create(appContextProvider);
            missionTrackerProvider = missiontracking.MissionTrackerFactory.create(missionManagerProvider,
                    userManagerProvider, analyticsProvider, formatting.TimeFormatterFactory.create(),
                    featureFlagsProvider);
            // Needs missionPreferencesProvider from 349.
            missionflags.MissionFeatureCheckerFactory missionFeatureChecker = (missionflags.MissionFeatureCheckerFactory) (missionFeatureCheckerProvider = missionflags.MissionFeatureCheckerFactory.create(
                    featureFlagsProvider, missionPreferencesProvider));
            missionViewStateMapperProvider = missionmapper.MissionViewStateMapperFactory.create(missionPreferencesProvider,
                    missionResourcesProvider, missionTrackerProvider, missionFeatureChecker, resourcesProvider);
            // The challenge repository is shared per component through DoubleCheck, while the use
            // case around it is not. The local and the field hold the same object, so lines 363
            // and 368 use the same provider.
            challengeusecase.GetChallengesUseCaseFactory getChallengesUseCase = (challengeusecase.GetChallengesUseCaseFactory) (getChallengesUseCaseProvider = challengeusecase.GetChallengesUseCaseFactory.create(
                    challengeRepositoryProvider = DoubleCheck.provider(
                            com.jaldavex.feature.challenge.data.repository.ChallengeRepositoryFactory.create(
                                    userManagerProvider, challengeApiProvider, challengeCacheProvider,
                                    challengeConfigProvider, challengemapper.ChallengeDtoMapperFactory.create()))));
            // Uses the typed local from 358. missionRepositoryProvider, missionSettingsProvider
            // and missionCacheProvider come from fields set outside this method.
            observeMissionsUseCaseProvider = missionusecase.ObserveMissionsUseCaseFactory.create(missionRepositoryProvider,
                    missionSettingsProvider, missionCacheProvider, observeRewardsUseCaseProvider, getChallengesUseCase);
            challengeNotificationUseCaseProvider = challengenotification.ChallengeNotificationUseCaseFactory.create(
                    challengeNotificationStoreProvider = challengenotification.ChallengeNotificationStoreFactory.create(
                            ApplicationContextFactory.create(), localStorageProvider));
            // Reads the field assigned at 358, which is the same object as the local used at 364.
            getMissionsUseCaseProvider = missionusecase.GetMissionsUseCaseFactory.create(missionRepositoryProvider,
                    getChallengesUseCaseProvider);
            missionBannerMapperProvider = missionmapper.MissionBannerMapperFactory.create(missionPreferencesProvider,
                    preferencesStoreProvider, missionmapper.MissionDateMapperFactory.create(),
                    formatting.TimeFormatterFactory.create());
            // Every argument is a raw Provider, so swapping two of them still compiles and only
            // fails at runtime with a ClassCastException or a wrong dependency. The order must
            // match MissionUiFactory.create exactly. The mission UI factory is kept as a field
            // value and is not wrapped in a Provider.
            missionUiFactory = MissionUiFactory.create(appContextProvider, missionRepositoryProvider,
                    jalvedorManagerProvider, oddsFormatterProvider, userManagerProvider, deepLinkHandlerProvider,
                    tracking.EventTrackerFactory.create(), missionSettingsProvider, missionCacheProvider,
                    appNavigatorProvider, missionNavigatorProvider, missionManagerProvider,
                    missionViewStateMapperProvider, bannerProvider, featureConfigProvider,
                    missionFeatureCheckerProvider, observeMissionsUseCaseProvider,
                    challengeNotificationUseCaseProvider, userPreferencesProvider, missionPopupProvider,
                    missionToasterProvider, missionWidgetProvider, getMissionsUseCaseProvider,
                    missionBannerMapperProvider, countdownFormatterProvider, zennozaNotificationSchedulerProvider,
                    missionmapper.MissionDateMapperFactory.create());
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
            com.jaldavex.feature.register.ui.optin.RegisterOptinInjector.setViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.optin.OptinViewModel.OptinViewModelProvider) optinViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.optin.RegisterOptinInjector.setActivityViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.optin.RegisterOptinInjector.setNavigator(fragment, createRegisterNavigator());
            return fragment;
        }

        /**
         * Builds the lifecycle callbacks around the result of createLoggerService on each call.
         */
        private Application.ActivityLifecycleCallbacks provideActivityLifecycleCallbacks2() {
            return lifecycle.ActivityLifecycleCallbacksFactory.provideActivityLifecycleCallbacks(createLoggerService());
        }

        /**
         * Wraps the navigator from createNavigator5 in a new SettingsNavigator on every call.
         */
        private reg.jaldavex.sport.navigation.SettingsNavigator createNavigator2() {
            return new reg.jaldavex.sport.navigation.SettingsNavigator(createNavigator5());
        }
    }
}
