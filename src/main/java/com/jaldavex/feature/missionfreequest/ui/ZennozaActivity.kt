/*
 * Hosts a Compose navigation graph with a lobby screen and a reward wheel web view, wiring them to
 * view models built from injected factories. createIntent packs a challenge id and user level into
 * intent extras, and onCreate reads them back to build the start route and the lobby destination.
 * The same extras seed each view model's SavedStateHandle through savedStateViewModel, which
 * creates the view models lazily and forces them at ON_CREATE. The lobby view model is given the
 * rules and header view models. It receives the wheel amounts the web view reports, while rules
 * effects are handled here to open URLs.
 */
package com.jaldavex.feature.missionfreequest.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.dialog.LocalizedActivity
import app.extensions.toBundle
import app.missions.MissionsAnalytics
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.feature.norvalio.ui.NorvaLioEffect
import com.jaldavex.feature.norvalio.ui.NorvaLioViewModel
import com.jaldavex.feature.missionfreequest.ui.lobby.ZennozaLobbyViewModel
import com.jaldavex.feature.missionfreequest.ui.lobby.ZennozaRoute
import com.jaldavex.feature.missionfreequest.ui.lobby.zennozaLobbyDestination
import com.jaldavex.feature.melneto.ui.MelneToViewModel
import com.jaldavex.feature.melneto.ui.melneToWebviewDestination
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import deeplink.DeeplinkNavigator
import zennoza.getZennozaInjector
import javax.inject.Inject
import navigation.Navigator
import rewards.RewardItem

class ZennozaActivity : LocalizedActivity() {

    /**
     * Used twice: by lobbyViewModel below and, as a factory, by the lobby destination in
     * buildNavGraph.
     */
    @Inject
    lateinit var zennozaLobbyViewModelFactory: ZennozaLobbyViewModel.Factory

    @Inject
    lateinit var rulesBottomSheetViewModelFactory: NorvaLioViewModel.NorvaLioViewModelFactory

    @Inject
    lateinit var melneToViewModelFactory: MelneToViewModel.ViewModelAssistedFactory
    
    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory

    @Inject
    lateinit var melsaTraAnalytics: MissionsAnalytics

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var deepLinkNavigator: DeeplinkNavigator

    // ViewModels
    private val mainHeaderViewModel: MainHeaderViewModel by savedStateViewModel {
        // Only the balance item is set to ENABLED here; every other toolbar setting keeps the
        // configuration's defaults.
        val configuration = JaldavexToolbarConfiguration(
            balanceState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
        )
        mainHeaderViewModelFactory.create(configuration)
    }

    private val rulesViewModel: NorvaLioViewModel by savedStateViewModel {
        rulesBottomSheetViewModelFactory.create() as NorvaLioViewModel
    }

