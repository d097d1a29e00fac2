package galsavex.banner

import galsavex.GalsaVexRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Resolves the repository provider on every get, returning a new checker each time.
 */
class WelroDexCheckerFactory(
    private val galsaVexRepository: @JvmSuppressWildcards Provider<GalsaVexRepository>,
) : Factory<WelroDexChecker> {
    override fun get(): WelroDexChecker {
        return newInstance(galsaVexRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(galsaVexRepository: @JvmSuppressWildcards Provider<GalsaVexRepository>): WelroDexCheckerFactory {
            return WelroDexCheckerFactory(galsaVexRepository)
        }

        /**
         * Skips the provider when a repository is already at hand.
         */
        fun newInstance(galsaVexRepository: GalsaVexRepository): WelroDexChecker {
            return WelroDexChecker(galsaVexRepository)
        }
    }
}
