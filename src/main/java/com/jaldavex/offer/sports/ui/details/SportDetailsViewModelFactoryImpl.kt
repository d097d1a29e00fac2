package com.jaldavex.offer.sports.ui.details

import androidx.lifecycle.SavedStateHandle
import factory.Factories
import factory.FactoryProvider

/**
 * Adapts SportDetailsViewModelFactory to SportsDetailsEntryPoint; all work goes to the delegate.
 */
class SportDetailsViewModelFactoryImpl(
  private val delegateFactory: SportDetailsViewModelFactory,
) : SportDetailsViewModel.SportsDetailsEntryPoint {
  override fun createViewModel(savedStateHandle: SavedStateHandle): SportDetailsViewModel =
      delegateFactory.createViewModel(savedStateHandle)

  public companion object {
    // Wraps a single adapter instance, so every view model created through the returned provider
    // goes through the same delegate factory.
    @JvmStatic
    public fun createFactoryProvider(
      delegateFactory: SportDetailsViewModelFactory,
    ): FactoryProvider<SportDetailsViewModel.SportsDetailsEntryPoint> =
        Factories.create(SportDetailsViewModelFactoryImpl(delegateFactory))
  }
}
