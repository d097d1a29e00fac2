/*
 * Converts MeldaLioDto to and from JSON with Moshi, using a string adapter and a boolean adapter
 * fetched once from the given Moshi instance. Reading matches each key against a fixed option list
 * and keeps the last value seen for a repeated key. It fails if either field is null or absent.
 * Writing always emits both fields in the same order.
 */
package com.jaldavex.core.meldalio.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MeldaLioDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MeldaLioDto>() {
  /**
   * The positions here, 0 and 1, are the branch numbers matched in fromJson, so the two lists must
   * keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("featureName", "isEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "featureName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnabled")

  public override fun fromJson(reader: JsonReader): MeldaLioDto {
    var featureName: String? = null
    var isEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options.
      when (reader.selectName(options)) {
        0 -> featureName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureName",
            "featureName", reader)
        1 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "isEnabled",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked only after the whole object is consumed. For example,
    // {"isEnabled":true} throws missingProperty for featureName.
    return MeldaLioDto(
        featureName = featureName ?: throw Util.missingProperty("featureName", "featureName", reader),
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: MeldaLioDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("featureName")
    stringAdapter.toJson(writer, value_.featureName)
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("MeldaLioDto").append(')')
  }
}
