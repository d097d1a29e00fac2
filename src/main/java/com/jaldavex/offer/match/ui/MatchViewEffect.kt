package com.jaldavex.offer.match.ui

import app.message.dialog.AppMessageDialog

/** Effects of the match page that open a screen of their own, beside the tooltips and sheets. */
sealed interface MatchViewEffect : EvtaVioEvent {
    /** Shows [dialog] over the match page. */
    data class DisplayDialog(val dialog: AppMessageDialog) : MatchViewEffect
}
