/*
 * Converts MissionChildDto to and from its snake_case JSON object with Moshi. Each field's adapter
 * is resolved once from the Moshi instance when the adapter is built, and fields of the same type
 * share one adapter. toJson writes all twelve keys in a fixed order. fromJson accepts keys in any
 * order and records in a bit mask which defaulted fields appeared. It then calls either the plain
 * constructor or a cached reflective constructor that fills in defaults for absent fields.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import app.promotions.OptInMode
import app.promotions.ProductVertical

public class MissionChildDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MissionChildDto>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must follow this order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier",
      "concrete_mission_identifier", "status", "claimables", "claim_rules", "start_date",
      "end_date", "start_delay", "end_delay", "display", "universe", "optin_type")

  private val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  /**
   * Serves both concrete_mission_identifier and status, since both are nullable strings.
   */
  private val concreteMissionIdentifierAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "concreteMissionIdentifier")

  private val claimablesAdapter: JsonAdapter<List<MissionClaimableDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MissionClaimableDto::class.java),
      emptySet(), "claimables")

  private val claimRulesAdapter: JsonAdapter<MissionClaimRulesDto?> =
      moshi.adapter(MissionClaimRulesDto::class.java, emptySet(), "claimRules")

  /**
   * The boxed Long type lets JSON null map to a Kotlin null; this one adapter handles start_date,
   * end_date, start_delay and end_delay.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "startDate")

  private val displayAdapter: JsonAdapter<MissionDisplayDto?> =
      moshi.adapter(MissionDisplayDto::class.java, emptySet(), "display")

  private val universeAdapter: JsonAdapter<ProductVertical?> =
      moshi.adapter(ProductVertical::class.java, emptySet(), "universe")

  private val optinTypeAdapter: JsonAdapter<OptInMode?> =
      moshi.adapter(OptInMode::class.java, emptySet(), "optinType")

  /**
   * Filled on the first fromJson call that misses a defaulted field and reused after that;
   * concurrent first calls may each do the lookup, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<MissionChildDto>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(MissionChildDto)"

  override fun toJson(writer: JsonWriter, `value`: MissionChildDto?) {
    // Null is rejected here; callers that need to write a null object must wrap the adapter with
    // nullSafe().
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including null ones; whether nulls actually appear in the output is
    // left to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("identifier")
    identifierAdapter.toJson(writer, value.identifier)
    writer.name("concrete_mission_identifier")
    concreteMissionIdentifierAdapter.toJson(writer, value.concreteMissionIdentifier)
    writer.name("status")
    concreteMissionIdentifierAdapter.toJson(writer, value.status)
    writer.name("claimables")
    claimablesAdapter.toJson(writer, value.claimables)
    writer.name("claim_rules")
    claimRulesAdapter.toJson(writer, value.claimRules)
    writer.name("start_date")
    longAdapter.toJson(writer, value.startDate)
    writer.name("end_date")
    longAdapter.toJson(writer, value.endDate)
    writer.name("start_delay")
    longAdapter.toJson(writer, value.startDelayInS)
    writer.name("end_delay")
    longAdapter.toJson(writer, value.endDelayInS)
    writer.name("display")
    displayAdapter.toJson(writer, value.display)
    writer.name("universe")
    universeAdapter.toJson(writer, value.universe)
    writer.name("optin_type")
    optinTypeAdapter.toJson(writer, value.optinType)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): MissionChildDto {
    // Starts with all bits set; bit n stands for constructor parameter n, and reading a defaulted
    // field clears its bit. identifier (bit 0) and concrete_mission_identifier (bit 1) are never
    // cleared.
    var mask0 = -1
    var identifier: String? = null
    var concreteMissionIdentifier: String? = null
    var status: String? = null
    var claimables: List<MissionClaimableDto>? = null
    var claimRules: MissionClaimRulesDto? = null
    var startDate: Long? = null
    var endDate: Long? = null
    var startDelay: Long? = null
    var endDelay: Long? = null
    var display: MissionDisplayDto? = null
    var universe: ProductVertical? = null
    var optinType: OptInMode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known key in options, or -1 for any other name.
      when (reader.selectName(options)) {
        // An explicit JSON null for identifier fails at once; a missing identifier key is caught
        // only after the loop.
        0 -> identifier = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "identifier", reader)
        1 -> concreteMissionIdentifier = concreteMissionIdentifierAdapter.fromJson(reader)
        // A present key clears the bit even when its value is JSON null, so null is passed instead
        // of the parameter's default.
        2 -> {
          status = concreteMissionIdentifierAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          claimables = claimablesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          claimRules = claimRulesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          startDate = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          endDate = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          startDelay = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          endDelay = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          display = displayAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          universe = universeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          optinType = optinTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested object or array, leaving the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff003 means bits 2 through 11 are all cleared, so every defaulted field was present.
    // Example: if only universe is missing, bit 10 stays set, mask0 is 0xfffff403, and the
    // reflective path runs.
    if (mask0 == 0xfffff003.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MissionChildDto(
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        concreteMissionIdentifier = concreteMissionIdentifier,
        status = status,
        claimables = claimables,
        claimRules = claimRules,
        startDate = startDate,
        endDate = endDate,
        startDelayInS = startDelay,
        endDelayInS = endDelay,
        display = display,
        universe = universe,
        optinType = optinType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes defaulted parameters)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MissionChildDto> = this.constructorRef ?:
          MissionChildDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, List::class.java, MissionClaimRulesDto::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaObjectType, MissionDisplayDto::class.java, ProductVertical::class.java,
          OptInMode::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            // The lookup matches the twelve parameter types plus a trailing int mask and
            // DefaultConstructorMarker; the result is stored for later calls.
            this.constructorRef = it
          }
      // mask0 is passed as the defaults mask, so each defaulted parameter whose bit is still set
      // gets its declared default instead of the null read here; the trailing null fills the
      // marker slot.
      return localConstructor.newInstance(
        identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        concreteMissionIdentifier,
        status,
        claimables,
        claimRules,
        startDate,
        endDate,
        startDelay,
        endDelay,
        display,
        universe,
        optinType,
        mask0,
        null
      )
    }
  }
}
