package com.jaldavex.feature.notification.domain.usecase

import build.constants.AppRegulation
import mo0.c_2

class GetBetNotificationTypesProvider(
	private val appRegulation: vq0.a_2<AppRegulation>
) : c_2<GetBetNotificationTypes> {
	/**
	 * Builds a new use case on every call, reading the regulation when get() runs rather than at
	 * construction.
	 */
	override fun get(): GetBetNotificationTypes {
		return Companion.createUseCase(appRegulation = appRegulation.get())
	}

	companion object {
		@JvmStatic
		fun create(appRegulation: vq0.a_2<AppRegulation>): GetBetNotificationTypesProvider {
			return GetBetNotificationTypesProvider(appRegulation)
		}

		fun createUseCase(appRegulation: AppRegulation): GetBetNotificationTypes {
			return GetBetNotificationTypes(appRegulation = appRegulation)
		}
	}
}
