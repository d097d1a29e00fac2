/*
 * Exposes the selection field of a Choice builder as a read-write property and builds the Choice.
 * Reads and writes go straight to the wrapped builder.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.Choice
import com.jaldavex.offering.access.api.AccessApiProto.Selection

public class SelectionBuilder private constructor(
  private val builder: Choice.Builder
) {
  /**
   * Reading while unset yields an empty default Selection, not null.
   */
  public var selection: Selection
    @JvmName("getSelection")
    get() = builder.selection
    @JvmName("setSelection")
    set(`value`) {
      builder.selection = `value`
    }

  public companion object Factory {
    public fun create(builder: Choice.Builder): SelectionBuilder = SelectionBuilder(builder)
  }

  public fun build(): Choice = builder.build()
}
