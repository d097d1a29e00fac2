/*
 * Maps a JSON object with required keys guess_reward and super_reward to PrizePoolDto and back.
 * Both values are nested objects handed to a RewardDto adapter obtained from Moshi, so their own
 * field rules come from that adapter. fromJson skips unknown keys, throws unexpectedNull on an
 * explicit null and throws missingProperty when a key is absent. toJson writes guess_reward, then
 * super_reward.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrizePoolDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PrizePoolDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("guess_reward", "super_reward")
    /**
     * This adapter is looked up once at construction and reused for both keys, although the name
     * passed is that of guessReward only.
     */
    private val rewardAdapter: JsonAdapter<RewardDto> =
        moshi.adapter(RewardDto::class.java, emptySet(), "guessReward")

    override fun fromJson(reader: JsonReader): PrizePoolDto {
        reader.beginObject()
        var guessReward_: RewardDto? = null
        var superReward_: RewardDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> guessReward_ = rewardAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("guessReward", "guess_reward", reader)
                1 -> superReward_ = rewardAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("superReward", "super_reward", reader)
            }
        }
        reader.endObject()
        // For {"guess_reward":{...}} alone, the check on superReward throws missingProperty.
        return PrizePoolDto(
            guessReward = guessReward_ ?: throw Util.missingProperty("guessReward", "guess_reward", reader),
            superReward = superReward_ ?: throw Util.missingProperty("superReward", "super_reward", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PrizePoolDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("guess_reward")
        rewardAdapter.toJson(writer, value.guessReward)
        writer.name("super_reward")
        rewardAdapter.toJson(writer, value.superReward)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrizePoolDto)"
}
