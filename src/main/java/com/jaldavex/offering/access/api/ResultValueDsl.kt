package com.jaldavex.offering.access.api

/**
 * Wraps a MatchOdds builder whose single property reads and writes its match. It is built with
 * _create and finished with _build.
 */
class ResultValueDsl private constructor(
    private val builder: AccessApiProto3.MatchOdds.MatchOddsBuilder,
) {
    fun _build(): AccessApiProto3.MatchOdds = builder.build()

    var resultValue: AccessApiProto.Match
        get() = builder.match
        set(value) {
            builder.setMatch(value)
        }

    companion object Factory {
        fun _create(builder: AccessApiProto3.MatchOdds.MatchOddsBuilder): ResultValueDsl = ResultValueDsl(builder)
    }
}
