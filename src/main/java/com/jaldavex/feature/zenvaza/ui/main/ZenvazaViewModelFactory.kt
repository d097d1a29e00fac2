/*
 * Adapts a zenvaza.ZenvazaViewModelFactory to ZenvazaViewModel.Factory by passing create straight
 * to createViewModel. createProvider wraps one adapter in an InstanceFactory, so each get returns
 * that same instance.
 */
package com.jaldavex.feature.zenvaza.ui.main

import androidx.lifecycle.SavedStateHandle

class ZenvazaViewModelFactory(
    private val delegateFactory: zenvaza.ZenvazaViewModelFactory
) : ZenvazaViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle): ZenvazaViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {

        @JvmStatic
        fun createProvider(delegateFactory: zenvaza.ZenvazaViewModelFactory): dagger.internal.Provider<ZenvazaViewModel.Factory> =
            dagger.internal.InstanceFactory.create(ZenvazaViewModelFactory(delegateFactory))

    }

}
