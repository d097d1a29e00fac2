/*
 * Fills the language and market id of a MarketLanguage builder, the request that
 * getTooltipByMarketId takes, and builds it.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.OfferingAccessApiProto.MarketLanguage

public class TimestampedStringBuilder private constructor(
  private val builder: MarketLanguage.Builder
) {
  public fun setValue(`value`: String) {
    builder.setLanguage(`value`)
  }

  public fun setNumber(`value`: Long) {
    builder.setMarketId(`value`)
  }

  public companion object Factory {
    public fun create(builder: MarketLanguage.Builder): TimestampedStringBuilder =
        TimestampedStringBuilder(builder)
  }

  public fun build(): MarketLanguage = builder.build()
}
