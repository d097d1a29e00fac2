package com.jaldavex.feature.leaderboard.ui

import androidx.lifecycle.SavedStateHandle
import factory.Factories
import factory.FactoryProvider

/**
 * Adapts LeaderboardViewModelFactory to the ViewModelFactory contract expected by
 * LeaderboardViewModel.
 */
class LeaderboardViewModelProviderFactoryImpl(
    private val delegateFactory: LeaderboardViewModelFactory,
) : LeaderboardViewModel.ViewModelFactory {
    override fun createViewModel(savedStateHandle: SavedStateHandle) =
        delegateFactory.createViewModel(savedStateHandle = savedStateHandle)

    /**
     * The named companion gives Java callers a static entry point through JvmStatic.
     */
    companion object LeaderboardViewModelProviderFactoryCreator {

        // Wraps the adapter with Factories.create and returns it as a FactoryProvider.
        @JvmStatic
        fun createFactory(
            delegateFactory: LeaderboardViewModelFactory,
        ): FactoryProvider =
            Factories.create(LeaderboardViewModelProviderFactoryImpl(delegateFactory = delegateFactory))

    }
}
