/*
 * Builds LoginRepositoryImpl instances for dependency injection. Each get() call resolves the
 * three providers at that moment and hands the values to newInstance, so every call constructs a
 * new repository, although the storage, wrapper or dispatcher inside it may be shared if their
 * providers return shared objects. create only wraps the providers, and newInstance builds
 * directly from values that are already resolved.
 */
package com.jaldavex.core.login.data.repository

import app.platform.SystemWrapper
import com.jaldavex.core.login.data.LoginStorage
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider

class LoginRepositoryFactory(
    private val loginDataStore: Provider<LoginStorage>,
    private val systemWrapper: Provider<SystemWrapper>,
    private val dispatcherIo: Provider<CoroutineDispatcher>
) : Factory<LoginRepositoryImpl> {
    override fun get(): LoginRepositoryImpl {
        // The providers are read in the same order as the constructor parameters.
        return newInstance(loginDataStore.get(), systemWrapper.get(), dispatcherIo.get())
    }

    companion object {
        @JvmStatic
        fun create(
            loginDataStore: Provider<LoginStorage>,
            systemWrapper: Provider<SystemWrapper>,
            dispatcherIo: Provider<CoroutineDispatcher>
        ): LoginRepositoryFactory {
            return LoginRepositoryFactory(
                loginDataStore = loginDataStore,
                systemWrapper = systemWrapper,
                dispatcherIo = dispatcherIo,
            )
        }

        /**
         * Builds a repository straight from resolved dependencies, without going through any
         * Provider.
         */
        fun newInstance(
            loginDataStore: LoginStorage, systemWrapper: SystemWrapper, dispatcherIo: CoroutineDispatcher
        ): LoginRepositoryImpl {
            return LoginRepositoryImpl(
                loginDataStore = loginDataStore,
                systemWrapper = systemWrapper,
                dispatcherIo = dispatcherIo,
            )
        }
    }
}
