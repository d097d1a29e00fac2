/*
 * Reads and writes PlaceBetsUserSettingsDto as a JSON object holding one required autoAcceptType
 * string, and ignores any other keys on read.
 */
package com.jaldavex.androidsportmodule.domain.placebet.models

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiPlaceBetsUserSettingsDtoJsonAdapter : NamedJsonAdapter<PlaceBetsUserSettingsDto>("KotshiJsonAdapter(PlaceBetsUserSettingsDto)") {
  override fun fromJson(reader: JsonReader): PlaceBetsUserSettingsDto? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<PlaceBetsUserSettingsDto>()

    reader.beginObject()
    var autoAcceptType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is skipped without clearing an earlier value. So with the duplicated key
          // in {"autoAcceptType":"a","autoAcceptType":null} the result keeps "a".
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else autoAcceptType = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var errorBuilder: StringBuilder? = null
    // A missing or null autoAcceptType ends parsing with a NullPointerException whose message
    // KotshiUtils builds from the property name. This means the !! below cannot fail.
    if (autoAcceptType == null) {
      errorBuilder = KotshiUtils.appendNullableError(null, "autoAcceptType")
    }
    if (errorBuilder != null) {
      throw NullPointerException(errorBuilder.toString())
    }
    val result = PlaceBetsUserSettingsDto(
        autoAcceptType = autoAcceptType!!
    )
    return result
  }

  /**
   * Writes the object back under the same single key name that fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value: PlaceBetsUserSettingsDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("autoAcceptType")
    writer.value(value.autoAcceptType)
    writer.endObject()
  }

  companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("autoAcceptType")
  }
}
