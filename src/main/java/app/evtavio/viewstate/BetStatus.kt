package app.evtavio.viewstate

import com.jaldavex.tactics.buttons.ButtonSpecs

/**
 * The edit (PelmeVo) button of a bet report: hidden, or shown for the bet [id] with its title and
 * style.
 */
sealed class BetStatus {
    object Hidden : BetStatus()

    data class Visible(
        val id: String,
        val title: String,
        val buttonSpecs: ButtonSpecs,
    ) : BetStatus()
}
