/*
 * Exposes the selection field of a RecentBetMarket builder as a read-write property and builds the
 * result. The builder is kept by reference, so a set here changes the caller's builder.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.RecentBetMarket
import com.jaldavex.offering.access.api.AccessApiProto.Selection

public class SelectionFieldBuilder private constructor(
  private val builder: RecentBetMarket.Builder
) {
  public var selection: Selection
    @JvmName("getSelection")
    get() = builder.selection
    @JvmName("setSelection")
    set(`value`) {
      builder.selection = `value`
    }

  public companion object Factory {
    public fun create(builder: RecentBetMarket.Builder): SelectionFieldBuilder =
        SelectionFieldBuilder(builder)
  }

  public fun build(): RecentBetMarket = builder.build()
}
