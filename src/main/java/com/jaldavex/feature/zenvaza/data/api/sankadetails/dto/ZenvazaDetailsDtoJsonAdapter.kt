/*
 * Converts ZenvazaDetailsDto to and from a JSON object with seventeen keys. fromJson reads keys in
 * any order into nullable locals, matching each name by its index in options. It constructs the
 * DTO only after endObject, so required keys are checked once the whole object has been consumed.
 * Delegate adapters are built once per instance, and some are shared by several fields of the same
 * type. Each wire name appears in three places (options, the when branches and toJson), so adding
 * a field means changing all three consistently.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.model.ChallengeStatus
import app.model.SportType

public class ZenvazaDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ZenvazaDetailsDto>() {
  /**
   * A name's position in this list is the value selectName returns and the branch taken in
   * fromJson, from 0 for zenvaza_challenge_id through 16 for has_any_eligible_bet. Reordering the
   * list without renumbering the branches assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zenvaza_challenge_id", "status",
      "sport", "start_date", "match_date", "icons_home", "icons_away", "prize_pool",
      "conditions", "time_ranges", "match_is_live_or_over", "bet_guesses", "match_id",
      "final_score", "logo", "background_images", "has_any_eligible_bet")

  private val challengeIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "challengeId")

  private val statusAdapter: JsonAdapter<ChallengeStatus> = moshi.adapter(ChallengeStatus::class.java,
      emptySet(), "status")

  private val sportAdapter: JsonAdapter<SportType> = moshi.adapter(SportType::class.java,
      emptySet(), "sport")

  /**
   * Primitive long adapter that also reads and writes matchDate, since only the type decides which
   * adapter is needed, not the label passed as the last argument.
   */
  private val startDateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "startDate")

  /**
   * Shared by iconsHome, iconsAway and logo, which are all of type ImageDto.
   */
  private val imageDtoAdapter: JsonAdapter<ImageDto> = moshi.adapter(ImageDto::class.java,
      emptySet(), "iconsHome")

  private val prizePoolAdapter: JsonAdapter<PrizePoolDto> = moshi.adapter(PrizePoolDto::class.java,
      emptySet(), "prizePool")

  private val conditionsAdapter: JsonAdapter<ConditionsDto> = moshi.adapter(ConditionsDto::class.java,
      emptySet(), "conditions")

  /**
   * A parameterized List type, so elements are parsed by the TimeRangeDto adapter, and a JSON null
   * gives a null list rather than an empty one.
   */
  private val timeRangesAdapter: JsonAdapter<List<TimeRangeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeRangeDto::class.java),
      emptySet(), "timeRanges")

  /**
   * Boxed type, so a JSON null yields null. Shared by matchIsLiveOrOver and hasAnyEligibleBet.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "matchIsLiveOrOver")

  private val betGuessesAdapter: JsonAdapter<List<BetGuessDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BetGuessDto::class.java),
      emptySet(), "betGuesses")

  /**
   * Boxed Long, unlike startDateAdapter, so match_id may be null.
   */
  private val matchIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "matchId")

  private val finalScoreAdapter: JsonAdapter<FinalScoreDto?> =
      moshi.adapter(FinalScoreDto::class.java, emptySet(), "finalScore")

  private val backgroundAdapter: JsonAdapter<BackgroundDto?> =
      moshi.adapter(BackgroundDto::class.java, emptySet(), "background")

  /**
   * Each local starts as null, meaning not yet seen. For required fields, null after the loop
   * means the key was absent, while for optional fields an absent key and an explicit null both
   * end as null.
   */
  public override fun fromJson(reader: JsonReader): ZenvazaDetailsDto {
    var challengeId: String? = null
    var status: ChallengeStatus? = null
    var sport: SportType? = null
    var startDate: Long? = null
    var matchDate: Long? = null
    var iconsHome: ImageDto? = null
    var iconsAway: ImageDto? = null
    var prizePool: PrizePoolDto? = null
    var conditions: ConditionsDto? = null
    var timeRanges: List<TimeRangeDto>? = null
    var matchIsLiveOrOver: Boolean? = null
    var betGuesses: List<BetGuessDto>? = null
    var matchId: Long? = null
    var finalScore: FinalScoreDto? = null
    var logo: ImageDto? = null
    var background: BackgroundDto? = null
    var hasAnyEligibleBet: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Required fields reject a JSON null as soon as it is read, and the error names both the
          // property and the wire key.
          challengeId = challengeIdAdapter.fromJson(reader) ?: throw unexpectedNull("challengeId",
              "zenvaza_challenge_id", reader)
        }
        1 -> {
          status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
              reader)
        }
        2 -> {
          sport = sportAdapter.fromJson(reader) ?: throw unexpectedNull("sport", "sport", reader)
        }
        3 -> {
          startDate = startDateAdapter.fromJson(reader) ?: throw unexpectedNull("startDate",
              "start_date", reader)
        }
        4 -> {
          matchDate = startDateAdapter.fromJson(reader) ?: throw unexpectedNull("matchDate",
              "match_date", reader)
        }
        5 -> {
          iconsHome = imageDtoAdapter.fromJson(reader) ?: throw unexpectedNull("iconsHome",
              "icons_home", reader)
        }
        6 -> {
          iconsAway = imageDtoAdapter.fromJson(reader) ?: throw unexpectedNull("iconsAway",
              "icons_away", reader)
        }
        7 -> {
          prizePool = prizePoolAdapter.fromJson(reader) ?: throw unexpectedNull("prizePool",
              "prize_pool", reader)
        }
        8 -> {
          conditions = conditionsAdapter.fromJson(reader) ?: throw unexpectedNull("conditions",
              "conditions", reader)
        }
        9 -> {
          // Optional fields take whatever the adapter returns, including null, with no check.
          timeRanges = timeRangesAdapter.fromJson(reader)
        }
        10 -> {
          matchIsLiveOrOver = booleanAdapter.fromJson(reader)
        }
        11 -> {
          betGuesses = betGuessesAdapter.fromJson(reader)
        }
        12 -> {
          matchId = matchIdAdapter.fromJson(reader)
        }
        13 -> {
          finalScore = finalScoreAdapter.fromJson(reader)
        }
        14 -> {
          // logo is required even though it sits among the optional fields in key order.
          logo = imageDtoAdapter.fromJson(reader) ?: throw unexpectedNull("logo", "logo", reader)
        }
        15 -> {
          background = backgroundAdapter.fromJson(reader)
        }
        16 -> {
          hasAnyEligibleBet = booleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader positioned on the next name, so unrecognized keys
          // are tolerated rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order, so when several keys are missing the error
    // names the first one, challengeId before status and so on. A key seen twice keeps its last
    // value.
    return ZenvazaDetailsDto(
        challengeId = challengeId ?: throw missingProperty("challengeId", "zenvaza_challenge_id",
            reader),
        status = status ?: throw missingProperty("status", "status", reader),
        sport = sport ?: throw missingProperty("sport", "sport", reader),
        startDate = startDate ?: throw missingProperty("startDate", "start_date", reader),
        matchDate = matchDate ?: throw missingProperty("matchDate", "match_date", reader),
        iconsHome = iconsHome ?: throw missingProperty("iconsHome", "icons_home", reader),
        iconsAway = iconsAway ?: throw missingProperty("iconsAway", "icons_away", reader),
        prizePool = prizePool ?: throw missingProperty("prizePool", "prize_pool", reader),
        conditions = conditions ?: throw missingProperty("conditions", "conditions", reader),
        timeRanges = timeRanges,
        matchIsLiveOrOver = matchIsLiveOrOver,
        betGuesses = betGuesses,
        matchId = matchId,
        finalScore = finalScore,
        logo = logo ?: throw missingProperty("logo", "logo", reader),
        background = background,
        hasAnyEligibleBet = hasAnyEligibleBet
    )
  }

  /**
   * Writes all seventeen names, including those whose value is null. Each null is passed to its
   * nullable adapter, and whether it appears in the output as null depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ZenvazaDetailsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zenvaza_challenge_id")
    challengeIdAdapter.toJson(writer, value_.challengeId)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("sport")
    sportAdapter.toJson(writer, value_.sport)
    writer.name("start_date")
    // Required fields are written directly and are never null here, because the DTO's non-null
    // types forbid it.
    startDateAdapter.toJson(writer, value_.startDate)
    writer.name("match_date")
    startDateAdapter.toJson(writer, value_.matchDate)
    writer.name("icons_home")
    imageDtoAdapter.toJson(writer, value_.iconsHome)
    writer.name("icons_away")
    imageDtoAdapter.toJson(writer, value_.iconsAway)
    writer.name("prize_pool")
    prizePoolAdapter.toJson(writer, value_.prizePool)
    writer.name("conditions")
    conditionsAdapter.toJson(writer, value_.conditions)
    writer.name("time_ranges")
    timeRangesAdapter.toJson(writer, value_.timeRanges)
    writer.name("match_is_live_or_over")
    booleanAdapter.toJson(writer, value_.matchIsLiveOrOver)
    writer.name("bet_guesses")
    betGuessesAdapter.toJson(writer, value_.betGuesses)
    writer.name("match_id")
    matchIdAdapter.toJson(writer, value_.matchId)
    writer.name("final_score")
    finalScoreAdapter.toJson(writer, value_.finalScore)
    writer.name("logo")
    imageDtoAdapter.toJson(writer, value_.logo)
    writer.name("background_images")
    backgroundAdapter.toJson(writer, value_.background)
    writer.name("has_any_eligible_bet")
    booleanAdapter.toJson(writer, value_.hasAnyEligibleBet)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of GeneratedJsonAdapter(ZenvazaDetailsDto): 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ZenvazaDetailsDto").append(')') }
}
