package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

/**
 * Kotlin DSL wrapper around an [ToggleMyCombiUseCase.Offering.OfferingBuilder].
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
class MatchOfferingDsl private constructor(
  private val _builder: ToggleMyCombiUseCase.Offering.OfferingBuilder
) {
  val match: AccessApiProto.Match
    get() = _builder.getMatch()

  fun setMatch(`value`: AccessApiProto.Match) {
    _builder.setMatchValue(value)
  }

  val alriNor: DslList<ToggleMyCombiUseCase.Bet, DslProxy>
      @JvmName("_getAlriNor")
      get() = DslList(_builder.getAlriNorList())

  /**
   * The receiver only scopes this call to alriNor. The values are added to the builder, not to
   * that list object.
   */
  fun DslList<ToggleMyCombiUseCase.Bet, DslProxy>.addAllAlriNor(`values`: Iterable<ToggleMyCombiUseCase.Bet>) {
    _builder.addAllAlriNor(values)
  }

  fun DslList<ToggleMyCombiUseCase.Bet, DslProxy>.clearAlriNor() {
    _builder.clearAlriNor()
  }

  val topMycombis: DslList<ToggleMyCombiUseCase.Bet, DslProxy>
      @JvmName("_getTopMycombis")
      get() = DslList(_builder.getTopMycombisList())

  fun DslList<ToggleMyCombiUseCase.Bet, DslProxy>.addAllTopMycombis(`values`: Iterable<ToggleMyCombiUseCase.Bet>) {
    _builder.addAllTopMycombis(values)
  }

  fun DslList<ToggleMyCombiUseCase.Bet, DslProxy>.clearTopMycombis() {
    _builder.clearTopMycombis()
  }

  /**
   * Builds from the wrapped builder, so the result reflects every change made through this DSL.
   */
  fun build(): ToggleMyCombiUseCase.Offering = _builder.build()

  companion object {
    // Wraps the given builder without copying it, so changes made through the DSL also change that
    // builder.
    fun create(builder: ToggleMyCombiUseCase.Offering.OfferingBuilder):
        MatchOfferingDsl = MatchOfferingDsl(builder)
  }
}
