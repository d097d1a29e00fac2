package com.jaldavex.offering.access.api

import collections.readonly.BetList

/**
 * Wraps a Request builder. Callers add Match payloads through the payload list and set a language,
 * and build returns the request. Construction goes only through Factory.create.
 */
class PayloadDsl private constructor(
    private val builder: SelectionProto.Request.RequestBuilder,
) {
    fun build(): SelectionProto.Request = builder.build()

    fun BetList.addAllPayload(values: Iterable<SelectionProto.Match>) {
        builder.addAllPayload(values)
    }

    val payload: BetList
        get() = BetList(builder.payloadList)

    /**
     * Write-only: the getter always throws, and the setter forwards to the builder's language.
     */
    var language: String
        get() = throw UnsupportedOperationException("language can't be used in a get method!")
        set(value) {
            builder.setLanguage(value)
        }

    companion object Factory {
        fun create(builder: SelectionProto.Request.RequestBuilder): PayloadDsl = PayloadDsl(builder)
    }
}
