/*
 * Builds MyTeamRepositoryImpl for dependency injection. The factory holds Providers for the API
 * and the IO dispatcher and resolves both on every get(), so each call yields a new repository.
 */
package com.jaldavex.feature.myteam.data.repository

import com.jaldavex.feature.myteam.data.api.MyTeamApi
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class MyTeamRepositoryProvider (
    private val myTeamApi: Provider<MyTeamApi>,
    private val dispatcherIO: Provider<CoroutineDispatcher>
) : Factory<MyTeamRepositoryImpl> {
    override fun get(): MyTeamRepositoryImpl {
        return createRepository(myTeamApi.get(), dispatcherIO.get())
    }

    companion object {
        @JvmStatic
        fun create(myTeamApi: Provider<MyTeamApi>, dispatcherIO: Provider<CoroutineDispatcher>): MyTeamRepositoryProvider {
            return MyTeamRepositoryProvider(myTeamApi, dispatcherIO)
        }

        /**
         * Direct construction path for callers that already hold both dependencies and need no
         * Provider.
         */
        fun createRepository(myTeamApi: MyTeamApi, dispatcherIO: CoroutineDispatcher): MyTeamRepositoryImpl {
            return MyTeamRepositoryImpl(myTeamApi, dispatcherIO)
        }
    }
}
