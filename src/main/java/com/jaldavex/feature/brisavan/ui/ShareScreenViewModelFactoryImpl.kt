/*
 * Adapts ShareScreenViewModelDelegateFactory to the ShareScreenViewModelFactory interface. The
 * companion wraps an instance in a Dagger Provider through InstanceFactory so that it can be
 * injected as that interface.
 */
package com.jaldavex.feature.brisavan.ui

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.toolbar.LogoHeaderViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class ShareScreenViewModelFactoryImpl(
  private val delegateFactory: ShareScreenViewModelDelegateFactory
) : ShareScreenViewModel.ShareScreenViewModelFactory {
  /**
   * Pure pass-through: both runtime arguments go straight to the delegate, which resolves the
   * remaining dependencies itself.
   */
  public override fun createViewModel(savedStateHandle: SavedStateHandle,
      logoHeaderViewModel: LogoHeaderViewModel): ShareScreenViewModel =
      delegateFactory.createViewModel(savedStateHandle, logoHeaderViewModel)

  public companion object {
    // Each call builds a new impl and wraps it through InstanceFactory.create.
    @JvmStatic
    public fun create(delegateFactory: ShareScreenViewModelDelegateFactory): Provider<ShareScreenViewModel.ShareScreenViewModelFactory> =
        InstanceFactory.create(ShareScreenViewModelFactoryImpl(delegateFactory))
  }
}
