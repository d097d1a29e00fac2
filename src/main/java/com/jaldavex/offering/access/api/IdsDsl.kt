package com.jaldavex.offering.access.api

/**
 * Wraps a SelectionIds builder with two write-only ids. Factory.create is the only constructor,
 * and build returns the message.
 */
class IdsDsl private constructor(
    private val builder: SelectionProto.SelectionIds.SelectionBuilder,
) {
    fun build(): SelectionProto.SelectionIds = builder.build()

    /**
     * Reading throws. Assigning sets the builder's market id, and secondId sets its selection id.
     */
    var firstId: Long
        get() = throw UnsupportedOperationException("firstId can't be used in a get method!")
        set(value) {
            builder.setMarketId(value)
        }

    var secondId: Long
        get() = throw UnsupportedOperationException("secondId can't be used in a get method!")
        set(value) {
            builder.setSelectionId(value)
        }

    companion object Factory {
        fun create(builder: SelectionProto.SelectionIds.SelectionBuilder): IdsDsl = IdsDsl(builder)
    }
}
