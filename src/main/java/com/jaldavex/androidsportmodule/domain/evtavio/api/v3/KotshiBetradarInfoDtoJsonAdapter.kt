/*
 * Converts between a JSON object and BetradarInfoDto using Moshi's streaming reader and writer,
 * covering six fields: id as a string and five booleans. fromJson reads the object once and
 * matches each key against the shared options table. It buffers each field as a value plus a set
 * flag, then builds the result by copying a default-constructed BetradarInfoDto. toJson writes the
 * same six keys, so its output read back by fromJson gives the same field values. The options
 * order, the when branch numbers and the copy argument order must stay aligned with one another.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

/**
 * The string given to NamedJsonAdapter is what this adapter returns from toString; it plays no
 * part in parsing or writing.
 */
class KotshiBetradarInfoDtoJsonAdapter : NamedJsonAdapter<BetradarInfoDto>("KotshiJsonAdapter(BetradarInfoDto)") {
    override fun fromJson(reader: JsonReader): BetradarInfoDto? {
        // A JSON null in place of the whole object is consumed and returned as null, not as an
        // object with default fields.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

        // Each field has a value and a separate flag, because both a missing key and an explicit
        // JSON null leave the value null; only the flag tells them apart when the result is built.
        var builder_id: String? = null
        var builder_id_isSet = false
        var builder_hasAnimatedScoreboard: Boolean? = null
        var builder_hasAnimatedScoreboard_isSet = false
        var builder_eligibleToDisplayBetradarComments: Boolean? = null
        var builder_eligibleToDisplayBetradarComments_isSet = false
        var builder_hasCommentsWidget: Boolean? = null
        var builder_hasCommentsWidget_isSet = false
        var builder_hasLineUpWidget: Boolean? = null
        var builder_hasLineUpWidget_isSet = false
        var builder_hasStatsWidget: Boolean? = null
        var builder_hasStatsWidget_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any key not listed; the
            // branch numbers are those positions, so reordering options without renumbering would
            // put values into the wrong fields.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is consumed with skipValue so the reader moves past it, and the
                    // field is still marked as set, with null as its value.
                    builder_id = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextString()
                    } else {
                        reader.skipValue()
                        null
                    }

                    // A repeated key simply overwrites the earlier value, so the last occurrence
                    // in the object wins.
                    builder_id_isSet = true
                }
                1 -> {
                    builder_hasAnimatedScoreboard = if (reader.peek() != JsonReader.Token.NULL) {
                        // nextBoolean accepts only a JSON boolean token; a string such as "true"
                        // makes it throw, and that aborts the whole parse.
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_hasAnimatedScoreboard_isSet = true
                }
                2 -> {
                    builder_eligibleToDisplayBetradarComments = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_eligibleToDisplayBetradarComments_isSet = true
                }
                3 -> {
                    builder_hasCommentsWidget = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_hasCommentsWidget_isSet = true
                }
                4 -> {
                    builder_hasLineUpWidget = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_hasLineUpWidget_isSet = true
                }
                5 -> {
                    builder_hasStatsWidget = if (reader.peek() != JsonReader.Token.NULL) {
                        reader.nextBoolean()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_hasStatsWidget_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next selectName would
                    // land on the unread value.
                    reader.skipValue()
                }
            }
        }
        // Closing the object here leaves the reader just past the brace, which matters when this
        // adapter runs inside an enclosing one.
        reader.endObject()
        // The default instance supplies every field whose key was absent. For example, with
        // {"hasStatsWidget":true} only hasStatsWidget comes from the JSON, and the other five come
        // from BetradarInfoDto().
        val tmpValue = BetradarInfoDto()
        // Arguments are positional, so their order must follow copy's parameter order. A flag set
        // by an explicit null passes null through even over a default: {"id":null} gives id null
        // whatever BetradarInfoDto() holds.
        return tmpValue.copy(
            if (!builder_id_isSet) tmpValue.id else builder_id,
            if (!builder_hasAnimatedScoreboard_isSet) tmpValue.hasAnimatedScoreboard else builder_hasAnimatedScoreboard,
            if (!builder_eligibleToDisplayBetradarComments_isSet) tmpValue.eligibleToDisplayBetradarComments else builder_eligibleToDisplayBetradarComments,
            if (!builder_hasCommentsWidget_isSet) tmpValue.hasCommentsWidget else builder_hasCommentsWidget,
            if (!builder_hasLineUpWidget_isSet) tmpValue.hasLineUpWidget else builder_hasLineUpWidget,
            if (!builder_hasStatsWidget_isSet) tmpValue.hasStatsWidget else builder_hasStatsWidget
        )
    }

    override fun toJson(writer: JsonWriter, value: BetradarInfoDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Every field is written, including null ones; a null value becomes JSON null, or the key
        // is dropped with it when the writer is not serializing nulls, as in Moshi's default.
        writer.beginObject()
        writer.name("id")
        writer.value(value.id)
        writer.name("hasAnimatedScoreboard")
        writer.value(value.hasAnimatedScoreboard)
        writer.name("eligibleToDisplayBetradarComments")
        writer.value(value.eligibleToDisplayBetradarComments)
        writer.name("hasCommentsWidget")
        writer.value(value.hasCommentsWidget)
        writer.name("hasLineUpWidget")
        writer.value(value.hasLineUpWidget)
        writer.name("hasStatsWidget")
        writer.value(value.hasStatsWidget)
        writer.endObject()
    }

    private companion object {
        /**
         * Keys match only by exact string. toJson repeats the same names as literals, so renaming
         * a key means editing both places.
         */
        val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "hasAnimatedScoreboard",
            "eligibleToDisplayBetradarComments",
            "hasCommentsWidget",
            "hasLineUpWidget",
            "hasStatsWidget"
        )
    }
}
