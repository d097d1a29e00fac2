/*
 * Adapts an ElmeMexDepositViewModelFactory to the ElmeMexFullscreenViewModel.Factory interface, so
 * that a caller holding only a SavedStateHandle gets its view model from the delegate.
 */
package com.jaldavex.inappmessage.ui.elmemex

import androidx.lifecycle.SavedStateHandle
import elmemex.viewmodel.ElmeMexDepositViewModelFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * A [ElmeMexFullscreenViewModel.Factory] that creates [ElmeMexFullscreenViewModel] instances
 * through the given [ElmeMexDepositViewModelFactory].
 */
internal class DelegatingViewModelFactory(
    private val delegateFactory: ElmeMexDepositViewModelFactory
) : ElmeMexFullscreenViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle): ElmeMexFullscreenViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        // InstanceFactory hands back this one adapter on every get, so every injection shares a
        // single DelegatingViewModelFactory that wraps the given delegate.
        @JvmStatic
        fun create(delegateFactory: ElmeMexDepositViewModelFactory): Provider<ElmeMexFullscreenViewModel.Factory> =
            InstanceFactory.create<ElmeMexFullscreenViewModel.Factory>(
                DelegatingViewModelFactory(delegateFactory)
            )
    }
}
