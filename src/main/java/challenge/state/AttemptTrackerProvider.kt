/*
 * Dagger factory for AttemptTracker. get() resolves the store and clock providers and builds the
 * tracker. create() wraps the providers, and createTracker() builds a tracker from instances that
 * are already resolved.
 */
package challenge.state

import app.format.Clock
import datasource.ReactiveStore

class AttemptTrackerProvider(
    private val repository: javax.inject.Provider<ReactiveStore>,
    private val nowProvider: javax.inject.Provider<Clock>
) : dagger.internal.Factory<AttemptTracker> {

    /**
     * Nothing is cached here: each call resolves both providers again and returns a new
     * AttemptTracker.
     */
    override fun get(): AttemptTracker {
        val store = repository.get()
        val clock = nowProvider.get()
        return createTracker(store, clock)
    }

    companion object {

        @JvmStatic
        fun create(
            repository: javax.inject.Provider<ReactiveStore>,
            nowProvider: javax.inject.Provider<Clock>
        ): AttemptTrackerProvider {
            return AttemptTrackerProvider(repository, nowProvider)
        }

        fun createTracker(repository: ReactiveStore, nowProvider: Clock): AttemptTracker {
            return AttemptTracker(repository, nowProvider)
        }
    }
}
