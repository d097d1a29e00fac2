/*
 * Maps BackgroundDto to and from a JSON object keyed "base", and hands the nested image to Moshi's
 * ImageDto adapter.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BackgroundDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BackgroundDto>() {
  /**
   * selectName returns 0 for "base" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val baseAdapter: JsonAdapter<ImageDto?> = moshi.adapter(ImageDto::class.java, emptySet(),
      "base")

  override fun toString(): String = "GeneratedJsonAdapter(BackgroundDto)"

  override public fun fromJson(reader: JsonReader): BackgroundDto {
    reader.beginObject()
    // If the key is absent this stays null, which the nullable field accepts.
    var base: ImageDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = baseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BackgroundDto(
      base = base,
    )
  }

  /**
   * Writes the "base" name unconditionally; a null image is passed on to the ImageDto adapter as
   * it is.
   */
  override public fun toJson(writer: JsonWriter, `value`: BackgroundDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    baseAdapter.toJson(writer, `value`.base)
    writer.endObject()
  }
}
