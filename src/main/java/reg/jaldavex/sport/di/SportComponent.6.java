package reg.jaldavex.sport.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepViewModelFactory;
import com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepViewModelFactoryImpl;
import com.jaldavex.feature.register.ui.name.RegisterLastnameFragment;
import com.jaldavex.inappmessage.ui.image.ImageFullscreenActivity;

/**
 * Holds the nested implementation that builds and keeps every provider the app injects.
 */
public abstract class SportComponent {

    /**
     * Fields are filled by wireDependencies. Each screen keeps its concrete view model factory in
     * one field and the provider wrapping it in another.
     */
    private static final class SportComponentImpl implements AppComponent {
        private mo0.f_2 sportsRepositoryProvider;
        private mo0.f_2 analyticsManagerProvider;
        private mo0.f_2 languageSwizzlerProvider;
        /**
         * This is assigned together with personalInformationViewModelFactoryProvider, so both
         * refer to one factory.
         */
        private com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationViewModelFactory personalInformationViewModelFactory;
        private mo0.f_2 eventRepositoryProvider;
        private mo0.f_2 translationRepositoryProvider;
        private mo0.f_2 personalInformationViewModelFactoryProvider;
        private mo0.f_2 meldaLioProvider;
        private mo0.f_2 apiClientProvider;
        private mo0.f_2 translationSyncProvider;
        private documents.DocumentsViewModelFactory documentsViewModelFactory;
        private mo0.f_2 authenticationRepositoryProvider;
        private mo0.f_2 leaderboardStorageProvider;
        private mo0.f_2 startupDataUseCaseProvider;
        private mo0.f_2 documentsViewModelFactoryProvider;
        private mo0.f_2 appRestarterProvider;
        private mo0.f_2 favoriteTeamsProvider;
        private mo0.f_2 communityRepositoryProvider;
        private mo0.f_2 errorMapperProvider;
        private mo0.f_2 saveAddressUseCaseProvider;
        private mo0.f_2 accountManagerProvider;
        private mo0.f_2 settingsRepositoryProvider;
        private mo0.f_2 leaderboardSettingsProvider;
        private mo0.f_2 ratingRepositoryProvider;
        private mo0.f_2 remoteConfigProvider;
        private mo0.f_2 localeRepositoryProvider;
        private mo0.f_2 systemWrapperProvider;
        private com.jaldavex.feature.splash.ui.error.SplashErrorViewModelFactory splashErrorViewModelFactory;
        private com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationViewModelFactory addressModificationViewModelFactory;
        private mo0.f_2 appVersionRepositoryProvider;
        private mo0.f_2 splashErrorViewModelFactoryProvider;
        private mo0.f_2 addressModificationViewModelFactoryProvider;
        private mo0.f_2 challengeRepositoryProvider;
        private mo0.f_2 betRepositoryProvider;
        private mo0.f_2 personalInformationRepositoryProvider;
        private mo0.f_2 buildCompatibilityCheckerProvider;
        private mo0.f_2 tutorialNavigatorProvider;
        private mo0.f_2 documentsRepositoryProvider;
        private mo0.f_2 maintenanceApiProvider;
        private mo0.f_2 tutorialFirstBetProvider;
        private mo0.f_2 storeNavigatorProvider;
        private mo0.f_2 observeAuthenticationUseCaseProvider;
        private mo0.f_2 tutorialStepsProvider;
        private mo0.f_2 observeAuthorizedUseCaseProvider;
        private mo0.f_2 betTutorialApiProvider;
        private mo0.f_2 zenvazaRepositoryProvider;
        private mo0.f_2 resetBetMetricsUseCaseProvider;
        private PopularStepViewModelFactory popularStepViewModelFactory;
        private mo0.f_2 getRatingPopupDisplayDateUseCaseProvider;
        private mo0.f_2 popularStepViewModelFactoryProvider;
        private mo0.f_2 shouldShowRatingPopupUseCaseProvider;
        private mo0.f_2 evtaVioStepStateMapperProvider;
        private mo0.f_2 betSharingRepositoryProvider;
        private mo0.f_2 resetRatingIfNeededUseCaseProvider;
        private com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepViewModelFactory evtaVioStepViewModelFactory;
        private com.jaldavex.feature.splash.ui.SplashViewModelFactory splashViewModelFactory;
        private mo0.f_2 evtaVioStepViewModelFactoryProvider;
        private mo0.f_2 oddsSettingsProvider;
        private mo0.f_2 splashViewModelFactoryProvider;
        private mo0.f_2 passwordRulesApiProvider;
        private splash.NotSupportedViewModelFactory notSupportedViewModelFactory;
        private mo0.f_2 keyboardHelperProvider;
        private mo0.f_2 betSettingsProvider;
        private mo0.f_2 betMetricsRepositoryProvider;
        private mo0.f_2 notSupportedViewModelFactoryProvider;
        private mo0.f_2 apiErrorMapperProvider;
        private mo0.f_2 abTestApiProvider;
        private buildcheck.IncompatibleBuildViewModelFactory incompatibleBuildViewModelFactory;
        private mo0.f_2 resetPasswordApiProvider;
        private mo0.f_2 tutorialPreferencesProvider;
        private mo0.f_2 competitionRepositoryProvider;
        private mo0.f_2 incompatibleBuildViewModelFactoryProvider;
        private mo0.f_2 resetPasswordRepositoryProvider;
        private mo0.f_2 leaderboardClientProvider;
        private mo0.f_2 requestPasswordResetUseCaseProvider;
        private mo0.f_2 rankingMapperProvider;
        private com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestViewModelFactory forgotPasswordRequestViewModelFactory;
        private mo0.f_2 teamRepositoryProvider;
        private mo0.f_2 regulationNavigatorProvider;
        private mo0.f_2 zenvazaChallengeProvider;
        private mo0.f_2 leaderboardMapperProvider;
        private mo0.f_2 forgotPasswordRequestViewModelFactoryProvider;
        private mo0.f_2 lastKnownRankRepositoryProvider;
        private mo0.f_2 changePasswordUseCaseProvider;
        private mo0.f_2 navigatorProvider;
        private mo0.f_2 leaderboardRepositoryProvider;
        private mo0.f_2 isPasswordResetSentUseCaseProvider;
        private mo0.f_2 getLeaderboardUseCaseProvider;
        private com.jaldavex.feature.forgotpassword.ui.confirmation.ResetPasswordViewModelFactory resetPasswordViewModelFactory;
        private mo0.f_2 refreshLeaderboardUseCaseProvider;
        private mo0.f_2 resetPasswordViewModelFactoryProvider;
        private mo0.f_2 getUserRankUseCaseProvider;
        private mo0.f_2 informationMapperProvider;
        private mo0.f_2 abTestStorageProvider;
        private mo0.f_2 timeRangeMapperProvider;
        private mo0.f_2 rewardListMapperProvider;
        private mo0.f_2 leaderboardStateMapperProvider;
        private mo0.f_2 challengeRewardUseCaseProvider;
        private mo0.f_2 currencyFormatterProvider;
        private mo0.f_2 leaderboardApiProvider;
        private mo0.f_2 percentFormatterProvider;
        private mo0.f_2 appContextProvider;
        private mo0.f_2 screenshotManagerProvider;
        private mo0.f_2 leaderboardVisibilityUseCaseProvider;
        private mo0.f_2 elapsedTimeMapperProvider;
        private com.jaldavex.feature.leaderboard.ui.LeaderboardViewModelFactory leaderboardViewModelFactory;
        private mo0.f_2 leaderboardViewModelFactoryProvider;
        private mo0.f_2 betTypeMapperProvider;
        private mo0.f_2 shareBuilderProvider;
        private mo0.f_2 preferencesProvider;
        private mo0.f_2 shareAnalyticsProvider;
        private mo0.f_2 addressRepositoryProvider;
        private mo0.f_2 zenvazaResultRepositoryProvider;
        private mo0.f_2 getBetSummaryUseCaseProvider;
        private mo0.f_2 identityRepositoryProvider;
        private com.jaldavex.feature.zenvaza.ui.result.ResultViewModelFactory resultViewModelFactory;
        private mo0.f_2 betItemConverterProvider;
        private mo0.f_2 deepLinkManagerProvider;
        private mo0.f_2 contactRepositoryProvider;
        private mo0.f_2 resultViewModelFactoryProvider;
        private mo0.f_2 shareableBetsUseCaseProvider;
        private mo0.f_2 onboardingManagerProvider;
        private mo0.f_2 appConfigurationProvider;
        private mo0.f_2 textResolverProvider;
        private com.jaldavex.feature.brisavan.ui.BrisaVanViewModelFactory brisaVanViewModelFactory;

