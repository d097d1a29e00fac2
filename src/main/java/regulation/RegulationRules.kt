/*
 * Answers product questions for the injected AppRegulation through exhaustive when expressions, so
 * a new regulation value fails to compile until all three methods cover it.
 */
package regulation

import build.constants.AppRegulation
import javax.inject.Inject
import universe.Universe

class RegulationRules @Inject constructor(
    private val appRegulation: AppRegulation,
) {

    /** Whether the current regulation allows casino/other products */
    fun hasCasinoAccess(): Boolean = when (appRegulation) {
        // COM is the one regulation with neither casino nor sports betting, which matches its
        // empty product list.
        AppRegulation.COM -> false
        AppRegulation.CI -> false
        AppRegulation.PT -> true
        AppRegulation.FR -> false
        AppRegulation.PL -> false
    }

    /** Whether sports betting is allowed */
    fun isSportsBettingAllowed(): Boolean = when (appRegulation) {
        AppRegulation.COM -> false
        AppRegulation.CI -> true
        AppRegulation.PT -> true
        AppRegulation.FR -> true
        AppRegulation.PL -> true
    }

    /** Available product universes for current regulation */
    fun getAvailableProducts(): List<Universe> = when (appRegulation) {
        AppRegulation.COM -> emptyList()
        AppRegulation.CI -> listOf(Universe.SPORT)
        // PT alone lists CASINO, which keeps this list in step with hasCasinoAccess.
        AppRegulation.PT -> listOf(Universe.SPORT, Universe.CASINO)
        AppRegulation.FR -> listOf(Universe.SPORT)
        AppRegulation.PL -> listOf(Universe.SPORT)
    }
}
