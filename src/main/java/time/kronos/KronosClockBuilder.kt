/*
 * Builds a synced KronosClock from a LocalClock in three layers. An SNTP client queries the
 * network, and an SNTP service adds the response cache, listener, hosts and timing limits. A clock
 * then combines that service with the local clock.
 */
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
        // require throws IllegalArgumentException if the local clock is itself a KronosClock, so a
        // synced clock is never stacked on another.
        require(localClock !is KronosClock) { "Local clock should implement Clock instead of KronosClock" }

        // The same localClock goes to the client, service, cache and final clock, so all of them
        // read one time source.
        val ntpService = com.lyft.kronos.internal.ntp.SntpClient(localClock, com.lyft.kronos.internal.ntp.DnsResolverImpl(), com.lyft.kronos.internal.ntp.DatagramFactoryImpl())
        return com.lyft.kronos.internal.KronosClockImpl(
            com.lyft.kronos.internal.ntp.SntpServiceImpl(
                ntpService,
                localClock,
                com.lyft.kronos.internal.ntp.SntpResponseCacheImpl(syncResponseCache, localClock),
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
