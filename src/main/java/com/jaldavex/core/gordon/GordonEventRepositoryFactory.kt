/*
 * Builds GordonEventRepository instances for Dagger. The factory holds one Provider per
 * constructor argument. On each get it resolves all five providers and passes the values to
 * newInstance, which calls the constructor with them in the same order.
 */
package com.jaldavex.core.gordon

import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import app.httpmsg.SyncStub
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import error.logging.RemoteLogger

class GordonEventRepositoryFactory(
    private val stub: Provider<SyncStub>,
    private val userManager: Provider<SessionManager>,
    private val appLifecycleObserver: Provider<AppForegroundObserver>,
    private val ioDispatcher: Provider<CoroutineDispatcher>,
    private val remoteLogger: Provider<RemoteLogger>,
) : Factory<GordonEventRepository> {
    /**
     * Calls get on every provider at each invocation and caches no repository, so whether
     * instances or their dependencies are shared depends only on the providers passed in.
     */
    override fun get(): GordonEventRepository {
        return newInstance(
            stub.get(),
            userManager.get(),
            appLifecycleObserver.get(),
            ioDispatcher.get(),
            remoteLogger.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            stub: Provider<SyncStub>,
            userManager: Provider<SessionManager>,
            appLifecycleObserver: Provider<AppForegroundObserver>,
            ioDispatcher: Provider<CoroutineDispatcher>,
            remoteLogger: Provider<RemoteLogger>,
        ): GordonEventRepositoryFactory {
            // create only wraps the providers without resolving them, so no dependency is built
            // until get is called.
            return GordonEventRepositoryFactory(
                stub,
                userManager,
                appLifecycleObserver,
                ioDispatcher,
                remoteLogger,
            )
        }

        fun newInstance(
            stub: SyncStub,
            userManager: SessionManager,
            appLifecycleObserver: AppForegroundObserver,
            ioDispatcher: CoroutineDispatcher,
            remoteLogger: RemoteLogger,
        ): GordonEventRepository {
            // The arguments are positional, so their order must match the GordonEventRepository
            // constructor.
            return GordonEventRepository(
                stub,
                userManager,
                appLifecycleObserver,
                ioDispatcher,
                remoteLogger,
            )
        }
    }
}
