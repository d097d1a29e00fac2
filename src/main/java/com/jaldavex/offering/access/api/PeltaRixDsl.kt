/*
 * Wraps a Match.Builder, exposing its peltaRix and subCategories repeated fields as DslList views
 * with add-all and clear operations. It also offers setters for the scoreboard and market
 * sub-messages. Every operation writes straight to the one builder passed to create. build returns
 * a Match from whatever that builder holds at the time.
 */
@file:OptIn(OnlyForUseByGeneratedProtoCode::class)

package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.AccessApiProto.LiveMatchState
import com.jaldavex.offering.access.api.AccessApiProto.Market
import com.jaldavex.offering.access.api.AccessApiProto.MarketList
import com.jaldavex.offering.access.api.AccessApiProto.Match
import com.jaldavex.offering.access.api.AccessApiProto.MatchOffering

class PeltaRixDsl private constructor(
    private val builder: Match.Builder
) {

    companion object {
        fun create(
            builder: Match.Builder
        ): PeltaRixDsl = PeltaRixDsl(
            builder = builder
        )
    }

    // The list receivers only scope the calls; the data lives in the builder.
    fun DslList<MatchOffering, DslProxy>.addAllPeltaRix(
        values: Iterable<MatchOffering>
    ) {
        // Appends, so call clearPeltaRix separately when the list should be replaced.
        builder.addAllPeltaRix(
            values
        )
    }

    /**
     * A new read-only view over the builder's peltaRix list on each access.
     */
    val peltaRix: DslList<MatchOffering, DslProxy>
        get() = DslList(
            builder.peltaRixList
        )

    fun DslList<MatchOffering, DslProxy>.clearPeltaRix() {
        builder.clearPeltaRix()
    }

    /**
     * Appends MarketList entries after existing ones; clearSubCategories removes them all.
     */
    fun DslList<MarketList, DslProxy>.addAllSubCategories(
        values: Iterable<MarketList>
    ) {
        builder.addAllSubCategories(
            values
        )
    }

    val subCategories: DslList<MarketList, DslProxy>
        get() = DslList(
            builder.subCategoriesList
        )

    fun DslList<MarketList, DslProxy>.clearSubCategories() {
        builder.clearSubCategories()
    }

    /**
     * Writes the scoreboard field, replacing any earlier scoreboard whole; the fields of the two
     * messages are not merged.
     */
    fun setBoostedOdd(value: LiveMatchState) {
        builder.scoreboard = value
    }

    /**
     * Overwrites the market sub-message as a whole.
     */
    fun setSubCategory(value: Market) {
        builder.market = value
    }

    fun build(): Match {
        return builder.build()
    }
}
