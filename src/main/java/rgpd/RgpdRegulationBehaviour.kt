package rgpd

import build.constants.AppRegulation

/**
 * Tells whether the GDPR consent rules apply: they do for the regulations inside the European
 * Union (FR, PT, PL), not for CI and COM.
 */
class RgpdRegulationBehaviour(
    private val appRegulation: AppRegulation,
) {
    fun isRgpdRegulated(): Boolean = when (appRegulation) {
        AppRegulation.FR,
        AppRegulation.PT,
        AppRegulation.PL,
        -> true

        AppRegulation.CI,
        AppRegulation.COM,
        -> false
    }
}
