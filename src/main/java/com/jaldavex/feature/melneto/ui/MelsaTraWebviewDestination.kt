/*
 * Registers an edge-to-edge dialog destination that reads the URL, tracking identifier and game
 * origin arguments, obtains its view model through the application's RewardWheelHost and renders
 * MelsaTraWebviewComponent. The composition's lifetime and the host's lifecycle events are
 * forwarded to the view model's hook and clear methods. View effects drive navigation: Finish and
 * back presses call finish, ShowReward calls showReward, and AnimateReward either animates a
 * balance increase with particles or passes the amount to setRewardAmount, then finishes.
 */
package com.jaldavex.feature.melneto.ui

import app.missions.contract.MissionsAnalyticsContract
import android.graphics.PointF
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.edgeToEdgeDialog
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.requireActivity
import com.jaldavex.sdk.animation.ParticlesActivity
import com.jaldavex.toolbar.BalanceType
import com.jaldavex.toolbar.MainHeaderViewModel
import resources.ClaimStringRes
import reward2.RewardWheelHost
import rewards.RewardItem
import systembar.SystemBarStyle
import theme.ThemeMode

internal fun NavGraphBuilder.melneToWebviewDestination(
    analytics: MissionsAnalyticsContract,
    finish: (backStackEntry: NavBackStackEntry) -> Unit,
    showReward: (backStackEntry: NavBackStackEntry, reward: RewardItem) -> Unit,
    animateReward: Boolean,
    setRewardAmount: (Double) -> Unit = {},
) {
    edgeToEdgeDialog(
        route = MelsaTraWebviewRoute.route,
        arguments = MelsaTraWebviewRoute.arguments,
        deeplinks = MelsaTraWebviewRoute.deeplinks,
        statusBarStyle = SystemBarStyle.DARK,
    ) { backStackEntry ->
        val url = requireNotNull(backStackEntry.arguments?.getString("URL"))
        // URL is mandatory because requireNotNull throws when it is absent, but these two
        // arguments simply stay null.
        val trackingIdentifier = backStackEntry.arguments?.getString(
            "TRACKING_IDENTIFIER",
        )
        val gameOrigin = backStackEntry.arguments?.getString(
            "GAME_ORIGIN",
        )

        val context = LocalContext.current
        // These become the default arguments of the SavedStateHandle given to the factory, used
        // when no saved state exists.
        val args = MelneToViewModel.createArguments(
            url = url,
            trackingIdentifier = trackingIdentifier,
            gameOrigin = gameOrigin,
        )
        // Scoped to the back stack entry's store, so the same instance survives recompositions and
        // the factory runs only when that store has none yet.
        val viewModel =
            ViewModelProvider(
                backStackEntry.viewModelStore,
                object : AbstractSavedStateViewModelFactory(backStackEntry, args) {
                    // Throws ClassCastException if the application does not implement
                    // RewardWheelHost.
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T {
                        // The cast holds because get() below only requests
                        // MelneToViewModel.
                        @Suppress("UNCHECKED_CAST")
                        return (context.applicationContext as RewardWheelHost).wheelSource
                            .wheelState
                            .create(handle, analytics) as T
                    }
                },
            ).get(MelneToViewModel::class.java)

        // Ties the view model to this destination's composition
        DisposableEffect(viewModel::class) {
            // The key never changes, so the create hook runs once when the destination enters
            // composition and the destroy cleanup runs when it leaves.
            viewModel.onCreateHook()
            onDispose { viewModel.clearDestroyResources() }
        }

        // Forwards the lifecycle events of the hosting owner to the view model
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the owner, so a new owner gets a fresh observer after the old one is removed.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> viewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
                    else -> Unit
                }
            }
            // Adding an observer replays the events up to the current state, so an already resumed
            // owner triggers onStartHook and onResumeHook at once.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        // Back presses go through finish instead of the default pop.
        BackHandler {
            finish(backStackEntry)
        }

        MelsaTraWebviewComponent(
            viewModel,
        )

        // Screen size in pixels as width to height; for example, 360×640 dp at density 3 gives
        // 1080 to 1920, so the particles start at (540, 1920), the bottom centre.
        val displayMetrics =
            with(LocalDensity.current) {
                val configuration = LocalConfiguration.current
                (
                    configuration.screenWidthDp.dp.roundToPx() to
                        configuration.screenHeightDp.dp.roundToPx()
                    )
            }

        val activity = requireActivity()
        val toolbar =
            try {
                // Any failure is rethrown with the activity's class and the original cause
                // attached.
                ViewModelProvider(activity).get(MainHeaderViewModel::class.java)
            } catch (e: Exception) {
                throw MissingRequiredActivityViewModelException(
                    MainHeaderViewModel::class.java,
                    activity.javaClass,
                    e,
                )
            }

        viewModel.observeViewEffects {
            when (it) {
                MelsaTraWebviewEffect.Finish -> finish(backStackEntry)
                is MelsaTraWebviewEffect.ShowReward -> showReward(backStackEntry, it.reward)
                is MelsaTraWebviewEffect.AnimateReward -> {
                    if (animateReward) {
                        // Once the toolbar reports where the balance sits, a particle activity is
                        // launched from the bottom centre to that point.
                        toolbar.increaseBalance(
                            balanceType = BalanceType.DRADALOR,
                            amount = it.amount,
                            onBalancePositioned = { endPosition ->
                                val startingPoint =
                                    PointF(displayMetrics.first / 2f, displayMetrics.second.toFloat())
                                context.startActivity(
                                    ParticlesActivity.createIntent(
                                        context,
                                        startingPoint,
                                        endPosition,
                                        ClaimStringRes.DRADALOR,
                                    ),
                                )
                            },
                            onClaimComplete = { },
                        )
                    } else {
                        setRewardAmount(it.amount)
                    }

                    // Runs in both branches as soon as the call above returns, without waiting for
                    // onBalancePositioned or onClaimComplete.
                    finish(backStackEntry)
                }
            }
        }
    }
}
