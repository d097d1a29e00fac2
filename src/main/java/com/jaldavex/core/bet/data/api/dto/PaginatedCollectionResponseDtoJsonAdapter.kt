/*
 * Converts PaginatedCollectionResponseDto to and from a JSON object whose only required key is
 * bets, an array of BetResponseDto. fromJson reads the array through a list adapter, ignores every
 * other key, and fails if bets is absent or null. writeValue writes the single bets key, and
 * toJson delegates to it.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaginatedCollectionResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaginatedCollectionResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bets")

    /**
     * The parameterized List type lets Moshi look up a list adapter whose elements are converted
     * by the adapter for BetResponseDto.
     */
    private val betsAdapter: JsonAdapter<List<BetResponseDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BetResponseDto::class.java), emptySet(), "bets")

    override fun fromJson(reader: JsonReader): PaginatedCollectionResponseDto {
        reader.beginObject()

        var bets: List<BetResponseDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty JSON array gives an empty list, which passes both null checks.
                    bets = betsAdapter.fromJson(reader)
                    if (bets == null) {
                        throw Util.unexpectedNull("bets", "bets", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (bets == null) {
            throw Util.missingProperty("bets", "bets", reader)
        }

        return PaginatedCollectionResponseDto(bets)
    }

    fun writeValue(writer: JsonWriter, value: PaginatedCollectionResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("bets")
        betsAdapter.toJson(writer, value.bets)

        writer.endObject()
    }

    override fun toString(): String {
        // 52 is the exact length of the result: 21 for the prefix, 30 for the class name and 1 for
        // the closing parenthesis.
        return StringBuilder(52)
            .append("GeneratedJsonAdapter(")
            .append("PaginatedCollectionResponseDto")
            .append(')')
            .toString()
    }

    override fun toJson(writer: JsonWriter, value: PaginatedCollectionResponseDto?) {
        writeValue(writer, value)
    }
}
