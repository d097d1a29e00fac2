/*
 * Gives a DSL scope over a CompetitionMarkets builder: markets extensions append to or clear its
 * market list and build() produces the message, with every step writing into the builder handed to
 * create().
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.AccessApiProto.Market as MarketProto5

/**
 * [`CompetitionMarkets`][AccessApiProto5.CompetitionMarkets]
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class MarketsDsl private constructor(
  private val builder: AccessApiProto5.CompetitionMarkets.Builder,
) {
  /**
   * Add all entries to markets
   * @param values The values to add
   */
  public fun DslList<MarketProto5, DslProxy>.addAllMarkets(values: Iterable<MarketProto5>) {
    builder.addAllMarkets(values)
  }

  /**
   * Clear the values in markets
   */
  public fun DslList<MarketProto5, DslProxy>.clearMarkets() {
    builder.clearMarkets()
  }

  /**
   * Each read wraps the builder's current market list in a new DslList, which serves as the
   * receiver for addAllMarkets and clearMarkets.
   */
  public val markets: DslList<MarketProto5, DslProxy>
    get() = DslList(builder.getMarketsList())

  public fun build(): AccessApiProto5.CompetitionMarkets {
    val markets = builder.build()
    return markets
  }

  public companion object {
    @kotlin.jvm.JvmSynthetic
    public fun create(
      builder: AccessApiProto5.CompetitionMarkets.Builder,
    ): MarketsDsl = MarketsDsl(builder)
  }
}
