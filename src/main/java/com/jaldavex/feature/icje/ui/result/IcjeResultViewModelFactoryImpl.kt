/*
 * Implements IcjeResultViewModel.IcjeResultViewModelFactory by forwarding the SavedStateHandle to
 * IcjeResultViewModelDelegateFactory. provideFactory wraps one new instance in a Dagger
 * InstanceFactory, so each get() on the returned Provider gives back that same factory object.
 */
package com.jaldavex.feature.icje.ui.result

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class IcjeResultViewModelFactoryImpl(
    private val delegateFactory: IcjeResultViewModelDelegateFactory,
) : IcjeResultViewModel.IcjeResultViewModelFactory {
    override fun create(
        savedStateHandle: SavedStateHandle,
    ): IcjeResultViewModel =
        delegateFactory.createViewModel(
            savedStateHandle,
        )

    companion object {
        @JvmStatic
        fun provideFactory(
            delegateFactory: IcjeResultViewModelDelegateFactory,
        ): Provider<IcjeResultViewModel.IcjeResultViewModelFactory> =
            InstanceFactory.create(
                IcjeResultViewModelFactoryImpl(
                    delegateFactory,
                ),
            )
    }
}
