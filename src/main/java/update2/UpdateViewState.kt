/*
 * Text and button-visibility flags that UpdateScreen renders; the defaults give empty text and
 * hide every optional button.
 */
package update2

data class UpdateViewState(
    val title: String = "",
    val message: String = "",
    val bottomButtonText: String = "",
    val secondaryButtonText: String = "",
    val displayTopButton: Boolean = false,
    val displayMessageButton: Boolean = false,
    val displaySecondaryButton: Boolean = false,
)
