/*
 * Converts BetComboSelectionDto to and from JSON with Moshi, using the snake_case keys in options.
 * fromJson walks the object, maps each name to its index in options, keeps the value in a local,
 * and builds the DTO after the closing brace. toJson hands off to writeDto, which writes all five
 * keys in a fixed order. Two String adapters and one Long adapter are shared across the five
 * fields.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BetComboSelectionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BetComboSelectionDto>() {
    /**
     * Indexes here are the branch numbers in fromJson's when, so reordering or inserting a key
     * means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "selection_label",
            "market_id",
            "market_label",
            "result",
            "selection_id"
        )

    /**
     * Serves both required String fields, selection_label and market_label. Its result can still
     * be null for a JSON null, so each use checks it.
     */
    private val selectionLabelAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "selectionLabel"
        )

    private val marketIdAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "marketId"
        )

    /**
     * Uses the boxed Long type so a JSON null decodes to null rather than failing, which matches
     * the nullable selectionId.
     */
    private val selectionIdAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "selectionId"
        )

    override fun toJson(writer: JsonWriter, value: BetComboSelectionDto?) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): BetComboSelectionDto {
        // Every local starts as null. For the required fields, a null after the loop shows that
        // the key never appeared. For the nullable fields, a missing key and an explicit JSON null
        // end up the same. A repeated key keeps its last value.
        var selectionLabel: String? = null
        var marketId: String? = null
        var marketLabel: String? = null
        var result: String? = null
        var selectionId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here with unexpectedNull. This is separate from the
                // missingProperty failure raised after the loop.
                0 ->
                    selectionLabel = selectionLabelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "selectionLabel",
                        "selection_label",
                        reader
                    )

                1 ->
                    marketId = marketIdAdapter.fromJson(reader)

                2 ->
                    marketLabel = selectionLabelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "marketLabel",
                        "market_label",
                        reader
                    )

                3 ->
                    result = marketIdAdapter.fromJson(reader)

                4 ->
                    selectionId = selectionIdAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array, which keeps the loop
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so whatever is read after this object starts at the next
        // token.
        reader.endObject()
        return BetComboSelectionDto(
            selectionLabel = selectionLabel ?: throw Util.missingProperty(
                "selectionLabel",
                "selection_label",
                reader
            ),
            marketId = marketId,
            marketLabel = marketLabel ?: throw Util.missingProperty(
                "marketLabel",
                "market_label",
                reader
            ),
            result = result,
            selectionId = selectionId
        )
    }

    fun writeDto(writer: JsonWriter, value_: BetComboSelectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selection_label")
        selectionLabelAdapter.toJson(writer, value_.selectionLabel)
        writer.name("market_id")
        marketIdAdapter.toJson(writer, value_.marketId)
        writer.name("market_label")
        selectionLabelAdapter.toJson(writer, value_.marketLabel)
        writer.name("result")
        marketIdAdapter.toJson(writer, value_.result)
        writer.name("selection_id")
        selectionIdAdapter.toJson(writer, value_.selectionId)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("BetComboSelectionDto")
        append(')')
    }
}
