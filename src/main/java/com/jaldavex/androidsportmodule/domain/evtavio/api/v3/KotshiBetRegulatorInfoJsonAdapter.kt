/*
 * Reads and writes BetRegulatorInfo as a JSON object with the keys betStatus, betType and ticket.
 * The nested ticket is handled by a TicketInfoDto adapter taken from the Moshi instance. Reading
 * walks the object once and records, for each key, both a value and whether the key appeared. It
 * then builds the result by copying those values over a default BetRegulatorInfo(). Writing emits
 * the three keys in a fixed order.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiBetRegulatorInfoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<BetRegulatorInfo>("KotshiJsonAdapter(BetRegulatorInfo)") {
  private companion object {
    /**
     * The index order here sets the when branches below: 0 is betStatus, 1 is betType and 2 is
     * ticket.
     */
    private val options = JsonReader.Options.of("betStatus", "betType", "ticket")
  }

  private val ticketInfoDtoAdapter: JsonAdapter<TicketInfoDto> = moshi.adapter(TicketInfoDto::class.javaObjectType)

  override fun fromJson(reader: JsonReader): BetRegulatorInfo? {
    if (reader.peek() === JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    reader.beginObject()
    // The isSet flags tell an explicit JSON null, which makes the field null, apart from a missing
    // key, which keeps the default from BetRegulatorInfo().
    var betStatus_isSet = false
    var betStatus_value: Int? = null
    var betType_isSet = false
    var betType_value: Int? = null
    var ticket_isSet = false
    var ticket_value: TicketInfoDto? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is consumed with skipValue, which leaves betStatus_value null while still
          // marking the key as set.
          if (reader.peek() === JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            betStatus_value = reader.nextInt()
          }
          betStatus_isSet = true
        }

        1 -> {
          if (reader.peek() === JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            betType_value = reader.nextInt()
          }
          betType_isSet = true
        }

        2 -> {
          ticket_value = ticketInfoDtoAdapter.fromJson(reader)
          ticket_isSet = true
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    var result = BetRegulatorInfo()
    result = result.copy(
        betStatus = if (betStatus_isSet) betStatus_value else result.betStatus,
        betType = if (betType_isSet) betType_value else result.betType,
        ticket = if (ticket_isSet) ticket_value else result.ticket
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: BetRegulatorInfo?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("betStatus")
    writer.value(value!!.betStatus)
    writer.name("betType")
    writer.value(value!!.betType)
    writer.name("ticket")
    ticketInfoDtoAdapter.toJson(writer, value!!.ticket)
    writer.endObject()
  }
}
