/*
 * Dagger factory that builds a FirebaseTracker from its context, FirebaseAnalytics instance and
 * tag-set providers.
 */
package analytics.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Factory
import javax.inject.Provider

class FirebaseTrackerProvider(
    private val context: Provider<@JvmSuppressWildcards Context>,
    private val firebaseAnalytics: Provider<@JvmSuppressWildcards FirebaseAnalytics>,
    private val trackerSet: Provider<@JvmSuppressWildcards Set<@JvmSuppressWildcards EmbeddedTag>>,
) : Factory<FirebaseTracker> {
    /**
     * Resolves each provider on every call and returns a new tracker each time; nothing is cached
     * here.
     */
    override fun get(): FirebaseTracker {
        return createTracker(
            context.get(),
            firebaseAnalytics.get(),
            trackerSet.get()
        )
    }

    companion object {

        /**
         * Static, so Java callers can build the factory without going through the companion.
         */
        @JvmStatic
        fun create(
            context: Provider<@JvmSuppressWildcards Context>,
            firebaseAnalytics: Provider<@JvmSuppressWildcards FirebaseAnalytics>,
            trackerSet: Provider<@JvmSuppressWildcards Set<@JvmSuppressWildcards EmbeddedTag>>,
        ): FirebaseTrackerProvider {
            return FirebaseTrackerProvider(context, firebaseAnalytics, trackerSet)
        }

        /**
         * Builds a tracker from already resolved values, without going through the providers.
         */
        fun createTracker(
            context: Context,
            firebaseAnalytics: FirebaseAnalytics,
            trackerSet: Set<@JvmSuppressWildcards EmbeddedTag>,
        ): FirebaseTracker {
            return FirebaseTracker(context, firebaseAnalytics, trackerSet)
        }
    }
}
