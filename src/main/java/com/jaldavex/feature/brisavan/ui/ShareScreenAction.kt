package com.jaldavex.feature.brisavan.ui

import android.graphics.Bitmap

/** What the share screen sends to ShareScreenViewModel.onAction. */
sealed interface ShareScreenAction {
    /** The off-screen copy of the screen was drawn into [bitmap], ready to be shared. */
    data class Captured(val bitmap: Bitmap) : ShareScreenAction
    /** The header's close button. */
    data object Close : ShareScreenAction
    data object Back : ShareScreenAction
    /** The share button. */
    data object Acknowledge : ShareScreenAction
}
