/*
 * Reads and writes MissionTncDto as a JSON object with the keys title, tnc_url, cta and rules.
 * fromJson matches each key by its index in the options list and collects the values into nullable
 * locals. It skips unknown keys, then builds the object, failing if any of the four fields is null
 * or absent. toJson hands off to writeDto, which writes all four keys in a fixed order and rejects
 * a null value.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MissionTncDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionTncDto>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is title, 1 is tnc_url, 2
     * is cta and 3 is rules.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "tnc_url",
        "cta",
        "rules",
    )

    /**
     * One String adapter is shared by the title, url and ctaTitle fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    private val rulesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "rules",
    )

    override fun toString(): String = buildString(capacity = 35) {
        append("GeneratedJsonAdapter(")
        append("MissionTncDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MissionTncDto {
        reader.beginObject()
        var title: String? = null
        var url: String? = null
        var cta: String? = null
        var rules: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws at once rather than leaving the local unset.
                0 ->
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                1 ->
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "tnc_url", reader)
                2 ->
                    cta = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ctaTitle", "cta", reader)
                3 ->
                    rules = rulesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rules", "rules", reader)
                -1 -> {
                    // selectName returns -1 for an unrecognised key, so both the name and its
                    // value are consumed to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For example, a payload without "rules"
        // fails here with a missing-property error that names both the Kotlin and the JSON name.
        return MissionTncDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "tnc_url", reader),
            ctaTitle = cta ?: throw Util.missingProperty("ctaTitle", "cta", reader),
            rules = rules ?: throw Util.missingProperty("rules", "rules", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MissionTncDto?) {
        writeDto(writer, value)
    }

    fun writeDto(writer: JsonWriter, value: MissionTncDto?) {
        // Null is rejected here; callers that need to write nulls wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tnc_url")
        stringAdapter.toJson(writer, value.url)
        writer.name("cta")
        stringAdapter.toJson(writer, value.ctaTitle)
        writer.name("rules")
        rulesAdapter.toJson(writer, value.rules)
        writer.endObject()
    }
}
