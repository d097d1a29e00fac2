/*
 * Dagger factory that builds a NotificationPreferencesService from a Retrofit provider; create
 * wraps the provider, and get resolves it.
 */
package app.notification

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

internal class NotificationPreferencesServiceProvider(
    private val kongRetrofit: Provider<Retrofit>,
) : Factory<NotificationPreferencesService> {

    companion object {
        @JvmStatic
        fun create(kongRetrofit: Provider<Retrofit>): NotificationPreferencesServiceProvider =
            NotificationPreferencesServiceProvider(kongRetrofit)

        fun createService(kongRetrofit: Retrofit): NotificationPreferencesService =
            NotificationPreferencesService(kongRetrofit)
    }

    /**
     * Each get resolves the provider and builds a new service.
     */
    override fun get(): NotificationPreferencesService = createService(kongRetrofit.get())
}
