/*
 * Builds GetBetNotificationTypes for the dependency graph. get() resolves the regulation and
 * creates a new use case through createUseCase, whereas create only stores the provider.
 */
package com.jaldavex.feature.notification.domain.usecase

import build.constants.AppRegulation
import dagger.internal.Factory

class GetBetNotificationTypesProvider(
	private val appRegulation: javax.inject.Provider<AppRegulation>
) : Factory<GetBetNotificationTypes> {
	/**
	 * The regulation is read from the provider again on every call.
	 */
	override fun get(): GetBetNotificationTypes {
		return Companion.createUseCase(appRegulation = appRegulation.get())
	}

	companion object {
		@JvmStatic
		fun create(appRegulation: javax.inject.Provider<AppRegulation>): GetBetNotificationTypesProvider {
			return GetBetNotificationTypesProvider(appRegulation)
		}

		fun createUseCase(appRegulation: AppRegulation): GetBetNotificationTypes {
			return GetBetNotificationTypes(appRegulation = appRegulation)
		}
	}
}
