package challenge.state

import datasource.ReactiveStore

class ChallengeReaderProvider(
    private val repository: vq0.a_2<ReactiveStore>
) : mo0.c_2<ChallengeReader> {

    /**
     * Each call resolves the repository again and builds a new ChallengeReader; nothing is cached
     * here.
     */
    override fun get(): ChallengeReader {
        return createReader(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(
            repository: vq0.a_2<ReactiveStore>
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
