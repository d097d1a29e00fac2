/*
 * Dagger factory that creates a new StakeRegulationChecker on each get(), reading the current
 * AppRegulation from its provider; create wraps that provider, while createChecker builds a
 * checker straight from a given regulation and is what get() delegates to.
 */
package com.jaldavex.feature.galsavex.ui.stake

import build.constants.AppRegulation

internal class StakeRegulationCheckerProvider(
  private val appRegulation: javax.inject.Provider<AppRegulation>,
) : dagger.internal.Factory<StakeRegulationChecker> {
  override fun get(): StakeRegulationChecker = createChecker(
    appRegulation = appRegulation.get(),
  )

  companion object Factory {
    @JvmStatic
    fun create(
      appRegulation: javax.inject.Provider<AppRegulation>,
    ): StakeRegulationCheckerProvider = StakeRegulationCheckerProvider(
      appRegulation = appRegulation,
    )

    fun createChecker(
      appRegulation: AppRegulation,
    ): StakeRegulationChecker = StakeRegulationChecker(
      appRegulation = appRegulation,
    )
  }
}
