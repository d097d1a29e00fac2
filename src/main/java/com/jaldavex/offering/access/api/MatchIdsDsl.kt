package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

/**
 * [`MatchIdsMessage`][ScoreboardProto.MatchIdsMessage]
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class MatchIdsDsl private constructor(
  private val builder: ScoreboardProto.MatchIdsMessage.MatchIdsMessageBuilder,
) {
  /**
   * Add all entries to matchIds
   * @param values The values to add
   */
  public fun DslList<String, DslProxy>.addAllMatchIds(values: Iterable<String>) {
    // Appends to the matchIds list; the single matchId field is set separately and is never added
    // to this list.
    builder.addAllMatchIds(values)
  }

  public val matchIds: DslList<String, DslProxy>
    get() = DslList(builder.getMatchIdsList())

  /**
   * Write-only: the getter always throws, so never read it inside a DSL block.
   */
  public var matchId: String
    get() = throw UnsupportedOperationException("matchId can't be used in a get method!")
    set(value) {
      builder.setMatchId(value)
    }

  public fun build(): ScoreboardProto.MatchIdsMessage {
    val matchIdsMessage = builder.build()
    return matchIdsMessage
  }

  public companion object {
    /**
     * JvmSynthetic hides the factory from Java callers.
     */
    @kotlin.jvm.JvmSynthetic
    public fun create(
      builder: ScoreboardProto.MatchIdsMessage.MatchIdsMessageBuilder,
    ): MatchIdsDsl = MatchIdsDsl(builder)
  }
}
