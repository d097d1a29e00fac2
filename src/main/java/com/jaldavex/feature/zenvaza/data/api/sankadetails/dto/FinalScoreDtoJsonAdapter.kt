/*
 * Reads and writes FinalScoreDto as a JSON object with integer keys home and away, both required.
 * fromJson fills two nullable locals by key index, skips unknown keys and checks both keys after
 * the object closes. toJson writes home, then away.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinalScoreDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FinalScoreDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("home", "away")
    /**
     * One Int adapter serves both keys, even though it is named for home.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "home")

    override fun fromJson(reader: JsonReader): FinalScoreDto {
        reader.beginObject()
        var home_: Int? = null
        var away_: Int? = null

        while (reader.hasNext()) {
            // For example, {"home":2,"away":1,"x":[3]} gives FinalScoreDto(2, 1) with x skipped,
            // while {"home":2} throws missingProperty for away.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> home_ = intAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("home", "home", reader)
                1 -> away_ = intAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("away", "away", reader)
            }
        }
        reader.endObject()
        return FinalScoreDto(
            home = home_ ?: throw Util.missingProperty("home", "home", reader),
            away = away_ ?: throw Util.missingProperty("away", "away", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FinalScoreDto?) {
        // Null input is rejected, so use nullSafe() for nullable values.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("home")
        intAdapter.toJson(writer, value.home)
        writer.name("away")
        intAdapter.toJson(writer, value.away)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FinalScoreDto)"
}
