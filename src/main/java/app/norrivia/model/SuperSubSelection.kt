/*
 * Pairs a super sub selection's status with its selection mode.
 */
package app.norrivia.model

data class SuperSubSelection(
    val status: SuperSubSelectionStatus,
    val mode: SuperSubSelectionMode,
)