        // Builds the providers of the splash, leaderboard, sharing, my team, personal information,
        // bet tutorial and forgot password screens.
        private void wireDependencies(app.di5.AppModule appModule, betting.BettingModule bettingModule,
                app.search.di.SearchModule searchModule, tracking.TrackingModule trackingModule, ContentResolver resolver,
                Context context) {
            // Steps run strictly in order: each create call receives whatever the field holds at
            // that moment, so every provider must be assigned above its first use. Moving a line
            // below a consumer hands that consumer a stale value, or null if nothing has set the
            // field yet.
            resultViewModelFactoryProvider = com.jaldavex.feature.zenvaza.ui.result.ResultViewModelFactoryImpl.createFactoryProvider(resultViewModelFactory = com.jaldavex.feature.zenvaza.ui.result.ResultViewModelFactory.create(appContextProvider, zenvazaResultRepositoryProvider, zenvazaChallengeProvider,
                    analyticsManagerProvider));
            textResolverProvider = textresources.StringResolverFactory.create(appContextProvider);
            cancelChallengeUseCaseProvider = com.jaldavex.feature.zenvaza.domain.usecase.CancelChallengeUseCaseFactory.create(zenvazaRepositoryProvider);
            challengeViewModelFactoryProvider = challenge.ChallengeViewModelFactoryImpl.createFactoryProvider(challengeViewModelFactory = challenge.ChallengeViewModelFactory.create(appContextProvider, textResolverProvider, MainSchedulerFactory.create(), navigatorProvider, challengeRepositoryProvider, cancelChallengeUseCaseProvider, analyticsManagerProvider));
            communityViewModelFactoryProvider = community.CommunityViewModelFactoryImpl.createFactoryProvider(communityViewModelFactory = community.CommunityViewModelFactory.create(appContextProvider, analyticsManagerProvider, communityRepositoryProvider, navigatorProvider));
            networkAvailabilityProvider = network.NetworkAvailabilityFactory.create(appContextProvider);
            // The assignment expression stores the provider in the field and yields the same
            // object, which the cast narrows to its factory type. The field and the local are one
            // instance. The cast throws ClassCastException if create returns any other type.
            abtest.AbTestRepositoryFactory abTestRepositoryFactory = (abtest.AbTestRepositoryFactory) (abTestRepositoryProvider = abtest.AbTestRepositoryFactory.create(RegulationFactory.create()));
            abTestSyncProvider = abtestsync.AbTestSyncFactory.create(abTestApiProvider, abTestRepositoryFactory, abTestStorageProvider);
            fetchSettingsUseCaseProvider = startup.FetchSettingsUseCaseFactory.create(settingsRepositoryProvider);
            updateCheckerProvider = update.UpdateCheckerFactory.create(appVersionRepositoryProvider);
            otaTranslationsRepositoryProvider = app.ota.OtaTranslationsRepositoryFactory.create(otaApiProvider, MainSchedulerFactory.create());
            // regulationLanguagesProvider is assigned inline so the translation repository on the
            // next line can receive the same instance.
            languageSwizzlerProvider = com.jaldavex.brimeto.LanguageSwizzlerFactory.create(regulationLanguagesProvider = languages.RegulationLanguagesFactory.create(RegulationFactory.create()));
            // The translation repository is stored in its field inside the argument list, then
            // wrapped by the translation sync factory. regulationLanguagesProvider and
            // languageSwizzlerProvider from the line above are passed again here, so the
            // repository and the swizzler share those instances. This line must stay above the
            // startup use case, which takes translationSyncFactory.
            translationsync.TranslationSyncFactory translationSyncFactory = (translationsync.TranslationSyncFactory) (translationSyncProvider = translationsync.TranslationSyncFactory.create(translationRepositoryProvider = mo0.b_2.a(translations.TranslationRepositoryFactory.create(translationStorageProvider, otaTranslationsRepositoryProvider, translationdefaults.DefaultTranslationsFactory.create(), regulationLanguagesProvider, languageSwizzlerProvider, localeRepositoryProvider))));
            // The startup use case depends on the A/B test sync, settings fetch, update checker
            // and translation sync built just above. Splash and splash error both take this one
            // provider, so they run the same startup sequence.
            startupDataUseCaseProvider = startup.StartupDataUseCaseFactory.create(abTestSyncProvider, fetchSettingsUseCaseProvider, updateCheckerProvider, translationSyncFactory);
            // The typed local goes to the splash error factory, while the field goes to the splash
            // factory. Both refer to the one error mapper.
            startup.ErrorMapperFactory errorMapperFactory = (startup.ErrorMapperFactory) (errorMapperProvider = startup.ErrorMapperFactory.create(translatorProvider));
            // The concrete view model factory is kept in its own field as well as being wrapped in
            // the provider field.
            splashErrorViewModelFactoryProvider = com.jaldavex.feature.splash.ui.error.SplashErrorViewModelFactoryImpl.createFactoryProvider(splashErrorViewModelFactory = com.jaldavex.feature.splash.ui.error.SplashErrorViewModelFactory.create(appContextProvider, networkAvailabilityProvider, startupDataUseCaseProvider,
                    errorMapperFactory, appRestarterProvider));
            buildCompatibilityCheckerProvider = buildcheck.BuildCompatibilityCheckerFactory.create(appContextProvider);
            maintenanceApiProvider = mo0.b_2.a(maintenance.MaintenanceApiFactory.create(retrofitProvider));
            // The authentication observer is stored in its field first and then fed to the
            // authorized use case. userRepositoryProvider is read as it stands at this point.
            observeAuthorizedUseCaseProvider = com.jaldavex.core.authentication.domain.usecase.ObserveAuthorizedUseCaseFactory.create(observeAuthenticationUseCaseProvider = com.jaldavex.core.authentication.domain.usecase.ObserveAuthenticationUseCaseFactory.create(authenticationRepositoryProvider),
                    userRepositoryProvider);
            resetBetMetricsUseCaseProvider = com.jaldavex.core.betmetrics.domain.usecase.ResetBetMetricsUseCaseFactory.create(betMetricsRepositoryProvider);
            // The rating chain builds in a fixed order: display date, then should show, then reset
            // if needed. Each step takes the typed local of the one before, so the three lines
            // cannot be reordered.
            com.jaldavex.feature.rating.domain.usecase.GetRatingPopupDisplayDateUseCaseFactory getRatingPopupDisplayDateUseCaseFactory = (com.jaldavex.feature.rating.domain.usecase.GetRatingPopupDisplayDateUseCaseFactory) (getRatingPopupDisplayDateUseCaseProvider = com.jaldavex.feature.rating.domain.usecase.GetRatingPopupDisplayDateUseCaseFactory.create(ratingRepositoryProvider));
            com.jaldavex.feature.rating.domain.usecase.ShouldShowRatingPopupUseCaseFactory shouldShowRatingPopupUseCaseFactory = (com.jaldavex.feature.rating.domain.usecase.ShouldShowRatingPopupUseCaseFactory) (shouldShowRatingPopupUseCaseProvider = com.jaldavex.feature.rating.domain.usecase.ShouldShowRatingPopupUseCaseFactory.create(ratingConfigurationProvider,
                    getRatingPopupDisplayDateUseCaseFactory, IoSchedulerFactory.create()));
            // The reset use case also needs resetBetMetricsUseCaseProvider, which is assigned
            // above on its own line.
            com.jaldavex.feature.rating.domain.usecase.ResetRatingIfNeededUseCaseFactory resetRatingIfNeededUseCaseFactory = (com.jaldavex.feature.rating.domain.usecase.ResetRatingIfNeededUseCaseFactory) (resetRatingIfNeededUseCaseProvider = com.jaldavex.feature.rating.domain.usecase.ResetRatingIfNeededUseCaseFactory.create(ratingRepositoryProvider,
                    resetBetMetricsUseCaseProvider, shouldShowRatingPopupUseCaseFactory));
            // This needs startupDataUseCaseProvider, errorMapperProvider, maintenanceApiProvider,
            // observeAuthorizedUseCaseProvider and the rating reset factory to be assigned first.
            // Any of those lines moved below here would be read before it is set.
            splashViewModelFactoryProvider = com.jaldavex.feature.splash.ui.SplashViewModelFactoryImpl.createFactoryProvider(splashViewModelFactory = com.jaldavex.feature.splash.ui.SplashViewModelFactory.create(appContextProvider, startupDataUseCaseProvider, networkAvailabilityProvider, buildCompatibilityCheckerProvider, errorMapperProvider, maintenanceApiProvider,
                    observeAuthorizedUseCaseProvider, resetRatingIfNeededUseCaseFactory, deepLinkManagerProvider, onboardingManagerProvider, applaunch.AppLaunchTrackerFactory.create()));
            notSupportedViewModelFactoryProvider = com.jaldavex.feature.splash.ui.notsupported.NotSupportedViewModelFactoryImpl.createFactoryProvider(notSupportedViewModelFactory = splash.NotSupportedViewModelFactory.create(appContextProvider, StoreUrlFactory.create(), appVersionRepositoryProvider));
            incompatibleBuildViewModelFactoryProvider = com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildViewModelFactoryImpl.createFactoryProvider(incompatibleBuildViewModelFactory = buildcheck.IncompatibleBuildViewModelFactory.create(appContextProvider, StoreUrlFactory.create(), storeNavigatorProvider));
            leaderboardClientProvider = leaderboardclient.LeaderboardClientFactory.create(apiClientProvider);
            // The ranking mapper and the leaderboard mapper each get their own
            // ClockFactory.create() call.
            rankingMapperProvider = leaderboardmapping.RankingMapperFactory.create(clock.ClockFactory.create());
            leaderboardMapperProvider = leaderboardmapping.LeaderboardMapperFactory.create(clock.ClockFactory.create(), rankingMapperProvider);
            // The last known rank repository must exist before the leaderboard repository on the
            // next line, which takes the typed local.
            leaderboardrank.LastKnownRankRepositoryFactory lastKnownRankRepositoryFactory = (leaderboardrank.LastKnownRankRepositoryFactory) (lastKnownRankRepositoryProvider = leaderboardrank.LastKnownRankRepositoryFactory.create(preferencesProvider, leaderboardStorageProvider, rankstorage.RankPreferencesFactory.create()));
            // leaderboardRepositoryProvider is assigned inside this argument list. The refresh and
            // user rank use cases below read that field, so they must follow this line.
            getLeaderboardUseCaseProvider = leaderboardusecase.GetLeaderboardUseCaseFactory.create(leaderboardRepositoryProvider = leaderboard5.LeaderboardRepositoryFactory.create(leaderboardClientProvider, leaderboardMapperProvider, rankingMapperProvider, lastKnownRankRepositoryFactory));
            refreshLeaderboardUseCaseProvider = leaderboardusecase.RefreshLeaderboardUseCaseFactory.create(leaderboardRepositoryProvider);
            getUserRankUseCaseProvider = leaderboardusecase.GetUserRankUseCaseFactory.create(leaderboardRepositoryProvider, formatting.NumberFormatterFactory.create());
            timeRangeMapperProvider = timerange.TimeRangeMapperFactory.create(systemWrapperProvider);
            leaderboardStateMapperProvider = com.jaldavex.feature.leaderboard.ui.LeaderboardStateMapperFactory.create(formatting.DateFormatterFactory.create(), timeRangeMapperProvider);
            leaderboardApiProvider = leaderboardapi.LeaderboardApiFactory.create(retrofitProvider);
            // The visibility use case is passed to the view model as a typed local, while its
            // field keeps the same object.
            leaderboardusecase.LeaderboardVisibilityUseCaseFactory leaderboardVisibilityUseCaseFactory = (leaderboardusecase.LeaderboardVisibilityUseCaseFactory) (leaderboardVisibilityUseCaseProvider = leaderboardusecase.LeaderboardVisibilityUseCaseFactory.create(leaderboardSettingsProvider, userPreferencesProvider));
            // This consumes every leaderboard provider built above, from the client through the
            // state mapper and the API. All of them must already be assigned.
            leaderboardViewModelFactoryProvider = com.jaldavex.feature.leaderboard.ui.LeaderboardViewModelFactoryImpl.createFactoryProvider(leaderboardViewModelFactory = com.jaldavex.feature.leaderboard.ui.LeaderboardViewModelFactory.create(appContextProvider, getLeaderboardUseCaseProvider, refreshLeaderboardUseCaseProvider,
                    getUserRankUseCaseProvider, leaderboardStateMapperProvider, accountManagerProvider, leaderboardApiProvider, leaderboardVisibilityUseCaseFactory));
            shareBuilderProvider = sharing.ShareBuilderFactory.create(appContextProvider, navigatorProvider, screenshotManagerProvider, screenshot.ScreenshotHelperFactory.create());
            getBetSummaryUseCaseProvider = com.jaldavex.core.bet.domain.usecase.GetBetSummaryUseCaseFactory.create(betRepositoryProvider);
            // The bet item converter is built before the shareable bets use case, which takes the
            // typed local.
            elvalix.BetItemConverterFactory betItemConverterFactory = (elvalix.BetItemConverterFactory) (betItemConverterProvider = elvalix.BetItemConverterFactory.create(betSettingsProvider));
            shareableBetsUseCaseProvider = com.jaldavex.feature.brisavan.domain.usecase.ShareableBetsUseCaseFactory.create(getBetSummaryUseCaseProvider, betItemConverterFactory);
            // This needs shareBuilderProvider and shareableBetsUseCaseProvider from the lines
            // above. The scheduler, helper and exporter are created per call here.
            brisaVanViewModelFactoryProvider = com.jaldavex.feature.brisavan.ui.BrisaVanViewModelFactoryImpl.createFactoryProvider(brisaVanViewModelFactory = com.jaldavex.feature.brisavan.ui.BrisaVanViewModelFactory.create(appContextProvider, accountManagerProvider, textResolverProvider, translatorProvider,
                    betSharingRepositoryProvider, MainSchedulerFactory.create(), currencyFormatterProvider, betTypeMapperProvider, sharinghelper.SharingScreenHelperFactory.create(), permissionManagerProvider, imageexport.ImageExporterFactory.create(), shareBuilderProvider, shareAnalyticsProvider, shareableBetsUseCaseProvider));
            promotionViewModelFactoryProvider = promotion.PromotionViewModelFactoryImpl.createFactoryProvider(promotionViewModelFactory = lifecycle.PromotionViewModelFactory.create(appContextProvider));
            // myTeamRepositoryProvider is assigned inline and wrapped before the get use case
            // receives it.
            getMyTeamUseCaseProvider = com.jaldavex.feature.myteam.domain.usecase.GetMyTeamUseCaseFactory.create(myTeamRepositoryProvider = mo0.b_2.a(com.jaldavex.feature.myteam.data.repository.MyTeamRepositoryFactory.create(ServiceConfigFactory.create())));
            com.jaldavex.feature.myteam.ui.MyTeamStateMapperFactory myTeamStateMapperFactory = (com.jaldavex.feature.myteam.ui.MyTeamStateMapperFactory) (myTeamStateMapperProvider = com.jaldavex.feature.myteam.ui.MyTeamStateMapperFactory.create(competitionRepositoryProvider,
                    teamRepositoryProvider));
            // The state mapper goes in as the typed local from the line above. The three state
            // factories are created here and held by no field.
            myTeamViewModelFactoryProvider = com.jaldavex.feature.myteam.ui.MyTeamViewModelFactoryImpl.createFactoryProvider(myTeamViewModelFactory = com.jaldavex.feature.myteam.ui.MyTeamViewModelFactory.create(appContextProvider, getMyTeamUseCaseProvider, favoriteTeamsProvider, sportsRepositoryProvider, myTeamStateMapperFactory,
                    com.jaldavex.feature.myteam.ui.MyTeamEmptyStateFactory.create(), com.jaldavex.feature.myteam.ui.MyTeamViewStateFactory.create(),
                    com.jaldavex.feature.myteam.ui.MyTeamUiStateFactory.create()));
            isFranceRegulationUseCaseProvider = com.jaldavex.feature.personalinformation.domain.usecase.IsFranceRegulationFactory.create(RegulationFactory.create());
            personalInformationApiProvider = mo0.b_2.a(personalinformationapi.PersonalInformationApiFactory.create(retrofitProvider));
            resolveRegulationNavigationUseCaseProvider = com.jaldavex.feature.personalinformation.domain.usecase.ResolveRegulationNavigationFactory.create(RegulationFactory.create());
            // The state mapper is passed to the view model as a typed local, and its field holds
            // the same object.
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationStateMapperFactory personalInformationStateMapperFactory = (com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationStateMapperFactory) (personalInformationStateMapperProvider = com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationStateMapperFactory.create(personalInformationRepositoryProvider));
            // The regulation check, the API and the navigation resolver from the lines above must
            // all be assigned before this line runs.
            personalInformationViewModelFactoryProvider = com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationViewModelFactoryImpl.createFactoryProvider(personalInformationViewModelFactory = com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationViewModelFactory.create(appContextProvider,
                    isFranceRegulationUseCaseProvider, personalInformationApiProvider, accountManagerProvider, identityRepositoryProvider, contactRepositoryProvider, resolveRegulationNavigationUseCaseProvider, personalInformationStateMapperFactory, regulationNavigatorProvider));
            documentsViewModelFactoryProvider = documents.DocumentsViewModelFactoryImpl.createFactoryProvider(documentsViewModelFactory = documents.DocumentsViewModelFactory.create(appContextProvider, documentsRepositoryProvider));
            // Save address is built before the address modification factory, which takes the typed
            // local.
            com.jaldavex.feature.personalinformation.domain.usecase.SaveAddressFactory saveAddressUseCaseFactory = (com.jaldavex.feature.personalinformation.domain.usecase.SaveAddressFactory) (saveAddressUseCaseProvider = com.jaldavex.feature.personalinformation.domain.usecase.SaveAddressFactory.create(addressRepositoryProvider));
            addressModificationViewModelFactoryProvider = com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationViewModelFactoryImpl.createFactoryProvider(addressModificationViewModelFactory = com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationViewModelFactory.create(appContextProvider,
                    personalInformationRepositoryProvider, saveAddressUseCaseFactory));
            tutorialNavigatorProvider = tutorialnavigation.TutorialNavigatorFactory.create(navigatorProvider);
            tutorialFirstBetProvider = com.jaldavex.feature.bettutorial.ui.TutorialFirstBetFactory.create(eventRepositoryProvider, formatting.OddsFormatterFactory.create(), oddsSettingsProvider,
                    com.jaldavex.feature.bettutorial.ui.BetTutorialFixturesFactory.create(), jalveDorManagerProvider);
            tutorialStepsProvider = com.jaldavex.feature.bettutorial.ui.TutorialStepsFactory.create(RegulationFactory.create());
            // The tutorial API goes to the popular step as the typed local, and to the my bets
            // step through its field. Both paths hold one instance.
            tutorialapi.BetTutorialApiFactory betTutorialApiFactory = (tutorialapi.BetTutorialApiFactory) (betTutorialApiProvider = tutorialapi.BetTutorialApiFactory.create(retrofitProvider));
            // This needs the tutorial navigator, first bet and steps providers, which are assigned
            // just above.
            popularStepViewModelFactoryProvider = PopularStepViewModelFactoryImpl.createFactoryProvider(popularStepViewModelFactory = PopularStepViewModelFactory.create(appContextProvider, tutorialNavigatorProvider, navigatorProvider, marketRepositoryProvider, tutorialFirstBetProvider, tutorialStepsProvider, betTutorialApiFactory, betTutorialRepositoryProvider, tutorialPreferencesProvider, meldaLioProvider));
            // The my bets state mapper must precede the my bets step factory, which takes the
            // typed local.
            com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepStateMapperFactory evtaVioStepStateMapperFactory = (com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepStateMapperFactory) (evtaVioStepStateMapperProvider = com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepStateMapperFactory.create(appContextProvider,
                    formatting.OddsFormatterFactory.create(), jalveDorManagerProvider));
            evtaVioStepViewModelFactoryProvider = com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepViewModelFactoryImpl.createFactoryProvider(evtaVioStepViewModelFactory = com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepViewModelFactory.create(appContextProvider,
                    evtaVioStepStateMapperFactory, formatting.OddsFormatterFactory.create(), navigatorProvider, tutorialStepsProvider, com.jaldavex.feature.bettutorial.ui.BetTutorialFixturesFactory.create(), tutorial.TutorialAnalyticsFactory.create(), tutorialPreferencesProvider, evtaVioRepositoryProvider, betTutorialApiProvider));
            passwordRulesApiProvider = mo0.b_2.a(passwordrules.PasswordRulesApiFactory.create(retrofitProvider));
            keyboardHelperProvider = keyboard.KeyboardHelperFactory.create(appContextProvider);
            // The API error mapper must be set before the reset password chain below, which reads
            // it twice.
            apiErrorMapperProvider = apierror.ApiErrorMapperFactory.create(jsonProvider);
            // The nested assignments run innermost first. resetPasswordApiProvider is set, then
            // resetPasswordRepositoryProvider, then requestPasswordResetUseCaseProvider.
            // apiErrorMapperProvider must already be set above, because both the API and the
            // repository read it.
            com.jaldavex.feature.forgotpassword.domain.usecase.RequestPasswordResetUseCaseFactory requestPasswordResetUseCaseFactory = (com.jaldavex.feature.forgotpassword.domain.usecase.RequestPasswordResetUseCaseFactory) (requestPasswordResetUseCaseProvider = com.jaldavex.feature.forgotpassword.domain.usecase.RequestPasswordResetUseCaseFactory.create(resetPasswordRepositoryProvider = mo0.b_2.a(com.jaldavex.feature.forgotpassword.data.repository.ResetPasswordRepositoryFactory.create(resetPasswordApiProvider = com.jaldavex.feature.forgotpassword.data.api.ResetPasswordApiFactory.create(apiClientProvider,
                    ServiceConfigFactory.create(), apiErrorMapperProvider), IoSchedulerFactory.create(), apiErrorMapperProvider))));
            // The password rules API and the keyboard helper must be assigned above, together with
            // the request use case local.
            forgotPasswordRequestViewModelFactoryProvider = com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestViewModelFactoryImpl.createFactoryProvider(forgotPasswordRequestViewModelFactory = com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestViewModelFactory.create(appContextProvider,
                    passwordRulesApiProvider, keyboardHelperProvider, requestPasswordResetUseCaseFactory));
            // The change password and reset sent use cases reuse the repository field assigned
            // inside the request chain above. They must stay below it and share that same
            // repository with the request flow.
            changePasswordUseCaseProvider = com.jaldavex.feature.forgotpassword.domain.usecase.ChangePasswordUseCaseFactory.create(resetPasswordRepositoryProvider);
            isPasswordResetSentUseCaseProvider = com.jaldavex.feature.forgotpassword.domain.usecase.IsPasswordResetSentUseCaseFactory.create(resetPasswordRepositoryProvider);
            // This depends on the two use cases on the preceding lines. The validation and
            // converter objects are created per call.
            resetPasswordViewModelFactoryProvider = com.jaldavex.feature.forgotpassword.ui.confirmation.ResetPasswordViewModelFactoryImpl.createFactoryProvider(resetPasswordViewModelFactory = com.jaldavex.feature.forgotpassword.ui.confirmation.ResetPasswordViewModelFactory.create(appContextProvider,
                    passwordRulesApiProvider, appConfigurationProvider, password.PasswordValidationFactory.create(), password.PasswordFieldConverterFactory.create(), changePasswordUseCaseProvider, isPasswordResetSentUseCaseProvider));
            informationMapperProvider = norvalio.InformationMapperFactory.create(norvaLioRepositoryProvider);
            // rewardListMapperProvider is assigned inline before the reward use case receives it.
            challengeRewardUseCaseProvider = challengerewards.ChallengeRewardUseCaseFactory.create(rewardListMapperProvider = rewards.RewardListMapperFactory.create(formatting.OddsFormatterFactory.create()), navigatorProvider);
            percentFormatterProvider = formatting.PercentFormatterFactory.create(locale.LocaleFactory.create());
            elapsedTimeMapperProvider = elapsedtime.ElapsedTimeMapperFactory.create(systemWrapperProvider);
        }

