/*
 * Runs the main screen by turning view-model output into navigation. Injected factories feed lazy
 * view-model providers. onCreate subscribes to the view effects of the main, notification, slip,
 * slip-banner, winnings-banner and update view models. Each effect maps to a call on
 * JaldavexNavigator, GalsaVexNavigator, ZenvazaNavigator or DeeplinkNavigator, or to a dialog or
 * animation shown in place. Deep links reach MainViewModel through handleDeepLink, both from the
 * launch intent and from later intents. renderMainComponent lays out the Compose tree.
 * renderMainNavigationEntry builds the in-screen graph, whose destinations move by route or by
 * parsed deep-link URI.
 */
package reg.jaldavex.sport.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.animation.FlyAwayAnimator
import app.bets.BetsTab
import app.bets.viewmodel.EvreTixViewModel
import app.boost.MultiplusInfoDialogDestination
import app.boost.multiplusInfoDialogDestination
import app.cashout.CashoutInfoRoutes
import app.cashout.cashoutTooltipDialogDestination
import alloffer.sport.allOfferDestination
import app.competition.factory.registerDestination as multiCompetitionsDestination
import app.extensions.showInActivity
import app.format.PermissionChecker
import app.galsavex.header.GalsaVexHeaderPresenter
import app.missions.MissionsAnalytics
import app.orientation.OrientationViewModel
import app.payment.TransactionStatus
import app.payment.WithdrawalType
import app.dialog.LocalizedActivity
import basicdialog.showBasicMessage
import com.jaldavex.compose.common.FullScreenAnimationComponent
import com.jaldavex.compose.common.TaxDisplayMode
import com.jaldavex.feature.alritor.ui.AlriTorEffect
import com.jaldavex.feature.galsavex.ui.GalsaVexSystemEvent
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerComponent
import com.jaldavex.inappmessage.InAppMessageListener
import com.jaldavex.toolbar.bindNavigation
import geometry.packOffset
import screenshot.ShareIntentWrapper
import tooltip.suspended.SuspendedInfoRoutes
import tooltip.suspended.registerDestination as suspendedInfoDestination
import update2.UpdateDisplayState
import galsavex.GalsaVexNavigator
import claim.ui.MissionClaimDialogFragment
import claimable.ClaimableMissionState
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.uiStateNonNull
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexBottomSheetComponent
import com.jaldavex.feature.galsavex.ui.GalsaVexFactories
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewModel
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel
import com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel
import com.jaldavex.feature.payment.ui.withdrawal.WithdrawalConfirmationDialogFragment
import com.jaldavex.feature.rating.ui.RatingPromptController
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel
import com.jaldavex.feature.zenvaza.ui.notification.PellaDexEffect
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationComponent
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModel
import com.jaldavex.mission.ui.addChallengeNavigation
import com.jaldavex.offer.allbets.ui.AllBetsDestination
import com.jaldavex.offer.allbets.ui.allBetsDestination
import com.jaldavex.offer.match.ui.MatchDestinationArgs
import com.jaldavex.offer.match.ui.MatchNavDestination
import com.jaldavex.offer.match.ui.matchDestination
import competition2.addCompetitionDestination
import com.jaldavex.feature.evleza.ui.EvleZaDestination
import com.jaldavex.feature.evleza.ui.evleZaDestination
import com.jaldavex.feature.evleza.ui.event.VirtualEventDestinationArgs
import com.jaldavex.feature.evleza.ui.event.VirtualEventRoute
import com.jaldavex.feature.evleza.ui.event.virtualEventDestination
import com.jaldavex.feature.markettooltip.ui.MarketTooltipDialogDestinationArgs
import com.jaldavex.offer.popular.ui.PopularRoute
import com.jaldavex.offer.popular.ui.popularDestination
import com.jaldavex.offer.sports.ui.details.SportDetailsDestination
import com.jaldavex.offer.sports.ui.details.sportDetailsDestination
import com.jaldavex.offer.sports.ui.sportsDestination
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarNavigator
import competition2.CompetitionNavDestination
import casino.casinoDestination
import deeplink.DeeplinkNavigator
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import ratingregulation.RatingRegulationBehavior
import reg.jaldavex.sport.di.ActivityComponentProvider
import reg.jaldavex.sport.features.bottombar.BottomBarViewModel
import reg.jaldavex.sport.features.bottombar.BottomTabBarComponent
import reg.jaldavex.sport.navigation.NavigationCommand.DisplayBrisaVanDialog
import reg.jaldavex.sport.navigation.NavigationCommand.DisplayClaimablePopup
import reg.jaldavex.sport.navigation.NavigationCommand.DisplayExclusionEndOfFlowBottomSheet
import reg.jaldavex.sport.navigation.NavigationCommand.DisplayNotificationOnboarding
import reg.jaldavex.sport.navigation.NavigationCommand.DisplayRatingPopup
import reg.jaldavex.sport.navigation.NavigationCommand.NavigateToFailedAutomaticWithdrawal
import reg.jaldavex.sport.navigation.NavigationCommand.NavigateToLogin
import reg.jaldavex.sport.navigation.NavigationCommand.NavigateToPoker
import reg.jaldavex.sport.navigation.NavigationCommand.NavigateToRegister
import reg.jaldavex.sport.navigation.NavigationCommand.NavigateToSuccessfulAutomaticWithdrawal
import reg.jaldavex.sport.navigation.NavigationCommand.NavigateToWinnings
import update2.UpdateViewModel

