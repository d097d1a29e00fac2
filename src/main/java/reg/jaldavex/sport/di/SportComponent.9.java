package reg.jaldavex.sport.di;

import android.content.ContentResolver;
import android.content.Context;
import app.performance.measure.ApdexMeasurerProvider;
import app.performance.measure.StartupMeasurerProvider;
import app.usecase.ClearResourcesUseCaseProvider;
import app.usecase.UpdateApdexMeasureUseCaseProvider;
import app.usecase.UpdateResourceUseCaseProvider;
import app.di5.AppModule;
import bannerconfig.DismissedBannerConfig;
import app.behavior.BehaviorResolverProvider;
import app.velnefen.PlacedBetRepositoryProvider;
import app.betting.di.BettingDependencies;
import app.elrevia.JalvedorDataProvider;
import app.jalvedor.JalvedorSelectionsMapperProvider;
import app.jalvedor.GalsaVexMapperProvider;
import bettingslipmapping.ComboMapperProvider;
import app.jalvedor.ComboSelectionMapperProvider;
import bettingslipmapping.SelectionMapperProvider;
import betting.slip.GalsaVexClearerProvider;
import betting.slip.GalsaVexSelectionsUpdaterProvider;
import betting.slip.GalsaVexStateSourceProvider;
import betting.slip.GalsaVexStreamSourceProvider;
import app.navigation.ChallengeTabAnalyticsFactory;
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivity;
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivityInjector;
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxViewModel;
import com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCaseFactory;
import com.jaldavex.core.storage.preference.update.UpdatePreferencesProvider;
import com.jaldavex.feature.galsavex.data.repository.GalsaVexRepositoryImpl_Factory;
import com.jaldavex.feature.exclusion.data.api.ExclusionRemoteDataSourceFactory;
import com.jaldavex.feature.exclusion.data.repository.ExclusionRepositoryFactory;
import com.jaldavex.feature.exclusion.domain.usecase.ExclusionStateUseCaseProvider;
import com.jaldavex.feature.exclusion.domain.usecase.ResetExclusionUseCaseProvider;
import com.jaldavex.feature.notification.data.repository.NotificationRepositoryProvider;
import com.jaldavex.feature.notification.domain.usecase.NotificationsEnabledCheckerProvider;
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentUpdatesFactory;
import com.jaldavex.feature.rating.domain.usecase.CanDisplayRatingPopupUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.FeatureFlaggedRatingPopupUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.RatingHistoryUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.RatingUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.ShouldResetRatingUseCaseFactory;
import com.jaldavex.feature.rating.domain.usecase.ShouldShowRatingAfterGalraNorUseCaseFactory;
import com.jaldavex.feature.register.data.repository.RegisterRepositoryImpl_Factory;
import com.jaldavex.feature.register.ui.RegisterActivityViewModel;
import com.jaldavex.feature.register.ui.RegisterViewModelProvider;
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeFragment;
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeFragmentInjector;
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeViewModel;
import com.jaldavex.feature.zenvaza.data.api.grpc.ZenvazaGrpcDataSourceProvider;
import com.jaldavex.feature.zenvaza.data.repository.ZenvazaRepositoryFactory;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaClearUseCaseProvider;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaStreamUseCaseProvider;
import com.jaldavex.feature.brisavan.domain.usecase.FetchShareTokenUseCaseFactory;
import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsCashoutUseCaseProvider;
import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsCountUseCaseProvider;
import com.jaldavex.mission.manager.MissionTrackerFactory;
import com.jaldavex.sdk.android.update.AppUpdateCheckerProvider;
import com.jaldavex.streaming.pip.PictureInPictureManager;
import com.jaldavex.toolbar.HeaderViewModel;
import com.jaldavex.update.data.UpdateRepositoryProvider;
import com.jaldavex.update.manager.AppUpdateInfoFetcherProvider;
import com.jaldavex.update.manager.UpdateManagerFactory;
import com.jaldavex.user.UserManager;
import com.jaldavex.webview.BaseWebActivityInjector;
import commonui.DateFormatterProvider;
import contestant.ContestantMapperProvider;
import app.competition.mapping.UtcDateMapperFactory;
import deeplink.DeeplinkRouterProvider;
import dialog.DialogProvider;
import exclusionmapping.ExclusionMapperProvider;
import feature.FeatureModule;
import frontshared.FrontSharedComponentsSelectionMapperProvider;
import app.extensions.GmsAvailabilityProvider;
import app.inappmessage.analytics2.InAppMessageAnalyticsProvider;
import app.inappmessage5.RegulationAllowsInAppMessagesFactory;
import inappmessaging.InAppMessageModule;
import marketmapping.MarketSelectionMapperProvider;
import app.market.mapping.SelectionLayoutMapperProvider;
import app.market.mapping.SelectionListMapperProvider;
import marketmapping.SelectionRowMapperFactory;
import app.market.mapping.SingleMarketMapperProvider;
import app.network.di.RetrofitMoshiFactory;
import app.notification.NotificationPreferencesServiceProvider;
import notificationdelivery.NotificationDeliveryProvider;
import app.notification.prefs.NotificationOnboardingPreferencesProvider;
import app.notification.prefs.PushNotificationsPreferencesProvider;
import app.offering2.OfferingFlowSourceProvider;
import app.brirora.OfferingClientFactory;
import app.brirora.OfferingRpcClientFactory;
import zenvaza.optin.OptInServiceProvider;
import app.orientation.OrientationViewModelFactoryProvider;
import app.orientation.OrientationViewModelProvider;
import app.platform.NotificationStatusProvider;
import platform.PlatformInfoProvider;
import app.poker.PokerLauncherFactory;
import product.ProductMapperProvider;
import push.PushManagerProvider;
import reg.jaldavex.sport.navigation.ContentCenterNavigationAdapter;
import reg.jaldavex.sport.navigation.MainPresenterAssistedFactory;
import reg.jaldavex.sport.navigation.MainPresenterFactory;
import reg.jaldavex.sport.navigation.NavigationConfigFactory;
import reg.jaldavex.sport.navigation.RouterFactory;
import reg.jaldavex.sport.navigation.RouterStateFactory;
import reg.jaldavex.sport.navigation.SecondaryNavigationFactory;
import app.register.storage.RegisterLocalDataSourceProvider;
import registermapper.AddressRegulationBehaviorProvider;
import registermapper.DeviceIdentifierProvider;
import registermapper.DocumentsMapperProvider;
import register.mapper.RegisterRequestMapperFactory;
import registermapper.RegisterUniverseMapperProvider;
import register.mapper.UploadedDocumentsMapperFactory;
import app.register.data.RegistrationRemoteDataSourceProvider;
import registersteps.RegisterStepEightMapperProvider;
import registersteps.RegisterStepFiveMapperProvider;
import registersteps.RegisterStepFourMapperProvider;
import registersteps.RegisterStepOneMapperProvider;
import registersteps.RegisterStepSevenMapperProvider;
import registersteps.RegisterStepSixMapperProvider;
import registersteps.RegisterStepThreeMapperProvider;
import registersteps.RegisterStepTwoMapperProvider;
import app.register.mapper.RegisterStepsMapperFactory;
import app.regulation6.RegulationRulesProvider;
import app.zenvaza.challenge.ZenvazaChallengeApiProvider;
import zenvaza.mapper.BetGuessMapperProvider;
import sankamapping.RewardDetailsMapperProvider;
import zenvaza.mapper.RewardMapperProvider;
import sankamapping.RewardTypeMapperProvider;
import zenvaza.mapper.ZenvazaDetailsMapperProvider;
import sankamapping.SportTypeMapperProvider;
import sankamapping.TimeRangeMapperProvider;
import app.offering.selection.ZenvazaSelectionListMapperProvider;
import app.offering.selection.SubscriptionProvider;
import app.challenge.SingletonProvider;
import zalsavel.ZenvazaUseCaseFactory;
import scope.DisposableScopeProvider;
import app.search.di.SearchModule;
import app.brisavan.repository.BrisaVanRepositoryProvider;
import brisavan.BrisaVanServiceProvider;
import app.brisavan.mapping.JalvedorMapperFactory;
import sharemybetmapping.SelectionListMapperFactory;
import sharemybetmapping.ShareMarketMapperProvider;
import app.brisavan.mapping.BrisaVanMapperFactory;
import sharemybetmapping.ShareSelectionMapperProvider;
import app.update.InstallStoreDetectorProvider;
import app.update.UpdateCheckerFactory;
import updatemapping.UpdateMapperProvider;
import app.storage2.StorageProvider;
import update2.UpdateFactoryProvider;
import update2.UpdateViewModelFactory;
import usermapping.UserMapperProvider;
import match.mapping.SportsWidgetProvider;
import widgetmapping.ImgWidgetMapperProvider;
import widgetmapping.OptaWidgetMapperProvider;
import widgetmapping.ScoreboardMapperProvider;
import widgetmapping.SportradarWidgetMapperProvider;

