/*
 * A Dagger factory that builds a new NotificationStatus on every get() call. The Context is read
 * from the injected provider at that moment, not when the factory is created.
 */
package app.platform

import android.content.Context
import javax.inject.Provider

internal class NotificationStatusProvider(
    private val contextProvider: Provider<Context>,
) : dagger.internal.Factory<NotificationStatus> {
    override fun get(): NotificationStatus {
        val context = contextProvider.get() // Obtenir l'objet Context
        return Factory.createNotificationStatus(context)
    }

    /**
     * create wraps a Context provider in a factory, while createNotificationStatus builds the
     * status object directly from a Context.
     */
    companion object Factory {
        @JvmStatic
        fun create(contextProvider: Provider<Context>): NotificationStatusProvider = NotificationStatusProvider(contextProvider)

        fun createNotificationStatus(appContext: Context): NotificationStatus = NotificationStatus(appContext)
    }
}
