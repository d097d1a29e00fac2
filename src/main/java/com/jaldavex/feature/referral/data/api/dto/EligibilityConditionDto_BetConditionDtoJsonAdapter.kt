/*
 * Reads and writes a bet condition as a JSON object. fromJson matches each name against a fixed
 * options table and records in a bit mask which defaulted fields appeared. It then builds the
 * object through the normal constructor, or, if any defaulted field was absent, through the Kotlin
 * defaults constructor, which it finds by reflection and caches. toJson writes all five fields in
 * a fixed order.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class EligibilityConditionDto_BetConditionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EligibilityConditionDto.BetConditionDto>() {
  /**
   * Holds the defaults constructor once the first read that lacks an optional field has looked it
   * up; volatile, so a reference stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<EligibilityConditionDto.BetConditionDto>? = null

  /**
   * The order of these names sets the indexes that selectName returns, so cases 0 to 4 in fromJson
   * must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minBetAmount", "minOdds",
      "minBetSelection", "isLive", "sports")

  private val minBetAmountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "minBetAmount")

  private val minOddsAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "minOdds")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minBetSelection")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLive")

  private val nullableListOfSportDtoAdapter: JsonAdapter<List<SportDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SportDto::class.java), emptySet(),
      "sports")

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("EligibilityConditionDto.BetConditionDto").append(')')
      }

  public override fun fromJson(reader: JsonReader): EligibilityConditionDto.BetConditionDto {
    var minBetAmount: Int? = null
    var minOdds: Double? = null
    var minBetSelection: Int? = null
    var isLive: Boolean? = null
    var sports: List<SportDto>? = null
    // Every bit starts set. Bits 2, 3 and 4 are cleared when minBetSelection, isLive or sports
    // appears, even as an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here; a field that never appears
        // throws later through missingProperty.
        0 -> minBetAmount = minBetAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minBetAmount", "minBetAmount", reader)
        1 -> minOdds = minOddsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minOdds",
            "minOdds", reader)
        2 -> {
          minBetSelection = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          isLive = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          sports = nullableListOfSportDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so both the name and the value are
          // skipped to reach the next pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2 to 4 cleared, so this test passes only when all three optional
    // fields were present. For example, JSON holding only sports leaves the mask at 0xffffffef, so
    // the defaults constructor supplies minBetSelection and isLive.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EligibilityConditionDto.BetConditionDto(
        minBetAmount = minBetAmount ?: throw Util.missingProperty("minBetAmount", "minBetAmount", reader),
        minOdds = minOdds ?: throw Util.missingProperty("minOdds", "minOdds", reader),
        minBetSelection = minBetSelection,
        isLive = isLive,
        sports = sports
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
      val localConstructor: Constructor<EligibilityConditionDto.BetConditionDto> =
          this.constructorRef ?:
          EligibilityConditionDto.BetConditionDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // A set bit for a defaulted parameter makes the constructor use that parameter's default in
      // place of the null passed here.
      return localConstructor.newInstance(
        minBetAmount ?: throw Util.missingProperty("minBetAmount", "minBetAmount", reader),
        minOdds ?: throw Util.missingProperty("minOdds", "minOdds", reader),
        minBetSelection,
        isLive,
        sports,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, valueParam: EligibilityConditionDto.BetConditionDto?) {
    if (valueParam == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional fields go to the nullable adapters; whether their names reach the output
    // depends on the writer's serializeNulls setting.
    return writer.run {
      beginObject()
      name("minBetAmount")
      minBetAmountAdapter.toJson(writer, valueParam.minBetAmount)
      name("minOdds")
      minOddsAdapter.toJson(writer, valueParam.minOdds)
      name("minBetSelection")
      nullableIntAdapter.toJson(writer, valueParam.minBetSelection)
      name("isLive")
      nullableBooleanAdapter.toJson(writer, valueParam.isLive)
      name("sports")
      nullableListOfSportDtoAdapter.toJson(writer, valueParam.sports)
      endObject()
    }
  }
}
