package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.BetStatus
import com.jaldavex.offering.access.api.AccessApiProto.CompetitionOrBuilder

/**
 * Null when the sport is unset; the plain getter would return a default instance instead of null.
 */
fun CompetitionOrBuilder.getIfSet(): BetStatus? {
    return if (hasSport()) {
        this.sport
    } else {
        null
    }
}
