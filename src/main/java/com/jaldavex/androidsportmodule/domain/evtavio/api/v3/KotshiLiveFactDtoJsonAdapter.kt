/*
 * Reads and writes LiveFactDto as a flat JSON object of six scalar keys (four integers, one string
 * and one Boolean) without any nested adapter. fromJson records for each known key whether it
 * appeared, so keys absent from the input keep the defaults of a no-argument LiveFactDto. toJson
 * writes all six keys in the order of options.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import java.io.IOException

class KotshiLiveFactDtoJsonAdapter(
): NamedJsonAdapter<LiveFactDto>("KotshiJsonAdapter(LiveFactDto)") {

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): LiveFactDto? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var idSet = false
    var id: Int? = null
    var sequenceSet = false
    var sequence: Int? = null
    var libelleSet = false
    var libelle: String? = null
    var pictoIdSet = false
    var pictoId: Int? = null
    var isBoldSet = false
    var isBold: Boolean? = null
    var minuteSet = false
    var minute: Int? = null
    while (reader.hasNext()) {
      // selectName returns the key's position in options, from 0 for id through 5 for minute, or
      // -1 for a name not listed. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is consumed without reading, leaving id null yet marked as set, so it
          // overrides the default.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextInt also accepts a numeric string such as "12", but throws for 12.5 or for a
            // number outside the Int range.
            id = reader.nextInt()
          }
          idSet = true
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            sequence = reader.nextInt()
          }
          sequenceSet = true
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            libelle = reader.nextString()
          }
          libelleSet = true
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            pictoId = reader.nextInt()
          }
          pictoIdSet = true
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            isBold = reader.nextBoolean()
          }
          isBoldSet = true
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            minute = reader.nextInt()
          }
          minuteSet = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields missing from the JSON keep the data class defaults.
    val instance = LiveFactDto()
    // For {"id": 7, "minute": null, "extra": 1}, the result has id 7 and minute null, extra is
    // ignored, and the other four properties stay at their defaults.
    return instance.copy(
        id = if (idSet) id else instance.id,
        sequence = if (sequenceSet) sequence else instance.sequence,
        libelle = if (libelleSet) libelle else instance.libelle,
        pictoId = if (pictoIdSet) pictoId else instance.pictoId,
        isBold = if (isBoldSet) isBold else instance.isBold,
        minute = if (minuteSet) minute else instance.minute
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: LiveFactDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id")
    // Null properties pass through the writer's null handling rather than being skipped here.
    writer.value(value.id)
    writer.name("sequence")
    writer.value(value.sequence)
    writer.name("libelle")
    writer.value(value.libelle)
    writer.name("pictoId")
    writer.value(value.pictoId)
    writer.name("isBold")
    writer.value(value.isBold)
    writer.name("minute")
    writer.value(value.minute)
    writer.endObject()
  }

  private companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sequence", "libelle",
        "pictoId", "isBold", "minute")
  }
}
