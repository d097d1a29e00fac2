package reg.jaldavex.sport.di;

import android.content.ContentResolver;
import android.content.Context;
import com.jaldavex.feature.chat.ui.status.ChatStatusViewModelFactory;
import com.jaldavex.feature.leaderboard.ui.LeaderboardActivity;
import com.jaldavex.feature.limits.ui.universe.LimitsActivity;
import com.jaldavex.feature.register.ui.password.RegisterPasswordFragment;
import com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberFragment;
import com.jaldavex.feature.evleza.ui.EvleZaPresenterProvider;
import com.jaldavex.feature.evleza.ui.EvleZaWidgetFactory;
import com.jaldavex.toolbar.HeaderViewModel;
import com.jaldavex.toolbar.MainHeaderViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holds the generated dependency graph for the sport app. All wiring lives in the nested
 * implementation class.
 */
public abstract class SportComponent {

   /**
    * Each field holds a provider or view-model factory built once by the wiring methods. Factories
    * receive the provider references that exist at the moment they are created. So a binding must
    * be assigned before any factory that takes it is built. If it is assigned later, the earlier
    * factory keeps the null it was given.
    */
   private static final class SportComponentImpl implements ExtendedAppComponent {
      /**
       * Fields are typed as raw Provider so one slot can hold any binding. The concrete type is
       * restored by a cast where a typed factory is required.
       */
      private Provider userRepository;
      private Provider accountProvider;
      private Provider competitionFilter;
      private Provider chatRepository;
      private Provider autoLoginUseCase;
      private Provider walletRepository;
      private Provider countryConfigProvider;
      private Provider trackingRepository;
      private Provider bettingTicketSource;
      private Provider loadChatUseCase;
      private Provider paymentMethodsUseCase;
      private Provider balanceRepository;
      private Provider chatApiProvider;
      private Provider updateChatStateUseCase;
      private Provider limitsUseCase;
      private Provider authenticationRepository;
      private Provider consentRepository;
      private ChatStatusViewModelFactory chatStatusViewModel;
      private Provider selfExclusionUseCase;
      private Provider oddsSelectionProvider;
      private Provider chatStatusFactory;
      private Provider sessionCleanupUseCase;
      private Provider userProvider;
      private Provider boostRepository;
      private Provider regulationRepository;
      private Provider credentialsRepository;
      private Provider observeChatUseCase;
      private Provider pokerSessionUseCase;
      private Provider pokerRepository;
      private Provider loginMethodRepository;
      private Provider gamesProvider;
      private Provider chatSecondaryTextUpdater;
      private Provider logoutUseCase;
      private Provider sessionRepository;
      private Provider competitionFavoritesProvider;
      private Provider chatPrimaryTextUpdater;
      private Provider refreshAuthenticationUseCase;
      private Provider extraBindingProvider;
      private Provider nfProvider;
      private Provider chatObserver;
      private Provider loginMethodUseCase;
      private Provider sessionStorageProvider;
      private com.jaldavex.feature.chat.ui.prechat.PrechatViewModelFactory prechatViewModel;
      private Provider authenticationTokenUseCase;
      private Provider prechatFactory;
      private Provider silentLoginUseCase;
      private Provider selectionsProvider;
      private Provider sendChatMessageUseCase;
      private Provider appStateManager;
      private Provider retrofitProvider;
      private Provider eventApiProvider;
      private Provider chatMessageFormatter;
      private Provider firstLaunchOnboardingStep;
      private Provider apiEndpointProvider;
      private Provider biometricsRepository;
      private Provider chatMessageRenderer;
      private Provider notificationsOnboardingStep;
      private Provider chatExitModalFactory;
      private Provider winningsUseCase;
      private com.jaldavex.feature.chat.ui.chat.ChatViewModelProvider chatMessagesViewModel;
      private Provider winningsOnboardingStep;
      private Provider settingsRepository;
      private Provider oddsFormatterProvider;
      private Provider eventFavoritesProvider;
      private Provider jalvedorManagerProvider;
      private Provider chatMessagesViewModelProvider;
      private Provider winningsHistoryUseCase;
      private Provider currencyFormatterProvider;
      private Provider eventScoreboardProvider;
      private Provider sendChatMoodUseCase;
      private Provider winningsSummaryUseCase;
      private chat.feedback.ChatFeedbackViewModelFactory chatFeedbackViewModel;
      private Provider winningsHistoryOnboardingStep;
      private Provider marketTooltipUseCase;
      private Provider chatFeedbackViewModelProvider;
      private Provider depositOnboardingStep;
      private Provider deviceRepository;
      private Provider winningsRepository;
      private Provider playerSettingsProvider;
      private Provider limitsRepository;
      private Provider kycRepository;
      private app.boost.BoostSummaryViewModelFactory boostSummaryViewModel;
      private Provider paymentStatusUseCase;
      private Provider marketTypesProvider;
      private Provider searchConfig;
      private Provider competitionRepository;
      private Provider boostSummaryViewModelProvider;
      private Provider paymentOnboardingStep;
      private Provider loginRepository;
      private Provider bonusRepository;
      private Provider wagerProvider;
      private Provider competitionMarketSource;
      private Provider evleZaApi;
      private Provider eventStatisticsProvider;
      private Provider evleZaRemoteDataSource;
      private Provider evleZaStreamDataSource;
      private Provider currencyProvider;
      private Provider competitionCache;
      private Provider evleZaMatchMapper;
      private Provider searchPreferencesProvider;
      private Provider missionRepository;
      private Provider regularCompetitionUseCase;
      private Provider evleZaResponseMapper;
      private Provider chatStorageProvider;
      private Provider competitionUseCaseProvider;
      private Provider evleZaCache;
      private Provider notificationSettingsRepository;
      private com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModelFactory regularCompetitionViewModel;
      private Provider evleZaRepository;
      private Provider regularCompetitionViewModelProvider;
      private Provider observeVirtualSelectionsUseCase;
      private Provider paymentStateProvider;
      private Provider competitionMarketFlowUseCase;
      private Provider headerMapper;
      private Provider documentRepository;
      private com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoViewModelFactory priroRoViewModel;
      private Provider videoPlayerFactory;
      private Provider contextProvider;
      private Provider priroRoFactory;
      private Provider videoStreamController;
      private Provider bettingRepository;
      private Provider exclusionRepository;
      private Provider outrightsDataSource;
      private Provider videoStreamState;
      private Provider okHttpClientProvider;
      private Provider competitionViewFactory;
      private Provider outrightsViewStateConverter;
      private Provider virtualWidgetMapper;
      private Provider depositLimitRepository;
      private Provider outrightFlowUseCase;
      private Provider isEvleZaEnabledUseCase;