/**
 * Holds the private implementation that wires the sport screens; the class itself declares nothing
 * else.
 */
public abstract class SportComponent {

    /**
     * Keeps one provider field per dependency. Fields are assigned in initializeProviders in a
     * fixed order, and later create calls read earlier fields, so that order is part of the
     * contract.
     */
    private static final class SportComponentImpl implements ExtendedAppComponent {
        /**
         * Each field below is passed by its current value into later create calls. A field read
         * before it is assigned hands null to its consumer, so an assignment must come before
         * every line that reads it.
         */
        private mo0.f_2 galsaVexClearerProvider;
        private mo0.f_2 updateRepositoryProvider;
        private mo0.f_2 okHttpClientProvider;
        private mo0.f_2 appScopeProvider;
        private mo0.f_2 mainScreenConfigProvider;
        private mo0.f_2 galsaVexStreamSourceProvider;
        private mo0.f_2 updateStorageProvider;
        private mo0.f_2 jalvedorStorageProvider;
        private mo0.f_2 apiClientProvider;
        private mo0.f_2 zenvazaConfigProvider;
        private mo0.f_2 zenvazaChallengeApiProvider;
        private mo0.f_2 appUpdateInfoFetcherProvider;
        private mo0.f_2 zenvazaSessionProvider;
        private mo0.f_2 inAppMessageRepositoryProvider;
        private mo0.f_2 offeringRpcClientProvider;
        private mo0.f_2 gmsAvailabilityProvider;
        private mo0.f_2 zenvazaGrpcDataSourceProvider;
        private mo0.f_2 updatePreferencesProvider;
        private mo0.f_2 userManagerProvider;
        private mo0.f_2 ratingRepositoryProvider;
        private mo0.f_2 singletonProvider;
        private mo0.f_2 appUpdateCheckerProvider;
        private mo0.f_2 betGuessMapperProvider;
        private mo0.f_2 updateManagerProvider;
        private mo0.f_2 bettingConfigProvider;
        private mo0.f_2 rewardMapperProvider;
        private UpdateViewModelFactory updateViewModelFactory;
        private mo0.f_2 pictureInPictureManagerProvider;
        private mo0.f_2 eventTrackerProvider;
        private mo0.f_2 zenvazaDetailsMapperProvider;
        private mo0.f_2 updateViewModelFactoryProvider;
        private mo0.f_2 zenvazaSelectionListMapperProvider;
        private mo0.f_2 challengeTabAnalyticsProvider;
        private mo0.f_2 optInServiceProvider;
        private mo0.f_2 productMapperProvider;
        private mo0.f_2 zenvazaRepositoryProvider;
        private mo0.f_2 utcDateMapperProvider;
        private mo0.f_2 grpcChannelProvider;
        private mo0.f_2 zenvazaStreamUseCaseProvider;
        private mo0.f_2 sportsWidgetProvider;
        private mo0.f_2 grpcConfigProvider;
        private mo0.f_2 zenvazaUseCaseProvider;
        private mo0.f_2 marketSelectionListMapperProvider;
        private mo0.f_2 zenvazaClearUseCaseProvider;
        private mo0.f_2 selectionRowMapperProvider;
        private mo0.f_2 ratingUseCaseProvider;
        private mo0.f_2 selectionLayoutMapperProvider;
        private mo0.f_2 shouldResetRatingUseCaseProvider;
        private mo0.f_2 singleMarketMapperProvider;
        private mo0.f_2 widgetConfigProvider;
        private mo0.f_2 ratingHistoryUseCaseProvider;
        private mo0.f_2 placedBetRepositoryProvider;
        private mo0.f_2 secureDisplayProvider;
        private mo0.f_2 getBetMetricsUseCaseProvider;
        private mo0.f_2 deeplinkManagerProvider;
        private mo0.f_2 winningsRepositoryProvider;
        private mo0.f_2 shouldShowRatingAfterGalraNorUseCaseProvider;
        private mo0.f_2 observeWinningsCashoutUseCaseProvider;
        private mo0.f_2 canDisplayRatingPopupUseCaseProvider;
        private mo0.f_2 observeWinningsCountUseCaseProvider;
        private mo0.f_2 featureFlaggedRatingPopupUseCaseProvider;
        private mo0.f_2 registerLocalDataSourceProvider;
        private mo0.f_2 behaviorResolverProvider;
        private mo0.f_2 uploadedDocumentsMapperProvider;
        private mo0.f_2 routerProvider;
        private mo0.f_2 registrationRemoteDataSourceProvider;
        private mo0.f_2 notificationStatusProvider;
        private mo0.f_2 regulationBehaviorProvider;
        private mo0.f_2 registerStepsMapperProvider;
        private mo0.f_2 navigationConfigProvider;
        private mo0.f_2 regulationRulesProvider;
        private mo0.f_2 pokerLauncherProvider;
        private mo0.f_2 registerRequestMapperProvider;
        private mo0.f_2 routerStateProvider;
        private mo0.f_2 registerRepositoryProvider;
        private mo0.f_2 secondaryNavigationProvider;
        private mo0.f_2 observePaymentUpdatesProvider;
        private mo0.f_2 dialogProvider;
        private mo0.f_2 missionRepositoryProvider;
        private mo0.f_2 pushManagerProvider;
        private mo0.f_2 inAppMessageAnalyticsProvider;
        private mo0.f_2 applicationContextProvider;
        private mo0.f_2 headerViewModelFactoryProvider;
        private mo0.f_2 exclusionRemoteDataSourceProvider;
        private mo0.f_2 regulationAllowsInAppMessagesProvider;
        private mo0.f_2 navigationSettingsProvider;
        private mo0.f_2 exclusionRepositoryProvider;
        private mo0.f_2 inAppMessageProvider;
        private mo0.f_2 exclusionStateUseCaseProvider;
        private mo0.f_2 resetExclusionUseCaseProvider;
        private mo0.f_2 registerViewModelProvider;
        private mo0.f_2 apdexMeasurerProvider;
        private mo0.f_2 sharedPreferencesProvider;
        private mo0.f_2 brisaVanServiceProvider;
        private mo0.f_2 updateApdexMeasureUseCaseProvider;
        private mo0.f_2 dataStoreProvider;
        private mo0.f_2 missionConfigProvider;
        private mo0.f_2 shareSelectionListMapperProvider;
        private mo0.f_2 startupMeasurerProvider;
        private mo0.f_2 jalvedorMapperProvider;
        private mo0.f_2 updateResourceUseCaseProvider;
        private mo0.f_2 brisaVanMapperProvider;
        private mo0.f_2 clearResourcesUseCaseProvider;
        private mo0.f_2 appConfigProvider;
        private mo0.f_2 notificationManagerProvider;
        private mo0.f_2 brisaVanRepositoryProvider;
        private mo0.f_2 notificationPreferencesServiceProvider;
        private mo0.f_2 featureFlagRepositoryProvider;
        private mo0.f_2 fetchShareTokenUseCaseProvider;
        private mo0.f_2 pushNotificationsPreferencesProvider;
        private mo0.f_2 analyticsManagerProvider;
        private mo0.f_2 sessionManagerProvider;
        private mo0.f_2 missionTrackerProvider;
        private mo0.f_2 notificationOnboardingPreferencesProvider;
        private mo0.f_2 galsaVexMapperProvider;
        private mo0.f_2 notificationRepositoryProvider;
        private mo0.f_2 appVersionProvider;
        private mo0.f_2 accountManagerProvider;
        private mo0.f_2 comboSelectionMapperProvider;
        private mo0.f_2 notificationsEnabledCheckerProvider;
        private mo0.f_2 navigatorProvider;
        private mo0.f_2 formatterProvider;
        private mo0.f_2 mailBoxViewModelFactoryProvider;
        private mo0.f_2 jalvedorSelectionsMapperProvider;
        private MainPresenterFactory mainPresenterFactory;
        private mo0.f_2 liveChatProvider;
        private mo0.f_2 applicationStateProvider;
        private mo0.f_2 offeringClientProvider;
        private mo0.f_2 mainPresenterFactoryProvider;
        private mo0.f_2 offeringFlowSourceProvider;
        private OrientationViewModelProvider orientationViewModelProvider;
        private mo0.f_2 serializerProvider;
        private mo0.f_2 galsaVexRepositoryProvider;
        private mo0.f_2 orientationViewModelFactoryProvider;
        private mo0.f_2 paymentRepositoryProvider;
        private mo0.f_2 galsaVexStateSourceProvider;
        private mo0.f_2 retrofitMoshiProvider;
        private mo0.f_2 galsaVexConfigProvider;
        private mo0.f_2 jalvedorDataProvider;
        private mo0.f_2 installStoreDetectorProvider;
        private mo0.f_2 galsaVexSelectionsUpdaterProvider;
        private mo0.f_2 updateCheckerProvider;
        /**
         * Final, so it is set once for the life of the component and never reassigned.
         */
        private final Context context;

