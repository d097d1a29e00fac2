/*
 * Converts OngoingCashoutOfferDto to and from a JSON object with the keys bet_id, status, amount
 * and cancels_bonus. Reading matches each key against a fixed option table and passes the value to
 * a per-type adapter taken from the given Moshi. The object is built only after the closing brace,
 * so keys may arrive in any order. Writing emits the four keys in one fixed order.
 */
package com.jaldavex.core.bet.data.api.dto.cashout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OngoingCashoutOfferDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OngoingCashoutOfferDto>() {
  /**
   * The indexes that selectName returns follow this order, so the 0 to 3 branches in fromJson must
   * keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bet_id", "status", "amount",
      "cancels_bonus")

  /**
   * One String adapter serves both bet_id and status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "betId")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amount")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "cancelsBonus")

  public override fun fromJson(reader: JsonReader): OngoingCashoutOfferDto {
    var betId: String? = null
    var status: String? = null
    var amount: Double? = null
    var cancelsBonus: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null throws at once
      // rather than counting as absent.
      when (reader.selectName(options)) {
        0 -> betId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId", "bet_id", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        2 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        3 -> cancelsBonus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelsBonus",
            "cancels_bonus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen fails here with both its Kotlin and JSON names, for example an object
    // that lacks amount.
    return OngoingCashoutOfferDto(
        betId = betId ?: throw Util.missingProperty("betId", "bet_id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        cancelsBonus = cancelsBonus ?: throw Util.missingProperty("cancelsBonus", "cancels_bonus", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OngoingCashoutOfferDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bet_id")
    stringAdapter.toJson(writer, value_.betId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("cancels_bonus")
    booleanAdapter.toJson(writer, value_.cancelsBonus)
    writer.endObject()
  }

  /**
   * 44 is the exact length of the label built here: 21 + 22 + 1 characters.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OngoingCashoutOfferDto").append(')')
  }
}
