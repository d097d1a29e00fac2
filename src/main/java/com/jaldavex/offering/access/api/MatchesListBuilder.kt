package com.jaldavex.offering.access.api

import collections.readonly.BetList

public class MatchesListBuilder private constructor(
  private val builder: CompetitionMenu.Builder
) {
  /**
   * Each read wraps the builder's current list in a new BetList.
   */
  public val matches: BetList<Match>
    @JvmName("getMatches")
    get() = BetList(builder.matchesList)

  /**
   * The receiver is not used; values are appended to the wrapped builder.
   */
  public fun BetList<Match>.addAllMatches(`values`: Iterable<Match>) {
    builder.addAllMatches(`values`)
  }

  /**
   * Empties the builder's list, whatever the receiver holds.
   */
  public fun BetList<Match>.clearMatches() {
    builder.clearMatches()
  }

  public companion object Factory {
    public fun create(builder: CompetitionMenu.Builder): MatchesListBuilder = MatchesListBuilder(builder)
  }

  public fun build(): CompetitionMenu = builder.build()
}
