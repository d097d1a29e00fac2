/*
 * A Factory that builds a RoxEventTracker from four Providers. get resolves every Provider at call
 * time and passes the values to newTracker. create only wraps the Providers, and newTracker builds
 * a tracker from values that are already resolved.
 */
package app.analytics

import android.content.Context
import com.jaldavex.rox.RoxManager
import dagger.internal.Factory
import javax.inject.Provider

class RoxEventTrackerProvider(
    private val context: Provider<Context>,
    private val appsflyerDataProvider: Provider<AppsFlyerDataProvider>,
    private val rox: Provider<RoxManager>,
    private val trackerSet: Provider<Set<@JvmSuppressWildcards EventMappingSource>>
) : Factory<RoxEventTracker> {

    /**
     * Each call gets the dependencies again and returns a new tracker; this class keeps no
     * instance.
     */
    override fun get(): RoxEventTracker = newTracker(
        context.get(),
        appsflyerDataProvider.get(),
        rox.get(),
        trackerSet.get()
    )

    companion object {

        @JvmStatic
        fun create(
            context: Provider<Context>,
            appsflyerDataProvider: Provider<AppsFlyerDataProvider>,
            rox: Provider<RoxManager>,
            trackerSet: Provider<Set<@JvmSuppressWildcards EventMappingSource>>,
        ): RoxEventTrackerProvider = RoxEventTrackerProvider(
            context,
            appsflyerDataProvider,
            rox,
            trackerSet
        )

        // Builds a tracker directly from resolved values, without going through Providers.
        fun newTracker(
            context: Context,
            appsflyerDataProvider: AppsFlyerDataProvider,
            rox: RoxManager,
            trackerSet: Set<EventMappingSource>
        ): RoxEventTracker {
            return RoxEventTracker(context, appsflyerDataProvider, rox, trackerSet)
        }
    }
}
