/*
 * Converts LeaderboardRewardDto to and from JSON, where all three keys must be present strings.
 * One String adapter serves every field. fromJson rejects an explicit JSON null as soon as it is
 * read, and rejects a missing key once the object ends. toJson writes all three keys in order.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

  class LeaderboardRewardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LeaderboardRewardDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "amount", "tagline")

  /**
   * Typed as non-null, yet fromJson still guards each result with an elvis check before assigning
   * it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): LeaderboardRewardDto {
    reader.beginObject()
    var title: String? = null
    var amount: String? = null
    var tagLine: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails at once through unexpectedNull, naming both the Kotlin property
        // and its JSON key.
        0 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> amount = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("amount", "amount", reader)
        2 -> tagLine = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("tagLine", "tagline", reader)
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local variable null, so missingProperty fails here;
    // JSON holding only title and amount fails on tagLine, reported with the JSON name tagline.
    return LeaderboardRewardDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        tagLine = tagLine ?: throw Util.missingProperty("tagLine", "tagline", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LeaderboardRewardDto?) {
    writeDto(writer, value)
  }

  fun writeDto(writer: JsonWriter, dto: LeaderboardRewardDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, dto.title)
    writer.name("amount")
    stringAdapter.toJson(writer, dto.amount)
    writer.name("tagline")
    stringAdapter.toJson(writer, dto.tagLine)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(").append("LeaderboardRewardDto").append(')').toString()
}
