package com.jaldavex.inappmessage.ui.image

/**
 * The image message's one-shot effects: close the screen, or open the CTA's resolved deeplink
 * (uri) and then close.
 */
sealed interface ImageFullscreenEffect {
    data object Close : ImageFullscreenEffect

    data class Navigate(val uri: String) : ImageFullscreenEffect
}
