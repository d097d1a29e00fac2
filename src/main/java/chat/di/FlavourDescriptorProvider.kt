package chat.di

import app.markdown.MarkdownContentSource

/**
 * Holds no state: create() returns this same object, and each get() calls ChatModule again.
 */
object FlavourDescriptorProvider : mo0.c_2<MarkdownContentSource> {
    override fun get(): MarkdownContentSource = provideFlavourDescriptor()

    @JvmStatic
    fun create(): FlavourDescriptorProvider = this

    @JvmStatic
    fun provideFlavourDescriptor(): MarkdownContentSource = mo0.e_2.b(
        ChatModule.provideFlavourDescriptor(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
}
