/*
 * Converts UploadedDocumentsDto to and from a JSON object with the keys "identity" and "address",
 * reading and writing both values through a single DocumentInfoDto adapter.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UploadedDocumentsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UploadedDocumentsDto>() {
  private val options =
    JsonReader.Options.of(
      "identity",
      "address"
    )

  private val identityAdapter = moshi.adapter<DocumentInfoDto>(DocumentInfoDto::class.java, emptySet(), "identity")

  override fun toString(): String {
    return "GeneratedJsonAdapter(UploadedDocumentsDto)"
  }

  /**
   * Calls the constructor directly without masks, so a missing key gives null rather than any
   * declared default; unknown keys are skipped, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): UploadedDocumentsDto {
    reader.beginObject()
    var identity: DocumentInfoDto? = null
    var address: DocumentInfoDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          identity = identityAdapter.fromJson(reader)
        }

        1 -> {
          address = identityAdapter.fromJson(reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UploadedDocumentsDto(
      identity = identity,
      address = address,
    )
  }

  /**
   * A null DTO throws; wrap the adapter with nullSafe() to write a JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: UploadedDocumentsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identity")
    identityAdapter.toJson(writer, value.identity)
    writer.name("address")
    identityAdapter.toJson(writer, value.address)
    writer.endObject()
  }
}
