/*
 * Supplies analytics code with the FirebaseAnalytics instance that FirebaseAnalytics.getInstance
 * returns for the given context.
 */
package analytics9

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** Provides the app's FirebaseAnalytics instance. */
object FirebaseAnalyticsModule {
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
