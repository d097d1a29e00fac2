/*
 * Converts WinningsDisplayDto to and from JSON, with each field delegated to an adapter obtained
 * from the Moshi instance at construction. Reading matches key names against a prebuilt options
 * table and collects values in nullable locals. The object is built only after the closing brace,
 * so key order in the JSON does not matter. A null or absent value for any of the three fields
 * makes reading throw. Writing emits all three keys in a fixed order.
 */
package com.jaldavex.feature.winnings.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WinningsDisplayDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WinningsDisplayDto>() {
    /**
     * Each name's index here is the branch number in fromJson's when, so reordering this list
     * requires reordering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "tap_number",
            "sticker",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "tapNumber",
        )

    private val winningsStickerDtoAdapter: JsonAdapter<WinningsStickerDto> =
        moshi.adapter(
            WinningsStickerDto::class.java,
            emptySet(),
            "sticker",
        )

    override fun fromJson(reader: JsonReader): WinningsDisplayDto {
        var title: String? = null
        var tapNumber: Int? = null
        var sticker: WinningsStickerDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options without consuming it, which is why
            // that branch calls skipName before skipValue, so unknown keys are ignored.
            when (reader.selectName(options)) {
                0 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                1 ->
                    tapNumber =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tapNumber", "tap_number", reader)
                2 ->
                    sticker =
                        winningsStickerDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sticker", "sticker", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value. For example, {"title":"A","tap_number":3} has no
        // sticker and throws missingProperty for sticker here.
        return WinningsDisplayDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            tapNumber = tapNumber ?: throw Util.missingProperty("tapNumber", "tap_number", reader),
            sticker = sticker ?: throw Util.missingProperty("sticker", "sticker", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WinningsDisplayDto?,
    ) {
        // This adapter does not accept null itself, so callers needing a nullable value must use
        // the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tap_number")
        intAdapter.toJson(writer, value.tapNumber)
        writer.name("sticker")
        winningsStickerDtoAdapter.toJson(writer, value.sticker)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("WinningsDisplayDto").append(')')
        }
}
