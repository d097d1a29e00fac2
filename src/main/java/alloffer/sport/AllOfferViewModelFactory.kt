/*
 * Adapts AllOfferViewModelDependencies to the AllOfferSportViewModel.Factory interface by
 * forwarding create to it. The static create wraps one such adapter in a Dagger InstanceFactory,
 * so every get() returns that same adapter.
 */
package alloffer.sport

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/** @see AllOfferSportViewModel */
internal class AllOfferViewModelFactory(private val delegateFactory: AllOfferViewModelDependencies) :
    AllOfferSportViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle) = delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun create(delegateFactory: AllOfferViewModelDependencies): Provider<AllOfferSportViewModel.Factory> =
            InstanceFactory.create(AllOfferViewModelFactory(delegateFactory))
    }
}
