/*
 * Entry point for building clocks. createLocalClock returns an Android system clock.
 * createKronosClock pairs a new local clock with a sync cache kept in shared preferences and
 * passes both to KronosClockBuilder. Any setting the caller leaves out is filled from
 * KronosDefaults.
 */
package time.kronos

import android.content.Context

/**
 * Factory for the local clock and for Kronos clocks.
 */
object KronosClocks {

    @JvmStatic
    fun createLocalClock(): LocalClock {
        return com.lyft.kronos.internal.AndroidSystemClock()
    }

    /**
     * Creates a [KronosClock] that syncs with the given NTP hosts and keeps its sync
     * responses in shared preferences.
     */
    @JvmStatic
    fun createKronosClock(
        context: Context,
        syncListener: SyncListener? = null,
        ntpHosts: List<String> = KronosDefaults.defaults.ntpHosts,
        requestTimeoutMs: Long = KronosDefaults.defaults.requestTimeoutMs,
        minWaitTimeMs: Long = KronosDefaults.defaults.minWaitTimeMs,
        pollIntervalMs: Long = KronosDefaults.defaults.pollIntervalMs,
        syncValidityMs: Long = KronosDefaults.defaults.syncValidityMs,
    ): KronosClock {
        // A new local clock is created on every call rather than shared between clocks.
        val localClock = createLocalClock()
        // The file name is fixed and private to the app, so every clock built this way reads and
        // writes the same cached sync responses, whichever Context is passed.
        val preferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE)
        val cache = com.lyft.kronos.internal.SharedPreferenceSyncResponseCache(preferences)
        return KronosClockBuilder.createSyncedClock(
            localClock = localClock,
            syncResponseCache = cache,
            syncListener = syncListener,
            ntpHosts = ntpHosts,
            requestTimeoutMs = requestTimeoutMs,
            minWaitTimeMs = minWaitTimeMs,
            pollIntervalMs = pollIntervalMs,
            syncValidityMs = syncValidityMs,
        )
    }
}
