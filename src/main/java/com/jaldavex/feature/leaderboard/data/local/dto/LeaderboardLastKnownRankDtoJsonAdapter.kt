/*
 * Converts LeaderboardLastKnownRankDto to and from a five-key JSON object for Moshi. The keys live
 * in one Options table, and selectName returns each key's index, so that table and the when
 * branches in fromJson must stay in the same order. Reading collects each value into a nullable
 * local and builds the DTO only after the object closes, so keys may come in any order. The three
 * delegate adapters are resolved once at construction and are used for both reading and writing.
 */
package com.jaldavex.feature.leaderboard.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataException2

public class LeaderboardLastKnownRankDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaderboardLastKnownRankDto>() {
  /**
   * selectName returns a key's position in this list, so "position" gives 2. Reordering these keys
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier",
      "is_up_arrow_visible", "position", "is_down_arrow_visible", "expired_time")

  private val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  /**
   * One Boolean adapter serves both arrow flags, and longAdapter below serves both position and
   * expired_time.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isUpArrowVisible")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "position")

  public override fun fromJson(reader: JsonReader): LeaderboardLastKnownRankDto {
    // Null here means the key has not been seen yet. If a key repeats, the later value overwrites
    // the earlier one.
    var identifier: String? = null
    var isUpArrowVisible: Boolean? = null
    var position: Long? = null
    var isDownArrowVisible: Boolean? = null
    var expiredTime: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the JSON don't
          // stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for any field throws at once, instead of being treated as a
        // missing key.
        0 -> identifier = this.identifierAdapter.fromJson(reader) ?: throw
            JsonDataException2.unexpectedNull("identifier", "identifier", reader)
        1 -> isUpArrowVisible = this.booleanAdapter.fromJson(reader) ?: throw
            JsonDataException2.unexpectedNull("isUpArrowVisible", "is_up_arrow_visible", reader)
        2 -> position = this.longAdapter.fromJson(reader) ?: throw
            JsonDataException2.unexpectedNull("position", "position", reader)
        3 -> isDownArrowVisible = this.booleanAdapter.fromJson(reader) ?: throw
            JsonDataException2.unexpectedNull("isDownArrowVisible", "is_down_arrow_visible", reader)
        4 -> expiredTime = this.longAdapter.fromJson(reader) ?: throw
            JsonDataException2.unexpectedNull("expiredTime", "expired_time", reader)
      }
    }
    reader.endObject()
    // Any key never seen by this point throws a missing-property error that gives both the Kotlin
    // name and the JSON name.
    return LeaderboardLastKnownRankDto(
        identifier = identifier ?: throw JsonDataException2.missingProperty("identifier",
            "identifier", reader),
        isUpArrowVisible = isUpArrowVisible ?: throw JsonDataException2.missingProperty(
            "isUpArrowVisible", "is_up_arrow_visible", reader),
        position = position ?: throw JsonDataException2.missingProperty("position", "position",
            reader),
        isDownArrowVisible = isDownArrowVisible ?: throw JsonDataException2.missingProperty(
            "isDownArrowVisible", "is_down_arrow_visible", reader),
        expiredTime = expiredTime ?: throw JsonDataException2.missingProperty("expiredTime",
            "expired_time", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LeaderboardLastKnownRankDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written every time, in this fixed order, under the same names fromJson
    // reads.
    writer.beginObject()
    writer.name("identifier")
    this.identifierAdapter.toJson(writer, value_.identifier)
    writer.name("is_up_arrow_visible")
    this.booleanAdapter.toJson(writer, value_.isUpArrowVisible)
    writer.name("position")
    this.longAdapter.toJson(writer, value_.position)
    writer.name("is_down_arrow_visible")
    this.booleanAdapter.toJson(writer, value_.isDownArrowVisible)
    writer.name("expired_time")
    this.longAdapter.toJson(writer, value_.expiredTime)
    writer.endObject()
  }

  /**
   * The capacity of 49 is the exact length of the text,
   * GeneratedJsonAdapter(LeaderboardLastKnownRankDto): 21 + 27 + 1 characters.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LeaderboardLastKnownRankDto").append(')') }
}
