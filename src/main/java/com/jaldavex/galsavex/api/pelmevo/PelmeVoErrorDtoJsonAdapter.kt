/*
 * Converts between JSON objects and PelmeVoErrorDto with Moshi, using field adapters fetched once
 * from the Moshi instance at construction. fromJson accepts names in any order, matching them
 * against the options table by index, and builds the DTO only after the whole object is consumed.
 * toJson writes the four fields in a fixed order. Only code is required: a missing key or an
 * explicit null for it fails, while the other three may be absent or null.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PelmeVoErrorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PelmeVoErrorDto>() {

    /**
     * Index order must match the branches in fromJson: 0 is code and 3 is
     * selectionOddsChangedInfo.
     */
    private val options = JsonReader.Options.of(
        "code",
        "userMessage",
        "technicalMessage",
        "selectionOddsChangedInfo",
    )
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "code",
    )
    /**
     * Shared by userMessage and technicalMessage, since both are nullable strings.
     */
    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "userMessage",
    )
    private val selectionOddsChangedInfoDtoAdapter =
        moshi.adapter<SelectionOddsChangedInfoDto?>(
            SelectionOddsChangedInfoDto::class.java,
            emptySet(),
            "selectionOddsChangedInfo",
        )

    override fun fromJson(reader: JsonReader): PelmeVoErrorDto {
        var code: Int? = null
        var userMessage: String? = null
        var technicalMessage: String? = null
        var selectionOddsChangedInfo: SelectionOddsChangedInfoDto? = null
        reader.beginObject()
        // If a name repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code",
                    reader,
                )

                1 -> userMessage = stringAdapter.fromJson(reader)
                2 -> technicalMessage = stringAdapter.fromJson(reader)
                3 -> selectionOddsChangedInfo = selectionOddsChangedInfoDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names give -1, and skipping both name and value leaves the reader at
                    // the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PelmeVoErrorDto(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            userMessage = userMessage,
            technicalMessage = technicalMessage,
            selectionOddsChangedInfo = selectionOddsChangedInfo,
        )
    }

    override fun toJson(writer: JsonWriter, value: PelmeVoErrorDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("userMessage")
        stringAdapter.toJson(writer, value.userMessage)
        writer.name("technicalMessage")
        stringAdapter.toJson(writer, value.technicalMessage)
        writer.name("selectionOddsChangedInfo")
        selectionOddsChangedInfoDtoAdapter.toJson(writer, value.selectionOddsChangedInfo)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(")
            append("PelmeVoErrorDto")
            append(')')
        }
}
