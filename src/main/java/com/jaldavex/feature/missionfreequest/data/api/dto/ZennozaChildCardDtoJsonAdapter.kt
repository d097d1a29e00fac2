/*
 * Converts ZennozaChildCardDto to and from a JSON object with six keys. fromJson keeps one local
 * per field and fills each as its name arrives, in any order. It skips unknown keys and builds the
 * DTO once the object closes, so absent keys leave nulls. toJson writes the six fields in the
 * order of the options table. One String adapter serves the text fields and one Int adapter serves
 * the counts.
 */
package com.jaldavex.feature.missionfreequest.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UnusedImport",
    "unused"
)
class ZennozaChildCardDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZennozaChildCardDto>() {
    /**
     * Positions 0 to 5 here must stay aligned with the branches in fromJson, so a new key needs a
     * new branch at its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "cta_label",
        "pending", "progress", "quantity")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null reads as a null Int
     * instead of failing as the primitive adapter would.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "pending")

    public override fun fromJson(reader: JsonReader): ZennozaChildCardDto {
        var title: String? = null
        var body: String? = null
        var ctaLabel: String? = null
        var pending: Int? = null
        var progress: Int? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"progress":2,"title":"A"}, index 4 sets progress to 2, then index 0 sets title
            // to "A", and the other four stay null.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> body = stringAdapter.fromJson(reader)
                2 -> ctaLabel = stringAdapter.fromJson(reader)
                3 -> pending = integerAdapter.fromJson(reader)
                4 -> progress = integerAdapter.fromJson(reader)
                5 -> quantity = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The skip consumes the entire value, so nested objects under unknown keys do
                    // not disturb later names.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The DTO is built only after the whole object has been read, so any read error throws
        // before an instance exists.
        return ZennozaChildCardDto(
            title = title,
            body = body,
            ctaLabel = ctaLabel,
            pending = pending,
            progress = progress,
            quantity = quantity,
        )
    }

    public override fun toJson(writer: JsonWriter, value: ZennozaChildCardDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only the six known fields are written, so unknown keys skipped during reading are lost
        // on a round trip.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("cta_label")
        stringAdapter.toJson(writer, value.ctaLabel)
        writer.name("pending")
        integerAdapter.toJson(writer, value.pending)
        writer.name("progress")
        integerAdapter.toJson(writer, value.progress)
        writer.name("quantity")
        integerAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    /**
     * The capacity is 21 for "GeneratedJsonAdapter(", 21 for "ZennozaChildCardDto" and 1 for
     * ')', 43 in all.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ZennozaChildCardDto").append(')')
    }
}
