/*
 * Reads and writes HandshakeRequestDto as a flat JSON object of four string keys, all through one
 * String adapter obtained from Moshi. fromJson collects each key into a nullable local in whatever
 * order the keys arrive. After endObject it builds the object and throws if any key was absent. A
 * key that is present but null fails at once instead. toJson writes the keys in a fixed order:
 * platform, application, universe, language.
 */
package com.jaldavex.core.authentication.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNUSED", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "USELESS_CAST")
class HandshakeRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HandshakeRequestDto>() {
  /**
   * Positions 0 to 3 must match the when branches in fromJson. Reordering this list without
   * changing them would store values in the wrong property.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("platform", "application", "universe", "language")

  /**
   * One adapter instance serves all four String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "platform")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HandshakeRequestDto").append(')') }

  override fun fromJson(reader: JsonReader): HandshakeRequestDto {
    var platform: String? = null
    var application: String? = null
    var universe: String? = null
    var language: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key outside the four options yields -1 and is skipped along with its value, so extra
      // fields do not make parsing fail.
      when (reader.selectName(options)) {
        0 ->
            platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                "platform", reader)
        1 ->
            application = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("application",
                "application", reader)
        2 ->
            universe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("universe",
                "universe", reader)
        3 ->
            language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                "language", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with platform, universe and language but no application reaches this
    // point with application still null, and missingProperty is thrown naming application.
    return HandshakeRequestDto(
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        application = application ?: throw Util.missingProperty("application", "application",
            reader),
        universe = universe ?: throw Util.missingProperty("universe", "universe", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HandshakeRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("application")
    stringAdapter.toJson(writer, value.application)
    writer.name("universe")
    stringAdapter.toJson(writer, value.universe)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.endObject()
  }
}
