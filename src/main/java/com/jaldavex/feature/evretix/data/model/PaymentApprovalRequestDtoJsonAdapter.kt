/*
 * Reads and writes a payment approval request as a JSON object with one boolean field, "accept",
 * using Moshi's streaming reader and writer. toJson hands off to writeDto, and fromJson scans
 * every name in the object and keeps only "accept".
 */
package com.jaldavex.feature.evretix.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentApprovalRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentApprovalRequestDto>() {

    /**
     * selectName returns 0 for "accept" and -1 for any other name, which is then skipped along
     * with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accept")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "accept")

    override fun toJson(writer: JsonWriter, value: PaymentApprovalRequestDto?) = writeDto(writer, value)

    override fun fromJson(reader: JsonReader): PaymentApprovalRequestDto {
        var accept: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws instead of being stored; if "accept" appears twice, the
                // last value wins.
                0 -> accept = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accept", "accept", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // If the key never appeared, the local is still null and missingProperty is thrown.
        return PaymentApprovalRequestDto(
            accept = accept ?: throw Util.missingProperty("accept", "accept", reader)
        )
    }

    fun writeDto(writer: JsonWriter, dto: PaymentApprovalRequestDto?) {
        // A null dto is rejected, so nullable values must go through an adapter wrapped with
        // nullSafe().
        dto ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accept")
        booleanAdapter.toJson(writer, dto.accept)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentApprovalRequestDto)"
}
