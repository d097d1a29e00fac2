/*
 * Converts between a JSON object and PlacedBetDto, which has eighteen keys. Nine scalar keys
 * (amounts, odds, two strings and four booleans) are read inline with an explicit null check. The
 * date, the selection list and seven nested info objects go through adapters that Moshi resolves
 * once in the constructor. fromJson keeps a value and a seen-flag per key, then overlays the seen
 * values onto PlacedBetDto() with copy, so absent keys keep their defaults. toJson emits all
 * eighteen keys in the same order as options.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

import com.jaldavex.data.cashout.evtavio.v3.EndedBetInfoDto
import com.jaldavex.data.cashout.evtavio.v3.OngoingBetInfoDto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.util.Date

import se.ansman.kotshi.NamedJsonAdapter

class KotshiPlacedBetDtoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PlacedBetDto>("KotshiJsonAdapter(PlacedBetDto)") {
  /**
   * Moshi.adapter throws when it has no adapter for a type, so a missing one shows up when this
   * class is constructed, not on the first parse.
   */
  private val placedBetSelectionDtoListAdapter: JsonAdapter<List<PlacedBetSelectionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlacedBetSelectionDto::class.javaObjectType))

  /**
   * Shared by the date key in both directions, with no null check around it in either.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.javaObjectType)

  private val endedBetInfoDtoAdapter: JsonAdapter<EndedBetInfoDto> =
      moshi.adapter(EndedBetInfoDto::class.javaObjectType)

  private val ongoingBetInfoDtoAdapter: JsonAdapter<OngoingBetInfoDto> =
      moshi.adapter(OngoingBetInfoDto::class.javaObjectType)

  private val betRegulatorInfoAdapter: JsonAdapter<BetRegulatorInfo> =
      moshi.adapter(BetRegulatorInfo::class.javaObjectType)

  private val performedCashOutsInfoDtoAdapter: JsonAdapter<PerformedCashOutsInfoDto> =
      moshi.adapter(PerformedCashOutsInfoDto::class.javaObjectType)

  private val currentCashOutInfoDtoAdapter: JsonAdapter<CurrentCashOutInfoDto> =
      moshi.adapter(CurrentCashOutInfoDto::class.javaObjectType)

  private val multipleBoostInfoDtoAdapter: JsonAdapter<MultipleBoostInfoDto> =
      moshi.adapter(MultipleBoostInfoDto::class.javaObjectType)

  private val systemBetInfoDtoAdapter: JsonAdapter<SystemBetInfoDto> =
      moshi.adapter(SystemBetInfoDto::class.javaObjectType)

  override fun fromJson(reader: JsonReader): PlacedBetDto? {
    if (reader.peek() == JsonReader.Token.NULL) {
      // A null in place of the whole bet yields null, not an empty PlacedBetDto.
      return reader.nextNull()
    }

    reader.beginObject()
    // A flag turns to 1 once its key is seen, even with a JSON null, so the final copy can tell an
    // absent key, which keeps its default, from an explicit null, which becomes null.
    var betSelections_isSet: Int = 0;
    var amount_isSet: Int = 0;
    var initialAmount_isSet: Int = 0;
    var identifier_isSet: Int = 0;
    var date_isSet: Int = 0;
    var odds_isSet: Int = 0;
    var reference_isSet: Int = 0;
    var isAvailableForCashOut_isSet: Int = 0;
    var endedBetInfo_isSet: Int = 0;
    var ongoingBetInfo_isSet: Int = 0;
    var betRegulatorInfo_isSet: Int = 0;
    var performedCashOutsInfo_isSet: Int = 0;
    var currentCashOutInfo_isSet: Int = 0;
    var isMultipleBoostApplied_isSet: Int = 0;
    var multipleBoostInfo_isSet: Int = 0;
    var systemBetInfo_isSet: Int = 0;
    var isDradalor_isSet: Int = 0;
    var hasPeltaRix_isSet: Int = 0;
    var betSelections: List<PlacedBetSelectionDto>? = null
    var amount: Double? = null
    var initialAmount: Double? = null
    var identifier: String? = null
    var date: Date? = null
    var odds: Double? = null
    var reference: String? = null
    var isAvailableForCashOut: Boolean? = null
    var endedBetInfo: EndedBetInfoDto? = null
    var ongoingBetInfo: OngoingBetInfoDto? = null
    var betRegulatorInfo: BetRegulatorInfo? = null
    var performedCashOutsInfo: PerformedCashOutsInfoDto? = null
    var currentCashOutInfo: CurrentCashOutInfoDto? = null
    var isMultipleBoostApplied: Boolean? = null
    var multipleBoostInfo: MultipleBoostInfoDto? = null
    var systemBetInfo: SystemBetInfoDto? = null
    var isDradalor: Boolean? = null
    var hasPeltaRix: Boolean? = null
    while (reader.hasNext()) {
      // Each branch number is the key's position in options, 0 to 17; inserting or reordering a
      // name there shifts every later branch. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // The adapter-backed branches do no null check; a JSON null goes to the delegate
          // adapter, and its result is stored with the flag set.
          betSelections = placedBetSelectionDtoListAdapter.fromJson(reader)
          betSelections_isSet = 1
        }

        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            amount = reader.nextDouble()
          }
          amount_isSet = 1
        }

        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            initialAmount = reader.nextDouble()
          }
          initialAmount_isSet = 1
        }

        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextString also accepts a JSON number and returns its text, so identifier and
            // reference tolerate numeric ids. The reference in PerformedCashOutInfoDto is instead
            // read as a Long.
            identifier = reader.nextString()
          }
          identifier_isSet = 1
        }

        4 -> {
          date = dateAdapter.fromJson(reader)
          date_isSet = 1
        }

        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            odds = reader.nextDouble()
          }
          odds_isSet = 1
        }

        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            reference = reader.nextString()
          }
          reference_isSet = 1
        }

        7 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextBoolean throws on anything but a JSON boolean, so a quoted "true" fails the
            // whole parse.
            isAvailableForCashOut = reader.nextBoolean()
          }
          isAvailableForCashOut_isSet = 1
        }

        8 -> {
          endedBetInfo = endedBetInfoDtoAdapter.fromJson(reader)
          endedBetInfo_isSet = 1
        }

        9 -> {
          ongoingBetInfo = ongoingBetInfoDtoAdapter.fromJson(reader)
          ongoingBetInfo_isSet = 1
        }

        10 -> {
          betRegulatorInfo = betRegulatorInfoAdapter.fromJson(reader)
          betRegulatorInfo_isSet = 1
        }

        11 -> {
          performedCashOutsInfo = performedCashOutsInfoDtoAdapter.fromJson(reader)
          performedCashOutsInfo_isSet = 1
        }

        12 -> {
          currentCashOutInfo = currentCashOutInfoDtoAdapter.fromJson(reader)
          currentCashOutInfo_isSet = 1
        }

        13 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            isMultipleBoostApplied = reader.nextBoolean()
          }
          isMultipleBoostApplied_isSet = 1
        }

        14 -> {
          multipleBoostInfo = multipleBoostInfoDtoAdapter.fromJson(reader)
          multipleBoostInfo_isSet = 1
        }

        15 -> {
          systemBetInfo = systemBetInfoDtoAdapter.fromJson(reader)
          systemBetInfo_isSet = 1
        }

        16 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            isDradalor = reader.nextBoolean()
          }
          isDradalor_isSet = 1
        }

        // The JSON key hasPeltaRix feeds the property hasBoost; the link comes from position 17
        // in options, not from the names.
        17 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            hasPeltaRix = reader.nextBoolean()
          }
          hasPeltaRix_isSet = 1
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // PlacedBetDto() must be constructible with no arguments; its defaults fill every key that
    // never appeared.
    val result = PlacedBetDto()
    // Example: {"amount":5.0,"odds":null,"hasPeltaRix":true} sets amount to 5.0, odds to null and
    // hasBoost to true; the other fifteen properties keep their PlacedBetDto() defaults.
    return result.copy(
        betSelections = if (betSelections_isSet == 0) result.betSelections else betSelections
        ,
        amount = if (amount_isSet == 0) result.amount else amount
        ,
        initialAmount = if (initialAmount_isSet == 0) result.initialAmount else initialAmount
        ,
        identifier = if (identifier_isSet == 0) result.identifier else identifier
        ,
        date = if (date_isSet == 0) result.date else date
        ,
        odds = if (odds_isSet == 0) result.odds else odds
        ,
        reference = if (reference_isSet == 0) result.reference else reference
        ,
        isAvailableForCashOut = if (isAvailableForCashOut_isSet == 0) result.isAvailableForCashOut else isAvailableForCashOut
        ,
        endedBetInfo = if (endedBetInfo_isSet == 0) result.endedBetInfo else endedBetInfo
        ,
        ongoingBetInfo = if (ongoingBetInfo_isSet == 0) result.ongoingBetInfo else ongoingBetInfo
        ,
        betRegulatorInfo = if (betRegulatorInfo_isSet == 0) result.betRegulatorInfo else betRegulatorInfo
        ,
        performedCashOutsInfo = if (performedCashOutsInfo_isSet == 0) result.performedCashOutsInfo else performedCashOutsInfo
        ,
        currentCashOutInfo = if (currentCashOutInfo_isSet == 0) result.currentCashOutInfo else currentCashOutInfo
        ,
        isMultipleBoostApplied = if (isMultipleBoostApplied_isSet == 0) result.isMultipleBoostApplied else isMultipleBoostApplied
        ,
        multipleBoostInfo = if (multipleBoostInfo_isSet == 0) result.multipleBoostInfo else multipleBoostInfo
        ,
        systemBetInfo = if (systemBetInfo_isSet == 0) result.systemBetInfo else systemBetInfo
        ,
        isDradalor = if (isDradalor_isSet == 0) result.isDradalor else isDradalor
        ,
        hasBoost = if (hasPeltaRix_isSet == 0) result.hasBoost else hasPeltaRix
    )
  }

  /**
   * Names all eighteen keys on every call. Null properties go to writer.value or the delegate
   * adapter and are not skipped here. With the writer's serializeNulls off, such a key is dropped,
   * so on reading back the property takes its default instead of null.
   */
  override fun toJson(writer: JsonWriter, value: PlacedBetDto?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // Nested objects and lists are written by the same adapters used for reading, so their shape
    // matches what fromJson expects.
    writer.name("betSelections")
    placedBetSelectionDtoListAdapter.toJson(writer, value.betSelections)
    writer.name("amount")
    writer.value(value.amount)
    writer.name("initialAmount")
    writer.value(value.initialAmount)
    writer.name("identifier")
    writer.value(value.identifier)
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("odds")
    writer.value(value.odds)
    writer.name("reference")
    writer.value(value.reference)
    writer.name("isAvailableForCashOut")
    writer.value(value.isAvailableForCashOut)
    writer.name("endedBetInfo")
    endedBetInfoDtoAdapter.toJson(writer, value.endedBetInfo)
    writer.name("ongoingBetInfo")
    ongoingBetInfoDtoAdapter.toJson(writer, value.ongoingBetInfo)
    writer.name("betRegulatorInfo")
    betRegulatorInfoAdapter.toJson(writer, value.betRegulatorInfo)
    writer.name("performedCashOutsInfo")
    performedCashOutsInfoDtoAdapter.toJson(writer, value.performedCashOutsInfo)
    writer.name("currentCashOutInfo")
    currentCashOutInfoDtoAdapter.toJson(writer, value.currentCashOutInfo)
    writer.name("isMultipleBoostApplied")
    writer.value(value.isMultipleBoostApplied)
    writer.name("multipleBoostInfo")
    multipleBoostInfoDtoAdapter.toJson(writer, value.multipleBoostInfo)
    writer.name("systemBetInfo")
    systemBetInfoDtoAdapter.toJson(writer, value.systemBetInfo)
    writer.name("isDradalor")
    writer.value(value.isDradalor)
    // The property hasBoost goes out under hasPeltaRix, the same key fromJson reads it from, so
    // output reads back through this adapter.
    writer.name("hasPeltaRix")
    writer.value(value.hasBoost)
    writer.endObject()
  }

  companion object {
    /**
     * This order fixes the indices used by fromJson's branches. The names also appear as literals
     * in toJson, so a renamed key must change in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("betSelections",
        "amount",
        "initialAmount",
        "identifier",
        "date",
        "odds",
        "reference",
        "isAvailableForCashOut",
        "endedBetInfo",
        "ongoingBetInfo",
        "betRegulatorInfo",
        "performedCashOutsInfo",
        "currentCashOutInfo",
        "isMultipleBoostApplied",
        "multipleBoostInfo",
        "systemBetInfo",
        "isDradalor",
        "hasPeltaRix")
  }
}
