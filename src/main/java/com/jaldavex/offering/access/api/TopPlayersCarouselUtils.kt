/*
 * Returns the top-players carousel only when set, otherwise null.
 */
package com.jaldavex.offering.access.api

fun AccessApiProto5.TopPlayersMessageOrBuilder.extractTopPlayersCarousel(): AccessApiProto.TopPlayersCarousel? =
    if (hasTopPlayersCarousel()) {
        topPlayersCarousel
    } else {
        null
    }
