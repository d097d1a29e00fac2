package app.regulation5

import build.constants.AppRegulation

/**
 * Tells whether the feature is enabled for the given regulation; only FR has it.
 */
public class RegulationGate(appRegulation: AppRegulation) {

    /**
     * This when is exhaustive, so a new regulation must be listed here before the code compiles.
     */
    public val isEnabled: Boolean = when (appRegulation) {
        AppRegulation.FR -> true

        AppRegulation.PT,
        AppRegulation.COM,
        AppRegulation.PL,
        AppRegulation.CI,
        -> false
    }
}
