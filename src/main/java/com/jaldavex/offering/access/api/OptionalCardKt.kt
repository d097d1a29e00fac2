/*
 * Gives CompetitionOfferingOrBuilder a cardOrNull property that yields topPlayersCarousel only
 * when it is set, else null.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.TopPlayersCarousel
import com.jaldavex.offering.access.api.AccessApiProto5.CompetitionOfferingOrBuilder

@get:JvmName("getCardOrNull")
public inline val CompetitionOfferingOrBuilder.cardOrNull: TopPlayersCarousel?
    get() {
        return if (hasTopPlayersCarousel()) topPlayersCarousel else null
    }
