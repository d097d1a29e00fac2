/*
 * Converts LimitsDto to and from a JSON object with six capitalized keys. fromJson matches each
 * name against OPTIONS and stores the parsed value with a set flag. It then overlays the set
 * values onto a default LimitsDto through copy. toJson writes the same six keys in the same order,
 * and a null value maps to a JSON null both ways.
 */
package com.jaldavex.androidsportmodule.domain.limits.api

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class KotshiLimitsDtoJsonAdapter : NamedJsonAdapter<LimitsDto>("KotshiJsonAdapter(LimitsDto)") {

  companion object {
    /**
     * The position of each name is the index tested in fromJson's when branches, so reordering or
     * inserting a name here means renumbering those branches.
     */
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of(
      "AmountToKeep",
      "WeeklyCurrentBet",
      "WeeklyCurrentDeposit",
      "WeeklyMaxBet",
      "WeeklyMaxDeposit",
      "WithdrawThreshold"
    )
  }

  override fun fromJson(reader: JsonReader): LimitsDto? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<LimitsDto>()
    reader.beginObject()

    var amountToKeep: Int? = null
    // Each Set flag becomes 1 when its key appears, even with a null value, so the final copy can
    // tell an absent key (keep the default) from an explicit null (use null); since LimitsDto
    // defaults every field to null, both cases currently end as null.
    var amountToKeepSet = 0

    var weeklyCurrentBet: Float? = null
    var weeklyCurrentBetSet = 0

    var weeklyCurrentDeposit: Float? = null
    var weeklyCurrentDepositSet = 0

    var weeklyMaxBet: Int? = null
    var weeklyMaxBetSet = 0

    var weeklyMaxDeposit: Int? = null
    var weeklyMaxDepositSet = 0

    var withdrawThreshold: Int? = null
    var withdrawThresholdSet = 0

    while (reader.hasNext()) {
      when (reader.selectName(OPTIONS)) {
        // nextInt throws if the number has a fraction or exceeds Int range, e.g. 12.5 fails while
        // 12 succeeds; a JSON null is consumed by skipValue and leaves the field null.
        0 -> {if (reader.peek() != JsonReader.Token.NULL) amountToKeep = reader.nextInt() else reader.skipValue()
         amountToKeepSet = 1
        }
        1 -> {if (reader.peek() != JsonReader.Token.NULL) weeklyCurrentBet = KotshiUtils.nextFloat(reader) else reader.skipValue()
         weeklyCurrentBetSet = 1
        }
        2 -> {if (reader.peek() != JsonReader.Token.NULL) weeklyCurrentDeposit = KotshiUtils.nextFloat(reader) else reader.skipValue()
         weeklyCurrentDepositSet = 1
        }
        3 -> {if (reader.peek() != JsonReader.Token.NULL) weeklyMaxBet = reader.nextInt() else reader.skipValue()
         weeklyMaxBetSet = 1
        }
        4 -> {if (reader.peek() != JsonReader.Token.NULL) weeklyMaxDeposit = reader.nextInt() else reader.skipValue()
         weeklyMaxDepositSet = 1
        }
        5 -> {if (reader.peek() != JsonReader.Token.NULL) withdrawThreshold = reader.nextInt() else reader.skipValue()
         withdrawThresholdSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned, so
          // {"WeeklyMaxBet":50,"Extra":[1]} yields weeklyMaxBet 50 and the other five fields from
          // defaults.
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    val _result = LimitsDto()
    return _result.copy(
      amountToKeep = if (amountToKeepSet == 0) _result.amountToKeep else amountToKeep,
      weeklyCurrentBet = if (weeklyCurrentBetSet == 0) _result.weeklyCurrentBet else weeklyCurrentBet,
      weeklyCurrentDeposit = if (weeklyCurrentDepositSet == 0) _result.weeklyCurrentDeposit else weeklyCurrentDeposit,
      weeklyMaxBet = if (weeklyMaxBetSet == 0) _result.weeklyMaxBet else weeklyMaxBet,
      weeklyMaxDeposit = if (weeklyMaxDepositSet == 0) _result.weeklyMaxDeposit else weeklyMaxDeposit,
      withdrawThreshold = if (withdrawThresholdSet == 0) _result.withdrawThreshold else withdrawThreshold
    )
  }

  override fun toJson(writer: JsonWriter, value: LimitsDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("AmountToKeep")
    writer.value(value.amountToKeep)
    writer.name("WeeklyCurrentBet")
    writer.value(value.weeklyCurrentBet)
    writer.name("WeeklyCurrentDeposit")
    writer.value(value.weeklyCurrentDeposit)
    writer.name("WeeklyMaxBet")
    writer.value(value.weeklyMaxBet)
    writer.name("WeeklyMaxDeposit")
    writer.value(value.weeklyMaxDeposit)
    writer.name("WithdrawThreshold")
    writer.value(value.withdrawThreshold)
    writer.endObject()
  }
}
