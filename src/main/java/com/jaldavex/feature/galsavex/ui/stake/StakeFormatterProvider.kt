/*
 * Dagger factory that builds a new StakeFormatter on every get(), reading the fraction digit count
 * and the locale provider from their providers at that moment; create wraps the two providers, and
 * createFormatter builds one from plain values.
 */
package com.jaldavex.feature.galsavex.ui.stake

import app.locale.LocaleProvider

internal class StakeFormatterProvider(
  private val scalePrecision: javax.inject.Provider<Int>,
  private val localeProvider: javax.inject.Provider<LocaleProvider>,
) : dagger.internal.Factory<StakeFormatter> {
  /**
   * No caching: a changed precision or locale affects only formatters built after the change.
   */
  override fun get(): StakeFormatter = createFormatter(
    fractionDigits = scalePrecision.get(),
    localeProvider = localeProvider.get(),
  )

  companion object Factory {
    @JvmStatic
    fun create(
      scalePrecision: javax.inject.Provider<Int>,
      localeProvider: javax.inject.Provider<LocaleProvider>,
    ): StakeFormatterProvider = StakeFormatterProvider(
      scalePrecision = scalePrecision,
      localeProvider = localeProvider,
    )

    fun createFormatter(
      fractionDigits: Int,
      localeProvider: LocaleProvider,
    ): StakeFormatter = StakeFormatter(
      fractionDigits = fractionDigits,
      localeProvider = localeProvider,
    )
  }
}
