package com.jaldavex.feature.galsavex.ui.stake

import locale.LocaleProvider

/**
 * Each get() builds a new StakeFormatter, reading precision and locale at that moment; earlier
 * formatters keep their old settings.
 */
internal class StakeFormatterProvider(
  private val scalePrecision: vq0.a_2<Int>,
  private val localeProvider: vq0.a_2<LocaleProvider>,
) : mo0.c_2<StakeFormatter> {
  override fun get(): StakeFormatter = createFormatter(
    fractionDigits = scalePrecision.get(),
    localeProvider = localeProvider.get(),
  )

  companion object Factory {
    @JvmStatic
    fun create(
      scalePrecision: vq0.a_2<Int>,
      localeProvider: vq0.a_2<LocaleProvider>,
    ): StakeFormatterProvider = StakeFormatterProvider(
      scalePrecision = scalePrecision,
      localeProvider = localeProvider,
    )

    // Shared by get(); usable directly when precision and locale are already resolved.
    fun createFormatter(
      fractionDigits: Int,
      localeProvider: LocaleProvider,
    ): StakeFormatter = StakeFormatter(
      fractionDigits = fractionDigits,
      localeProvider = localeProvider,
    )
  }
}
