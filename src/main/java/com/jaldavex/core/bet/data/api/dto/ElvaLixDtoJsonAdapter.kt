/*
 * Reads and writes ElvaLixDto JSON with Moshi, and both keys, sticker and title, are required.
 * fromJson decodes the nested sticker through the adapter Moshi resolves for StickerDto and
 * rejects an explicit null for either key. It skips unknown keys and fails after the closing brace
 * if either key never appeared. toJson delegates to writeDto.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ElvaLixDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ElvaLixDto>() {
    /**
     * Index 0 is sticker and index 1 is title, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sticker", "title")

    private val stickerAdapter: JsonAdapter<StickerDto> = moshi.adapter(
        StickerDto::class.java, emptySet(), "sticker")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "title")

    override fun toJson(writer: JsonWriter, value: ElvaLixDto?) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): ElvaLixDto {
        // Nullable locals record whether each required key was seen; each stays null until its
        // branch runs.
        var sticker: StickerDto? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sticker = stickerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sticker",
                    "sticker", reader)

                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested values, which keeps the loop aligned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ElvaLixDto(sticker = sticker ?: throw Util.missingProperty("sticker", "sticker",
            reader), title = title ?: throw Util.missingProperty("title", "title", reader))
    }

    fun writeDto(writer: JsonWriter, value: ElvaLixDto?) {
        // A null DTO fails before anything is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sticker")
        stickerAdapter.toJson(writer, value.sticker)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ElvaLixDto").append(')') }
}
