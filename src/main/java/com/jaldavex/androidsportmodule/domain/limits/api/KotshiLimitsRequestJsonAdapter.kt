/*
 * Reads and writes LimitsRequest as a JSON object with four capitalized keys: the limit settings
 * without the weekly current totals. fromJson tracks a value and a set flag per key while scanning
 * names against OPTIONS, then copies the present keys over a default LimitsRequest. toJson always
 * emits all four keys in OPTIONS order.
 */
package com.jaldavex.androidsportmodule.domain.limits.api

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class KotshiLimitsRequestJsonAdapter : NamedJsonAdapter<LimitsRequest>("KotshiJsonAdapter(LimitsRequest)") {

  companion object {
    /**
     * Indices 0 to 3 of this list select the when branches in fromJson, so the two must change
     * together.
     */
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of(
      "AmountToKeep",
      "WeeklyMaxBet",
      "WeeklyMaxDeposit",
      "WithdrawThreshold"
    )
  }

  override fun fromJson(reader: JsonReader): LimitsRequest? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<LimitsRequest>()
    reader.beginObject()

    var amountToKeep: Int? = null
    var amountToKeepSet = 0

    var weeklyMaxBet: Int? = null
    var weeklyMaxBetSet = 0

    var weeklyMaxDeposit: Int? = null
    var weeklyMaxDepositSet = 0

    var withdrawThreshold: Int? = null
    var withdrawThresholdSet = 0

    while (reader.hasNext()) {
      when (reader.selectName(OPTIONS)) {
        // A JSON null is consumed with skipValue and leaves the field null but still marks it set;
        // a non-integer number makes nextInt throw.
        0 -> {if (reader.peek() != JsonReader.Token.NULL) amountToKeep = reader.nextInt() else reader.skipValue()
         amountToKeepSet = 1
        }
        1 -> {if (reader.peek() != JsonReader.Token.NULL) weeklyMaxBet = reader.nextInt() else reader.skipValue()
         weeklyMaxBetSet = 1
        }
        2 -> {if (reader.peek() != JsonReader.Token.NULL) weeklyMaxDeposit = reader.nextInt() else reader.skipValue()
         weeklyMaxDepositSet = 1
        }
        3 -> {if (reader.peek() != JsonReader.Token.NULL) withdrawThreshold = reader.nextInt() else reader.skipValue()
         withdrawThresholdSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    val _result = LimitsRequest()
    // Starting from LimitsRequest() means keys missing from the JSON keep the constructor
    // defaults, currently null, so {} reads as four nulls.
    return _result.copy(
      amountToKeep = if (amountToKeepSet == 0) _result.amountToKeep else amountToKeep,
      weeklyMaxBet = if (weeklyMaxBetSet == 0) _result.weeklyMaxBet else weeklyMaxBet,
      weeklyMaxDeposit = if (weeklyMaxDepositSet == 0) _result.weeklyMaxDeposit else weeklyMaxDeposit,
      withdrawThreshold = if (withdrawThresholdSet == 0) _result.withdrawThreshold else withdrawThreshold
    )
  }

  override fun toJson(writer: JsonWriter, value: LimitsRequest?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("AmountToKeep")
    // A null field is handed to writer.value as null, so whether the key appears with null or is
    // dropped depends on the writer's serializeNulls setting.
    writer.value(value.amountToKeep)
    writer.name("WeeklyMaxBet")
    writer.value(value.weeklyMaxBet)
    writer.name("WeeklyMaxDeposit")
    writer.value(value.weeklyMaxDeposit)
    writer.name("WithdrawThreshold")
    writer.value(value.withdrawThreshold)
    writer.endObject()
  }
}
