/*
 * Turns the chat domain state into a ChatViewState for the screen. With no conversation yet it
 * yields a greeting state; otherwise each domain message is mapped to a UI message. Chatbot
 * replies are parsed as Markdown and turned into HTML on the injected dispatcher, then passed
 * through ChatHtmlRenderer and sanitizeHtml. User messages keep their text, and chatbot errors
 * become system messages that offer a customer-service action.
 */
package com.jaldavex.feature.chat.ui.chat

import app.markdown.MarkdownContentSource
import betting2.TextResource
import com.jaldavex.feature.chat.ui.ChatStrings
import app.chat.model.ChatState
import app.chat.model.ChatMessage as Message
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.intellij.markdown.html.HtmlGenerator
import org.intellij.markdown.parser.MarkdownParser

class ChatMessageRenderer(
    private val dispatcher: CoroutineDispatcher,
    private val markdownFlavourDescriptor: MarkdownContentSource,
    private val markdownParser: MarkdownParser,
) {
    suspend fun toChattingState(
        state: ChatState.Chatting
    ): ChatViewState {
        // An empty conversation gives the greeting view, whose inputEnabled is always true
        // whatever the chatbot eligibility.
        return if (state.conversation.isEmpty()) {
            ChatViewState.GreetingsViewState(name = state.userInfo.name)
        } else {
            ChatViewState.ChattingViewState(
                inputEnabled = state.isEligibleForChatbot(),
                chat = state.conversation.map { it.renderPart() }.toPersistentList(),
            )
        }
    }

    private suspend fun Message.renderPart() = when(this) {
        is Message.ChatbotMessage -> this.renderTextPart()
        is Message.UserMessage -> this.buildImagePart()
        is Message.ChatbotError -> this.buildChoicePart()
    }

    /**
     * The source text goes to HtmlGenerator along with the tree because tree nodes hold offsets
     * into it, and the parse and generation run on the injected dispatcher.
     */
    private suspend fun renderMarkdown(text: String): ChatMessage.ChatbotMessage.HtmlString =
        withContext(dispatcher) {
            val tree = markdownParser.buildMarkdownTreeFromString(text)
            val html = HtmlGenerator(text, tree, markdownFlavourDescriptor)
                .generateHtml(ChatHtmlRenderer()).sanitizeHtml()
            // For example, an item close followed by a list close and a paragraph break can leave
            // four breaks in a row, which sanitizeHtml cuts to two.
            ChatMessage.ChatbotMessage.HtmlString(html)
        }


    // Drops paragraph tags and collapses three or more consecutive line breaks into two.
    private fun String.sanitizeHtml(): String =
        replace(Regex("<p>|</p>"), "")
            .replace(Regex("(?:<br/>){3,}"), "<br/><br/>")

    private suspend fun Message.ChatbotMessage.renderTextPart() =
        ChatMessage.ChatbotMessage(message = renderMarkdown(message))

    private fun Message.UserMessage.buildImagePart() = ChatMessage.UserMessage(message)

    /**
     * Both error kinds share the action text and the customer-service action; only the message
     * string differs.
     */
    private fun Message.ChatbotError.buildChoicePart(): ChatMessage.SystemMessage {
        return when (this) {
            Message.ChatbotError.ServiceUnavailable ->
                ChatMessage.SystemMessage(
                    message = TextResource.SingularText(ChatStrings.serviceUnavailableMessage),
                    actionText = TextResource.SingularText(ChatStrings.actionText),
                    action = ChatAction.CustomerServiceAction.ReachOutToCustomerService
                )

            Message.ChatbotError.MessageLimitReached ->
                ChatMessage.SystemMessage(
                    message = TextResource.SingularText(ChatStrings.messageLimitReachedMessage),
                    actionText = TextResource.SingularText(ChatStrings.actionText),
                    action = ChatAction.CustomerServiceAction.ReachOutToCustomerService
                )
        }

    }
}
