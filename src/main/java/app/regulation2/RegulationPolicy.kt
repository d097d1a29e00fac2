/*
 * Maps each AppRegulation value to two flags: depositLimited is true for FR, PT, PL and CI, and
 * selfExclusionRequired only for FR, PT and PL, so COM gets neither.
 */
package app.regulation2

import build.constants.AppRegulation

class RegulationPolicy(appRegulation: AppRegulation) {
    val depositLimited: Boolean = when (appRegulation) {
        AppRegulation.FR, AppRegulation.PT, AppRegulation.PL, AppRegulation.CI -> true
        AppRegulation.COM -> false
    }

    val selfExclusionRequired: Boolean = when (appRegulation) {
        AppRegulation.FR, AppRegulation.PT, AppRegulation.PL -> true
        AppRegulation.CI, AppRegulation.COM -> false
    }
}
