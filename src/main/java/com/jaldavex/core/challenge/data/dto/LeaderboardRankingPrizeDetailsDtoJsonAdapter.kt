/*
 * Reads and writes the prize details JSON object, with keys type and amount, as
 * LeaderboardRankingPrizeDetailsDto. fromJson tracks the keys it sees in a bit mask. When both
 * keys appear, it calls the data class constructor directly; otherwise it calls the synthetic
 * defaults constructor, found once by reflection and then cached. toJson writes both keys in that
 * order.
 */
package com.jaldavex.core.challenge.data.dto

import app.promotions.RewardType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaderboardRankingPrizeDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LeaderboardRankingPrizeDetailsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

  /**
   * RewardType values are converted by whatever adapter the supplied Moshi instance provides for
   * that type.
   */
  private val typeAdapter: JsonAdapter<RewardType?> = moshi.adapter(RewardType::class.java, emptySet(),
      "type")

  private val amountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "amount")

  @Volatile
  private var constructorRef: Constructor<LeaderboardRankingPrizeDetailsDto>? = null

  override fun fromJson(reader: JsonReader): LeaderboardRankingPrizeDetailsDto {
    reader.beginObject()
    var type: RewardType? = null
    var amount: Double? = null
    // Each bit still set marks a property missing from the JSON, left to its default value
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader)
          // Bit 0 marks type as seen; the amount branch clears bit 1 the same way.
          mask = mask and 0x1.inv()
        }
        1 -> {
          amount = amountAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared; with only type present the mask is -2, so amount is
    // filled from its default through the reflective constructor.
    if (mask == -4) {
      return LeaderboardRankingPrizeDetailsDto(
          type = type,
          amount = amount
      )
    }
    // Some properties are missing: use the constructor that applies the defaults
    val localConstructor: Constructor<LeaderboardRankingPrizeDetailsDto> = this.constructorRef
        ?: LeaderboardRankingPrizeDetailsDto::class.java.getDeclaredConstructor(
            RewardType::class.java,
            Double::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The mask lets the constructor substitute defaults for the bits still set, and null fills the
    // DefaultConstructorMarker slot.
    return localConstructor.newInstance(type, amount, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: LeaderboardRankingPrizeDetailsDto?) {
    writeDto(writer, value)
  }

  fun writeDto(writer: JsonWriter, dto: LeaderboardRankingPrizeDetailsDto?) {
    // A null DTO throws rather than writing JSON null; the message points to wrapping the adapter
    // with nullSafe() instead.
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, dto.type)
    writer.name("amount")
    amountAdapter.toJson(writer, dto.amount)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(55).append("GeneratedJsonAdapter(").append("LeaderboardRankingPrizeDetailsDto").append(')').toString()
}
