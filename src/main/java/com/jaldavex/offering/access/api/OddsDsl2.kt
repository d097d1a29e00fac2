/*
 * Kotlin DSL over a Selection builder: wrap() takes an existing builder, odds and marketState
 * write straight through to its odds and status fields and read them back, and build() snapshots
 * the result.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)

package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.Selection
import com.google.protobuf.kotlin.ProtoDslMarker
import com.jaldavex.offering.access.api.OfferingAccessProto.SelectionStatus

@ProtoDslMarker
class OddsDsl2 private constructor(private val builder: Selection.Builder) {

	companion object {
		@JvmSynthetic
		fun wrap(builder: Selection.Builder): OddsDsl2 = OddsDsl2(builder)
	}

	@JvmSynthetic
	fun build(): Selection = builder.build()

	var odds: kotlin.Double
		set(value) {
			builder.setOdds(value)
		}
		get() = builder.odds
	var marketState: SelectionStatus
	set(value) {
		builder.setStatus(value)
	}
	get() = builder.status
}
