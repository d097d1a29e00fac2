package app.location

import app.repository.TownRepository
import mo0.c_2
import vq0.a_2

class TownSearchProvider(
    private val townRepository: a_2<TownRepository>
) : c_2<TownSearch> {

    /**
     * Each call builds a new TownSearch from the current result of townRepository.get().
     */
    override fun get(): TownSearch {
        return createSearch(townRepository.get())
    }

    companion object {

        /**
         * JvmStatic lets Java callers call create on the class itself.
         */
        @JvmStatic
        fun create(townRepository: a_2<TownRepository>): TownSearchProvider {
            return TownSearchProvider(townRepository)
        }

        fun createSearch(townRepository: TownRepository): TownSearch {
            return TownSearch(townRepository)
        }
    }
}
