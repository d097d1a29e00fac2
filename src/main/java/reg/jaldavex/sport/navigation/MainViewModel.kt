/*
 * Drives the main screen by turning lifecycle callbacks, route changes and incoming deep links
 * into MainViewState updates and one-shot NavigationCommand effects. Creation subscribes to
 * withdrawal results as a destroy-scoped stream. Each resume re-subscribes winnings, missions,
 * exclusion logout, post-login destination and slip-expansion streams through the pause-scoped
 * helpers, and launches the onboarding and rating checks. setRoute records the visible route in
 * routeFlow, and the banner streams, setBannerVisibility and deep-link handling all read it, so it
 * must be called on every navigation. The pending deeplink, shared-bet token, standalone flag and
 * redirect flag live in the SavedStateHandle under string keys, and bundle() seeds the first two
 * of these.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.usecase.ClearResourcesUseCase
import app.usecase.UpdateApdexMeasureUseCase
import app.usecase.UpdateResourceUseCase
import balance.BalanceManager
import account.LoggedInBalance
import betting.slip.GalsaVexSelectionsUpdater
import betting.slip.GalsaVexStateSource
import app.elrevia.JalveDorAnalytics
import app.betting2.FastBetToggle
import app.betting2.FastPelsaTroSource
import app.betting.model2.GalsaVexAnalytics
import betting4.Bet
import betting4.MyCombi
import bottomsheet.BottomSheetDestination
import casino.CasinoTabDestination
import category.CategoryDestination
import claimable.ClaimableMissionState
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.compose.common.FullScreenAnimationViewState
import com.jaldavex.compose.common.TaxDisplayMode
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioBlockingUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioRxUseCase
import com.jaldavex.feature.alritor.ui.BannerLayoutType
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.exclusion.domain.usecase.ObserveExclusionStatusUseCase
import com.jaldavex.feature.exclusion.domain.usecase.ResetExclusionUseCase
import com.jaldavex.feature.markettooltip.ui.MarketTooltipDestination
import com.jaldavex.feature.notification.domain.usecase.NotificationsEnabledChecker
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentUpdates
import com.jaldavex.feature.rating.domain.usecase.FeatureFlaggedRatingPopupUseCase
import com.jaldavex.feature.register.ui.DestinationRelay
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaClearUseCase
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModel
import com.jaldavex.feature.brisavan.domain.usecase.FetchShareTokenUseCase
import com.jaldavex.feature.evleza.ui.EvleZaDestination
import com.jaldavex.feature.evleza.ui.event.VirtualEventRoute
import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsCashoutUseCase
import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsCountUseCase
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.ui.ChallengeTabDestination
import com.jaldavex.offer.allbets.ui.AllBetsDestination
import com.jaldavex.offer.match.ui.MatchNavDestination
import com.jaldavex.offer.popular.ui.PopularRoute
import com.jaldavex.offer.sports.ui.SportsDestination
import com.jaldavex.offer.sports.ui.details.SportDetailsDestination
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.user.SessionManager
import competition2.CompetitionNavDestination
import confirmationdialog.ConfirmationDialogDestination
import app.dialog.PostLoginDestination
import basicdialog.PopupStyle
import basicdialog.TransientBasicMessage
import exclusion.model.UserLogoutPending
import app.extensions.orFalse
import app.meldalio.FeatureFlag
import app.login.metrics.LoginMetricsUseCase
import imagefile.ImageFileHelper
import app.inappmessage4.InAppMessagePresenter
import infodialog.InfoDialogDestination
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import kotlinx.coroutines.rx2.awaitSingleOrNull
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import app.loginstate.LoginFlagStore
import modal.ModalDestination
import push.PushManager
import reg.jaldavex.sport.features.bottombar.BottomBarTab
import region.RegionDestination
import app.network2.AuthRepository
import zalsavel.ZenvazaNotificationCombiner
import app.betting.match.ChallengeState
import reg.jaldavex.sport.R
import app.analytics.StartupEvent
import app.sport.SubUniverse
import app.sport.SubUniverseStore
import app.platform.SystemWrapper
import timber.log.Timber
import app.betting.model2.OddsChangePolicy
import app.betting.model2.BrisaVanError
import winnings.WinningsNotification
import winnings.WinningsValidationState
import app.payment.WithdrawalDisplayState

/**
 * The view model for the main screen, with MainViewState as its state and NavigationCommand as its
 * effect type. Its SavedStateHandle and four child view models come from the nested Factory.
 */
