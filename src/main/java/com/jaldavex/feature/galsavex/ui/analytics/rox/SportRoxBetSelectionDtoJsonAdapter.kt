/*
 * Converts between JSON objects and SportRoxBetSelectionDto with Moshi, passing each field value
 * to a per-type adapter obtained once from the Moshi instance. fromJson reads keys in any order
 * into local variables and records in a bit mask which defaulted keys were seen. It then builds
 * the object through the primary constructor when every defaulted key appeared, and otherwise
 * through the Kotlin synthetic default constructor, found by reflection and cached in
 * constructorRef. toJson writes all sixteen keys in a fixed order. Each name's position in options
 * must match its branch number in fromJson and its slot in ctorArgs.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.internal.Util

class SportRoxBetSelectionDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<SportRoxBetSelectionDto>() {

  /**
   * selectName returns a name's index in this list, or -1 for any other key, so adding or
   * reordering entries means renumbering the when branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "odds",
    "is_live",
    "event_id",
    "sport_id",
    "competition_id",
    "hot_bet",
    "hottest_hot_bet",
    "pelladex_comboselection_count",
    "edit_bet",
    "selection_id",
    "top_mycombi",
    "top_multiple",
    "copy_mybet_id",
    "token_id",
    "is_suggested_bet",
    "is_virtual"
  )

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "odds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isLive")

  /**
   * Shared by event_id, competition_id and selection_id; the element type is boxed Long because a
   * generic List cannot hold primitives.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "eventId"
  )

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sportId"
  )

  private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pelladexComboselectionCount")

  /**
   * Shared by copy_mybet_id and token_id, both of which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lorviLiaId")

  @Volatile
  private var constructorRef: Constructor<SportRoxBetSelectionDto>? = null

  override fun fromJson(reader: JsonReader): SportRoxBetSelectionDto {
    var odds: Double? = null

    var isLive: Boolean? = null

    var eventId: List<Long>? = null

    var sportId: List<String>? = null

    var competitionId: List<Long>? = null

    var calsaLor = false

    var hottestCalsaLor = false

    var pelladexComboselectionCount: Int? = null

    var pelmeVo = false

    var selectionId: List<Long>? = null

    var velvaRo = false

    var cytaTor = false

    var lorviLiaId: String? = null

    var tokenId: String? = null

    var isSuggestedBet = false

    var isVirtual = false

    // Starts with all 32 bits set; reading a defaulted property's key clears the bit at that key's
    // options index, and any bit still set tells the synthetic constructor to use that parameter's
    // default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { // odds
          // An explicit JSON null for a non-nullable property throws here, while an absent key is
          // only detected after the loop; a repeated key overwrites the earlier value.
          odds = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds","odds", reader)
        }
        1 -> { // isLive
          isLive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive","is_live", reader)
        }
        2 -> { // eventId
          eventId = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId","event_id", reader)
        }
        3 -> { // sportId
          sportId = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sportId","sport_id", reader)
        }
        4 -> { // competitionId
          competitionId = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionId","competition_id", reader)
        }
        5 -> { // calsaLor
          calsaLor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calsaLor","hot_bet", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> { // hottestCalsaLor
          hottestCalsaLor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hottestCalsaLor","hottest_hot_bet", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> { // pelladexComboselectionCount
          // No mask bit is cleared because this parameter has no default, so an absent key and an
          // explicit null both leave null.
          pelladexComboselectionCount = nullableIntegerAdapter.fromJson(reader)
        }
        8 -> { // pelmeVo
          pelmeVo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pelmeVo","edit_bet", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> { // selectionId
          selectionId = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectionId","selection_id", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> { // velvaRo
          velvaRo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("velvaRo","top_mycombi", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> { // cytaTor
          cytaTor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cytaTor","top_multiple", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> { // lorviLiaId
          // A JSON null still clears the bit, so null is passed instead of the declared default,
          // which is also null.
          lorviLiaId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> { // tokenId
          tokenId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> { // isSuggestedBet
          isSuggestedBet = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuggestedBet","is_suggested_bet", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> { // isVirtual
          isVirtual = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVirtual","is_virtual", reader)
          mask0 = mask0 and 0x8000.inv()
        }
        -1 -> {
          // Unknown keys and their values, including nested objects or arrays, are consumed and
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Sixteen property slots, then the mask at index 16 and the marker at index 17, matching the
    // synthetic constructor's parameter order.
    val ctorArgs = arrayOfNulls<Any?>(18)
    // The five keys without defaults must all have been present; an absent one raises a
    // missing-property error.
    ctorArgs[0] = odds ?: throw Util.missingProperty("odds", "odds", reader)
    ctorArgs[1] = isLive ?: throw Util.missingProperty("isLive", "is_live", reader)
    ctorArgs[2] = eventId ?: throw Util.missingProperty("eventId", "event_id", reader)
    ctorArgs[3] = sportId ?: throw Util.missingProperty("sportId", "sport_id", reader)
    ctorArgs[4] = competitionId ?: throw Util.missingProperty("competitionId", "competition_id", reader)
    ctorArgs[5] = calsaLor
    ctorArgs[6] = hottestCalsaLor
    ctorArgs[7] = pelladexComboselectionCount
    ctorArgs[8] = pelmeVo
    // Stays null when selection_id is absent; bit 9 is then still set, so the synthetic
    // constructor substitutes emptyList.
    ctorArgs[9] = selectionId
    ctorArgs[10] = velvaRo
    ctorArgs[11] = cytaTor
    ctorArgs[12] = lorviLiaId
    ctorArgs[13] = tokenId
    ctorArgs[14] = isSuggestedBet
    ctorArgs[15] = isVirtual
    ctorArgs[16] = mask0
    ctorArgs[17] = null // default constructor marker

    // All optional properties were present: call the primary constructor directly
    return if (mask0 == 0xffff009f.toInt()) {
      // 0xffff009f has bits 5, 6 and 8 to 15 cleared and bits 0 to 4 and 7, the parameters without
      // defaults, still set; for example, JSON holding only the required keys plus hot_bet leaves
      // mask0 at 0xffffffdf and takes the reflective branch.
      @Suppress("UNCHECKED_CAST")
      SportRoxBetSelectionDto(
        odds = ctorArgs[0] as Double,
        isLive = ctorArgs[1] as Boolean,
        eventId = ctorArgs[2] as List<Long>,
        sportId = ctorArgs[3] as List<String>,
        competitionId = ctorArgs[4] as List<Long>,
        calsaLor = ctorArgs[5] as Boolean,
        hottestCalsaLor = ctorArgs[6] as Boolean,
        pelladexComboselectionCount = ctorArgs[7] as Int?,
        pelmeVo = ctorArgs[8] as Boolean,
        selectionId = ctorArgs[9] as List<Long>,
        velvaRo = ctorArgs[10] as Boolean,
        cytaTor = ctorArgs[11] as Boolean,
        lorviLiaId = ctorArgs[12] as String?,
        tokenId = ctorArgs[13] as String?,
        isSuggestedBet = ctorArgs[14] as Boolean,
        isVirtual = ctorArgs[15] as Boolean
      )
    } else {
      // The synthetic constructor takes the sixteen property types, then an int mask and a
      // DefaultConstructorMarker; for each set bit whose parameter declares a default it ignores
      // the passed slot and applies the default.
      val ctor = constructorRef ?: SportRoxBetSelectionDto::class.java.getDeclaredConstructor(
        Double::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        List::class.java,
        List::class.java,
        List::class.java,
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        Int::class.javaObjectType,
        Boolean::class.javaPrimitiveType,
        List::class.java,
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        String::class.java,
        String::class.java,
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java
      ).also { constructorRef = it }
      // Reflection wraps any exception thrown by the constructor in an InvocationTargetException.
      ctor.newInstance(*ctorArgs)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SportRoxBetSelectionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written for any non-null value, including default and null fields, so the
    // output always carries all sixteen names in options order.
    writer.beginObject()
    writer.name("odds")
    doubleAdapter.toJson(writer, value_.odds)
    writer.name("is_live")
    booleanAdapter.toJson(writer, value_.isLive)
    writer.name("event_id")
    listOfLongAdapter.toJson(writer, value_.eventId)
    writer.name("sport_id")
    listOfStringAdapter.toJson(writer, value_.sportId)
    writer.name("competition_id")
    listOfLongAdapter.toJson(writer, value_.competitionId)
    writer.name("hot_bet")
    booleanAdapter.toJson(writer, value_.calsaLor)
    writer.name("hottest_hot_bet")
    booleanAdapter.toJson(writer, value_.hottestCalsaLor)
    writer.name("pelladex_comboselection_count")
    // Whether a null count is emitted together with its name depends on the writer's
    // serializeNulls setting.
    nullableIntegerAdapter.toJson(writer, value_.pelladexComboselectionCount)
    writer.name("edit_bet")
    booleanAdapter.toJson(writer, value_.pelmeVo)
    writer.name("selection_id")
    listOfLongAdapter.toJson(writer, value_.selectionId)
    writer.name("top_mycombi")
    booleanAdapter.toJson(writer, value_.velvaRo)
    writer.name("top_multiple")
    booleanAdapter.toJson(writer, value_.cytaTor)
    writer.name("copy_mybet_id")
    nullableStringAdapter.toJson(writer, value_.lorviLiaId)
    writer.name("token_id")
    nullableStringAdapter.toJson(writer, value_.tokenId)
    writer.name("is_suggested_bet")
    booleanAdapter.toJson(writer, value_.isSuggestedBet)
    writer.name("is_virtual")
    booleanAdapter.toJson(writer, value_.isVirtual)
    writer.endObject()
  }

  /**
   * 45 is only a StringBuilder capacity hint; the result is always
   * GeneratedJsonAdapter(SportRoxBetSelectionDto).
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("SportRoxBetSelectionDto").append(')')
  }
}
