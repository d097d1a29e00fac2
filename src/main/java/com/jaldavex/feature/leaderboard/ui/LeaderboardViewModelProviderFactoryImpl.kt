/*
 * Adapts LeaderboardViewModelFactory to the LeaderboardViewModel.ViewModelFactory interface and
 * exposes the adapter as a Dagger Provider.
 */
package com.jaldavex.feature.leaderboard.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * The delegate is held for the adapter's whole lifetime, so every createViewModel call goes
 * through the same LeaderboardViewModelFactory.
 */
class LeaderboardViewModelProviderFactoryImpl(
    private val delegateFactory: LeaderboardViewModelFactory,
) : LeaderboardViewModel.ViewModelFactory {
    /**
     * Forwards the handle unchanged; all dependency resolution happens in the delegate.
     */
    override fun createViewModel(savedStateHandle: SavedStateHandle) =
        delegateFactory.createViewModel(savedStateHandle = savedStateHandle)

    companion object LeaderboardViewModelProviderFactoryCreator {

        // Wraps the adapter with InstanceFactory.create and returns it as a Provider<LeaderboardViewModel.ViewModelFactory>.
        @JvmStatic
        fun createFactory(
            delegateFactory: LeaderboardViewModelFactory,
        ): Provider<LeaderboardViewModel.ViewModelFactory> =
            InstanceFactory.create(LeaderboardViewModelProviderFactoryImpl(delegateFactory = delegateFactory))

    }
}
