/*
 * Converts AutomaticWithdrawalDto to and from a JSON object with the keys amount and currency.
 * fromJson gathers each value into a nullable local and builds the DTO only after endObject, so
 * the presence check on amount runs once every key has been seen. toJson writes both keys in a
 * fixed order.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AutomaticWithdrawalDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutomaticWithdrawalDto>() {
  /**
   * Positions here drive the when in fromJson: 0 is amount, 1 is currency, and selectName gives -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "amount")

  private val currencyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AutomaticWithdrawalDto").append(')')
    }

  override fun fromJson(reader: JsonReader): AutomaticWithdrawalDto {
    var amount: Double? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails here, and a repeated amount key overwrites the earlier value.
          amount = amountAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
        }
        1 -> {
          currency = currencyAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing amount throws with the reader's path, while a missing or null currency simply
    // stays null.
    return AutomaticWithdrawalDto(
        amount = amount ?: throw missingProperty("amount", "amount", reader),
        currency = currency
    )
  }

  override fun toJson(writer: JsonWriter, value: AutomaticWithdrawalDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("currency")
    currencyAdapter.toJson(writer, value.currency)
    writer.endObject()
  }
}
