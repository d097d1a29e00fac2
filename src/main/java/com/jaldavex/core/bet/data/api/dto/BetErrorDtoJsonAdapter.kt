/*
 * Reads and writes BetErrorDto JSON with Moshi, using the camelCase keys in options. fromJson
 * collects each matched key into a nullable local and skips unknown keys. After the closing brace
 * it requires only that code is present. writeDto emits all four keys in order. One String adapter
 * handles both message fields, and the nested odds-change object goes through the adapter Moshi
 * supplies for SelectionOddsChangedInfoDto.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BetErrorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BetErrorDto>() {

    /**
     * Positions here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "userMessage", "technicalMessage", "selectionOddsChangedInfo")

    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet<Annotation>(), "code")

    /**
     * Also used for technicalMessage, since both fields are nullable Strings.
     */
    private val userMessageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "userMessage")

    private val selectionOddsChangedInfoAdapter: JsonAdapter<SelectionOddsChangedInfoDto?> =
        moshi.adapter(SelectionOddsChangedInfoDto::class.java, emptySet(),
        "selectionOddsChangedInfo")

    override fun toJson(writer: JsonWriter, value: BetErrorDto?) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): BetErrorDto {
        var code: Int? = null
        var userMessage: String? = null
        var technicalMessage: String? = null
        var selectionOddsChangedInfo: SelectionOddsChangedInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)

                1 -> userMessage = userMessageAdapter.fromJson(reader)

                2 -> technicalMessage = userMessageAdapter.fromJson(reader)

                3 -> selectionOddsChangedInfo = selectionOddsChangedInfoAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array, so the loop resumes at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only code is checked here. The three nullable fields pass through as null whether they
        // were absent or sent as JSON null.
        return BetErrorDto(code = code ?: throw Util.missingProperty("code", "code", reader),
                userMessage = userMessage, technicalMessage = technicalMessage,
                selectionOddsChangedInfo = selectionOddsChangedInfo)
    }

    fun writeDto(writer: JsonWriter, value_: BetErrorDto?) {
        // Rejects a null DTO before touching the writer, so no partial object is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("userMessage")
        userMessageAdapter.toJson(writer, value_.userMessage)
        writer.name("technicalMessage")
        userMessageAdapter.toJson(writer, value_.technicalMessage)
        writer.name("selectionOddsChangedInfo")
        selectionOddsChangedInfoAdapter.toJson(writer, value_.selectionOddsChangedInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BetErrorDto").append(')') }
}
