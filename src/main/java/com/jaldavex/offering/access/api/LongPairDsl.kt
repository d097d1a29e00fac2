package com.jaldavex.offering.access.api

class LongPairDsl private constructor(
    private val builder: SelectionKey.Builder
) {

    companion object {
        fun create(
            builder: SelectionKey.Builder
        ): LongPairDsl = LongPairDsl(
            builder = builder
        )
    }

    /**
     * setStartTime stores into marketId and setEndTime into selectionId of the key.
     */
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
