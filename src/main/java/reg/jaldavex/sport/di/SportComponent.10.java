package reg.jaldavex.sport.di;

import android.content.ContentResolver;
import android.content.Context;
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel;
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModelDelegateFactory;
import com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragment;
import com.jaldavex.toolbar.ToolbarViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import reg.jaldavex.sport.navigation.MainActivity;
import reg.jaldavex.sport.navigation.MainActivityMembersInjector;
import reg.jaldavex.sport.navigation.MainViewModel;

public abstract class SportComponent {

   /**
    * Holds the component's bindings. Each provider field must be assigned before any later factory
    * receives it, because a create() call takes the field's value at that moment. A field still
    * null at that point is captured as null and is not re-read afterwards.
    */
   private static final class SportComponentImpl implements SportData {
      private Provider shouldShowBannerUseCaseProvider;
      private Provider stakeInputValidatorProvider;
      private Provider allBetsCacheProvider;
      private Provider hideBannerUseCaseProvider;
      private Provider stakeInputStateProvider;
      private Provider stakeConfigProvider;
      private Provider getBannerDelayUseCaseProvider;
      private Provider slipInfoProvider;
      private Provider setBannerDelayUseCaseProvider;
      private Provider singleBetDelegateProvider;
      private Provider getBannerDisplayCountUseCaseProvider;
      private Provider slipTextsProvider;
      private Provider userSessionProvider;
      private Provider selectionRepositoryProvider;
      private Provider incrementBannerDisplayCountUseCaseProvider;
      private Provider toggleSlipModeUseCaseProvider;
      private Provider observeBannerSlipUseCaseProvider;
      private Provider updateStakeUseCaseProvider;
      private Provider oddsRepositoryProvider;
      private Provider bannerSlipStateUseCaseProvider;
      private Provider footerSettingsProvider;
      private Provider accountRepositoryProvider;
      private Provider observeSlipStakeUseCaseProvider;
      private Provider observeSlipSizeUseCaseProvider;
      private Provider notificationsRepositoryProvider;
      private com.jaldavex.feature.alritor.ui.AlriTorViewModelDelegateFactory alriTorViewModelDelegateFactory;
      private Provider stakeKeyboardConfigProvider;
      private Provider missionsRepositoryProvider;
      private Provider alriTorViewModelFactoryProvider;
      private Provider galsaVexFooterProvider;
      private Provider streamConnectionProvider;
      private slipheader.SlipHeaderViewModelDelegateFactory slipHeaderViewModelDelegateFactory;
      private Provider keyboardStateProvider;
      private Provider grpcHostProvider;
      private Provider coreBindingProvider;
      private Provider offerStreamClientProvider;
      private Provider slipHeaderViewModelFactoryProvider;
      private Provider stakeSettingsProvider;
      private Provider grpcMetadataProvider;
      private Provider slipRouterProvider;
      private Provider offerFeedStoreProvider;
      private Provider slipDisplaySettingsProvider;
      private Provider offerFeedApiProvider;
      private Provider removeSlipSelectionUseCaseProvider;
      private Provider offerFeedSerializerProvider;
      private Provider slipMessageProvider;
      private Provider streamEndpointProvider;
      private Provider offerFeedSourceProvider;
      private Provider galsaVexLimitsProvider;
      private Provider betMetricsRepositoryProvider;
      private Provider offerFeedCacheProvider;
      private Provider getBetMetricsUseCaseProvider;
      private Provider offerFeedConfigProvider;
      private Provider trackBetMetricsUseCaseProvider;
      private Provider offerFeedParserProvider;
      private Provider galsaVexManagerProvider;
      private Provider galsaVexLimitsRepositoryProvider;
      private Provider headerConfigProvider;
      private Provider offerFeedRepositoryProvider;
      private Provider clearSlipUseCaseProvider;
      private Provider offerStreamMapperProvider;
      private Provider stakeFormatterProvider;
      private Provider placementServiceProvider;
      private Provider streamConfigProvider;
      private Provider galsaVexRecapProvider;
      private Provider keyboardPreferencesProvider;
      private Provider streamStatusProvider;
      private Provider contextResourcesProvider;
      private Provider resourcesProvider;
      private Provider payloadDecoderProvider;
      private Provider slipDialogProvider;
      private Provider offerStreamDataSourceProvider;
      private Provider stakePreferencesProvider;
      private Provider headerAnalyticsProvider;
      private Provider offerCacheDataSourceProvider;
      private Provider stakeCacheProvider;
      private Provider grpcHeadersProvider;
      private Provider stakeRepositoryProvider;
      private Provider grpcAuthInterceptorProvider;
      private Provider quickStakeSettingsProvider;
      private Provider allBetsGrpcDataSourceProvider;
      private Provider amountParserProvider;
      private Provider allBetsRepositoryProvider;
      private Provider amountFormatterProvider;
      private Provider contextProvider;
      private Provider getAllBetsUseCaseProvider;
      private Provider slipLabelsProvider;
      private Provider bottomBarBadgeFormatterProvider;
      private Provider observeSlipOddsChangesUseCaseProvider;
      private Provider featureFlagsProvider;
      private Provider bottomBarStateProvider;
      private Provider acceptOddsChangesUseCaseProvider;
      private Provider liveCountProvider;
      private Provider authTokenProvider;
      private reg.jaldavex.sport.features.bottombar.BottomBarViewModelDelegateFactory bottomBarViewModelDelegateFactory;
      private Provider brisaVanUseCaseProvider;
      private Provider configurationProvider;
      private Provider bottomBarAnalyticsProvider;
      private Provider bottomBarViewModelFactoryProvider;
      private Provider shareSettingsProvider;
      private Provider stakeDataStoreProvider;
      private Provider sessionStateProvider;
      private Provider slipHapticsProvider;
      private Provider bannerSettingsProvider;
      private Provider addSlipSelectionUseCaseProvider;
      private Provider oddsFormatConfigProvider;
      private Provider slipAnalyticsProvider;
      private Provider shareRepositoryProvider;
      private Provider oddsConverterProvider;
      private Provider keyboardLayoutProvider;
      private Provider oddsFormatterProvider;
      private Provider galsaVexKeyboardProvider;
      private Provider placementRepositoryProvider;
      private Provider observeAlriTorUseCaseProvider;
      private Provider stakeRulesProvider;
      private Provider alriTorResourcesProvider;
      private Provider defaultStakeProvider;
      private Provider stakeSerializerProvider;
      private Provider observeSlipSelectionsUseCaseProvider;
      private Provider stakeSuggestionsProvider;
      private Provider betTypeProvider;
      private Provider alriTorStateHolderProvider;
      private Provider stakeInputFormatterProvider;
      private Provider observeSlipStateUseCaseProvider;
      private Provider stakeInputHandlerProvider;
      private Provider observeSlipModeUseCaseProvider;
      private Provider keyboardSettingsProvider;
      private Provider stakeStorageProvider;
      private Provider galsaVexRepositoryProvider;
      private Provider selectionValidatorProvider;
      private GalsaVexViewModelDelegateFactory galsaVexViewModelDelegateFactory;
      private Provider shareConfigProvider;
      private Provider updateSlipSelectionUseCaseProvider;
      private Provider galsaVexViewModelFactoryProvider;
      private Provider grpcClientProvider;
      private Provider slipStateHolderProvider;
      private Provider pelmeVoUseCaseProvider;
      private Provider singleBetCalculatorProvider;

