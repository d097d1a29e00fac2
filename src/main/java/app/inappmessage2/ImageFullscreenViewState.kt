/*
 * Immutable state for a fullscreen image view: image URL, call-to-action visibility (Gone by
 * default) and an error-modal flag (off by default).
 */
package app.inappmessage2

import betting2.Visibility

data class ImageFullscreenViewState(
    val imageUrl: String,
    val ctaViewState: Visibility = Visibility.Gone,
    val isErrorModalVisible: Boolean = false,
)
