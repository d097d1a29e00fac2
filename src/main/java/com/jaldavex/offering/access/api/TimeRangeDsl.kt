package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker
import com.jaldavex.offering.access.api.MarketOddsProto.MatchMarketKey

/**
 * DSL wrapper over a MatchMarketKey builder. It can only be created through wrap(), and build()
 * snapshots the builder's current state. The builder has setters only, so both ids are write-only.
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
@ProtoDslMarker
class TimeRangeDsl private constructor(private val builder: MatchMarketKey.Builder) {

	companion object {
		@JvmSynthetic
		fun wrap(builder: MatchMarketKey.Builder): TimeRangeDsl = TimeRangeDsl(builder)
	}

	@JvmSynthetic
	fun build(): MatchMarketKey = builder.build()

	var startTime: kotlin.Long
	set(value) {
		builder.setMarketId(value)
	}
	get() = throw UnsupportedOperationException("startTime can't be used in a get method!")

	var endTime: kotlin.Long
	set(value) {
		builder.setMatchId(value)
	}
	get() = throw UnsupportedOperationException("endTime can't be used in a get method!")

}
