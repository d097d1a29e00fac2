package time.kronos

/**
 * Builds a [KronosClock] on top of a [LocalClock].
 */
object KronosClockBuilder {

    @JvmStatic
    @Suppress("LongParameterList")
    fun createSyncedClock(
        localClock: LocalClock,
        syncResponseCache: SyncResponseCache,
        syncListener: SyncListener?,
        ntpHosts: List<String>,
        requestTimeoutMs: Long,
        minWaitTimeMs: Long,
        pollIntervalMs: Long,
        syncValidityMs: Long,
    ): KronosClock {
        // require throws IllegalArgumentException when given a KronosClock, so the base clock must
        // be a plain clock.
        require(localClock !is KronosClock) { "Local clock should implement Clock instead of KronosClock" }

        val ntpService = al0.e_2(localClock, al0.d_2(), al0.b_2())
        // The same localClock goes to the NTP service, the cache wrapper and the returned clock.
        return zk0.b_2(
            al0.i_2(
                ntpService,
                localClock,
                al0.g_2(syncResponseCache, localClock),
                syncListener,
                ntpHosts,
                requestTimeoutMs,
                minWaitTimeMs,
                pollIntervalMs,
                syncValidityMs,
            ),
            localClock,
        )
    }
}
