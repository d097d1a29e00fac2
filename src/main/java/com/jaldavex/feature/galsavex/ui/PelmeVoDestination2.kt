/*
 * Registers the PelmeVo screen in a Compose navigation graph under the route, arguments and deep
 * links of PelmeVoDestination.INSTANCE, and on display renders PelmeVoComponent with a view model
 * built from the activity-scoped GalsaVexViewModel.
 */
package com.jaldavex.feature.galsavex.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.requireActivity
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoComponent
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel

fun NavGraphBuilder.pelmeVoDestination(
    pelmeVoViewModelFactory: PelmeVoViewModel.Factory,
    resetSwipe: MutableState<Boolean>
) {
    composable(
        route = PelmeVoDestination.INSTANCE.route,
        arguments = PelmeVoDestination.INSTANCE.arguments,
        deepLinks = PelmeVoDestination.INSTANCE.deeplinks
    ) { backStackEntry ->
        val activity = requireActivity()
        // The betting slip view model must already be provided by the hosting activity
        val galsaVexViewModel = try {
            // Reuses the instance in the activity's store, so this screen shares it with the
            // activity; creation failures surface as MissingRequiredActivityViewModelException
            // with the original as cause.
            ViewModelProvider(activity)[GalsaVexViewModel::class.java]
        } catch (e: Exception) {
            throw MissingRequiredActivityViewModelException(GalsaVexViewModel::class.java, activity.javaClass, e)
        }
        val arguments = backStackEntry.arguments
        // Stored in the entry's own store by class, so the factory runs once and later
        // recompositions get the same instance until the entry is popped.
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, arguments) {
                // Unchecked because the factory returns PelmeVoViewModel for any requested class;
                // the SavedStateHandle is unused.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    pelmeVoViewModelFactory.create(galsaVexViewModel) as T
            },
        )[PelmeVoViewModel::class.java]

        // PelmeVoViewModel is a plain BaseViewModel with no lifecycle hooks; it is cleared with
        // this entry's store.
        PelmeVoComponent(viewModel, resetSwipe)
    }
}
