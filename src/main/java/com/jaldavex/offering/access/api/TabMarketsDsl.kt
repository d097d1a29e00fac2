/*
 * Gives a DSL scope over a TabSection builder: tabMarkets and its extensions append market entries
 * to or clear the builder's list, and build() turns the builder into a TabSection.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.AccessApiProto.Market as TabMarketProto

/**
 * [`TabSection`][AccessApiProto.TabSection]
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class TabMarketsDsl private constructor(
  private val builder: AccessApiProto.TabSection.Builder,
) {
  /**
   * Add all entries to tabMarkets
   * @param values The values to add
   */
  public fun DslList<TabMarketProto, DslProxy>.addAllTabMarkets(values: Iterable<TabMarketProto>) {
    builder.addAllTabMarkets(values)
  }

  /**
   * Clear the values in tabMarkets
   */
  public fun DslList<TabMarketProto, DslProxy>.clearTabMarkets() {
    // Empties the builder's tab market list, so a later addAllTabMarkets starts from zero entries;
    // the receiver is not read.
    builder.clearTabMarkets()
  }

  public val tabMarkets: DslList<TabMarketProto, DslProxy>
    get() = DslList(builder.getTabMarketsList())

  public fun build(): AccessApiProto.TabSection {
    val tabSection = builder.build()
    return tabSection
  }

  public companion object {
    /**
     * JvmSynthetic keeps create out of reach from Java source.
     */
    @kotlin.jvm.JvmSynthetic
    public fun create(
      builder: AccessApiProto.TabSection.Builder,
    ): TabMarketsDsl = TabMarketsDsl(builder)
  }
}
