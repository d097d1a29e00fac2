/*
 * Derives one on/off flag from the build's AppRegulation: it is enabled only for FR and false for
 * the four other values.
 */
package app.regulation7

import build.constants.AppRegulation

class RegulationFlag(
    appRegulation: AppRegulation,
) {

    /**
     * With no else branch, any new AppRegulation value must be added here before the code
     * compiles.
     */
    val enabled = when (appRegulation) {
        AppRegulation.FR -> true

        AppRegulation.COM,
        AppRegulation.CI,
        AppRegulation.PL,
        AppRegulation.PT,
            -> false
    }

}
