/*
 * Gives BetOfferDetailsOrBuilder a valueOrNull property: the scoreboard when hasScoreboard is
 * true, otherwise null.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.BetOfferDetailsOrBuilder
import com.jaldavex.offering.access.api.AccessApiProto.LiveMatchState

@get:JvmName("getValueOrNull")
public inline val BetOfferDetailsOrBuilder.valueOrNull: LiveMatchState?
    get() {
        return if (hasScoreboard()) scoreboard else null
    }
