/*
 * Converts BetEditionResponseDto to and from JSON with Moshi. fromJson reads the object once,
 * matching each key by its index in options and passing the value to a delegate adapter for its
 * type. Required fields are checked only after the object ends. toJson writes all thirteen keys
 * back in the same order. The delegates are built once from the Moshi passed in, and one delegate
 * serves every field of its type.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BetEditionResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BetEditionResponseDto>() {
  /**
   * Key order here fixes the indexes selectName returns in fromJson: "id" is 0 and
   * "placementDelay" is 12, so adding or reordering names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "betType",
      "betError", "odds", "peltaRix", "stake", "winnings", "dradalorWinnings", "mbbPercent",
      "isDradalor", "betSelections", "status", "placementDelay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "id")

  private val pelmeVoErrorAdapter: JsonAdapter<PelmeVoErrorDto?> =
      moshi.adapter(PelmeVoErrorDto::class.java, setOf(), "betErrorDto")

  /**
   * One delegate serves odds, peltaRix, winnings, dradalorWinnings and mbbPercent; javaObjectType
   * asks for the boxed Double, so JSON null decodes to null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      setOf(), "odds")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      setOf(), "stake")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      setOf(), "dradalor")

  private val listAdapter: JsonAdapter<List<BetEditionSelectionResponseDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BetEditionSelectionResponseDto::class.java), setOf(),
      "selections")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
      "status")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      setOf(), "placementDelay")

  /**
   * Capacity 43 is the exact result length: 21 characters of prefix, 21 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BetEditionResponseDto").append(')') }

  override fun fromJson(reader: JsonReader): BetEditionResponseDto {
    // Each field starts as null, so after the loop null means the key never appeared; a repeated
    // key overwrites the earlier value.
    var id: String? = null
    var betType: String? = null
    var betError: PelmeVoErrorDto? = null
    var odds: Double? = null
    var peltaRix: Double? = null
    var stake: Double? = null
    var winnings: Double? = null
    var dradalorWinnings: Double? = null
    var mbbPercent: Double? = null
    var dradalor: Boolean? = null
    var selections: List<BetEditionSelectionResponseDto>? = null
    var status: Int? = null
    var placementDelay: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields reject an explicit JSON null here, naming both the Kotlin property and
        // the JSON key along with the reader's path.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> betType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betType",
            "betType", reader)
        2 -> betError = pelmeVoErrorAdapter.fromJson(reader)
        3 -> odds = nullableDoubleAdapter.fromJson(reader)
        4 -> peltaRix = nullableDoubleAdapter.fromJson(reader)
        5 -> stake = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stake", "stake",
            reader)
        6 -> winnings = nullableDoubleAdapter.fromJson(reader)
        7 -> dradalorWinnings = nullableDoubleAdapter.fromJson(reader)
        8 -> mbbPercent = nullableDoubleAdapter.fromJson(reader)
        9 -> dradalor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dradalor",
            "isDradalor", reader)
        10 -> selections = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selections",
            "betSelections", reader)
        11 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        12 -> placementDelay = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be skipped, or the next selectName would land on the
          // value instead of a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys are caught only here, in constructor order; for example
    // {"id":"a","betType":"b"} fails on stake.
    return BetEditionResponseDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        betType = betType ?: throw Util.missingProperty("betType", "betType", reader),
        betErrorDto = betError,
        odds = odds,
        peltaRix = peltaRix,
        stake = stake ?: throw Util.missingProperty("stake", "stake", reader),
        winnings = winnings,
        dradalorWinnings = dradalorWinnings,
        multiplusPercent = mbbPercent,
        dradalor = dradalor ?: throw Util.missingProperty("dradalor", "isDradalor", reader),
        selections = selections ?: throw Util.missingProperty("selections", "betSelections",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        placementDelay = placementDelay
    )
  }

  /**
   * A null value is refused rather than written as JSON null; callers who need that wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: BetEditionResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("betType")
    stringAdapter.toJson(writer, value.betType)
    // Nullable fields reach their delegates as they are, so whether a null shows up in the output
    // depends on the writer's null handling.
    writer.name("betError")
    pelmeVoErrorAdapter.toJson(writer, value.betErrorDto)
    writer.name("odds")
    nullableDoubleAdapter.toJson(writer, value.odds)
    writer.name("peltaRix")
    nullableDoubleAdapter.toJson(writer, value.peltaRix)
    writer.name("stake")
    doubleAdapter.toJson(writer, value.stake)
    writer.name("winnings")
    nullableDoubleAdapter.toJson(writer, value.winnings)
    writer.name("dradalorWinnings")
    nullableDoubleAdapter.toJson(writer, value.dradalorWinnings)
    writer.name("mbbPercent")
    nullableDoubleAdapter.toJson(writer, value.multiplusPercent)
    // The JSON key differs from the Kotlin name here and at betError, mbbPercent and
    // betSelections, and the key written must match options.
    writer.name("isDradalor")
    booleanAdapter.toJson(writer, value.dradalor)
    writer.name("betSelections")
    listAdapter.toJson(writer, value.selections)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("placementDelay")
    nullableLongAdapter.toJson(writer, value.placementDelay)
    writer.endObject()
  }
}
