package com.jaldavex.offering.access.api

/**
 * Each accessor checks its has-method, so an unset field yields null instead of a default
 * instance.
 */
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
