package challenge.state

import app.format.Clock
import datasource.ReactiveStore

class AttemptTrackerProvider(
    private val repository: vq0.a_2<ReactiveStore>,
    private val nowProvider: vq0.a_2<Clock>
) : mo0.c_2<AttemptTracker> {

    /**
     * Store and clock are resolved on every call, so each call returns a new AttemptTracker.
     */
    override fun get(): AttemptTracker {
        val store = repository.get()
        val clock = nowProvider.get()
        return createTracker(store, clock)
    }

    companion object {

        /**
         * Only keeps the providers; nothing is resolved until get.
         */
        @JvmStatic
        fun create(
            repository: vq0.a_2<ReactiveStore>,
            nowProvider: vq0.a_2<Clock>
        ): AttemptTrackerProvider {
            return AttemptTrackerProvider(repository, nowProvider)
        }

        fun createTracker(repository: ReactiveStore, nowProvider: Clock): AttemptTracker {
            return AttemptTracker(repository, nowProvider)
        }
    }
}
