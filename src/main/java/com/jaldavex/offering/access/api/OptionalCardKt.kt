package com.jaldavex.offering.access.api

@get:JvmName("getCardOrNull")
public inline val CompetitionOfferingOrBuilder.cardOrNull: TopPlayersCarousel?
    get() {
        // Null when the carousel is unset, rather than a default instance.
        return if (hasTopPlayersCarousel()) topPlayersCarousel else null
    }
