/*
 * Maps CooldownAmountLimitDto to a JSON object with amount and activation_date, both required.
 * fromJson accepts the keys in any order, skips unknown ones and checks presence only after
 * endObject. toJson writes both keys in a fixed order and rejects a null value.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

class CooldownAmountLimitDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CooldownAmountLimitDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "activation_date")

  private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "amount")

  /**
   * Construction depends on the given Moshi supplying an adapter for Date, and that adapter also
   * fixes the date format that is read and written.
   */
  private val activationDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "activationDate")

  /**
   * Capacity 44 is the exact length of the result: 21 characters of prefix, 22 of the class name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CooldownAmountLimitDto").append(')')
    }

  override fun fromJson(reader: JsonReader): CooldownAmountLimitDto {
    var amount: Double? = null
    var activationDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = amountAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
        }
        1 -> {
          // Errors name both forms: activationDate for the property and activation_date for the
          // JSON key.
          activationDate = activationDateAdapter.fromJson(reader) ?: throw unexpectedNull("activationDate", "activation_date", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CooldownAmountLimitDto(
        amount = amount ?: throw missingProperty("amount", "amount", reader),
        activationDate = activationDate ?: throw missingProperty("activationDate",
            "activation_date", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CooldownAmountLimitDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("activation_date")
    activationDateAdapter.toJson(writer, value.activationDate)
    writer.endObject()
  }
}
