package com.jaldavex.offering.access.api

import collections.readonly.BetList

/**
 * Payload entries can only be appended, because this wrapper offers no clear. language is passed
 * straight through.
 */
class PayloadDsl private constructor(
    private val builder: OfferingProto.Request.Builder,
) {
    fun build(): OfferingProto.Request = builder.build()

    fun BetList.addAllPayload(values: Iterable<String>) {
        builder.addAllPayload(values)
    }

    /**
     * Each read wraps the builder's current payload list in a new BetList.
     */
    val payload: BetList
        get() = BetList(builder.payloadList)

    var language: String
        get() = builder.language
        set(value) {
            builder.setLanguage(value)
        }

    companion object Factory {
        fun create(builder: OfferingProto.Request.Builder): PayloadDsl = PayloadDsl(builder)
    }
}
