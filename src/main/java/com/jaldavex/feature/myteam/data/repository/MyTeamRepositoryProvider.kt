package com.jaldavex.feature.myteam.data.repository

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class MyTeamRepositoryProvider (
    private val dispatcherIO: Provider<CoroutineDispatcher>
) : Factory<MyTeamRepositoryImpl> {
    /**
     * Builds a new repository on every call and reads the dispatcher from its provider at that
     * moment.
     */
    override fun get(): MyTeamRepositoryImpl {
        return createRepository(dispatcherIO.get())
    }

    companion object {
        @JvmStatic
        fun create(dispatcherIO: Provider<CoroutineDispatcher>): MyTeamRepositoryProvider {
            return MyTeamRepositoryProvider(dispatcherIO)
        }

        /**
         * For callers that already hold a dispatcher and need no Provider.
         */
        fun createRepository(dispatcherIO: CoroutineDispatcher): MyTeamRepositoryImpl {
            return MyTeamRepositoryImpl(dispatcherIO)
        }
    }
}
