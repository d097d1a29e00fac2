/*
 * Converts LiveStatDto to and from a flat JSON object holding a string label, four integer values
 * and a Boolean, all read and written directly on the reader and writer. Each key read in fromJson
 * sets both the value and a flag. The flags decide whether the copy of a default LiveStatDto takes
 * the parsed value or keeps its default. toJson emits every key, in the order used by options.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import java.io.IOException

class KotshiLiveStatDtoJsonAdapter : NamedJsonAdapter<LiveStatDto>(
    "KotshiJsonAdapter(LiveStatDto)") {

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): LiveStatDto? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var libelleSet = false
    var libelle: String? = null
    var homeValueSet = false
    var homeValue: Int? = null
    var awayValueSet = false
    var awayValue: Int? = null
    var homePercentSet = false
    var homePercent: Int? = null
    var awayPercentSet = false
    var awayPercent: Int? = null
    var isPercentSet = false
    var isPercent: Boolean? = null
    while (reader.hasNext()) {
      // Branch numbers are positions in options, so the names there and these branches must be
      // kept in the same order.
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            libelle = reader.nextString()
          }
          libelleSet = true
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // A fractional value such as 3.5 makes nextInt throw, while a numeric string such as
            // "3" is accepted.
            homeValue = reader.nextInt()
          }
          homeValueSet = true
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            awayValue = reader.nextInt()
          }
          awayValueSet = true
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            homePercent = reader.nextInt()
          }
          homePercentSet = true
        }
        4 -> {
          // As with every key here, a JSON null is skipped but still counts as set, so the
          // property ends up null instead of its default.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            awayPercent = reader.nextInt()
          }
          awayPercentSet = true
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            isPercent = reader.nextBoolean()
          }
          isPercentSet = true
        }
        -1 -> {
          // Names outside options are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields missing from the JSON keep the data class defaults.
    val instance = LiveStatDto()
    // For {"libelle": "Corners", "homeValue": 6, "awayValue": 2}, those three are set, and both
    // percents and isPercent stay at their defaults.
    return instance.copy(
        libelle = if (libelleSet) libelle else instance.libelle,
        homeValue = if (homeValueSet) homeValue else instance.homeValue,
        awayValue = if (awayValueSet) awayValue else instance.awayValue,
        homePercent = if (homePercentSet) homePercent else instance.homePercent,
        awayPercent = if (awayPercentSet) awayPercent else instance.awayPercent,
        isPercent = if (isPercentSet) isPercent else instance.isPercent
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: LiveStatDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("libelle")
    writer.value(value.libelle)
    writer.name("homeValue")
    writer.value(value.homeValue)
    writer.name("awayValue")
    writer.value(value.awayValue)
    writer.name("homePercent")
    writer.value(value.homePercent)
    writer.name("awayPercent")
    writer.value(value.awayPercent)
    writer.name("isPercent")
    // A null property goes through the writer's null handling like any other value.
    writer.value(value.isPercent)
    writer.endObject()
  }

  private companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("libelle", "homeValue",
        "awayValue", "homePercent", "awayPercent", "isPercent")
  }
}
