/*
 * Hosts the feature's Compose screens in one activity, and every screen shares a single
 * ZenvazaViewModel. createIntent packs ZenvazaInputs into the intent extras, and the view model's
 * SavedStateHandle is seeded from those extras. onCreate injects the dependencies first, then sets
 * the content. The NavHost starts at the landing route, which forwards at once to the screen named
 * by the view model. Effects from the view model come back through onZenvazaEvent, which hands
 * them to a navigator or the nav back stack, shows a dialog, or finishes the activity.
 */
package com.jaldavex.feature.zenvaza.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.bingo.state.BingoRecapViewModel
import app.bingo.state.addBingoDestination
import app.dialog.LocalizedActivity
import app.extensions.setEdgeToEdgeBars
import app.extensions.showInActivity
import app.extensions.toBundle
import basicdialog.BasicTransientDialogFragment
import galsavex.GalsaVexNavigator
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.findActivity
import com.jaldavex.feature.zenvaza.ui.bet.BetPlacementPresenter
import com.jaldavex.feature.zenvaza.ui.bet.placeBetDestination
import com.jaldavex.feature.zenvaza.ui.landing.LandingScreen
import com.jaldavex.feature.zenvaza.ui.landing.landingDestination
import com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedViewModel
import com.jaldavex.feature.zenvaza.ui.matchended.matchEndedDestination
import com.jaldavex.feature.zenvaza.ui.optin.OptInViewModel
import com.jaldavex.feature.zenvaza.ui.optin.optInDestination
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionPresenter
import com.jaldavex.feature.zenvaza.ui.periodselection.periodSelectionDestination
import com.jaldavex.feature.zenvaza.ui.result.ResultViewModel
import com.jaldavex.feature.zenvaza.ui.result.registerResultDestination
import com.jaldavex.feature.zenvaza.ui.rules.RulesViewModel
import com.jaldavex.feature.zenvaza.ui.rules.registerRulesDestination
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsViewModel
import com.jaldavex.feature.zenvaza.ui.scorerdetails.scorerDetailsDestination
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionViewModel
import com.jaldavex.feature.zenvaza.ui.scorerselection.scorerSelectionDestination
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.tactics.themes.TacticsTheme
import galsavex.ui.banner.zenvazaComponent
import javax.inject.Inject
import lifecycle.PromotionViewModel
import lifecycle.promotionDestination
import zenvaza.ZenvazaFeatureNavigator as ZenvazaNavigator
import resources.ColorResIds

class ZenvazaActivity : LocalizedActivity() {

    /**
     * Read only inside the viewModel delegate, so it must be injected before that delegate is
     * first read.
     */
    @Inject
    lateinit var viewModelFactory: ZenvazaViewModel.Factory

    @Inject
    lateinit var optInViewModelFactory: OptInViewModel.OptInViewModelFactory

    @Inject
    lateinit var scorerSelectionViewModelFactory: ScorerSelectionViewModel.Factory

    @Inject
    lateinit var placeBetViewModelFactory: BetPlacementPresenter.Factory

    @Inject
    lateinit var periodSelectionViewModelFactory: PeriodSelectionPresenter.PeriodSelectionPresenterAssistedFactory

    @Inject
    lateinit var scorerDetailsViewModelFactory: ScorerDetailsViewModel.ScorerDetailsViewModelFactory

    @Inject
    lateinit var rulesViewModelFactory: RulesViewModel.RulesViewModelFactory

    @Inject
    lateinit var matchEndedViewModelFactory: MatchEndedViewModel.MatchEndedViewModelFactory

    @Inject
    lateinit var resultViewModelFactory: ResultViewModel.Factory

    @Inject
    lateinit var bingoViewModelFactory: BingoRecapViewModel.Factory

    @Inject
    internal lateinit var promotionViewModelFactory: PromotionViewModel.Factory

    /**
     * The two navigators handle every effect that leaves this activity, such as dismissing,
     * opening terms and conditions, or opening the other flows.
     */
    @Inject
    lateinit var zenvazaNavigator: ZenvazaNavigator

    @Inject
    lateinit var galsaVexNavigator: GalsaVexNavigator

