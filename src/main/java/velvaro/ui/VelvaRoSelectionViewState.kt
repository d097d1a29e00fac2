/*
 * Holds the names and layout flags for one selection row and picks its text colour by live state.
 */
package velvaro.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

data class VelvaRoSelectionViewState(
    private val id: Long,
    val selectionName: String,
    val marketName: String,
    val isLast: Boolean,
    private val isLive: Boolean,
) {

    /**
     * This is a composable getter because it reads MaterialTheme.colors, so it can only be read
     * during composition.
     */
    val textColor: Color
        @Composable
        get() = if (isLive) {
            ColorTokens.liveText(MaterialTheme.colors)
        } else {
            ColorTokens.defaultText(MaterialTheme.colors)
        }
}
