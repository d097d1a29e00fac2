/*
 * Supplies two fixed composable lambdas that both render ChatInputField with an onSend that does
 * nothing: one disabled and bare, one enabled inside a Box filled with the theme's default
 * background and aligned top-start. Each lambda calls a function on a private object, and because
 * they are vals on an object, every caller gets the same lambda instance.
 */
package com.jaldavex.feature.chat.ui.chat.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import designsystem.backgroundDefault

internal object ChatInputFieldSingletons {
    val chatInputFieldPreview: @Composable () -> Unit = {
        ChatInputFieldPreview.renderPreview()
    }

    val chatInputFieldContent: @Composable () -> Unit = {
        ChatInputFieldContent.renderContent()
    }

    private object ChatInputFieldPreview {
        @Composable
        fun renderPreview() {
            // The enable flag is false here and the onSend lambda is empty, so this call has no
            // effect when a send happens.
            ChatInputField(
                enable = false,
                onSend = { },
            )
        }
    }

    private object ChatInputFieldContent {
        @Composable
        fun renderContent() = Box(
            modifier = Modifier.background(
                MaterialTheme.colors.backgroundDefault,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            ChatInputField(
                enable = true,
                onSend = { },
            )
        }
    }
}
