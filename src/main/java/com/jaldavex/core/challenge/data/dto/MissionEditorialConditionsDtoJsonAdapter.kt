/*
 * Reads and writes MissionEditorialConditionsDto as JSON for Moshi, pairing each key in options
 * with the property at the same position. fromJson records in a bit mask which of the eight
 * optional properties appeared. It then calls the normal constructor when all eight were present,
 * or the cached synthetic defaults constructor through reflection otherwise, so that absent
 * properties take their declared defaults. toJson writes all eight keys in the same order as
 * options.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class MissionEditorialConditionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionEditorialConditionsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events", "eligible_bets",
      "access", "order", "reward", "rules", "prizes", "bet_type")

  /**
   * One nullable String adapter serves all six string fields; the "events" argument only labels
   * the property in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "events")

  private val rulesAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "rules")

  private val prizesAdapter: JsonAdapter<List<MissionPrizeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MissionPrizeDto::class.java),
      emptySet(), "prizes")

  /**
   * fromJson fills this on the first payload that lacks any property, and later calls reuse it;
   * concurrent first calls may each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MissionEditorialConditionsDto>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(MissionEditorialConditionsDto)"

  public override fun toJson(writer: JsonWriter, value: MissionEditorialConditionsDto?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still named; Moshi's writer keeps or drops them according to its
    // serializeNulls setting.
    writer.beginObject()
    writer.name("events")
    stringAdapter.toJson(writer, value.events)
    writer.name("eligible_bets")
    stringAdapter.toJson(writer, value.eligibleBets)
    writer.name("access")
    stringAdapter.toJson(writer, value.access)
    writer.name("order")
    stringAdapter.toJson(writer, value.order)
    writer.name("reward")
    stringAdapter.toJson(writer, value.reward)
    writer.name("rules")
    rulesAdapter.toJson(writer, value.rules)
    writer.name("prizes")
    prizesAdapter.toJson(writer, value.prizes)
    writer.name("bet_type")
    stringAdapter.toJson(writer, value.betType)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): MissionEditorialConditionsDto {
    var events: String? = null
    var eligibleBets: String? = null
    var access: String? = null
    var order: String? = null
    var reward: String? = null
    var rules: List<String>? = null
    var prizes: List<MissionPrizeDto>? = null
    var betType: String? = null
    // Bit i, for i from 0 to 7, stays set until the property at options index i is read; a bit
    // still set tells the synthetic constructor to use that parameter's default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key is skipped together with its value, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // events of property MissionEditorialConditionsDto
          events = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // eligibleBets of property MissionEditorialConditionsDto
          eligibleBets = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // access of property MissionEditorialConditionsDto
          access = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // order of property MissionEditorialConditionsDto
          order = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // reward of property MissionEditorialConditionsDto
          reward = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // rules of property MissionEditorialConditionsDto
          rules = rulesAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          // prizes of property MissionEditorialConditionsDto
          prizes = prizesAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          // betType of property MissionEditorialConditionsDto
          betType = stringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means that bits 0 to 7 are all cleared. Example: a body with only events and
    // rules ends at 0xffffffde, so the reflective branch builds the object and the other six
    // parameters take their defaults, which are all null.
    return if (mask == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MissionEditorialConditionsDto(
          events = events,
          eligibleBets = eligibleBets,
          access = access,
          order = order,
          reward = reward,
          rules = rules,
          prizes = prizes,
          betType = betType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<MissionEditorialConditionsDto> =
          this.constructorRef ?: MissionEditorialConditionsDto::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The arguments must follow the getDeclaredConstructor signature exactly: the eight values,
      // then the mask, then null for the DefaultConstructorMarker slot.
      localConstructor.newInstance(events, eligibleBets, access, order, reward, rules, prizes,
          betType, mask, null)
    }
  }
}
