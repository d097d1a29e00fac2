/*
 * Kotlin builder DSL over a MarketGroup builder: wrap() adopts an existing builder, the members
 * add, clear or read its repeated matches and read its carousel, and build() produces the message
 * from whatever the builder holds at that moment.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto5.MarketGroup
import collections.readonly.BetList
import com.jaldavex.offering.access.api.AccessApiProto.Match as Player

@OfferingAccessProtoDsl
class MatchesCarouselDsl private constructor(
	private val builder: MarketGroup.Builder
) {

	companion object {
		@JvmSynthetic
		fun wrap(builder: MarketGroup.Builder): MatchesCarouselDsl = MatchesCarouselDsl(builder)
	}

	@JvmSynthetic
	fun build(): MarketGroup = builder.build()

	@kotlin.jvm.JvmName("addMatches")
	@JvmSynthetic
	fun BetList.addAllMatches(values: kotlin.collections.Iterable<Player>) {
		builder.addAllMatches(values)
	}

	@kotlin.jvm.JvmName("clearMatches")
	@JvmSynthetic
	fun BetList.clearMatches() {
		builder.clearMatches()
	}
	/**
	 * Each read wraps the builder's current matches list in a new BetList.
	 */
	val matches: BetList get() {
		val betList = BetList(builder.matchesList)
		return betList
	}
	val matchesValue: AccessApiProto.TopPlayersCarousel get() {
		val carousel = builder.topPlayersCarousel

		return (carousel)
	}
}
