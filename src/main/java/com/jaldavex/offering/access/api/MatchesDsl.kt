/*
 * Wraps a MatchList.Builder and exposes its repeated matches field as a DslList view with add-all
 * and clear operations. The list receivers take no part in the work; every change lands in the
 * shared builder. build returns a MatchList from the builder's state at that moment.
 */
@file:OptIn(OnlyForUseByGeneratedProtoCode::class)

package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.AccessApiProto.Match
import com.jaldavex.offering.access.api.AccessApiProto5.MatchList

class MatchesDsl private constructor(
    private val builder: MatchList.Builder
) {

    companion object {
        fun create(
            builder: MatchList.Builder
        ): MatchesDsl = MatchesDsl(
            builder = builder
        )
    }

    // The list receiver only scopes the call; the data lives in the builder.
    fun DslList<Match, DslProxy>.addAllMatches(
        values: Iterable<Match>
    ) {
        // Appends after existing matches; call clearMatches first to replace the list instead.
        builder.addAllMatches(
            values
        )
    }

    /**
     * Wraps the builder's current list anew on every read; it is a read-only List.
     */
    val matches: DslList<Match, DslProxy>
        get() = DslList(
            builder.matchesList
        )

    fun DslList<Match, DslProxy>.clearMatches() {
        builder.clearMatches()
    }

    fun build(): MatchList {
        return builder.build()
    }
}
