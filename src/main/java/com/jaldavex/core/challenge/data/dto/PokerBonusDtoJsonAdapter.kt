/*
 * Converts PokerBonusDto to and from JSON with five required keys. fromJson reads keys in any
 * order into nullable locals. A JSON null fails at the moment it is read, while an absent key is
 * caught only after the whole object has been consumed. With no defaulted fields, no bit mask or
 * reflective constructor is needed, and writeDto writes all five keys in declaration order.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PokerBonusDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PokerBonusDto>() {

  /**
   * selectName returns the index of a key in this list, 0 through 4 in this order, or -1 for a key
   * not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
          "freeticket_amount",
          "freeticket_max_stake",
          "freeticket_game_id",
          "freeticket_reward_id",
          "freeticket_share_liquidity")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
          "freeticketAmount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
          "freeticketMaxStake")

  /**
   * One String adapter serves both the game id and the reward id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "freeticketGameId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
          "freeticketShareLiquidity")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter").append('(').append("PokerBonusDto").append(')')
  }

  override fun fromJson(reader: JsonReader): PokerBonusDto {
    // A local that is still null after the loop means its key never appeared, since a JSON null
    // throws during the loop.
    var freeticketAmount: Int? = null
    var freeticketMaxStake: Double? = null
    var freeticketGameId: String? = null
    var freeticketRewardId: String? = null
    var freeticketShareLiquidity: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch fails right away on a JSON null through Util.unexpectedNull, naming both the
        // property and the JSON key.
        0 -> freeticketAmount = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("freeticketAmount", "freeticket_amount", reader)
        1 -> freeticketMaxStake = doubleAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("freeticketMaxStake", "freeticket_max_stake", reader)
        2 -> freeticketGameId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("freeticketGameId", "freeticket_game_id", reader)
        3 -> freeticketRewardId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("freeticketRewardId", "freeticket_reward_id", reader)
        4 -> freeticketShareLiquidity = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("freeticketShareLiquidity", "freeticket_share_liquidity",
                reader)
        -1 -> {
          // Unknown keys are skipped with their values; a repeated key overwrites the value read
          // earlier.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in this order, so if several keys are missing, the first one listed
    // here is reported.
    return PokerBonusDto(
      freeticketAmount = freeticketAmount ?: throw Util.missingProperty("freeticketAmount",
          "freeticket_amount", reader),
      freeticketMaxStake = freeticketMaxStake ?: throw Util.missingProperty("freeticketMaxStake",
          "freeticket_max_stake", reader),
      freeticketGameId = freeticketGameId ?: throw Util.missingProperty("freeticketGameId",
          "freeticket_game_id", reader),
      freeticketRewardId = freeticketRewardId ?: throw Util.missingProperty("freeticketRewardId",
          "freeticket_reward_id", reader),
      freeticketShareLiquidity = freeticketShareLiquidity ?: throw Util.missingProperty(
              "freeticketShareLiquidity", "freeticket_share_liquidity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PokerBonusDto?) {
    writeDto(writer, value)
  }

  /**
   * Throws on a null dto instead of writing JSON null; callers that need nulls must use a nullSafe
   * wrapper.
   */
  fun writeDto(writer: JsonWriter, dto: PokerBonusDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("freeticket_amount")
    intAdapter.toJson(writer, dto.freeticketAmount)
    writer.name("freeticket_max_stake")
    doubleAdapter.toJson(writer, dto.freeticketMaxStake)
    writer.name("freeticket_game_id")
    stringAdapter.toJson(writer, dto.freeticketGameId)
    writer.name("freeticket_reward_id")
    stringAdapter.toJson(writer, dto.freeticketRewardId)
    writer.name("freeticket_share_liquidity")
    booleanAdapter.toJson(writer, dto.freeticketShareLiquidity)
    writer.endObject()
  }
}
