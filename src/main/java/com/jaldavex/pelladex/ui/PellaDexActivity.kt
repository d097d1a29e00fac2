/*
 * Hosts a Compose screen for one event, whose id arrives through the extras built by createIntent.
 * Injected factories build the screen's view models lazily through viewModelWithDep. The main view
 * model receives the banner view model as a dependency, and the toolbar dispatchers forward taps
 * to that banner view model. The header presenter is built from the toolbar and galsaVex view
 * models. onCreate injects the fields, sets the content and then calls observeViewStates. That
 * call routes effects from the main, galsaVex and banner view models to handlers that navigate,
 * show dialogs, share or animate, and feeds live status and banner visibility back into the
 * toolbar and main view model.
 */
package com.jaldavex.pelladex.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import app.animation.FlyAwayAnimator
import app.dialog.LocalizedActivity
import basicdialog.showBasicMessage
import betbuildernavigator.PellaDexNavigator
import app.bets.BetsTab
import app.galsavex.header.GalsaVexHeaderPresenter
import bettingslipnavigator.GalsaVexNavigator
import colors.ColorResIds
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.observeViewStates
import com.jaldavex.architecture.extensions.viewModelWithDep
import com.jaldavex.pelladex.ui.component.PellaDexComponent
import com.jaldavex.compose.common.TaxDisplayMode
import com.jaldavex.feature.alritor.ui.AlriTorEffect
import com.jaldavex.feature.alritor.ui.AlriTorViewState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexFactories
import com.jaldavex.feature.galsavex.ui.GalsaVexSystemEvent
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel
import com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarNavigator
import com.jaldavex.toolbar.bindNavigation
import app.extensions.ActivityUtils
import extensions.hideKeyboard
import app.extensions.toBundle
import app.injector.pellaDexInjector
import geometry.packOffset
import javax.inject.Inject
import matchnavigator.MatchNavigator
import melrizo.MelriZoDialogFragment
import screenshot.ShareIntentWrapper

class PellaDexActivity : LocalizedActivity() {

