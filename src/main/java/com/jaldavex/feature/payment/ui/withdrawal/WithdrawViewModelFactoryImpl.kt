package com.jaldavex.feature.payment.ui.withdrawal

import androidx.lifecycle.SavedStateHandle
import mo0.d_2
import mo0.f_2

/**
 * A factory for creating [WithdrawViewModel] instances that delegates to a
 * [WithdrawViewModelDaggerFactory] Dagger component factory.
 */
public class WithdrawViewModelFactoryImpl(
  private val delegateFactory: WithdrawViewModelDaggerFactory,
) : WithdrawViewModel.WithdrawViewModelFactory {
  /**
   * Adds no logic. The SavedStateHandle is passed unchanged to the Dagger delegate.
   */
  public override fun create(savedStateHandle: SavedStateHandle): WithdrawViewModel  =
      delegateFactory.createViewModel(savedStateHandle)

  public companion object {
    // @JvmStatic lets Java callers use this without going through Companion.
    @JvmStatic
    public fun createViewModelFactory(delegateFactory: WithdrawViewModelDaggerFactory): f_2<WithdrawViewModel.WithdrawViewModelFactory> =
        d_2.a(WithdrawViewModelFactoryImpl(delegateFactory = delegateFactory))
  }
}
