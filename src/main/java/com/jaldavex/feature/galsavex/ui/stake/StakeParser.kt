/*
 * Turns typed stake text into a BigDecimal using the current locale's number format, falling back
 * to zero when the text cannot be parsed.
 */
package com.jaldavex.feature.galsavex.ui.stake

import app.locale.LocaleProvider
import app.extensions.zeroTotal
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.ParseException

class StakeParser internal constructor(
  private val localeProvider: LocaleProvider,
) {
  fun parse(text: String): BigDecimal {
    return try {
      val result = NumberFormat.getInstance(localeProvider.locale)
        .parse(text)
      if (result != null) {
        // Going through the double's string keeps its short decimal form, so 0.1 stays 0.1 instead
        // of BigDecimal(double)'s long binary expansion.
        BigDecimal(result.toDouble().toString())
      } else {
        zeroTotal
      }
    } catch (e: ParseException) {
      zeroTotal
    }
  }
}
