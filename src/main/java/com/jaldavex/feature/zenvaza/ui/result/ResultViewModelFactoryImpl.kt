/*
 * Adapts ResultViewModelFactory to the ResultViewModel.Factory interface by forwarding create to
 * createViewModel with the same arguments, and exposes the adapter through a Dagger Provider.
 */
package com.jaldavex.feature.zenvaza.ui.result

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ResultViewModelFactoryImpl(
    private val delegateFactory: ResultViewModelFactory
) : ResultViewModel.Factory {

    override fun create(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel
    ): ResultViewModel {
        return delegateFactory.createViewModel(savedStateHandle, zenvazaViewModel)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: ResultViewModelFactory): Provider<ResultViewModel.Factory> {
            // InstanceFactory wraps one fixed object, so every get() on the returned Provider
            // yields this same adapter.
            return InstanceFactory.create(ResultViewModelFactoryImpl(delegateFactory))
        }
    }
}
