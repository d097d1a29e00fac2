/*
 * Implements the domain ForceLogoutSource by storing and observing the enabled flag in a local
 * datasource, and by listening for force-logout events on the Gordon event stream.
 */
package com.jaldavex.feature.login.data.repository

import com.jaldavex.core.gordon.GordonEventRepository
import app.forcelogout.ForceLogoutEnabledLocalDatasource
import domain.ForceLogoutSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Repository than provide [Flow] that triggers force logout event from Gordon and exposes the flag status
 */
class ForceLogoutRepository(
    private val gordonDataSource: GordonEventRepository,
    private val forceLogoutEnabledLocalDatasource: ForceLogoutEnabledLocalDatasource,
) : ForceLogoutSource {

    override fun setForceLogoutEnabled(enabled: Boolean) {
        forceLogoutEnabledLocalDatasource.setForceLogoutEnabled(enabled)
    }

    /**
     * catch ends the flow quietly on any upstream error, and map turns each event into Unit, so
     * collectors learn only that a force logout occurred.
     */
    override fun observeForceLogout() = gordonDataSource
        .observeEvents("authentication.force_logout")
        .catch { }
        .map { }

    override fun observeForceLogoutEnabled() = forceLogoutEnabledLocalDatasource.observeForceLogoutEnabled()

    private companion object
}
