package com.jaldavex.offering.access.api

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

    /**
     * setSecondary writes selection and setPrimary writes scoreboard, in either order.
     */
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
