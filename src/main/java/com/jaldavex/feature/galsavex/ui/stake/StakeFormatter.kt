/*
 * Formats a stake amount as locale-specific text with exactly the configured number of fraction
 * digits, using one NumberFormat built per formatter.
 */
package com.jaldavex.feature.galsavex.ui.stake

import app.locale.LocaleProvider
import app.extensions.replaceWhitespaceWithNbsp
import java.math.RoundingMode
import java.text.NumberFormat

class StakeFormatter(
  private val fractionDigits: Int,
  localeProvider: LocaleProvider,
) {
  private val numberFormat = NumberFormat.getInstance(localeProvider.locale)
    .apply {
      maximumFractionDigits = fractionDigits
      minimumFractionDigits = fractionDigits
      // Ties round to the even neighbour: with 0 fraction digits, 2.5 becomes 2 and 3.5 becomes 4.
      roundingMode = RoundingMode.HALF_EVEN
    }

  /**
   * NumberFormat is not thread-safe, so one formatter should not be used from several threads at
   * once.
   */
  fun format(value: Double): String {
    val formattedValue = numberFormat.format(value)
    return formattedValue.replaceWhitespaceWithNbsp()
  }
}
