package com.jaldavex.inappmessage.ui.html

/**
 * The HTML message's one-shot effects: open the CTA's deeplink, or go back (close the screen).
 */
sealed interface ButtonsViewStateConverter {
    data class Acknowledge(val deeplink: String) : ButtonsViewStateConverter

    data object Back : ButtonsViewStateConverter
}
