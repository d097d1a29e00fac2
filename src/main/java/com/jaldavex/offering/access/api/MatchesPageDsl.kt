package com.jaldavex.offering.access.api

import collections.readonly.BetList

/**
 * Wraps a TopPlayersMessage builder. Callers add or clear matches through extension calls on the
 * matches list, and read the carousel. Instances come only from Factory.create.
 */
class MatchesPageDsl private constructor(
    private val builder: AccessApiProto5.TopPlayersMessage.Builder,
) {
    fun build(): AccessApiProto5.TopPlayersMessage = builder.build()

    fun BetList.addAllMatches(values: Iterable<AccessApiProto.Match>) {
        builder.addAllMatches(values)
    }

    fun BetList.clearMatches() {
        builder.clearMatches()
    }

    val matches: BetList
        get() = BetList(builder.matchesList)

    /**
     * Reads the builder value directly, so an unset carousel is not reported as null here, unlike
     * extractTopPlayersCarousel.
     */
    val topPlayersCarousel: AccessApiProto.TopPlayersCarousel
        get() = builder.topPlayersCarousel

    companion object Factory {
        fun create(builder: AccessApiProto5.TopPlayersMessage.Builder): MatchesPageDsl = MatchesPageDsl(builder)
    }
}
