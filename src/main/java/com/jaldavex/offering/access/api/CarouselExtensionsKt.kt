package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.OfferingProto.OfferingResponseOrBuilder

/**
 * Checks presence first, so an unset carousel yields null instead of a default instance.
 */
fun OfferingResponseOrBuilder.toCarousel(): AccessApiProto.TopPlayersCarousel? {
    return if (hasTopPlayersCarousel()) {
        topPlayersCarousel
    } else null
}
