/*
 * Wraps a CompetitionOffering.Builder. It exposes the topPlayersCarousel sub-message read-only,
 * and its repeated matches field (AccessApiProto.Match, aliased EventOrOffer) as a DslList with
 * add-all and clear operations. Changes go to the shared builder, and build returns the offering.
 */
@file:OptIn(OnlyForUseByGeneratedProtoCode::class)

package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.AccessApiProto.Match as EventOrOffer
import com.jaldavex.offering.access.api.AccessApiProto.TopPlayersCarousel
import com.jaldavex.offering.access.api.AccessApiProto5.CompetitionOffering

class TopPlayersDsl private constructor(
    private val builder: CompetitionOffering.Builder
) {

    companion object {
        fun create(
            builder: CompetitionOffering.Builder
        ): TopPlayersDsl = TopPlayersDsl(
            builder = builder
        )
    }

    /**
     * Reads through to the builder and gives a default instance when the carousel is unset; use
     * cardOrNull on the built offering to tell unset apart.
     */
    val topPlayersCarousel: TopPlayersCarousel
        @JvmName("getTopPlayersCarousel") get() = builder.topPlayersCarousel

    // The list receiver only scopes the call; the data lives in the builder.
    fun DslList<EventOrOffer, DslProxy>.addAllMatches(
        values: Iterable<EventOrOffer>
    ) {
        // Appends after existing matches; clearMatches must come first to replace them.
        builder.addAllMatches(
            values
        )
    }

    /**
     * A new read-only view over the builder's matches list on each access.
     */
    val matches: DslList<EventOrOffer, DslProxy>
        get() = DslList(
            builder.matchesList
        )

    fun DslList<EventOrOffer, DslProxy>.clearMatches() {
        builder.clearMatches()
    }

    fun build(): CompetitionOffering {
        return builder.build()
    }
}
