/*
 * Implements MasterMissionViewModel.Navigation by forwarding each createViewModel call, with its
 * SavedStateHandle unchanged, to a MasterMissionViewModelFactory that supplies the remaining
 * dependencies.
 */
package com.jaldavex.mission.ui.mastermission

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class MasterMissionViewModelAssistedFactoryImpl(
    private val delegateFactory: MasterMissionViewModelFactory,
) : MasterMissionViewModel.Navigation {
    override fun createViewModel(savedStateHandle: SavedStateHandle): MasterMissionViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    /**
     * InstanceFactory holds the single adapter built here, so every get on the returned Provider
     * yields that same object.
     */
    companion object {
        @JvmStatic
        fun create(delegateFactory: MasterMissionViewModelFactory): Provider<MasterMissionViewModel.Navigation> =
            InstanceFactory.create(
                MasterMissionViewModelAssistedFactoryImpl(delegateFactory)
            )
    }
}