/**
 * The main screen: hosts the navigation graph of the tabs (popular first) under the header, with
 * the bottom bar and the snackbar host, and carries out the navigation commands of MainViewModel.
 * Other screens open it through [factory], with an optional deep link that it navigates to once
 * the start destination is ready.
 */
class MainActivity : LocalizedActivity(), InAppMessageListener {

    @Inject
    lateinit var alriTorViewModelFactory: AlriTorViewModel.Factory

    @Inject
    lateinit var evreTixViewModelFactory: EvreTixViewModel.Dependencies

    @Inject
    lateinit var galsaVexHeaderViewModelFactory: GalsaVexHeaderPresenter.Factory

    /**
     * Together with the single-bet, system and PelmeVo factories, it goes into the
     * GalsaVexFactories that renderMainComponent hands to the slip sheet.
     */
    @Inject
    lateinit var galsaVexMultipleViewModelFactory: GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory

    /**
     * Handles only the deposit, documents and limits events of the slip view model; its other
     * events go through navigator or are handled here.
     */
    @Inject
    lateinit var galsaVexNavigator: GalsaVexNavigator

    @Inject
    lateinit var galsaVexSingleViewModelFactory: GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory

    @Inject
    lateinit var galsaVexSystemViewModelFactory: GalsaVexSystemViewModel.Factory

    @Inject
    lateinit var galsaVexViewModelFactory: GalsaVexViewModel.Factory

    @Inject
    lateinit var bottomBarViewModelFactory: BottomBarViewModel.Factory

    /**
     * Not used by any code here except the challenge navigation added to the graph in
     * renderMainNavigationEntry.
     */
    @Inject
    lateinit var challengeMelsaTraAnalyticsManager: MissionsAnalytics

    /**
     * Used only for the poker command, which is routed as a deep link instead of a direct
     * navigator call.
     */
    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var pelmeVoViewModelFactory: PelmeVoViewModel.Factory

    /**
     * FastBetViewModelFactory reads this through the activity reference and builds the fast bet
     * view model from the slip view model.
     */
    @Inject
    lateinit var fastBetViewModelFactory: FastBetViewModel.Factory

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory

    @Inject
    lateinit var mainViewModelFactory: MainViewModel.Factory

    /**
     * Receives most of the screen's outward navigation: MainViewModel commands, slip login and
     * share events, update states, and activity-level openings from graph callbacks.
     */
    @Inject
    lateinit var navigator: JaldavexNavigator

    @Inject
    lateinit var orientationViewModelFactory: OrientationViewModel.OrientationViewModelFactory

    @Inject
    lateinit var permissionHelper: PermissionChecker

    @Inject
    lateinit var ratingDialog: RatingPromptController

    @Inject
    lateinit var ratingRegulationBehavior: RatingRegulationBehavior

    /**
     * Only the two tap effects of the Zenvaza notification view model go through this.
     */
    @Inject
    lateinit var zenvazaNavigator: ZenvazaNavigator

    @Inject
    lateinit var zenvazaNotificationViewModelFactory: WelritroNotificationViewModel.Factory

    /**
     * Runs once per onCreate, so shortcuts are published again each time the activity is
     * recreated.
     */
    @Inject
    lateinit var shortcutManagerHelper: DynamicShortcutsPublisher

    /**
     * Bound to the header view model in onCreate, which lets header actions reach this navigator.
     */
    @Inject
    lateinit var toolbarNavigator: ToolbarNavigator

