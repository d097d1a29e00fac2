package com.jaldavex.offering.access.api

import collections.readonly.BetList
import com.jaldavex.offering.access.api.AccessApiProto.Selection

/**
 * Wrapper over the NamedSelection builder; selections are stored as Selection messages.
 */
class SelectionGroupDsl private constructor(
    private val builder: AccessApiProto.NamedSelection.Builder,
) {
    /**
     * Instances come only from Factory.create. The extension functions below ignore their BetList
     * receiver and act on the builder directly.
     */
    fun build(): AccessApiProto.NamedSelection = builder.build()

    fun BetList.addAllSelections(values: Iterable<Selection>) {
        builder.addAllSelections(values)
    }

    /**
     * Empties the builder's selections whatever list the call is made on.
     */
    fun BetList.clearSelections() {
        builder.clearSelections()
    }

    val selections: BetList
        get() = BetList(builder.selectionsList)

    companion object Factory {
        fun create(builder: AccessApiProto.NamedSelection.Builder): SelectionGroupDsl = SelectionGroupDsl(builder)
    }
}
