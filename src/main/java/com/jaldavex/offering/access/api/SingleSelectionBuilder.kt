/*
 * Write-only access to the selection field of an EventSummary builder, followed by build. No
 * getter exists here, so the value must be read from the built message.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.EventSummary
import com.jaldavex.offering.access.api.AccessApiProto.Selection

public class SingleSelectionBuilder private constructor(
  private val builder: EventSummary.Builder
) {
  public fun setSelection(`value`: Selection) {
    builder.selection = `value`
  }

  public companion object Factory {
    public fun create(builder: EventSummary.Builder): SingleSelectionBuilder =
        SingleSelectionBuilder(builder)
  }

  public fun build(): EventSummary = builder.build()
}
