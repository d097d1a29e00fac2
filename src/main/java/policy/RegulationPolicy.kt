/*
 * Maps each AppRegulation to an allowed flag: FR, PT, PL and CI allow it, and COM does not.
 */
package policy

import build.constants.AppRegulation

class RegulationPolicy(appRegulation: AppRegulation) {
    val allowed = when (appRegulation) {
        AppRegulation.FR, AppRegulation.PT, AppRegulation.PL, AppRegulation.CI -> true
        AppRegulation.COM -> false
    }
}
