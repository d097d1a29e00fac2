/*
 * Adapts the delegate factory to MandatoryUpdateViewModel.Factory: create passes the saved-state
 * handle straight to the delegate's createViewModel. providerOf wraps one adapter in a Dagger
 * InstanceFactory, so every get on that provider returns the same adapter instance.
 */
package com.jaldavex.update.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import update2.MandatoryUpdateViewModelFactory as MandatoryUpdateViewModelDelegateFactory

class MandatoryUpdateViewModelFactory(
    private val delegateFactory: MandatoryUpdateViewModelDelegateFactory
) : MandatoryUpdateViewModel.Factory {

    companion object {
        @JvmStatic
        fun providerOf(delegateFactory: MandatoryUpdateViewModelDelegateFactory): Provider<MandatoryUpdateViewModel.Factory> {
            return InstanceFactory.create<MandatoryUpdateViewModel.Factory>(
                MandatoryUpdateViewModelFactory(delegateFactory)
            )
        }
    }

    override fun create(savedStateHandle: SavedStateHandle): MandatoryUpdateViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }
}
