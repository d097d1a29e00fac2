/*
 * Registers the bingo recap screen in a Compose navigation graph and ties its view model to the
 * screen's composition, lifecycle and one-off effects. The view model is created per back stack
 * entry through a saved-state factory. A composition-scoped effect runs its create and destroy
 * hooks, while a lifecycle observer forwards start, resume, pause and stop. After the screen
 * component is drawn, view effects become a chooser intent, a screenshot bitmap sent back to the
 * view model, or a toast.
 */
package app.bingo.state

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.core.content.ContextCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.Screen
import com.jaldavex.compose.RouteDefinition
import com.jaldavex.compose.extensions.createScreenshot
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import app.resources4.StringResIds
import transitions.enter
import transitions.exit

/** The bingo recap screen's route in the Zenvaza flow (ZenvazaViewModel.screenName: Screen.BINGO). */
object BingoDestination : RouteDefinition(Screen.BINGO.toString())

fun NavGraphBuilder.addBingoDestination(
    bingoViewModelFactory: BingoRecapViewModel.Factory,
    zenvazaViewModel: ZenvazaViewModel
) {
    /**
     * The screen enters sliding toward the end edge and exits sliding left; everything below runs
     * inside this entry's content.
     */
    composable(
        route = BingoDestination.route,
        enterTransition = { enter(AnimatedContentTransitionScope.SlideDirection.End) },
        exitTransition = { exit(AnimatedContentTransitionScope.SlideDirection.Left) }
    ) { navBackStackEntry ->
        val context = LocalContext.current

        val args: Bundle? = navBackStackEntry.arguments

        // Scoping to the entry's view model store means create runs only when no
        // BingoRecapViewModel is stored there yet, so recompositions reuse the same instance while
        // the entry stays on the back stack.
        val vm = ViewModelProvider(
            navBackStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(navBackStackEntry, args) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    // The cast is unchecked; it holds only while this provider is asked for
                    // BingoRecapViewModel, and the handle passed in is seeded from the entry's
                    // arguments.
                    return bingoViewModelFactory.createViewModel(handle, zenvazaViewModel) as T
                }
            }
        )[BingoRecapViewModel::class.java]

        // The key does not change within this composition, so onCreateHook runs once when the
        // screen enters composition and clearDestroyResources runs once when it leaves.
        DisposableEffect(vm::class) {
            vm.onCreateHook()
            onDispose { vm.clearDestroyResources() }
        }

        val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> vm.onStartHook()
                    Lifecycle.Event.ON_RESUME -> vm.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> vm.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> vm.clearStopResources()
                    else -> Unit
                }
            }

            // Adding the observer replays the events up to the owner's current state, so ON_START
            // and ON_RESUME reach the view model even when the screen is already resumed.
            lifecycleOwner.lifecycle.addObserver(observer)

            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        BingoScreenComponent(
            viewModel = vm,
        )

        val view = LocalView.current
        val density = LocalDensity.current
        val configuration = LocalConfiguration.current

        vm.observeViewEffects { effect ->
            when (effect) {
                is ActivityDashboardViewEffect.Navigate -> ContextCompat.startActivity(
                    context,
                    Intent.createChooser(effect.intent, ""),
                    null
                )

                // The bitmap is taken from the current view using the current density and
                // configuration, then handed straight back to the view model.
                ActivityDashboardViewEffect.Screenshot -> {
                    vm.onBitmapCaptured(view.createScreenshot(density, configuration))
                }

                // A close effect only shows a short toast here; no navigation happens in this
                // branch.
                ActivityDashboardViewEffect.Close -> {
                    Toast.makeText(context, StringResIds.toastMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
