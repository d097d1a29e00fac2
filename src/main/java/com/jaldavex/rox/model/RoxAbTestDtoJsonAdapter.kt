/*
 * Reads and writes RoxAbTestDto as a JSON object with keys "name" and "experience", each through a
 * String adapter obtained from the given Moshi. fromJson gathers keys in any order into nullable
 * locals and checks for a missing name only after the object ends. toJson always writes both keys
 * in that order.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoxAbTestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoxAbTestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "experience")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val experienceAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "experience")

  override fun fromJson(reader: JsonReader): RoxAbTestDto {
    var name: String? = null
    var experience: String? = null
    reader.beginObject()
    while(reader.hasNext()) {
      // selectName gives the key's index in options, so 0 and 1 must match the order in
      // Options.of. On -1 the name is still unread, hence skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> experience = experienceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RoxAbTestDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        experience = experience
    )
  }

  override fun toJson(writer: JsonWriter, value: RoxAbTestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("experience")
    experienceAdapter.toJson(writer, value.experience)
    writer.endObject()
  }

  /**
   * Capacity 34 is the length of "GeneratedJsonAdapter(RoxAbTestDto)": 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RoxAbTestDto").append(')')
    }
}
