/*
 * Reads and writes UpdateLimitsDto, whose limits object is required while message and error may be
 * missing. The constructor fetches a LimitsRequest adapter from the supplied Moshi, and both
 * fromJson and toJson hand the nested limits object to it. message and error are handled inline
 * with set flags, like the limit adapters.
 */
package com.jaldavex.androidsportmodule.domain.limits.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class KotshiUpdateLimitsDtoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<UpdateLimitsDto>("KotshiJsonAdapter(UpdateLimitsDto)") {

  companion object {
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of(
      "limits",
      "message",
      "error"
    )
  }

  /**
   * Resolved once per adapter instance, so the Moshi passed in must already be able to build an
   * adapter for LimitsRequest.
   */
  private val limitsRequestAdapter: JsonAdapter<LimitsRequest> = moshi.adapter(LimitsRequest::class.javaObjectType)

  override fun fromJson(reader: JsonReader): UpdateLimitsDto? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<UpdateLimitsDto>()
    reader.beginObject()

    // There is no set flag here because the key is mandatory: a missing key or a null from the
    // nested adapter leaves this null and fails below.
    var limits: LimitsRequest? = null

    var message: String? = null
    var messageSet = 0

    var error: Int? = null
    var errorSet = 0

    while (reader.hasNext()) {
      when (reader.selectName(OPTIONS)) {
        0 -> {limits = limitsRequestAdapter.fromJson(reader)
        }
        1 -> {if (reader.peek() != JsonReader.Token.NULL) message = reader.nextString() else reader.skipValue()
         messageSet = 1
        }
        2 -> {if (reader.peek() != JsonReader.Token.NULL) error = reader.nextInt() else reader.skipValue()
         errorSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    val _exceptionOnNull =
        if (limits == null) KotshiUtils.appendNullableError(null, "limits") else null
    // The thrown NullPointerException message is built by KotshiUtils.appendNullableError around
    // the name limits, so {"message":"ok"} fails here instead of producing an object.
    if (_exceptionOnNull != null) { throw NullPointerException(_exceptionOnNull.toString()) }
    val _result = UpdateLimitsDto(
          limits = limits!!
        )
    return _result.copy(
      message = if (messageSet == 0) _result.message else message,
      error = if (errorSet == 0) _result.error else error
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateLimitsDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("limits")
    limitsRequestAdapter.toJson(writer, value.limits)
    writer.name("message")
    writer.value(value.message)
    writer.name("error")
    writer.value(value.error)
    writer.endObject()
  }
}
