/*
 * Converts BetMetagameDto to and from a JSON object holding only "missions", handing the list to
 * Moshi's List<MissionDto> adapter. Reading skips unknown keys and leaves missions null when the
 * key is absent; writing always emits the key.
 */
package com.jaldavex.core.bet.data.api.dto

import com.jaldavex.core.challenge.data.dto.MissionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BetMetagameDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetMetagameDto>() {
  /**
   * Index 0 here is the case selectName returns for "missions" in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("missions")

  private val missionsAdapter: JsonAdapter<List<MissionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MissionDto::class.java), emptySet(), "missions")

  override fun toString(): String = "GeneratedJsonAdapter(${"BetMetagameDto"})"

  override fun fromJson(reader: JsonReader): BetMetagameDto {
    var missions: List<MissionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated "missions" key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> missions = missionsAdapter.fromJson(reader)
        // Unknown name: skip it together with its value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BetMetagameDto(
        missions = missions,
    )
  }

  override fun toJson(writer: JsonWriter, value: BetMetagameDto?) {
    if (value == null) {
      // A null DTO throws; wrapping this adapter in nullSafe() writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("missions")
    missionsAdapter.toJson(writer, value.missions)
    writer.endObject()
  }
}
