/*
 * Reads and writes SuggestedStakeJson with Moshi's streaming API, mapping the key bet_type to
 * betType and stakeOccurrences to content. The list adapter is built from a parameterized List
 * type, so Moshi supplies the element adapter for StakeOccurrenceJson and each entry follows that
 * type's own required-field rules. Both fields are required and must not be null, unknown keys are
 * skipped, and a null value is rejected on write.
 */
package com.jaldavex.galsavex.domain.models.suggestedstake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuggestedStakeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedStakeJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bet_type", "stakeOccurrences")

  private val betTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "betType")

  /**
   * Erasure hides the element type of List<StakeOccurrenceJson>, so Types.newParameterizedType
   * passes it explicitly to get a list adapter for StakeOccurrenceJson elements.
   */
  private val contentAdapter: JsonAdapter<List<StakeOccurrenceJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StakeOccurrenceJson::class.java),
      emptySet(), "content")

  override fun fromJson(reader: JsonReader): SuggestedStakeJson {
    reader.beginObject()
    var betType: String? = null
    var content: List<StakeOccurrenceJson>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> betType = betTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("betType", "bet_type", reader)
        // An empty array gives an empty list and is accepted; only a null value or a missing key
        // fails.
        1 -> content = contentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("content", "stakeOccurrences", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestedStakeJson(
        betType = betType ?: throw Util.missingProperty("betType", "bet_type", reader),
        content = content ?: throw Util.missingProperty("content", "stakeOccurrences", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SuggestedStakeJson?) {
    writeSuggestedStake(writer, value)
  }

  fun writeSuggestedStake(writer: JsonWriter, json: SuggestedStakeJson?) {
    if (json == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("bet_type")
    betTypeAdapter.toJson(writer, json.betType)
    writer.name("stakeOccurrences")
    contentAdapter.toJson(writer, json.content)
    writer.endObject()
  }

  /**
   * The capacity of 40 matches the length of GeneratedJsonAdapter(SuggestedStakeJson).
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SuggestedStakeJson").append(')') }
}
