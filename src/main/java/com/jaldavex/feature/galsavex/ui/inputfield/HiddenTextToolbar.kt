package com.jaldavex.feature.galsavex.ui.inputfield

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

// Text toolbar that never shows a menu and always reports itself as hidden.
internal object HiddenTextToolbar : TextToolbar {
    /**
     * All menu callbacks are dropped, so copy, paste, cut and select-all are never offered.
     */
    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
    ) {
    }

    override fun hide() {}

    /**
     * Fixed at Hidden because a menu is never shown.
     */
    override val status: TextToolbarStatus = TextToolbarStatus.Hidden
}
