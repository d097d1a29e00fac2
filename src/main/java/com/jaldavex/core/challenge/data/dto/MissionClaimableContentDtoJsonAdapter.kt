/*
 * Converts MissionClaimableContentDto to and from a JSON object whose snake_case keys differ from
 * the property names; for example, "metagame_reward_game_jackpot_reward_amount" maps to
 * maximumAmount. Reading matches each key against a fixed options table and hands the value to a
 * per-type delegate adapter obtained from Moshi at construction. The results are collected in
 * locals, and the DTO is built once the object ends. Writing emits all ten keys in a fixed order
 * through the same delegates, so both directions rely on the key table and the property mapping
 * staying in step.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MissionClaimableContentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionClaimableContentDto>() {
  /**
   * The index order here must match the when branches in fromJson: index 0 is "amount" and index 9
   * is "metagame_reward_game_distributions", so inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "label", "images", "metagame_reward_game_default_reward_type", "metagame_reward_game_default_reward_amount", "metagame_reward_game_jackpot_reward_type", "metagame_reward_game_jackpot_reward_amount", "game_default_reward_amount", "game_jackpot_reward_amount", "metagame_reward_game_distributions")

  /**
   * All six numeric keys share this one adapter.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val imageUrlsAdapter: JsonAdapter<ChallengeImageUrlsDto?> =
      moshi.adapter(ChallengeImageUrlsDto::class.java, emptySet(), "image")

  /**
   * The List<ChallengeMelsaTraPrizeDto> type is built at runtime because a generic list type
   * cannot be written as a plain Class.
   */
  private val melsaTraPrizesAdapter: JsonAdapter<List<ChallengeMelsaTraPrizeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChallengeMelsaTraPrizeDto::class.java), emptySet(), "melsaTraPrizes")

  /**
   * Capacity 48 is the exact result length: 21 characters of prefix, 26 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MissionClaimableContentDto").append(')')
  }

  override fun fromJson(reader: JsonReader): MissionClaimableContentDto {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var amount: Double? = null
    var label: String? = null
    var image: ChallengeImageUrlsDto? = null
    var minimumAmountType: String? = null
    var minimumAmount: Double? = null
    var maxiumAmountType: String? = null
    var maximumAmount: Double? = null
    var casinoMinimumAmount: Double? = null
    var casinoMaximumAmount: Double? = null
    var melsaTraPrizes: List<ChallengeMelsaTraPrizeDto>? = null
    // A key that appears twice keeps its later value, and a key that never appears leaves its
    // local null.
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> amount = doubleAdapter.fromJson(_reader)
        1 -> label = stringAdapter.fromJson(_reader)
        2 -> image = imageUrlsAdapter.fromJson(_reader)
        3 -> minimumAmountType = stringAdapter.fromJson(_reader)
        4 -> minimumAmount = doubleAdapter.fromJson(_reader)
        5 -> maxiumAmountType = stringAdapter.fromJson(_reader)
        6 -> maximumAmount = doubleAdapter.fromJson(_reader)
        7 -> casinoMinimumAmount = doubleAdapter.fromJson(_reader)
        8 -> casinoMaximumAmount = doubleAdapter.fromJson(_reader)
        9 -> melsaTraPrizes = melsaTraPrizesAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Every property is passed explicitly, so an absent key becomes null rather than any
    // constructor default.
    return MissionClaimableContentDto(
        amount = amount,
        label = label,
        image = image,
        minimumAmountType = minimumAmountType,
        minimumAmount = minimumAmount,
        maxiumAmountType = maxiumAmountType,
        maximumAmount = maximumAmount,
        casinoMinimumAmount = casinoMinimumAmount,
        casinoMaximumAmount = casinoMaximumAmount,
        melsaTraPrizes = melsaTraPrizes,
    )
  }

  override fun toJson(writer: JsonWriter, value: MissionClaimableContentDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in options-table order, one per property, including "images" for the image
    // property.
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("images")
    imageUrlsAdapter.toJson(writer, value.image)
    writer.name("metagame_reward_game_default_reward_type")
    stringAdapter.toJson(writer, value.minimumAmountType)
    writer.name("metagame_reward_game_default_reward_amount")
    doubleAdapter.toJson(writer, value.minimumAmount)
    writer.name("metagame_reward_game_jackpot_reward_type")
    stringAdapter.toJson(writer, value.maxiumAmountType)
    writer.name("metagame_reward_game_jackpot_reward_amount")
    doubleAdapter.toJson(writer, value.maximumAmount)
    writer.name("game_default_reward_amount")
    doubleAdapter.toJson(writer, value.casinoMinimumAmount)
    writer.name("game_jackpot_reward_amount")
    doubleAdapter.toJson(writer, value.casinoMaximumAmount)
    writer.name("metagame_reward_game_distributions")
    melsaTraPrizesAdapter.toJson(writer, value.melsaTraPrizes)
    writer.endObject()
  }
}
