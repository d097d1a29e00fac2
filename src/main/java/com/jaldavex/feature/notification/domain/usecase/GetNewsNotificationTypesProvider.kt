/*
 * Builds GetNewsNotificationTypes for the dependency graph. get() resolves the regulation and
 * creates a new use case through createUseCase, whereas create only keeps the provider.
 */
package com.jaldavex.feature.notification.domain.usecase

import build.constants.AppRegulation
import dagger.internal.Factory

class GetNewsNotificationTypesProvider(
	private val appRegulation: javax.inject.Provider<AppRegulation>
) : Factory<GetNewsNotificationTypes> {
	/**
	 * The regulation provider is queried each time, so every instance reflects its current value.
	 */
	override fun get(): GetNewsNotificationTypes {
		return Companion.createUseCase(appRegulation = appRegulation.get())
	}

	companion object {
		@JvmStatic
		fun create(appRegulation: javax.inject.Provider<AppRegulation>): GetNewsNotificationTypesProvider {
			return GetNewsNotificationTypesProvider(appRegulation)
		}

		fun createUseCase(appRegulation: AppRegulation): GetNewsNotificationTypes {
			return GetNewsNotificationTypes(appRegulation = appRegulation)
		}
	}
}
