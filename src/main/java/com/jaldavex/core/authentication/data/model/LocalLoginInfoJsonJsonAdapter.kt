/*
 * Reads and writes LocalLoginInfoJson as a JSON object keyed accessToken, refreshToken,
 * lastLoginDate and userId, using separate String, Date and primitive long adapters taken from
 * Moshi. fromJson gathers values into nullable locals in whatever order the keys arrive, then
 * builds the object after endObject. Both tokens and userId are required, while lastLoginDate may
 * be absent or null. toJson names the four keys in that same order.
 */
package com.jaldavex.core.authentication.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNUSED", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "USELESS_CAST")
class LocalLoginInfoJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocalLoginInfoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
      "lastLoginDate", "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  /**
   * Typed Date? because lastLoginDate is the one property whose null is stored rather than
   * rejected.
   */
  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "lastLoginDate")

  /**
   * Built for the primitive long type, yet the value it returns is still checked against null in
   * fromJson before use.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LocalLoginInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): LocalLoginInfoJson {
    var accessToken: String? = null
    var refreshToken: String? = null
    var lastLoginDate: Date? = null
    // Kept as Long? so that an absent key can be told apart from a real userId of 0.
    var userId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                "accessToken", reader)
        1 ->
            refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
                "refreshToken", reader)
        // There is no null check here. A JSON null and a missing key both leave lastLoginDate
        // null, and a repeated key overwrites an earlier date.
        2 -> lastLoginDate = dateAdapter.fromJson(reader)
        3 ->
            userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocalLoginInfoJson(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader),
        lastLoginDate = lastLoginDate,
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LocalLoginInfoJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("lastLoginDate")
    // lastLoginDate is passed on even when null, so the date adapter and the writer's settings
    // decide what appears for it.
    dateAdapter.toJson(writer, value.lastLoginDate)
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}
