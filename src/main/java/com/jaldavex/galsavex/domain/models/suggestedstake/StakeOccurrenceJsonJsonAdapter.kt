/*
 * Converts StakeOccurrenceJson to and from JSON with Moshi's streaming reader and writer. Reading
 * walks the object once and matches keys by index against a prebuilt name table. Each value goes
 * to a primitive Double or Int adapter, and the data class is built only after the object closes,
 * so a missing key can be reported. Writing emits both keys in a fixed order and refuses a null
 * value.
 */
package com.jaldavex.galsavex.domain.models.suggestedstake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StakeOccurrenceJsonJsonAdapter(moshi: Moshi) : JsonAdapter<StakeOccurrenceJson>() {
  /**
   * The index order matters: selectName returns 0 for stake and 1 for occurrence, and the when
   * branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stake", "occurrence")

  private val stakeAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "stake")

  private val occurrenceAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "occurrence")

  override fun fromJson(reader: JsonReader): StakeOccurrenceJson {
    reader.beginObject()
    var stake: Double? = null
    var occurrence: Int? = null
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> stake = stakeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("stake", "stake", reader)
        1 -> occurrence = occurrenceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("occurrence", "occurrence", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key raises Moshi's missing-property error instead of taking a default, so an
    // object holding only a stake of 2.5 fails here.
    return StakeOccurrenceJson(
        stake = stake ?: throw Util.missingProperty("stake", "stake", reader),
        occurrence = occurrence ?: throw Util.missingProperty("occurrence", "occurrence", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StakeOccurrenceJson?) {
    writeStakeOccurrence(writer, value)
  }

  fun writeStakeOccurrence(writer: JsonWriter, json: StakeOccurrenceJson?) {
    if (json == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("stake")
    stakeAdapter.toJson(writer, json.stake)
    writer.name("occurrence")
    occurrenceAdapter.toJson(writer, json.occurrence)
    writer.endObject()
  }

  /**
   * The capacity of 41 is exactly the length of the resulting text,
   * GeneratedJsonAdapter(StakeOccurrenceJson).
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StakeOccurrenceJson").append(')') }
}
