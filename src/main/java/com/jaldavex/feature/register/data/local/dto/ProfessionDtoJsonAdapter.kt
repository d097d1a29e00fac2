/*
 * Converts ProfessionDto to and from a JSON object with a required numeric "id" and a required
 * string "name". Each key is matched by its index in options, decoded through the adapter for its
 * type, and held in a nullable local until the object ends. Nothing is built until both values are
 * known, so a partial object never reaches the constructor.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [ProfessionDto].
 *
 * @property options The Moshi JSON reader options.
 * @property longAdapter The Moshi long adapter.
 * @property stringAdapter The Moshi string adapter.
 */
internal class ProfessionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfessionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ProfessionDto {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a key seen twice
            // keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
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
            }
        }
        reader.endObject()
        // Absent keys fail only here, after endObject; for example, {"name":"A"} ends the loop
        // with id still null and throws for "id".
        val localid = id ?: throw Util.missingProperty("id", "id", reader)
        val localname = name ?: throw Util.missingProperty("name", "name", reader)
        return ProfessionDto(
            localid,
            localname,
        )
    }

    /**
     * Both keys are always written, id first; fromJson accepts this order but does not require it.
     */
    override fun toJson(writer: JsonWriter, value: ProfessionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of "GeneratedJsonAdapter(ProfessionDto)": 21 + 13 + 1.
     */
    override fun toString(): String = buildString(
        35
    ) {
        append("GeneratedJsonAdapter(").append("ProfessionDto").append(')')
    }
}
