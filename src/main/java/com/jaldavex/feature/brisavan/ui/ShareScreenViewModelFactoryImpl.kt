package com.jaldavex.feature.brisavan.ui

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.toolbar.LogoHeaderViewModel
import factory.Factories
import factory.FactoryProvider

/**
 * Adapts the delegate to the ShareScreenViewModelFactory interface and passes both runtime
 * arguments through unchanged.
 */
public class ShareScreenViewModelFactoryImpl(
  private val delegateFactory: ShareScreenViewModelDelegateFactory
) : ShareScreenViewModel.ShareScreenViewModelFactory {
  public override fun createViewModel(savedStateHandle: SavedStateHandle,
      logoHeaderViewModel: LogoHeaderViewModel): ShareScreenViewModel =
      delegateFactory.createViewModel(savedStateHandle, logoHeaderViewModel)

  public companion object {
    // Each call builds a new impl and wraps it through Factories.create.
    @JvmStatic
    public fun create(delegateFactory: ShareScreenViewModelDelegateFactory): FactoryProvider =
        Factories.create(ShareScreenViewModelFactoryImpl(delegateFactory))
  }
}
