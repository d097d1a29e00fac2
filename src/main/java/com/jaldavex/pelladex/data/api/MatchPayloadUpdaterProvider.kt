package com.jaldavex.pelladex.data.api

import app.offering.updates.MatchNotificationUpdater
import mo0.c_2
import vq0.a_2

public class MatchPayloadUpdaterProvider(private val matchUpdater: a_2<MatchNotificationUpdater>) : c_2<MatchPayloadUpdater> {
    /**
     * Each get() builds a new MatchPayloadUpdater around the MatchNotificationUpdater obtained for
     * that call.
     */
    override fun get(): MatchPayloadUpdater = MatchPayloadUpdaterProviderFactory.createMatchPayloadUpdater(matchUpdater.get())

    public companion object MatchPayloadUpdaterProviderFactory {
        // @JvmStatic exposes create to Java callers without the companion instance.
        @JvmStatic
        public fun create(matchUpdater: a_2<MatchNotificationUpdater>): MatchPayloadUpdaterProvider = MatchPayloadUpdaterProvider(matchUpdater)

        public fun createMatchPayloadUpdater(matchUpdater: MatchNotificationUpdater): MatchPayloadUpdater = MatchPayloadUpdater(matchUpdater)
    }
}