    /**
     * The helpers are private extension functions on the activity inside its companion, so they
     * can reach the activity's private view models while staying out of the class body.
     */
    companion object {

        /**
         * The event id travels as extras built by PellaDexViewModel.createArguments, so the view
         * model can read it back from its saved-state handle.
         */
        fun createIntent(context: Context, eventId: Long) = Intent(context, PellaDexActivity::class.java).apply {
            putExtras(PellaDexViewModel.createArguments(eventId).toBundle())
        }

        /**
         * Called once from onCreate, after setContent; it passes the activity to every observe
         * call and first touches several lazy view models here, which creates them.
         */
        private fun PellaDexActivity.observeViewStates() {
            mainViewModel.observeViewEffects(this) {
                handleMainEffect(it)
            }
            mainViewModel.observeViewStates(this) {
                // Each new main state re-applies the style: a live event gives the Dark toolbar,
                // anything else the Light one.
                toolbarViewModel.setConfigurationStyle(
                    if (it.isLive) {
                        JaldavexToolbarConfiguration.ToolbarStyle.Dark
                    } else {
                        JaldavexToolbarConfiguration.ToolbarStyle.Light
                    }
                )
            }
            // Connects the toolbar view model's navigation to the injected toolbarNavigator.
            toolbarViewModel.bindNavigation(this, toolbarNavigator)

            galsaVexViewModel.observeViewEffects(this) {
                handleViewEffect(it)
            }

            alriTorViewModel.observeViewStates(this) {
                // Any banner state other than Hidden shows the banner, so Hidden gives
                // setBannerVisible(false) and every other subtype gives true.
                mainViewModel.setBannerVisible(it !is AlriTorViewState.Hidden)
            }
            alriTorViewModel.observeViewEffects(this) {
                handleBannerEffect(it)
            }
        }

        /**
         * Written as an expression, so a new AlriTorEffect subtype fails to compile until it is
         * handled here.
         */
        private fun PellaDexActivity.handleBannerEffect(effect: AlriTorEffect) = when (effect) {
            is AlriTorEffect.Dialog -> showBasicMessage(message = effect.message)
            // Each animation effect expands the tax section of the matching TaxDisplayMode, while
            // Dialog only shows a message.
            AlriTorEffect.MultiPlusAnimation -> mainViewModel.expandSection(TaxDisplayMode.MULTI_PLUS)
            AlriTorEffect.NoTaxAnimation -> mainViewModel.expandSection(TaxDisplayMode.NO_TAX)
            AlriTorEffect.SuperSubAnimation -> mainViewModel.expandSection(TaxDisplayMode.SUPER_SUB)
        }

        /**
         * Written as a statement, so unlike handleBannerEffect it does not force every event
         * subtype to be listed; ZalnoVikFinished and ReOfferRefused share one branch that only
         * hides the keyboard.
         */
        private fun PellaDexActivity.handleViewEffect(viewEffect: GalsaVexSystemEvent) {
            when (viewEffect) {
                is GalsaVexSystemEvent.GoToShare -> {
                    // Shares the given bet ids and targets the BET_RECAP tab.
                    navigator.share(this, viewEffect.betIds, BetsTab.BET_RECAP)
                }
                is GalsaVexSystemEvent.Login -> {
                    matchNavigator.openLogin(this)
                }
                is GalsaVexSystemEvent.DisplayBrisaVanChooser -> {
                    // Builds a share intent from the event's title and text and wraps it in the
                    // system chooser, which is given no chooser title.
                    ShareIntentWrapper.Builder()
                        .setTitle(viewEffect.title)
                        .setText(viewEffect.text)
                        .build(this)
                        .intent
                        .also { intent ->
                            startActivity(Intent.createChooser(intent, null))
                        }
                }
                is GalsaVexSystemEvent.ZalnoVikFinished,
                is GalsaVexSystemEvent.ReOfferRefused -> hideKeyboard()
                is GalsaVexSystemEvent.GoToDocuments -> {
                    galsaVexNavigator.openDocuments(this)
                }
                is GalsaVexSystemEvent.GoToDeposit -> {
                    galsaVexNavigator.openDeposit(this)
                }
                is GalsaVexSystemEvent.ShowCoinAnimation -> {
                    // The android.R.id.content frame is the container handed to the animator.
                    val rootView = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
                    // The start and end points are each packed with packOffset from their x and y
                    // before the animator receives them.
                    FlyAwayAnimator.animateFlyAway(
                        this,
                        rootView,
                        packOffset(viewEffect.startPoint.x, viewEffect.startPoint.y),
                        packOffset(viewEffect.endPoint.x, viewEffect.endPoint.y)
                    )
                }
                // GoToLimits is matched as an object, without is, so it has a single instance.
                GalsaVexSystemEvent.GoToLimits -> {
                    galsaVexNavigator.openLimits(this)
                }
            }
        }

        private fun PellaDexActivity.handleMainEffect(effect: PellaDexUiEvent) {
            when (effect) {
                PellaDexUiEvent.FinishActivity -> {
                    // Closes this screen and returns to whatever started it.
                    finish()
                }
                PellaDexUiEvent.GoToPopular -> {
                    // this@handleMainEffect is the activity receiver, the same value as a plain
                    // this here.
                    navigator.openHome(this@handleMainEffect)
                }
                is PellaDexUiEvent.DisplayMyCombiTooltip -> {
                    // The tooltip event's own fields are not read; the navigator opens the MelriZo
                    // view from the activity alone.
                    matchNavigator.showMelriZo(this@handleMainEffect)
                }
                is PellaDexUiEvent.DisplayMarketDescriptionTooltip -> {
                    // Passes the market id and title so the tooltip describes that market.
                    matchNavigator.showMarketTooltip(this, effect.marketId, effect.title)
                }
                is PellaDexUiEvent.DisplayPopup -> {
                    showBasicMessage(message = effect.appMessage)
                }
            }
        }
    }

    /**
     * All injected fields are set by pellaDexInjector.inject in onCreate; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: PellaDexViewModel.Factory

    @Inject
    lateinit var navigator: PellaDexNavigator

    @Inject
    lateinit var matchNavigator: MatchNavigator

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory

    @Inject
    lateinit var toolbarNavigator: ToolbarNavigator

    @Inject
    lateinit var galsaVexNavigator: GalsaVexNavigator

    @Inject
    lateinit var alriTorViewModelFactory: AlriTorViewModel.Factory

    @Inject
    lateinit var galsaVexHeaderViewModelFactory: GalsaVexHeaderPresenter.Factory

    @Inject
    lateinit var galsaVexViewModelFactory: GalsaVexViewModel.GalsaVexBridge

    @Inject
    lateinit var galsaVexSingleViewModelFactory: GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory

    @Inject
    lateinit var galsaVexMultipleViewModelFactory: GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory

    @Inject
    lateinit var galsaVexSystemViewModelFactory: GalsaVexSystemViewModel.Factory

    @Inject
    lateinit var pelmeVoViewModelFactory: PelmeVoViewModel.Factory

    /**
     * Built by the factory's createPresenter on first access.
     */
    private val alriTorViewModel: AlriTorViewModel by viewModelWithDep(
        provider = {
            alriTorViewModelFactory.createPresenter()
        }
    )

