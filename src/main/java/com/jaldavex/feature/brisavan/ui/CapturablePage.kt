package com.jaldavex.feature.brisavan.ui

import alroza.AlroZaMessage
import android.content.Intent
import basicdialog.TransientBasicMessage

/** One-off effects of the share screen; ShareActivity turns each into one UI action. */
sealed interface CapturablePage {
    /** A basic message dialog (the shared link could not be made). */
    data class Default(val message: TransientBasicMessage) : CapturablePage

    /** The action sheet that lets the user share the bets as an image or as a link. */
    data class OpenDeeplink(val deeplink: AlroZaMessage) : CapturablePage

    /** The image share intent, shown through a chooser. */
    data class OpenScreen(val intent: Intent) : CapturablePage

    /** The link share text, sent through a text share intent. */
    data class OpenWebPage(val title: String, val text: String) : CapturablePage

    /** The screenshot could not be shared: a short error toast. */
    data object PeriodScoreViewState : CapturablePage

    /** Closes the screen. */
    data object ShowErrorDialog : CapturablePage
}
