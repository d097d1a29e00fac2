/*
 * Maps the JSON keys won_amount and number_of_winners to RewardDetailsDto's winnings and
 * winnerCount, and back. fromJson reads the keys in any order, skips unknown ones and requires
 * both after the object closes. toJson writes them in options order. Error messages name both the
 * Kotlin property and the JSON key, for example winnerCount and number_of_winners.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RewardDetailsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("won_amount", "number_of_winners")
    /**
     * A single Int adapter is shared by both fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "winnings")

    override fun fromJson(reader: JsonReader): RewardDetailsDto {
        reader.beginObject()
        var winnings_: Int? = null
        var winnerCount_: Int? = null

        while (reader.hasNext()) {
            // Keys are matched by name, not position, so {"number_of_winners":4,"won_amount":100}
            // gives winnings 100 and winnerCount 4.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> winnings_ = intAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("winnings", "won_amount", reader)
                1 -> winnerCount_ = intAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("winnerCount", "number_of_winners", reader)
            }
        }
        reader.endObject()
        return RewardDetailsDto(
            winnings = winnings_ ?: throw Util.missingProperty("winnings", "won_amount", reader),
            winnerCount = winnerCount_ ?: throw Util.missingProperty("winnerCount", "number_of_winners", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RewardDetailsDto?) {
        // A null DTO is rejected, so wrap this adapter with nullSafe() to allow null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("won_amount")
        intAdapter.toJson(writer, value.winnings)
        writer.name("number_of_winners")
        intAdapter.toJson(writer, value.winnerCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardDetailsDto)"
}
