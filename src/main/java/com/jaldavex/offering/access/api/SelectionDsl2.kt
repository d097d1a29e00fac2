/*
 * Kotlin DSL over a MarketPageRequest builder that sets paging and filter fields, namely language,
 * sport and market type codes, limit and offset. Each property reads and writes the wrapped
 * builder directly, and build() snapshots it.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto5.MarketPageRequest

@OfferingAccessProtoDsl
class SelectionDsl2 private constructor(
	private val builder: MarketPageRequest.Builder
) {

	companion object {
		@JvmSynthetic
		fun wrap(builder: MarketPageRequest.Builder): SelectionDsl2 = SelectionDsl2(builder)
	}

	@JvmSynthetic
	fun build(): MarketPageRequest = builder.build()

	var language: kotlin.String
		set(value) {
			builder.setLanguage(value)
		}
		get() = builder.language

	/**
	 * Proto3 ints default to 0 when never set, so an unset limit or offset reads as 0.
	 */
	var limit: kotlin.Int
		set(value) {
			builder.setLimit(value)
		}
		get() = builder.limit

	var marketTypeCode: kotlin.String
		set(value) {
			builder.setMarketTypeCode(value)
		}
		get() = builder.marketTypeCode

	var offset: kotlin.Int
		set(value) {
			builder.setOffset(value)
		}
		get() = builder.offset

	var sportCode: kotlin.String
		set(value) {
			builder.setSportCode(value)
		}
		get() = builder.sportCode

}