      // Wires competition, search, chat, virtual sports and app state bindings.
      private void wireFeatures(app.di5.AppModule appModule, app.betting.di.BettingDependencies bettingDependencies, featuremodule.FeatureModule featureModule, app.search.di.SearchModule searchModule, ContentResolver contentResolver, Context context) {
         // Builds the competition graph. The two competition use cases must exist before the
         // regular-competition view-model factory below, which takes both.
         regularCompetitionUseCase = com.jaldavex.offer.competition.domain.usecase.CompetitionByIdFlowUseCaseProvider.create(competitionRepository, competitionCache, MainDispatcherProvider.create());
         // The assignment stores the provider in its field, and the cast re-types the same object
         // so the view-model factory gets the concrete use-case factory rather than a raw
         // Provider.
         com.jaldavex.offer.competition.domain.usecase.CompetitionUseCaseFactory competitionUseCaseFactory = (com.jaldavex.offer.competition.domain.usecase.CompetitionUseCaseFactory) (competitionUseCaseProvider = com.jaldavex.offer.competition.domain.usecase.CompetitionUseCaseFactory.create(competitionRepository,
               competitionCache));
         // The view-model factory is stored in its own field and also wrapped into the provider
         // that screens read.
         regularCompetitionViewModelProvider = com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModelProvider.createProvider(regularCompetitionViewModel = com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModelFactory.create(contextProvider,
               competitionParams, bettingTicketSource, competitionOffers, competitionDataSource, competitionSearchSource, competitionFilter, competitionMarketSource, regularCompetitionUseCase, competitionUseCaseFactory));
         // Must be assigned before the competition-events factory on the next line, which takes it
         // as an argument.
         competitionMarketFlowUseCase = com.jaldavex.offer.competition.domain.usecase.CompetitionMarketFlowUseCaseProvider.create(competitionRepository, MainDispatcherProvider.create());
         // Nested assignments run innermost first, so priroRoViewModel is set before the
         // assisted factory wraps it.
         priroRoFactory = com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoAssistedFactory.provideFactory(priroRoViewModel = com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoViewModelFactory.create(contextProvider,
               competitionParams, competitionViewFactory, bannerProvider, featureFlagRepository, eventsOfferProvider, wagerProvider, offerfilter.EventFilterProvider.create(), competitionReferenceProvider, oddsSelectionProvider, gamesProvider, competitionMarketFlowUseCase, analyticsProvider, competitionFavoritesProvider, nfProvider, featureFlagLocal, platform.PlatformInfoProvider.create(),
               MainDispatcherProvider.create()));
         // The outright rows source is built before the view-state converter, which depends on it.
         outrightsDataSource = app.market.selection.MarketSelectionRowsProvider.create(marketSelectionSource, belmevel.BelmeVelProvider.create());
         outrightsViewStateConverter = com.jaldavex.offer.competition.ui.regularcompetition.outrights.OutrightMarketsViewStateConverterFactory.create(welnodex.WelnoDexProvider.create(), outrightsDataSource, belmevel.BelmeVelProvider.create());
         // The same assign-then-cast pattern as the competition use case. The typed reference goes
         // to the outright view-model factory, and the field keeps the raw provider.
         com.jaldavex.offer.competition.domain.usecase.OutrightFlowUseCaseProvider outrightFlowUseCaseFactory = (com.jaldavex.offer.competition.domain.usecase.OutrightFlowUseCaseProvider) (outrightFlowUseCase = com.jaldavex.offer.competition.domain.usecase.OutrightFlowUseCaseProvider.create(competitionCache,
               MainDispatcherProvider.create()));
         outrightsViewModelProvider = com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightViewModelFactoryProvider.createProvider(outrightsViewModel = com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightViewModelFactory.create(contextProvider,
               competitionParams, offerScreenProvider, bannerProvider, featureFlagRepository, competitionReferenceProvider, outrightsViewStateConverter, oddsSelectionProvider, gamesProvider, outrightFlowUseCaseFactory, analyticsProvider, competitionFavoritesProvider, nfProvider, platform.PlatformInfoProvider.create(), MainDispatcherProvider.create()));
         // DoubleCheck memoizes the provider, so the large HTTP cache is created once and shared
         // for the lifetime of this component. It must be set before the cached client on the next
         // line reads it.
         largeHttpCacheProvider = DoubleCheck.provider(app.network.di.LargeHttpCacheFactory.create(contextProvider));
         // This builds a second, cached network stack. The client combines the shared base client
         // with the large cache, and the Retrofit instance binds that client to its own base URL.
         // Both are memoized, so every caller shares one client and one Retrofit.
         cachedRetrofitProvider = DoubleCheck.provider(app.network.di.RetrofitFactory.create(cachedOkHttpClientProvider = DoubleCheck.provider(app.network.di.OkHttpClientFactory.create(app.network.di.OkHttpBuilderProvider.create(), okHttpClientProvider, largeHttpCacheProvider)), DamUrlProvider.create()));
         // The market tooltip view model depends only on context and the tooltip use case set
         // elsewhere.
         marketTooltipViewModelProvider = com.jaldavex.feature.markettooltip.ui.MarketTooltipViewModelFactoryProvider.createProvider(marketTooltipViewModel = com.jaldavex.feature.markettooltip.ui.MarketTooltipViewModelFactory.create(contextProvider, marketTooltipUseCase));
         // The search API service uses the shared, non-cached Retrofit. It must exist before the
         // search remote data source built on the next line.
         searchApiService = apiservice.SearchApiServiceFactory.create(retrofitProvider, apiEndpointProvider);
         // Inner assignments run first: the remote data source, then the repository, then the use
         // case. All three fields are set by this one statement.
         searchUseCase = search2.SearchUseCaseProvider.create(searchRepository = com.jaldavex.search.data.repository.SearchRepositoryFactory.create(searchRemoteDataSource = searchremote.SearchRemoteDataSourceFactory.create(localeProvider, IoDispatcherProvider.create(), searchApiService),
               offerfilter.EventFilterProvider.create(), searchPreferencesProvider, currencyProvider, offerfilter.SearchFilterProvider.create(), countryConfigProvider));
         searchResultMapper = com.jaldavex.search.ui.SearchResultCompetitionMapperProvider.create(layout.LayoutCountProvider.create(), layout.LayoutSpanProvider.create());
         // The local name and the field point at the same memoized provider, so the search view
         // model shares the one search analytics instance.
         Provider searchAnalyticsProvider = searchAnalytics = DoubleCheck.provider(app.analytics.search.SearchAnalyticsProvider.create(analyticsDispatcherProvider));
         // Requires searchUseCase, searchResultMapper and searchAnalyticsProvider from the lines
         // above. Moving this earlier would hand the factory nulls.
         searchViewModelProvider = com.jaldavex.search.ui.SearchViewModelProviderFactory.createProvider(searchViewModel = com.jaldavex.search.ui.SearchViewModelFactory.create(contextProvider, searchUseCase, searchConfig, competitionReferenceProvider, searchBinder, searchResultMapper, searchAnalyticsProvider, appSettings, analyticsProvider,
               platform.PlatformInfoProvider.create()));
         // The chat remote source must be set before the chat repository that consumes it.
         chatRemoteDataSource = app.chat.data.ChatRemoteDataSourceProvider.create(chatApiProvider);
         // chatRepository is assigned inside this call. Every chat use case below reads that
         // field, so this line must stay first among them.
         loadChatUseCase = com.jaldavex.feature.chat.domain.usecase.LoadChatUseCaseFactory.create(chatRepository = com.jaldavex.feature.chat.data.repository.ChatRepositoryFactory.create(MainDispatcherProvider.create(),
               chatRemoteDataSource, chatStorageProvider, chatremote.ChatDataSourceProvider.create(), chatremote.ChatMapperProvider.create()));
         // Stored as a raw provider in the field, while the typed reference feeds the chat status
         // view-model factory.
         com.jaldavex.feature.chat.domain.usecase.UpdateChatStateUseCaseFactory updateChatStateUseCaseFactory = (com.jaldavex.feature.chat.domain.usecase.UpdateChatStateUseCaseFactory) (updateChatStateUseCase = com.jaldavex.feature.chat.domain.usecase.UpdateChatStateUseCaseFactory.create(chatRepository,
               userProvider));
         chatStatusFactory = com.jaldavex.feature.chat.ui.status.ChatStatusViewModelProvider.createProvider(chatStatusViewModel = ChatStatusViewModelFactory.create(contextProvider, loadChatUseCase, updateChatStateUseCaseFactory));
         observeChatUseCase = com.jaldavex.feature.chat.domain.usecase.ObserveChatUseCaseFactory.create(chatRepository);
         chatSecondaryTextUpdater = com.jaldavex.feature.chat.domain.usecase.ChatSecondaryTextUpdaterProvider.create(chatRepository);
         chatPrimaryTextUpdater = com.jaldavex.feature.chat.domain.usecase.ChatPrimaryTextUpdaterProvider.create(chatRepository);
         // The chat observer depends on both the account and the chat repository. The prechat,
         // chat and feedback view models below all share it.
         chatObserver = com.jaldavex.feature.chat.domain.usecase.ChatObserverProvider.create(accountProvider, chatRepository);
         // The prechat factory needs the observe, update and text-updater bindings built above,
         // plus the observer.
         prechatFactory = com.jaldavex.feature.chat.ui.prechat.PrechatViewModelProvider.createProvider(prechatViewModel = com.jaldavex.feature.chat.ui.prechat.PrechatViewModelFactory.create(contextProvider, observeChatUseCase, updateChatStateUseCase,
               com.jaldavex.feature.chat.domain.usecase.ChatSubjectsProvider.create(), prechatinput.PrechatInputValidatorProvider.create(), chatSecondaryTextUpdater, chatPrimaryTextUpdater, chatObserver,
               com.jaldavex.feature.chat.ui.prechat.PrechatStateMapperProvider.create()));
         // The message use case, formatter and renderer must all exist before the chat view-model
         // provider a few lines below.
         sendChatMessageUseCase = com.jaldavex.feature.chat.domain.usecase.SendChatMessageUseCaseFactory.create(accountProvider, chatRepository);
         chatMessageFormatter = chatmessages.ChatMessageFormatterProvider.create(chat.di.FlavourDescriptorProvider.create());
         // The renderer takes the formatter built on the previous line, so these two lines cannot
         // swap.
         chatMessageRenderer = com.jaldavex.feature.chat.ui.chat.ChatMessageRendererProvider.create(MainDispatcherProvider.create(), chat.di.FlavourDescriptorProvider.create(), chatMessageFormatter);
         // The exit-modal factory is typed through the cast so it can be passed to the chat view
         // model. The field keeps the raw provider.
         com.jaldavex.feature.chat.ui.ChatExitModalFactoryProvider chatExitModalFactoryProvider = (com.jaldavex.feature.chat.ui.ChatExitModalFactoryProvider) (chatExitModalFactory = com.jaldavex.feature.chat.ui.ChatExitModalFactoryProvider.create(contextProvider));
         chatMessagesViewModelProvider = com.jaldavex.feature.chat.ui.chat.ChatDelegateFactory.createProvider(chatMessagesViewModel = com.jaldavex.feature.chat.ui.chat.ChatViewModelProvider.create(contextProvider, observeChatUseCase, sendChatMessageUseCase, chatObserver, chatMessageRenderer,
               chatExitModalFactoryProvider));
         // The mood use case is needed in its concrete type by the feedback view-model factory on
         // the next line.
         com.jaldavex.feature.chat.domain.usecase.SendChatMoodUseCaseFactory sendChatMoodUseCaseFactory = (com.jaldavex.feature.chat.domain.usecase.SendChatMoodUseCaseFactory) (sendChatMoodUseCase = com.jaldavex.feature.chat.domain.usecase.SendChatMoodUseCaseFactory.create(accountProvider,
               chatRepository));
         chatFeedbackViewModelProvider = chat.feedback.ChatFeedbackViewModelProviderImpl.createProvider(chatFeedbackViewModel = chat.feedback.ChatFeedbackViewModelFactory.create(contextProvider, sendChatMoodUseCaseFactory, chatObserver));
         boostSummaryViewModelProvider = app.boost.BoostSummaryViewModelProvider.createProvider(boostSummaryViewModel = app.boost.BoostSummaryViewModelFactory.create(contextProvider, boostRepository));
         // The virtual sports API service is assigned inline and then wrapped by the remote data
         // source, which runs on the IO dispatcher.
         evleZaRemoteDataSource = com.jaldavex.feature.evleza.data.EvleZaRemoteDataSourceFactory.create(evleZaApi = apiservice.EvleZaApiServiceFactory.create(retrofitProvider, apiEndpointProvider), IoDispatcherProvider.create());
         evleZaStreamDataSource = com.jaldavex.feature.evleza.data.EvleZaStreamDataSourceProvider.create(com.jaldavex.feature.evleza.data.EvleZaSharedMapperProvider.create());
         // The match mapper and stream source must exist before the response mapper on line 207
         // combines them.
         evleZaMatchMapper = com.jaldavex.feature.evleza.data.EvleZaMatchMapperProvider.create(currencyFormatterProvider, oddsFormatterProvider, bralevan.BraleVanProvider.create(), clock.ClockProvider.create(),
               com.jaldavex.feature.evleza.data.EvleZaSharedMapperProvider.create());
         evleZaResponseMapper = com.jaldavex.feature.evleza.data.EvleZaResponseMapperProvider.create(evleZaStreamDataSource, com.jaldavex.feature.evleza.data.EvleZaEventMapperProvider.create(), evleZaMatchMapper);
         // The virtual sports cache is memoized, so the repository below and anything else holding
         // this provider see one cache.
         evleZaCache = DoubleCheck.provider(com.jaldavex.feature.evleza.data.EvleZaCacheProvider.create());
         // evleZaRepository is assigned inside this statement. The enabled and set-enabled
         // use cases on lines 214–215 read that field, so they must stay after it.
         observeVirtualSelectionsUseCase = com.jaldavex.feature.evleza.domain.usecase.ObserveVirtualSelectionsUseCaseFactory.create(evleZaRepository = com.jaldavex.feature.evleza.data.EvleZaRepositoryProvider.create(evleZaRemoteDataSource,
               localeProvider, countryConfigProvider, evleZaResponseMapper, com.jaldavex.feature.evleza.data.EvleZaRequestMapperProvider.create(), evleZaCache), jalvedorManagerProvider, virtualschedule.EvleZaScheduleProvider.create(), MainDispatcherProvider.create());
         headerMapper = com.jaldavex.feature.evleza.data.HeaderMapperProvider.create(layout.LayoutSpanProvider.create());
         // This builds the video chain innermost first: the player factory, then the stream
         // controller, then the stream state. Each field is set before its consumer is created.
         // The typed local feeds the widget mapper.
         virtualwidget.VideoStreamStateProvider videoStreamStateProvider = (virtualwidget.VideoStreamStateProvider) (videoStreamState = virtualwidget.VideoStreamStateProvider.create(videoStreamController = virtualwidget.VideoStreamControllerProvider.create(videoPlayerFactory = virtualwidget.VideoPlayerFactoryProvider.create(contextProvider, layout.LayoutSpanProvider.create()), playerSettingsProvider, streamingConfigProvider)));
         virtualWidgetMapper = virtualwidget.VirtualWidgetMapperProvider.create(headerMapper, videoStreamStateProvider, virtualwidget.VirtualWidgetFormatterProvider.create());
         isEvleZaEnabledUseCase = com.jaldavex.feature.evleza.domain.usecase.IsEvleZaEnabledUseCaseFactory.create(evleZaRepository);
         setEvleZaEnabledUseCase = com.jaldavex.feature.evleza.domain.usecase.SetEvleZaEnabledUseCaseFactory.create(evleZaRepository);
         // The stream player is built before both the virtual sports widget and the virtual event
         // view model, which share this provider.
         streamPlayer = streamplayer.StreamPlayerProvider.create(StreamPlayerConfigProvider.create());
         // The widget factory needs the selections use case, widget mapper, and both enabled-state
         // use cases from the lines above.
         evleZaWidgetProvider = EvleZaPresenterProvider.createProvider(evleZaWidget = EvleZaWidgetFactory.create(contextProvider, observeVirtualSelectionsUseCase, MainDispatcherProvider.create(), virtualWidgetMapper, virtualwidget.VirtualWidgetFormatterProvider.create(), oddsSelectionProvider, gamesProvider, isEvleZaEnabledUseCase, setEvleZaEnabledUseCase, remoteConfigProvider, streamPlayer));
         // The event mapper is kept in its field and passed in typed form to the event repository
         // below.
         com.jaldavex.feature.evleza.data.VirtualEventMapperFactory virtualEventMapperFactory = (com.jaldavex.feature.evleza.data.VirtualEventMapperFactory) (virtualEventMapper = com.jaldavex.feature.evleza.data.VirtualEventMapperFactory.create(oddsFormatterProvider,
               marketTypesProvider, clock.ClockProvider.create(), currencyFormatterProvider, selectionsProvider, currencyProvider, bralevan.BraleVanProvider.create(), com.jaldavex.feature.evleza.data.EvleZaSharedMapperProvider.create()));
         // This sets the repository, then the observe use case. The typed local is passed to the
         // virtual event view-model factory.
         com.jaldavex.feature.evleza.domain.usecase.ObserveVirtualEventUseCaseFactory observeVirtualEventUseCaseFactory = (com.jaldavex.feature.evleza.domain.usecase.ObserveVirtualEventUseCaseFactory) (observeVirtualEventUseCase = com.jaldavex.feature.evleza.domain.usecase.ObserveVirtualEventUseCaseFactory.create(virtualEventRepository = com.jaldavex.feature.evleza.data.VirtualEventRepositoryProvider.create(eventApiProvider,
               virtualEventMapperFactory, appScopeProvider)));
         virtualEventViewModelProvider = com.jaldavex.feature.evleza.ui.event.VirtualEventViewModelProvider.createProvider(virtualEventViewModel = com.jaldavex.feature.evleza.ui.event.VirtualEventViewModelFactory.create(contextProvider,
               offerScreenProvider, eventDetailsSource, eventMarketsSource, oddsSelectionProvider, gamesProvider, observeVirtualEventUseCaseFactory, eventFavoritesProvider, eventStatisticsProvider, playerSettingsProvider, eventScoreboardProvider, com.jaldavex.feature.evleza.ui.event.VirtualEventMarketsMapperProvider.create(), jalvedorManagerProvider,
               streamPlayer));
         // This starts the app-state bindings. Every use case from here to line 241 is an argument
         // of the app state manager on line 243, so they must all be set first.
         appStateSyncUseCase = appstatesync.AppStateSyncUseCaseProvider.create(appStateSyncSource);
         personalInformationUseCase = com.jaldavex.feature.personalinformation.domain.usecase.GetPersonalInformationUseCaseFactory.create(personalInformationRepository);
         paymentStateUseCase = com.jaldavex.feature.payment.domain.usecase.PaymentStateUseCaseFactory.create(PaymentConfigProvider.create(), paymentRepository, accountSettingsProvider);
         exclusionStatusUseCase = com.jaldavex.feature.exclusion.domain.usecase.ExclusionStatusUseCaseFactory.create(exclusionRepository);
         loginStateUseCase = com.jaldavex.feature.login.domain.usecase.login.LoginStateUseCaseFactory.create(loginRepository);
         authenticationStateUseCase = com.jaldavex.core.authentication.domain.usecase.AuthenticationStateUseCaseFactory.create(authenticationRepository);
         // The feature-flip use case is needed in its concrete type by auto-login on the next
         // line. The field keeps the raw provider for the app state manager.
         com.jaldavex.core.meldalio.domain.usecase.MeldaLioUseCaseFactory meldaLioUseCaseFactory = (com.jaldavex.core.meldalio.domain.usecase.MeldaLioUseCaseFactory) (meldaLioUseCase = com.jaldavex.core.meldalio.domain.usecase.MeldaLioUseCaseFactory.create(meldaLioRepository));
         // Auto-login depends on the authentication state use case from line 230 and on feature
         // flips. Reordering these lines would pass nulls.
         autoLoginUseCase = com.jaldavex.feature.login.domain.usecase.login.AutoLoginUseCaseFactory.create(userProvider, loginPreferencesProvider, accountSettingsProvider, authenticationStateUseCase, meldaLioUseCaseFactory);
         paymentMethodsUseCase = com.jaldavex.feature.payment.domain.usecase.PaymentMethodsUseCaseFactory.create(paymentRepository);
         limitsUseCase = limitsdomain.LimitsUseCaseProvider.create(limitsRepository);
         selfExclusionUseCase = com.jaldavex.feature.exclusion.domain.usecase.SelfExclusionUseCaseFactory.create(exclusionRepository);
         sessionCleanupUseCase = sessioncleanup.SessionCleanupUseCaseProvider.create(sessionStorageProvider);
         pokerSessionUseCase = com.jaldavex.poker.usecase.PokerSessionUseCaseFactory.create(DefaultDispatcherProvider.create(), pokerRepository);
         logoutUseCase = com.jaldavex.feature.login.domain.usecase.login.LogoutUseCaseFactory.create(loginRepository);
         refreshAuthenticationUseCase = com.jaldavex.core.authentication.domain.usecase.RefreshAuthenticationUseCaseFactory.create(authenticationRepository);
         loginMethodUseCase = com.jaldavex.feature.login.domain.usecase.LoginMethodUseCaseFactory.create(loginMethodRepository, biometricsRepository);
         // authenticationTokenUseCase is assigned inside this call. The app state manager reads it
         // below, and the session keeper reads it in wireOnboardingSettings.
         silentLoginUseCase = com.jaldavex.feature.login.domain.usecase.login.SilentLoginUseCaseFactory.create(authenticationTokenUseCase = com.jaldavex.core.authentication.domain.usecase.AuthenticationTokenUseCaseFactory.create(authenticationRepository,
               timesource.TimeSourceProvider.create()), credentialsRepository, loginRepository);
         // The app state manager is memoized, so one instance per component is shared by
         // everything injected with it, including the app launcher.
         appStateManager = DoubleCheck.provider(reg.jaldavex.sport.core.states.AppStateManagerFactory.create(appScopeProvider, AppVersionProvider.create(), sessionRepository, userRepository, balanceRepository, bettingRepository, notificationSettingsRepository, kycRepository, localeProvider, settingsRepository, documentRepository, bonusRepository, missionRepository, walletRepository,
               regulationRepository, remoteConfigProvider, userProvider, appclock.ElapsedTimeProvider.create(), appStateSyncUseCase, personalInformationUseCase, paymentStateUseCase, exclusionStatusUseCase, accountStatusUseCase, loginStateUseCase, accountSettingsProvider, autoLoginUseCase, loginMethodRepository, depositLimitRepository, paymentMethodsUseCase, limitsUseCase, selfExclusionUseCase, sessionCleanupUseCase, pokerSessionUseCase, logoutUseCase, consentRepository,
               deviceRepository, trackingRepository, meldaLioUseCase, credentialsRepository, refreshAuthenticationUseCase, biometricsUseCase, loginMethodUseCase, authenticationTokenUseCase, silentLoginUseCase, MainDispatcherProvider.create(), accountProvider, BuildConfigProvider.create(), FlavorProvider.create()));
         // The onboarding steps built from here down are read by wireOnboardingSettings when it
         // assembles the step list. So wireFeatures must run before wireOnboardingSettings.
         firstLaunchOnboardingStep = reg.jaldavex.sport.application.onboarding.state.FirstLaunchOnboardingStepFactory.create(MainDispatcherProvider.create(), onboardingPreferencesProvider);
         notificationsOnboardingStep = reg.jaldavex.sport.application.onboarding.state.NotificationsOnboardingStepFactory.create(MainDispatcherProvider.create(), userProvider, onboardingPreferencesProvider);
         winningsUseCase = com.jaldavex.feature.winnings.domain.usecase.GetWinningsUseCaseFactory.create(winningsRepository);
         // The winnings step depends on the winnings use case from the line above.
         winningsOnboardingStep = reg.jaldavex.sport.application.onboarding.state.WinningsOnboardingStepFactory.create(MainDispatcherProvider.create(), onboardingPreferencesProvider, userProvider, winningsUseCase);
         winningsHistoryUseCase = com.jaldavex.feature.winnings.domain.usecase.GetWinningsHistoryUseCaseFactory.create(winningsRepository);
         winningsSummaryUseCase = com.jaldavex.feature.winnings.domain.usecase.GetWinningsSummaryUseCaseFactory.create(winningsRepository);
         // The history step needs both the history and summary use cases from the two lines above.
         winningsHistoryOnboardingStep = reg.jaldavex.sport.application.onboarding.state.WinningsHistoryOnboardingStepFactory.create(MainDispatcherProvider.create(), winningsHistoryUseCase, winningsSummaryUseCase, userProvider);
         depositOnboardingStep = reg.jaldavex.sport.application.onboarding.state.DepositOnboardingStepFactory.create(MainDispatcherProvider.create(), paymentStateProvider, userProvider, onboardingPreferencesProvider);
         paymentStatusUseCase = com.jaldavex.feature.payment.domain.usecase.PaymentStatusUseCaseFactory.create(paymentRepository);
         // The payment step reuses the payment state provider and adds the payment status use case
         // built on the line before.
         paymentOnboardingStep = reg.jaldavex.sport.application.onboarding.state.PaymentOnboardingStepFactory.create(MainDispatcherProvider.create(), paymentStateProvider, paymentStatusUseCase, userProvider);
      }

