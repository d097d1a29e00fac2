/*
 * Converts PlaceBetsResponseDto to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object key by key, hands each known key to a per-type delegate adapter built
 * once in the constructor, and records in a bit mask which of the 16 properties were present. When
 * all were present it calls the primary constructor directly; otherwise it calls, by reflection,
 * the Kotlin defaults constructor with that mask so absent properties take their declared
 * defaults. The option list, the when branches, the mask bits and the constructor argument order
 * all follow one property order and must change together.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PlaceBetsResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceBetsResponseDto>() {
  /**
   * Position i in this list is what selectName returns for that key and is also bit i of the mask,
   * so inserting a key in the middle shifts every later branch and bit; the key "date" feeds
   * betPlacedDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stakeId", "reference", "betIds", "status",
      "betError", "systemBetInfo", "betPlacedCount", "betSelections", "amount",
      "multipleBoostId", "tokenDelay", "placementDelay", "isDradalor", "userSettings",
      "comboSelections", "date")

  /**
   * Shared by stakeId and multipleBoostId; the boxed Long type lets JSON null read as null, and
   * the trailing name only labels lookup errors.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "stakeId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "reference")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "betIds")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  private val nullableBetErrorDtoAdapter: JsonAdapter<BetErrorDto?> =
      moshi.adapter(BetErrorDto::class.java, emptySet(), "betError")

  private val nullableSystemBetInfoDtoAdapter: JsonAdapter<SystemBetInfoDto?> =
      moshi.adapter(SystemBetInfoDto::class.java, emptySet(), "systemBetInfo")

  /**
   * Primitive-type adapters like this one back the four non-null properties, so a JSON null can
   * never become a Kotlin null in them.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "betPlacedCount")

  private val nullableListOfPlacedSelectionDtoAdapter: JsonAdapter<List<PlacedSelectionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlacedSelectionDto::class.java),
      emptySet(), "betSelections")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "placementDelay")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDradalor")

  private val nullableSelectionSettingsDtoAdapter: JsonAdapter<PlaceBetsUserSettingsDto?> =
      moshi.adapter(PlaceBetsUserSettingsDto::class.java, emptySet(), "userSettings")

  private val nullableListOfPlacedComboSelectionDtoAdapter:
      JsonAdapter<List<PlacedComboSelectionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlacedComboSelectionDto::class.java), emptySet(), "comboSelections")

  /**
   * Moshi has no built-in Date support, so the Moshi passed in needs a Date adapter registered or
   * building this adapter fails.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "betPlacedDate")

  @Volatile
  private var constructorRef: Constructor<PlaceBetsResponseDto>? = null

  /**
   * 42 is the exact length of the text built here.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PlaceBetsResponseDto").append(')')
  }

  override fun fromJson(reader: JsonReader): PlaceBetsResponseDto {
    // Each bit is cleared once its field has been read; set bits select constructor defaults.
    var _mask = -1
    // These locals start at the same values as the constructor defaults.
    var stakeId: Long? = null
    var reference: String? = null
    var betIds: List<String>? = null
    var status: Int? = null
    var betError: BetErrorDto? = null
    var systemBetInfo: SystemBetInfoDto? = null
    var betPlacedCount = 0
    var betSelections: List<PlacedSelectionDto>? = null
    var amount = 0.0
    var multipleBoostId: Long? = null
    var tokenDelay: String? = null
    var placementDelay = 0L
    var isDradalor = false
    var userSettings: PlaceBetsUserSettingsDto? = null
    var comboSelections: List<PlacedComboSelectionDto>? = null
    var betPlacedDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its position, or -1; a
      // repeated key runs its branch again, so the last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra keys are ignored instead
          // of failing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          stakeId = nullableLongAdapter.fromJson(reader)
          _mask = _mask and 0x1.inv()
        }
        1 -> {
          reference = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x2.inv()
        }
        2 -> {
          betIds = nullableListOfStringAdapter.fromJson(reader)
          _mask = _mask and 0x4.inv()
        }
        3 -> {
          status = nullableIntAdapter.fromJson(reader)
          _mask = _mask and 0x8.inv()
        }
        4 -> {
          betError = nullableBetErrorDtoAdapter.fromJson(reader)
          _mask = _mask and 0x10.inv()
        }
        5 -> {
          systemBetInfo = nullableSystemBetInfoDtoAdapter.fromJson(reader)
          _mask = _mask and 0x20.inv()
        }
        6 -> {
          // An explicit JSON null here throws a JsonDataException naming the property instead of
          // falling back to 0; only an absent key gets the default, and the same holds for amount,
          // placementDelay and isDradalor.
          betPlacedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betPlacedCount", "betPlacedCount",
              reader)

          _mask = _mask and 0x40.inv()
        }
        7 -> {
          betSelections = nullableListOfPlacedSelectionDtoAdapter.fromJson(reader)
          _mask = _mask and 0x80.inv()
        }
        8 -> {
          amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
          _mask = _mask and 0x100.inv()
        }
        9 -> {
          multipleBoostId = nullableLongAdapter.fromJson(reader)
          _mask = _mask and 0x200.inv()
        }
        10 -> {
          tokenDelay = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x400.inv()
        }
        11 -> {
          placementDelay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placementDelay",
              "placementDelay", reader)

          _mask = _mask and 0x800.inv()
        }
        12 -> {
          isDradalor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDradalor", "isDradalor", reader)
          _mask = _mask and 0x1000.inv()
        }
        13 -> {
          userSettings = nullableSelectionSettingsDtoAdapter.fromJson(reader)
          _mask = _mask and 0x2000.inv()
        }
        14 -> {
          comboSelections = nullableListOfPlacedComboSelectionDtoAdapter.fromJson(reader)
          _mask = _mask and 0x4000.inv()
        }
        15 -> {
          betPlacedDate = nullableDateAdapter.fromJson(reader)
          _mask = _mask and 0x8000.inv()
        }
      }
    }
    reader.endObject()
    // Example: -1 has all 32 bits set, and reading all 16 keys clears bits 0 to 15, leaving
    // 0xFFFF0000, so the plain constructor runs; if only stakeId and amount came, just bits 0 and
    // 8 are clear, the mask is 0xFFFFFEFE and the else branch runs.
    if (_mask == 0xFFFF0000.toInt()) {
      return PlaceBetsResponseDto(
          stakeId,
          reference,
          betIds,
          status,
          betError,
          systemBetInfo,
          betPlacedCount,
          betSelections,
          amount,
          multipleBoostId,
          tokenDelay,
          placementDelay,
          isDradalor,
          userSettings,
          comboSelections,
          betPlacedDate
      )
    } else {
      // The parameter types must match the primary constructor in order, boxed for nullable
      // properties and primitive for non-null ones, followed by one Int for the mask and the
      // marker type; a property change not mirrored here makes getDeclaredConstructor throw
      // NoSuchMethodException.
      val localConstructor: Constructor<PlaceBetsResponseDto> = this.constructorRef ?:
          PlaceBetsResponseDto::class.java.getDeclaredConstructor(Long::class.javaObjectType,String::class.java,List::class.java,Int::class.javaObjectType,BetErrorDto::class.java,
          SystemBetInfoDto::class.java,Int::class.javaPrimitiveType, List::class.java,Double::class.javaPrimitiveType,Long::class.javaObjectType,String::class.java,Long::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,PlaceBetsUserSettingsDto::class.java,List::class.java,Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

      // Each set bit among the low 16 makes the constructor ignore the passed argument and use
      // that property's default; the final null fills the marker slot.
      return localConstructor.newInstance(
          stakeId,
          reference,
          betIds,
          status,
          betError,
          systemBetInfo,
          betPlacedCount,
          betSelections,
          amount,
          multipleBoostId,
          tokenDelay,
          placementDelay,
          isDradalor,
          userSettings,
          comboSelections,
          betPlacedDate,
          _mask,
          null
      )
    }
}

  /**
   * Writes all 16 keys in the options order; whether a key with a null value appears depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PlaceBetsResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stakeId")
    nullableLongAdapter.toJson(writer, value_.stakeId)
    writer.name("reference")
    nullableStringAdapter.toJson(writer, value_.reference)
    writer.name("betIds")
    nullableListOfStringAdapter.toJson(writer, value_.betIds)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("betError")
    nullableBetErrorDtoAdapter.toJson(writer, value_.betError)
    writer.name("systemBetInfo")
    nullableSystemBetInfoDtoAdapter.toJson(writer, value_.systemBetInfo)
    writer.name("betPlacedCount")
    intAdapter.toJson(writer, value_.betPlacedCount)
    writer.name("betSelections")
    nullableListOfPlacedSelectionDtoAdapter.toJson(writer, value_.betSelections)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("multipleBoostId")
    nullableLongAdapter.toJson(writer, value_.multipleBoostId)
    writer.name("tokenDelay")
    nullableStringAdapter.toJson(writer, value_.tokenDelay)
    writer.name("placementDelay")
    longAdapter.toJson(writer, value_.placementDelay)
    writer.name("isDradalor")
    booleanAdapter.toJson(writer, value_.isDradalor)
    writer.name("userSettings")
    nullableSelectionSettingsDtoAdapter.toJson(writer, value_.userSettings)
    writer.name("comboSelections")
    nullableListOfPlacedComboSelectionDtoAdapter.toJson(writer, value_.comboSelections)
    // betPlacedDate goes out under the key "date", the same key fromJson reads it from, so a round
    // trip keeps it.
    writer.name("date")
    nullableDateAdapter.toJson(writer, value_.betPlacedDate)
    writer.endObject()
  }
}
