package com.jaldavex.feature.galsavex.ui.stake

import locale.LocaleProvider

/**
 * Each get() returns a new parser; the parser still rereads the locale on every parse.
 */
internal class StakeParserProvider(
  private val localeProvider: vq0.a_2<LocaleProvider>,
) : mo0.c_2<StakeParser> {
  override fun get(): StakeParser = createParser(
    localeProvider = localeProvider.get(),
  )

  companion object Factory {
    @JvmStatic
    fun create(
      localeProvider: vq0.a_2<LocaleProvider>,
    ): StakeParserProvider = StakeParserProvider(
      localeProvider = localeProvider,
    )

    fun createParser(
      localeProvider: LocaleProvider,
    ): StakeParser = StakeParser(
      localeProvider = localeProvider,
    )
  }
}
