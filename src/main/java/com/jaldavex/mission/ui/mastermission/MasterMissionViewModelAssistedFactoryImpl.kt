package com.jaldavex.mission.ui.mastermission

import androidx.lifecycle.SavedStateHandle
import factory.Factories
import factory.FactoryProvider

class MasterMissionViewModelAssistedFactoryImpl(
    private val delegateFactory: MasterMissionViewModelFactory,
) : MasterMissionViewModel.Navigation {
    /**
     * Only forwards to the delegate, which resolves and casts every dependency on each call.
     */
    override fun createViewModel(savedStateHandle: SavedStateHandle): MasterMissionViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun create(delegateFactory: MasterMissionViewModelFactory): FactoryProvider =
            Factories.create(
                MasterMissionViewModelAssistedFactoryImpl(delegateFactory)
            )
    }
}