    /**
     * The provider passes alriTorViewModel in, so the first access to mainViewModel also creates
     * the banner view model, and both share this activity's scope.
     */
    private val mainViewModel: PellaDexViewModel by viewModelWithDep(
        provider = { handle ->
            viewModelFactory.create(handle, alriTorViewModel)
        }
    )

    /**
     * The toolbar starts at Level2 with a back icon, and its balance, evtaVio and user items are
     * enabled.
     */
    private val toolbarViewModel: MainHeaderViewModel by viewModelWithDep(
        provider = {
            mainHeaderViewModelFactory.create(
                JaldavexToolbarConfiguration(
                    level = JaldavexToolbarConfiguration.ToolbarLevel.Level2,
                    icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                    balanceState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                    evtaVioState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                    userState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                )
            ).apply {
                // Balance, betting and wallet taps all go to alriTorViewModel.onBetClick with the
                // default action, so the banner view model decides how each is handled.
                balanceDispatcher = { defaultAction -> alriTorViewModel.onBetClick(defaultAction) }
                bettingDispatcher = { defaultAction -> alriTorViewModel.onBetClick(defaultAction) }
                walletDispatcher = { defaultAction -> alriTorViewModel.onBetClick(defaultAction) }
            }
        }
    )

    /**
     * The bridge's create takes no arguments, so this view model does not depend on the others.
     */
    private val galsaVexViewModel: GalsaVexViewModel by viewModelWithDep(
        provider = {
            galsaVexViewModelFactory.create()
        }
    )

    /**
     * Creating the header presenter also creates the toolbar and galsaVex view models if they do
     * not exist yet.
     */
    private val galsaVexHeaderViewModel: GalsaVexHeaderPresenter by viewModelWithDep(
        provider = {
            galsaVexHeaderViewModelFactory.create(
                toolbarViewModel,
                galsaVexViewModel
            )
        }
    )

    /**
     * Registered in init, before onCreate, so fragments re-attached while super.onCreate restores
     * state are caught too.
     */
    init {
        // Each attach of a MelriZoDialogFragment gets a new listener, including after the fragment
        // is recreated.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is MelriZoDialogFragment) {
                // Dismissing the bet builder's rules dialog marks the rules as shown, so they
                // are not offered again on the next resume.
                fragment.setListener {
                    mainViewModel.clearRules()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Edge-to-edge system bars are set before injection and before super.onCreate, using the
        // shared systemBars colour.
        ActivityUtils.setEdgeToEdgeBars(this, ColorResIds.systemBars)

        // Injection
        pellaDexInjector.inject(this)

        // Injection runs before super.onCreate because restoring state can re-attach a
        // MelriZoDialogFragment, whose attach listener reaches mainViewModel. Its provider
        // reads the lateinit factories, which would throw if they were not yet set.
        super.onCreate(savedInstanceState)

        // The main, galsaVex and banner view models are first touched here if observation has not
        // run yet.
        setContent {
            TacticsTheme {
                // The four child view model factories are bundled into one GalsaVexFactories for
                // the component to create its nested view models.
                PellaDexComponent(
                    viewModel = mainViewModel,
                    galsaVexViewModel = galsaVexViewModel,
                    alriTorViewModel = alriTorViewModel,
                    galsaVexFactories = GalsaVexFactories(
                        galsaVexSingleViewModelFactory,
                        galsaVexMultipleViewModelFactory,
                        galsaVexSystemViewModelFactory,
                        pelmeVoViewModelFactory,
                    )
                )
            }
        }

        // Observation starts after the content is set, so effects reach handlers only once the
        // activity's view models and content exist.
        observeViewStates()
    }
}
