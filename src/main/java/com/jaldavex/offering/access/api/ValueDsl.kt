package com.jaldavex.offering.access.api

/**
 * Wraps an ErrorInfo builder whose value property reads and writes its code field.
 */
class ValueDsl private constructor(
    private val builder: AccessApiProto.ErrorInfo.Builder,
) {
    fun build(): AccessApiProto.ErrorInfo = builder.build()

    var value: String
        get() = builder.code
        set(value) {
            builder.setCode(value)
        }

    companion object Factory {
        fun create(builder: AccessApiProto.ErrorInfo.Builder): ValueDsl = ValueDsl(builder)
    }
}
