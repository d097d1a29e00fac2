/*
 * Converts HandshakeDto to and from a JSON object with one key, tokens, and hands the nested value
 * to a HandshakeTokensDto adapter taken from the Moshi instance at construction. Reading skips
 * unknown keys and throws if tokens is null or absent. Writing emits exactly that one key.
 */
package com.jaldavex.core.authentication.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNUSED", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "USELESS_CAST")
class HandshakeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HandshakeDto>() {
  /**
   * Index 0 of this list is the branch in fromJson that reads tokens.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tokens")

  private val tokensAdapter: JsonAdapter<HandshakeTokensDto> =
      moshi.adapter(HandshakeTokensDto::class.java, emptySet(), "tokens")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HandshakeDto").append(')') }

  /**
   * Example: {"tokens":{...},"x":1} reads tokens at index 0 and skips x at -1. If the tokens key
   * is repeated, the last value wins because the local is simply overwritten.
   */
  override fun fromJson(reader: JsonReader): HandshakeDto {
    var tokens: HandshakeTokensDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            tokens = tokensAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokens", "tokens",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HandshakeDto(
        tokens = tokens ?: throw Util.missingProperty("tokens", "tokens", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HandshakeDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokens")
    tokensAdapter.toJson(writer, value.tokens)
    writer.endObject()
  }
}
