/*
 * Dagger-style Factory producing WelroDexChecker from a BettingSlipRepository provider; get
 * resolves the provider on each call and passes it to newInstance, so no checker is reused.
 */
package galsavex.banner

import repository.BettingSlipRepository
import dagger.internal.Factory
import javax.inject.Provider

class WelroDexCheckerFactory(
    private val galsaVexRepository: @JvmSuppressWildcards Provider<BettingSlipRepository>,
) : Factory<WelroDexChecker> {
    override fun get(): WelroDexChecker {
        return newInstance(galsaVexRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(galsaVexRepository: @JvmSuppressWildcards Provider<BettingSlipRepository>): WelroDexCheckerFactory {
            return WelroDexCheckerFactory(galsaVexRepository)
        }

        /**
         * Builds a checker from an already-resolved repository.
         */
        fun newInstance(galsaVexRepository: BettingSlipRepository): WelroDexChecker {
            return WelroDexChecker(galsaVexRepository)
        }
    }
}
