/*
 * Reads and writes ZenvazaPrizePoolDto as a JSON object with the keys guess_reward and
 * super_reward, both handled by one shared MissionPrizePoolDto adapter taken from Moshi. fromJson
 * collects the fields in whatever order they appear and skips unrecognised keys. It builds the DTO
 * only after endObject. A key that holds null fails at once, while a key that never appears fails
 * at the end. toJson rejects a null value and writes both keys in a fixed order.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZenvazaPrizePoolDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ZenvazaPrizePoolDto>() {
    /**
     * selectName returns 0 for guess_reward and 1 for super_reward, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("guess_reward", "super_reward")

    /**
     * The name guessReward only labels this adapter; the same adapter also reads and writes
     * superReward.
     */
    private val missionPrizePoolDtoAdapter: JsonAdapter<MissionPrizePoolDto> =
        moshi.adapter(MissionPrizePoolDto::class.java, emptySet(), "guessReward")

    override fun toString(): String = "GeneratedJsonAdapter(ZenvazaPrizePoolDto)"

    override fun fromJson(reader: JsonReader): ZenvazaPrizePoolDto {
        var guessReward: MissionPrizePoolDto? = null
        var superReward: MissionPrizePoolDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> guessReward = missionPrizePoolDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "guessReward", "guess_reward", reader,
                )

                1 -> superReward = missionPrizePoolDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "superReward", "super_reward", reader,
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ZenvazaPrizePoolDto(
            guessReward = guessReward ?: throw Util.missingProperty("guessReward", "guess_reward", reader),
            superReward = superReward ?: throw Util.missingProperty("superReward", "super_reward", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ZenvazaPrizePoolDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guess_reward")
        missionPrizePoolDtoAdapter.toJson(writer, value.guessReward)
        writer.name("super_reward")
        missionPrizePoolDtoAdapter.toJson(writer, value.superReward)
        writer.endObject()
    }
}
