/*
 * Dagger factory for GalsaVexViewStateSource: create stores the slip repository provider, and each
 * get resolves it and passes it through newInstance to the constructor.
 */
package app.betting2

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class GalsaVexViewStateSourceFactory(
    private val galsaVexRepository: Provider<BettingSlipRepository>,

) : Factory<GalsaVexViewStateSource> {

    override fun get(): GalsaVexViewStateSource {
        return newInstance(galsaVexRepository = galsaVexRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>,

        ): GalsaVexViewStateSourceFactory {
            return GalsaVexViewStateSourceFactory(
                galsaVexRepository = galsaVexRepository,
            )
        }

        /**
         * Builds the source straight from a ready repository, with no provider lookup.
         */
        fun newInstance(galsaVexRepository: BettingSlipRepository): GalsaVexViewStateSource {
            return GalsaVexViewStateSource(galsaVexRepository = galsaVexRepository)
        }
    }
}
