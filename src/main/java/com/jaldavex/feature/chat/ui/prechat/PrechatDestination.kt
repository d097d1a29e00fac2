/*
 * Registers the prechat screen as a Compose navigation destination. Each back-stack entry gets a
 * PrechatViewModel from its own ViewModelStore, built by the ChatInjectors component, so the same
 * instance is reused while the entry lives. The view model's hooks are tied to composition and to
 * lifecycle events, its view effects go to the caller's onViewEffect, and PrechatComponent renders
 * it.
 */
package com.jaldavex.feature.chat.ui.prechat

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
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import chat.di.ChatInjectors

fun NavGraphBuilder.prechatDestination(
    onViewEffect: (PreChatUiAction) -> Unit,
) {
    composable(PreChatRoute.INSTANCE.route) { backStackEntry ->
        // Create view model
        val context = LocalContext.current
        // These navigation arguments become the default values of the SavedStateHandle passed to
        // the factory.
        val arguments = backStackEntry.arguments
        val viewModel =
            ViewModelProvider(
                backStackEntry.viewModelStore,
                factory =
                    object : AbstractSavedStateViewModelFactory(
                        owner = backStackEntry,
                        defaultArgs = arguments,
                    ) {
                        // Key, model class and handle are not consulted; the chat component's
                        // provider result is cast to T, and the get call below relies on it being
                        // a PrechatViewModel.
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(
                            key: String,
                            modelClass: Class<T>,
                            handle: SavedStateHandle,
                        ): T {
                            return ChatInjectors.component(context)
                                .viewModelProvider()
                                .provideViewModel() as T
                        }
                    },
            ).get(PrechatViewModel::class.java)

        // Run the view model's create hook and release its resources when leaving the composition
        DisposableEffect(viewModel::class) {
            // The key is the view model's class, which stays the same, so this runs once each time
            // the destination enters composition rather than on every recomposition.
            viewModel.onCreateHook()
            onDispose {
                viewModel.clearDestroyResources()
            }
        }

        // Forward lifecycle events of the current lifecycle owner to the view model
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val lifecycleObserver =
                LifecycleEventObserver { _, event ->
                    when (event) {
                        // ON_CREATE, ON_DESTROY and ON_ANY fall to the else branch; creation and
                        // teardown come from the composition effect above.
                        Lifecycle.Event.ON_START -> {
                            viewModel.onStartHook()
                        }

                        Lifecycle.Event.ON_RESUME -> {
                            viewModel.onResumeHook()
                        }

                        Lifecycle.Event.ON_PAUSE -> {
                            viewModel.clearPauseResources()
                        }

                        Lifecycle.Event.ON_STOP -> {
                            viewModel.clearStopResources()
                        }

                        else -> Unit
                    }
                }
            // A newly added observer is brought up to the owner's current state, so on an already
            // resumed owner it receives ON_START and ON_RESUME at once.
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

            onDispose {
                lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            }
        }

        // Subscribe to view effects
        viewModel.observeViewEffects(onViewEffect)

        PrechatComponent(
            viewModel,
        )
    }
}
