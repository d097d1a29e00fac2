/*
 * Reads and writes SelectionOddsChangedInfoDto as a JSON object of three numbers through one
 * shared Double adapter. fromJson collects each field into a nullable local, so a missing key can
 * be told apart from a present one, and builds the DTO after endObject. Every field is required:
 * an explicit null fails at once with unexpectedNull, and a missing key fails at construction with
 * missingProperty.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectionOddsChangedInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SelectionOddsChangedInfoDto>() {

    private val options = JsonReader.Options.of(
        "newOdds",
        "newWinnings",
        "stake",
    )
    private val doubleAdapter = moshi.adapter<Double>(
        Double::class.java,
        emptySet(),
        "newOdds",
    )

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(")
            append("SelectionOddsChangedInfoDto")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SelectionOddsChangedInfoDto {
        var newOdds: Double? = null
        var newWinnings: Double? = null
        var stake: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: 0 is newOdds, 1 is newWinnings and 2 is stake. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> newOdds = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "newOdds",
                    "newOdds",
                    reader,
                )

                1 -> newWinnings = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "newWinnings",
                    "newWinnings",
                    reader,
                )

                2 -> stake = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stake",
                    "stake",
                    reader,
                )

                -1 -> {
                    // Names absent from options give -1 and are skipped along with their values,
                    // so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelectionOddsChangedInfoDto(
            newOdds = newOdds ?: throw Util.missingProperty("newOdds", "newOdds", reader),
            newWinnings = newWinnings ?: throw Util.missingProperty("newWinnings", "newWinnings", reader),
            stake = stake ?: throw Util.missingProperty("stake", "stake", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SelectionOddsChangedInfoDto?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newOdds")
        doubleAdapter.toJson(writer, value.newOdds)
        writer.name("newWinnings")
        doubleAdapter.toJson(writer, value.newWinnings)
        writer.name("stake")
        doubleAdapter.toJson(writer, value.stake)
        writer.endObject()
    }
}
