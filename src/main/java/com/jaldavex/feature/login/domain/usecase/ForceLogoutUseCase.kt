/*
 * Passes the force-logout flag straight to the ForceLogoutSource and adds no logic of its own.
 */
package com.jaldavex.feature.login.domain.usecase

import domain.ForceLogoutSource

class ForceLogoutUseCase(private val forceLogoutRepository: ForceLogoutSource) {

    fun setForceLogout(isForceLogoutEnabled: Boolean) = forceLogoutRepository.setForceLogoutEnabled(isForceLogoutEnabled)
}
