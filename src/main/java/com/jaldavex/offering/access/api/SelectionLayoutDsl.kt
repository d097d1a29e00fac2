/*
 * Wraps a BetOfferDetails.Builder: setSecondary writes the selection sub-message, setPrimary
 * writes scoreboard, and build returns the message. Each setter replaces the previous value rather
 * than merging into it.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.BetOfferDetails
import com.jaldavex.offering.access.api.AccessApiProto.LiveMatchState
import com.jaldavex.offering.access.api.AccessApiProto.Selection

class SelectionLayoutDsl private constructor(
    private val builder: BetOfferDetails.Builder
) {

    companion object {
        fun create(
            builder: BetOfferDetails.Builder
        ): SelectionLayoutDsl = SelectionLayoutDsl(
            builder = builder
        )
    }

    fun setSecondary(value: Selection) {
        builder.selection = value
    }

    fun setPrimary(value: LiveMatchState) {
        builder.scoreboard = value
    }

    fun build(): BetOfferDetails {
        return builder.build()
    }
}
