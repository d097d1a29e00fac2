package com.jaldavex.feature.galsavex.ui.pelmevo

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts PelmeVoDelegateFactory to PelmeVoViewModel.Factory, so callers only pass the
 * GalsaVexViewModel for each new view model.
 */
internal class PelmeVoFactoryImpl(private val delegateFactory: PelmeVoDelegateFactory) :
  PelmeVoViewModel.Factory{
  override fun create(galsaVexViewModel: GalsaVexViewModel): PelmeVoViewModel =
          delegateFactory.createPresenter(galsaVexViewModel)

  companion object {
    // Wraps a new factory instance in a provider for injection.
    @JvmStatic
    public fun create(delegateFactory: PelmeVoDelegateFactory): Provider<PelmeVoViewModel.Factory> =
            InstanceFactory.create(PelmeVoFactoryImpl(delegateFactory))
  }
}
