package com.jaldavex.offering.access.api

import collections.readonly.BetList

/**
 * Wraps a SelectionGroup builder that holds NamedSelection entries. The BetList extensions add to
 * or clear the builder's list, and build returns the group.
 */
class SelectionsDsl private constructor(
    private val builder: AccessApiProto.SelectionGroup.Builder,
) {
    fun build(): AccessApiProto.SelectionGroup = builder.build()

    fun BetList.addAllSelections(values: Iterable<AccessApiProto.NamedSelection>) {
        builder.addAllSelections(values)
    }

    fun BetList.clearSelections() {
        builder.clearSelections()
    }

    val selections: BetList
        get() = BetList(builder.selectionsList)

    companion object Factory {
        fun create(builder: AccessApiProto.SelectionGroup.Builder): SelectionsDsl = SelectionsDsl(builder)
    }
}
