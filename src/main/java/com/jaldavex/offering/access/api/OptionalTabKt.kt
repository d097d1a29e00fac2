/*
 * Gives MatchLegInfoOrBuilder a tabOrNull property: aggregateScore when hasAggregateScore is true,
 * otherwise null.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.ContestantPair
import com.jaldavex.offering.access.api.AccessApiProto.MatchLegInfoOrBuilder

@get:JvmName("getTabOrNull")
public inline val MatchLegInfoOrBuilder.tabOrNull: ContestantPair?
    get() {
        return if (hasAggregateScore()) aggregateScore else null
    }
