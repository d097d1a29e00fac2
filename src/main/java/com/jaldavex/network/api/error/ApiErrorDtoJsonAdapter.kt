/*
 * Reads and writes ApiErrorDto JSON with Moshi, matching the three keys by their position in
 * options and handing each value to a String adapter. While reading, fromJson records in a bit
 * mask which optional keys it has seen. When both appeared it calls the normal constructor;
 * otherwise it calls the Kotlin default-argument constructor through reflection, so absent fields
 * take their declared defaults. That reflective lookup is cached in constructorRef.
 */
package com.jaldavex.network.api.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ApiErrorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiErrorDto>() {
    /**
     * selectName returns the index in this list, 0 to 2, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "traceId",
        "type",
        "detail",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "traceId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    @Volatile
    private var constructorRef: Constructor<ApiErrorDto>? = null

    override fun fromJson(reader: JsonReader): ApiErrorDto {
        var traceId: String? = null
        var type: String? = null
        var detail: String? = null
        // All bits set means every default still applies. Bit 0 is cleared for traceId and bit 2
        // for detail. Bit 1 (type) is never cleared, because type has no default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    traceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    // A JSON null for type fails here, while a missing type key fails only after
                    // the object ends.
                    if (type == null) {
                        throw unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    detail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 and 2 cleared is -6, meaning both optional keys were present. If only
        // type was present, mask stays -1, so the constructor defaults both traceId and detail.
        return if (mask == -6) {
            if (type == null) throw missingProperty("type", "type", reader)
            ApiErrorDto(
                traceId = traceId,
                type = type,
                detail = detail,
            )
        } else {
            // Optional fields were absent: use the synthetic constructor that applies the defaults
            val constructor = constructorRef ?: ApiErrorDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            if (type == null) throw missingProperty("type", "type", reader)
            constructor.newInstance(traceId, type, detail, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiErrorDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("traceId")
        nullableStringAdapter.toJson(writer, value.traceId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiErrorDto)"
}
