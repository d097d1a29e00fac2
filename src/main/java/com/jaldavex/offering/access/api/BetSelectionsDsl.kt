/*
 * Wraps a Match selections builder and exposes the selections list and a write-only id. The
 * private constructor means instances come only from Factory.create, and build returns the message
 * from whatever has been set.
 */
package com.jaldavex.offering.access.api

import collections.readonly.BetList

class BetSelectionsDsl private constructor(
    private val builder: SelectionProto.Match.MatchSelectionsBuilder,
) {
    fun build(): SelectionProto.Match = builder.build()

    /**
     * The BetList receiver only scopes the call. The values go straight into the builder.
     */
    fun BetList.addAllSelections(values: Iterable<SelectionProto.SelectionIds>) {
        builder.addAllSelections(values)
    }

    val selections: BetList
        get() = BetList(builder.selectionsList)

    /**
     * The getter always throws, so this can only be assigned. It writes the builder's match id.
     */
    var selectionId: Long
        get() = throw UnsupportedOperationException("selectionId can't be used in a get method!")
        set(value) {
            builder.setMatchId(value)
        }

    companion object Factory {
        fun create(builder: SelectionProto.Match.MatchSelectionsBuilder): BetSelectionsDsl = BetSelectionsDsl(builder)
    }
}
