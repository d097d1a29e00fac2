/*
 * Reads and writes one UniverseActivityDto JSON object with Moshi. The constructor resolves one
 * adapter per field type: the Universe enum, one Double adapter shared by the three money totals,
 * lists of WagerBonusDto and ActivityEntryDto, and a Long for gaming minutes. fromJson accepts the
 * keys in any order, fills nullable locals and skips unknown keys. It checks that all seven were
 * present only after endObject. toJson emits all seven keys in declaration order, and list
 * elements go through the adapters that Moshi provides for their element types.
 */
package com.jaldavex.feature.activitydashboard.data.api

import com.jaldavex.feature.activitydashboard.data.api.ActivityDashboardDataDto.UniverseActivityDto
import com.jaldavex.feature.activitydashboard.data.api.ActivityDashboardDataDto.UniverseActivityDto.ActivityEntryDto
import com.jaldavex.feature.activitydashboard.data.api.ActivityDashboardDataDto.UniverseActivityDto.Universe
import com.jaldavex.feature.activitydashboard.data.api.ActivityDashboardDataDto.UniverseActivityDto.WagerBonusDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class ActivityDashboardDataDto_UniverseActivityDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UniverseActivityDto>() {
  /**
   * The selectName result is an index into this list, so index 4 means total_wager_bonus.
   * Reordering the names without updating the branches in fromJson would route values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("universe",
      "total_net_winnings", "total_winning", "total_wager", "total_wager_bonus",
      "gaming_time_minutes", "activity")

  /**
   * Moshi's enum support accepts only the constant names Poker, Sports or Turf, and any other
   * string makes parsing throw.
   */
  private val universeAdapter: JsonAdapter<Universe> = moshi.adapter(Universe::class.java,
      emptySet(), "universe")

  /**
   * Shared by total_net_winnings, total_winning and total_wager; the label passed is just the
   * first of these.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "totalNetWinnings")

  private val wagerBonusesAdapter: JsonAdapter<List<WagerBonusDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WagerBonusDto::class.java),
      emptySet(), "totalWagerBonuses")

  /**
   * Because the type is Long, gaming_time_minutes must be a whole number. A value such as 12.5 is
   * rejected by nextLong rather than truncated, while 12.0 is accepted.
   */
  private val gamingTimeMinutesAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "gamingTimeMinutes")

  private val activityAdapter: JsonAdapter<List<ActivityEntryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActivityEntryDto::class.java),
      emptySet(), "activity")

  /**
   * 66 is 21 for the prefix, 44 for the dotted class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("ActivityDashboardDataDto.UniverseActivityDto")
      append(')') }

  public override fun fromJson(reader: JsonReader): UniverseActivityDto {
    var universe: Universe? = null
    var totalNetWinnings: Double? = null
    var totalWinning: Double? = null
    var totalWager: Double? = null
    var totalWagerBonuses: List<WagerBonusDto>? = null
    var gamingTimeMinutes: Long? = null
    var activity: List<ActivityEntryDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch rejects an explicit JSON null for its own key; if a key appears twice, the
        // last value wins.
        0 -> universe = universeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("universe", "universe", reader)
        1 -> totalNetWinnings = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalNetWinnings", "total_net_winnings", reader)
        2 -> totalWinning = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalWinning", "total_winning", reader)
        3 -> totalWager = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalWager", "total_wager", reader)
        // An empty array is accepted and yields an empty list; only null or an absent key fails.
        4 -> totalWagerBonuses = wagerBonusesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalWagerBonuses", "total_wager_bonus", reader)
        5 -> gamingTimeMinutes = gamingTimeMinutesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gamingTimeMinutes", "gaming_time_minutes", reader)
        6 -> activity = activityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activity", "activity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Named arguments are evaluated in the order written, so the first absent field in this list
    // is the one reported. For example, if both total_wager and activity are absent, the error
    // names totalWager.
    return UniverseActivityDto(
        universe = universe ?: throw Util.missingProperty("universe", "universe", reader),
        totalNetWinnings = totalNetWinnings ?: throw Util.missingProperty("totalNetWinnings", "total_net_winnings", reader),
        totalWinning = totalWinning ?: throw Util.missingProperty("totalWinning", "total_winning", reader),
        totalWager = totalWager ?: throw Util.missingProperty("totalWager", "total_wager", reader),
        totalWagerBonuses = totalWagerBonuses ?: throw
            Util.missingProperty("totalWagerBonuses", "total_wager_bonus", reader),
        gamingTimeMinutes = gamingTimeMinutes ?: throw Util.missingProperty("gamingTimeMinutes", "gaming_time_minutes", reader),
        activity = activity ?: throw Util.missingProperty("activity", "activity", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UniverseActivityDto?) {
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order on output is fixed, whatever order the input was read in.
    writer.beginObject()
    writer.name("universe")
    universeAdapter.toJson(writer, value.universe)
    writer.name("total_net_winnings")
    doubleAdapter.toJson(writer, value.totalNetWinnings)
    writer.name("total_winning")
    doubleAdapter.toJson(writer, value.totalWinning)
    writer.name("total_wager")
    doubleAdapter.toJson(writer, value.totalWager)
    writer.name("total_wager_bonus")
    wagerBonusesAdapter.toJson(writer, value.totalWagerBonuses)
    writer.name("gaming_time_minutes")
    gamingTimeMinutesAdapter.toJson(writer, value.gamingTimeMinutes)
    writer.name("activity")
    activityAdapter.toJson(writer, value.activity)
    writer.endObject()
  }
}
