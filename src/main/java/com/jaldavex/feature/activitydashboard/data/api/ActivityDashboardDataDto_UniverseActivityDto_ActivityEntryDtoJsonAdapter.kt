/*
 * Maps one dated net-winning entry between JSON and ActivityEntryDto with Moshi, using a Date
 * adapter and a Double adapter. fromJson collects date and net_winning in any order, skips other
 * keys, and fails if either value is null or absent. toJson writes date and then net_winning.
 */
package com.jaldavex.feature.activitydashboard.data.api

import com.jaldavex.feature.activitydashboard.data.api.ActivityDashboardDataDto.UniverseActivityDto.ActivityEntryDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.util.Date

internal class
    ActivityDashboardDataDto_UniverseActivityDto_ActivityEntryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityEntryDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "net_winning")

  // Moshi's built-in adapters do not cover java.util.Date, so the Moshi passed in must supply one.
  // The date format that is accepted is whatever that adapter defines.
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "date")

  private val netWinningAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "netWinning")

  // 83 is 21 for the prefix, 61 for the dotted class name and 1 for the closing parenthesis.
  public override fun toString(): String = buildString(83) {
      append("GeneratedJsonAdapter(").append("ActivityDashboardDataDto.UniverseActivityDto.ActivityEntryDto")
      append(')') }

  public override fun fromJson(reader: JsonReader): ActivityEntryDto {
    var date: Date? = null
    var netWinning: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        1 -> netWinning = netWinningAdapter.fromJson(reader) ?: throw Util.unexpectedNull("netWinning", "net_winning", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Absence is checked only after endObject, with date checked before net_winning, so date is
    // reported when both are absent.
    return ActivityEntryDto(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        netWinning = netWinning ?: throw Util.missingProperty("netWinning", "net_winning", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ActivityEntryDto?) {
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("net_winning")
    netWinningAdapter.toJson(writer, value.netWinning)
    writer.endObject()
  }
}