      // Wires the offer feed, bottom bar, bet banner and betting slip bindings.
      private void initBindings(apimodule.ApiModule apiModule, slipsettings.SlipSettingsModule slipSettingsModule,
                                storagemodule.StorageModule storageModule, analyticsmodule.AnalyticsModule analyticsModule,
                                ContentResolver contentResolver, Context context) {
         // The inner assignment sets offerFeedSourceProvider before OfferFeedCacheFactory.create
         // runs, so the cache is built on the same source provider the field now holds.
         // offerFeedApiProvider and offerFeedStoreProvider must already be set when this runs.
         offerFeedCacheProvider = offerfeed.OfferFeedCacheFactory.create(offerFeedSourceProvider = offerfeed.OfferFeedSourceFactory.create(offerFeedApiProvider, offerFeedStoreProvider));
         offerFeedConfigProvider = offerfeed.OfferFeedConfigFactory.create(offerFeedApiProvider);
         // The local is the same object just stored in offerFeedParserProvider, so the repository
         // below gets the parser factory itself and not a second one. The cast holds because
         // create() returns this factory type.
         offerfeed.OfferFeedParserFactory feedParserFactory = (offerfeed.OfferFeedParserFactory) (offerFeedParserProvider = offerfeed.OfferFeedParserFactory.create(offerFeedSerializerProvider));
         offerFeedRepositoryProvider = offerfeed.OfferFeedRepositoryFactory.create(offerFeedSerializerProvider, offerFeedCacheProvider, offerFeedConfigProvider, feedParserFactory, offerfeed.OfferFeedClockFactory.create());
         offerStreamMapperProvider = offerstream.OfferStreamMapperFactory.create(offerfeed.OfferFeedMapperFactory.create());
         streamConfigProvider = streamconfig.StreamConfigFactory.create(streamsettings.StreamSettingsFactory.create(), streamEndpointProvider, streamConnectionProvider);
         streamStatusProvider = streamstatus.StreamStatusFactory.create(streamConnectionProvider);
         payloadDecoderProvider = payloadcodec.PayloadDecoderFactory.create(codec.CodecFactory.create(), payloadcodec.PayloadFormatFactory.create());
         // The stream data source takes the repository, stream config, status and payload decoder
         // assigned above. Moving this line earlier would hand it fields that are still null. The
         // inner assignment keeps offerStreamDataSourceProvider pointing at the same provider the
         // cache data source wraps.
         offerCacheDataSourceProvider = offercache.OfferCacheDataSourceFactory.create(offerStreamDataSourceProvider = offerstream.OfferStreamDataSourceFactory.create(offerStreamClientProvider, offerFeedSerializerProvider, offerFeedRepositoryProvider, offerStreamMapperProvider, streamConfigProvider, streamStatusProvider, streamsettings.StreamSettingsFactory.create(), streamEndpointProvider, streamConnectionProvider, payloadDecoderProvider, offerfeed.OfferFeedClockFactory.create()), offermapping.OfferEntityMapperFactory.create());
         grpcHeadersProvider = grpcheaders.GrpcHeadersFactory.create(grpcHostProvider, grpcMetadataProvider);
         grpcAuthInterceptorProvider = grpcauth.GrpcAuthInterceptorFactory.create(authTokenProvider);
         allBetsGrpcDataSourceProvider = com.jaldavex.offer.allbets.data.grpc.AllBetsGrpcDataSourceFactory.create(grpcClientProvider, GrpcChannelFactory.create(), grpcHeadersProvider, grpcAuthInterceptorProvider, platform.DispatcherFactory.create());
         // allBetsRepositoryProvider is assigned inside the argument. The use case and the field
         // therefore share one repository provider. The bottom bar delegate at 178 reads
         // getAllBetsUseCaseProvider, so this line must stay above it.
         getAllBetsUseCaseProvider = com.jaldavex.offer.allbets.domain.usecase.GetAllBetsUseCaseFactory.create(allBetsRepositoryProvider = com.jaldavex.offer.allbets.data.repository.AllBetsRepositoryFactory.create(offerCacheDataSourceProvider,
               offercache.OfferCacheMapperFactory.create(), allBetsGrpcDataSourceProvider, offermapping.OfferDomainMapperFactory.create(), allBetsCacheProvider, BackgroundSchedulerFactory.create()));
         bottomBarBadgeFormatterProvider = reg.jaldavex.sport.features.bottombar.BottomBarBadgeFormatterFactory.create(SharedFormatterFactory.create());
         // DoubleCheck caches the first instance for the life of this component. The bottom bar
         // delegate therefore always sees one shared state object.
         bottomBarStateProvider = DoubleCheck.provider(BottomBarStateFactory.create());
         // The delegate factory is kept in its own field as well as wrapped by the view model
         // factory provider. It needs getAllBetsUseCaseProvider and
         // bottomBarBadgeFormatterProvider from the lines above.
         bottomBarViewModelFactoryProvider = reg.jaldavex.sport.features.bottombar.BottomBarViewModelFactoryImpl.createFactoryProvider(bottomBarViewModelDelegateFactory = reg.jaldavex.sport.features.bottombar.BottomBarViewModelDelegateFactory.create(contextProvider, notificationsRepositoryProvider, missionsRepositoryProvider,
               accountRepositoryProvider, featureFlagsProvider, liveCountProvider, configurationProvider, tabs.TabConfigFactory.create(), getAllBetsUseCaseProvider, bottomBarBadgeFormatterProvider, bottomBarStateProvider, platform.DispatcherFactory.create(), bottomBarAnalyticsProvider));
         // A single cached session state serves the banner, edit-bet, slip header and betting slip
         // bindings. Dropping DoubleCheck would let each of them get its own copy.
         sessionStateProvider = DoubleCheck.provider(session.SessionStateFactory.create(userSessionProvider));
         bannerSettingsProvider = slipsettings.BannerSettingsFactory.create(slipSettingsModule);
         oddsFormatConfigProvider = oddsformat.OddsFormatConfigFactory.create(oddsformat.OddsRoundingFactory.create(), oddsformat.OddsLocaleFactory.create());
         // The converter and the formatter receive the same oddsFormatConfigProvider object
         // assigned on the previous line. That line must come first or both would capture null.
         oddsFormatterProvider = oddsformat.OddsFormatterFactory.create(oddsConverterProvider = oddsformat.OddsConverterFactory.create(oddsformat.OddsRoundingFactory.create(), oddsformat.OddsLocaleFactory.create(), oddsFormatConfigProvider), oddsFormatConfigProvider);
         observeAlriTorUseCaseProvider = bannerdomain.ObserveAlriTorUseCaseFactory.create(bannermapping.AlriTorMapperFactory.create(), galsaVexRepositoryProvider, sessionStateProvider, bannerSettingsProvider, oddsFormatterProvider);
         alriTorResourcesProvider = com.jaldavex.feature.alritor.ui.AlriTorResourcesFactory.create(contextProvider, resourcesProvider);
         observeSlipSelectionsUseCaseProvider = slipusecase.ObserveSlipSelectionsUseCaseFactory.create(galsaVexRepositoryProvider);
         // Scoped so that every bet banner view model built from this component shares one state
         // holder.
         alriTorStateHolderProvider = DoubleCheck.provider(com.jaldavex.feature.alritor.ui.AlriTorStateHolderFactory.create());
         observeSlipStateUseCaseProvider = slipusecase.ObserveSlipStateUseCaseFactory.create(galsaVexRepositoryProvider, slipStateHolderProvider);
         observeSlipModeUseCaseProvider = slipusecase.ObserveSlipModeUseCaseFactory.create(galsaVexRepositoryProvider);
         // The chain validator, then update-selection, then edit-bet runs in this order because
         // each factory is passed into the next. The edit-bet use case from 192 is then shared by
         // the banner, the slip header and the betting slip.
         slipusecase.SlipSelectionValidatorFactory validatorFactory = (slipusecase.SlipSelectionValidatorFactory) (selectionValidatorProvider = slipusecase.SlipSelectionValidatorFactory.create(selectionRepositoryProvider, galsaVexRepositoryProvider, userSessionProvider));
         slipusecase.UpdateSlipSelectionUseCaseFactory updateSelectionFactory = (slipusecase.UpdateSlipSelectionUseCaseFactory) (updateSlipSelectionUseCaseProvider = slipusecase.UpdateSlipSelectionUseCaseFactory.create(galsaVexRepositoryProvider, validatorFactory, slipStateHolderProvider));
         pelmeVoUseCaseProvider = com.jaldavex.feature.pelmevo.domain.usecase.PelmeVoUseCaseFactory.create(observeSlipStateUseCaseProvider, sessionStateProvider, observeSlipModeUseCaseProvider, updateSelectionFactory);
         // bannerStoreProvider is created and cached here. Lines 194 to 198 and the banner
         // delegate at 202 all take this one provider, so every banner visibility, delay and
         // display-count use case works on the same store. This line has to stay first among them.
         shouldShowBannerUseCaseProvider = bannervisibility.ShouldShowBannerUseCaseFactory.create(bannerStoreProvider = DoubleCheck.provider(bannerstore.BannerStoreFactory.create()));
         hideBannerUseCaseProvider = bannervisibility.HideBannerUseCaseFactory.create(bannerStoreProvider);
         getBannerDelayUseCaseProvider = bannertiming.GetBannerDelayUseCaseFactory.create(bannerStoreProvider);
         setBannerDelayUseCaseProvider = bannertiming.SetBannerDelayUseCaseFactory.create(bannerStoreProvider);
         getBannerDisplayCountUseCaseProvider = bannerdisplay.GetBannerDisplayCountUseCaseFactory.create(bannerStoreProvider);
         incrementBannerDisplayCountUseCaseProvider = bannerdisplay.IncrementBannerDisplayCountUseCaseFactory.create(bannerStoreProvider);
         observeBannerSlipUseCaseProvider = bannerdisplay.ObserveBannerSlipUseCaseFactory.create(galsaVexRepositoryProvider);
         bannerSlipStateUseCaseProvider = bannerslip.BannerSlipStateUseCaseFactory.create(galsaVexRepositoryProvider);
         // The local equals observeSlipStakeUseCaseProvider. The banner delegate gets the factory
         // itself, while the stake input handler, the slip delegate and UpdateStakeUseCase read
         // the field.
         slipusecase.ObserveSlipStakeUseCaseFactory slipStakeFactory = (slipusecase.ObserveSlipStakeUseCaseFactory) (observeSlipStakeUseCaseProvider = slipusecase.ObserveSlipStakeUseCaseFactory.create(galsaVexRepositoryProvider));
         // Every provider passed here is assigned above, except the ones filled elsewhere in the
         // component. Reordering the banner lines above this call would pass nulls.
         alriTorViewModelFactoryProvider = com.jaldavex.feature.alritor.ui.AlriTorViewModelFactoryImpl.createFactoryProvider(alriTorViewModelDelegateFactory = com.jaldavex.feature.alritor.ui.AlriTorViewModelDelegateFactory.create(contextProvider, observeAlriTorUseCaseProvider, alriTorResourcesProvider, observeSlipSelectionsUseCaseProvider, alriTorStateHolderProvider,
               sessionStateProvider, pelmeVoUseCaseProvider, shouldShowBannerUseCaseProvider, hideBannerUseCaseProvider, getBannerDelayUseCaseProvider, setBannerDelayUseCaseProvider, userSessionProvider, getBannerDisplayCountUseCaseProvider, incrementBannerDisplayCountUseCaseProvider, observeBannerSlipUseCaseProvider, bannerSlipStateUseCaseProvider, bannerStoreProvider, slipStakeFactory));
         slipHeaderViewModelFactoryProvider = slipheader.SlipHeaderViewModelFactoryImpl.createFactoryProvider(slipHeaderViewModelDelegateFactory = slipheader.SlipHeaderViewModelDelegateFactory.create(contextProvider, oddsRepositoryProvider, selectionRepositoryProvider, resourcesProvider, betTypeProvider, headerConfigProvider, headerAnalyticsProvider, userSessionProvider, slipStateHolderProvider, observeSlipStateUseCaseProvider, sessionStateProvider, pelmeVoUseCaseProvider));
         slipRouterProvider = sliprouting.SlipRouterFactory.create(contextProvider);
         slipDisplaySettingsProvider = slipsettings.SlipDisplaySettingsFactory.create(slipSettingsModule);
         removeSlipSelectionUseCaseProvider = slipusecase.RemoveSlipSelectionUseCaseFactory.create(galsaVexRepositoryProvider);
         slipMessageProvider = slipmessages.SlipMessageProviderFactory.create(slipmessages.SlipMessageMapperFactory.create());
         galsaVexLimitsProvider = com.jaldavex.galsavex.domain.GalsaVexLimitsFactory.create(galsaVexLimitsRepositoryProvider);
         // getBetMetricsUseCaseProvider and trackBetMetricsUseCaseProvider share
         // betMetricsRepositoryProvider. The tracking factory is built on top of the get factory,
         // so this line must come first.
         com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCaseFactory betMetricsFactory = (com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCaseFactory) (getBetMetricsUseCaseProvider = com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCaseFactory.create(betMetricsRepositoryProvider));
         com.jaldavex.core.betmetrics.domain.usecase.TrackBetMetricsUseCaseFactory trackMetricsFactory = (com.jaldavex.core.betmetrics.domain.usecase.TrackBetMetricsUseCaseFactory) (trackBetMetricsUseCaseProvider = com.jaldavex.core.betmetrics.domain.usecase.TrackBetMetricsUseCaseFactory.create(betMetricsRepositoryProvider,
               betMetricsFactory));
         // The manager is cached for the life of the component, so all betting slip view models
         // created here share one manager. It captures galsaVexLimitsProvider and
         // trackMetricsFactory, which must already be assigned.
         galsaVexManagerProvider = DoubleCheck.provider(com.jaldavex.galsavex.domain.GalsaVexManagerFactory.create(placementRepositoryProvider, oddsRepositoryProvider, selectionRepositoryProvider, galsaVexLimitsProvider, trackMetricsFactory, placementconfig.PlacementConfigFactory.create(), placementServiceProvider, BackgroundSchedulerFactory.create()));
         clearSlipUseCaseProvider = slipusecase.ClearSlipUseCaseFactory.create(galsaVexRepositoryProvider, slipStateHolderProvider);
         // The local and stakeFormatterProvider are the same object. The recap receives the
         // factory directly, while the amount formatter, value parser and validator read the
         // field.
         StakeFormatterFactory formatterFactory = (StakeFormatterFactory) (stakeFormatterProvider = StakeFormatterFactory.create(SharedFormatterFactory.create()));
         galsaVexRecapProvider = com.jaldavex.galsavex.feature.recap.GalsaVexRecapFactory.create(contextProvider, resourcesProvider, selectionRepositoryProvider, formatterFactory);
         slipDialogProvider = slipdialogs.SlipDialogFactory.create(contextResourcesProvider = platform.ContextResourcesFactory.create(contextProvider), resourcesProvider);
         stakePreferencesProvider = stakeprefs.StakePreferencesFactory.create(stakeStorageProvider, stakeSerializerProvider);
         // The cache is wrapped once and the same cached provider goes into the stake repository.
         // stakeCacheProvider and the repository therefore refer to one cache instance.
         Provider stakeCache = stakeCacheProvider = DoubleCheck.provider(stakeprefs.StakeCacheFactory.create());
         // Scoped, so the stake suggestions and the betting slip delegate share one repository and
         // the one cache from the previous line.
         stakeRepositoryProvider = DoubleCheck.provider(stakeprefs.StakeRepositoryFactory.create(stakeDataStoreProvider, stakePreferencesProvider, stakeCache));
         quickStakeSettingsProvider = slipsettings.QuickStakeSettingsFactory.create(slipSettingsModule);
         amountParserProvider = amountformat.AmountParserFactory.create(amountformat.CurrencyFactory.create());
         amountFormatterProvider = amountformat.AmountFormatterFactory.create(amountformat.CurrencyFactory.create(), amountParserProvider, stakeFormatterProvider);
         slipLabelsProvider = sliplabels.SlipLabelsFactory.create(contextProvider, resourcesProvider);
         observeSlipOddsChangesUseCaseProvider = slipusecase.ObserveSlipOddsChangesUseCaseFactory.create(galsaVexRepositoryProvider);
         acceptOddsChangesUseCaseProvider = slipusecase.AcceptOddsChangesUseCaseFactory.create(galsaVexRepositoryProvider);
         brisaVanUseCaseProvider = com.jaldavex.feature.brisavan.domain.usecase.BrisaVanUseCaseFactory.create(shareRepositoryProvider);
         shareSettingsProvider = slipsettings.ShareSettingsFactory.create(slipSettingsModule);
         slipHapticsProvider = sliphaptics.SlipHapticsFactory.create(contextProvider);
         addSlipSelectionUseCaseProvider = slipusecase.AddSlipSelectionUseCaseFactory.create(galsaVexRepositoryProvider, slipStateHolderProvider);
         slipAnalyticsProvider = slipanalytics.SlipAnalyticsFactory.create(contextProvider, resourcesProvider, uicommon.TextFormatterFactory.create());
         galsaVexKeyboardProvider = com.jaldavex.feature.galsavex.ui.keyboard.GalsaVexKeyboardFactory.create(keyboardLayoutProvider = com.jaldavex.feature.galsavex.ui.keyboard.KeyboardLayoutFactory.create(SharedFormatterFactory.create()),
               numberinput.NumberInputFactory.create());
         stakeRulesProvider = com.jaldavex.galsavex.domain.StakeRulesFactory.create(stakeConfigProvider);
         // Needs stakeRulesProvider from the line above. Caching makes the default stake a single
         // instance, shared through the local with the stake suggestions.
         Provider defaultStake = defaultStakeProvider = DoubleCheck.provider(DefaultStakeFactory.create(SharedFormatterFactory.create(), stakeRulesProvider));
         stakeSuggestionsProvider = stakelimits.StakeSuggestionsFactory.create(stakeRepositoryProvider, defaultStake);
         com.jaldavex.feature.galsavex.ui.stake.StakeInputFormatterFactory inputFormatterFactory = (com.jaldavex.feature.galsavex.ui.stake.StakeInputFormatterFactory) (stakeInputFormatterProvider = com.jaldavex.feature.galsavex.ui.stake.StakeInputFormatterFactory.create(SharedFormatterFactory.create()));
         stakeInputHandlerProvider = com.jaldavex.feature.galsavex.ui.stake.StakeInputHandlerFactory.create(observeSlipStakeUseCaseProvider, stakeSuggestionsProvider, resourcesProvider, userSessionProvider, oddsRepositoryProvider, inputFormatterFactory);
         slipsettings.KeyboardSettingsFactory keyboardSettingsFactory = (slipsettings.KeyboardSettingsFactory) (keyboardSettingsProvider = slipsettings.KeyboardSettingsFactory.create(slipSettingsModule));
         // Nearly every provider assigned above feeds this delegate, so it must stay after all of
         // them. The keyboard settings are passed as the concrete factory held in the local, not
         // through the field.
         galsaVexViewModelFactoryProvider = com.jaldavex.feature.galsavex.ui.GalsaVexViewModelFactoryImpl.createFactoryProvider(galsaVexViewModelDelegateFactory = GalsaVexViewModelDelegateFactory.create(slipRouterProvider, selectionRepositoryProvider, betTypeProvider, observeSlipStakeUseCaseProvider, slipDisplaySettingsProvider, removeSlipSelectionUseCaseProvider, slipMessageProvider, contextProvider, oddsRepositoryProvider, slipStateHolderProvider, galsaVexManagerProvider,
               clearSlipUseCaseProvider, userSessionProvider, keyboardPreferencesProvider, galsaVexRecapProvider, slipDialogProvider, stakeRepositoryProvider, quickStakeSettingsProvider, amountFormatterProvider, slipLabelsProvider, pelmeVoUseCaseProvider, sessionStateProvider, oddsFormatterProvider, observeSlipModeUseCaseProvider, observeSlipOddsChangesUseCaseProvider, acceptOddsChangesUseCaseProvider, brisaVanUseCaseProvider, shareConfigProvider, shareSettingsProvider, slipHapticsProvider, addSlipSelectionUseCaseProvider, slipAnalyticsProvider, galsaVexKeyboardProvider,
               stakeInputHandlerProvider, keyboardSettingsFactory, amountformat.AmountRoundingFactory.create(), slipclock.SlipTimerFactory.create(), uicommon.ScreenMetricsFactory.create()));
         singleBetCalculatorProvider = com.jaldavex.feature.galsavex.ui.single.SingleBetCalculatorFactory.create(betcalc.OddsCalculatorFactory.create());
         com.jaldavex.feature.galsavex.ui.stake.StakeValueParserFactory valueParserFactory = (com.jaldavex.feature.galsavex.ui.stake.StakeValueParserFactory) (stakeValueParserProvider = com.jaldavex.feature.galsavex.ui.stake.StakeValueParserFactory.create(stakeFormatterProvider,
               numberinput.NumberInputFactory.create()));
         // Scoped, so the single bet delegate at 249 and the keyboard state at 256 receive the
         // same stake input state instance. The inner assignment stores the validator provider,
         // built on the value parser factory from 244, before the state wraps it.
         stakeInputStateProvider = DoubleCheck.provider(com.jaldavex.feature.galsavex.ui.stake.StakeInputStateFactory.create(stakeInputValidatorProvider = com.jaldavex.feature.galsavex.ui.stake.StakeInputValidatorFactory.create(stakeConfigProvider,
               valueParserFactory, stakeFormatterProvider)));
         slipInfoProvider = slipinfo.SlipInfoFactory.create(contextProvider);
         singleBetDelegateProvider = com.jaldavex.feature.galsavex.ui.single.SingleBetDelegateFactory.create(contextProvider, resourcesProvider, oddsRepositoryProvider, singleBetCalculatorProvider, bralevan.BraleVanFactory.create(), stakeInputStateProvider, stakeConfigProvider, slipInfoProvider);
         slipTextsProvider = sliptexts.SlipTextsFactory.create(contextProvider, resourcesProvider);
         toggleSlipModeUseCaseProvider = slipusecase.ToggleSlipModeUseCaseFactory.create(galsaVexRepositoryProvider);
         updateStakeUseCaseProvider = slipusecase.UpdateStakeUseCaseFactory.create(observeSlipStakeUseCaseProvider);
         footerSettingsProvider = slipsettings.FooterSettingsFactory.create(slipSettingsModule);
         observeSlipSizeUseCaseProvider = slipusecase.ObserveSlipSizeUseCaseFactory.create(galsaVexRepositoryProvider);
         // The inner assignment stores the keyboard config provider, which is also the only input
         // of the footer.
         galsaVexFooterProvider = com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterFactory.create(stakeKeyboardConfigProvider = com.jaldavex.feature.galsavex.ui.stake.StakeKeyboardConfigFactory.create(numberinput.NumberInputFactory.create()));
         // Must follow 246, since it captures the cached stakeInputStateProvider.
         keyboardStateProvider = com.jaldavex.feature.galsavex.ui.keyboard.KeyboardStateFactory.create(keyboardPreferencesProvider, stakeConfigProvider, stakeInputStateProvider);
         stakeSettingsProvider = slipsettings.StakeSettingsFactory.create(slipSettingsModule);
      }

