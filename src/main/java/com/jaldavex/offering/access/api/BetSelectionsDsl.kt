package com.jaldavex.offering.access.api

import collections.readonly.BetList

/**
 * Selections can only be appended here, because this wrapper offers no clear.
 */
class BetSelectionsDsl private constructor(
    private val builder: OfferingProto.MatchSelections.Builder,
) {
    fun build(): OfferingProto.MatchSelections = builder.build()

    fun BetList.addAllSelections(values: Iterable<OfferingProto.Selection2>) {
        builder.addAllSelections(values)
    }

    val selections: BetList
        get() = BetList(builder.selectionsList)

    /**
     * selectionId reads and writes the builder's matchId field.
     */
    var selectionId: Long
        get() = builder.matchId
        set(value) {
            builder.setMatchId(value)
        }

    companion object Factory {
        fun create(builder: OfferingProto.MatchSelections.Builder): BetSelectionsDsl = BetSelectionsDsl(builder)
    }
}
