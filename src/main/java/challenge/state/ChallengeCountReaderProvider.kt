/*
 * Supplies ChallengeCountReader instances to Dagger from a ReactiveStore source. get() resolves
 * the source on each call and passes it to createCounter, which builds the reader. Only create is
 * @JvmStatic, so Java reaches createCounter through the companion instance.
 */
package challenge.state

import datasource.ReactiveStore

class ChallengeCountReaderProvider(
    private val repository: javax.inject.Provider<ReactiveStore>
) : dagger.internal.Factory<ChallengeCountReader> {

    override fun get(): ChallengeCountReader {
        return createCounter(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(
            repository: javax.inject.Provider<ReactiveStore>
        ): ChallengeCountReaderProvider {
            return ChallengeCountReaderProvider(repository)
        }

        fun createCounter(
            repository: ReactiveStore
        ): ChallengeCountReader {
            return ChallengeCountReader(repository)
        }
    }
}
