/*
 * Builds a match-details message through a builder the caller supplies. create wraps that builder,
 * and the setter and the two repeated-field helpers write straight into it. build then produces
 * the message. Reading match, alriNor or topMycombis shows the builder's state at that moment. The
 * builder stays in use after build, so later calls still change it.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

/**
 * Kotlin DSL wrapper around an [AccessApiProto5.MatchDetails.Builder].
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
class MatchOfferingDsl private constructor(
  private val _builder: AccessApiProto5.MatchDetails.Builder
) {
  val match: AccessApiProto.Match
    get() = _builder.getMatch()

  fun setMatch(`value`: AccessApiProto.Match) {
    _builder.setMatch(value)
  }

  val alriNor: DslList<AccessApiProto.RecentBetMarket, DslProxy>
      @JvmName("_getAlriNor")
      get() = DslList(_builder.getAlriNorList())

  /**
   * The receiver only scopes this call to alriNor. The values are added to the builder, not to
   * that list object.
   */
  fun DslList<AccessApiProto.RecentBetMarket, DslProxy>.addAllAlriNor(`values`: Iterable<AccessApiProto.RecentBetMarket>) {
    _builder.addAllAlriNor(values)
  }

  /**
   * The list receiver only scopes the call, and the builder's alriNor field is emptied.
   */
  fun DslList<AccessApiProto.RecentBetMarket, DslProxy>.clearAlriNor() {
    _builder.clearAlriNor()
  }

  val topMycombis: DslList<AccessApiProto.VelvaRoModel, DslProxy>
      @JvmName("_getTopMycombis")
      get() = DslList(_builder.getTopMycombisList())

  fun DslList<AccessApiProto.VelvaRoModel, DslProxy>.addAllTopMycombis(`values`: Iterable<AccessApiProto.VelvaRoModel>) {
    _builder.addAllTopMycombis(values)
  }

  fun DslList<AccessApiProto.VelvaRoModel, DslProxy>.clearTopMycombis() {
    _builder.clearTopMycombis()
  }

  fun build(): AccessApiProto5.MatchDetails = _builder.build()

  companion object {
    // This is the only way to get an instance, and the given builder is held by reference, so
    // changes land in the caller's builder.
    fun create(builder: AccessApiProto5.MatchDetails.Builder):
        MatchOfferingDsl = MatchOfferingDsl(builder)
  }
}