        /**
         * This sets the navigator and the view model factory on the given activity and returns
         * that same instance.
         */
        private ImageFullscreenActivity injectImageFullscreenActivity(ImageFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.image.ImageFullscreenActivityInjector.injectNavigator(activity, deeplinkNavigator());
            // The provider is read at injection time. The cast throws ClassCastException if it
            // yields another type.
            com.jaldavex.inappmessage.ui.image.ImageFullscreenActivityInjector.injectViewModelFactory(activity, (com.jaldavex.inappmessage.ui.image.ImageFullscreenViewModel.Factory) imageFullscreenViewModelFactoryProvider.get());
            return activity;
        }

        /**
         * This injects two factories from separate providers into the given fragment and returns
         * that fragment.
         */
        private RegisterLastnameFragment injectRegisterLastnameFragment(RegisterLastnameFragment fragment) {
            com.jaldavex.feature.register.ui.name.RegisterLastnameFragmentInjector.injectViewModelFactory(fragment,
                    (com.jaldavex.feature.register.ui.name.RegisterLastnameViewModel.Factory) registerLastnameViewModelFactoryProvider.get());
            com.jaldavex.feature.register.ui.name.RegisterLastnameFragmentInjector.injectRegisterViewModelFactory(fragment, (com.jaldavex.feature.register.ui.RegisterViewModel.Factory) registerViewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * A create call is made on every invocation, with the activity tracker looked up anew each
         * time.
         */
        private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks() {
            return ActivityLifecycleCallbacksFactory.create(activityTracker());
        }

        /**
         * A new navigator is constructed on every call. Callers never share one instance through
         * this method.
         */
        private reg.jaldavex.sport.navigation.AppNavigator appNavigator() {
            return new reg.jaldavex.sport.navigation.AppNavigator(navigationRouter());
        }
    }
}
