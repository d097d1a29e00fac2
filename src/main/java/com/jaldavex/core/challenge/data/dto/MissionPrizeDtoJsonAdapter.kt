/*
 * Converts MissionPrizeDto to and from JSON. prize, range and prize_details are optional, and
 * prize_items is required and maps to the rewards property. Nested values go through their own
 * adapters, obtained from the Moshi instance when this adapter is constructed. fromJson collects
 * the values and a presence bitmask, then chooses between the direct constructor and a cached
 * reflective one that fills in defaults. toJson writes all four keys in the same order as the
 * options list.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionPrizeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionPrizeDto>() {
    /**
     * Position in this list is the index selectName returns: 0 is prize, 1 is range, 2 is
     * prize_details and 3 is prize_items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prize", "range", "prize_details",
        "prize_items")

    private val prizeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "prize")

    private val rangeAdapter: JsonAdapter<MissionPrizeRangeDto?> = moshi.adapter(MissionPrizeRangeDto::class.java,
        emptySet(), "range")

    private val prizeDetailsAdapter: JsonAdapter<MissionPrizeDetailsDto?> = moshi.adapter(MissionPrizeDetailsDto::class.java,
        emptySet(), "prizeDetails")

    /**
     * A non-null list type; the nested ChallengeRewardDto adapter handles each element.
     */
    private val rewardsAdapter: JsonAdapter<List<ChallengeRewardDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        ChallengeRewardDto::class.java), emptySet(), "rewards")

    /**
     * 37 matches the length of "GeneratedJsonAdapter(MissionPrizeDto)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MissionPrizeDto").append(')')
    }

    override fun fromJson(reader: JsonReader): MissionPrizeDto {
        var prize: String? = null
        var range: MissionPrizeRangeDto? = null
        var prizeDetails: MissionPrizeDetailsDto? = null
        var rewards: List<ChallengeRewardDto>? = null
        // Bits 0 to 2 track prize, range and prize_details. prize_items needs no bit because it
        // has no default and must be supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    prize = prizeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    range = rangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    prizeDetails = prizeDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // A JSON null for prize_items fails here, while a missing key fails only after the
                // loop.
                3 -> rewards = rewardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewards", "prize_items",
                    reader)
            }
        }
        reader.endObject()
        // Example: {"prize_items": []} leaves the mask at -1 rather than 0xfffffff8. prize, range
        // and prizeDetails then go through the reflective constructor and take their null
        // defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return MissionPrizeDto(
                prize = prize,
                range = range,
                prizeDetails = prizeDetails,
                rewards = rewards ?: throw Util.missingProperty("rewards", "prize_items", reader)
            )
        } else {
            // Resolved by parameter types, including Int for the mask and the marker class, then
            // reused from constructorRef on later calls.
            val localConstructor: Constructor<MissionPrizeDto> = this.constructorRef ?:
                MissionPrizeDto::class.java.getDeclaredConstructor(String::class.java,
                    MissionPrizeRangeDto::class.java, MissionPrizeDetailsDto::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                prize,
                range,
                prizeDetails,
                rewards ?: throw Util.missingProperty("rewards", "prize_items", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MissionPrizeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key order in the output is fixed. A null prize, range or prize_details is written or
        // dropped according to the writer's serializeNulls setting.
        writer.name("prize")
        prizeAdapter.toJson(writer, value_.prize)
        writer.name("range")
        rangeAdapter.toJson(writer, value_.range)
        writer.name("prize_details")
        prizeDetailsAdapter.toJson(writer, value_.prizeDetails)
        writer.name("prize_items")
        rewardsAdapter.toJson(writer, value_.rewards)
        writer.endObject()
    }

    /**
     * Volatile so the lazily cached constructor is visible across threads. A race costs at most a
     * repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MissionPrizeDto>? = null
}
