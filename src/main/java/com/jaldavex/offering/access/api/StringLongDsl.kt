/*
 * Wraps a CompetitionRequest.Builder: setDescription writes language, setLabel writes
 * marketTypeCode and setVersion writes competitionId. build returns the request from the builder's
 * current state.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto5.CompetitionRequest

class StringLongDsl private constructor(
    private val builder: CompetitionRequest.Builder
) {

    companion object {
        fun create(
            builder: CompetitionRequest.Builder
        ): StringLongDsl = StringLongDsl(
            builder = builder
        )
    }

    fun setDescription(value: String) {
        builder.language = value
    }

    fun setLabel(value: String) {
        builder.marketTypeCode = value
    }

    fun setVersion(value: Long) {
        builder.competitionId = value
    }

    fun build(): CompetitionRequest {
        return builder.build()
    }
}
