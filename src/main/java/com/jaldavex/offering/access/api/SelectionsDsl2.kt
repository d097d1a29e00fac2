/*
 * Kotlin DSL over a Selections builder: addAllSelections appends to the builder's repeated
 * selections field, selections wraps the current list in a new BetList on each read, and build()
 * produces the message from the builder's state.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.Selection
import com.jaldavex.offering.access.api.AccessApiProto.Selections
import collections.readonly.BetList

@OfferingAccessProtoDsl
class SelectionsDsl2 private constructor(private val builder: Selections.Builder) {

	companion object {
		@JvmSynthetic
		fun wrap(builder: Selections.Builder): SelectionsDsl2 = SelectionsDsl2(builder)
	}

	@JvmSynthetic
	fun build(): Selections = builder.build()

	@kotlin.jvm.JvmName("addSelections")
	@JvmSynthetic
	fun BetList.addAllSelections(values: kotlin.collections.Iterable<Selection>) {
		builder.addAllSelections(values)
	}

	val selections: BetList get() {
		val betList = BetList(builder.selectionsList)
		return betList
	}
}
