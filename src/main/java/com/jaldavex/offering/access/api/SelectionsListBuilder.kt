/*
 * Wraps a Selections builder so its selection list can be read as a BetList, appended to or
 * cleared, then built. Every read wraps the builder's list as it is at that moment.
 */
package com.jaldavex.offering.access.api

import collections.readonly.BetList
import com.jaldavex.offering.access.api.AccessApiProto.Selection
import com.jaldavex.offering.access.api.AccessApiProto.Selections

public class SelectionsListBuilder private constructor(
  private val builder: Selections.Builder
) {
  public val selections: BetList
    @JvmName("getSelections")
    get() = BetList(builder.selectionsList)

  /**
   * The receiver only gives call syntax; the values are added to the wrapped builder.
   */
  public fun BetList.addAllSelections(`values`: Iterable<Selection>) {
    builder.addAllSelections(`values`)
  }

  public fun BetList.clearSelections() {
    builder.clearSelections()
  }

  public companion object Factory {
    public fun create(builder: Selections.Builder): SelectionsListBuilder =
        SelectionsListBuilder(builder)
  }

  public fun build(): Selections = builder.build()
}
