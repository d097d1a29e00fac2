/*
 * Reads and writes PlaceBetsResponse as JSON through Moshi, handing nested error, system-bet,
 * selection-list and user-settings values to adapters taken from the given Moshi. fromJson matches
 * each key against the options table and records both the parsed value and whether the key was
 * seen. It then overlays only the seen values onto a default PlaceBetsResponse() with copy, so
 * absent keys keep their defaults. toJson writes every property under the same names in a fixed
 * order. The options order and the when branch numbers in fromJson must stay aligned.
 */
package com.jaldavex.androidsportmodule.domain.placebet.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiPlaceBetsResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PlaceBetsResponse>("KotshiJsonAdapter(PlaceBetsResponse)") {
  /**
   * Nested adapters are looked up once from the Moshi instance passed in, and both fromJson and
   * toJson reuse them.
   */
  private val betErrorAdapter: JsonAdapter<BetError?> = moshi.adapter<BetError?>(BetError::class.java)

  private val systemBetInfoAdapter: JsonAdapter<SystemBetInfo?> = moshi.adapter<SystemBetInfo?>(SystemBetInfo::class.java)

  private val placeBetsSelectionListAdapter: JsonAdapter<List<PlaceBetsSelection>?> = moshi.adapter<List<PlaceBetsSelection>?>(Types.newParameterizedType(List::class.java, PlaceBetsSelection::class.java))

  private val placeBetsUserSettingsDtoAdapter: JsonAdapter<PlaceBetsUserSettingsDto?> = moshi.adapter<PlaceBetsUserSettingsDto?>(PlaceBetsUserSettingsDto::class.java)

  /**
   * A top-level JSON null is consumed and yields null instead of an object.
   */
  override fun fromJson(reader: JsonReader): PlaceBetsResponse? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<PlaceBetsResponse>()

    reader.beginObject()
    // Each property gets a value variable and an IsSet flag. The flag, not the value, later
    // decides whether the parsed value replaces the default, so a key sent as JSON null can be
    // told apart from a key that is absent.
    var identifier: String? = null
    var identifierIsSet = false
    var stakeId: Long? = null
    var stakeIdIsSet = false
    var reference: String? = null
    var referenceIsSet = false
    var status: Int = 0
    var statusIsSet = false
    var betError: BetError? = null
    var betErrorIsSet = false
    var systemBetInfo: SystemBetInfo? = null
    var systemBetInfoIsSet = false
    var betPlacedCount: Int = 0
    var betPlacedCountIsSet = false
    var betSelections: List<PlaceBetsSelection>? = null
    var amount: Double = 0.0
    var amountIsSet = false
    var multipleBoostId: Int? = null
    var multipleBoostIdIsSet = false
    var tokenDelay: String? = null
    var tokenDelayIsSet = false
    var placementDelay: Long = 0L
    var placementDelayIsSet = false
    var isDradalor: Boolean = false
    var isDradalorIsSet = false
    var userSettings: PlaceBetsUserSettingsDto? = null
    var userSettingsIsSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For identifier, stakeId, reference, multipleBoostId and tokenDelay the flag is set even
        // on JSON null, so {"stakeId": null} yields stakeId = null rather than the default.
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            identifier = reader.nextString()
          }
          identifierIsSet = true
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            stakeId = reader.nextLong()
          }
          stakeIdIsSet = true
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            reference = reader.nextString()
          }
          referenceIsSet = true
        }
        // For status, betPlacedCount, amount, placementDelay and isDradalor the flag is set only
        // in the non-null branch. So {"status": null} leaves status at the default from
        // PlaceBetsResponse(), while {"status": 3} gives 3.
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            status = reader.nextInt()
            statusIsSet = true
          }
        }
        4 -> {
          // The flag is set whenever the key is present, so whatever the nested adapter returns,
          // null included, replaces the default.
          betError = betErrorAdapter.fromJson(reader)
          betErrorIsSet = true
        }
        5 -> {
          systemBetInfo = systemBetInfoAdapter.fromJson(reader)
          systemBetInfoIsSet = true
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            betPlacedCount = reader.nextInt()
            betPlacedCountIsSet = true
          }
        }
        7 -> {
          // betSelections has no flag. The elvis in the copy call treats a JSON null and a missing
          // key alike, and both keep the default list.
          betSelections = placeBetsSelectionListAdapter.fromJson(reader)
        }
        8 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            amount = reader.nextDouble()
            amountIsSet = true
          }
        }
        9 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            multipleBoostId = reader.nextInt()
          }
          multipleBoostIdIsSet = true
        }
        10 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            tokenDelay = reader.nextString()
          }
          tokenDelayIsSet = true
        }
        11 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            placementDelay = reader.nextLong()
            placementDelayIsSet = true
          }
        }
        12 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            isDradalor = reader.nextBoolean()
            isDradalorIsSet = true
          }
        }
        13 -> {
          userSettings = placeBetsUserSettingsDtoAdapter.fromJson(reader)
          userSettingsIsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects or arrays included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Building from a default instance needs every constructor parameter of PlaceBetsResponse to
    // have a default. For example, input {"amount": 2.5} gives the default object with only amount
    // changed to 2.5. If a key repeats, the later occurrence wins.
    val result = PlaceBetsResponse()
    return result.copy(
        identifier = if (identifierIsSet) identifier else result.identifier,
        stakeId = if (stakeIdIsSet) stakeId else result.stakeId,
        reference = if (referenceIsSet) reference else result.reference,
        status = if (statusIsSet) status else result.status,
        betError = if (betErrorIsSet) betError else result.betError,
        systemBetInfo = if (systemBetInfoIsSet) systemBetInfo else result.systemBetInfo,
        betPlacedCount = if (betPlacedCountIsSet) betPlacedCount else result.betPlacedCount,
        betSelections = betSelections ?: result.betSelections,
        amount = if (amountIsSet) amount else result.amount,
        multipleBoostId = if (multipleBoostIdIsSet) multipleBoostId else result.multipleBoostId,
        tokenDelay = if (tokenDelayIsSet) tokenDelay else result.tokenDelay,
        placementDelay = if (placementDelayIsSet) placementDelay else result.placementDelay,
        isDradalor = if (isDradalorIsSet) isDradalor else result.isDradalor,
        userSettings = if (userSettingsIsSet) userSettings else result.userSettings
    )
  }

  /**
   * Writes all fourteen properties on every call, nested ones through the same adapters fromJson
   * uses. Whether null properties appear as null or are dropped with their names depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PlaceBetsResponse?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("identifier")
    writer.value(value.identifier)
    writer.name("stakeId")
    writer.value(value.stakeId)
    writer.name("reference")
    writer.value(value.reference)
    writer.name("status")
    writer.value(value.status)
    writer.name("betError")
    betErrorAdapter.toJson(writer, value.betError)
    writer.name("systemBetInfo")
    systemBetInfoAdapter.toJson(writer, value.systemBetInfo)
    writer.name("betPlacedCount")
    writer.value(value.betPlacedCount)
    writer.name("betSelections")
    placeBetsSelectionListAdapter.toJson(writer, value.betSelections)
    writer.name("amount")
    writer.value(value.amount)
    writer.name("multipleBoostId")
    writer.value(value.multipleBoostId)
    writer.name("tokenDelay")
    writer.value(value.tokenDelay)
    writer.name("placementDelay")
    writer.value(value.placementDelay)
    writer.name("isDradalor")
    writer.value(value.isDradalor)
    writer.name("userSettings")
    placeBetsUserSettingsDtoAdapter.toJson(writer, value.userSettings)
    writer.endObject()
  }

  companion object {
    /**
     * selectName returns a key's position in this list, and fromJson uses it as the when branch
     * number from 0 to 13. Reordering or inserting a name here without renumbering those branches
     * sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier",
        "stakeId",
        "reference",
        "status",
        "betError",
        "systemBetInfo",
        "betPlacedCount",
        "betSelections",
        "amount",
        "multipleBoostId",
        "tokenDelay",
        "placementDelay",
        "isDradalor",
        "userSettings")
  }
}
