/*
 * Dagger factory for MatchPayloadUpdater. Each get() takes a MatchNotificationUpdater from the
 * injected Provider and wraps it in a new updater.
 */
package com.jaldavex.pelladex.data.api

import app.offering.updates.MatchNotificationUpdater
import dagger.internal.Factory
import javax.inject.Provider

public class MatchPayloadUpdaterProvider(private val matchUpdater: Provider<MatchNotificationUpdater>) : Factory<MatchPayloadUpdater> {
    /**
     * Nothing is cached, so every call creates a new MatchPayloadUpdater and resolves the provider
     * again.
     */
    override fun get(): MatchPayloadUpdater = MatchPayloadUpdaterProviderFactory.createMatchPayloadUpdater(matchUpdater.get())

    public companion object MatchPayloadUpdaterProviderFactory {
        @JvmStatic
        public fun create(matchUpdater: Provider<MatchNotificationUpdater>): MatchPayloadUpdaterProvider = MatchPayloadUpdaterProvider(matchUpdater)

        // Lets callers build an updater directly from an updater instance, with no Provider.
        public fun createMatchPayloadUpdater(matchUpdater: MatchNotificationUpdater): MatchPayloadUpdater = MatchPayloadUpdater(matchUpdater)
    }
}
