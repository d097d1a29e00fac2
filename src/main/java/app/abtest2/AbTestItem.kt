/*
 * Holds one A/B test's preference key, variants and a mutable current variant, starting at the
 * default.
 */
package app.abtest2

import app.preferences.PreferenceKey

data class AbTestItem(
    val storeKey: PreferenceKey.CustomPreferenceKey,
    val name: String,
    val defaultExperience: String,
    val allExperiences: List<String>,
    var currentExperience: String = defaultExperience
)
