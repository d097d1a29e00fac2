/*
 * Passes snackbar messages from producers to a displaying consumer through a channel that buffers
 * a single message. A second send suspends until the first message has been received.
 */
package com.jaldavex.core.snackbar.ui

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

class SnackbarChannel {

    private val channel = Channel<SnackbarMessageViewState>(QUEUE_CAPACITY)

    val messageChannel: ReceiveChannel<SnackbarMessageViewState>
        get() = channel

    suspend fun sendMessage(message: SnackbarMessageViewState) {
        channel.send(message)
    }

    private companion object {
        private const val QUEUE_CAPACITY = 1
    }
}
