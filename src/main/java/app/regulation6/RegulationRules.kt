/*
 * Fixes a set of per-regulation settings from one AppRegulation at construction: an optional
 * underscore mask, an optional digit pattern, an optional range and three flags. Each when lists
 * all five regulations with no else, so adding a regulation breaks compilation until every one
 * handles it.
 */
package app.regulation6

import build.constants.AppRegulation

class RegulationRules(appRegulation: AppRegulation) {

    private val formatMask: String? = when (appRegulation) {
        AppRegulation.PT -> "____-___"
        AppRegulation.PL -> "__-___"
        AppRegulation.FR,
        AppRegulation.CI,
        AppRegulation.COM -> null
    }
    private val allowsSpaces: Regex? = when (appRegulation) {
        AppRegulation.PT -> "[0-9]{4}-[0-9]{3}".toRegex()
        AppRegulation.PL -> "[0-9]{2}-[0-9]{3}".toRegex()
        AppRegulation.FR,
        AppRegulation.CI,
        AppRegulation.COM -> null
    }
    /**
     * FR gets no range. CI's range starts at 0 and COM's at 1, both up to 50. PT and PL each allow
     * exactly one value.
     */
    private val digitRange: IntRange? = when (appRegulation) {
        AppRegulation.PT -> 8..8
        AppRegulation.PL -> 6..6
        AppRegulation.FR -> null
        AppRegulation.CI -> 0..50
        AppRegulation.COM -> 1..50
    }

    val allowsSpaces2: Boolean = appRegulation != AppRegulation.CI
    val isSpecialCase: Boolean = appRegulation == AppRegulation.FR
    val isDefault: Boolean = appRegulation == AppRegulation.PT

}
