package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.MarketKeyProto.MatchMarketKey

/**
 * DSL wrapper over a MatchMarketKey builder. It can only be created through wrap(), and build()
 * snapshots the builder's current state.
 */
@MarketOddsProtoDsl
class TimeRangeDsl private constructor(private val builder: MatchMarketKey.MatchMarketKeyBuilder) {

	companion object {
		@JvmSynthetic
		fun wrap(builder: MatchMarketKey.MatchMarketKeyBuilder): TimeRangeDsl = TimeRangeDsl(builder)
	}

	@JvmSynthetic
	fun build(): MatchMarketKey = builder.build()

	var startTime: kotlin.Long
	set(value) {
		builder.setMarketId(value)
	}
	get() = builder.marketId

	var endTime: kotlin.Long
	set(value) {
		builder.setMatchId(value)
	}
	get() = builder.matchId

}