      /**
       * Members injection for the leaderboard screen: the view-model factories come from their
       * providers and the navigation is built fresh. The same activity is returned so the caller
       * can chain.
       */
      private LeaderboardActivity injectLeaderboardActivity(LeaderboardActivity activity) {
         // The cast restores the concrete factory type expected by the injector. The field is a
         // raw provider.
         com.jaldavex.feature.leaderboard.ui.LeaderboardActivityMembersInjector.injectViewModelFactory(activity, (com.jaldavex.feature.leaderboard.ui.LeaderboardViewModel.Factory) leaderboardViewModelFactory.get());
         com.jaldavex.feature.leaderboard.ui.LeaderboardActivityMembersInjector.injectHeaderViewModelFactory(activity, (HeaderViewModel.Factory) headerViewModelFactory.get());
         com.jaldavex.feature.leaderboard.ui.LeaderboardActivityMembersInjector.injectNavigation(activity, leaderboardNavigation());
         return activity;
      }

      /**
       * Injects both the password-step factory and the shared register view-model factory into the
       * fragment, then returns that same fragment.
       */
      private RegisterPasswordFragment injectRegisterPasswordFragment(RegisterPasswordFragment fragment) {
         com.jaldavex.feature.register.ui.password.RegisterPasswordFragmentMembersInjector.injectViewModelFactory(fragment,
               (com.jaldavex.feature.register.ui.password.RegisterPasswordViewModel.Factory) registerPasswordViewModelFactory.get());
         com.jaldavex.feature.register.ui.password.RegisterPasswordFragmentMembersInjector.injectRegisterViewModelFactory(fragment,
               (com.jaldavex.feature.register.ui.RegisterViewModel.Factory) registerViewModelFactory.get());
         return fragment;
      }

