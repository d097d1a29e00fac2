/*
 * Models the banner as either hidden or visible, where the visible state derives its title colour
 * from the stream mode during composition.
 */
package app.streaming

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens
import betting2.ImageSource

sealed interface EventBannerViewState {
    data object None : EventBannerViewState

    data class Visible(
        val name: String,
        val firstIconImageState: ImageSource,
        val secondIconImageState: ImageSource,
        val style: StreamMode
    ) : EventBannerViewState {
        /**
         * This can only be read inside composition because it resolves MaterialTheme colours.
         * PreLive gets one colour token, while Live and Embedded share another.
         */
        val color: Color
            @Composable
            get() = when (style) {
                StreamMode.PreLive -> ColorTokens.themeColor146(MaterialTheme.colors)
                StreamMode.Live, StreamMode.Embedded -> ColorTokens.themeColor136(MaterialTheme.colors)
            }
    }
}
