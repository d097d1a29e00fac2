package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.Selection
import com.jaldavex.offering.access.api.StatusProto.SelectionStatus

/**
 * DSL wrapper over a Selection builder. Setters write straight to the builder, so build() reflects
 * every assignment made so far.
 */
@OfferingAccessProtoDsl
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
		builder.setMarketState(value)
	}
	get() = builder.marketState
}
