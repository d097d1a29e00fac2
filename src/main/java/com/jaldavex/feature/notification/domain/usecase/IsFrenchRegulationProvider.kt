package com.jaldavex.feature.notification.domain.usecase

import build.constants.AppRegulation
import mo0.c_2

class IsFrenchRegulationProvider(
	private val appRegulation: vq0.a_2<AppRegulation>
) : c_2<IsFrenchRegulation> {
	/**
	 * Returns a new instance on each call; the regulation is read when get() runs.
	 */
	override fun get(): IsFrenchRegulation {
		return Companion.createUseCase(appRegulation = appRegulation.get())
	}

	companion object {
		@JvmStatic
		fun create(appRegulation: vq0.a_2<AppRegulation>): IsFrenchRegulationProvider {
			return IsFrenchRegulationProvider(appRegulation)
		}

		fun createUseCase(appRegulation: AppRegulation): IsFrenchRegulation {
			return IsFrenchRegulation(appRegulation = appRegulation)
		}
	}
}