      /**
       * Fetches the circuit breaker from its provider on each call and builds an interceptor from
       * it.
       */
      private okhttp3.w_2 createServerStateInterceptor() {
         return app.di.network.ServerStateOkHttpInterceptorProvider.provideServerStateOkHttpInterceptor((app.network.breaker.HttpCircuitBreaker) circuitBreakerProvider.get());
      }

      /**
       * Each call creates a new navigation object wrapping the current navigator.
       */
      private reg.jaldavex.sport.navigation.BetShareNavigation createBetShareNavigation() {
         return new reg.jaldavex.sport.navigation.BetShareNavigation(getNavigator());
      }

      /**
       * Reads onboarding steps, the app state manager and the token use case set by wireFeatures.
       * It must therefore be called after that method.
       */
      private void wireOnboardingSettings(app.di5.AppModule appModule, app.betting.di.BettingDependencies bettingDependencies, featuremodule.FeatureModule featureModule, app.search.di.SearchModule searchModule, ContentResolver contentResolver, Context context) {
         bottomBarOnboardingStep = reg.jaldavex.sport.application.onboarding.state.BottomBarOnboardingStepFactory.create(MainDispatcherProvider.create(), onboardingPreferencesProvider, userProvider, bottomBarProvider);
         tabsOnboardingStep = reg.jaldavex.sport.application.onboarding.state.TabsOnboardingStepFactory.create(MainDispatcherProvider.create(), onboardingPreferencesProvider, userProvider, bottomBarProvider);
         profileOnboardingStep = reg.jaldavex.sport.application.onboarding.state.ProfileOnboardingStepFactory.create(MainDispatcherProvider.create(), userProvider, onboardingPreferencesProvider);
         // Stored as a raw provider in the field, while the typed reference feeds the betting
         // incident onboarding step.
         com.jaldavex.feature.evretix.domain.usecase.EvreTixUseCaseFactory evreTixUseCaseFactory = (com.jaldavex.feature.evretix.domain.usecase.EvreTixUseCaseFactory) (evreTixUseCase = com.jaldavex.feature.evretix.domain.usecase.EvreTixUseCaseFactory.create(evreTixRepository));
         evreTixOnboardingStep = reg.jaldavex.sport.application.onboarding.state.EvreTixOnboardingStepFactory.create(onboardingPreferencesProvider, userProvider, evreTixUseCaseFactory, evreTixPreferences, MainDispatcherProvider.create());
         evreTixReminderUseCase = com.jaldavex.feature.evretix.domain.usecase.EvreTixReminderUseCaseFactory.create(evreTixRepository);
         // The reminder step is built here in its typed form and passed as the last entry of the
         // onboarding step list below.
         reg.jaldavex.sport.application.onboarding.state.EvreTixReminderOnboardingStepFactory reminderStepFactory = (reg.jaldavex.sport.application.onboarding.state.EvreTixReminderOnboardingStepFactory) (evreTixReminderOnboardingStep = reg.jaldavex.sport.application.onboarding.state.EvreTixReminderOnboardingStepFactory.create(MainDispatcherProvider.create(),
               userProvider, evreTixReminderUseCase, reminderPreferencesProvider));
         // The step list is memoized, so every consumer sees one list. It needs every step built
         // in both wiring methods to be assigned before this line.
         onboardingSteps = DoubleCheck.provider(onboardingsteps.OnboardingStepsFactory.create(firstLaunchOnboardingStep, notificationsOnboardingStep, winningsOnboardingStep, winningsHistoryOnboardingStep, depositOnboardingStep, paymentOnboardingStep, bottomBarOnboardingStep, tabsOnboardingStep, profileOnboardingStep, evreTixOnboardingStep, reminderStepFactory));
         // The local and the field alias the same memoized network-state provider, which is handed
         // straight to the app launcher.
         Provider networkStateProvider = networkState = DoubleCheck.provider(com.jaldavex.sdk.network.NetworkStateProvider.create(contextProvider));
         // The launcher is memoized and depends on the memoized app state manager and step list,
         // so it must follow both.
         appLauncher = DoubleCheck.provider(reg.jaldavex.sport.core.AppLauncherFactory.create(userProvider, appStateManager, onboardingSteps, onboardingPreferencesProvider, regulationRepository, networkStateProvider, accountProvider, authProvider, MainDispatcherProvider.create()));
         // The session keeper depends on the token use case assigned in wireFeatures.
         sessionKeeper = DoubleCheck.provider(reg.jaldavex.sport.core.SessionKeeperFactory.create(authenticationTokenUseCase, countryConfigProvider, accountProvider));
         appInitializer = DoubleCheck.provider(appinit.AppInitializerProvider.create(authenticationHelper, appLifecycleProvider));
         connectivityManager = ConnectivityManagerProvider.create(contextProvider);
         // The notification client is derived from the shared base client and memoized. The
         // notification Retrofit wraps it with its own base URL and is memoized too. The API
         // provider on top is not wrapped.
         notificationApi = notificationapi.NotificationApiProvider.create(notificationRetrofit = DoubleCheck.provider(notificationnetwork.NotificationRetrofitFactory.create(notificationOkHttpClient = DoubleCheck.provider(notificationnetwork.NotificationOkHttpClientFactory.create(okHttpClientProvider)), notificationBaseUrlProvider)));
         // The repository needs the connectivity manager and notification API from the two lines
         // above.
         notificationRepository = DoubleCheck.provider(notificationrepository.NotificationRepositoryFactory.create(connectivityManager, DeviceInfoProvider.create(), notificationApi, dispatcherProvider, notificationSettingsProvider));
      }

