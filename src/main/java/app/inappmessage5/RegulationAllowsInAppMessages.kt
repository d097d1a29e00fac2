/*
 * Decides per AppRegulation whether in-app messages are allowed; only FR and PL allow them.
 */
package app.inappmessage5

import build.constants.AppRegulation

class RegulationAllowsInAppMessages constructor(
    private val appRegulation: AppRegulation
) {
    fun allowsMessages(): Boolean {
        // As an expression with no else, this when stops compiling if AppRegulation gains an
        // unhandled value.
        return when (appRegulation) {
            AppRegulation.FR -> true
            AppRegulation.PL -> true
            AppRegulation.PT -> false
            AppRegulation.CI -> false
            AppRegulation.COM -> false
        }
    }
}
