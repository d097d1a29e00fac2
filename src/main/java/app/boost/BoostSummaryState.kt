/*
 * Immutable snapshot of the boost summary texts; every field defaults to empty, so the initial
 * state renders blank.
 */
package app.boost

import androidx.compose.ui.text.AnnotatedString

class BoostSummaryState(
    val explanation: String = "",
    val minSelections: String = "",
    val minBonus: AnnotatedString = AnnotatedString(""),
    val maxSelections: String = "",
    val maxBonus: AnnotatedString = AnnotatedString(""),
    val explanation2: String = "",
)
