/*
 * Wraps a Query.Builder: setFirstValue writes language, setSecondValue writes query, and build
 * returns the Query.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto4.Query

class StringPairDsl private constructor(
    private val builder: Query.Builder
) {

    companion object {
        fun create(
            builder: Query.Builder
        ): StringPairDsl = StringPairDsl(
            builder = builder
        )
    }

    fun setFirstValue(value: String) {
        builder.language = value
    }

    fun setSecondValue(value: String) {
        builder.query = value
    }

    fun build(): Query {
        return builder.build()
    }
}
