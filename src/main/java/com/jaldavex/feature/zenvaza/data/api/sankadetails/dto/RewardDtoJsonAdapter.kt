/*
 * Converts RewardDto to and from a JSON object with the keys type and amount. fromJson collects
 * each key into a nullable local, skips unknown keys, and builds the DTO only after the object
 * closes, so key order does not matter. toJson writes both keys in a fixed order through the same
 * two delegate adapters.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.model.WalletType

public class RewardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RewardDto>() {
  /**
   * The index of each name here is the branch number in fromJson: 0 for type, 1 for amount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

  private val typeAdapter: JsonAdapter<WalletType> = moshi.adapter(WalletType::class.java,
      emptySet(), "type")

  private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  public override fun fromJson(reader: JsonReader): RewardDto {
    var type: WalletType? = null
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        }
        1 -> {
          amount = amountAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object fails here, and a repeated key keeps its last value.
    return RewardDto(
        type = type ?: throw missingProperty("type", "type", reader),
        amount = amount ?: throw missingProperty("amount", "amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RewardDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  /**
   * Capacity 31 is the length of the built string.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RewardDto").append(')') }
}
