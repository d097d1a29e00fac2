/*
 * Adds nullable accessors to MatchOrBuilder that return competitionInfo, scoreboard or visual only
 * when the matching has-check is true, and null otherwise. The plain getter would instead return a
 * default instance for an unset field.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.LiveMatchState
import com.jaldavex.offering.access.api.AccessApiProto.MatchLegInfo
import com.jaldavex.offering.access.api.AccessApiProto.MatchOrBuilder
import com.jaldavex.offering.access.api.AccessApiProto.UrlMapping

@get:JvmName("getFirstOrNull")
public inline val MatchOrBuilder.firstOrNull: MatchLegInfo?
    get() {
        return if (hasCompetitionInfo()) competitionInfo else null
    }
@get:JvmName("getSecondOrNull")
public inline val MatchOrBuilder.secondOrNull: LiveMatchState?
    get() {
        return if (hasScoreboard()) scoreboard else null
    }
@get:JvmName("getThirdOrNull")
public inline val MatchOrBuilder.thirdOrNull: UrlMapping?
    get() {
        return if (hasVisual()) visual else null
    }
