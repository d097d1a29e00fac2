/*
 * Dagger factory producing a fresh StakeParser on each get(), taking the locale provider from its
 * injected provider at call time; create wraps that provider and createParser builds a parser from
 * a plain LocaleProvider.
 */
package com.jaldavex.feature.galsavex.ui.stake

import app.locale.LocaleProvider

internal class StakeParserProvider(
  private val localeProvider: javax.inject.Provider<LocaleProvider>,
) : dagger.internal.Factory<StakeParser> {
  override fun get(): StakeParser = createParser(
    localeProvider = localeProvider.get(),
  )

  companion object Factory {
    @JvmStatic
    fun create(
      localeProvider: javax.inject.Provider<LocaleProvider>,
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