    /**
     * Building this view model reads rulesViewModel and mainHeaderViewModel, so those two are
     * created first if they do not exist yet, and all three share one instance per activity.
     */
    private val lobbyViewModel: ZennozaLobbyViewModel by savedStateViewModel { handle ->
        zennozaLobbyViewModelFactory.create(
            handle,
            rulesViewModel,
            mainHeaderViewModel
        )
    }

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,
                Color.TRANSPARENT
            ),
            navigationBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,
                Color.TRANSPARENT
            )
        )

        // Injection runs before super.onCreate and before any view model is touched, because the
        // lazy builders read these lateinit factories and would throw if they were unset.
        getZennozaInjector()
            .inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme(false) {
                // requireNotNull throws if the extras are absent. Bundle.getInt returns 0 for a
                // missing key, so userLevel fails only when the whole extras bundle is null, and a
                // missing level becomes 0.
                val challengeId = requireNotNull(intent.extras?.getString("zennozaChallengeId"))
                val userLevel = requireNotNull(intent.extras?.getInt("userLevel"))

                ZennozaNavigation(
                    challengeId = challengeId,
                    userLevel = userLevel,
                )
            }
        }

        // Effects are collected with this activity as owner. OpenUrl is forwarded to the
        // navigator, and Dismiss needs no work at this level.
        rulesViewModel.observeViewEffects(this) { event ->
            handleRulesEvent(event)
        }
    }
    // endregion lifecycle

    private fun handleRulesEvent(event: NorvaLioEffect) {
        when (event) {
            is NorvaLioEffect.OpenUrl -> navigator.openUrl(this, event.url)
            is NorvaLioEffect.Dismiss -> {
            }
        }
    }

    // region navigation
    @Composable
    private fun ZennozaNavigation(
        challengeId: String,
        userLevel: Int,
    ) {
        val navController = rememberNavController()
        // The start route carries the same challenge id and level that are also handed to the
        // lobby destination, so both agree on the opening screen's arguments.
        val startDestination = ZennozaRoute.buildRoute(challengeId, userLevel)

        NavHost(
            navController = navController,
            startDestination = startDestination
        ) {
            buildNavGraph(
                navController = navController,
                challengeId = challengeId,
                userLevel = userLevel,
                navGraphBuilder = this
            )
        }
    }

    /**
     * Finishing the lobby closes the whole activity, while finishing the web view only pops back
     * to the previous screen. Wheel amounts from the web view are passed on to the lobby view
     * model through updateWheelRotation.
     */
    private fun buildNavGraph(
        navController: NavHostController,
        challengeId: String,
        userLevel: Int,
        navGraphBuilder: NavGraphBuilder
    ) {
        // Zennoza Lobby
        navGraphBuilder.zennozaLobbyDestination(
            viewModelFactory = zennozaLobbyViewModelFactory,
            rulesBottomSheetViewModel = rulesViewModel,
            mainHeaderViewModel = mainHeaderViewModel,
            deepLinkNavigator = deepLinkNavigator,
            navigationController = navController,
            challengeId = challengeId,
            userLevel = userLevel,
            finish = { finish() }
        )

        // Reward Game Wheel WebView
        navGraphBuilder.melneToWebviewDestination(
            analytics = melsaTraAnalytics,
            finish = { navigateBack(navController, it) },
            showReward = { destination, item -> navigateBackWithReward(navController, destination, item) },
            animateReward = false,
            setRewardAmount = { updateWheelRotation(it) }
        )
    }
    // endregion navigation

    // region private functions
    private fun navigateBack(navController: NavHostController, destination: NavBackStackEntry) {
        // Pops only the top back stack entry, which returns from the web view to whatever screen
        // opened it.
        navController.popBackStack()
    }

    private fun navigateBackWithReward(
        navController: NavHostController,
        destination: NavBackStackEntry,
        item: RewardItem
    ) {
    }

    private fun updateWheelRotation(benefit: Double) {
        // The value reported by the web view is stored unchanged in the lobby view model; no
        // scaling or check happens here.
        lobbyViewModel.setMelsaTraAmount(benefit)
    }
    // endregion private functions

    // region companion
    companion object {
        fun createIntent(context: Context, challengeId: String, userLevel: Int): Intent {
            val activityClass = ZennozaActivity::class.java
            val intent = Intent(context, activityClass)

            // The arguments are built by the lobby view model's own helper, so the extras written
            // here are what its SavedStateHandle later receives as default arguments.
            val args = ZennozaLobbyViewModel.createArguments(challengeId, userLevel)
            val newExtras: Bundle = args.toBundle()
            intent.putExtras(newExtras)

            return intent
        }
    }
    // endregion companion
}

/**
 * Lazily provides a view model built from a saved-state factory. The view model is created at the
 * latest on ON_CREATE, and registered as a lifecycle observer when it is a [LifecycleBoundViewModel].
 */
private inline fun <reified VM : ViewModel> FragmentActivity.savedStateViewModel(
    crossinline createViewModel: (SavedStateHandle) -> VM,
): Lazy<VM> {
    val viewModel = lazy {
        val extras = intent.extras
        // Passing the intent extras as default arguments makes them the initial contents of the
        // SavedStateHandle. The factory ignores key and modelClass and always delegates to
        // createViewModel.
        val factory = object : AbstractSavedStateViewModelFactory(this@savedStateViewModel, extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = createViewModel(handle) as T
        }
        // The provider is keyed by VM's class. After a configuration change the stored instance is
        // returned from the ViewModelStore and createViewModel is not called again.
        val model = ViewModelProvider(this@savedStateViewModel, factory)[VM::class.java]
        checkNotNull(model) { "The ViewModel cannot be provided: ${VM::class.java}" }
        if (model is LifecycleBoundViewModel<*, *>) {
            // Registration happens once per activity instance, on first access of the lazy value,
            // so a retained view model is re-attached to each new activity's lifecycle.
            this@savedStateViewModel.lifecycle.addObserver(model as LifecycleObserver)
        }
        model
    }
    // This observer is added during property initialization, before onCreate runs.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // Reading value forces creation. If the property was already accessed earlier,
                // this just returns the cached instance.
                viewModel.value
                // Removing itself after ON_CREATE means the forced creation happens only once.
                this@savedStateViewModel.lifecycle.removeObserver(this)
            }
        }
    })
    return viewModel
}
