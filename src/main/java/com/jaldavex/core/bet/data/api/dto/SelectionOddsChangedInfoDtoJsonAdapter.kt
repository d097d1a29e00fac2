/*
 * Converts SelectionOddsChangedInfoDto to and from JSON with three required doubles (newOdds,
 * newWinnings and stake) and an optional mbbPercent. fromJson fills nullable locals in any key
 * order, skips unknown keys, and checks the three required fields only after the object ends.
 * mbbPercent is never checked, so an absent or null value stays null. writeValue writes all four
 * keys in a fixed order, and toJson delegates to it.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectionOddsChangedInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SelectionOddsChangedInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("newOdds", "newWinnings", "stake", "mbbPercent")

    /**
     * One primitive Double adapter is shared by newOdds, newWinnings and stake, so all three are
     * read and written the same way.
     */
    private val newOddsAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "newOdds")

    /**
     * javaObjectType asks for the boxed Double adapter, which accepts a JSON null and returns null
     * instead of failing.
     */
    private val mbbPercentAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "mbbPercent")

    override fun fromJson(reader: JsonReader): SelectionOddsChangedInfoDto {
        reader.beginObject()

        var newOdds: Double? = null
        var newWinnings: Double? = null
        var stake: Double? = null
        var mbbPercent: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    newOdds = newOddsAdapter.fromJson(reader)

                    if (newOdds == null) {
                        throw Util.unexpectedNull("newOdds", "newOdds", reader)
                    }
                }

                1 -> {
                    newWinnings = newOddsAdapter.fromJson(reader)

                    if (newWinnings == null) {
                        throw Util.unexpectedNull("newWinnings", "newWinnings", reader)
                    }
                }

                2 -> {
                    stake = newOddsAdapter.fromJson(reader)

                    if (stake == null) {
                        throw Util.unexpectedNull("stake", "stake", reader)
                    }
                }

                // There is no null check here, so
                // {"newOdds":1.5,"newWinnings":15.0,"stake":10.0,"mbbPercent":null} yields
                // SelectionOddsChangedInfoDto(1.5, 15.0, 10.0, null).
                3 -> mbbPercent = mbbPercentAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only absent keys are caught here, reported in the order newOdds, newWinnings, stake.
        if (newOdds == null) {
            throw Util.missingProperty("newOdds", "newOdds", reader)
        }

        if (newWinnings == null) {
            throw Util.missingProperty("newWinnings", "newWinnings", reader)
        }

        if (stake == null) {
            throw Util.missingProperty("stake", "stake", reader)
        }

        return SelectionOddsChangedInfoDto(newOdds, newWinnings, stake, mbbPercent)
    }

    fun writeValue(writer: JsonWriter, value: SelectionOddsChangedInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("newOdds")
        newOddsAdapter.toJson(writer, value.newOdds)

        writer.name("newWinnings")
        newOddsAdapter.toJson(writer, value.newWinnings)

        writer.name("stake")
        newOddsAdapter.toJson(writer, value.stake)

        // A null mbbPercent passes through the nullable adapter as a JSON null, and whether the
        // pair appears in the output depends on the writer's null-serialization setting.
        writer.name("mbbPercent")
        mbbPercentAdapter.toJson(writer, value.mbbPercent)

        writer.endObject()
    }

    override fun toString(): String {
        // 49 is the exact length of the result: 21 for the prefix, 27 for the class name and 1 for
        // the closing parenthesis.
        return StringBuilder(49)
            .append("GeneratedJsonAdapter(")
            .append("SelectionOddsChangedInfoDto")
            .append(')')
            .toString()
    }

    override fun toJson(writer: JsonWriter, value: SelectionOddsChangedInfoDto?) {
        writeValue(writer, value)
    }
}
