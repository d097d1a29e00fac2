/*
 * Supplies FirebaseAnalytics to dependency injection: get() reads a Context from the injected
 * Provider on every call and passes it to the companion's provideFirebaseAnalytics.
 */
package analytics9

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Preconditions
import javax.inject.Provider

class FirebaseAnalyticsProvider(
    private val context: Provider<Context>,
) : dagger.internal.Factory<FirebaseAnalytics> {

    override fun get(): FirebaseAnalytics =
        Factory.provideFirebaseAnalytics(context.get())

    companion object Factory {
        @JvmStatic
        fun create(context: Provider<Context>): FirebaseAnalyticsProvider =
            FirebaseAnalyticsProvider(context)

        // Delegates to FirebaseAnalyticsModule and throws a NullPointerException with the given
        // message if that returns null.
        fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics =
            Preconditions.checkNotNull(
                FirebaseAnalyticsModule.provideFirebaseAnalytics(context),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
