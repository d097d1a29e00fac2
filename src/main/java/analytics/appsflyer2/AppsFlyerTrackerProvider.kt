/*
 * Builds AppsFlyerTracker instances from three injected providers through Dagger's Factory
 * interface. create wraps the providers into a factory. get reads each provider when it is called
 * and hands the values to newTracker. Each get therefore constructs a fresh tracker, which starts
 * its own advertising-ID lookup and keeps its own user data.
 */
package analytics.appsflyer2

import android.content.Context
import com.appsflyer.AppsFlyerLib
import dagger.internal.Factory
import dagger.internal.Provider

class AppsFlyerTrackerProvider (
    private val context: Provider<Context>,
    private val appsFlyerLib: Provider<AppsFlyerLib>,
    private val trackerSet: Provider<Set<@JvmSuppressWildcards AnalyticsEventsProvider>>
): Factory<AppsFlyerTracker> {
    companion object {
        @JvmStatic
        fun create(
            context: Provider<Context>,
            appsFlyerLib: Provider<AppsFlyerLib>,
            trackerSet: Provider<Set<@JvmSuppressWildcards AnalyticsEventsProvider>>
        ): AppsFlyerTrackerProvider {
            return AppsFlyerTrackerProvider(
                context, appsFlyerLib, trackerSet
            )
        }

        /**
         * Builds a tracker directly from already-resolved values, without going through providers.
         */
        fun newTracker(
            context: Context,
            appsFlyerLib: AppsFlyerLib,
            trackerSet: Set<@JvmSuppressWildcards AnalyticsEventsProvider>
        ): AppsFlyerTracker {
            return AppsFlyerTracker(
                context, appsFlyerLib, trackerSet
            )
        }
    }
    /**
     * Nothing is cached, so repeated calls return separate instances.
     */
    override fun get(): AppsFlyerTracker {
        return newTracker(context.get(),appsFlyerLib.get(),trackerSet.get())
    }
}
