package com.jaldavex.feature.myteam.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts the factory to MyTeamViewModel.Factory; every call delegates unchanged, so the handle
 * reaches the view model as given.
 */
class MyTeamViewModelFactoryProvider(
    private val delegateFactory: MyTeamViewModelFactory
) : MyTeamViewModel.Factory {

    override fun createViewModel(savedStateHandle: SavedStateHandle): MyTeamViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        // Wraps a new instance so it can be handed out as a provider of the assisted factory.
        @JvmStatic
        fun createProvider(
            delegateFactory: MyTeamViewModelFactory
        ): Provider<MyTeamViewModel.Factory> {
            return InstanceFactory.create(MyTeamViewModelFactoryProvider(delegateFactory))
        }
    }
}
