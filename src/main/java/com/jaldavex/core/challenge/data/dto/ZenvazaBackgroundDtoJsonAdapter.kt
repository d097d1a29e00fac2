/*
 * Converts ZenvazaBackgroundDto to and from JSON objects with a single key, base. Since base is
 * nullable and has no default, fromJson needs no bit mask: an absent key and a JSON null both give
 * null. It builds the object directly, and writeDto always writes the base key.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ZenvazaBackgroundDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ZenvazaBackgroundDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val baseAdapter: JsonAdapter<MissionDisplayImagesDto?> =
      moshi.adapter(MissionDisplayImagesDto::class.java, emptySet(), "base")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter").append('(').append("ZenvazaBackgroundDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ZenvazaBackgroundDto {
    // Stays null when base is absent; no error is raised for a missing key.
    var base: MissionDisplayImagesDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = baseAdapter.fromJson(reader)
        -1 -> {
          // Any key other than base is skipped with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ZenvazaBackgroundDto(
      base = base
    )
  }

  override fun toJson(writer: JsonWriter, value: ZenvazaBackgroundDto?) {
    writeDto(writer, value)
  }

  /**
   * A null dto throws; a non-null dto with a null base still writes the base name, with the value
   * handled by baseAdapter.
   */
  fun writeDto(writer: JsonWriter, dto: ZenvazaBackgroundDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("base")
    baseAdapter.toJson(writer, dto.base)
    writer.endObject()
  }
}
