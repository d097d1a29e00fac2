package com.jaldavex.offering.access.api

@get:JvmName("getValueOrNull")
public inline val BetOfferDetailsOrBuilder.valueOrNull: LiveMatchState?
    get() {
        // Null when scoreboard is unset, not a default LiveMatchState.
        return if (hasScoreboard()) scoreboard else null
    }
