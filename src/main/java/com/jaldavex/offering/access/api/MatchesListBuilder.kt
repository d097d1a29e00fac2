/*
 * Wraps a CompetitionMenu.MenuBuilder so its matches can be read, appended or cleared, then built.
 * The builder is stored, not copied, so every change here also shows on the caller's reference.
 */
package com.jaldavex.offering.access.api

import collections.readonly.BetList

public class MatchesListBuilder private constructor(
  private val builder: OfferingAccessProto2.CompetitionMenu.MenuBuilder
) {
  public val matches: BetList
    @JvmName("getMatches")
    get() = BetList(builder.matchesList)

  /**
   * The BetList receiver is not read; values go straight into the wrapped builder.
   */
  public fun BetList.addAllMatches(`values`: Iterable<AccessApiProto.Match>) {
    builder.addAllMatches(`values`)
  }

  public fun BetList.clearMatches() {
    builder.clearMatches()
  }

  public companion object Factory {
    public fun create(builder: OfferingAccessProto2.CompetitionMenu.MenuBuilder): MatchesListBuilder = MatchesListBuilder(builder)
  }

  public fun build(): OfferingAccessProto2.CompetitionMenu = builder.build()
}
