package com.jaldavex.feature.galsavex.ui

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.requireActivity
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoComponent
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel2

fun NavGraphBuilder.pelmeVoDestination(
    pelmeVoViewModelFactory: PelmeVoViewModel2.Factory,
    resetSwipe: MutableState<Boolean>
) {
    composable(
        route = PelmeVoDestination.route,
        arguments = PelmeVoDestination.arguments,
        deepLinks = PelmeVoDestination.deeplinks
    ) { backStackEntry ->
        val activity = requireActivity()
        // The betting slip view model must already be provided by the hosting activity
        val galsaVexViewModel = try {
            ViewModelProvider(activity)[GalsaVexViewModel::class.java]
        } catch (e: Exception) {
            // Rethrown with the view model and activity classes so the failure names which
            // activity lacks the shared betting slip view model.
            throw MissingRequiredActivityViewModelException(GalsaVexViewModel::class.java, activity.javaClass, e)
        }
        val arguments = backStackEntry.arguments
        // Scoped to this back stack entry's store, so the instance survives recomposition and is
        // cleared when the entry leaves the back stack.
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, arguments) {
                // Key and handle are ignored; every instance is built with the activity-scoped
                // betting slip view model.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    pelmeVoViewModelFactory.create(galsaVexViewModel) as T
            },
        )[PelmeVoViewModel2::class.java]

        // The key is a class, which never changes, so the create hook runs once when entering
        // composition and destroy cleanup runs once on leaving.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose {
                viewModel.clearDestroyResources()
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val lifecycleEventObserver = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> viewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
                    else -> {}
                }
            }

            // A newly added observer is brought up to the current state, so start and resume hooks
            // fire immediately if already resumed.
            lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)

            onDispose {
                lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
            }
        }

        PelmeVoComponent(viewModel, resetSwipe)
    }
}
