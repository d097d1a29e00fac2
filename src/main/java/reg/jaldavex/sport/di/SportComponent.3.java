package reg.jaldavex.sport.di;
import android.content.ContentResolver;
import android.content.Context;
import com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesFragment;
import com.jaldavex.inappmessage.ui.html.PriteFenActivity;

public abstract class SportComponent {

    /**
     * Every provider field is set after construction and stays null until assigned. Only context
     * and contentResolver are final.
     */
    private static final class SportComponentImpl implements ExtendedAppComponent {

        private final Context context;

        private final ContentResolver contentResolver;

        private inject.FactoryProvider accountRepository;

        private inject.FactoryProvider httpHeaders;

        private inject.FactoryProvider adminFlagsProvider;

        private inject.FactoryProvider httpClientBuilder;

        private inject.FactoryProvider appConfig;

        private inject.FactoryProvider apiClient;

        private inject.FactoryProvider missionStartUseCase;

        private inject.FactoryProvider proofOfIdDocumentViewModelProvider;

        private inject.FactoryProvider galsaVexDataStore;

        private inject.FactoryProvider chatbotLogger;

        private inject.FactoryProvider authClient;

        private inject.FactoryProvider userSettings;

        private inject.FactoryProvider eventTracker;

        private inject.FactoryProvider authUseCase;

        private inject.FactoryProvider navigator;

        private inject.FactoryProvider userProvider;

        private inject.FactoryProvider jalveDorRepository;

        private inject.FactoryProvider networkStatus;

        private inject.FactoryProvider cookieStore;

        private inject.FactoryProvider connectivityChecker;

        private inject.FactoryProvider alarmScheduler;

        private inject.FactoryProvider roxEnvironment;

        private inject.FactoryProvider pipController;

        private inject.FactoryProvider apiEndpoint;

        private inject.FactoryProvider chatbotConfig;

        private inject.FactoryProvider rpcClient;

        private inject.FactoryProvider apiVersion;

        private inject.FactoryProvider networkHandler;

        private inject.FactoryProvider tokenPolicy;

        private inject.FactoryProvider rpcCodec;

        private inject.FactoryProvider tokenRepository;

        private inject.FactoryProvider rpcInterceptor;

        private inject.FactoryProvider loginUseCase;

        private inject.FactoryProvider navigationProvider;

        private inject.FactoryProvider batchingStore;

        private inject.FactoryProvider chatbotDispatcher;

        private inject.FactoryProvider tokenDecoder;

        private inject.FactoryProvider chatbotStore;

        private inject.FactoryProvider registerViewModelFactoryProvider;

        private inject.FactoryProvider batchingQueue;

        private inject.FactoryProvider publicWebPageBuilder;

        private inject.FactoryProvider batchingManager;

        private inject.FactoryProvider webViewWrapperProvider;

        private inject.FactoryProvider cacheFactory;

        private webview.client.PublicWebPageViewModelFactory publicWebPageViewModelFactory;

        private inject.FactoryProvider cache;

        private inject.FactoryProvider publicWebPageViewModelFactoryProvider;

        private inject.FactoryProvider settingsProvider;

        private inject.FactoryProvider clockUtilProvider;

        private inject.FactoryProvider settingsRepository;

        private inject.FactoryProvider ongoingBets;

        private inject.FactoryProvider settingsUseCase;

        private inject.FactoryProvider jalveDorRepository2;

        private inject.FactoryProvider analyticsProvider;

        private inject.FactoryProvider betMarketFactory;

        private inject.FactoryProvider pushTopic;

        private inject.FactoryProvider pushProvider;

        private inject.FactoryProvider apiRequestFactory;

        private inject.FactoryProvider abTestEnvironment;

        private inject.FactoryProvider abTestNetwork;

        private inject.FactoryProvider abTestStore;

        private inject.FactoryProvider firstNamesPresenterProvider;

        private inject.FactoryProvider executorProvider;

        private inject.FactoryProvider dispatcherProvider;

        private inject.FactoryProvider clock;

        private inject.FactoryProvider appModuleProvider;

        private inject.FactoryProvider okHttpBuilder;

        private inject.FactoryProvider serviceProvider;

        private inject.FactoryProvider contextProvider;

        private inject.FactoryProvider searchServiceProvider;

