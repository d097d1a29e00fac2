/*
 * Actions the webview screen sends to its view model: two modal acknowledgements and JavaScript
 * messages.
 */
package com.jaldavex.feature.melneto.ui

sealed interface MelsaTraWebviewAction {
    data object AcknowledgeError : MelsaTraWebviewAction
    data object AcknowledgeModalContent : MelsaTraWebviewAction
    data class HandleMessage(val eventType: String, val reward: String?) : MelsaTraWebviewAction
}
