package com.jaldavex.feature.notification.domain.usecase

import build.constants.AppRegulation
import mo0.c_2

class GetNewsNotificationTypesProvider(
	private val appRegulation: vq0.a_2<AppRegulation>
) : c_2<GetNewsNotificationTypes> {
	/**
	 * Builds a new use case on every call, reading the regulation when get() runs rather than at
	 * construction.
	 */
	override fun get(): GetNewsNotificationTypes {
		return Companion.createUseCase(appRegulation = appRegulation.get())
	}

	companion object {
		@JvmStatic
		fun create(appRegulation: vq0.a_2<AppRegulation>): GetNewsNotificationTypesProvider {
			return GetNewsNotificationTypesProvider(appRegulation)
		}

		fun createUseCase(appRegulation: AppRegulation): GetNewsNotificationTypes {
			return GetNewsNotificationTypes(appRegulation = appRegulation)
		}
	}
}
