/*
 * Returns the group's top-players carousel only when it is set, and otherwise null, so callers can
 * use Kotlin null checks.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto5.MarketGroupOrBuilder

fun MarketGroupOrBuilder.toCarousel(): AccessApiProto.TopPlayersCarousel? {
    return if (hasTopPlayersCarousel()) {
        topPlayersCarousel
    } else null
}
