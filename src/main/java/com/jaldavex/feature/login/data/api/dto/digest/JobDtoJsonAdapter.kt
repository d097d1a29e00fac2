/*
 * Converts JobDto to and from a JSON object with two required keys, id and name. fromJson reads
 * both keys in any order into nullable locals, skips unknown keys and, only after the whole object
 * is consumed, checks that both were found. toJson writes id then name. The int and String
 * adapters are fetched from the Moshi instance once, at construction, and used for both reading
 * and writing.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class JobDtoJsonAdapter(moshi: Moshi) : JsonAdapter<JobDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun fromJson(reader: JsonReader): JobDto {
        var id: Int? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is id and 1 is name, following the order given to Options.of. A JSON null
            // for either key is rejected at this point.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If both keys are absent, the id error is raised first, because the arguments are
        // evaluated in order.
        return JobDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    /**
     * Null input is refused; callers needing nullable output must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: JobDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(28).append("GeneratedJsonAdapter(").append("JobDto").append(')').toString()
}
