package com.jaldavex.offering.access.api

public class TimestampedStringBuilder private constructor(
  private val builder: MarketLanguage.Builder
) {
  /**
   * Writes the language field.
   */
  public fun setValue(`value`: String) {
    builder.language = `value`
  }

  /**
   * Writes the market id.
   */
  public fun setNumber(`value`: Long) {
    builder.marketId = `value`
  }

  public companion object Factory {
    public fun create(builder: MarketLanguage.Builder): TimestampedStringBuilder =
        TimestampedStringBuilder(builder)
  }

  public fun build(): MarketLanguage = builder.build()
}