        private inject.FactoryProvider networkConfig;

        private inject.FactoryProvider networkProviders;

        private inject.FactoryProvider interceptorChain;

        private inject.FactoryProvider appSettings;

        private inject.FactoryProvider datastoreStoreProvider;

        private inject.FactoryProvider sessionProvider;

        private inject.FactoryProvider betTrackerContext;

        private inject.FactoryProvider httpClient;

        private inject.FactoryProvider betListFeature;

        private inject.FactoryProvider loginProvider2;

        private inject.FactoryProvider priteFenViewModelFactoryProvider;

        private inject.FactoryProvider encryptionProvider;

        private inject.FactoryProvider keyValueStore;

        private inject.FactoryProvider rpcBuilder;

        private inject.FactoryProvider tokenProvider;

        private inject.FactoryProvider dbProvider;

        private inject.FactoryProvider cookieManager;

        private inject.FactoryProvider apiBuilder;

        private inject.FactoryProvider sessionCoordinator;

        private inject.FactoryProvider interceptorsSet;

        private inject.FactoryProvider pollingExecutor;

        private inject.FactoryProvider okHttpChain;

        private inject.FactoryProvider htmlBridgeProvider;

        private inject.FactoryProvider sessionApi;

        private inject.FactoryProvider applicationState;

        private inject.FactoryProvider timeProvider;

        private inject.FactoryProvider userSettingsStore;

        private inject.FactoryProvider serializerSet;

        private inject.FactoryProvider appLifecycleProvider;

        private inject.FactoryProvider configCache;

        private inject.FactoryProvider appVersionInfo;

        private inject.FactoryProvider bettingConfig;

        private inject.FactoryProvider chatbotRouter;

        private inject.FactoryProvider authBridge;

        private inject.FactoryProvider fetchAuthTokenUseCase;

        private inject.FactoryProvider cashOutProvider;

        private inject.FactoryProvider userAuthDomain;

        private inject.FactoryProvider authRestClient;

        private inject.FactoryProvider createNetworkInterceptorProvider;

