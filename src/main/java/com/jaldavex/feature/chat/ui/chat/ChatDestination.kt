/*
 * Registers a navigation route that creates a chat view model and a feedback view model scoped to
 * the back-stack entry, ties each to composition and lifecycle callbacks, then renders the chat
 * screen. Both view models come from ViewModelProvider over the entry's viewModelStore, so
 * recompositions reuse the stored instance instead of calling the factory again. Each view model
 * gets onCreateHook on entering composition and clearDestroyResources on leaving it. A lifecycle
 * observer maps start, resume, pause and stop to the matching hooks.
 */
package com.jaldavex.feature.chat.ui.chat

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
import chat.di.ChatInjectors
import chat.feedback.ChatFeedbackViewModel
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.feature.chat.ui.chat.composable.ChatComponent

fun NavGraphBuilder.chatDestination(
    onEffectSent: (ChatEffect) -> Unit,
) {
    composable(
        route = ChatRoute.INSTANCE.route,
        arguments = ChatRoute.INSTANCE.arguments
    ) { backStackEntry ->
        val context = LocalContext.current

        // The factory ignores key, modelClass and the SavedStateHandle, so the injected instance
        // gets nothing from this entry's arguments or saved state. The unchecked cast to T holds
        // only if the provider returns a ChatViewModel.
        val chatViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, backStackEntry.arguments) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return ChatInjectors
                        .component(context)
                        .chatViewModelProvider()
                        .get() as T
                }
            }
        ).get(ChatViewModel::class.java)

        // The key is the class, which never changes, so the hook runs once per entry into
        // composition and not on recomposition.
        DisposableEffect(key1 = chatViewModel::class) {
            chatViewModel.onCreateHook()
            onDispose {
                chatViewModel.clearDestroyResources()
            }
        }

        val chatLifecycleOwner = LocalLifecycleOwner.current
        // When added to a lifecycle that is already resumed, the observer is sent the missed
        // events at once, so onStartHook and onResumeHook fire right after registration. Removing
        // it on dispose stops callbacks once the destination leaves composition.
        DisposableEffect(key1 = chatLifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> chatViewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> chatViewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> chatViewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> chatViewModel.clearStopResources()
                    else -> {}
                }
            }

            chatLifecycleOwner.lifecycle.addObserver(observer)

            onDispose {
                chatLifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // This uses the same store as the chat view model. ViewModelProvider keys entries by
        // class, so the two instances do not collide.
        val chatFeedbackViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, backStackEntry.arguments) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return ChatInjectors.component(context).chatFeedbackViewModelProvider()
                        .getViewModel() as T
                }
            },
        ).get(ChatFeedbackViewModel::class.java)

        DisposableEffect(key1 = chatFeedbackViewModel::class) {
            chatFeedbackViewModel.onCreateHook()
            onDispose { chatFeedbackViewModel.clearDestroyResources() }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(key1 = lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> chatFeedbackViewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> chatFeedbackViewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> chatFeedbackViewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> chatFeedbackViewModel.clearStopResources()
                    else -> {}
                }
            }

            lifecycleOwner.lifecycle.addObserver(observer)

            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // Effects from the chat view model go to the caller.
        chatViewModel.observeViewEffects(onViewEffect = onEffectSent)
        ChatComponent(chatViewModel, chatFeedbackViewModel)
    }
}
