/*
 * Moshi JSON adapter for PromoErrorDto. It reads "traceId", "type" and "detail" through per-field
 * adapters. Only traceId is enforced: an explicit null fails in the loop, and an absent key fails
 * when the DTO is built. Keys that are not in the options table are skipped, name and value
 * together. toJson throws on a null DTO, then writes the three fields in declaration order.
 */
package com.jaldavex.feature.promocode.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.promo.ErrorType

internal class PromoErrorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoErrorDto>() {
    /**
     * Positions 0, 1 and 2 correspond to the when branches in fromJson, so reordering this list
     * breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("traceId", "type", "detail")

    private val traceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "traceId")

    private val typeAdapter: JsonAdapter<ErrorType> =
        moshi.adapter(ErrorType::class.java, emptySet(), "type")

    private val detailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "detail")

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PromoErrorDto").append(')') }

    public override fun fromJson(reader: JsonReader): PromoErrorDto {
        var traceId: String? = null
        var type: ErrorType? = null
        var detail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> traceId = traceIdAdapter.fromJson(reader) ?: throw
                    Util.missingProperty("traceId", "traceId", reader)
                // Neither branch checks for null, so a null value or an absent key leaves the
                // field null without raising an error.
                1 -> type = typeAdapter.fromJson(reader)
                2 -> detail = detailAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throw fires only when "traceId" was absent, for example in a body like
        // {"type":null}.
        return PromoErrorDto(
            traceId = traceId ?: throw Util.unexpectedNull("traceId", "traceId", reader),
            type = type,
            detail = detail,
        )
    }

    public override fun toJson(writer: JsonWriter, value: PromoErrorDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written even when its value is null, and the value is passed to its field
        // adapter as is.
        writer.beginObject()
        writer.name("traceId")
        traceIdAdapter.toJson(writer, value.traceId)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("detail")
        detailAdapter.toJson(writer, value.detail)
        writer.endObject()
    }
}
