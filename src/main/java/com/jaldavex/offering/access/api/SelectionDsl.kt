/*
 * Fills an OutrightRequest builder through two write-only properties, selectionId writing the
 * competition id and selectionName the language, then builds the request.
 */
package com.jaldavex.offering.access.api

/**
 * [`OutrightRequest`][AccessApiProto5.OutrightRequest]
 */
public class SelectionDsl private constructor(
  private val builder: AccessApiProto5.OutrightRequest.Builder,
) {
  public var selectionId: Long
    get() = throw UnsupportedOperationException("selectionId can't be used in a get method!")
    set(value) {
      builder.setCompetitionId(value)
    }

  public var selectionName: String
    get() = throw UnsupportedOperationException("selectionName can't be used in a get method!")
    set(value) {
      builder.setLanguage(value)
    }

  /**
   * Returns the message built from the same builder that create() received, so every earlier
   * assignment is in it.
   */
  public fun build(): AccessApiProto5.OutrightRequest {
    val request = builder.build()
    return request
  }

  public companion object {
    @kotlin.jvm.JvmSynthetic
    public fun create(
      builder: AccessApiProto5.OutrightRequest.Builder,
    ): SelectionDsl = SelectionDsl(builder)
  }
}
