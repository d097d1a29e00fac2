/*
 * Builds IsFrenchRegulation for the dependency graph. get() resolves the regulation and constructs
 * a new checker via createUseCase, while create only stores the provider.
 */
package com.jaldavex.feature.notification.domain.usecase

import build.constants.AppRegulation
import dagger.internal.Factory

class IsFrenchRegulationProvider(
	private val appRegulation: javax.inject.Provider<AppRegulation>
) : Factory<IsFrenchRegulation> {
	/**
	 * The regulation is fetched from the provider on every call.
	 */
	override fun get(): IsFrenchRegulation {
		return Companion.createUseCase(appRegulation = appRegulation.get())
	}

	companion object {
		@JvmStatic
		fun create(appRegulation: javax.inject.Provider<AppRegulation>): IsFrenchRegulationProvider {
			return IsFrenchRegulationProvider(appRegulation)
		}

		fun createUseCase(appRegulation: AppRegulation): IsFrenchRegulation {
			return IsFrenchRegulation(appRegulation = appRegulation)
		}
	}
}
