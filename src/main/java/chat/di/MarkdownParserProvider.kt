/*
 * Dagger factory for MarkdownParser that holds a provider of MarkdownContentSource; each get()
 * pulls a descriptor from it and passes it to ChatModule.provideMarkdownParser, failing on a null
 * result.
 */
package chat.di

import app.markdown.MarkdownContentSource
import org.intellij.markdown.parser.MarkdownParser

class MarkdownParserProvider internal constructor(
        private val flavourDescriptor: javax.inject.Provider<MarkdownContentSource>
) : dagger.internal.Factory<MarkdownParser> {
    override fun get(): MarkdownParser = provideMarkdownParser(flavourDescriptor.get())

    companion object {
        @JvmStatic
        fun create(flavourDescriptor: javax.inject.Provider<MarkdownContentSource>):
                MarkdownParserProvider = MarkdownParserProvider(flavourDescriptor)

        // Usable with a descriptor already in hand; without @JvmStatic, Java calls it through
        // Companion.
        fun provideMarkdownParser(flavourDescriptor: MarkdownContentSource): MarkdownParser =
                dagger.internal.Preconditions.checkNotNull(
                    ChatModule.provideMarkdownParser(flavourDescriptor),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
    }
}
