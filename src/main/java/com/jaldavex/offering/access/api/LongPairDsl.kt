/*
 * Wraps a SelectionKey.SelectionKeyBuilder: setStartTime writes marketId, setEndTime writes
 * selectionId, and build returns a key from whatever the builder holds when it is called.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.AccessApiProto3.SelectionKey

class LongPairDsl private constructor(
    private val builder: SelectionKey.SelectionKeyBuilder
) {

    companion object {
        fun create(
            builder: SelectionKey.SelectionKeyBuilder
        ): LongPairDsl = LongPairDsl(
            builder = builder
        )
    }

    fun setStartTime(value: Long) {
        builder.marketId = value
    }

    fun setEndTime(value: Long) {
        builder.selectionId = value
    }

    fun build(): SelectionKey {
        return builder.build()
    }
}
