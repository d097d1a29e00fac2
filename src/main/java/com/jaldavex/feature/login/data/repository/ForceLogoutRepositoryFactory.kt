/*
 * Builds ForceLogoutRepository instances for dagger: get() pulls a GordonEventRepository and a
 * ForceLogoutEnabledLocalDatasource from the injected providers and hands them to
 * newForceLogoutRepository, which passes them to the constructor in that same order.
 */
package com.jaldavex.feature.login.data.repository

import app.forcelogout.ForceLogoutEnabledLocalDatasource
import com.jaldavex.core.gordon.GordonEventRepository
import dagger.internal.Factory
import javax.inject.Provider

class ForceLogoutRepositoryFactory(
    private val gordonDataSource: Provider<GordonEventRepository>,
    private val forceLogoutEnabledLocalDatasource: Provider<ForceLogoutEnabledLocalDatasource>
) : Factory<ForceLogoutRepository> {
    /**
     * The providers are read on every call, not when the factory is constructed, so each get()
     * returns a newly constructed repository.
     */
    override fun get(): ForceLogoutRepository = newForceLogoutRepository(gordonDataSource.get(), forceLogoutEnabledLocalDatasource.get())

    companion object {
        @JvmStatic
        fun create(
            gordonDataSource: Provider<GordonEventRepository>,
            forceLogoutEnabledLocalDatasource: Provider<ForceLogoutEnabledLocalDatasource>
        ): ForceLogoutRepositoryFactory = ForceLogoutRepositoryFactory(gordonDataSource, forceLogoutEnabledLocalDatasource)

        // Lets a caller that already holds both dependencies build the repository without
        // providers.
        fun newForceLogoutRepository(
            gordonDataSource: GordonEventRepository,
            forceLogoutEnabledLocalDatasource: ForceLogoutEnabledLocalDatasource
        ): ForceLogoutRepository = ForceLogoutRepository(gordonDataSource, forceLogoutEnabledLocalDatasource)
    }
}
