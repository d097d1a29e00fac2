/*
 * Converts ProfileAmountLimitDto to and from a JSON object with the keys frequency, universe and
 * amount. fromJson collects each value into a nullable local while it scans the keys, then builds
 * the DTO. This lets it tell a required key that was absent from one that held null. toJson writes
 * all three keys in declaration order.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import limitmodel.Frequency
import limitmodel.Universe

public class ProfileAmountLimitDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileAmountLimitDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("frequency", "universe", "amount",
      )

  private val frequencyAdapter: JsonAdapter<Frequency> = moshi.adapter<Frequency>(Frequency::class.java,
      emptySet(), "frequency")

  private val universeAdapter: JsonAdapter<Universe?> = moshi.adapter<Universe?>(Universe::class.java,
      emptySet(), "universe")

  private val amountAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  public override fun fromJson(reader: JsonReader): ProfileAmountLimitDto {
    var frequency: Frequency? = null
    var universe: Universe? = null
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A frequency that is present but null fails here, at the value's path, instead of
          // reaching the constructor.
          frequency = frequencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "frequency", "frequency", reader)
        }
        1 -> {
          // universe accepts null, so an explicit null and an absent key both leave it null.
          universe = universeAdapter.fromJson(reader)
        }
        2 -> {
          amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared leave their locals null; a body such as
    // {"universe":null,"amount":5.0} fails here with a missing-property error naming frequency.
    return ProfileAmountLimitDto(
        frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
        universe = universe,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        )
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileAmountLimitDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("frequency")
    frequencyAdapter.toJson(writer, value_.frequency)
    writer.name("universe")
    universeAdapter.toJson(writer, value_.universe)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  /**
   * Capacity 43 is 21 prefix characters, 21 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProfileAmountLimitDto").append(')') }
}
