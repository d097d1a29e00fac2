/*
 * Dagger factory for DigestGatherConsentFormatter. It holds providers for the context and the date
 * formatter, resolves them on every get, and passes the results to createConverter.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent

import android.content.Context
import app.format.DateFormatter
import dagger.internal.Factory
import javax.inject.Provider

class GatherConsentConverterProvider(
  private val appContext: Provider<Context>,
  private val dateFormatter: Provider<DateFormatter>,
) : Factory<DigestGatherConsentFormatter> {

  /**
   * Each call asks both providers again and builds a new formatter; nothing is cached in this
   * class.
   */
  override fun get(): DigestGatherConsentFormatter {
    return createConverter(appContext.get(), dateFormatter.get())
  }

  companion object {
    @JvmStatic
    fun create(
      appContext: Provider<Context>,
      dateFormatter: Provider<DateFormatter>,
    ): GatherConsentConverterProvider {
      return GatherConsentConverterProvider(appContext, dateFormatter)
    }

    fun createConverter(
      appContext: Context,
      dateFormatter: DateFormatter,
    ): DigestGatherConsentFormatter {
      return DigestGatherConsentFormatter(appContext, dateFormatter)
    }
  }
}