    @Inject
    lateinit var updateActivityViewModelFactory: UpdateViewModel.Contract

    @Inject
    lateinit var winningsNotificationBannerViewModelFactory: WinningsBannerViewModel.WinningsBannerViewModelFactory

    // Each view model is built on first access by its provider, which also binds it to this
    // activity's lifecycle. The observers registered in init force them all at ON_CREATE.
    private val mainViewModelLazy = lazy(SavedStateViewModelProvider(this, this))
    private val galsaVexViewModelLazy = lazy(GalsaVexViewModelProvider(this, this))
    /**
     * Its factory calls peekGalsaVexViewModel, so building the fast bet view model also forces
     * galsaVexViewModelLazy. The factory runs only when no instance is already stored for this
     * activity.
     */
    private val fastBetViewModelLazy = lazy(FastBetViewModelProvider(this, this))
    private val zenvazaNotificationViewModelLazy = lazy(NotificationViewModelProvider(this, this))
    private val alriTorViewModelLazy = lazy(AlriTorViewModelProvider(this, this))
    private val orientationViewModelLazy = lazy(OrientationViewModelProvider(this, this))
    private val mainHeaderViewModelLazy = lazy(ToolbarViewModelProvider(this, this))
    private val winningsBannerViewModelLazy = lazy(WinningsBannerViewModelProvider(this, this))
    private val bottomBarViewModelLazy = lazy(BottomBarViewModelProvider(this, this))
    private val updateViewModelLazy = lazy(UpdateViewModelProvider(this, this))
    private val galsaVexHeaderPresenterLazy = lazy(ViewModelInitializer(this, this))
    /**
     * Typed loosely like most of these lazies, so every reader casts value to EvreTixViewModel.
     * Any other class would throw ClassCastException.
     */
    private val evreTixViewModelLazy = lazy(ScopedViewModelInitializer(this, this))

