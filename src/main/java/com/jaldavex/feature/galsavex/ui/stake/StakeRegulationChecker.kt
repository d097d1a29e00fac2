/*
 * Decides per app regulation whether suggested stakes are offered: off for CI, on for FR, PT, PL
 * and COM.
 */
package com.jaldavex.feature.galsavex.ui.stake

import build.constants.AppRegulation

class StakeRegulationChecker(
  private val appRegulation: AppRegulation,
) {
  fun isSuggestedStakesEnabled(): Boolean = when (appRegulation) {
    AppRegulation.CI -> false
    AppRegulation.FR, AppRegulation.PT, AppRegulation.PL, AppRegulation.COM -> true
  }
}
