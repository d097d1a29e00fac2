package com.jaldavex.offering.access.api

class IdsDsl private constructor(
    private val builder: OfferingProto.Selection2.Builder,
) {
    fun build(): OfferingProto.Selection2 = builder.build()

    /**
     * firstId reads and writes the builder's marketId, and secondId its selectionId.
     */
    var firstId: Long
        get() = builder.marketId
        set(value) {
            builder.setMarketId(value)
        }

    var secondId: Long
        get() = builder.selectionId
        set(value) {
            builder.setSelectionId(value)
        }

    companion object Factory {
        fun create(builder: OfferingProto.Selection2.Builder): IdsDsl = IdsDsl(builder)
    }
}
