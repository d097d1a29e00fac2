package com.jaldavex.feature.galsavex.ui.pelmevo

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts PelmeVoDelegateFactory to PelmeVoViewModel2.Factory, so callers only pass the
 * GalsaVexViewModel for each new view model.
 */
internal class PelmeVoFactoryImpl(private val delegateFactory: PelmeVoDelegateFactory) :
  PelmeVoViewModel2.Factory{
  override fun create(galsaVexViewModel: GalsaVexViewModel): PelmeVoViewModel2 =
          delegateFactory.createPresenter(galsaVexViewModel)

  companion object {
    // Wraps a new factory instance in a provider for injection.
    @JvmStatic
    public fun create(delegateFactory: PelmeVoDelegateFactory): Provider<PelmeVoViewModel2.Factory> =
            InstanceFactory.create(PelmeVoFactoryImpl(delegateFactory))
  }
}