    /**
     * Registered in the constructor, while the lifecycle is still INITIALIZED, so every observer
     * is in place before ON_CREATE is dispatched. The lifecycle delivers the event in registration
     * order: main first, then slip, then fast bet.
     */
    init {
        // EvreTixLazyObserver removes itself after its first ON_CREATE; the other observer classes
        // follow the same constructor pattern of lazy plus activity.
        lifecycle.addObserver(SavedStateLazyObserver(mainViewModelLazy, this))
        lifecycle.addObserver(GalsaVexLazyObserver(galsaVexViewModelLazy, this))
        lifecycle.addObserver(LazyInitObserver(fastBetViewModelLazy, this))
        lifecycle.addObserver(NotificationLazyObserver(zenvazaNotificationViewModelLazy, this))
        lifecycle.addObserver(AlriTorLazyObserver(alriTorViewModelLazy, this))
        lifecycle.addObserver(OrientationLazyObserver(orientationViewModelLazy, this))
        lifecycle.addObserver(MainHeaderLazyObserver(mainHeaderViewModelLazy, this))
        lifecycle.addObserver(WinningsBannerLazyObserver(winningsBannerViewModelLazy, this))
        lifecycle.addObserver(BottomBarInitObserver(bottomBarViewModelLazy, this))
        lifecycle.addObserver(UpdateLazyObserver(updateViewModelLazy, this))
        lifecycle.addObserver(OnCreateObserver(galsaVexHeaderPresenterLazy, this))
        lifecycle.addObserver(EvreTixLazyObserver(evreTixViewModelLazy, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate: the view models are created at ON_CREATE from the
        // injected factories.
        (application as ActivityComponentProvider).activityComponent().mainInjector.inject(this)
        // Injection happens before this line, so the view models created during and after it find
        // their lateinit factories set; touching one earlier throws
        // UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)

        // getSystemService may return null, and the let then skips publishing.
        getSystemService(ShortcutManager::class.java)?.let(shortcutManagerHelper::publishShortcuts)

        // The whole UI is Compose; no layout resource is inflated.
        setContent { ComposeContent(this).renderContent() }

        // Only NavigationAction commands are acted on; any other NavigationCommand emitted as a
        // view effect is ignored here.
        peekMainViewModel().observeViewEffects(this) { command ->
            if (command is NavigationCommand.NavigationAction) {
                // Runs through onNavigationAction, where each command maps to one screen, dialog
                // or coroutine.
                onNavigationAction(command)
            }
        }
        // A tap on the Zenvaza notification opens its challenge's period choice or promotion.
        peekZenvazaNotificationViewModel().observeViewEffects(this) { effect ->
            when (effect) {
                is PellaDexEffect.PeriodSelection -> zenvazaNavigator.openPeriodSelection(this, effect.inputs)
                is PellaDexEffect.Promotion -> zenvazaNavigator.openPromotion(this, effect.inputs)
            }
        }
        // Only on a fresh start. After recreation the bundle is non-null and the same launch
        // intent would otherwise replay its deep link.
        if (savedInstanceState == null) {
            peekMainViewModel().handleDeepLink(this, intent)
        }
        // Gives the header view model this activity and toolbarNavigator, so header taps navigate
        // without going through MainViewModel.
        peekMainHeaderViewModel().bindNavigation(this, toolbarNavigator)
        // The slip's own events: login, share chooser, deposit, documents, limits, bet sharing and
        // the coin fly-away animation drawn over the content root.
        peekGalsaVexViewModel().observeViewEffects(this) { event ->
            when (event) {
                // A login request from the slip opens the same login screen as MainViewModel's
                // NavigateToLogin command.
                GalsaVexSystemEvent.Login -> navigator.openLogin(this)
                is GalsaVexSystemEvent.DisplayBrisaVanChooser -> startActivity(
                    Intent.createChooser(ShareIntentWrapper.Builder().setTitle(event.title).setText(event.text).build(this).intent, null),
                )
                // Deposit, documents and limits go through GalsaVexNavigator, not
                // JaldavexNavigator.
                GalsaVexSystemEvent.GoToDeposit -> galsaVexNavigator.openDeposit(this)
                GalsaVexSystemEvent.GoToDocuments -> galsaVexNavigator.openDocuments(this)
                GalsaVexSystemEvent.GoToLimits -> galsaVexNavigator.openLimits(this)
                is GalsaVexSystemEvent.GoToShare -> navigator.shareBets(this, event.betIds, BetsTab.BET_RECAP)
                is GalsaVexSystemEvent.ShowCoinAnimation -> FlyAwayAnimator.animateFlyAway(
                    this,
                    window.decorView.findViewById<ViewGroup>(android.R.id.content)!!,
                    packOffset(event.startPoint.x, event.startPoint.y),
                    packOffset(event.endPoint.x, event.endPoint.y),
                )
                // These two events need no screen change here and are consumed with no action.
                GalsaVexSystemEvent.ZalnoVikFinished, GalsaVexSystemEvent.ReOfferRefused -> Unit
            }
        }
        // The slip banner's first-time animations play full screen; its info dialogs show here.
        peekAlriTorViewModel(this).observeViewEffects(this) { effect ->
            when (effect) {
                is AlriTorEffect.Dialog -> showBasicMessage(message = effect.message)
                // Each animation effect resets the main view model's animation state for its
                // matching TaxDisplayMode, one mode per effect.
                AlriTorEffect.MultiPlusAnimation -> peekMainViewModel().resetAnimations(TaxDisplayMode.MULTI_PLUS)
                AlriTorEffect.NoTaxAnimation -> peekMainViewModel().resetAnimations(TaxDisplayMode.NO_TAX)
                AlriTorEffect.SuperSubAnimation -> peekMainViewModel().resetAnimations(TaxDisplayMode.SUPER_SUB)
            }
        }
        // A tap on the last winnings banner opens the winnings page.
        peekWinningsBannerViewModel(this).observeViewEffects(this) { navigator.openWinnings(this) }
        (updateViewModelLazy.value as UpdateViewModel).observeViewEffects(this) { update ->
            when (update) {
                is UpdateDisplayState.DisplayInAppUpdate -> navigator.openAppUpdate(this, update.updateType, update.updateUrl)
                // The only update state without data; the others carry an update type, a URL or
                // both to the navigator.
                UpdateDisplayState.DisplayNotAvailableUpdate -> navigator.openNotAvailableUpdate(this)
                is UpdateDisplayState.DisplayNotSupportedVersion -> navigator.openNotSupportedVersion(this, update.updateType)
                is UpdateDisplayState.DisplayOutAppMandatoryUpdate -> navigator.openMandatoryUpdate(this, update.updateUrl)
                is UpdateDisplayState.DisplayOutAppOptionalUpdate -> navigator.openOptionalUpdate(this, update.updateUrl)
            }
        }
    }

    // The Zenvaza notification's observation ends on each pause and when the slip expands.
    override fun onResume() {
        // The super call comes first so the lifecycle reaches RESUMED before observation starts.
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so each return to the
        // foreground restarts banner observation.
        peekMainViewModel().startBannerObservation()
    }

    /**
     * Unlike onCreate, a new intent always has its deep link handled, since no saved state applies
     * to it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces getIntent, so later readers, such as FastBetViewModelProvider's default
        // arguments, see the new extras instead of the launch ones.
        setIntent(intent)
        peekMainViewModel().handleDeepLink(this, intent)
    }

    /**
     * The when covers every NavigationAction branch, so adding a command without a branch stops
     * compilation if NavigationAction is sealed.
     */
    private fun onNavigationAction(action: NavigationCommand.NavigationAction) {
        when (action) {
            DisplayNotificationOnboarding -> navigator.openNotificationOnboarding(this)
            NavigateToLogin -> navigator.openLogin(this)
            NavigateToRegister -> navigator.openRegister(this)
            NavigateToWinnings -> navigator.openWinnings(this)
            // The poker deep link is built by AppDeeplinkNavigator and resolved by
            // deeplinkNavigator, so poker opens through the same path as an external link.
            NavigateToPoker -> deeplinkNavigator.handleDeeplink(this, AppDeeplinkNavigator.createPokerDeeplink(this))
            // Launched in lifecycleScope, so the rating check is cancelled if the activity is
            // destroyed before it completes.
            DisplayRatingPopup -> lifecycleScope.launch { RatingCheckCoroutine(this@MainActivity).invoke(this) }
            is NavigateToSuccessfulAutomaticWithdrawal -> WithdrawalConfirmationDialogFragment.newInstance(
                status = TransactionStatus.SUCCESS,
                type = WithdrawalType.AUTOMATIC,
                amount = action.amount,
            ).showInActivity(this, WITHDRAWAL_CONFIRMATION_TAG)

            // The failure dialog carries no amount; success and failure share one fragment tag.
            NavigateToFailedAutomaticWithdrawal -> WithdrawalConfirmationDialogFragment.newInstance(
                status = TransactionStatus.FAILED,
                type = WithdrawalType.AUTOMATIC,
            ).showInActivity(this, WITHDRAWAL_CONFIRMATION_TAG)

            is DisplayClaimablePopup -> when (val claimable = action.claimablePopup) {
                is ClaimableMissionState.BonusMoney ->
                    MissionClaimDialogFragment.newInstance(claimable.mission).showInActivity(this, CLAIM_TAG)

                is ClaimableMissionState.Dradalor ->
                    MissionClaimDialogFragment.newInstance(claimable.mission).showInActivity(this, CLAIM_TAG)

                // No popup for None; BonusMoney and Dradalor both show the claim dialog for their
                // mission under CLAIM_TAG.
                ClaimableMissionState.None -> Unit
            }

            is DisplayExclusionEndOfFlowBottomSheet ->
                navigator.openExclusionEndOfFlow(this, action.exclusionType, action.reactivationDate)

            is DisplayBrisaVanDialog -> showBasicMessage(action.message)
        }
    }

    /**
     * These peek functions force their lazy on first call, so any caller, composition included,
     * may create the view model.
     */
    fun peekMainViewModel(): MainViewModel = mainViewModelLazy.value

    /**
     * The cast narrows the lazy's ViewModel value; the orientation, header and bottom-bar getters
     * follow the same pattern.
     */
    fun peekOrientationViewModel(): OrientationViewModel = orientationViewModelLazy.value as OrientationViewModel

    fun peekMainHeaderViewModel(): MainHeaderViewModel = mainHeaderViewModelLazy.value as MainHeaderViewModel

    fun peekGalsaVexViewModel(): GalsaVexViewModel = galsaVexViewModelLazy.value

    fun peekZenvazaNotificationViewModel(): WelritroNotificationViewModel = zenvazaNotificationViewModelLazy.value

    /**
     * Private, yet the Compose code below and the bottom-bar observer job in the graph share the
     * one instance it returns.
     */
    private fun peekBottomBarViewModel(): BottomBarViewModel = bottomBarViewModelLazy.value as BottomBarViewModel

    /**
     * The whole screen: the header and the navigation graph in [MainContent], the bottom bar while
     * the current route shows it and the screen is upright, and the snackbar host.
     */
    @Composable
    fun renderMainComponent(mainViewModel: MainViewModel, orientationViewModel: OrientationViewModel) {
        // uiStateNonNull returns a state holder; reading .value inside the lambdas below
        // subscribes only those lambdas to changes.
        val mainState = mainViewModel.uiStateNonNull()
        val orientationState = orientationViewModel.uiStateNonNull()
        val alriTorState = peekAlriTorViewModel(this).uiStateNonNull()
        // remember plus derivedStateOf means readers recompose only when withStatusBarPadding
        // flips, not on every other change to the main state.
        val statusBarPaddingState = remember { derivedStateOf { mainState.value.withStatusBarPadding } }
        val headerState = remember {
            // Example: displayHeader true with isLandscape true yields false, so the header hides
            // in landscape even when the route asks for it.
            derivedStateOf { mainState.value.displayHeader && !orientationState.value.isLandscape }
        }
        TacticsTheme {
            // The bottom bar's condition uses the same landscape rule as the header: it shows only
            // when displayBottomBar is true and the screen is upright.
            Scaffold(
                snackbarHost = { SnackbarContent(mainState, alriTorState)(it) },
                bottomBar = {
                    if (mainState.value.displayBottomBar && !orientationState.value.isLandscape) {
                        // The bar's view model comes from this activity's lazy, not from the
                        // composable, so it survives recomposition and configuration change.
                        BottomTabBarComponent(viewModel = peekBottomBarViewModel())
                    }
                },
            ) { padding ->
                // The bet slip sheet: its banner peeks over the screen and opens the slip (tabs,
                // stake keyboard, place bet) over the screen content.
                val galsaVexViewModel = peekGalsaVexViewModel()
                // The peek height is fixed at 64 dp and scroll fraction updates are ignored; slip
                // actions go straight to GalsaVexViewModel.onAction.
                GalsaVexBottomSheetComponent(
                    galsaVexViewState = galsaVexViewModel.uiStateNonNull().value,
                    alriTorViewState = alriTorState.value,
                    peekHeight = 64.dp,
                    scrollFraction = {},
                    galsaVexFactories = GalsaVexFactories(
                        galsaVexSingleViewModelFactory, galsaVexMultipleViewModelFactory,
                        galsaVexSystemViewModelFactory, pelmeVoViewModelFactory,
                    ),
                    handleGalsaVexAction = galsaVexViewModel::onAction,
                    modifier = Modifier.padding(padding),
                ) {
                    // MainContent is built with the same derived states read above, so the header
                    // and padding rules hold in one place.
                    MainContent(this, mainViewModel, statusBarPaddingState, mainState, headerState)(it)
                }
                // Drawn after the slip sheet, so it sits over it. A tap passes the current
                // animation type back to the main view model.
                FullScreenAnimationComponent(
                    modifier = Modifier.fillMaxSize(),
                    state = mainState.value.fullScreenAnimationViewState,
                    onClick = { mainViewModel.setFullScreenAnimation(mainState.value.fullScreenAnimationViewState.type) },
                )
                // A pending betting incident (EvreTix) shows its accept/refuse modal over the screen.
                app.bets.viewmodel.EvreTixComponent(evreTixViewModelLazy.value as EvreTixViewModel)
                // The Zenvaza in-app notification, shown by MainViewModel, slides in over the screen.
                WelritroNotificationComponent(peekZenvazaNotificationViewModel(), Modifier.padding(padding))
                // The notification and winnings banners take the Scaffold padding, so neither
                // covers the bottom bar.
                WinningsBannerComponent(peekWinningsBannerViewModel(this@MainActivity), Modifier.padding(padding))
            }
        }
    }

    /**
     * The navigation graph of the screens hosted here; popular is the start destination. The
     * collectors keep the bottom bar, the route of MainViewModel and its navigation events in step
     * with the graph.
     */
    @Composable
    fun renderMainNavigationEntry(fragmentManager: FragmentManager, viewModel: MainViewModel, modifier: Modifier) {
        // One controller per composition; the collectors below and every callback in the graph
        // share it.
        val navController = rememberNavController()
        val bottomBarViewModel = peekBottomBarViewModel()
        // Keyed on the controller: the three jobs stop when this leaves composition and restart
        // only with a new controller.
        LaunchedEffect(navController) {
            // Subscribed at once, before the start destination's onReady sends the pending deep link.
            launch(start = CoroutineStart.UNDISPATCHED) { NavigationEventObserverJob(viewModel, navController).invoke(this) }
            // Needs the activity twice, as its lifecycle source and its context, along with the
            // controller it follows.
            launch { BottomBarObserverJob(bottomBarViewModel, this@MainActivity, this@MainActivity, navController).invoke(this) }
            launch { LifecycleTitleObserverJob(this@MainActivity, navController, bottomBarViewModel, viewModel).invoke(this) }
        }
        // Popular is the start destination; every other screen here is reached by route or by a
        // deep link parsed by navigateToDeeplink.
        NavHost(navController = navController, startDestination = PopularRoute.route, modifier = modifier) {
            // Match opening goes through the deep-link form, so a match id becomes a URI that must
            // match the match destination's pattern.
            popularDestination(
                onReady = StartDestinationReadyCallback(viewModel),
                goToMatch = { matchId -> navController.navigateToDeeplink(MatchNavDestination.toDeepLink(MatchDestinationArgs(matchId))) },
                displaySuspendedOddsInfo = { navController.navigate(SuspendedInfoRoutes.SuspendedInfo.route) },
            )
            // From here EvleZa opens through JaldavexNavigator, while the graph's own evleZa
            // destination is reached from a virtual event.
            sportsDestination(
                goToSportDetails = { navController.navigateToDeeplink(SportDetailsDestination.deepLinkFor(it)) },
                goToEvleZa = { navigator.openEvleZa(this@MainActivity) },
                goToCompetition = { navController.navigateToDeeplink(CompetitionNavDestination.deepLinkFor(it)) },
                goToMultiCompetitions = { navController.navigate(app.competition.factory.MultiCompetitionsDestination.toRoute(it)) },
                goToMatch = { navController.navigateToDeeplink(MatchNavDestination.toDeepLink(it)) },
                displaySuspendedOddsInfo = { navController.navigate(SuspendedInfoRoutes.SuspendedInfo.route) },
            )
            // All offer leaves the graph: sport id, mission id and source go to the navigator
            // instead of a route.
            sportDetailsDestination(
                goToAllOffer = { navigator.openSportAllOffer(this@MainActivity, it.sportId, it.missionId, it.source) },
                goToCompetition = { navController.navigateToDeeplink(CompetitionNavDestination.deepLinkFor(it)) },
                goToMultiCompetitions = { navController.navigate(app.competition.factory.MultiCompetitionsDestination.toRoute(it)) },
                goToMatch = { navController.navigateToDeeplink(MatchNavDestination.toDeepLink(it)) },
                displaySuspendedOddsInfo = { navController.navigate(SuspendedInfoRoutes.SuspendedInfo.route) },
            )
            // Same match and suspended-odds wiring as the competition lists below; only match and
            // competition screens add market, multiplus and cashout dialogs.
            allBetsDestination(
                goToMatch = { navController.navigateToDeeplink(MatchNavDestination.toDeepLink(it)) },
                displaySuspendedOddsInfo = { navController.navigate(SuspendedInfoRoutes.SuspendedInfo.route) },
            )
            multiCompetitionsDestination(
                goToMatch = { navController.navigateToDeeplink(MatchNavDestination.toDeepLink(it)) },
                displaySuspendedOddsInfo = { navController.navigate(SuspendedInfoRoutes.SuspendedInfo.route) },
            )
            allOfferDestination(
                goToMatch = { navController.navigateToDeeplink(MatchNavDestination.toDeepLink(it)) },
                displaySuspendedOddsInfo = { navController.navigate(SuspendedInfoRoutes.SuspendedInfo.route) },
            )
            // The only destination given the FragmentManager. Market info and MelriZo open through
            // the navigator; the three other info dialogs are graph destinations.
            matchDestination(
                fragmentManager = fragmentManager,
                goToCompetition = { navController.navigateToDeeplink(CompetitionNavDestination.deepLinkFor(it)) },
                goToAllBets = { navController.navigate(AllBetsDestination.route) },
                displayMarketInfo = { navigator.showMarketTooltip(this@MainActivity, it.marketId, it.title) },
                displaySuspendedOddsInfo = { navController.navigate(SuspendedInfoRoutes.SuspendedInfo.route) },
                displayMultiplusInfo = { navController.navigate(MultiplusInfoDialogDestination.route()) },
                displayMelriZo = { navigator.showMelriZo(this@MainActivity) },
                displayCashoutInfo = { navController.navigate(CashoutInfoRoutes.dialogRoute.route) },
            )
            addCompetitionDestination(
                goToMatch = { navController.navigateToDeeplink(MatchNavDestination.toDeepLink(it)) },
                displaySuspendedOddsInfo = { navController.navigate(SuspendedInfoRoutes.SuspendedInfo.route) },
                displayMultiplusInfo = { navController.navigate(MultiplusInfoDialogDestination.route()) },
                displayCashoutInfo = { navController.navigate(CashoutInfoRoutes.dialogRoute.route) },
                displayMarketInfo = { navigator.showMarketTooltip(this@MainActivity, it.marketId, it.title) },
            )
            // The id arrives untyped and is cast to Long before building the route; any other type
            // throws ClassCastException.
            evleZaDestination(
                goToVirtualEvent = { id -> navController.navigate(VirtualEventRoute.routeFor(VirtualEventDestinationArgs(id as Long))) },
                displaySuspendedOddsInfo = { navController.navigate(SuspendedInfoRoutes.SuspendedInfo.route) },
                goToAllBets = { navController.navigate(AllBetsDestination.route) },
            )
            // The market info argument is also untyped and is cast to
            // MarketTooltipDialogDestinationArgs before its id and title go to the navigator.
            virtualEventDestination(
                displayMarketInfo = { val args = it as MarketTooltipDialogDestinationArgs; navigator.showMarketTooltip(this@MainActivity, args.marketId, args.title) },
                displaySuspendedOddsInfo = { navController.navigate(SuspendedInfoRoutes.SuspendedInfo.route) },
                displayMultiplusInfo = { navController.navigate(MultiplusInfoDialogDestination.route()) },
                displayCashoutInfo = { navController.navigate(CashoutInfoRoutes.dialogRoute.route) },
                goToAllVirtualEvents = { navController.navigate(EvleZaDestination.route) },
            )
            // The challenge screens register their own routes on the controller, with the
            // analytics manager passed through.
            addChallengeNavigation(navController, challengeMelsaTraAnalyticsManager)
            casinoDestination()
            // Each info dialog closes by navigateUp on the shared controller, popping itself off
            // the back stack.
            multiplusInfoDialogDestination(onDismissDialog = NavigateUpReference(navController))
            cashoutTooltipDialogDestination(onDismissDialog = CashoutInfoNavigateUpReference(navController))
            suspendedInfoDestination(onDismissDialog = SuspendedInfoNavigateUpReference(navController))
        }
    }

    /**
     * Builds the intents that open the main screen, optionally on a deep link and standalone
     * (without the bottom bar).
     */
    class IntentFactory {
        /**
         * Defaults: not standalone, no route and no bundle.
         */
        fun newIntent(context: Context): Intent = createIntent(context)

        /**
         * The flags travel as extras built by MainViewModel.bundle; FastBetViewModelProvider also
         * passes these extras as default arguments to its factory.
         */
        fun createIntent(
            context: Context,
            isStandalone: Boolean = false,
            route: String? = null,
            bundle: Bundle? = null,
        ): Intent = Intent(context, MainActivity::class.java)
            .putExtras(MainViewModel.bundle(isStandalone, route, bundle))
    }

    companion object {
        /**
         * Both withdrawal outcomes share this tag, so only one confirmation fragment is tracked
         * under it at a time.
         */
        private const val WITHDRAWAL_CONFIRMATION_TAG = "WithdrawalConfirmationDialogFragment"
        private const val CLAIM_TAG = "MissionClaimDialogFragment"

        /**
         * One shared instance; IntentFactory holds no state, so every caller may reuse it.
         */
        val factory = IntentFactory()

        /**
         * Gives holders of an activity reference, such as FastBetViewModelFactory, access to the
         * slip view model without calling the instance method directly.
         */
        fun peekGalsaVexViewModel(activity: MainActivity): GalsaVexViewModel = activity.peekGalsaVexViewModel()

        /**
         * The alriTor lazy is private; the companion can read it, so this is the only accessor for
         * that view model.
         */
        fun peekAlriTorViewModel(activity: MainActivity): AlriTorViewModel =
            activity.alriTorViewModelLazy.value as AlriTorViewModel

        fun peekWinningsBannerViewModel(activity: MainActivity): WinningsBannerViewModel =
            activity.winningsBannerViewModelLazy.value as WinningsBannerViewModel

        fun peekZenvazaNotificationViewModel(activity: MainActivity): WelritroNotificationViewModel =
            activity.peekZenvazaNotificationViewModel()

        fun peekMainHeaderViewModel(activity: MainActivity): MainHeaderViewModel = activity.peekMainHeaderViewModel()

        /**
         * Parses the string and navigates by URI. NavController throws IllegalArgumentException
         * when no destination in the graph matches the link.
         */
        private fun NavHostController.navigateToDeeplink(deeplink: String) = navigate(Uri.parse(deeplink))
    }
}
