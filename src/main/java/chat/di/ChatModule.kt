/*
 * Dagger module that supplies the chat UI and a markdown parser, which Dagger builds from the
 * MarkdownContentSource binding that this module also provides.
 */
package chat.di

import app.markdown.MarkdownContentSource
import app.markdown.blocks.BlocksFlavourDescriptor
import com.jaldavex.feature.chat.ui.ChatUi
import dagger.Module
import dagger.Provides
import org.intellij.markdown.parser.MarkdownParser

@Module
internal object ChatModule {

    @Provides
    fun provideChatUi(): ChatUi {
        return ChatUi()
    }

    @Provides
    fun provideFlavourDescriptor(): MarkdownContentSource{
        // No scope is set, so each request makes a new descriptor.
        return BlocksFlavourDescriptor()
    }

    @Provides
    fun provideMarkdownParser(flavourDescriptor: MarkdownContentSource): MarkdownParser{
        return MarkdownParser(flavourDescriptor)
    }
}
