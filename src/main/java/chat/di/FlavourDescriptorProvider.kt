/*
 * Stateless Dagger factory for MarkdownContentSource; create() returns the single object, and each
 * get() asks ChatModule for a new descriptor, throwing if it is null.
 */
package chat.di

import app.markdown.MarkdownContentSource

object FlavourDescriptorProvider : dagger.internal.Factory<MarkdownContentSource> {
    override fun get(): MarkdownContentSource = provideFlavourDescriptor()

    @JvmStatic
    fun create(): FlavourDescriptorProvider = this

    @JvmStatic
    fun provideFlavourDescriptor(): MarkdownContentSource = dagger.internal.Preconditions.checkNotNull(
        ChatModule.provideFlavourDescriptor(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
}
