/*
 * Converts between a JSON object and EndedBetSelectionInfoDto, which has two fields: result as an
 * Int and winningSelectionLabel as a string. fromJson records each known key's value and a set
 * flag, then copies a default instance, taking each field from the JSON only if its key appeared.
 * toJson writes both keys, nulls included.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

/**
 * The name passed to NamedJsonAdapter is what toString reports.
 */
class KotshiEndedBetSelectionInfoDtoJsonAdapter : NamedJsonAdapter<EndedBetSelectionInfoDto>("KotshiJsonAdapter(EndedBetSelectionInfoDto)") {
    override fun fromJson(reader: JsonReader): EndedBetSelectionInfoDto? {
        // A JSON null for the whole value returns null.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

        // The flag lets {"result":null} set result to null, while {} keeps the default from
        // EndedBetSelectionInfoDto().
        var builder_result: Int? = null
        var builder_result_isSet = false
        var builder_winningSelectionLabel: String? = null
        var builder_winningSelectionLabel_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    builder_result = if (reader.peek() != JsonReader.Token.NULL) {
                        // nextInt throws for a fractional number such as 1.5 or one outside Int
                        // range.
                        reader.nextInt()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_result_isSet = true
                }
                1 -> {
                    builder_winningSelectionLabel = if (reader.peek() != JsonReader.Token.NULL) {
                        // A JSON null is skipped and stored as null with the flag set, so it
                        // overrides the default label.
                        reader.nextString()
                    } else {
                        reader.skipValue()
                        null
                    }

                    builder_winningSelectionLabel_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val tmpValue = EndedBetSelectionInfoDto()
        // The order must follow copy's parameters: result first, then winningSelectionLabel.
        return tmpValue.copy(
            if (!builder_result_isSet) tmpValue.result else builder_result,
            if (!builder_winningSelectionLabel_isSet) tmpValue.winningSelectionLabel else builder_winningSelectionLabel
        )
    }

    /**
     * Writes null for a null value. Otherwise it writes both fields, and a null field becomes JSON
     * null or is dropped, depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: EndedBetSelectionInfoDto?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("result")
        writer.value(value.result)
        writer.name("winningSelectionLabel")
        writer.value(value.winningSelectionLabel)
        writer.endObject()
    }

    private companion object {
        /**
         * Index 0 maps to result and index 1 to winningSelectionLabel in fromJson.
         */
        val options: JsonReader.Options = JsonReader.Options.of(
            "result",
            "winningSelectionLabel"
        )
    }
}
