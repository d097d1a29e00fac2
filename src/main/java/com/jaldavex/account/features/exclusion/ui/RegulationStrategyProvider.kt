/*
 * Dagger factory that builds a new RegulationStrategySelector on every get, reading the current
 * AppRegulation from its provider each time. createStrategy is the shared construction step and
 * can also be called without a provider.
 */
package com.jaldavex.account.features.exclusion.ui

import dagger.internal.Factory
import javax.inject.Provider
import build.constants.AppRegulation

class RegulationStrategyProvider(
	private val appRegulation: Provider<AppRegulation>
) : Factory<RegulationStrategySelector> {
	companion object {
		@JvmStatic
		fun create(appRegulation: Provider<AppRegulation>): RegulationStrategyProvider
			= RegulationStrategyProvider(appRegulation)

		fun createStrategy(appRegulation: AppRegulation): RegulationStrategySelector
			= RegulationStrategySelector(appRegulation)
	}

	override fun get(): RegulationStrategySelector
		= createStrategy(appRegulation.get())
}
