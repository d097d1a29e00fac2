/*
 * Converts WinningSelectionResourcesDto to and from a flat JSON object with ten keys. The sport
 * key is handed to a Moshi adapter for Sport, and every other key is read directly as an int or a
 * string. fromJson pairs each field with a _set flag, raised whenever its key is seen even with a
 * null value, then copies those fields onto a default-constructed instance. toJson writes the keys
 * in the same order as options and uses sportAdapter again, so sport is encoded the same way in
 * both directions.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.jaldavex.androidsportmodule.domain.models.Sport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiWinningSelectionResourcesDtoJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<WinningSelectionResourcesDto>("KotshiJsonAdapter(WinningSelectionResourcesDto)") {

  /**
   * Resolved once at construction from the Moshi passed in, so the JSON form of Sport is whatever
   * adapter that Moshi returns for it.
   */
  private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java)

  override fun fromJson(reader: JsonReader): WinningSelectionResourcesDto? {
    // A top-level JSON null yields a null DTO rather than a default-filled one.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<WinningSelectionResourcesDto>()

    var selectionId: Int? = null
    var selectionLabel: String? = null
    var marketLabel: String? = null
    var eventLabel: String? = null
    var competitionLabel: String? = null
    var sport: Sport? = null
    var eventId: Int? = null
    var liveEventId: Int? = null
    var eventStatus: Int? = null
    var liveEventStatus: Int? = null
    // The flags separate absent keys from null ones: {"eventId": null} sets eventId_set and yields
    // eventId = null, while omitting eventId keeps dto.eventId.
    var selectionId_set = false
    var selectionLabel_set = false
    var marketLabel_set = false
    var eventLabel_set = false
    var competitionLabel_set = false
    var sport_set = false
    var eventId_set = false
    var liveEventId_set = false
    var eventStatus_set = false
    var liveEventStatus_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // These case numbers must stay in the same order as the names in options, for example 5 is
      // sport and 9 is liveEventStatus; -1 means the name is not in options.
      when (reader.selectName(options)) {
        0 -> {
          selectionId_set = true
          selectionId = if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue(); null
          } else {
            // A fractional or non-numeric value such as 2.5 makes nextInt throw rather than being
            // rounded.
            reader.nextInt()
          }
        }
        1 -> {
          selectionLabel_set = true
          selectionLabel = if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue(); null
          } else {
            reader.nextString()
          }
        }
        2 -> {
          marketLabel_set = true
          marketLabel = if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue(); null
          } else {
            reader.nextString()
          }
        }
        3 -> {
          eventLabel_set = true
          eventLabel = if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue(); null
          } else {
            reader.nextString()
          }
        }
        4 -> {
          competitionLabel_set = true
          competitionLabel = if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue(); null
          } else {
            reader.nextString()
          }
        }
        5 -> {
          sport_set = true
          // Unlike the other cases there is no NULL check here, so a null token goes to
          // sportAdapter and is handled however that adapter handles it.
          sport = sportAdapter.fromJson(reader)
        }
        6 -> {
          eventId_set = true
          eventId = if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue(); null
          } else {
            reader.nextInt()
          }
        }
        7 -> {
          liveEventId_set = true
          liveEventId = if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue(); null
          } else {
            reader.nextInt()
          }
        }
        8 -> {
          eventStatus_set = true
          eventStatus = if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue(); null
          } else {
            reader.nextInt()
          }
        }
        9 -> {
          liveEventStatus_set = true
          liveEventStatus = if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue(); null
          } else {
            reader.nextInt()
          }
        }
        -1 -> {
          // Both name and value are consumed, so unknown keys, including nested objects, are
          // skipped whole and the loop moves on.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields absent from the JSON keep the data class defaults
    val dto = WinningSelectionResourcesDto()
    // A parsed value is used only when its flag is set; JSON holding only selectionId 7 gives the
    // default instance with selectionId = 7.
    return dto.copy(
        selectionId = if (selectionId_set) selectionId else dto.selectionId,
        selectionLabel = if (selectionLabel_set) selectionLabel else dto.selectionLabel,
        marketLabel = if (marketLabel_set) marketLabel else dto.marketLabel,
        eventLabel = if (eventLabel_set) eventLabel else dto.eventLabel,
        competitionLabel = if (competitionLabel_set) competitionLabel else dto.competitionLabel,
        sport = if (sport_set) sport else dto.sport,
        eventId = if (eventId_set) eventId else dto.eventId,
        liveEventId = if (liveEventId_set) liveEventId else dto.liveEventId,
        eventStatus = if (eventStatus_set) eventStatus else dto.eventStatus,
        liveEventStatus = if (liveEventStatus_set) liveEventStatus else dto.liveEventStatus
    )
  }

  override fun toJson(writer: JsonWriter, dto: WinningSelectionResourcesDto?) {
    if (dto == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    // Every key is written even when its value is null, because null values are passed straight to
    // writer.value.
    writer.name("selectionId")
    writer.value(dto.selectionId)

    writer.name("selectionLabel")
    writer.value(dto.selectionLabel)

    writer.name("marketLabel")
    writer.value(dto.marketLabel)

    writer.name("eventLabel")
    writer.value(dto.eventLabel)

    writer.name("competitionLabel")
    writer.value(dto.competitionLabel)

    writer.name("sport")
    // dto.sport may be null and is passed to the adapter unchanged.
    sportAdapter.toJson(writer, dto.sport)

    writer.name("eventId")
    writer.value(dto.eventId)

    writer.name("liveEventId")
    writer.value(dto.liveEventId)

    writer.name("eventStatus")
    writer.value(dto.eventStatus)

    writer.name("liveEventStatus")
    writer.value(dto.liveEventStatus)

    writer.endObject()
  }

  private companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("selectionId", "selectionLabel", "marketLabel", "eventLabel", "competitionLabel", "sport", "eventId", "liveEventId", "eventStatus", "liveEventStatus")
  }
}
