package di.providers

import analytics.firebase.EmbeddedTag
import mo0.c_2
import mo0.e_2

object ConfigProvider : c_2<EmbeddedTag> {
    /**
     * get() and provideConfig() both return the same AppInjector value.
     */
    override fun get(): EmbeddedTag = provideConfig()

    @JvmStatic
    fun provideConfig(): EmbeddedTag {
        return e_2.b(
            AppInjector.config(),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }

    @JvmStatic
    fun getInstance(): ConfigProvider {
        return this
    }
}
