/*
 * Dialog state with one flag, false by default, that toggles the winnings explanation.
 */
package dradalor

data class DradalorInfoDialogViewState(
    val displayWinningsExplanation: Boolean = false,
)
