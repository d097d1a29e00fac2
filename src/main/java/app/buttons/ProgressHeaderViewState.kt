/*
 * Holds the flags, label resource ids and progress value that decide what the progress header
 * shows.
 */
package app.buttons

data class ProgressHeaderViewState(
    val displayLeftButton: Boolean = true,
    val leftButtonLabelResId: Int = 0,
    val displayRightButton: Boolean = true,
    val rightButtonLabelResId: Int = 0,
    val displayBackButton: Boolean = false,
    val displayCloseButton: Boolean = false,
    val displayProgress: Boolean = false,
    val progress: Float = 0f,
)
