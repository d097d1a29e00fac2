package app.evtavio.viewstate

import com.jaldavex.tactics.buttons.ButtonSpecs

/**
 * A bet report's optional action button: not shown, dismissed by the user, or shown with its
 * label and style.
 */
sealed class ViewStateFlags {
    object Hidden : ViewStateFlags()

    object Dismiss : ViewStateFlags()

    data class Visible(
        val text: String,
        val buttonSpecs: ButtonSpecs,
    ) : ViewStateFlags()
}
