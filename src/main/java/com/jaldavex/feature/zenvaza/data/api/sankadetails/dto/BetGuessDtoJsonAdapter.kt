/*
 * Converts BetGuessDto to and from a JSON object. fromJson walks the keys once and matches each
 * against the options list by index, storing its value in a local. After endObject it checks that
 * the four non-null fields arrived, then builds the object. toJson writes all nine keys in a fixed
 * order with the same per-type adapters, and one String adapter serves both player_name and
 * bet_id.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.model.GuessStatus
import app.model.TeamSide

public class BetGuessDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BetGuessDto>() {
  /**
   * Order matters here: the index selectName returns for a key is its position in this list, and
   * the when branches in fromJson rely on it, so adding or reordering keys means changing both
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("player_name", "status", "bet_id",
      "selection_id", "time_range", "reward_details", "winning_time_ranges", "bet_odds",
      "selection_side")

  /**
   * Also used for betId, since both are non-null Strings.
   */
  private val playerNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playerName")

  private val statusAdapter: JsonAdapter<GuessStatus> = moshi.adapter(GuessStatus::class.java,
      emptySet(), "status")

  /**
   * Uses the primitive long type, unlike the boxed Double type passed for odds, whose field may be
   * null.
   */
  private val selectionIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "selectionId")

  private val timeRangeAdapter: JsonAdapter<TimeRangeDto?> = moshi.adapter(TimeRangeDto::class.java,
      emptySet(), "timeRange")

  private val rewardDetailsAdapter: JsonAdapter<RewardDetailsDto?> =
      moshi.adapter(RewardDetailsDto::class.java, emptySet(), "rewardDetails")

  private val winningTimeRangesAdapter: JsonAdapter<List<TimeRangeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeRangeDto::class.java),
      emptySet(), "winningTimeRanges")

  private val oddsAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "odds")

  private val selectionSideAdapter: JsonAdapter<TeamSide?> = moshi.adapter(TeamSide::class.java,
      emptySet(), "selectionSide")

  override fun toString(): String = "GeneratedJsonAdapter(BetGuessDto)"

  override public fun fromJson(reader: JsonReader): BetGuessDto {
    reader.beginObject()
    // All locals start null, so after the loop null means the key never appeared; a repeated key
    // simply overwrites the earlier value.
    var playerName: String? = null
    var status: GuessStatus? = null
    var betId: String? = null
    var selectionId: Long? = null
    var timeRange: TimeRangeDto? = null
    var rewardDetails: RewardDetailsDto? = null
    var winningTimeRanges: List<TimeRangeDto>? = null
    var odds: Double? = null
    var selectionSide: TeamSide? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          playerName = playerNameAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here with unexpectedNull, which names
          // both the property and the JSON key.
          if (playerName == null) {
            throw Util.unexpectedNull("playerName", "player_name", reader)
          }
        }
        1 -> {
          status = statusAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        2 -> {
          betId = playerNameAdapter.fromJson(reader)
          if (betId == null) {
            throw Util.unexpectedNull("betId", "bet_id", reader)
          }
        }
        3 -> {
          selectionId = selectionIdAdapter.fromJson(reader)
          if (selectionId == null) {
            throw Util.unexpectedNull("selectionId", "selection_id", reader)
          }
        }
        // Optional fields accept either null or absence and are stored as read.
        4 -> timeRange = timeRangeAdapter.fromJson(reader)
        5 -> rewardDetails = rewardDetailsAdapter.fromJson(reader)
        6 -> winningTimeRanges = winningTimeRangesAdapter.fromJson(reader)
        7 -> odds = oddsAdapter.fromJson(reader)
        8 -> selectionSide = selectionSideAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys missing from the object fail with missingProperty; for example, an object with
    // player_name and status but no bet_id passes the first two checks and stops at the betId
    // check.
    if (playerName == null) {
      throw Util.missingProperty("playerName", "player_name", reader)
    }
    if (status == null) {
      throw Util.missingProperty("status", "status", reader)
    }
    if (betId == null) {
      throw Util.missingProperty("betId", "bet_id", reader)
    }
    if (selectionId == null) {
      throw Util.missingProperty("selectionId", "selection_id", reader)
    }
    return BetGuessDto(
      playerName = playerName,
      status = status,
      betId = betId,
      selectionId = selectionId,
      timeRange = timeRange,
      rewardDetails = rewardDetails,
      winningTimeRanges = winningTimeRanges,
      odds = odds,
      selectionSide = selectionSide,
    )
  }

  /**
   * A null BetGuessDto is rejected; as the message says, callers that need null output must wrap
   * the adapter with nullSafe.
   */
  override public fun toJson(writer: JsonWriter, `value`: BetGuessDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("player_name")
    playerNameAdapter.toJson(writer, `value`.playerName)
    writer.name("status")
    statusAdapter.toJson(writer, `value`.status)
    writer.name("bet_id")
    playerNameAdapter.toJson(writer, `value`.betId)
    writer.name("selection_id")
    selectionIdAdapter.toJson(writer, `value`.selectionId)
    // Optional fields are written by name even when null, which leaves null output to each child
    // adapter and the writer.
    writer.name("time_range")
    timeRangeAdapter.toJson(writer, `value`.timeRange)
    writer.name("reward_details")
    rewardDetailsAdapter.toJson(writer, `value`.rewardDetails)
    writer.name("winning_time_ranges")
    winningTimeRangesAdapter.toJson(writer, `value`.winningTimeRanges)
    writer.name("bet_odds")
    oddsAdapter.toJson(writer, `value`.odds)
    writer.name("selection_side")
    selectionSideAdapter.toJson(writer, `value`.selectionSide)
    writer.endObject()
  }
}
