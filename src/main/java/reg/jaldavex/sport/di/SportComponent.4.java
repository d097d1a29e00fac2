package reg.jaldavex.sport.di;

import android.content.ContentResolver;
import android.content.Context;
import com.jaldavex.camera.ui.ibanocr.IbanOcrFragment;
import com.jaldavex.feature.register.ui.gender.RegisterGenderFragment;
import com.jaldavex.feature.settings.ui.SettingsViewModelFactory;
import com.jaldavex.offer.match.ui.MatchUiStateProvider;
import com.jaldavex.offer.match.ui.MatchViewModelFactory2;
import com.jaldavex.offer.match.ui.MatchViewModelAssistedFactoryImpl;
import com.jaldavex.offer.match.ui.MatchViewModelFactory3;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public abstract class SportComponent {

    /**
     * Wires the match, banner, server state, notices, settings, camera, payment, rating and
     * winnings screens. Every Provider field here is declared with the raw Provider type, so the
     * compiler cannot catch two providers swapped in a create call. Argument order must follow
     * each factory's parameter list exactly.
     */
    private static final class SportComponentImpl implements ExtendedAppComponent {
        /**
         * A field assigned in initialize is read by later steps of initialize and by the inject
         * methods. It stays null until its own step has run.
         */
        private Provider withdrawalStatusProvider;
        private Provider velvaRoConverterProvider;
        private Provider noticesApiProvider;
        private Provider userSessionProvider;
        private Provider dispatchersProvider;
        private noticesui.NoticesViewModelFactory noticesViewModelFactory;
        private Provider depositStatusProvider;
        private Provider preferencesProvider;
        private Provider peltaRixItemMapperProvider;
        private Provider noticesViewModelAssistedFactoryProvider;
        private Provider sharedDependencyProvider;
        private Provider fastBetSettingsProvider;
        private Provider oddsStateProvider;
        private Provider settingsConfigProvider;
        private Provider toggleSelectionProvider;
        private Provider getAppSettingsUseCaseProvider;
        private Provider bannerSourceProvider;
        private Provider taxSettingsProvider;
        private Provider ratingRepositoryProvider;
        private Provider galsaVexSelectionsTogglerProvider;
        private Provider updateAppSettingsUseCaseProvider;
        private Provider coinSubmitterProvider;
        private Provider settingsStorageProvider;
        private Provider depositConfigProvider;
        private Provider matchEventRepositoryProvider;
        private Provider userSettingsRepositoryProvider;
        private Provider matchStatsProvider;
        private Provider accountProvider;
        private Provider matchFiltersProvider;
        private Provider addResourceMeasureUseCaseProvider;
        private Provider getUserSettingsUseCaseProvider;
        private Provider matchHttpApiProvider;
        private Provider updateUserSettingsUseCaseProvider;
        private Provider matchApiProvider;
        private Provider settingsApiProvider;
        private Provider serverStatePreferencesProvider;
        private Provider matchApiClientProvider;
        private Provider getAccountSettingsUseCaseProvider;
        private Provider matchDataSourceProvider;
        private Provider updateAccountSettingsUseCaseProvider;
        private Provider matchCacheProvider;
        private Provider observeAccountSettingsUseCaseProvider;
        private Provider trackerProvider;
        private Provider matchRepositoryProvider;
        private SettingsViewModelFactory settingsViewModelFactory;
        private Provider navigatorProvider;
        private Provider getMatchUseCaseProvider;
        private Provider settingsViewModelAssistedFactoryProvider;
        private Provider deeplinkProvider;
        private Provider fastBetToggleProvider;
        private Provider cameraApiProvider;
        private Provider bannerRepositoryProvider;
        private Provider noticesStorageProvider;
        private Provider marketSelectorStateProvider;
        private takepicturestate.TakePictureViewModelFactory takePictureViewModelFactory;
        private MatchViewModelFactory3 matchViewModelFactory3;
        private Provider takePictureViewModelAssistedFactoryProvider;
        private Provider contentCenterRepositoryProvider;
        private Provider userPreferencesProvider;
        private Provider matchViewModel3AssistedFactoryProvider;
        private com.jaldavex.camera.ui.ibanocr.IbanOcrViewModelFactory ibanOcrViewModelFactory;
        private Provider currencyFormatterProvider;
        private Provider winningsRepositoryProvider;
        private Provider oddsFormatterProvider;
        private Provider scheduleFilterRepositoryProvider;
        private Provider ibanOcrViewModelAssistedFactoryProvider;
        private Provider appSettingsRepositoryProvider;
        private Provider scoreFormatterProvider;
        private Provider matchStreamingControllerProvider;
        private Provider permissionCheckerProvider;
        private Provider velriRaStorageProvider;
        private Provider accountSettingsRepositoryProvider;
        private Provider eventScoreViewStateMapperProvider;
        private permissionstate.CameraPermissionViewModelFactory cameraPermissionViewModelFactory;
        private Provider marketTypeProvider;
        private Provider themeProvider;
        private Provider scoreboardBannerViewStateMapperProvider;
        private Provider cameraPermissionViewModelAssistedFactoryProvider;
        private Provider scoreboardRepositoryProvider;
        private Provider streamingRepositoryProvider;
        private Provider matchesTrackingScreenProvider;
        private com.jaldavex.feature.payment.ui.deposit.DepositViewModelFactory depositViewModelFactory;
        private Provider userRepositoryProvider;
        private Provider notificationsProvider;
        private Provider streamingConfigProvider;
        private Provider navigationControllerProvider;
        private Provider depositViewModelAssistedFactoryProvider;
        private Provider liveUpdatesProvider;
        private Provider observeMatchUseCaseProvider;
        private Provider getPaymentInfoUseCaseProvider;
        private Provider appLifecycleProvider;
        private Provider favoritesProvider;
        private MatchViewModelFactory2 matchViewModelFactory2;
        private com.jaldavex.feature.payment.ui.withdrawal.WithdrawalViewModelFactory withdrawalViewModelFactory;
        private Provider httpClientProvider;
        private Provider matchViewModelAssistedFactoryProvider;
        private Provider withdrawalViewModelAssistedFactoryProvider;
        private Provider sharedPreferencesProvider;
        private Provider performanceMonitorProvider;
        private talbetix.bottomsheet.WidgetViewModelProvider widgetViewModelFactory;
        private com.jaldavex.feature.payment.ui.withdrawal.WithdrawalBannerViewModelFactory withdrawalBannerViewModelFactory;
        private Provider paymentMethodsProvider;
        private Provider widgetViewModelAssistedFactoryProvider;
        private Provider withdrawalBannerViewModelAssistedFactoryProvider;
        private Provider serverStateNavigatorProvider;
        private app.velrira.VelriRaViewModelFactory velriRaViewModelFactory;
        private Provider getDepositMethodsUseCaseProvider;
        private Provider contextProvider;
        private Provider velriRaViewModelAssistedFactoryProvider;
        private Provider paymentApiProvider;
        private Provider routerProvider;
        private app.velrira.VelriRaFactory velriRaFactory;
        private Provider getDepositLimitsUseCaseProvider;
        private Provider velriRaAssistedFactoryProvider;
        private com.jaldavex.feature.payment.ui.deposit.DepositFormViewModelFactory depositFormViewModelFactory;
        private Provider noticesConfigProvider;
        private Provider resourceMeasureRepositoryProvider;
        private Provider taxConfigProvider;
        private Provider depositFormViewModelAssistedFactoryProvider;
        private Provider matchFeatureFlagsProvider;
        private Provider taxBannerProvider;
        private Provider getWinningsUseCaseProvider;
        private Provider scheduleApiProvider;
        private Provider marketFiltersProvider;
        private taxview.TaxViewModelFactory taxViewModelFactory;
        private Provider getRatingStateUseCaseProvider;
        private Provider noticesMapperProvider;
        private Provider taxViewModelAssistedFactoryProvider;
        private Provider updateRatingStateUseCaseProvider;
        private Provider matchNavigatorProvider;
        private Provider getContentCenterUseCaseProvider;
        private Provider shouldAskRatingUseCaseProvider;
        /**
         * Final and read by streamingHttpClient, so it has to be set when the instance is
         * constructed.
         */
        private final Context context;

        // Creates the providers for the match, banner, server state, settings, camera, payment and winnings screens.
        private void initialize(app.AppComponent appComponent, navigation.NavigationComponent navigationComponent,
                core.CoreComponent coreComponent, search.SearchComponent searchComponent, ContentResolver contentResolver,
                Context context) {
            // Each create call receives the current value of the fields passed to it. A field that
            // is assigned further down would go in as null, so a step must stay below every step
            // that assigns one of its inputs.
            betListProvider = betlist.BetListFactory.create(marketsProvider, betSelectionsProvider,
                    analytics.AnalyticsFactory.create(), betlist.MarketSettingsFactory.create());
            marketViewStateMapperProvider = app.odds.market.MarketViewStateMapperProvider.create(marketConfigProvider,
                    analytics.AnalyticsFactory.create());
            // The provider is stored in the field and also kept as a typed local. The same object
            // is then passed on as the mapper input at line 164.
            marketstate.MarketStateMapperFactory marketStateMapperFactory = (marketstate.MarketStateMapperFactory) (marketStateMapperProvider = marketstate.MarketStateMapperFactory.create(
                    marketConfigProvider, analytics.AnalyticsFactory.create()));
            subCategoryViewStateMapperProvider = app.market.ui.SubCategoryViewStateMapperProvider.create(betListProvider,
                    marketViewStateMapperProvider, marketStateMapperFactory, welnodex.WelnoDexFactory.create());
            // DoubleCheck creates the instance on the first get() and returns that same instance
            // afterwards. Every view model built by matchViewModelFactory3 therefore shares one
            // MatchUiStateProvider instance.
            matchUiStateProvider = DoubleCheck.provider(MatchUiStateProvider.create());
            galsaVexUpdatesProvider = betting.slip.GalsaVexUpdatesProvider.create(galsaVexRepositoryProvider);
            selectionIdsUseCaseProvider = betting.slip.SelectionIdsUseCaseProvider.create(galsaVexRepositoryProvider);
            velvaRoConverterProvider = velvaro.ui.VelvaRoViewStateConverterFactory.create(contextProvider,
                    oddsFormatterProvider, marketTypeProvider, marketConfigProvider);
            // The field and the typed local hold the same provider. Boosted odds gets the local,
            // and scoreboard banners read the field at line 216, so both share it.
            dispatchers.DispatchersFactory dispatchersFactory = (dispatchers.DispatchersFactory) (dispatchersProvider = dispatchers.DispatchersFactory.create(
                    coroutines.MainDispatcherFactory.create(), coroutines.IoDispatcherFactory.create()));
            peltaRixItemMapperProvider = app.peltarix.ui.PeltaRixItemMapperFactory.create(contextProvider,
                    userRepositoryProvider, dispatchersFactory, oddsformat.OddsFormatFactory.create());
            oddsStateProvider = app.alrinor.OddsStateProvider.create(oddssettings.OddsSettingsFactory.create());
            toggleSelectionProvider = betting.slip.ToggleSelectionProvider.create(galsaVexRepositoryProvider,
                    galsaVexManagerProvider, galsaVexConfigProvider);
            galsaVexSelectionsTogglerProvider = betting.slip.GalsaVexSelectionsTogglerProvider.create(
                    galsaVexRepositoryProvider, galsaVexManagerProvider, galsaVexConfigProvider);
            coinSubmitterProvider = betting.slip.CoinSubmitterProvider.create(galsaVexRepositoryProvider);
            matchEventRepositoryProvider = com.jaldavex.offer.match.data.repository.MatchEventRepositoryFactory.create(resourceMeasureRepositoryProvider,
                    performanceMonitorProvider);
            addResourceMeasureUseCaseProvider = app.usecase.AddResourceMeasureUseCaseProvider.create(
                    resourceMeasureRepositoryProvider);
            // matchHttpApiProvider is assigned inside the argument list, so it is set before
            // matchApiProvider is built from it.
            matchApiProvider = matchapi.MatchApiFactory.create(
                    matchHttpApiProvider = matchapi.MatchHttpApiFactory.create(network.NetworkConfigFactory.create()),
                    serialization.JsonConfigFactory.create(), locale.LocaleFactory.create(),
                    environment.EnvironmentFactory.create());
            // The typed local goes to the data source on the next step. The field keeps the same
            // provider.
            matchapi.MatchApiClientFactory matchApiClientFactory = (matchapi.MatchApiClientFactory) (matchApiClientProvider = matchapi.MatchApiClientFactory.create(
                    MatchApiUrlFactory.create(), httpClientProvider));
            matchDataSourceProvider = com.jaldavex.offer.match.data.datasource.MatchDataSourceFactory.create(
                    matchApiProvider, matchApiClientFactory, appConfigProvider);
            // Every match repository built from matchRepositoryProvider gets this one cached
            // instance. The repository provider itself is not wrapped in DoubleCheck, so separate
            // repositories can still exist, but they all share this cache.
            Provider matchCache = matchCacheProvider = DoubleCheck.provider(
                    com.jaldavex.offer.match.data.datasource.MatchCacheFactory.create());
            // matchRepositoryProvider is assigned only here. ObserveMatchUseCase at line 221 reads
            // the field, so it must stay after this step or it would receive null.
            getMatchUseCaseProvider = matchusecase.GetMatchUseCaseFactory.create(
                    matchRepositoryProvider = com.jaldavex.offer.match.data.repository.MatchRepositoryFactory.create(
                            matchDataSourceProvider, matchCache, liveUpdatesProvider, appStateProvider));
            fastBetToggleProvider = app.betting2.FastBetToggleFactory.create(fastBetSettingsProvider);
            marketSelectorStateProvider = com.jaldavex.core.market.ui.markets.selector.MarketSelectorStateProvider.create(
                    contextProvider);
            // matchViewModelFactory3 takes 23 inputs. All of them that are assigned in this method
            // are set above this step. The factory is kept in its own field and also wrapped into
            // the assisted factory provider.
            matchViewModel3AssistedFactoryProvider = com.jaldavex.offer.match.ui.MatchViewModelFactory3Impl.createFactoryProvider(
                    matchViewModelFactory3 = MatchViewModelFactory3.create(contextProvider, matchNavigatorProvider,
                            subCategoryViewStateMapperProvider, marketFiltersProvider, matchUiStateProvider,
                            galsaVexUpdatesProvider, matchFiltersProvider, selectionIdsUseCaseProvider,
                            velvaRoConverterProvider, peltaRixItemMapperProvider, oddsStateProvider,
                            matchTrackingProvider, toggleSelectionProvider, galsaVexSelectionsTogglerProvider,
                            coinSubmitterProvider, timing.TimeProviderFactory.create(), matchFeatureFlagsProvider,
                            matchEventRepositoryProvider, addResourceMeasureUseCaseProvider,
                            featureflags.FeatureFlagsFactory.create(), getMatchUseCaseProvider, fastBetToggleProvider,
                            marketSelectorStateProvider));
            // One schedule filter repository is shared by every view model that gets it through
            // matchViewModelFactory2.
            scheduleFilterRepositoryProvider = DoubleCheck.provider(
                    schedule.ScheduleFilterRepositoryFactory.create(contextProvider, scheduleApiProvider));
            matchStreamingControllerProvider = app.streaming.internal.MatchStreamingControllerFactory.create(contextProvider,
                    streamingRepositoryProvider, streamingConfigProvider);
            eventScoreViewStateMapperProvider = scoreboard.EventScoreViewStateMapperFactory.create(
                    scoreboardRepositoryProvider, scoreFormatterProvider, featureflags.FeatureFlagsFactory.create());
            scoreboardBannerViewStateMapperProvider = scoreboard.banner.ScoreboardBannerViewStateMapperProvider.create(
                    scoreboardRepositoryProvider, dispatchersProvider, marketTypeProvider);
            matchesTrackingScreenProvider = scoreboard.MatchesTrackingScreenProvider.create(
                    coroutines.IoDispatcherFactory.create());
            navigationControllerProvider = navigationdata.NavigationControllerProvider.create(routerProvider);
            observeMatchUseCaseProvider = matchusecase.ObserveMatchUseCaseFactory.create(matchRepositoryProvider);
            // Must stay after lines 210 to 221, because it reads scheduleFilterRepositoryProvider,
            // matchStreamingControllerProvider, both scoreboard mappers,
            // matchesTrackingScreenProvider, navigationControllerProvider and
            // observeMatchUseCaseProvider.
            matchViewModelAssistedFactoryProvider = MatchViewModelAssistedFactoryImpl.createFactoryProvider(
                    matchViewModelFactory2 = MatchViewModelFactory2.create(contextProvider, matchNavigatorProvider,
                            streamingRepositoryProvider, scheduleFilterRepositoryProvider,
                            matchStreamingControllerProvider, matchStatsProvider, oddsFormatterProvider,
                            tracking.TrackerFactory.create(), eventScoreViewStateMapperProvider, userPreferencesProvider,
                            favoritesProvider, scoreboardBannerViewStateMapperProvider, matchesTrackingScreenProvider,
                            matchTrackingProvider, matchtracking.MatchTrackerFactory.create(),
                            navigationControllerProvider, ComputationSchedulerFactory.create(),
                            observeMatchUseCaseProvider, matchFeatureFlagsProvider,
                            featureflags.FeatureFlagsFactory.create()));
            // The widget factory is stored in widgetViewModelFactory before it is handed to the
            // assisted factory provider.
            widgetViewModelAssistedFactoryProvider = widget.WidgetViewModelAssistedFactoryImpl.createFactoryProvider(
                    widgetViewModelFactory = talbetix.bottomsheet.WidgetViewModelProvider.create(contextProvider));
            // The tooltip view model and the tooltip factory at line 239 take largely the same
            // inputs. The factory also takes bannerSourceProvider, accountProvider and
            // velriRaStorageProvider, and the view model takes tooltipStatusProvider.
            velriRaViewModelAssistedFactoryProvider = com.jaldavex.offer.banner.ui.velrira.VelriRaViewModelAssistedFactoryImpl.createFactoryProvider(
                    velriRaViewModelFactory = app.velrira.VelriRaViewModelFactory.create(contextProvider,
                            UiSchedulerFactory.create(), IoSchedulerFactory.create(), tooltipStatusProvider,
                            userSessionProvider, appConfigProvider, currencyFormatterProvider, trackerProvider,
                            navigatorProvider, deeplinkProvider, featureFlagsProvider, bannerRepositoryProvider));
            velriRaAssistedFactoryProvider = com.jaldavex.offer.banner.ui.velrira.VelriRaAssistedFactoryImpl.createFactoryProvider(
                    velriRaFactory = app.velrira.VelriRaFactory.create(bannerSourceProvider, contextProvider,
                            UiSchedulerFactory.create(), IoSchedulerFactory.create(), userSessionProvider,
                            appConfigProvider, accountProvider, currencyFormatterProvider, trackerProvider,
                            navigatorProvider, deeplinkProvider, featureFlagsProvider, bannerRepositoryProvider,
                            velriRaStorageProvider));
            // taxConfigProvider is assigned inside the argument list. The typed local
            // taxBannerFactory holds the same provider as taxBannerProvider and feeds the tax view
            // model factory on the next step.
            app.banner3.TaxBannerProvider taxBannerFactory = (app.banner3.TaxBannerProvider) (taxBannerProvider = app.banner3.TaxBannerProvider.create(
                    taxConfigProvider = tax.TaxConfigFactory.create(ComputationSchedulerFactory.create()),
                    taxSettingsProvider));
            taxViewModelAssistedFactoryProvider = taxview.TaxViewModelAssistedFactoryImpl.createFactoryProvider(
                    taxViewModelFactory = taxview.TaxViewModelFactory.create(contextProvider, taxBannerFactory));
            getContentCenterUseCaseProvider = com.jaldavex.feature.contentcenter.domain.usecase.GetContentCenterUseCaseFactory.create(
                    contentCenterRepositoryProvider);
            // The content center API is built once from retrofitProvider, and the content center
            // view model factory gets that same instance.
            Provider contentCenterApi = contentCenterApiProvider = DoubleCheck.provider(
                    contentcenterapi.ContentCenterApiFactory.create(retrofitProvider));
            contentCenterViewModelAssistedFactoryProvider = com.jaldavex.feature.contentcenter.ui.ContentCenterViewModelAssistedFactoryImpl.createFactoryProvider(
                    contentCenterViewModelFactory = com.jaldavex.feature.contentcenter.ui.ContentCenterViewModelCreator.create(
                            contextProvider, getContentCenterUseCaseProvider, contentCenterApi,
                            com.jaldavex.feature.contentcenter.ui.ContentCenterMapperFactory.create()));
            // The server state API is built once. The mapper and the repository below are not
            // wrapped in DoubleCheck, so nothing here caches them.
            serverStateApiProvider = DoubleCheck.provider(serverstatedata.ServerStateApiFactory.create(
                    serverStateHttpProvider, ServerStateUrlFactory.create(), jsonProvider));
            serverstatemapper.ServerStateMapperFactory serverStateMapperFactory = (serverstatemapper.ServerStateMapperFactory) (serverStateMapperProvider = serverstatemapper.ServerStateMapperFactory.create(
                    appConfigProvider, ServerStateConfigFactory.create()));
            serverStateRepositoryProvider = serverstaterepository.ServerStateRepositoryFactory.create(
                    serverStateApiProvider, serverStateMapperFactory);
            // Storage is built from sharedPreferencesProvider, while the cache at line 266 is
            // built from serverStatePreferencesProvider. Keep the two sources separate.
            serverStateStorageProvider = DoubleCheck.provider(
                    serverstatedata.ServerStateStorageFactory.create(sharedPreferencesProvider));
            Provider serverStateCache = serverStateCacheProvider = DoubleCheck.provider(
                    serverstatedata.ServerStateCacheFactory.create(serverStatePreferencesProvider));
            // The manager is built once, so every server state view model gets the same manager
            // together with its storage and cache.
            Provider serverStateManager = serverStateManagerProvider = DoubleCheck.provider(
                    serverstatemanager.ServerStateManagerFactory.create(contextProvider, connectivityProvider,
                            serverStateRepositoryProvider, serverStateStorageProvider, serverStateCache,
                            appLifecycleProvider));
            serverStateViewModelAssistedFactoryProvider = com.jaldavex.serverstate.ui.ServerStateViewModelAssistedFactoryImpl.createFactoryProvider(
                    serverStateViewModelFactory = app.ui.state.ServerStateViewModelProvider.create(contextProvider,
                            serverStateNavigatorProvider, serverStateManager));
            // One notices repository is shared by every notices view model.
            noticesRepositoryProvider = DoubleCheck.provider(notices.NoticesRepositoryFactory.create(contextProvider,
                    noticesConfigProvider, noticesStorageProvider, noticesMapperProvider));
            // The notices API is built once from retrofitProvider.
            Provider noticesApi = noticesApiProvider = DoubleCheck.provider(
                    noticesapi.NoticesApiFactory.create(retrofitProvider));
            noticesViewModelAssistedFactoryProvider = noticesui.NoticesViewModelAssistedFactoryImpl.createFactoryProvider(
                    noticesViewModelFactory = noticesui.NoticesViewModelFactory.create(contextProvider,
                            noticesRepositoryProvider, noticesApi));
            settingsConfigProvider = settingsconfig.SettingsConfigFactory.create(ComputationSchedulerFactory.create());
            getAppSettingsUseCaseProvider = com.jaldavex.feature.settings.domain.usecase.GetAppSettingsUseCaseFactory.create(
                    appSettingsRepositoryProvider);
            updateAppSettingsUseCaseProvider = com.jaldavex.feature.settings.domain.usecase.UpdateAppSettingsUseCaseFactory.create(
                    appSettingsRepositoryProvider);
            // settingsStorageProvider and userSettingsRepositoryProvider are assigned inside this
            // argument list. UpdateUserSettingsUseCase at line 291 reads the repository field, so
            // it must stay below.
            getUserSettingsUseCaseProvider = com.jaldavex.feature.settings.domain.usecase.GetUserSettingsUseCaseFactory.create(
                    userSettingsRepositoryProvider = com.jaldavex.feature.settings.data.repository.UserSettingsRepositoryFactory.create(
                            settingsStorageProvider = settingsstorage.SettingsStorageFactory.create(preferencesProvider),
                            settingsmapper.SettingsMapperFactory.create()));
            updateUserSettingsUseCaseProvider = com.jaldavex.feature.settings.domain.usecase.UpdateUserSettingsUseCaseFactory.create(
                    userSettingsRepositoryProvider);
            // This API provider is built from retrofitProvider but, unlike the notices, content
            // center and camera APIs, is not wrapped in DoubleCheck, so nothing here caches it.
            settingsApiProvider = settingsapi.SettingsApiFactory.create(retrofitProvider);
            getAccountSettingsUseCaseProvider = com.jaldavex.feature.settings.domain.usecase.GetAccountSettingsUseCaseFactory.create(
                    accountSettingsRepositoryProvider, BuildConfigFactory.create());
            updateAccountSettingsUseCaseProvider = com.jaldavex.feature.settings.domain.usecase.UpdateAccountSettingsUseCaseFactory.create(
                    accountSettingsRepositoryProvider);
            // The typed local and observeAccountSettingsUseCaseProvider hold the same provider.
            // The local is the one passed to the settings view model factory.
            com.jaldavex.feature.settings.domain.usecase.ObserveAccountSettingsUseCaseFactory observeAccountSettingsUseCaseFactory = (com.jaldavex.feature.settings.domain.usecase.ObserveAccountSettingsUseCaseFactory) (observeAccountSettingsUseCaseProvider = com.jaldavex.feature.settings.domain.usecase.ObserveAccountSettingsUseCaseFactory.create(
                    accountSettingsRepositoryProvider));
            settingsViewModelAssistedFactoryProvider = com.jaldavex.feature.settings.ui.SettingsViewModelAssistedFactoryImpl.createFactoryProvider(
                    settingsViewModelFactory = SettingsViewModelFactory.create(contextProvider, settingsConfigProvider,
                            getAppSettingsUseCaseProvider, updateAppSettingsUseCaseProvider, userProfileProvider,
                            getUserSettingsUseCaseProvider, updateUserSettingsUseCaseProvider, taxSettingsProvider,
                            appStateProvider, settingsApiProvider, galsaVexConfigProvider, notificationsProvider,
                            appVersionProvider, userPreferencesProvider, themeProvider,
                            getAccountSettingsUseCaseProvider, updateAccountSettingsUseCaseProvider,
                            observeAccountSettingsUseCaseFactory));
            // The camera API is built once and shared by every take picture view model.
            Provider cameraApi = cameraApiProvider = DoubleCheck.provider(
                    cameraapi.CameraApiFactory.create(retrofitProvider));
            takePictureViewModelAssistedFactoryProvider = com.jaldavex.camera.takepicture.TakePictureViewModelAssistedFactoryImpl.createFactoryProvider(
                    takePictureViewModelFactory = takepicturestate.TakePictureViewModelFactory.create(contextProvider,
                            cameraApi));
            ibanOcrViewModelAssistedFactoryProvider = com.jaldavex.camera.ui.ibanocr.IbanOcrViewModelAssistedFactoryImpl.createFactoryProvider(
                    ibanOcrViewModelFactory = com.jaldavex.camera.ui.ibanocr.IbanOcrViewModelFactory.create(contextProvider));
            // One permission checker is shared by every camera permission view model.
            Provider permissionChecker = permissionCheckerProvider = DoubleCheck.provider(
                    permissioncheck.PermissionCheckerFactory.create(contextProvider));
            cameraPermissionViewModelAssistedFactoryProvider = com.jaldavex.camera.ui.permissions.CameraPermissionViewModelAssistedFactoryImpl.createFactoryProvider(
                    cameraPermissionViewModelFactory = permissionstate.CameraPermissionViewModelFactory.create(
                            contextProvider, permissionChecker));
            depositViewModelAssistedFactoryProvider = com.jaldavex.feature.payment.ui.deposit.DepositViewModelAssistedFactoryImpl.createFactoryProvider(
                    depositViewModelFactory = com.jaldavex.feature.payment.ui.deposit.DepositViewModelFactory.create(
                            contextProvider, userRepositoryProvider, depositConfigProvider, accountProvider));
            // The typed local and getPaymentInfoUseCaseProvider hold the same provider. The
            // withdrawal view model factory gets the local.
            com.jaldavex.feature.payment.domain.usecase.GetPaymentInfoUseCaseFactory getPaymentInfoUseCaseFactory = (com.jaldavex.feature.payment.domain.usecase.GetPaymentInfoUseCaseFactory) (getPaymentInfoUseCaseProvider = com.jaldavex.feature.payment.domain.usecase.GetPaymentInfoUseCaseFactory.create(
                    paymentRepositoryProvider));
            withdrawalViewModelAssistedFactoryProvider = com.jaldavex.feature.payment.ui.withdrawal.WithdrawalViewModelAssistedFactoryImpl.createFactoryProvider(
                    withdrawalViewModelFactory = com.jaldavex.feature.payment.ui.withdrawal.WithdrawalViewModelFactory.create(
                            contextProvider, userRepositoryProvider, getPaymentInfoUseCaseFactory));
            withdrawalBannerViewModelAssistedFactoryProvider = com.jaldavex.feature.payment.ui.withdrawal.WithdrawalBannerViewModelAssistedFactoryImpl.createFactoryProvider(
                    withdrawalBannerViewModelFactory = com.jaldavex.feature.payment.ui.withdrawal.WithdrawalBannerViewModelFactory.create(
                            contextProvider, UiSchedulerFactory.create(), IoSchedulerFactory.create(),
                            userSessionProvider, appConfigProvider, withdrawalStatusProvider, paymentMethodsProvider,
                            currencyFormatterProvider, trackerProvider, navigatorProvider, deeplinkProvider,
                            featureFlagsProvider, bannerRepositoryProvider));
            getDepositMethodsUseCaseProvider = com.jaldavex.feature.payment.domain.usecase.GetDepositMethodsUseCaseFactory.create(
                    paymentRepositoryProvider);
            // Built from retrofitProvider without DoubleCheck, so nothing here caches it.
            paymentApiProvider = paymentapi.PaymentApiFactory.create(retrofitProvider);
            getDepositLimitsUseCaseProvider = com.jaldavex.feature.payment.domain.usecase.GetDepositLimitsUseCaseFactory.create(
                    paymentRepositoryProvider);
            depositFormViewModelAssistedFactoryProvider = com.jaldavex.feature.payment.ui.deposit.DepositFormViewModelAssistedFactoryImpl.createFactoryProvider(
                    depositFormViewModelFactory = com.jaldavex.feature.payment.ui.deposit.DepositFormViewModelFactory.create(
                            contextProvider, getDepositMethodsUseCaseProvider, paymentApiProvider,
                            UiSchedulerFactory.create(), IoSchedulerFactory.create(), userSessionProvider,
                            appConfigProvider, depositStatusProvider, currencyFormatterProvider, trackerProvider,
                            navigatorProvider, deeplinkProvider, featureFlagsProvider, paymentMethodsProvider,
                            bannerRepositoryProvider, getDepositLimitsUseCaseProvider));
            // The winnings use cases and the three rating use cases below share
            // winningsRepositoryProvider and ratingRepositoryProvider. ObserveWinningsUseCase at
            // line 354 depends on all of them, so it comes last.
            getWinningsUseCaseProvider = com.jaldavex.feature.winnings.domain.usecase.GetWinningsUseCaseFactory.create(
                    winningsRepositoryProvider);
            getRatingStateUseCaseProvider = com.jaldavex.feature.rating.domain.usecase.GetRatingStateUseCaseFactory.create(
                    ratingRepositoryProvider);
            updateRatingStateUseCaseProvider = com.jaldavex.feature.rating.domain.usecase.UpdateRatingStateUseCaseFactory.create(
                    ratingRepositoryProvider);
            // The typed local and shouldAskRatingUseCaseProvider hold the same provider.
            // ObserveWinningsUseCase gets the local.
            com.jaldavex.feature.rating.domain.usecase.ShouldAskRatingUseCaseFactory shouldAskRatingUseCaseFactory = (com.jaldavex.feature.rating.domain.usecase.ShouldAskRatingUseCaseFactory) (shouldAskRatingUseCaseProvider = com.jaldavex.feature.rating.domain.usecase.ShouldAskRatingUseCaseFactory.create(
                    ratingRepositoryProvider));
            observeWinningsUseCaseProvider = com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsUseCaseFactory.create(
                    winningsRepositoryProvider, getRatingStateUseCaseProvider, updateRatingStateUseCaseProvider,
                    shouldAskRatingUseCaseFactory);
        }

        /**
         * Needs initialize to have run, since ibanOcrViewModelAssistedFactoryProvider stays null
         * until then. Returns the same fragment it was given.
         */
        private IbanOcrFragment injectIbanOcrFragment(IbanOcrFragment fragment) {
            // The cast fixes the type expected by the injector, because the provider field is a
            // raw Provider.
            com.jaldavex.camera.ui.ibanocr.IbanOcrFragmentMembersInjector.injectViewModelFactory(fragment,
                    (com.jaldavex.camera.ui.ibanocr.IbanOcrViewModel.Factory) ibanOcrViewModelAssistedFactoryProvider.get());
            return fragment;
        }

        /**
         * Injects two separate factories into the fragment, one for the gender view model and one
         * for the register view model. Returns the same fragment it was given.
         */
        private RegisterGenderFragment injectRegisterGenderFragment(RegisterGenderFragment fragment) {
            com.jaldavex.feature.register.ui.gender.RegisterGenderFragmentMembersInjector.injectGenderViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.gender.RegisterGenderViewModel.Factory) registerGenderViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.gender.RegisterGenderFragmentMembersInjector.injectRegisterViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.RegisterViewModel.Factory) registerViewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * Nothing here caches the result. Each call asks the factory again, using this instance's
         * context and the result of httpInterceptors().
         */
        private okhttp3.z_2 streamingHttpClient() {
            return streaming.StreamingHttpClientFactory.provideHttpClient(httpInterceptors(), context);
        }

        /**
         * Builds a new ErrorMapper with its own new ErrorParser on every call, so callers share no
         * instance through this method.
         */
        private errors.ErrorMapper errorMapper() {
            return new errors.ErrorMapper(new errorparsing.ErrorParser());
        }
    }
}
