/*
 * Builds ChatMessageRenderer instances for dependency injection. Create only stores the three
 * providers, so nothing is resolved until get() runs. Each get() then pulls one value from every
 * provider and hands them to newInstance, which calls the constructor.
 */
package com.jaldavex.feature.chat.ui.chat

import app.markdown.MarkdownContentSource
import kotlinx.coroutines.CoroutineDispatcher
import org.intellij.markdown.parser.MarkdownParser

class ChatMessageRendererProvider(
    private val dispatcher: javax.inject.Provider<CoroutineDispatcher>,
    private val markdownFlavourDescriptor: javax.inject.Provider<MarkdownContentSource>,
    private val markdownParser: javax.inject.Provider<MarkdownParser>,
) : javax.inject.Provider<ChatMessageRenderer> {
    override fun get(): ChatMessageRenderer {
        return newInstance(
            dispatcher.get(),
            markdownFlavourDescriptor.get(),
            markdownParser.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcher: javax.inject.Provider<CoroutineDispatcher>,
            markdownFlavourDescriptor: javax.inject.Provider<MarkdownContentSource>,
            markdownParser: javax.inject.Provider<MarkdownParser>,
        ): ChatMessageRendererProvider {
            return ChatMessageRendererProvider(dispatcher, markdownFlavourDescriptor, markdownParser)
        }

        /**
         * Public in the companion, so it can also build a renderer from values the caller already
         * holds, without going through providers.
         */
        fun newInstance(
            dispatcher: CoroutineDispatcher,
            markdownFlavourDescriptor: MarkdownContentSource,
            markdownParser: MarkdownParser,
        ): ChatMessageRenderer {
            return ChatMessageRenderer(dispatcher, markdownFlavourDescriptor, markdownParser)
        }
    }
}
