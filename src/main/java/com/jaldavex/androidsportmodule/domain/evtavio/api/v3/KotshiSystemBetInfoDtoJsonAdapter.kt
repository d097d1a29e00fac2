/*
 * Converts SystemBetInfoDto, which holds three nullable strings, to and from a JSON object.
 * Reading records for each key whether it appeared, so an absent key keeps the no-arg
 * constructor's value while an explicit null replaces it. Unknown keys are skipped. No Moshi
 * instance is needed, since every field is a plain string read and written directly.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiSystemBetInfoDtoJsonAdapter : NamedJsonAdapter<SystemBetInfoDto>(
      "KotshiJsonAdapter(SystemBetInfoDto)") {
  override fun fromJson(reader: JsonReader): SystemBetInfoDto? {
    if (reader.peek() == Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()

    var systemCode0: String? = null
    var systemCode0Set = false

    var reference1: String? = null
    var reference1Set = false

    var name2: String? = null
    var name2Set = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null is consumed without storing anything, but the key still counts as present. A
          // number token would be read as its text by nextString.
          if (reader.peek() == Token.NULL) {
            reader.skipValue()
          } else {
            systemCode0 = reader.nextString()
          }
          systemCode0Set = true
        }
        1 -> {
          if (reader.peek() == Token.NULL) {
            reader.skipValue()
          } else {
            reference1 = reader.nextString()
          }
          reference1Set = true
        }
        2 -> {
          if (reader.peek() == Token.NULL) {
            reader.skipValue()
          } else {
            name2 = reader.nextString()
          }
          name2Set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"name": "x"}, only name changes; systemCode and reference keep their defaults.
    val result = SystemBetInfoDto()
	return result.copy(
      systemCode = if (systemCode0Set) systemCode0 as String? else result.systemCode,
      reference = if (reference1Set) reference1 as String? else result.reference,
      name = if (name2Set) name2 as String? else result.name
    )
  }

  override fun toJson(writer: JsonWriter, dto: SystemBetInfoDto?) {
    if (dto == null) {
      writer.nullValue()
      return
    }

    // All three names are written each time, in the same order as options.
    writer.beginObject()
    writer.name("systemCode")
    writer.value(dto.systemCode)
    writer.name("reference")
    writer.value(dto.reference)
    writer.name("name")
    writer.value(dto.name)
    writer.endObject()
  }

  companion object {
    /**
     * Indices 0, 1 and 2 here are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("systemCode", "reference",
        "name")
  }
}
