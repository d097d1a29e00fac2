package com.jaldavex.offering.access.api

class ResultValueDsl private constructor(
    private val builder: MatchOddsProto.MatchOdds.Builder,
) {
    fun build(): MatchOddsProto.MatchOdds = builder.build()

    /**
     * resultValue reads and writes the builder's match field; the getter gives the default Match
     * when unset.
     */
    var resultValue: AccessApiProto.Match
        get() = builder.match
        set(value) {
            builder.setMatch(value)
        }

    companion object Factory {
        fun create(builder: MatchOddsProto.MatchOdds.Builder): ResultValueDsl = ResultValueDsl(builder)
    }
}
