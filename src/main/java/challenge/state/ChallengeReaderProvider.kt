/*
 * Dagger factory for ChallengeReader. get() resolves the store provider and builds a new reader
 * through createReader(). create() only wraps the provider.
 */
package challenge.state

import datasource.ReactiveStore

class ChallengeReaderProvider(
    private val repository: javax.inject.Provider<ReactiveStore>
) : dagger.internal.Factory<ChallengeReader> {

    /**
     * A new ChallengeReader is built on every call.
     */
    override fun get(): ChallengeReader {
        return createReader(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(
            repository: javax.inject.Provider<ReactiveStore>
        ): ChallengeReaderProvider {
            return ChallengeReaderProvider(repository)
        }

        fun createReader(
            repository: ReactiveStore
        ): ChallengeReader {
            return ChallengeReader(repository)
        }
    }
}
