/*
 * Adapts MatchPageViewModelDelegateFactory to MatchPageViewModel.Listener, so createViewModel
 * builds each view model through the delegate's providers.
 */
package com.jaldavex.offer.match.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class MatchViewModelAssistedFactoryImpl(
  private val delegateFactory: MatchPageViewModelDelegateFactory
) : MatchPageViewModel.Listener {
  override fun createViewModel(savedStateHandle: SavedStateHandle): MatchPageViewModel =
      delegateFactory.get(savedStateHandle)

  companion object {
    @JvmStatic
    fun create(delegateFactory: MatchPageViewModelDelegateFactory): Provider<MatchPageViewModel.Listener> {
      // InstanceFactory wraps this single adapter, so every get on the returned Provider yields
      // the same object.
      return InstanceFactory.create(MatchViewModelAssistedFactoryImpl(delegateFactory))
    }
  }
}
