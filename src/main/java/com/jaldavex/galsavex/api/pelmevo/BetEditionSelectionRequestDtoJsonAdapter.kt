/*
 * Reads and writes BetEditionSelectionRequestDto as JSON through Moshi. fromJson matches keys by
 * their index in options, rejects a null or absent selectionId or odds, and leaves marketId and
 * matchId null when they are missing. toJson writes all four keys in the same order.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BetEditionSelectionRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BetEditionSelectionRequestDto>() {
  /**
   * Index order must stay in step with the when branches in fromJson: selectionId is 0 and matchId
   * is 3.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("selectionId", "odds", "marketId", "matchId")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, setOf(), "odds")

  /**
   * One nullable String delegate is shared by marketId and matchId, while idAdapter is typed
   * non-null for selectionId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "marketId")

  /**
   * 51 is the exact result length: 21 characters of prefix, 29 of class name and 1 parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("BetEditionSelectionRequestDto").append(')') }

  override fun fromJson(reader: JsonReader): BetEditionSelectionRequestDto {
    var selectionId: String? = null
    var odds: Double? = null
    var marketId: String? = null
    var matchId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The JSON key selectionId fills the Kotlin property id, so errors name both.
        0 -> selectionId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "selectionId", reader)
        1 -> odds = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds", "odds",
            reader)
        2 -> marketId = stringAdapter.fromJson(reader)
        3 -> matchId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BetEditionSelectionRequestDto(
        id = selectionId ?: throw Util.missingProperty("id", "selectionId",
            reader),
        odds = odds ?: throw Util.missingProperty("odds", "odds", reader),
        marketId = marketId,
        matchId = matchId
    )
  }

  /**
   * Null values are refused; wrap the adapter with nullSafe() to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value: BetEditionSelectionRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectionId")
    idAdapter.toJson(writer, value.id)
    writer.name("odds")
    doubleAdapter.toJson(writer, value.odds)
    writer.name("marketId")
    stringAdapter.toJson(writer, value.marketId)
    writer.name("matchId")
    stringAdapter.toJson(writer, value.matchId)
    writer.endObject()
  }
}
