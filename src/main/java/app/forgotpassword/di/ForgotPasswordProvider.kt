/*
 * Dagger provider of an EventMappingSource with one shared instance. Each get call delegates to
 * provideRouter.
 */
package app.forgotpassword.di

import app.analytics.EventMappingSource
import dagger.internal.Preconditions
import dagger.internal.Provider

internal class ForgotPasswordProvider private constructor() : Provider<EventMappingSource> {

    override fun get(): EventMappingSource {
        return provideRouter()
    }

    companion object {
        val INSTANCE = ForgotPasswordProvider()

        fun provideRouter(): EventMappingSource {
            // Throws a NullPointerException with this message if the navigator factory returns
            // null.
            return Preconditions.checkNotNull(ForgotPasswordNavigatorProvider.createNavigator(), "Cannot return null from a non-@Nullable @Provides method")
        }

        val instance: ForgotPasswordProvider
            get() = INSTANCE
    }
}
