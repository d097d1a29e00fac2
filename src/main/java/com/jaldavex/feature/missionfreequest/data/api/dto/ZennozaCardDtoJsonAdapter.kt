/*
 * Reads and writes ZennozaCardDto as a JSON object with the keys cta_label and app_link. fromJson
 * walks the object once, matching each name against the options table and passing the value to one
 * shared string adapter. Unknown keys are skipped, and missing ones stay null. toJson writes both
 * fields in that same order.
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
class ZennozaCardDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZennozaCardDto>() {
    /**
     * The order here fixes the indexes the when in fromJson matches: 0 is cta_label and 1 is
     * app_link.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cta_label", "app_link")

    /**
     * This one String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "ctaLabel")

    public override fun fromJson(reader: JsonReader): ZennozaCardDto {
        var ctaLabel: String? = null
        var appLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key matches its index again, so the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> ctaLabel = stringAdapter.fromJson(reader)
                1 -> appLink = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its whole value, nested or not, must both be consumed, or the
                    // next hasNext would read from the middle of the skipped value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ZennozaCardDto(
            ctaLabel = ctaLabel,
            appLink = appLink,
        )
    }

    public override fun toJson(writer: JsonWriter, value: ZennozaCardDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cta_label")
        stringAdapter.toJson(writer, value.ctaLabel)
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.endObject()
    }

    /**
     * The capacity is only a starting size. The result, "GeneratedJsonAdapter(ZennozaCardDto)",
     * has 36 characters.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ZennozaCardDto").append(')')
    }
}
