/*
 * Builds a MatchIdsMessage through a DSL scope: matchIds.addAll appends ids, language is a
 * write-only setter, and build() produces the message from the builder given to create().
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

/**
 * [`MatchIdsMessage`][SportInjector.MatchIdsMessage]
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class MatchIdsDsl private constructor(
  private val builder: SportInjector.MatchIdsMessage.MatchIdsMessageBuilder,
) {
  /**
   * Add all entries to matchIds
   * @param values The values to add
   */
  @kotlin.jvm.JvmName("addAllMatchIds")
  public fun DslList<Long, DslProxy>.addAll(values: Iterable<Long>) {
    // Appends to the matchIds list; the language is set separately.
    builder.addAllMatchIds(values)
  }

  public val matchIds: DslList<Long, DslProxy>
    get() = DslList(builder.getMatchIdsList())

  /**
   * Write-only: the getter throws UnsupportedOperationException, so an assignment such as language
   * = x works but any read fails at run time.
   */
  public var language: String
    get() = throw UnsupportedOperationException("language can't be used in a get method!")
    set(value) {
      builder.setLanguage(value)
    }

  public fun build(): SportInjector.MatchIdsMessage {
    val matchIdsMessage = builder.build()
    return matchIdsMessage
  }

  public companion object {
    /**
     * JvmSynthetic hides create from Java source, so Java callers work with the builder directly.
     */
    @kotlin.jvm.JvmSynthetic
    public fun create(
      builder: SportInjector.MatchIdsMessage.MatchIdsMessageBuilder,
    ): MatchIdsDsl = MatchIdsDsl(builder)
  }
}
