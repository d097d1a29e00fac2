/*
 * Exposes the EmbeddedTag from AppInjector.config() through a singleton factory. get and
 * provideConfig both return it, and they throw with the given message if it is null.
 */
package di.providers

import analytics.firebase.EmbeddedTag
import dagger.internal.Factory
import dagger.internal.Preconditions

object ConfigProvider : Factory<EmbeddedTag> {
    override fun get(): EmbeddedTag = provideConfig()

    @JvmStatic
    fun provideConfig(): EmbeddedTag {
        return Preconditions.checkNotNull(
            AppInjector.config(),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }

    @JvmStatic
    fun getInstance(): ConfigProvider {
        return this
    }
}