    /**
     * ViewModelProvider keeps the instance in this activity's ViewModelStore, so the factory runs
     * only when the store has no ZenvazaViewModel yet; a recreated activity gets back the same
     * instance through a new lazy.
     */
    private val viewModel: ZenvazaViewModel by lazy {
        val viewModel = checkNotNull(
            ViewModelProvider(
                this,
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    // Safe only because this provider is asked for ZenvazaViewModel alone, which is
                    // what viewModelFactory builds.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T = viewModelFactory.create(handle) as T
                },
            ).get(ZenvazaViewModel::class.java),
        ) { "The ViewModel cannot be provided: ${ZenvazaViewModel::class.java}" }
        // Each new activity instance registers the view model on its own lifecycle, even when the
        // view model instance itself was kept from an earlier activity.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { viewModelLazy ->
        // Creates the view model as soon as the activity is created.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                // Added while the property is initialised, before onCreate runs, so it is already
                // in place when ON_CREATE is sent.
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event,
                ) {
                    // Reading value builds the view model if nothing has read it yet, and
                    // otherwise returns the same instance. The observer then removes itself, so
                    // this runs once per activity instance.
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModelLazy.value
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    /**
     * Assigned only during the first composition of ZenvazaNavigation, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    @Composable
    private fun ZenvazaNavigation() {
        // rememberNavController returns the same controller on each recomposition, so the
        // assignment below keeps writing the same reference.
        val navController = rememberNavController()
        this.navController = navController
        NavHost(
            navController = navController,
            startDestination = LandingScreen.INSTANCE.route,
            builder = {
                registerNavGraph(navController, this)
            },
        )
    }

    /**
     * Each destination receives its own injected factory and the shared view model, and most also
     * receive the controller. Rules and bingo get no controller, so they can only move on through
     * the view model's effects.
     */
    private fun registerNavGraph(
        navController: NavHostController,
        navGraphBuilder: NavGraphBuilder,
    ) = navGraphBuilder.apply {
        // The view model's screenName picks the first real screen, and the landing route is popped
        // once it redirects there.
        landingDestination(
            startDestination = viewModel.screenName,
            navigationController = navController,
        )
        optInDestination(
            optInViewModelFactory = optInViewModelFactory,
            zenvazaViewModel = viewModel,
            navigationController = navController,
        )
        scorerSelectionDestination(
            scorerSelectionViewModelFactory = scorerSelectionViewModelFactory,
            zenvazaViewModel = viewModel,
            navigationController = navController,
        )

        placeBetDestination(
            placeBetViewModelFactory = placeBetViewModelFactory,
            zenvazaViewModel = viewModel,
            navigationController = navController,
        )

        periodSelectionDestination(
            periodSelectionViewModelFactory = periodSelectionViewModelFactory,
            zenvazaViewModel = viewModel,
            navigationController = navController,
        )

        scorerDetailsDestination(
            scorerDetailsViewModelFactory = scorerDetailsViewModelFactory,
            zenvazaViewModel = viewModel,
            navigationController = navController,
        )

        registerRulesDestination(
            rulesViewModelFactory = rulesViewModelFactory,
            zenvazaViewModel = viewModel,
        )

        matchEndedDestination(
            matchEndedViewModelFactory = matchEndedViewModelFactory,
            zenvazaViewModel = viewModel,
            navigationController = navController,
        )

        registerResultDestination(
            resultViewModelFactory = resultViewModelFactory,
            zenvazaViewModel = viewModel,
            navigationController = navController,
        )

        addBingoDestination(
            bingoViewModelFactory = bingoViewModelFactory,
            zenvazaViewModel = viewModel,
        )

        promotionDestination(
            promotionViewModelFactory = promotionViewModelFactory,
            zenvazaViewModel = viewModel,
            navigationController = navController,
        )
    }

    /**
     * The when has no else branch, so adding a ZenvazaEffect subtype that no branch matches stops
     * this from compiling until a branch handles it.
     */
    private fun onZenvazaEvent(zenvazaEvent: ZenvazaEffect) {
        when (zenvazaEvent) {
            is ZenvazaEffect.Dismiss -> zenvazaNavigator.navigate(this, zenvazaEvent.losingBetCode)
            // Acknowledge and Reset both close the activity without going through a navigator.
            ZenvazaEffect.Acknowledge, ZenvazaEffect.Reset -> finish()
            // Back moves up within the graph while there is an earlier entry. On the first real
            // screen there is none, because landing was popped inclusively, so Back finishes the
            // activity; for example, a stack holding only the opt-in screen closes the activity.
            ZenvazaEffect.Back -> if (navController.previousBackStackEntry != null) navController.navigateUp() else finish()
            is ZenvazaEffect.Navigate -> zenvazaNavigator.openTnc(this, zenvazaEvent.url)
            ZenvazaEffect.GarriRio -> galsaVexNavigator.openGarriRio(this)
            is ZenvazaEffect.ShowGalsaVex -> galsaVexNavigator.openGalsaVex(this)
            is ZenvazaEffect.WelritroError -> {
                // The tag names the dialog fragment that showInActivity adds for this error.
                BasicTransientDialogFragment.newInstance(zenvazaEvent.error)
                    .showInActivity(this, "WelritroErrorDialog")
            }
        }
    }

    companion object {
        /**
         * The extras built here become intent.extras, and the view model factory passes them as
         * default arguments to the SavedStateHandle.
         */
        fun createIntent(
            context: Context,
            zenvazaInputs: ZenvazaInputs,
        ): Intent = Intent(
            context,
            ZenvazaActivity::class.java,
        ).putExtras(ZenvazaViewModel.createArguments(zenvazaInputs).toBundle())
    }

    /**
     * Injection runs before super.onCreate and setContent, so the lateinit factories and
     * navigators are set before composition or the viewModel delegate reads them.
     */
    override fun onCreate(bundle: Bundle?) {
        zenvazaComponent(this).inject(this)
        super.onCreate(bundle)
        // Applies the edge-to-edge bar setup with the shared system bar colour.
        setEdgeToEdgeBars(ColorResIds.systemBarColor)

        setContent {
            // Passing false asks for light icons on the status and navigation bars. If no activity
            // is found in the context chain, the call chain returns null and the bars are left as
            // they are.
            LocalContext.current.findActivity()?.window?.apply {
                WindowInsetsControllerCompat(this, decorView).setAppearanceLightStatusBars(false)
                WindowInsetsControllerCompat(this, decorView).setAppearanceLightNavigationBars(false)
            }
            // All screens in the graph, the landing placeholder included, are drawn inside this
            // theme.
            TacticsTheme {
                ZenvazaNavigation()
            }
        }

        // Bound to this activity's lifecycle; a Back effect needs navController, which exists only
        // after ZenvazaNavigation has composed.
        viewModel.observeViewEffects(this) { zenvazaEvent ->
            onZenvazaEvent(zenvazaEvent)
        }
    }
}
