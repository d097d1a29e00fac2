/*
 * Converts MissionClaimRulesDto to and from a JSON object with amount, reward_percentage and
 * reward_limit keys. One nullable Double adapter serves all three fields. fromJson records in a
 * bit mask which keys appeared. It calls the plain constructor when all three were present, and
 * otherwise a cached reflective constructor that applies defaults for the missing ones.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class MissionClaimRulesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MissionClaimRulesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "reward_percentage",
      "reward_limit")

  /**
   * Boxed Double so that JSON null reads as null; shared by all three fields.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  /**
   * Looked up on the first read that misses a key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<MissionClaimRulesDto>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(MissionClaimRulesDto)"

  override fun toJson(writer: JsonWriter, `value`: MissionClaimRulesDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("reward_percentage")
    doubleAdapter.toJson(writer, value.rewardPercentage)
    writer.name("reward_limit")
    doubleAdapter.toJson(writer, value.rewardLimit)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): MissionClaimRulesDto {
    // All bits start set; reading a key clears bit 0, 1 or 2 for amount, reward_percentage and
    // reward_limit respectively, even when the value is null.
    var mask0 = -1
    var amount: Double? = null
    var rewardPercentage: Double? = null
    var rewardLimit: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          rewardPercentage = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          rewardLimit = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is the mask with bits 0 to 2 cleared. Example: JSON {"amount": 5} leaves mask0 as
    // 0xfffffffe, so the reflective path runs and the other two fields take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MissionClaimRulesDto(
        amount = amount,
        rewardPercentage = rewardPercentage,
        rewardLimit = rewardLimit
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes defaulted parameters)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MissionClaimRulesDto> = this.constructorRef ?:
          MissionClaimRulesDto::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
          }
      // mask0 tells the constructor which parameters to default; the trailing null fills the
      // DefaultConstructorMarker slot.
      return localConstructor.newInstance(
        amount,
        rewardPercentage,
        rewardLimit,
        mask0,
        null
      )
    }
  }
}
