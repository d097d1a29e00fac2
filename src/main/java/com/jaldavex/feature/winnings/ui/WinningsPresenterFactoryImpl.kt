package com.jaldavex.feature.winnings.ui

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.toolbar.ToolbarViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

// Exposes WinningsPresenterFactory through the view model's factory interface.
class WinningsPresenterFactoryImpl(
    private val delegateFactory: WinningsPresenterFactory
) : WinningsViewModel.Factory {
    /**
     * Adds no logic of its own; the result is whatever the wrapped WinningsPresenterFactory
     * builds.
     */
    override fun create(
        savedStateHandle: SavedStateHandle,
        logoHeaderViewModel: ToolbarViewModel
    ): WinningsViewModel {
        return delegateFactory.createPresenter(savedStateHandle, logoHeaderViewModel)
    }

    companion object {
        /**
         * Static for Java callers. This wraps the adapter through InstanceFactory.create, so consumers
         * receive a Provider<WinningsViewModel.Factory> instead of the concrete factory.
         */
        @JvmStatic
        fun createFactory(delegateFactory: WinningsPresenterFactory): Provider<WinningsViewModel.Factory> {
            return InstanceFactory.create(
                WinningsPresenterFactoryImpl(
                    delegateFactory
                )
            )
        }
    }
}
