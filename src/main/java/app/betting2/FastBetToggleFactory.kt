/*
 * Dagger factory for FastBetToggle: create stores the repository provider, and each get resolves
 * it and passes the repository to newInstance, which calls the constructor.
 */
package app.betting2

import dagger.internal.Factory
import javax.inject.Provider
import repository.FastBetRepository

class FastBetToggleFactory(
    private val fastBetRepository: Provider<FastBetRepository>,
) : Factory<FastBetToggle> {
    /**
     * The provider is queried on every call, not once at creation.
     */
    override fun get(): FastBetToggle {
        return newInstance(
            fastBetRepository = fastBetRepository.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            fastBetRepository: Provider<FastBetRepository>,
        ): FastBetToggleFactory {
            return FastBetToggleFactory(fastBetRepository = fastBetRepository)
        }

        fun newInstance(fastBetRepository: FastBetRepository): FastBetToggle {
            return FastBetToggle(fastBetRepository = fastBetRepository)
        }
    }
}