        // Wires the providers for registration, exclusion, share-my-bet, betting slip, zenvaza, rating,
        // navigation, in-app messages, notifications, updates and market mapping.
        private void initializeProviders(AppModule appModule, BettingDependencies bettingDependencies, FeatureModule featureModule, SearchModule searchModule, ContentResolver resolver, Context context) {
            // Both winnings use cases read winningsRepositoryProvider as it stands here, so that
            // field has to be assigned before this method runs.
            this.observeWinningsCashoutUseCaseProvider = ObserveWinningsCashoutUseCaseProvider.create(winningsRepositoryProvider);
            this.observeWinningsCountUseCaseProvider = ObserveWinningsCountUseCaseProvider.create(winningsRepositoryProvider);
            this.registerLocalDataSourceProvider = RegisterLocalDataSourceProvider.create(sharedPreferencesProvider);

            // Must run before the remote data source below, which takes
            // uploadedDocumentsMapperProvider as an argument.
            this.uploadedDocumentsMapperProvider = UploadedDocumentsMapperFactory.create(
                    DocumentsMapperProvider.create()
            );

            // DocumentsMapperProvider.create() is called here and again inside the
            // uploaded-documents mapper above. Each is its own create call, so the two consumers
            // hold separate providers.
            this.registrationRemoteDataSourceProvider = RegistrationRemoteDataSourceProvider.create(
                    apiClientProvider,
                    appConfigProvider,
                    DeviceIdentifierProvider.create(),
                    uploadedDocumentsMapperProvider,
                    AddressRegulationBehaviorProvider.create(),
                    DocumentsMapperProvider.create()
            );

            // The eight step mappers are positional arguments one to eight. Swapping two changes
            // which mapper handles which registration step without any compile error.
            this.registerStepsMapperProvider = RegisterStepsMapperFactory.create(
                    RegisterStepOneMapperProvider.create(),
                    RegisterStepTwoMapperProvider.create(),
                    RegisterStepThreeMapperProvider.create(),
                    RegisterStepFourMapperProvider.create(),
                    RegisterStepFiveMapperProvider.create(),
                    RegisterStepSixMapperProvider.create(),
                    RegisterStepSevenMapperProvider.create(),
                    RegisterStepEightMapperProvider.create()
            );
            // Must come before registerRequestMapperProvider, which takes regulationRulesProvider
            // as an argument.
            this.regulationRulesProvider = RegulationRulesProvider.create(
                    BannerDismissedUseCase.create()
            );
            this.registerRequestMapperProvider = RegisterRequestMapperFactory.create(
                    formatterProvider,
                    appConfigProvider,
                    regulationRulesProvider,
                    UserMapperProvider.create(),
                    RegisterUniverseMapperProvider.create()
            );
            // Wrapped in mo0.b_2.a, and the field keeps the wrapped value, so mainPresenterFactory
            // gets this same wrapped provider rather than the bare factory.
            this.registerRepositoryProvider = mo0.b_2.a(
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
                    DocumentStatusTextMapper.create()
            );

            // The nested assignment stores the bare remote data source provider in
            // exclusionRemoteDataSourceProvider and also passes it on. The repository built from
            // it is wrapped, and the state use case and the reset use case below both read that
            // one field.
            this.exclusionRepositoryProvider = mo0.b_2.a(
                    ExclusionRepositoryFactory.create(
                            exclusionRemoteDataSourceProvider = ExclusionRemoteDataSourceFactory.create(
                                    apiClientProvider,
                                    IoDispatcherProvider.create(),
                                    ExclusionMapperProvider.create()
                            ),
                            MainDispatcherProvider.create()
                    )
            );
            // Reads exclusionRepositoryProvider, so it must stay after the assignment just above.
            this.exclusionStateUseCaseProvider = ExclusionStateUseCaseProvider.create(exclusionRepositoryProvider);

            // Wrapped like the repositories, and the field is passed unchanged to
            // mainPresenterFactory.
            this.registerViewModelProvider = mo0.b_2.a(RegisterViewModelProvider.create());
            this.brisaVanServiceProvider = BrisaVanServiceProvider.create(
                    apiClientProvider
            );

            // Built once and reused by the jalvedor mapper, the share-my-bet mapper and the
            // repository below, so all three receive the same provider.
            this.shareSelectionListMapperProvider = SelectionListMapperFactory.create(
                    ShareSelectionMapperProvider.create(),
                    ShareMarketMapperProvider.create()
            );
            this.jalvedorMapperProvider = JalvedorMapperFactory.create(
                    ShareSelectionMapperProvider.create(),
                    shareSelectionListMapperProvider
            );
            this.brisaVanMapperProvider = BrisaVanMapperFactory.create(
                    shareSelectionListMapperProvider,
                    jalvedorMapperProvider
            );
            // A Java assignment evaluates to the assigned value, so brisaVanRepositoryProvider
            // and the argument to the token use case are the same wrapped provider.
            this.fetchShareTokenUseCaseProvider = FetchShareTokenUseCaseFactory.create(
                    brisaVanRepositoryProvider = mo0.b_2.a(
                            BrisaVanRepositoryProvider.create(
                                    brisaVanServiceProvider,
                                    brisaVanMapperProvider,
                                    shareSelectionListMapperProvider
                            )
                    )
            );

            // Must be assigned before the betting slip repository, which takes
            // missionTrackerProvider as its first argument.
            this.missionTrackerProvider = mo0.b_2.a(
                    MissionTrackerFactory.create(
                            userManagerProvider,
                            eventTrackerProvider,
                            missionRepositoryProvider,
                            missionConfigProvider,
                            PlatformInfoProvider.create()
                    )
            );
            this.galsaVexMapperProvider = GalsaVexMapperProvider.create(
                    galsaVexConfigProvider
            );

            // The nested assignment sets comboSelectionMapperProvider as a side effect.
            // SelectionMapperProvider.create() is called once for the combo mapper and once for
            // the selections mapper, so these are two separate create calls.
            this.jalvedorSelectionsMapperProvider = JalvedorSelectionsMapperProvider.create(
                    comboSelectionMapperProvider = ComboSelectionMapperProvider.create(
                            SelectionMapperProvider.create()
                    ),
                    SelectionMapperProvider.create(),
                    ComboMapperProvider.create(),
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
            this.galsaVexStateSourceProvider = GalsaVexStateSourceProvider.create(galsaVexRepositoryProvider = mo0.b_2.a(
                    GalsaVexRepositoryImpl_Factory.create(
                            missionTrackerProvider,
                            galsaVexMapperProvider,
                            jalvedorSelectionsMapperProvider,
                            offeringFlowSourceProvider,
                            MainDispatcherProvider.create(),
                            applicationStateProvider
                    )
            ));
            // Takes galsaVexRepositoryProvider from the line above, and it must be assigned
            // before the selections updater, which also takes jalvedorDataProvider.
            this.jalvedorDataProvider = mo0.b_2.a(JalvedorDataProvider.create(analyticsManagerProvider, jalvedorStorageProvider, bettingConfigProvider, galsaVexRepositoryProvider, FrontSharedComponentsSelectionMapperProvider.create(), userManagerProvider));

            this.galsaVexSelectionsUpdaterProvider = GalsaVexSelectionsUpdaterProvider.create(galsaVexRepositoryProvider, jalvedorDataProvider);
            this.galsaVexClearerProvider = GalsaVexClearerProvider.create(galsaVexRepositoryProvider);
            // Must precede the zenvaza use case, which takes galsaVexStreamSourceProvider as its
            // last argument.
            this.galsaVexStreamSourceProvider = GalsaVexStreamSourceProvider.create(galsaVexRepositoryProvider);
            this.zenvazaChallengeApiProvider = ZenvazaChallengeApiProvider.create(apiClientProvider);

            // offeringRpcClientProvider is built from the same grpcChannelProvider and
            // grpcConfigProvider as offeringClientProvider, but through a different factory, and
            // it is held in its own field.
            this.zenvazaGrpcDataSourceProvider = ZenvazaGrpcDataSourceProvider.create(
                    offeringRpcClientProvider = OfferingRpcClientFactory.create(
                            grpcChannelProvider,
                            grpcConfigProvider
                    ),
                    IoDispatcherProvider.create()
            );
            // Wrapped, and read by the zenvaza repository below.
            this.singletonProvider = mo0.b_2.a(SingletonProvider.create());
            this.betGuessMapperProvider = BetGuessMapperProvider.create(
                    TimeRangeMapperProvider.create(),
                    RewardDetailsMapperProvider.create()
            );
            this.rewardMapperProvider = RewardMapperProvider.create(
                    RewardTypeMapperProvider.create()
            );

            // Takes betGuessMapperProvider and rewardMapperProvider, so both must be assigned
            // above it. TimeRangeMapperProvider.create() is also called separately for the bet
            // guess mapper.
            this.zenvazaDetailsMapperProvider = ZenvazaDetailsMapperProvider.create(
                    TimeRangeMapperProvider.create(),
                    betGuessMapperProvider,
                    rewardMapperProvider,
                    SportTypeMapperProvider.create()
            );
            this.zenvazaSelectionListMapperProvider = ZenvazaSelectionListMapperProvider.create(
                    SubscriptionProvider.create()
            );
            this.optInServiceProvider = OptInServiceProvider.create(apiClientProvider);

            // zenvazaRepositoryProvider is assigned while building the stream use case. The clear
            // use case on the next line reads that field, so it cannot move above this statement.
            this.zenvazaUseCaseProvider = ZenvazaUseCaseFactory.create(
                    zenvazaStreamUseCaseProvider = ZenvazaStreamUseCaseProvider.create(zenvazaRepositoryProvider = mo0.b_2.a(
                            ZenvazaRepositoryFactory.create(
                                    MainDispatcherProvider.create(),
                                    userManagerProvider,
                                    applicationStateProvider,
                                    zenvazaConfigProvider,
                                    zenvazaChallengeApiProvider,
                                    zenvazaGrpcDataSourceProvider,
                                    singletonProvider,
                                    zenvazaSessionProvider,
                                    zenvazaDetailsMapperProvider,
                                    zenvazaSelectionListMapperProvider,
                                    optInServiceProvider,
                                    formatterProvider,
                                    SportTypeMapperProvider.create()
                            )
                    )),
                    galsaVexStreamSourceProvider
            );

            // Shares the wrapped zenvaza repository with the stream use case above.
            this.zenvazaClearUseCaseProvider = ZenvazaClearUseCaseProvider.create(zenvazaRepositoryProvider);
            this.ratingUseCaseProvider = RatingUseCaseFactory.create(ratingRepositoryProvider);
            this.shouldResetRatingUseCaseProvider = ShouldResetRatingUseCaseFactory.create(ratingRepositoryProvider);
            this.ratingHistoryUseCaseProvider = RatingHistoryUseCaseFactory.create(ratingRepositoryProvider);

            // placedBetRepositoryProvider is set as a side effect. The bet metrics use case must
            // exist before the placed-bets rating rule on the next line.
            this.getBetMetricsUseCaseProvider = GetBetMetricsUseCaseFactory.create(placedBetRepositoryProvider = PlacedBetRepositoryProvider.create(sharedPreferencesProvider));
            this.shouldShowRatingAfterGalraNorUseCaseProvider = ShouldShowRatingAfterGalraNorUseCaseFactory.create(ratingRepositoryProvider, getBetMetricsUseCaseProvider);
            // Takes the rating, reset, history and placed-bets providers. All four must be
            // assigned first, and this must come before the feature-flagged popup use case.
            this.canDisplayRatingPopupUseCaseProvider = CanDisplayRatingPopupUseCaseFactory.create(ratingRepositoryProvider, ratingUseCaseProvider, shouldResetRatingUseCaseProvider, ratingHistoryUseCaseProvider, shouldShowRatingAfterGalraNorUseCaseProvider);
            this.featureFlaggedRatingPopupUseCaseProvider = FeatureFlaggedRatingPopupUseCaseFactory.create(
                    featureFlagRepositoryProvider,
                    canDisplayRatingPopupUseCaseProvider,
                    MainDispatcherProvider.create()
            );
            // The router reads behaviorResolverProvider, so this must come first.
            this.behaviorResolverProvider = BehaviorResolverProvider.create(userManagerProvider);
            this.routerProvider = RouterFactory.create(navigatorProvider, behaviorResolverProvider);
            // Assigned here and read both by the navigation config below and by the notification
            // repository further down, so it must precede both.
            this.notificationStatusProvider = NotificationStatusProvider.create(applicationContextProvider);
            this.navigationConfigProvider = NavigationConfigFactory.create(
                    applicationContextProvider,
                    navigatorProvider,
                    userManagerProvider,
                    DeeplinkRouterProvider.create(),
                    navigationSettingsProvider,
                    notificationStatusProvider
            );
            this.pokerLauncherProvider = PokerLauncherFactory.create(appScopeProvider, DisposableScopeProvider.create());
            // Needs routerProvider, navigationConfigProvider and pokerLauncherProvider, all
            // assigned just above.
            this.routerStateProvider = RouterStateFactory.create(
                    routerProvider,
                    navigationConfigProvider,
                    pokerLauncherProvider
            );
            // Needs routerProvider and routerStateProvider, and must be assigned before the in-app
            // message provider.
            this.secondaryNavigationProvider = SecondaryNavigationFactory.create(routerProvider, routerStateProvider);
            this.dialogProvider = mo0.b_2.a(DialogProvider.create());
            this.inAppMessageAnalyticsProvider = mo0.b_2.a(
                    InAppMessageAnalyticsProvider.create(analyticsManagerProvider)
            );
            this.regulationAllowsInAppMessagesProvider = RegulationAllowsInAppMessagesFactory.create(
                    BannerDismissedUseCase.create()
            );
            // Reads secondaryNavigationProvider, dialogProvider, inAppMessageAnalyticsProvider and
            // regulationAllowsInAppMessagesProvider, so every one of those assignments has to stay
            // above this line.
            this.inAppMessageProvider = mo0.b_2.a(InAppMessageModule.create(inAppMessageRepositoryProvider, secondaryNavigationProvider, dialogProvider, userManagerProvider, inAppMessageAnalyticsProvider, regulationAllowsInAppMessagesProvider));
            // Uses the same exclusionRepositoryProvider as the state use case, so both act through
            // one wrapped repository provider.
            this.resetExclusionUseCaseProvider = ResetExclusionUseCaseProvider.create(exclusionRepositoryProvider);

            // apdexMeasurerProvider is assigned inside this call, wrapped, and built from
            // appScopeProvider.
            this.updateApdexMeasureUseCaseProvider = UpdateApdexMeasureUseCaseProvider.create(apdexMeasurerProvider = mo0.b_2.a(
                    ApdexMeasurerProvider.create(appScopeProvider)
            ));

            // startupMeasurerProvider is assigned here and reused by the clear use case on the
            // next statement. Update and clear then share one wrapped measurer provider, so the
            // clear use case must stay after this line.
            this.updateResourceUseCaseProvider = UpdateResourceUseCaseProvider.create(startupMeasurerProvider = mo0.b_2.a(
                    StartupMeasurerProvider.create(appScopeProvider)
            ));

            this.clearResourcesUseCaseProvider = ClearResourcesUseCaseProvider.create(startupMeasurerProvider);
            this.notificationPreferencesServiceProvider = NotificationPreferencesServiceProvider.create(apiClientProvider);
            this.pushNotificationsPreferencesProvider = PushNotificationsPreferencesProvider.create(sharedPreferencesProvider);
            this.notificationOnboardingPreferencesProvider = mo0.b_2.a(NotificationOnboardingPreferencesProvider.create(dataStoreProvider));
            // notificationRepositoryProvider is assigned inside this call. It takes the
            // notificationStatusProvider set for navigation and the preference providers from the
            // three lines above.
            this.notificationsEnabledCheckerProvider = NotificationsEnabledCheckerProvider.create(
                    notificationRepositoryProvider = mo0.b_2.a(
                            NotificationRepositoryProvider.create(
                                    userManagerProvider,
                                    applicationStateProvider,
                                    notificationManagerProvider,
                                    notificationPreferencesServiceProvider,
                                    NotificationDeliveryProvider.create(),
                                    pushNotificationsPreferencesProvider,
                                    notificationOnboardingPreferencesProvider,
                                    notificationStatusProvider,
                                    MainDispatcherProvider.create()
                            )
                    ),
                    DigestScreenState.create()
            );
            // Every field passed here must already be assigned. Most arguments have the declared
            // type mo0.f_2, so a swapped pair would not be caught by type alone; keep the order
            // matching the create signature.
            this.mainPresenterFactory = MainPresenterFactory.create(
                    applicationContextProvider,
                    eventTrackerProvider,
                    sessionManagerProvider,
                    accountManagerProvider,
                    bettingConfigProvider,
                    userManagerProvider,
                    observeWinningsCashoutUseCaseProvider,
                    observeWinningsCountUseCaseProvider,
                    registerRepositoryProvider,
                    deeplinkManagerProvider,
                    observePaymentUpdatesProvider,
                    pushManagerProvider,
                    exclusionStateUseCaseProvider,
                    registerViewModelProvider,
                    fetchShareTokenUseCaseProvider,
                    galsaVexStateSourceProvider,
                    galsaVexSelectionsUpdaterProvider,
                    galsaVexClearerProvider,
                    jalvedorDataProvider,
                    galsaVexStreamSourceProvider,
                    zenvazaUseCaseProvider,
                    zenvazaClearUseCaseProvider,
                    featureFlaggedRatingPopupUseCaseProvider,
                    regulationBehaviorProvider,
                    MainDispatcherProvider.create(),
                    inAppMessageProvider,
                    resetExclusionUseCaseProvider,
                    updateApdexMeasureUseCaseProvider,
                    updateResourceUseCaseProvider,
                    clearResourcesUseCaseProvider,
                    PlatformInfoProvider.create(),
                    mainScreenConfigProvider,
                    notificationsEnabledCheckerProvider
            );
            // Built from the factory object assigned on the previous statement, so that statement
            // must run first.
            this.mainPresenterFactoryProvider = MainPresenterAssistedFactory.createFactoryProvider(mainPresenterFactory);

            this.orientationViewModelProvider = OrientationViewModelProvider.create(applicationContextProvider);
            // Wraps the orientationViewModelProvider from the line above, which must be assigned
            // first.
            this.orientationViewModelFactoryProvider = OrientationViewModelFactoryProvider.createFactoryProvider(orientationViewModelProvider);


            // Wrapped, and must be assigned before the update checker, which takes
            // retrofitMoshiProvider as its first argument.
            this.retrofitMoshiProvider = mo0.b_2.a(RetrofitMoshiFactory.create(okHttpClientProvider, WebUrlProvider.create(), serializerProvider));
            this.installStoreDetectorProvider = InstallStoreDetectorProvider.create(applicationContextProvider);
            // updateCheckerProvider is stored unwrapped as a side effect, while the repository
            // built from it is wrapped before it reaches the field.
            this.updateRepositoryProvider = mo0.b_2.a(UpdateRepositoryProvider.create(
                    updateCheckerProvider = UpdateCheckerFactory.create(
                            retrofitMoshiProvider,
                            BankAccountScreen.create(),
                            ChatKt.create(),
                            BannerDismissedUseCase.create(),
                            installStoreDetectorProvider
                    ),
                    UpdateMapperProvider.create()
            ));
            // updateStorageProvider is set inside this call and wrapped before the fetcher
            // receives it.
            this.appUpdateInfoFetcherProvider = AppUpdateInfoFetcherProvider.create(updateStorageProvider = mo0.b_2.a(
                    StorageProvider.create(applicationContextProvider)
            ));
            this.gmsAvailabilityProvider = GmsAvailabilityProvider.create(applicationContextProvider);
            this.updatePreferencesProvider = UpdatePreferencesProvider.create(sharedPreferencesProvider);
            // ChatKt.create() is called here and again in the update checker, so each consumer
            // gets its own create call.
            this.appUpdateCheckerProvider = mo0.b_2.a(AppUpdateCheckerProvider.create(
                    ChatKt.create(),
                    updatePreferencesProvider,
                    MainDispatcherProvider.create()
            ));
            // Reads the repository, info fetcher, GMS availability and app update checker assigned
            // above, so those four lines must stay before it.
            this.updateManagerProvider = mo0.b_2.a(UpdateManagerFactory.create(
                    updateRepositoryProvider,
                    applicationStateProvider,
                    appVersionProvider,
                    applicationContextProvider,
                    appUpdateInfoFetcherProvider,
                    gmsAvailabilityProvider,
                    DigestScreenState.create(),
                    MatchDestinationStyles.create(),
                    appScopeProvider,
                    appUpdateCheckerProvider,
                    IoDispatcherProvider.create(),
                    DisposableScopeProvider.create()
            ));
            // Kept in a field because the next line builds the factory provider from this object.
            this.updateViewModelFactory = UpdateViewModelFactory.create(applicationContextProvider, updateManagerProvider);
            this.updateViewModelFactoryProvider = UpdateFactoryProvider.createFactoryProvider(updateViewModelFactory);
            this.challengeTabAnalyticsProvider = mo0.b_2.a(ChallengeTabAnalyticsFactory.create(analyticsManagerProvider));
            this.productMapperProvider = ProductMapperProvider.create(BannerDismissedUseCase.create());
            this.utcDateMapperProvider = UtcDateMapperFactory.create(DateFormatterProvider.create());
            // Reads utcDateMapperProvider, assigned on the line above.
            this.sportsWidgetProvider = SportsWidgetProvider.create(
                    widgetConfigProvider,
                    ContestantMapperProvider.create(),
                    SportradarWidgetMapperProvider.create(),
                    OptaWidgetMapperProvider.create(),
                    ImgWidgetMapperProvider.create(),
                    ScoreboardMapperProvider.create(),
                    utcDateMapperProvider
            );
            // MarketSelectionMapperProvider.create() is called once for each of the three mappers,
            // so each gets its own create call.
            this.marketSelectionListMapperProvider = SelectionListMapperProvider.create(
                    MarketSelectionMapperProvider.create()
            );
            this.selectionRowMapperProvider = SelectionRowMapperFactory.create(
                    MarketSelectionMapperProvider.create()
            );
            this.selectionLayoutMapperProvider = SelectionLayoutMapperProvider.create(
                    MarketSelectionMapperProvider.create()
            );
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
            BaseWebActivityInjector.injectUserManager(activity, (UserManager) userManagerProvider.get());
            BaseWebActivityInjector.injectLiveChatHelper(activity, provideLiveChatLauncher());
            BaseWebActivityInjector.injectNavigator(activity, provideWebNavigator());
            BaseWebActivityInjector.injectJsInterface(activity, createMainWebViewJsInterface());
            BaseWebActivityInjector.injectPictureInPictureManager(activity, (PictureInPictureManager) pictureInPictureManagerProvider.get());
            // Takes the factory from headerViewModelFactoryProvider as it is when injection
            // happens, so that field has to be assigned before any mailbox activity is injected.
            MailBoxActivityInjector.injectHeaderViewModelFactory(activity, (HeaderViewModel.Factory) headerViewModelFactoryProvider.get());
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
                    (RegisterProofOfAddressDocumentTypeViewModel.Factory) proofOfAddressFactory.get());
            // The activity-level factory comes from proofOfIdDocumentViewModelProvider and is cast
            // to RegisterActivityViewModel.Factory. A mismatch throws ClassCastException here.
            RegisterProofOfAddressDocumentTypeFragmentInjector.injectActivityViewModelFactory(fragment,
                    (RegisterActivityViewModel.Factory) proofOfIdDocumentViewModelProvider.get());
            return fragment;
        }

        /**
         * Builds a new config on every call and does not store it in a field.
         */
        private DismissedBannerConfig createDismissedBannerConfig() {
            return new DismissedBannerConfig(BannerDismissedUseCase.provide());
        }

        /**
         * Creates a new adapter on each call, wrapping whatever provideJaldavexNavigator() returns
         * at that moment.
         */
        private ContentCenterNavigationAdapter createNavigationHelper() {
            return new ContentCenterNavigationAdapter(provideJaldavexNavigator());
        }
    }
}