      /**
       * Injects three factories into the limits activity: main header, limits universe and limits
       * profile. The same activity is then returned.
       */
      private LimitsActivity injectLimitsActivity(LimitsActivity activity) {
         com.jaldavex.feature.limits.ui.universe.LimitsActivityMembersInjector.injectMainHeaderViewModelFactory(activity, (MainHeaderViewModel.Factory) mainHeaderViewModelFactory.get());
         com.jaldavex.feature.limits.ui.universe.LimitsActivityMembersInjector.injectViewModelFactory(activity,
               (com.jaldavex.feature.limits.ui.universe.LimitsUniverseViewModel.Factory) limitsViewModelFactory.get());
         com.jaldavex.feature.limits.ui.universe.LimitsActivityMembersInjector.injectProfileViewModelFactory(activity,
               (com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel.Factory) limitsProfileProvider.get());
         return activity;
      }

      /**
       * Mirrors the password fragment injection. It sets the step factory plus the shared register
       * view-model factory.
       */
      private RegisterPhoneNumberFragment injectRegisterPhoneNumberFragment(RegisterPhoneNumberFragment fragment) {
         com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberFragmentMembersInjector.injectViewModelFactory(fragment,
               (com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberViewModel.Factory) registerPhoneNumberViewModelFactory.get());
         com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberFragmentMembersInjector.injectRegisterViewModelFactory(fragment,
               (com.jaldavex.feature.register.ui.RegisterViewModel.Factory) registerViewModelFactory.get());
         return fragment;
      }

      /**
       * Each call creates a new schedule analytics object bound to the analytics dispatcher from
       * its provider.
       */
      private analytics2.ScheduleAnalytics createScheduleAnalytics() {
         return new analytics2.ScheduleAnalytics((analytics7.AnalyticsDispatcher) analyticsDispatcherProvider.get());
      }

      /**
       * Each call creates a new adapter around the current navigator.
       */
      private reg.jaldavex.sport.navigation.GeneralNavigationAdapter createGeneralNavigationAdapter() {
         return new reg.jaldavex.sport.navigation.GeneralNavigationAdapter(getNavigator());
      }
   }
}