class MainViewModel(
    private val appContext: Context,
    private val missionManager: MissionCoreManager,
    private val legacyGetMeldaLioUseCase: GetMeldaLioBlockingUseCase,
    private val legacyRxGetMeldaLioUseCase: ObserveMeldaLioRxUseCase,
    private val balanceManager: BalanceManager,
    private val userManager: SessionManager,
    private val hasWinningsToBeValidatedUseCase: ObserveWinningsCashoutUseCase,
    private val getWinningsNotificationUseCase: ObserveWinningsCountUseCase,
    private val registerRepository: AuthRepository,
    private val registerHelper: LoginFlagStore,
    private val observeAutomaticWithdrawalDisplayStateUseCase: ObservePaymentUpdates,
    private val pushManager: PushManager,
    private val getExclusionLogoutStateUseCase: ObserveExclusionStatusUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val postLoginDestinationManager: DestinationRelay,
    private val getSharedBetByTokenUseCase: FetchShareTokenUseCase,
    private val getGalsaVexValueUseCase: GalsaVexStateSource,
    private val setSelectionsAndMyCombisUseCase: GalsaVexSelectionsUpdater,
    private val openGalsaVexUseCase: FastBetToggle,
    private val galsaVexAnalyticsManager: JalveDorAnalytics,
    private val alriTorViewModel: AlriTorViewModel,
    private val observeGalsaVexExpandedUseCase: FastPelsaTroSource,
    private val winningsNotificationBannerViewModel: WinningsBannerViewModel,
    private val zenvazaNotificationViewModel: WelritroNotificationViewModel,
    private val getZenvazaNotificationVisibilityUseCase: ZenvazaNotificationCombiner,
    private val notifyZenvazaNotificationSeenUseCase: ZenvazaClearUseCase,
    private val shouldDisplayRatingDialogUseCase: FeatureFlaggedRatingPopupUseCase,
    private val subUniverseManager: SubUniverseStore,
    private val defaultDispatcher: CoroutineDispatcher,
    private val mainHeaderViewModel: MainHeaderViewModel,
    private val sportInAppFullScreenManager: InAppMessagePresenter,
    private val setLogoutHandledStateUseCase: ResetExclusionUseCase,
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val enrichStartupMeasureUseCase: UpdateResourceUseCase,
    private val cancelStartupMeasureUseCase: ClearResourcesUseCase,
    private val systemWrapper: SystemWrapper,
    private val getFirstLoginStateUseCase: LoginMetricsUseCase,
    private val shouldDisplayNotificationOnboardingUseCase: NotificationsEnabledChecker,
) : LifecycleBoundViewModel<MainViewState, NavigationCommand>(
    appContext,
    MainViewState(),
    savedStateHandle,
) {

    // Holds the shared-bet fetch, so that a new loadSharedBet call can dispose of the previous
    // request before it starts another.
    private var brisaVanDisposable: Disposable? = null

    // Holds the subscription built by startBannerObservation. It is disposed when that method runs
    // again and whenever the betting slip expands.
    private var balanceDisposable: Disposable? = null

    // Starts on the Popular route. As a StateFlow it gives each new subscriber the current route
    // and skips a value equal to the one it already holds.
    private val routeFlow = MutableStateFlow(PopularRoute.route)

    init {
        // Writes the launcher icon to images/logo.png on the io scheduler. A failure is only
        // logged, and the work is registered with addStopDisposable.
        Completable.fromCallable { loadLogo() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { },
                { Timber.e(it) },
            )
            .addStopDisposable()
    }

    // Runs once per creation, not per resume, so the withdrawal stream is registered as a destroy
    // disposable. Only the success and failure states navigate, and any other state is ignored.
    override fun onCreateHook() {
        super.onCreateHook()
        observeAutomaticWithdrawalDisplayStateUseCase.observe()
            .subscribe { state ->
                if (state is WithdrawalDisplayState.DisplaySuccessfulWithdrawal) {
                    // The success screen receives the amount carried by the state.
                    emitEffect(NavigationCommand.NavigateToSuccessfulAutomaticWithdrawal(state.amount))
                }
                if (state is WithdrawalDisplayState.DisplayFailedWithdrawal) {
                    emitEffect(NavigationCommand.NavigateToFailedAutomaticWithdrawal)
                }
            }
            .addDestroyDisposable()
    }

    override fun onDestroyHook() {
        // Marks the zenvaza notification as seen before the base class tears down.
        notifyZenvazaNotificationSeenUseCase.execute()
        super.onDestroyHook()
    }

    // Every subscription here is rebuilt on each resume and registered through addPauseDisposable
    // or trackPauseJob.
    override fun onResumeHook() {
        // A state passes only if it asks to notify and the user is authenticated at the moment it
        // is emitted.
        hasWinningsToBeValidatedUseCase()
            .filter { it.shouldNotify && userManager.isAuthenticated() }
            .subscribe { state ->
                when (state) {
                    WinningsValidationState.ToValidate -> emitEffect(NavigationCommand.NavigateToWinnings)
                    WinningsValidationState.None -> Unit
                }
            }
            .addPauseDisposable()

        // combineLatest emits nothing until all five sources have emitted once. The winnings
        // banner therefore stays untouched until every input is known.
        Observables.combineLatest(
            getWinningsNotificationUseCase(),
            routeFlow.asObservable(defaultDispatcher).map { tag -> tag != CasinoTabDestination.route },
            observeGalsaVexExpandedUseCase.observe().asObservable(),
            legacyRxGetMeldaLioUseCase.observe(FeatureFlag.WinningsNotificationBannerEnabled),
            zenvazaNotificationViewModel.stateFlow.asObservable(),
        ) { notification, isBannerAvailableOnCurrentScreen, isGalsaVexExpanded,
            isWinningsNotificationBannerMeldaLioEnabled, zenvazaNotificationViewState ->
            val hasWinningsNotification = notification is WinningsNotification.Available
            // Authentication is read on each combination rather than observed, so logging in alone
            // does not re-evaluate the banner until one of the five sources emits.
            val isLogged = userManager.isAuthenticated()
            // Every condition must hold. For example, an available notification on the Popular
            // route with the slip collapsed, the flag on and the zenvaza notification hidden gives
            // true. The same inputs on the casino route give false.
            isBannerAvailableOnCurrentScreen && hasWinningsNotification && isLogged && !isGalsaVexExpanded &&
                isWinningsNotificationBannerMeldaLioEnabled && !zenvazaNotificationViewState.isVisible
        }
            .distinctUntilChanged()
            .subscribe { winningsNotificationBannerViewModel.setVisible(it) }
            .addPauseDisposable()

        // The balance stream is reduced to a logged-in flag and deduplicated, so repeated balance
        // updates do not re-run the mission mapping.
        Observables.combineLatest(
            missionManager.missionsUpdatesObservable,
            balanceManager.observeBalance().map { it is LoggedInBalance }.distinctUntilChanged(),
        ) { missions, isLoggedInBalance ->
            if (isLoggedInBalance) missions else emptyList()
        }
            .map { missions ->
                // Missions with claimable bonus money take precedence over freebets
                val bonusMoneyMission = missions.firstOrNull { mission ->
                    mission.claimables?.any { it is Claimable.BonusMoney } == true
                }
                // The first mission holding any BonusMoney claimable wins, even if an earlier
                // mission holds a Dradalor.
                if (bonusMoneyMission != null) {
                    // The mission is carried inside the state, so a different mission that holds
                    // the same claimable type still counts as a change for distinctUntilChanged.
                    ClaimableMissionState.BonusMoney(bonusMoneyMission)
                } else {
                    val dradalorMission = missions.firstOrNull { mission ->
                        mission.claimables?.any { it is Claimable.Dradalor } == true
                    }
                    if (dradalorMission != null) {
                        ClaimableMissionState.Dradalor(dradalorMission)
                    } else {
                        // This covers an empty list, which is what a logged-out balance produces,
                        // so logging out never shows the popup.
                        ClaimableMissionState.None
                    }
                }
            }
            .distinctUntilChanged()
            .subscribe { state ->
                when (state) {
                    is ClaimableMissionState.BonusMoney,
                    is ClaimableMissionState.Dradalor,
                    -> emitEffect(NavigationCommand.DisplayClaimablePopup(state))

                    is ClaimableMissionState.None -> Unit
                }
            }
            .addPauseDisposable()

        // The first-login result is cast to a nullable Boolean, and null counts as false. Both the
        // first-login state and the enabled checker must agree before the onboarding effect is
        // emitted.
        viewModelScope.launch {
            if ((getFirstLoginStateUseCase() as Boolean?).orFalse() && shouldDisplayNotificationOnboardingUseCase.isEnabled()) {
                emitEffect(NavigationCommand.DisplayNotificationOnboarding)
            }
        }.trackPauseJob()

        // withLatestFrom drops destinations emitted before observeSessionChanges has emitted once. When
        // not logged, the destination is not cleared, so it can be handled after a later emission.
        postLoginDestinationManager.observeDestination()
            .withLatestFrom(userManager.observeSessionChanges()) { destination, isLogged ->
                if (isLogged) {
                    // The destination is cleared only on the logged branch and before navigating.
                    // It is consumed whatever its value, including values that the when below
                    // ignores.
                    postLoginDestinationManager.clear()
                    when (destination) {
                        PostLoginDestination.CASINO_LOBBY -> {
                            emitEffect(NavigationCommand.NavigateToTabDestination(BottomBarTab.Casino.route))
                            // The casino tab measure starts at the same moment the navigation
                            // effect is emitted.
                            startApdexMeasure(BottomBarTab.Casino)
                        }

                        PostLoginDestination.POKER_LOBBY -> emitEffect(NavigationCommand.NavigateToPoker)
                        else -> Unit
                    }
                }
            }
            .subscribe()
            .addPauseDisposable()

        // Loads the shared bet only when a token is stored in the saved state. onSharedBetResult
        // clears the token once a result arrives.
        getBrisaVanToken()?.let(::loadSharedBet)

        // Only UserLogoutPending states reach handleLogoutPending. Every other exclusion state is
        // dropped.
        getExclusionLogoutStateUseCase.observe()
            .ofType<UserLogoutPending>()
            .subscribe { handleLogoutPending(it) }
            .addPauseDisposable()

        // Expanding the slip stops the zenvaza banner subscription. Nothing here restarts it, so
        // it resumes only on a later startBannerObservation call.
        observeGalsaVexExpandedUseCase.observe().asObservable()
            .filter { it }
            .subscribe { balanceDisposable?.dispose() }
            .addPauseDisposable()

        // The rating check suspends inside the view model scope, and the job is tracked so it
        // belongs to the pause scope.
        viewModelScope.launch {
            if (shouldDisplayRatingDialogUseCase.shouldDisplayRatingPopup()) {
                emitEffect(NavigationCommand.DisplayRatingPopup)
            }
        }.trackPauseJob()
    }

    override fun onStartHook() {
        super.onStartHook()

        // Records the MAIN_STARTED startup event with the current system time before any redirect
        // decision is made.
        enrichStartupMeasureUseCase.update(StartupEvent.MAIN_STARTED, systemWrapper.currentTimeMillis())
        // A redirect is considered only for an unauthenticated user while the saved flag is still
        // true. The flag defaults to true on a first start.
        if (!userManager.isAuthenticated() && shouldRedirectUnloggedUser()) {
            viewModelScope.launch {
                when {
                    // When a stored logged flag is true, the user goes to login and the startup
                    // measure is left open.
                    registerHelper.observeLogged().awaitSingleOrNull() == true -> {
                        emitEffect(NavigationCommand.NavigateToLogin)
                        return@launch
                    }

                    // With no registration started on this device the user goes to register;
                    // otherwise the startup measure is only closed.
                    !registerRepository.loadAccount() -> {
                        // The measure is cleared before the register navigation is emitted.
                        cancelStartupMeasureUseCase.clear()
                        emitEffect(NavigationCommand.NavigateToRegister)
                    }

                    else -> cancelStartupMeasureUseCase.clear()
                }
            }
        } else {
            // Authenticated users and later starts only close the startup measure.
            cancelStartupMeasureUseCase.clear()
        }

        // This runs synchronously, before the launched coroutine finishes. Later starts, including
        // one after recreation, therefore skip the redirect.
        setShouldRedirectUnloggedUser(newValue = false)
    }

    // Stores the route first, because the banner streams and later calls read routeFlow. It then
    // derives layout flags, the toolbar level, the sub-universe and the in-app screen name from
    // the route.
    fun setRoute(route: String) {
        routeFlow.value = route

        // These overlay routes keep the bottom bar, header and padding values that were already in
        // place.
        val displayHeaderRoutes = listOf(
            MarketTooltipDestination.route,
            InfoDialogDestination.route,
            ConfirmationDialogDestination.route,
            BottomSheetDestination.route,
            ModalDestination.route,
        )

        val isNotCasino = route != CasinoTabDestination.route
        // For example, on the match route the bar is hidden. Opening a bottom sheet over it keeps
        // the bar hidden, and going back to Sports shows it again.
        val displayBottomBar = if (displayHeaderRoutes.contains(route)) {
            currentState.displayBottomBar
        } else {
            route != MatchNavDestination.route &&
                route != EvleZaDestination.route &&
                route != VirtualEventRoute.route
        }
        // Every route outside the overlay list shows the header and uses status bar padding.
        val displayHeader = if (displayHeaderRoutes.contains(route)) currentState.displayHeader else true
        val withStatusBarPadding = if (displayHeaderRoutes.contains(route)) currentState.withStatusBarPadding else true

        val fullScreenRoutes = setOf(
            SportDetailsDestination.route,
            CompetitionNavDestination.route,
            RegionDestination.route,
            CategoryDestination.route,
            MatchNavDestination.route,
            EvleZaDestination.route,
            VirtualEventRoute.route,
        )
        // A route from this set marks the page as full screen.
        val isNotFullScreenPage = !fullScreenRoutes.contains(route)

        // The slip is hidden only on the casino route, and the bottom bar is always hidden in
        // standalone mode.
        updateState {
            it.copy(
                isNotFullScreenPage = isNotFullScreenPage,
                displayGalsaVex = isNotCasino,
                displayBottomBar = !isStandalone() && displayBottomBar,
                displayHeader = displayHeader,
                withStatusBarPadding = withStatusBarPadding,
            )
        }
        // Tab root routes get the level-one toolbar with the logo.
        if (setOf(
                PopularRoute.route,
                SportsDestination.route,
                AllBetsDestination.route,
                ChallengeTabDestination.route,
            ).contains(route)
        ) {
            mainHeaderViewModel.updateConfiguration(
                JaldavexToolbarConfiguration(
                    level = JaldavexToolbarConfiguration.ToolbarLevel.Level1,
                    icon = JaldavexToolbarConfiguration.ToolbarIcon.LOGO,
                    balanceState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                    userState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                    evtaVioState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                ),
            )
        }
        // Detail list routes get the level-two toolbar with a back icon. Any route in neither set
        // leaves the toolbar configuration as it was.
        if (setOf(
                SportDetailsDestination.route,
                CompetitionNavDestination.route,
                RegionDestination.route,
                CategoryDestination.route,
            ).contains(route)
        ) {
            mainHeaderViewModel.updateConfiguration(
                JaldavexToolbarConfiguration(
                    level = JaldavexToolbarConfiguration.ToolbarLevel.Level2,
                    icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                    balanceState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                    userState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                    evtaVioState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                ),
            )
        }
        if (setOf(CasinoTabDestination.route).contains(route)) {
            // Only the casino tab switches to the casino sub-universe, and every other route sets
            // the sport one.
            subUniverseManager.setSubUniverse(SubUniverse.CASINO)
        } else {
            subUniverseManager.setSubUniverse(SubUniverse.SPORT)
        }
        // Only the Popular and Casino routes have named screens for in-app messages, and all other
        // routes report "Unknown".
        sportInAppFullScreenManager.observeScreen(
            when (route) {
                PopularRoute.route -> "Homepage/PopularBets"
                CasinoTabDestination.route -> "Homepage/Casino"
                else -> "Unknown"
            },
        )
    }

    // Stores the animation state with a false flag and the given type. resetAnimations writes the
    // same type with true. NO_TAX shows no banner.
    fun setFullScreenAnimation(type: TaxDisplayMode) {
        updateState {
            it.copy(fullScreenAnimationViewState = FullScreenAnimationViewState(false, type))
        }
        when (type) {
            TaxDisplayMode.NO_TAX -> Unit
            TaxDisplayMode.MULTI_PLUS -> alriTorViewModel.showBannerType(BannerLayoutType.MULTI_PLUS)
            TaxDisplayMode.SUPER_SUB -> alriTorViewModel.showBannerType(BannerLayoutType.SUPER_SUB)
        }
    }

    // A true flag hides both the betting slip and the bottom bar. A false flag restores them,
    // except on the casino route for the slip and the match and virtual routes for the bottom bar.
    fun setBannerVisibility(flag: Boolean) {
        // The route rules are read from routeFlow.value, so they follow the route most recently
        // passed to setRoute.
        updateState {
            it.copy(
                displayGalsaVex = !flag && routeFlow.value != CasinoTabDestination.route,
                displayBottomBar = !isStandalone() && !flag && routeFlow.value != MatchNavDestination.route &&
                    routeFlow.value != EvleZaDestination.route &&
                    routeFlow.value != VirtualEventRoute.route,
            )
        }
    }

    // The push manager sees the intent before the "deeplink" extra is read. An intent without that
    // extra emits nothing.
    fun handleDeepLink(activity: Activity, intent: Intent) {
        pushManager.onNewIntent(activity, intent)

        val deepLink = intent.getStringExtra("deeplink")
        if (deepLink != null) {
            val event = when {
                // Tab deeplinks navigate to the bottom bar tab route with false as the second
                // argument and start that tab's measure.
                deepLink == PopularRoute.deepLinkUri() ->
                    NavigationCommand.NavigateToTabDestination(BottomBarTab.PopularBets.route, false)
                        .also { startApdexMeasure(BottomBarTab.PopularBets) }

                deepLink == SportsDestination.deepLinkUri() ->
                    NavigationCommand.NavigateToTabDestination(BottomBarTab.Sports.route, false)
                        .also { startApdexMeasure(BottomBarTab.Sports) }

                deepLink == AllBetsDestination.deepLinkUri ->
                    NavigationCommand.NavigateToTabDestination(BottomBarTab.AllBets.route, false)
                        .also { startApdexMeasure(BottomBarTab.AllBets) }

                deepLink == ChallengeTabDestination.deepLink ->
                    NavigationCommand.NavigateToTabDestination(BottomBarTab.Missions.route, false)
                        .also { startApdexMeasure(BottomBarTab.Missions) }

                CasinoTabDestination.isDeeplink(deepLink) ->
                    NavigationCommand.NavigateToTabDestination(deepLink.removePrefix("sportsapp://"), false)
                        .also { startApdexMeasure(BottomBarTab.Casino) }

                else -> NavigationCommand.NavigateToDeepDestination(
                    deepLink,
                    routeFlow.value == MatchNavDestination.route && MatchNavDestination.isDeepLink(deepLink),
                )
            }
            // Only one effect is emitted per intent, and the matching branch has already started
            // its measure.
            emitEffect(event)
        }
    }

    // Disposes of any earlier subscription first, so repeated calls never leave two banner streams
    // running.
    fun startBannerObservation() {
        balanceDisposable?.dispose()
        // Only the Popular and Match routes allow the banner. distinctUntilChanged makes switchMap
        // rebuild the inner stream only when this availability flips.
        balanceDisposable = routeFlow.asObservable(defaultDispatcher)
            .map { it == PopularRoute.route || it == MatchNavDestination.route }
            .distinctUntilChanged()
            .switchMap { isBannerAvailable ->
                if (isBannerAvailable) {
                    // switchMap drops this stream when availability changes. The lambda gives the
                    // combiner the current visibility of the winnings banner.
                    getZenvazaNotificationVisibilityUseCase.observeNotification { winningsNotificationBannerViewModel.isVisible }
                } else {
                    // Leaving a banner route emits None, which hides the notification.
                    Observable.just<ChallengeState>(ChallengeState.None)
                }
            }
            .filter { visibility ->
                when (visibility) {
                    is ChallengeState.None -> true
                    is ChallengeState.Pending -> !zenvazaNotificationViewModel.stateFlow.value.isVisible
                }
            }
            .subscribe { visibility ->
                when (visibility) {
                    is ChallengeState.Pending -> {
                        // An opted-in user goes on to pick the period; otherwise the banner opens
                        // the challenge's promotion.
                        zenvazaNotificationViewModel.showWelritroNotification(
                            visibility.challengeIdentifier,
                            visibility.betIdentifier,
                            visibility.goalScorer,
                            visibility.sport,
                            isPeriodSelection = visibility.hasOptedIn,
                        )
                        // Visibility is set after the content is filled in. A Pending state
                        // arriving while the notification is visible has already been filtered
                        // out, so shown content is not replaced.
                        zenvazaNotificationViewModel.setVisible(true)
                    }

                    is ChallengeState.None -> zenvazaNotificationViewModel.setVisible(false)
                }
            }
        // The subscription is both registered for pause and kept in the field, so it can also be
        // disposed of directly.
        balanceDisposable?.addPauseDisposable()
    }

    // Reads the deeplink passed through bundle(), and clears it before navigating so that it is
    // handled once, even after a later resume or recreation.
    fun handlePendingDeeplink() {
        val deepLink = getDeeplink()
        if (deepLink != null) {
            setDeeplink(null)
            // The Popular deeplink is consumed without navigation. routeFlow already starts on the
            // Popular route.
            if (deepLink != PopularRoute.deepLinkUri()) {
                val event = when {
                    // Tab deeplinks go to each destination's own route name here, while
                    // handleDeepLink uses the bottom bar tab route.
                    deepLink == SportsDestination.deepLinkUri() ->
                        NavigationCommand.NavigateToTabDestination(SportsDestination.routeName())
                            .also { startApdexMeasure(BottomBarTab.Sports) }

                    deepLink == AllBetsDestination.deepLinkUri ->
                        NavigationCommand.NavigateToTabDestination(AllBetsDestination.routeName)
                            .also { startApdexMeasure(BottomBarTab.AllBets) }

                    deepLink == ChallengeTabDestination.deepLink ->
                        NavigationCommand.NavigateToTabDestination(ChallengeTabDestination.routeName)
                            .also { startApdexMeasure(BottomBarTab.Missions) }

                    // Casino deeplinks are stripped of the scheme prefix just as in
                    // handleDeepLink.
                    CasinoTabDestination.isDeeplink(deepLink) ->
                        NavigationCommand.NavigateToTabDestination(deepLink.removePrefix("sportsapp://"))
                            .also { startApdexMeasure(BottomBarTab.Casino) }

                    else -> NavigationCommand.NavigateToDeepDestination(deepLink, isStandalone())
                }
                // The other links navigate with isStandalone() as the second argument, unlike the
                // route check used in handleDeepLink.
                emitEffect(event)
            }
        }
    }

    // Keeps the type and flips the flag to true, which is the counterpart of
    // setFullScreenAnimation.
    fun resetAnimations(type: TaxDisplayMode) {
        updateState {
            it.copy(fullScreenAnimationViewState = FullScreenAnimationViewState(true, type))
        }
    }

    // Saves the launcher mipmap as images/logo.png through ImageFileHelper. It is called from init
    // on the io scheduler.
    private fun loadLogo(): Any = ImageFileHelper.saveImage(
        appContext,
        R.mipmap.ic_launcher,
        "images",
        "logo.png",
    )

    // Any earlier fetch is disposed of even when the flag is off. When the flag is off, no request
    // is made and the token stays stored.
    private fun loadSharedBet(token: String) {
        brisaVanDisposable?.dispose()
        if (legacyGetMeldaLioUseCase.isEnabled(FeatureFlag.BrisaVanEnabled)) {
            // The result is cast to Bet, and the success value and the error are handed to
            // onSharedBetResult together.
            brisaVanDisposable = getSharedBetByTokenUseCase.execute(token).map { it as Bet }
                .subscribe { sharedBet, error -> onSharedBetResult(token, sharedBet, error) }
            brisaVanDisposable?.addPauseDisposable()
        }
    }

    // The token is cleared first, whatever the outcome, so the same shared bet is not loaded again
    // on the next resume.
    private fun onSharedBetResult(token: String, sharedBet: Bet, error: Throwable?) {
        setBrisaVanToken(null)
        // With an empty slip, the shared bet is applied directly without asking.
        if (error == null && getGalsaVexValueUseCase.getState().selections.isEmpty()) {
            applySharedBet(sharedBet, token)
        } else if (error == null) {
            // The betting slip already holds selections: let the user choose which ones to keep
            galsaVexAnalyticsManager.trackBrisaVanReplaceDialog()
            // The dialog has two buttons, a replace action and a keep action.
            val data = BasicMessageData(
                getText(R.string.galsavex_choicepopup_brisavan_title),
                getText(R.string.galsavex_choicepopup_brisavan_description),
                getText(R.string.galsavex_choicepopup_brisavan_replacemyselections),
                getText(R.string.galsavex_choicepopup_brisavan_keepmyselections),
                PopupStyle.TWO_BUTTONS_PRIMARY,
                false,
            )
            emitEffect(
                NavigationCommand.DisplayBrisaVanDialog(
                    TransientBasicMessage(
                        data,
                        {
                            // Only the replace action applies the bet. The keep action only tracks
                            // the choice and leaves the slip unchanged.
                            galsaVexAnalyticsManager.trackBrisaVanReplaceDialogCta(OddsChangePolicy.CHANGE)
                            applySharedBet(sharedBet, token)
                        },
                        { galsaVexAnalyticsManager.trackBrisaVanReplaceDialogCta(OddsChangePolicy.KEEP) },
                    ),
                ),
            )
        } else {
            // Every error is tracked as an expired token and shows the same one-button dismissable
            // popup.
            galsaVexAnalyticsManager.trackBrisaVanError(BrisaVanError.EXPIRED_TOKEN)
            val data = BasicMessageData(
                getText(R.string.galsavex_errorpopup_brisavan_unavailable_title),
                getText(R.string.galsavex_errorpopup_brisavan_unavailable_description),
                getText(R.string.close),
                popupStyle = PopupStyle.ONE_BUTTON_TERTIARY,
                dismissable = true,
            )
            emitEffect(NavigationCommand.DisplayBrisaVanDialog(TransientBasicMessage(data)))
        }
    }

    // The combis' selections are reduced to their ids. The slip is opened only after the
    // selections are set.
    private fun applySharedBet(sharedBet: Bet, token: String) {
        // Each combi is rebuilt with its event id, live flag, odds, status, result and selection
        // ids. The analytics object carries the token the bet was shared with.
        setSelectionsAndMyCombisUseCase.updateSelections(
            sharedBet.selections,
            sharedBet.myCombis.map { combi ->
                MyCombi(
                    eventId = combi.event.id,
                    isLive = combi.event.isLive,
                    odds = combi.odds,
                    status = combi.status,
                    selectionIds = combi.selections.map { it.id },
                    result = combi.result,
                )
            },
            GalsaVexAnalytics(brisaVanToken = token),
        )
        // Fast bet is enabled only after the selections are in place.
        openGalsaVexUseCase.setFastBetEnabled(true)
    }

    private fun handleLogoutPending(state: UserLogoutPending) {
        // The reset and the exit sheet run inside the logout callback. They follow the logout
        // instead of running beside it.
        userManager.logout {
            setLogoutHandledStateUseCase.reset()
            // The sheet receives the exclusion type and the reactivation date from the pending
            // state.
            emitEffect(NavigationCommand.DisplayExclusionEndOfFlowBottomSheet(state.exclusionType, state.reactivationDate))
        }
    }

    // Each measure is keyed by the tab type of the destination and stamped with the current system
    // time.
    private fun startApdexMeasure(destination: BottomBarTab.Destination) {
        startApdexMeasureUseCase.update(destination.tabType, systemWrapper.currentTimeMillis())
    }

    // Uses the same "deeplink" key that bundle() writes, so the launch argument is read here.
    private fun getDeeplink(): String? = savedStateHandle.get<String>("deeplink")

    private fun setDeeplink(deepLink: String?) {
        savedStateHandle["deeplink"] = deepLink
    }

    // This key is not set by bundle(), so the token arrives only through extras or an earlier
    // write.
    private fun getBrisaVanToken(): String? = savedStateHandle.get<String>("BrisaVanToken")

    private fun setBrisaVanToken(token: String?) {
        savedStateHandle["BrisaVanToken"] = token
    }

    // Defaults to true when absent, so the first start of a fresh handle may redirect.
    private fun shouldRedirectUnloggedUser(): Boolean =
        savedStateHandle.get<Boolean>("shouldRedirectUnloggedUser") ?: true

    private fun setShouldRedirectUnloggedUser(newValue: Boolean) {
        savedStateHandle["shouldRedirectUnloggedUser"] = newValue
    }

    // Defaults to false when the key is absent.
    private fun isStandalone(): Boolean =
        savedStateHandle.get<Boolean>("isStandalone") ?: false

    companion object {
        /**
         * Builds the launch arguments. Extras are added afterwards, so an extra that uses the
         * "deeplink" or "isStandalone" key overwrites the value set here.
         */
        fun bundle(isStandalone: Boolean, deepLink: String?, extras: Bundle?): Bundle = bundleOf(
            "deeplink" to deepLink,
            "isStandalone" to isStandalone,
        ).apply {
            extras?.let { putAll(it) }
        }
    }

    // Creates the view model with its SavedStateHandle and four child view models whose state it
    // reads or drives.
    interface Factory {
        fun create(
            handle: SavedStateHandle,
            alriTorViewModel: AlriTorViewModel,
            winningsNotificationBannerViewModel: WinningsBannerViewModel,
            zenvazaNotificationViewModel: WelritroNotificationViewModel,
            mainHeaderViewModel: MainHeaderViewModel,
        ): MainViewModel
    }
}
