package com.jaldavex.feature.galsavex.ui.pelmevo

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import mo0.d_2
import mo0.f_2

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
    public fun create(delegateFactory: PelmeVoDelegateFactory): f_2<PelmeVoViewModel2.Factory> =
            d_2.a(PelmeVoFactoryImpl(delegateFactory))
  }
}
