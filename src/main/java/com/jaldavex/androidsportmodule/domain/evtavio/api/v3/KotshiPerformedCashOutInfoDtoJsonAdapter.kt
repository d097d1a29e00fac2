/*
 * Converts between a JSON object and PerformedCashOutInfoDto using Moshi's streaming reader and
 * writer. fromJson reads the object in one pass. It matches each key to an index in the shared
 * options table and keeps a parsed value plus a seen-flag per property. It then overlays the seen
 * values onto a default-constructed instance with copy. toJson writes the seven keys in the same
 * order, sending the date through the Moshi-resolved Date adapter and writing the rest directly.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

import se.ansman.kotshi.NamedJsonAdapter

class KotshiPerformedCashOutInfoDtoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PerformedCashOutInfoDto>("KotshiJsonAdapter(PerformedCashOutInfoDto)") {
  /**
   * Resolved once at construction and shared by both directions; neither method checks for null
   * around it, so a JSON null date is handled by whatever adapter Moshi returns.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.javaObjectType)

  override fun fromJson(reader: JsonReader): PerformedCashOutInfoDto? {
    if (reader.peek() == JsonReader.Token.NULL) {
      // A null in place of the whole object yields null, not a default instance.
      return reader.nextNull()
    }

    reader.beginObject()
    // A flag is set whenever its key appears, even with a JSON null, so the copy can tell an
    // absent key, which keeps its default, from an explicit null, which becomes null.
    var betAmountAfter_isSet: Int = 0;
    var betAmountBefore_isSet: Int = 0;
    var betAmountWithdrawn_isSet: Int = 0;
    var cashOutAmount_isSet: Int = 0;
    var date_isSet: Int = 0;
    var isTotalCashOut_isSet: Int = 0;
    var reference_isSet: Int = 0;
    var betAmountAfter: Double? = null
    var betAmountBefore: Double? = null
    var betAmountWithdrawn: Double? = null
    var cashOutAmount: Double? = null
    var date: Date? = null
    var isTotalCashOut: Boolean? = null
    var reference: Long? = null
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unlisted key; a repeated key is
      // read again and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            betAmountAfter = reader.nextDouble()
          }
          betAmountAfter_isSet = 1
        }

        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            betAmountBefore = reader.nextDouble()
          }
          betAmountBefore_isSet = 1
        }

        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            betAmountWithdrawn = reader.nextDouble()
          }
          betAmountWithdrawn_isSet = 1
        }

        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            cashOutAmount = reader.nextDouble()
          }
          cashOutAmount_isSet = 1
        }

        4 -> {
          date = dateAdapter.fromJson(reader)
          date_isSet = 1
        }

        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            isTotalCashOut = reader.nextBoolean()
          }
          isTotalCashOut_isSet = 1
        }

        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextLong throws on a number that is not an exact long, such as 1.5, rather than
            // truncating it.
            reference = reader.nextLong()
          }
          reference_isSet = 1
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // PerformedCashOutInfoDto must have a default for every property; this instance supplies the
    // value for each key that never appeared.
    val result = PerformedCashOutInfoDto()
    // Example: {"cashOutAmount":12.5,"reference":null,"x":1} sets cashOutAmount to 12.5 and
    // reference to null, skips x, and leaves the other five properties at their defaults.
    return result.copy(
        betAmountAfter = if (betAmountAfter_isSet == 0) result.betAmountAfter else betAmountAfter
        ,
        betAmountBefore = if (betAmountBefore_isSet == 0) result.betAmountBefore else betAmountBefore
        ,
        betAmountWithdrawn = if (betAmountWithdrawn_isSet == 0) result.betAmountWithdrawn else betAmountWithdrawn
        ,
        cashOutAmount = if (cashOutAmount_isSet == 0) result.cashOutAmount else cashOutAmount
        ,
        date = if (date_isSet == 0) result.date else date
        ,
        isTotalCashOut = if (isTotalCashOut_isSet == 0) result.isTotalCashOut else isTotalCashOut
        ,
        reference = if (reference_isSet == 0) result.reference else reference
    )
  }

  /**
   * Names every key on each call in options order; with the writer's serializeNulls off, a key
   * whose value is null is dropped and reads back as the default.
   */
  override fun toJson(writer: JsonWriter, value: PerformedCashOutInfoDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("betAmountAfter")
    writer.value(value.betAmountAfter)
    writer.name("betAmountBefore")
    writer.value(value.betAmountBefore)
    writer.name("betAmountWithdrawn")
    writer.value(value.betAmountWithdrawn)
    writer.name("cashOutAmount")
    writer.value(value.cashOutAmount)
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("isTotalCashOut")
    writer.value(value.isTotalCashOut)
    writer.name("reference")
    writer.value(value.reference)
    writer.endObject()
  }

  companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("betAmountAfter",
        "betAmountBefore",
        "betAmountWithdrawn",
        "cashOutAmount",
        "date",
        "isTotalCashOut",
        "reference")
  }
}
