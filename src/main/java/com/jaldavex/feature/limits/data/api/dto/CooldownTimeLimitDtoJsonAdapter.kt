/*
 * Maps CooldownTimeLimitDto to a JSON object with time and activation_date, both required. Reading
 * routes each key by its index in options into a nullable local and throws if either local is
 * still null once the object ends. Writing emits both keys unconditionally.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

class CooldownTimeLimitDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CooldownTimeLimitDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time", "activation_date")

  /**
   * The Int adapter rejects a time that is fractional or outside Int range, such as 3.5, and does
   * not round it.
   */
  private val timeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "time")

  private val activationDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "activationDate")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CooldownTimeLimitDto").append(')')
    }

  override fun fromJson(reader: JsonReader): CooldownTimeLimitDto {
    var time: Int? = null
    var activationDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          time = timeAdapter.fromJson(reader) ?: throw unexpectedNull("time", "time", reader)
        }
        1 -> {
          activationDate = activationDateAdapter.fromJson(reader) ?: throw unexpectedNull("activationDate", "activation_date", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key and an explicit null fail in different places: absence throws here, while a
    // null value already threw inside the loop.
    return CooldownTimeLimitDto(
        time = time ?: throw missingProperty("time", "time", reader),
        activationDate = activationDate ?: throw missingProperty("activationDate",
            "activation_date", reader)
    )
  }

  /**
   * A null value throws here, so callers that need null support must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: CooldownTimeLimitDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    timeAdapter.toJson(writer, value.time)
    writer.name("activation_date")
    activationDateAdapter.toJson(writer, value.activationDate)
    writer.endObject()
  }
}
