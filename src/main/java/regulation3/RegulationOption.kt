/*
 * Marks an option as enabled only for the PL regulation and disabled for PT, FR, COM and CI.
 */
package regulation3

import build.constants.AppRegulation

class RegulationOption(appRegulation: AppRegulation) {

    val enabled: Boolean = when (appRegulation) {
        AppRegulation.PL -> true
        AppRegulation.PT,
        AppRegulation.FR,
        AppRegulation.COM,
        AppRegulation.CI -> false
    }
}
