/*
 * Pairs one FeatureFlag with an enabled state for it.
 */
package app.meldalio

data class MeldaLioItem(
    val enum: FeatureFlag,
    val isEnabled: Boolean
)
