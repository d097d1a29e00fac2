/*
 * Wraps an AccessApiProto4.Matches builder, exposing its repeated matches field as a DslList of
 * AccessApiProto.Match, imported under the alias GameContext. It offers add-all and clear
 * operations, and build returns the message. The element type is the same Match used by
 * MatchesDsl, but the builder and the message built differ.
 */
@file:OptIn(OnlyForUseByGeneratedProtoCode::class)

package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.AccessApiProto.Match as GameContext
import com.jaldavex.offering.access.api.AccessApiProto4.Matches

class MatchesListDsl private constructor(
    private val builder: Matches.Builder
) {

    companion object {
        fun create(
            builder: Matches.Builder
        ): MatchesListDsl = MatchesListDsl(
            builder = builder
        )
    }

    // The list receiver only scopes the call; the data lives in the builder.
    fun DslList<GameContext, DslProxy>.addAllMatches(
        values: Iterable<GameContext>
    ) {
        // Appends after existing entries rather than replacing them.
        builder.addAllMatches(
            values
        )
    }

    /**
     * A fresh read-only view over the builder's list, created on each access.
     */
    val matches: DslList<GameContext, DslProxy>
        get() = DslList(
            builder.matchesList
        )

    fun DslList<GameContext, DslProxy>.clearMatches() {
        builder.clearMatches()
    }

    fun build(): Matches {
        return builder.build()
    }
}
