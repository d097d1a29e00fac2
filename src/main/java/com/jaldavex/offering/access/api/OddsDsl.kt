/*
 * Sets the odds on a MatchOffering builder through a write-only property and builds the
 * MatchOffering from it.
 */
package com.jaldavex.offering.access.api

/**
 * [`MatchOffering`][AccessApiProto.MatchOffering]
 */
public class OddsDsl private constructor(
  private val builder: AccessApiProto.MatchOffering.Builder,
) {
  /**
   * Reading odds throws; odds = 1.5 calls setOdds(1.5) on the wrapped builder.
   */
  public var odds: Double
    get() = throw UnsupportedOperationException("odds can't be used in a get method!")
    set(value) {
      builder.setOdds(value)
    }

  public fun build(): AccessApiProto.MatchOffering {
    val matchOffering = builder.build()
    return matchOffering
  }

  public companion object {
    @kotlin.jvm.JvmSynthetic
    public fun create(
      builder: AccessApiProto.MatchOffering.Builder,
    ): OddsDsl = OddsDsl(builder)
  }
}
