/*
 * Registers the home route, obtains its view model from the injected provider, ties the view
 * model's hooks to composition and lifecycle events, and turns its one-off events into closing the
 * activity, navigating to the question screen or opening the privacy policy.
 */
package app.home

import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.findActivity
import com.jaldavex.feature.icje.ui.question.QuestionScreen
import icje.IcjeNavigator

fun NavGraphBuilder.icjeHomeDestination(
    icjeHomeViewModelFactory: IcjeHomeViewModel.IcjeHomeViewModelProvider,
    navController: NavHostController,
    icjeNavigator: IcjeNavigator,
) {
    composable(route = HomeDestination.INSTANCE.route) {
        // The instance is kept by class in the back-stack entry's store, so recompositions and
        // returns to this entry reuse it and the factory runs only on the first request.
        val vm: IcjeHomeViewModel = ViewModelProvider(
            it.viewModelStore,
            object : AbstractSavedStateViewModelFactory(it, it.arguments) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The cast is unchecked because modelClass is ignored; only IcjeHomeViewModel
                    // is ever requested here.
                    @Suppress("UNCHECKED_CAST")
                    return icjeHomeViewModelFactory.get() as T
                }
            }
        )[IcjeHomeViewModel::class.java]

        // Life cycle management
        DisposableEffect(vm::class) {
            // The key is the class and never changes, so onCreateHook runs once when the
            // destination enters composition and clearDestroyResources runs once when it leaves.
            vm.onCreateHook()
            onDispose { vm.clearDestroyResources() }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> vm.onStartHook()
                    Lifecycle.Event.ON_RESUME -> vm.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> vm.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> vm.clearStopResources()
                    else -> {
                        // Do nothing
                    }
                }
            }
            // A new observer is brought up to the current state, so the start and resume hooks
            // fire at once if the screen is already started or resumed.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        // UI
        IcjeHomeComponent(viewModel = vm)
        val context = LocalContext.current
        vm.observeViewEffects { event ->
            when (event) {
                IcjeHomeEvent.Close -> context.findActivity()?.finish()
                IcjeHomeEvent.StartTest -> navController.navigate(QuestionScreen.INSTANCE.route)
                IcjeHomeEvent.GoToPrivacyPolicy -> icjeNavigator.openPrivacyPolicy(context)
            }
        }
    }
}
