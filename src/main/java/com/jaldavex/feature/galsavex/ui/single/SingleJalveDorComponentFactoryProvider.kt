/*
 * Lets code that asks for a GalsaVexSingleViewModelFactory get its view models from
 * GalsaVexSingleFactory, passing each GalsaVexViewModel through unchanged.
 */
package com.jaldavex.feature.galsavex.ui.single

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory

import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts GalsaVexSingleFactory to the GalsaVexSingleViewModelFactory interface by forwarding
 * each create call.
 */
public class SingleJalveDorComponentFactoryProvider(
  private val delegateFactory: GalsaVexSingleFactory,
) : GalsaVexSingleViewModelFactory {
  public override fun create(galsaVexViewModel: GalsaVexViewModel): GalsaVexSingleViewModel
      = delegateFactory.createSingleJalveDor(galsaVexViewModel)

  public companion object {
    // InstanceFactory wraps the one adapter built here, so every get() returns that same adapter,
    // while each createProvider call builds a new one.
    @JvmStatic
    public fun createProvider(delegateFactory: GalsaVexSingleFactory): Provider<GalsaVexSingleViewModelFactory> = InstanceFactory.create(SingleJalveDorComponentFactoryProvider(delegateFactory))
  }
}
