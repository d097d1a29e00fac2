package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [DistrictDto].
 *
 * @property options The Moshi JSON reader options.
 * @property longAdapter The Moshi long adapter.
 * @property stringAdapter The Moshi string adapter.
 */
internal class DistrictDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DistrictDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "legacyJaldavexId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * All three properties are required. A JSON null fails inside the loop, and an absent key
     * fails after it. The JSON key "id" fills legacyJaldavexId, so errors quote both names. Unknown
     * keys are skipped, and repeated keys keep the last value.
     */
    override fun fromJson(reader: JsonReader): DistrictDto {
        reader.beginObject()
        var legacyJaldavexId: Long? = null
        var name: String? = null
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    legacyJaldavexId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "legacyJaldavexId",
                        "id",
                        reader
                    )
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }
                2 -> {
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Missing properties are checked in the order id, name, code, and only the first one found
        // is thrown.
        val locallegacyJaldavexId = legacyJaldavexId ?: throw Util.missingProperty(
            "legacyJaldavexId",
            "id",
            reader
        )
        return DistrictDto(
            locallegacyJaldavexId,
            name ?: throw Util.missingProperty("name", "name", reader),
            code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DistrictDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // legacyJaldavexId is written back under "id", so the output reads in again with this
        // adapter.
        writer.name("id")
        this.longAdapter.toJson(writer, value.legacyJaldavexId)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(
        33
    ) {
        append("GeneratedJsonAdapter(").append("DistrictDto").append(')')
    }
}
