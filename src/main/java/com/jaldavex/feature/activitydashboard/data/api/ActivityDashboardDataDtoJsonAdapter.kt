/*
 * Converts between a JSON object and ActivityDashboardDataDto using Moshi. The constructor
 * resolves a list adapter for the universe entries and one Double adapter that both totals share.
 * fromJson streams the keys into nullable locals and builds the DTO once the object is closed.
 * toJson writes the three keys back in a fixed order. Each universe entry is handed to whatever
 * adapter the Moshi instance returns for UniverseActivityDto.
 */
package com.jaldavex.feature.activitydashboard.data.api

import com.jaldavex.feature.activitydashboard.data.api.ActivityDashboardDataDto.UniverseActivityDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class ActivityDashboardDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityDashboardDataDto>() {
  /**
   * The position of each name is the value selectName returns, so this list must stay in step with
   * the when branches in fromJson: 0 universe_activity, 1 total_deposit, 2 total_withdrawal.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("universe_activity", "total_deposit", "total_withdrawal")

  private val universeActivitiesAdapter: JsonAdapter<List<UniverseActivityDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UniverseActivityDto::class.java),
      emptySet(), "universeActivities")

  /**
   * Serves both total_deposit and total_withdrawal, even though only totalDeposit is passed as the
   * label.
   */
  private val totalAmountAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "totalDeposit")

  /**
   * Capacity 46 is the exact length of the label: 21 for the prefix, 24 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ActivityDashboardDataDto").append(')') }

  public override fun fromJson(reader: JsonReader): ActivityDashboardDataDto {
    var universeActivities: List<UniverseActivityDto>? = null
    var totalDeposit: Double? = null
    var totalWithdrawal: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while a repeated key simply overwrites the earlier
        // value.
        0 -> universeActivities =
            universeActivitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("universeActivities", "universe_activity", reader)
        1 -> totalDeposit = totalAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDeposit", "total_deposit", reader)
        2 -> totalWithdrawal = totalAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalWithdrawal", "total_withdrawal", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A local that is still null means its key never appeared, and missingProperty reports both
    // the property name and the JSON key.
    return ActivityDashboardDataDto(
        universeActivities = universeActivities ?: throw Util.missingProperty("universeActivities", "universe_activity", reader),
        totalDeposit = totalDeposit ?: throw Util.missingProperty("totalDeposit", "total_deposit", reader),
        totalWithdrawal = totalWithdrawal ?: throw Util.missingProperty("totalWithdrawal", "total_withdrawal", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ActivityDashboardDataDto?) {
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("universe_activity")
    universeActivitiesAdapter.toJson(writer, value.universeActivities)
    writer.name("total_deposit")
    totalAmountAdapter.toJson(writer, value.totalDeposit)
    writer.name("total_withdrawal")
    totalAmountAdapter.toJson(writer, value.totalWithdrawal)
    writer.endObject()
  }
}
