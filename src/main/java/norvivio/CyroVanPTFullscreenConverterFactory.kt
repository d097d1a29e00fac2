/*
 * Supplies converters for dependency injection. get() takes a calculator from the provider and
 * builds a new converter, while the static helpers either wrap a provider or build a converter
 * directly.
 */
package norvivio

import dagger.internal.Factory
import app.inappmessage5.RemainingDaysCalculator
import javax.inject.Provider

class CyroVanPTFullscreenConverterFactory(
    private val getRemainingDaysUseCase: Provider<RemainingDaysCalculator>,
) : Factory<CyroVanPTFullscreenConverter> {

    /**
     * There is no caching: each call builds a separate converter.
     */
    override fun get(): CyroVanPTFullscreenConverter {
        return createConverter(
            getRemainingDaysUseCase = getRemainingDaysUseCase.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            getRemainingDaysUseCase: Provider<RemainingDaysCalculator>,
        ): CyroVanPTFullscreenConverterFactory {
            return CyroVanPTFullscreenConverterFactory(
                getRemainingDaysUseCase = getRemainingDaysUseCase
            )
        }

        /**
         * get() uses this, and it can also be called on its own with a ready calculator.
         */
        fun createConverter(
            getRemainingDaysUseCase: RemainingDaysCalculator,
        ): CyroVanPTFullscreenConverter {
            return CyroVanPTFullscreenConverter(
                getRemainingDaysUseCase = getRemainingDaysUseCase
            )
        }
    }
}
