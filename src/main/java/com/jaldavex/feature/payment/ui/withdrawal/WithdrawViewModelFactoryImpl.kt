/*
 * Adapts the generated WithdrawViewModelDaggerFactory to the
 * WithdrawViewModel.WithdrawViewModelFactory interface and exposes it through a Dagger Provider,
 * so callers build the view model from only a SavedStateHandle.
 */
package com.jaldavex.feature.payment.ui.withdrawal

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * A factory for creating [WithdrawViewModel] instances that delegates to a
 * [WithdrawViewModelDaggerFactory] Dagger component factory.
 */
public class WithdrawViewModelFactoryImpl(
  private val delegateFactory: WithdrawViewModelDaggerFactory,
) : WithdrawViewModel.WithdrawViewModelFactory {
  /**
   * Each call forwards the handle unchanged and returns what the delegate builds; nothing is
   * cached here.
   */
  public override fun create(savedStateHandle: SavedStateHandle): WithdrawViewModel  =
      delegateFactory.createViewModel(savedStateHandle)

  public companion object {
    // InstanceFactory wraps one factory instance, so every get() on the returned Provider yields
    // that same object.
    @JvmStatic
    public fun createViewModelFactory(delegateFactory: WithdrawViewModelDaggerFactory): Provider<WithdrawViewModel.WithdrawViewModelFactory> =
        InstanceFactory.create(WithdrawViewModelFactoryImpl(delegateFactory = delegateFactory))
  }
}
