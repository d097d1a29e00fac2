/*
 * Wraps a MarketList builder in a DSL scope whose markets extensions append to or empty the
 * builder's list, and whose build() makes the message; every call writes straight into the builder
 * passed to create().
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.AccessApiProto.Market as MarketGroupProto

/**
 * [`MarketList`][AccessApiProto.MarketList]
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class MarketGroupDsl private constructor(
  private val builder: AccessApiProto.MarketList.Builder,
) {
  /**
   * Add all entries to markets
   * @param values The values to add
   */
  public fun DslList<MarketGroupProto, DslProxy>.addAllMarkets(values: Iterable<MarketGroupProto>) {
    // The receiver only scopes the call to markets and is never read; values go after the entries
    // already in the builder.
    builder.addAllMarkets(values)
  }

  /**
   * Clear the values in markets
   */
  public fun DslList<MarketGroupProto, DslProxy>.clearMarkets() {
    builder.clearMarkets()
  }

  public val markets: DslList<MarketGroupProto, DslProxy>
    get() = DslList(builder.getMarketsList())

  public fun build(): AccessApiProto.MarketList {
    val marketList = builder.build()
    return marketList
  }

  public companion object {
    @kotlin.jvm.JvmSynthetic
    public fun create(
      builder: AccessApiProto.MarketList.Builder,
    ): MarketGroupDsl = MarketGroupDsl(builder)
  }
}
