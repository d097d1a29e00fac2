/*
 * Exposes the view model factory through the SportDetailsEntryPoint interface and wraps that
 * adapter in a Dagger Provider.
 */
package com.jaldavex.offer.sports.ui.details

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts SportDetailsViewModelFactory to SportDetailsEntryPoint; all work goes to the delegate.
 */
class SportDetailsViewModelFactoryImpl(
  private val delegateFactory: SportDetailsViewModelFactory,
) : SportDetailsViewModel.SportDetailsEntryPoint {
  override fun createViewModel(savedStateHandle: SavedStateHandle): SportDetailsViewModel =
      delegateFactory.createViewModel(savedStateHandle)

  public companion object {
    // InstanceFactory.create returns a Provider that gives back this single wrapper on every
    // get(), so all callers share one adapter.
    @JvmStatic
    public fun createFactoryProvider(
      delegateFactory: SportDetailsViewModelFactory,
    ): Provider<SportDetailsViewModel.SportDetailsEntryPoint> =
        InstanceFactory.create(SportDetailsViewModelFactoryImpl(delegateFactory))
  }
}
