package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.AccessApiProto.BetOfferDetails
import com.jaldavex.offering.access.api.AccessApiProto.JalveDor
import com.jaldavex.offering.access.api.AccessApiProto.Match as OfferProto5
import com.jaldavex.offering.access.api.AccessApiProto.MatchOffering as BoostedOfferProto
import com.jaldavex.offering.access.api.AccessApiProto.VelvaRoModel

/**
 * [`Highlights`][AccessApiProto5.Highlights]
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class HighlightsDsl private constructor(
  private val builder: AccessApiProto5.Highlights.Builder,
) {
  /**
   * Add all entries to peltaRix
   * @param values The values to add
   */
  public fun DslList<BoostedOfferProto, DslProxy>.addAllPeltaRix(values: Iterable<BoostedOfferProto>) {
    // Each addAll and clear extension takes a DslList receiver only so it is called through the
    // matching property, e.g. peltaRix.addAllPeltaRix(xs); the receiver's contents are never
    // read.
    builder.addAllPeltaRix(values)
  }

  /**
   * Add all entries to matches
   * @param values The values to add
   */
  public fun DslList<OfferProto5, DslProxy>.addAllMatches(values: Iterable<OfferProto5>) {
    // matches, cytaTor, topMycombis and topPlayers all share the same receiver type, so
    // topPlayers.addAllMatches(xs) compiles and fills matches; the function name alone picks the
    // target list.
    builder.addAllMatches(values)
  }

  /**
   * Add all entries to cytaTor
   * @param values The values to add
   */
  public fun DslList<JalveDor, DslProxy>.addAllCytaTor(values: Iterable<JalveDor>) {
    builder.addAllCytaTor(values)
  }

  /**
   * Add all entries to topMycombis
   * @param values The values to add
   */
  public fun DslList<VelvaRoModel, DslProxy>.addAllTopMycombis(values: Iterable<VelvaRoModel>) {
    builder.addAllTopMycombis(values)
  }

  /**
   * Add all entries to topPlayers
   * @param values The values to add
   */
  public fun DslList<BetOfferDetails, DslProxy>.addAllTopPlayers(values: Iterable<BetOfferDetails>) {
    builder.addAllTopPlayers(values)
  }

  /**
   * Clear the values in peltaRix
   */
  public fun DslList<BoostedOfferProto, DslProxy>.clearPeltaRix() {
    // Clears only this field's list in the builder; the other four lists keep their entries.
    builder.clearPeltaRix()
  }

  /**
   * Clear the values in matches
   */
  public fun DslList<OfferProto5, DslProxy>.clearMatches() {
    builder.clearMatches()
  }

  /**
   * Clear the values in cytaTor
   */
  public fun DslList<JalveDor, DslProxy>.clearCytaTor() {
    builder.clearCytaTor()
  }

  /**
   * Clear the values in topMycombis
   */
  public fun DslList<VelvaRoModel, DslProxy>.clearTopMycombis() {
    builder.clearTopMycombis()
  }

  /**
   * Clear the values in topPlayers
   */
  public fun DslList<BetOfferDetails, DslProxy>.clearTopPlayers() {
    builder.clearTopPlayers()
  }

  /**
   * Read-only views of the builder's lists; make changes through the addAll and clear extensions.
   */
  public val peltaRix: DslList<BoostedOfferProto, DslProxy>
    get() = DslList(builder.getPeltaRixList())

  public val matches: DslList<OfferProto5, DslProxy>
    get() = DslList(builder.getMatchesList())

  public val cytaTor: DslList<JalveDor, DslProxy>
    get() = DslList(builder.getCytaTorList())

  public val topMycombis: DslList<VelvaRoModel, DslProxy>
    get() = DslList(builder.getTopMycombisList())

  public val topPlayers: DslList<BetOfferDetails, DslProxy>
    get() = DslList(builder.getTopPlayersList())

  /**
   * Builds from all five lists as they stand now; a list that was never filled stays empty in the
   * result.
   */
  public fun build(): AccessApiProto5.Highlights {
    val highlights = builder.build()
    return highlights
  }

  public companion object {
    /**
     * JvmSynthetic hides the factory from Java callers.
     */
    @kotlin.jvm.JvmSynthetic
    public fun create(
      builder: AccessApiProto5.Highlights.Builder,
    ): HighlightsDsl = HighlightsDsl(builder)
  }
}
