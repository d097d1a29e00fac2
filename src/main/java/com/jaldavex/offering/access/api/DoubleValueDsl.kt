/*
 * Wraps a VelvaRoModel.Builder so callers can set its computedOdds and scoreboard fields through
 * named setters and then build the message; each setter writes straight through to the builder it
 * was given.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto.LiveMatchState
import com.jaldavex.offering.access.api.AccessApiProto.VelvaRoModel

class DoubleValueDsl private constructor(
    private val builder: VelvaRoModel.Builder
) {

    companion object {
        fun create(
            builder: VelvaRoModel.Builder
        ): DoubleValueDsl = DoubleValueDsl(
            builder = builder
        )
    }

    fun setNumber(value: Double) {
        builder.computedOdds = value
    }

    fun setValue(value: LiveMatchState) {
        builder.scoreboard = value
    }

    fun build(): VelvaRoModel {
        return builder.build()
    }
}
