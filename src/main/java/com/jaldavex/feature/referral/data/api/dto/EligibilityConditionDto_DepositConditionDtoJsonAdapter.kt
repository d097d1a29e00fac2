/*
 * Reads and writes a deposit condition as a JSON object that holds only minDepositAmount. fromJson
 * scans names with a one-entry options table, skips every other name, and requires the amount.
 * toJson refuses a null value and writes the single field.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EligibilityConditionDto_DepositConditionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EligibilityConditionDto.DepositConditionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minDepositAmount")

  private val minDepositAmountAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "minDepositAmount")

  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("EligibilityConditionDto.DepositConditionDto").append(')')
      }

  public override fun fromJson(reader: JsonReader): EligibilityConditionDto.DepositConditionDto {
    var minDepositAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once. If the name never appears, the variable stays null and
        // missingProperty throws after the object closes.
        0 -> minDepositAmount = minDepositAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minDepositAmount", "minDepositAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next name; a nested
          // object or array is skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is called directly because its single property has no default, so no mask is
    // needed.
    return EligibilityConditionDto.DepositConditionDto(
      minDepositAmount = minDepositAmount ?: throw Util.missingProperty("minDepositAmount", "minDepositAmount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, valueParam: EligibilityConditionDto.DepositConditionDto?) {
    if (valueParam == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    return writer.run {
      beginObject()
      name("minDepositAmount")
      minDepositAmountAdapter.toJson(writer, valueParam.minDepositAmount)
      endObject()
    }
  }
}
