/*
 * Reads and writes a sticker JSON object with three string URL fields as a WinningsStickerDto,
 * mapping the snake_case keys to the Kotlin properties. Reading collects the values into local
 * variables and builds the DTO only after the object closes. A missing or explicit null value
 * makes reading fail. Writing emits all three keys in a fixed order.
 */
package com.jaldavex.feature.winnings.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WinningsStickerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WinningsStickerDto>() {
    /**
     * The position of each name here is the index that selectName returns, so reordering these
     * names means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apparition_url", "loop_url", "static_url")

    /**
     * One non-null String adapter is reused for all three URL fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apparitionUrl")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WinningsStickerDto").append(')')
    }

    override fun fromJson(reader: JsonReader): WinningsStickerDto {
        var apparitionUrl: String? = null
        var loopUrl: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and its value is skipped, so extra fields in the payload
            // are ignored; if a key repeats, the last value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, naming both the property and the JSON key.
                0 -> apparitionUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apparitionUrl", "apparition_url", reader)
                1 -> loopUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loopUrl", "loop_url", reader)
                2 -> imageUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "static_url", reader)
            }
        }
        reader.endObject()
        // Missing keys are only detected here, after the whole object is read; for example, an
        // object with only apparition_url and loop_url fails for imageUrl/static_url.
        return WinningsStickerDto(
                apparitionUrl = apparitionUrl ?: throw Util.missingProperty("apparitionUrl", "apparition_url", reader),
                loopUrl = loopUrl ?: throw Util.missingProperty("loopUrl", "loop_url", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "static_url", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: WinningsStickerDto?) {
        // Null is rejected here; callers that must write null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apparition_url")
        this.stringAdapter.toJson(writer, value_.apparitionUrl)
        writer.name("loop_url")
        this.stringAdapter.toJson(writer, value_.loopUrl)
        writer.name("static_url")
        this.stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
