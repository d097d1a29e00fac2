/*
 * Dagger factory for FastPelsaTroSource: create keeps the fast bet repository provider, and every
 * get resolves it and passes the result through newInstance to the constructor.
 */
package app.betting2

import dagger.internal.Factory
import javax.inject.Provider
import repository.FastBetRepository

class FastPelsaTroSourceFactory(
    private val fastBetRepository: Provider<FastBetRepository>,
) : Factory<FastPelsaTroSource> {
    override fun get(): FastPelsaTroSource {
        return newInstance(
            fastBetRepository = fastBetRepository.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            fastBetRepository: Provider<FastBetRepository>,
        ): FastPelsaTroSourceFactory {
            return FastPelsaTroSourceFactory(fastBetRepository = fastBetRepository)
        }

        /**
         * Builds the source from a ready repository when no provider is involved.
         */
        fun newInstance(fastBetRepository: FastBetRepository): FastPelsaTroSource {
            return FastPelsaTroSource(fastBetRepository = fastBetRepository)
        }
    }
}
