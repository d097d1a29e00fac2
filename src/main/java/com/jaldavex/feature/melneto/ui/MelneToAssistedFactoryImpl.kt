/*
 * Adapts the provider-backed MelneToViewModelFactory to the ViewModelAssistedFactory interface, so
 * callers supply only the SavedStateHandle and analytics contract for each ViewModel.
 */
package com.jaldavex.feature.melneto.ui

import app.missions.contract.MissionsAnalyticsContract
import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class MelneToAssistedFactoryImpl(
    private val delegateFactory: MelneToViewModelFactory,
) : MelneToViewModel.ViewModelAssistedFactory {
    override fun create(savedStateHandle: SavedStateHandle, analyticsManager: MissionsAnalyticsContract): MelneToViewModel =
        delegateFactory.createViewModel(savedStateHandle, analyticsManager)

    companion object {
        // Wraps one adapter in a Dagger InstanceFactory, so the returned Provider yields that same
        // adapter on every get.
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: MelneToViewModelFactory,
        ): Provider<MelneToViewModel.ViewModelAssistedFactory> =
            InstanceFactory.create<MelneToViewModel.ViewModelAssistedFactory>(
                MelneToAssistedFactoryImpl(delegateFactory),
            )
    }
}
