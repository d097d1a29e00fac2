/*
 * Moshi JSON adapter for PromoCheckDto. fromJson walks the object's keys, matching them against a
 * single-entry options table, and skips any other key. It fills a nullable local from the nested
 * Double adapter. An explicit null value fails at once, and a key that never appears fails when
 * the DTO is built. toJson rejects a null DTO and writes one "rewardAmount" field.
 */
package com.jaldavex.feature.promocode.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PromoCheckDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoCheckDto>() {
    /**
     * Index 0 in this table is the index tested by the when branch in fromJson, so the two must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rewardAmount")

    private val rewardAmountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "rewardAmount")

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PromoCheckDto").append(')') }

    public override fun fromJson(reader: JsonReader): PromoCheckDto {
        var rewardAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the loop runs again and the later value replaces the earlier
                // one.
                0 -> rewardAmount = rewardAmountAdapter.fromJson(reader) ?: throw
                    Util.missingProperty("rewardAmount", "rewardAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This branch throws only when "rewardAmount" never appeared, because an explicit null has
        // already thrown inside the loop.
        return PromoCheckDto(
            rewardAmount = rewardAmount ?: throw Util.unexpectedNull("rewardAmount",
                "rewardAmount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: PromoCheckDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rewardAmount")
        rewardAmountAdapter.toJson(writer, value.rewardAmount)
        writer.endObject()
    }
}
