/*
 * Reports whether the injected regulation is FR, using one equality check.
 */
package com.jaldavex.feature.notification.domain.usecase

import build.constants.AppRegulation

class IsFrenchRegulation(
	private val appRegulation: AppRegulation
) {
	fun isFrench() = appRegulation == AppRegulation.FR
}
