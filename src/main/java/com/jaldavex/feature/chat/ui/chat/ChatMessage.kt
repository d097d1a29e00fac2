/*
 * Models three kinds of chat entries: chatbot text wrapped as an HTML string, plain user text, and
 * a system notice with a customer-service action and its label.
 */
package com.jaldavex.feature.chat.ui.chat

import betting2.TextResource

sealed interface ChatMessage {
    data class ChatbotMessage(val message: HtmlString) : ChatMessage {
        @JvmInline
        value class HtmlString(val value: String)
    }
    data class SystemMessage(
        val message: TextResource,
        val actionText: TextResource,
        val action: ChatAction.CustomerServiceAction,
    ) : ChatMessage
    data class UserMessage(val message: String) : ChatMessage

}
