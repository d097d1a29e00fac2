/*
 * Converts a leaderboard ranking JSON object to and from LeaderboardRankingDto with Moshi. Reading
 * walks the object's keys once and sends each known key through a child adapter built in the
 * constructor. A bit mask records which of the first seven properties were seen. When all seven
 * appear, the data class constructor is called directly. Otherwise Kotlin's synthetic defaults
 * constructor is looked up by reflection, cached and called with that mask. Writing emits all
 * eight keys in a fixed order, nulls included.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaderboardRankingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LeaderboardRankingDto>() {
  /**
   * The key order fixes the indices selectName returns: pseudo is 0 and prize_items is 7, matching
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
        "pseudo",
        "rank",
        "score",
        "prize",
        "is_current_user",
        "prize_details",
        "remaining_ranks",
        "prize_items"
        )

  /**
   * Shared by pseudo and prize, since both are nullable strings; the last argument only names the
   * property in Moshi error messages.
   */
  private val pseudoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "pseudo")

  /**
   * Also reused for remaining_ranks; Int::class.javaObjectType requests the boxed Integer, so a
   * JSON null can come back as null.
   */
  private val rankAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

  private val scoreAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "score")

  private val isMeAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isMe")

  private val prizeDetailsAdapter: JsonAdapter<LeaderboardRankingPrizeDetailsDto?> =
      moshi.adapter(LeaderboardRankingPrizeDetailsDto::class.java, emptySet(), "prizeDetails")

  private val rewardsAdapter: JsonAdapter<List<ChallengeRewardDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChallengeRewardDto::class.java), emptySet(), "rewards")

  @Volatile
  private var constructorRef: Constructor<LeaderboardRankingDto>? = null

  override fun fromJson(reader: JsonReader): LeaderboardRankingDto {
    reader.beginObject()
    // Each bit still set marks a property missing from the JSON, left to its default value
    var mask = -1
    var pseudo: String? = null
    var rank: Int? = null
    var score: Float? = null
    var prize: String? = null
    var isCurrentUser: Boolean? = null
    var prizeDetails: LeaderboardRankingPrizeDetailsDto? = null
    var remainingRanks: Int? = null
    var rewards: List<ChallengeRewardDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // For an unknown key, both the name and its value are skipped so the reader sits on the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pseudo = pseudoAdapter.fromJson(reader)
          // Clearing bit 0 marks pseudo as present, even when its JSON value is null.
          mask = mask and 0x1.inv()
        }
        1 -> {
          rank = rankAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          score = scoreAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          prize = pseudoAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          isCurrentUser = isMeAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          prizeDetails = prizeDetailsAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          remainingRanks = rankAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        // prize_items clears no bit, so its presence never changes which construction branch runs.
        7 -> rewards = rewardsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // -128 is -1 with the low seven bits cleared, meaning keys 0 through 6 were all seen; if only
    // remaining_ranks is absent, bit 0x40 stays set, the mask is -64 and the reflective path runs.
    if (mask == -128) {
      return LeaderboardRankingDto(
          pseudo = pseudo,
          rank = rank,
          score = score,
          prize = prize,
          isMe = isCurrentUser,
          prizeDetails = prizeDetails,
          remainingRanks = remainingRanks,
          rewards = rewards
      )
    }
    // Some properties are missing: use the constructor that applies the defaults
    val localConstructor: Constructor<LeaderboardRankingDto> = this.constructorRef
        ?: LeaderboardRankingDto::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaObjectType,
            Float::class.javaObjectType,
            String::class.java,
            Boolean::class.javaObjectType,
            LeaderboardRankingPrizeDetailsDto::class.java,
            Int::class.javaObjectType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The arguments are the eight properties, then the mask telling the constructor which
    // parameters take their defaults, then null for the DefaultConstructorMarker.
    return localConstructor.newInstance(
        pseudo,
        rank,
        score,
        prize,
        isCurrentUser,
        prizeDetails,
        remainingRanks,
        rewards,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: LeaderboardRankingDto?) {
    writeDto(writer, value)
  }

  /**
   * A null DTO throws instead of producing JSON null; every property is written, null values
   * included, under the same keys fromJson accepts.
   */
  fun writeDto(writer: JsonWriter, dto: LeaderboardRankingDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pseudo")
    pseudoAdapter.toJson(writer, dto.pseudo)
    writer.name("rank")
    rankAdapter.toJson(writer, dto.rank)
    writer.name("score")
    scoreAdapter.toJson(writer, dto.score)
    writer.name("prize")
    pseudoAdapter.toJson(writer, dto.prize)
    writer.name("is_current_user")
    isMeAdapter.toJson(writer, dto.isMe)
    writer.name("prize_details")
    prizeDetailsAdapter.toJson(writer, dto.prizeDetails)
    writer.name("remaining_ranks")
    rankAdapter.toJson(writer, dto.remainingRanks)
    writer.name("prize_items")
    rewardsAdapter.toJson(writer, dto.rewards)
    writer.endObject()
  }

  /**
   * Builds the debug name GeneratedJsonAdapter(LeaderboardRankingDto); 43 is only the builder's
   * starting capacity.
   */
  override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(").append("LeaderboardRankingDto").append(')').toString()
}
