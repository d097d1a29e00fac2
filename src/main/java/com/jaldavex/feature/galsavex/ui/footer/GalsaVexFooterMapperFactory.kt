/*
 * Implements Dagger's Factory for GalsaVexFooterMapper using four untyped providers. Each get()
 * reads every provider, casts each value to the constructor type, and builds a new mapper through
 * newInstance. A provider whose value has the wrong type makes get() throw ClassCastException.
 */
package com.jaldavex.feature.galsavex.ui.footer

import android.content.Context
import com.jaldavex.feature.galsavex.ui.stake.StakeFormatter
import dagger.internal.Factory
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import javax.inject.Provider

class GalsaVexFooterMapperFactory(
  private val appContext: Provider<*>,
  private val currencyFormatter: Provider<*>,
  private val stakeFormatter: Provider<*>,
  private val currencyManager: Provider<*>
) : Factory<GalsaVexFooterMapper> {
  override fun get(): GalsaVexFooterMapper =
      newInstance(appContext.get() as Context, currencyFormatter.get() as CurrencyFormatter, stakeFormatter.get() as StakeFormatter, currencyManager.get() as CurrencyManager)

  companion object {
    @JvmStatic
    fun create(appContext: Provider<*>, currencyFormatter: Provider<*>,
        stakeFormatter: Provider<*>, currencyManager: Provider<*>): GalsaVexFooterMapperFactory = GalsaVexFooterMapperFactory(appContext, currencyFormatter, stakeFormatter, currencyManager)

    // Builds the mapper straight from already-typed dependencies, bypassing the providers.
    fun newInstance(appContext: Context, currencyFormatter: CurrencyFormatter,
        stakeFormatter: StakeFormatter, currencyManager: CurrencyManager): GalsaVexFooterMapper = GalsaVexFooterMapper(appContext, currencyFormatter, stakeFormatter, currencyManager)
  }
}