      /**
       * Fills the activity's injected members and returns the same instance passed in. Each get()
       * on a view model factory provider runs on every call, so an activity injected twice
       * receives whatever the provider hands out at that time.
       */
      private MainActivity injectMainActivity(MainActivity mainActivity) {
         // getNavigator() is called here and again inside createDeeplinkNavigator for the next
         // member.
         MainActivityMembersInjector.injectRouter(mainActivity, getNavigator());
         MainActivityMembersInjector.injectLocalizer(mainActivity, createDeeplinkNavigator());
         MainActivityMembersInjector.injectLoginNavigator(mainActivity, (MainViewModel.Factory) mainViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectSlipNavigator(mainActivity, (navigationevents.NavigationEventViewModel.Factory) navigationEventViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectDialogPresenter(mainActivity, (dialogs.DialogViewModel.Factory) dialogViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectDeepLinkRouter(mainActivity, provideMainNavigator());
         MainActivityMembersInjector.injectToolbarListener(mainActivity, (ToolbarViewModel.Factory) toolbarViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectBottomBarListener(mainActivity, (reg.jaldavex.sport.features.bottombar.BottomBarViewModel.Factory) bottomBarViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectAlriTorListener(mainActivity, (com.jaldavex.feature.alritor.ui.AlriTorViewModel.Factory) alriTorViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectSlipHolder(mainActivity, (slipheader.SlipHeaderViewModel.Factory) slipHeaderViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectFastBetListener(mainActivity, (GalsaVexViewModel.Factory) galsaVexViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectSingleSlipListener(mainActivity, (com.jaldavex.feature.galsavex.ui.single.SingleBetViewModel.Factory) singleBetViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectMultipleSlipListener(mainActivity, (com.jaldavex.feature.galsavex.ui.multiple.MultipleBetViewModel.Factory) multipleBetViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectSystemSlipListener(mainActivity, (com.jaldavex.feature.galsavex.ui.system.SystemBetViewModel.Factory) systemBetViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectPelmeVoListener(mainActivity, (com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel.Factory) pelmeVoViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectWinningsBannerListener(mainActivity, (com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel.Factory) winningsBannerViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectZenvazaNotificationListener(mainActivity, (com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationViewModel.Factory) zenvazaNotificationViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectFastBetNavigator(mainActivity, (com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewModel.Factory) fastBetViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectRatingListener(mainActivity, createRatingLauncher());
         MainActivityMembersInjector.injectZenvazaListener(mainActivity, createPromptManager());
         MainActivityMembersInjector.injectHomeNavigator(mainActivity, createHomeNavigator());
         MainActivityMembersInjector.injectNavigationHelper(mainActivity, createNavigationHelper());
         // A new ZenvazaNavigator is built on every injection rather than taken from a provider, so
         // activities never share one.
         MainActivityMembersInjector.injectZenvazaNavigator(mainActivity, new reg.jaldavex.sport.navigation.ZenvazaNavigator());
         MainActivityMembersInjector.injectBetActionsListener(mainActivity, (betactions.BetActionsViewModel.Factory) betActionsViewModelFactoryProvider.get());
         MainActivityMembersInjector.injectPushNotifier(mainActivity, createRouter());
         MainActivityMembersInjector.injectMenuNavigator(mainActivity, createWebRouter());
         return mainActivity;
      }

      /**
       * Sets both view model factories on the fragment and returns the same fragment instance.
       */
      private RegisterProofOfAddressFragment injectProofOfAddressFragment(
            RegisterProofOfAddressFragment registerProofOfAddressFragment
      ) {
         // The fragment's own view model factory is read from the provider at injection time.
         com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressInjectKt.setViewModelFactory(
               registerProofOfAddressFragment,
               (com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressViewModel.Factory) proofOfAddressViewModelFactoryProvider.get()
         );
         // The second factory is the register view model factory, installed through
         // setActivityViewModelFactory alongside the fragment's own.
         com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressInjectKt.setActivityViewModelFactory(
               registerProofOfAddressFragment,
               (com.jaldavex.feature.register.ui.RegisterViewModel.ViewModelFactory) registerViewModelFactoryProvider.get()
         );
         return registerProofOfAddressFragment;
      }

      /**
       * Builds a new use case on each call. The repository is taken from
       * authenticationRepositoryProvider at call time, not when the bindings were wired.
       */
      private com.jaldavex.core.authentication.domain.usecase.FetchAuthenticationTokenUseCase createAuthenticationUseCase() {
         return new com.jaldavex.core.authentication.domain.usecase.FetchAuthenticationTokenUseCase((authdata.AuthenticationRepository) authenticationRepositoryProvider.get());
      }

      /**
       * Builds a new navigator on each call from the current navigator, route navigator and link
       * handler. Nothing here caches it between injections.
       */
      private reg.jaldavex.sport.navigation.DeeplinkNavigator createDeeplinkNavigator() {
         return new reg.jaldavex.sport.navigation.DeeplinkNavigator(getNavigator(), createRouteNavigator(), createLinkHandler());
      }
   }
}