        // Wires the providers for networking, storage, authentication, tracking and web pages.
        private void initializeBindings(
            app.di5.AppModule appModule,
            app.betting.di.BettingDependencies bettingDependencies, app.service.di.ServiceModule serviceModule,
            app.search.di.SearchModule searchModule, ContentResolver resolver,
            Context context) {
            // Statements run in dependency order. Many fields are assigned inline inside an
            // argument (executorProvider here, then contextProvider, betTrackerContext,
            // rpcBuilder, roxEnvironment and others) and are read by later statements. A field
            // read before its assignment is still null, so moving a statement above its inputs
            // passes null onward.
            this.clock = app.di.network.ServerStateOkHttpInterceptorProvider.create(executorProvider = inject.SingletonProvider.of(breaker.CircuitBreakerFactory.create()));
            // The two builder arguments equal the number of addProvider and addCollectionProvider
            // calls that follow, here 2 and 0. Every ProviderSet in this method keeps them in
            // step, so update them when adding or removing an entry.
            this.okHttpBuilder = inject.ProviderSet.builder(2, 0).addProvider(clock).addProvider(httplogging.LoggingInterceptorFactory.create()).build();
            appModuleProvider = appsetup.AppModuleProviderFactory.create(appModule);
            pipController = inject.SingletonProvider.of(com.jaldavex.streaming.pip.PipControllerFactory.create());
            // contextProvider is first assigned here. DataStore, Rox storage, analytics, push
            // topics, login, cookies and the public web page factory all read it later.
            networkConfig = inject.SingletonProvider.of(NetworkConfigFactory.create(contextProvider = inject.InstanceProvider.of(context), IoDispatcherProvider.create()));
            // Both entries are collection providers that contribute whole groups of interceptors,
            // so the set has 0 single entries and 2 groups.
            interceptorChain = inject.ProviderSet.builder(0, 2).addCollectionProvider(httpdebug.DebugInterceptorsFactory.create()).addCollectionProvider(networkConfig).build();
            // betTrackerContext is the DataStore-backed storage that is later shared by A/B test
            // storage, Rox storage, token decoding, settings, the settings repository, the clock
            // util and the betting slip repository. betListFeature wraps it as key-value storage.
            betListFeature = storage.KeyValueStorageFactory.create(betTrackerContext = com.jaldavex.core.storage.datastore.DataStoreStorageFactory.create(datastoreStoreProvider = inject.SingletonProvider.of(com.jaldavex.core.storage.datastore.DataStoreFactory.create(contextProvider)), IoDispatcherProvider.create()));
            // The cast holds the provider just stored in encryptionProvider as its concrete type,
            // so it can be passed to RoxStorageProvider on the next statement.
            app.abtest.AbTestStorageProvider abTestStorage = (app.abtest.AbTestStorageProvider)(encryptionProvider = app.abtest.AbTestStorageProvider.create(betTrackerContext));
            // rpcBuilder and dbProvider are both assigned in this statement. apiBuilder, built
            // from dbProvider, must exist before interceptorsSet reads it on the next statement.
            apiBuilder = ProviderFactory.create(dbProvider = inject.SingletonProvider.of(database.RoxDatabaseFactory.create(rpcBuilder = inject.SingletonProvider.of(com.jaldavex.rox.RoxStorageProvider.create(contextProvider, betTrackerContext, betListFeature, abTestStorage)))));
            interceptorsSet = inject.SingletonProvider.of(com.jaldavex.network.interceptor.AppHeadersInterceptorProvider.create(ChatKt.create(), MatchDestinationStyles.create(), BannerDismissedUseCase.create(), AppBuildInfoProvider.create(), apiBuilder));
            // okHttpChain is the client without auth interceptors. It is shared by the
            // unauthenticated Retrofit, the RPC client, the RPC interceptor client and the A/B
            // test client.
            okHttpChain = inject.SingletonProvider.of(networking.OkHttpClientFactory.create(networking.ConnectionPoolFactory.getInstance(), okHttpBuilder, interceptorChain, httplogging.HttpEventListenerFactory.create(), interceptorsSet, networking.TimeoutConfigFactory.getInstance()));
            timeProvider = timeapi.ServerTimeFactory.create(sessionApi = inject.SingletonProvider.of(format.SessionClockFactory.create()));
            // bettingConfig below merges this set of 5 adapters with configCache's 4. Every
            // Retrofit and Rox client takes bettingConfig, so an adapter added to either set
            // reaches all of them.
            serializerSet = inject.ProviderSet.builder(5, 0).addProvider(sportjson.SportAdapterFactory.getInstance()).addProvider(betjson.BetAdapterFactory.create()).addProvider(userjson.UserAdapterFactory.getInstance()).addProvider(userjson.UserDateAdapterFactory.getInstance()).addProvider(webjson.WebAdapterFactory.create()).build();
            inject.ProviderSet builder = (inject.ProviderSet)(configCache = inject.ProviderSet.builder(4, 0).addProvider(offerjson.OfferAdapterFactory.create()).addProvider(missionjson.MissionAdapterFactory.getInstance()).addProvider(matchjson.MatchAdapterFactory.getInstance()).addProvider(webjson.WebAdapterSetFactory.create()).build());
            bettingConfig = JsonParserFactory.create(timeProvider, serializerSet, builder);
            // This client is built on okHttpChain, not httpClientBuilder. The auth interceptor
            // reads use cases built on authClient, and authClient depends on authRestClient, which
            // depends on this client. Building it on the authenticated client would make the auth
            // client depend on itself.
            authBridge = inject.SingletonProvider.of(networking.RetrofitFactory.create(okHttpChain, BaseUrlProvider.create(), bettingConfig));
            cashOutProvider = inject.SingletonProvider.of(preferences.CashOutPreferencesFactory.create(CashOutConfigProvider.create()));
            authRestClient = com.jaldavex.core.authentication.data.api.AuthApiClientFactory.create(authBridge, IoDispatcherProvider.create(), cashOutProvider, ChatKt.create(), AuthApiConfigProvider.create(), apiBuilder);
            accountRepository = inject.SingletonProvider.of(preferences.AccountPreferencesFactory.create(AccountConfigProvider.create()));
            adminFlagsProvider = inject.SingletonProvider.of(preferences.AdminFlagsPreferencesFactory.create(AdminFlagsConfigProvider.create()));
            appConfig = inject.SingletonProvider.of(format.AppConfigFactory.create(appconfig.AppConfigSourceFactory.create()));
            authClient = inject.SingletonProvider.of(com.jaldavex.core.authentication.data.repository.AuthRepositoryFactory.create(authRestClient, authmapping.AuthMapperFactory.create(), cashOutProvider, accountRepository, adminFlagsProvider, appConfig, betTrackerContext, bettingConfig, DefaultDispatcherProvider.create()));
            authUseCase = com.jaldavex.core.authentication.domain.usecase.AuthUseCaseFactory.create(authClient);
            userProvider = inject.SingletonProvider.of(com.jaldavex.user.UserProviderFactory.create(authUseCase, DefaultDispatcherProvider.create()));
            networkStatus = inject.SingletonProvider.of(startup.NetworkStatusFactory.create());
            connectivityChecker = inject.SingletonProvider.of(ConnectivityCheckerFactory.create());
            // roxEnvironment is assigned inline and reused by the codec config, analytics, push
            // topics and the A/B test request config.
            roxconfig.RpcEndpointConfigFactory roxValueThird = (roxconfig.RpcEndpointConfigFactory)(apiEndpoint = roxconfig.RpcEndpointConfigFactory.create(roxEnvironment = RoxEnvironmentFactory.create(BannerDismissedUseCase.create(), MatchDestinationStyles.create(), connectivityChecker)));
            networkHandler = inject.SingletonProvider.of(com.jaldavex.rox.network.NetworkHandlerFactory.create(rpcClient = inject.SingletonProvider.of(roxconfig.RpcClientFactory.create(okHttpChain, roxValueThird, bettingConfig))));
            roxconfig.RpcCodecConfigFactory roxValueSecond = (roxconfig.RpcCodecConfigFactory)(rpcCodec = roxconfig.RpcCodecConfigFactory.create(roxEnvironment));
            batchingStore = inject.SingletonProvider.of(com.jaldavex.rox.network.BatchingNetworkFactory.create(rpcInterceptor = inject.SingletonProvider.of(roxconfig.RpcInterceptorClientFactory.create(okHttpChain, roxValueSecond, bettingConfig))));
            tokenDecoder = inject.SingletonProvider.of(com.jaldavex.rox.data.TokenDecoderFactory.create(betTrackerContext));
            // The local refers to the same provider as batchingQueue and is passed to the batching
            // manager as its queue.
            com.jaldavex.rox.batching.BatchingQueueFactory schedulerProvider = (com.jaldavex.rox.batching.BatchingQueueFactory)(batchingQueue = com.jaldavex.rox.batching.BatchingQueueFactory.create(DefaultDispatcherProvider.create()));
            batchingManager = inject.SingletonProvider.of(com.jaldavex.rox.batching.BatchingManagerFactory.create(batchingStore, tokenDecoder, schedulerProvider));
            cacheFactory = CacheConfigFactory.create(BannerDismissedUseCase.create());
            ListProvider listProvider = (ListProvider)(cache = ListProvider.create(BannerDismissedUseCase.create()));
            settingsProvider = inject.SingletonProvider.of(roxsettings.SettingsProviderFactory.create(betTrackerContext, cacheFactory, listProvider, bettingConfig));
            // settingsRepository is assigned inline. The night mode use case built on it is also
            // stored as settingsUseCase, which the web view wrapper reads later.
            com.jaldavex.feature.settings.domain.usecase.NightModeUseCaseFactory nightModeUseCase = (com.jaldavex.feature.settings.domain.usecase.NightModeUseCaseFactory)(settingsUseCase = com.jaldavex.feature.settings.domain.usecase.NightModeUseCaseFactory.create(settingsRepository = inject.SingletonProvider.of(com.jaldavex.feature.settings.data.repository.SettingsRepositoryFactory.create(betTrackerContext, DefaultDispatcherProvider.create()))));
            analyticsProvider = inject.SingletonProvider.of(com.jaldavex.rox.analytics.AnalyticsProviderFactory.create(rpcBuilder, contextProvider, batchingManager, roxEnvironment, settingsProvider, betTrackerContext, nightModeUseCase, DefaultDispatcherProvider.create()));
            pushTopic = inject.SingletonProvider.of(com.jaldavex.rox.push.PushTopicFactory.create(contextProvider, networkHandler, analyticsProvider, rpcBuilder, roxEnvironment, betListFeature));
            roxconfig.AbTestRequestConfigFactory roxValue = (roxconfig.AbTestRequestConfigFactory)(apiRequestFactory = roxconfig.AbTestRequestConfigFactory.create(roxEnvironment));
            abTestNetwork = inject.SingletonProvider.of(com.jaldavex.rox.network.AbTestNetworkFactory.create(abTestEnvironment = inject.SingletonProvider.of(roxconfig.AbTestClientFactory.create(okHttpChain, roxValue, bettingConfig))));
            inject.FactoryProvider abTestProvider = abTestStore = inject.SingletonProvider.of(com.jaldavex.rox.abtest.AbTestStoreFactory.create(abTestNetwork, rpcBuilder));
            // The Rox dispatcher needs push topics, analytics, the A/B test store and the batching
            // manager, so it must follow all of them.
            dispatcherProvider = inject.SingletonProvider.of(com.jaldavex.rox.RoxDispatcherFactory.create(pushTopic, analyticsProvider, abTestProvider, batchingManager, IoDispatcherProvider.create()));
            serviceProvider = services.ServiceProvider.create(serviceModule);
            searchServiceProvider = app.search.di.SearchServiceProvider.create(searchModule);
            // Holds 31 single initializers and one group from PellaDexInitializersFactory,
            // matching builder(31, 1). The module, service and search providers are added as
            // ordinary single entries, so the count includes them.
            inject.ProviderSet builder1 = (inject.ProviderSet)(networkProviders = inject.ProviderSet.builder(31, 1).addProvider(accounts.AccountsInitializerFactory.create()).addProvider(alerts.AlertsInitializerFactory.create()).addProvider(banners.BannersInitializerFactory.create()).addCollectionProvider(pelladex.PellaDexInitializersFactory.create()).addProvider(bonuses.BonusesInitializerFactory.create()).addProvider(casino.CasinoInitializerFactory.create()).addProvider(chat.ChatInitializerFactory.create()).addProvider(competitions.CompetitionsInitializerFactory.create()).addProvider(deposits.DepositsInitializerFactory.create()).addProvider(events.EventsInitializerFactory.create()).addProvider(favorites.FavoritesInitializerFactory.create()).addProvider(livestream.LiveStreamInitializerFactory.create()).addProvider(missions.MissionsInitializerFactory.create()).addProvider(news.NewsInitializerFactory.create()).addProvider(odds.OddsInitializerFactory.create()).addProvider(offers.OffersInitializerFactory.create()).addProvider(io.IoInitializerFactory.create()).addProvider(payments.PaymentsInitializerFactory.create()).addProvider(profile.ProfileInitializerFactory.create()).addProvider(promotions.PromotionsInitializerFactory.create()).addProvider(referral.ReferralInitializerFactory.create()).addProvider(appModuleProvider).addProvider(results.ResultsInitializerFactory.create()).addProvider(results.ResultsSettingsInitializerFactory.create()).addProvider(scoreboard.ScoreboardInitializerFactory.create()).addProvider(serviceProvider).addProvider(userjson.UserInitializerFactory.create()).addProvider(sports.SportsInitializerFactory.getInstance()).addProvider(stats.StatsInitializerFactory.create()).addProvider(tickets.TicketsInitializerFactory.create()).addProvider(searchServiceProvider).addProvider(withdrawals.WithdrawalsInitializerFactory.create()).build());
            // appSettings needs the initializer set and the Rox dispatcher, so it comes after
            // both.
            appSettings = inject.SingletonProvider.of(startup.AppSettingsFactory.create(contextProvider, networkStatus, dispatcherProvider, builder1));
            sessionProvider = inject.SingletonProvider.of(SessionStoreFactory.create());
            httpClient = inject.ProviderSet.builder(2, 0).addProvider(httpsetup.HttpSetupFactory.getInstance()).addProvider(chat.ChatHttpSetupFactory.create()).build();
            // httpClient is declared as FactoryProvider, so the cast restores the ProviderSet type
            // that LoginProviderFactory takes.
            loginProvider2 = inject.SingletonProvider.of(login.LoginProviderFactory.create(contextProvider, sessionProvider, (inject.ProviderSet) httpClient));
            keyValueStore = inject.SingletonProvider.of(keyvalue.KeyValueStoreFactory.create(contextProvider));
            htmlBridgeProvider = inject.ProviderSet.builder(2, 0).addProvider(networking.NetworkInitializerFactory.getInstance()).addProvider(initialization.AppInitializerFactory.getInstance()).build();
            tokenProvider = inject.ProviderSet.builder(1, 0).addProvider(chat.ChatTokenFactory.getInstance()).build();
            // analyticsFactory is the same provider object stored in cookieManager. It is passed
            // to the session coordinator on the next statement.
            inject.FactoryProvider analyticsFactory = cookieManager = inject.SingletonProvider.of(cookies.CookieManagerFactory.create(contextProvider, keyValueStore, (inject.ProviderSet) tokenProvider));
            sessionCoordinator = SessionCoordinatorFactory.create(appSettings, loginProvider2, analyticsFactory);
            pollingExecutor = inject.SingletonProvider.of(polling.PollingExecutorFactory.create(sessionCoordinator));
            applicationState = inject.SingletonProvider.of(appstate.ApplicationStateFactory.create(htmlBridgeProvider));
            userSettingsStore = inject.SingletonProvider.of(alerts.AlertsStoreFactory.create(pollingExecutor));
            appLifecycleProvider = inject.SingletonProvider.of(com.jaldavex.sdk.lifecycle.AppLifecycleFactory.create());
            appVersionInfo = com.jaldavex.user.settings.AppVersionInfoFactory.create(com.jaldavex.user.settings.AppVersionInfoSource.getInstance());
            chatbotRouter = betting.ChatbotRouterFactory.create(bettingDependencies);
            fetchAuthTokenUseCase = com.jaldavex.core.authentication.domain.usecase.FetchAuthTokenUseCaseFactory.create(authClient);
            com.jaldavex.core.authentication.domain.usecase.UserAuthUseCaseFactory userAuthUseCase = (com.jaldavex.core.authentication.domain.usecase.UserAuthUseCaseFactory)(userAuthDomain = com.jaldavex.core.authentication.domain.usecase.UserAuthUseCaseFactory.create(authClient));
            // Both use cases come from authClient, so this interceptor can only be built after the
            // unauthenticated chain and authClient exist.
            createNetworkInterceptorProvider = inject.SingletonProvider.of(com.jaldavex.network.interceptor.AuthInterceptorFactory.create(fetchAuthTokenUseCase, userAuthUseCase, IoDispatcherProvider.create()));
            httpHeaders = inject.SingletonProvider.of(networking.HttpCacheFactory.create(contextProvider));
            // This client gets the same connection pool, okHttpBuilder, interceptorChain, event
            // listener, interceptorsSet and timeouts as okHttpChain, plus the auth interceptor,
            // the token refresh interceptor and httpHeaders. A change to any shared provider
            // reaches both clients.
            httpClientBuilder = inject.SingletonProvider.of(networking.AuthenticatedOkHttpClientFactory.create(createNetworkInterceptorProvider, com.jaldavex.network.interceptor.TokenRefreshInterceptorFactory.create(), httpHeaders, networking.ConnectionPoolFactory.getInstance(), okHttpBuilder, interceptorChain, httplogging.HttpEventListenerFactory.create(), interceptorsSet, networking.TimeoutConfigFactory.getInstance()));
            // apiClient shares the base URL and bettingConfig with authBridge but runs over the
            // authenticated client. User settings, the cookie store and the token policy all use
            // it.
            apiClient = inject.SingletonProvider.of(networking.AuthenticatedRetrofitFactory.create(httpClientBuilder, BaseUrlProvider.create(), bettingConfig));
            userSettings = com.jaldavex.user.settings.UserSettingsFactory.create(appVersionInfo, DefaultDispatcherProvider.create(), chatbotRouter, apiClient);
            navigator = betting.NavigatorFactory.create(bettingDependencies);
            jalveDorRepository = inject.SingletonProvider.of(com.jaldavex.user.settings.UserSettingsManagerFactory.create(appLifecycleProvider, timeutil.ClockUtilFactory.create(), userProvider, appVersionInfo, limits.LimitsConfigFactory.create(), userSettings, navigator, DefaultDispatcherProvider.create()));
            cookieStore = inject.SingletonProvider.of(usersession.CookieStoreFactory.create(apiClient, timeutil.ClockUtilFactory.create()));
            alarmScheduler = inject.SingletonProvider.of(usersession.AlarmSchedulerFactory.create(userProvider, jalveDorRepository, cookieStore, appLifecycleProvider));
            apiVersion = com.jaldavex.core.authentication.domain.usecase.ApiVersionUseCaseFactory.create(authClient);
            // tokenPolicy, tokenRepository and loginUseCase are all assigned in this one
            // statement. The local refers to the same provider as loginUseCase and is passed to
            // the chatbot dispatcher.
            com.jaldavex.user.token.SingleUseTokenProvider singleUseTokenProvider = (com.jaldavex.user.token.SingleUseTokenProvider)(loginUseCase = com.jaldavex.user.token.SingleUseTokenProvider.create(tokenRepository = inject.SingletonProvider.of(com.jaldavex.user.token.TokenRepositoryFactory.create(tokenPolicy = tokenpolicy.TokenPolicyFactory.create(apiClient), tokenstore.TokenStoreFactory.create(), IoDispatcherProvider.create()))));
            chatbotDispatcher = com.jaldavex.webview.usecase.ChatbotDispatcherFactory.create(userProvider, apiVersion, singleUseTokenProvider, DefaultDispatcherProvider.create());
            chatbotStore = roxconfig.ChatbotStoreFactory.create(analyticsProvider);
            chatbotConfig = chatbot.ChatbotConfigFactory.create(WebConfigProvider.create());
            publicWebPageBuilder = inject.SingletonProvider.of(webpagebuilder.PublicWebPageBuilderFactory.create());
            webViewWrapperProvider = com.jaldavex.webview.wrapper.WebViewWrapperFactory.create(settingsUseCase);
            // This is stored as the concrete factory type, not as a provider field, and the next
            // statement wraps it into publicWebPageViewModelFactoryProvider.
            publicWebPageViewModelFactory = webview.client.PublicWebPageViewModelFactory.create(contextProvider, MatchDestinationStyles.create(), ChatKt.create(), adminFlagsProvider, cashOutProvider, chatbotConfig, settingsProvider, chatbotDispatcher, chatbotStore, publicWebPageBuilder, dbProvider, webViewWrapperProvider);
            publicWebPageViewModelFactoryProvider = com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageViewModelFactoryImpl.createFactoryProvider(publicWebPageViewModelFactory);
            clockUtilProvider = clockutil.ClockUtilProviderFactory.create(betTrackerContext);
            // My bets uses the authenticated client with its own base URL. ongoingBets is assigned
            // inline.
            jalveDorRepository2 = com.jaldavex.feature.evtavio.data.api.EvtaVioApiFactory.create(ongoingBets = inject.SingletonProvider.of(networking.EvtaVioRetrofitFactory.create(httpClientBuilder, EvtaVioBaseUrlProvider.create(), bettingConfig)), IoDispatcherProvider.create());
            // betMarketFactory is assigned inline and holds the betting slip repository that
            // pushProvider wraps.
            pushProvider = galsavex.GalsaVexPushFactory.create(betMarketFactory = inject.SingletonProvider.of(com.jaldavex.feature.galsavex.data.repository.GalsaVexRepositoryFactory.create(betTrackerContext, DefaultDispatcherProvider.create())));
        }

        /**
         * Sets the deeplink navigator and view model factory on an activity instance it is given,
         * then returns that same instance. The cast throws ClassCastException if the provider
         * yields another type.
         */
        private PriteFenActivity injectPriteFenActivity(
            PriteFenActivity instance) {
            com.jaldavex.inappmessage.ui.html.PriteFenActivityInjector.injectDeeplinkNavigator(instance, createDeeplinkNavigator());
            com.jaldavex.inappmessage.ui.html.PriteFenActivityInjector.injectViewModelFactory(instance, (com.jaldavex.inappmessage.ui.html.PriteFenViewModel.Factory)priteFenViewModelFactoryProvider.get());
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

        /**
         * Builds a new RegulationRules on every call.
         */
        private regulation.RegulationRules createEventTracker() {
            return new regulation.RegulationRules(BannerDismissedUseCase.provide());
        }
    }
}
