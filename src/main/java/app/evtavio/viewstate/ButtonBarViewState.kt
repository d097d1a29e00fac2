/*
 * Describes a button bar that is either hidden, or visible with a text and its button specs.
 */
package app.evtavio.viewstate

import com.jaldavex.tactics.buttons.ButtonSpecs

sealed class ButtonBarViewState {
    object ButtonBarHidden : ButtonBarViewState()

    data class Visible(
        val text: String,
        val buttonSpecs: ButtonSpecs,
    ) : ButtonBarViewState()
}
