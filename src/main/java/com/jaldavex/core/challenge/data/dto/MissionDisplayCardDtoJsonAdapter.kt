/*
 * Converts between JSON objects and MissionDisplayCardDto using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed table of fifteen names and reads the value
 * with a delegate adapter for that property's type. It also clears one bit per key read in a
 * presence mask. After the loop, the mask decides whether the plain constructor or Kotlin's
 * synthetic default-arguments constructor builds the result. toJson writes the same fifteen keys
 * in table order through the same delegates, which are resolved once from the Moshi instance
 * passed in, while the synthetic constructor is looked up lazily and cached.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Reads and writes MissionDisplayCardDto. Some JSON keys differ from the property names:
 * "cta_label", "app_link", "ranking" and "hook" map to ctaTitle, deeplink, leaderboardRankings and
 * prize.
 */
class MissionDisplayCardDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionDisplayCardDto>() {
    /**
     * Index order here is the contract for fromJson: selectName returns the position of the
     * matched key, and position n is handled by the branch that clears bit 1 shl n, so reordering
     * or inserting a name means renumbering the branches, the mask values and the all-present
     * constant together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "subtitle",
            "body",
            "cta_label",
            "app_link",
            "progress",
            "quantity",
            "pending",
            "previous",
            "ranking",
            "content_images",
            "reward",
            "prize_pool",
            "total_players",
            "hook",
        )

    /**
     * Shared by all five string keys, title through app_link, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * javaObjectType requests java.lang.Integer rather than primitive int, matching the nullable
     * Int? properties; this one adapter serves progress, quantity, pending and total_players.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "progress")

    private val previousAdapter: JsonAdapter<MissionDisplayCardPreviousDto?> =
        moshi.adapter(MissionDisplayCardPreviousDto::class.java, emptySet(), "previous")

    /**
     * The list type is built with Types.newParameterizedType so Moshi sees
     * List<LeaderboardRankingDto> rather than a raw List and can choose the element adapter.
     */
    private val leaderboardRankingsAdapter: JsonAdapter<List<LeaderboardRankingDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LeaderboardRankingDto::class.java),
            emptySet(),
            "leaderboardRankings",
        )

    private val contentImagesAdapter: JsonAdapter<MissionDisplayImagesDto?> =
        moshi.adapter(MissionDisplayImagesDto::class.java, emptySet(), "contentImages")

    private val rewardAdapter: JsonAdapter<LeaderboardRewardDto?> =
        moshi.adapter(LeaderboardRewardDto::class.java, emptySet(), "reward")

    private val prizePoolAdapter: JsonAdapter<MissionPrizePoolDto?> =
        moshi.adapter(MissionPrizePoolDto::class.java, emptySet(), "prizePool")

    private val prizeAdapter: JsonAdapter<ChallengePrizeDto?> =
        moshi.adapter(ChallengePrizeDto::class.java, emptySet(), "prize")

    /**
     * Filled by fromJson the first time some key is absent; volatile so a constructor stored by
     * one thread is visible to others, and a race between threads only repeats the reflective
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<MissionDisplayCardDto>? = null

    override fun fromJson(reader: JsonReader): MissionDisplayCardDto {
        // Every bit starts set and each branch below clears the bit for its parameter, so after
        // the loop a set bit among the low fifteen marks a key that never appeared.
        var mask = -1
        var title: String? = null
        var subtitle: String? = null
        var body: String? = null
        var ctaLabel: String? = null
        var deeplink: String? = null
        var progress: Int? = null
        var quantity: Int? = null
        var pending: Int? = null
        var previous: MissionDisplayCardPreviousDto? = null
        var leaderboardRankings: List<LeaderboardRankingDto>? = null
        var contentImages: MissionDisplayImagesDto? = null
        var reward: LeaderboardRewardDto? = null
        var prizePool: MissionPrizePoolDto? = null
        var totalPlayers: Int? = null
        var prize: ChallengePrizeDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are consumed together with their whole value, nested
                    // objects included, so unknown fields are ignored rather than failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // In every branch, a key present with JSON null still clears its bit, so the
                    // property ends up null instead of taking its default; a repeated key simply
                    // overwrites the earlier value.
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    body = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    ctaLabel = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    deeplink = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    progress = integerAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    quantity = integerAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    pending = integerAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    previous = previousAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    leaderboardRankings = leaderboardRankingsAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    contentImages = contentImagesAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    reward = rewardAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    prizePool = prizePoolAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    totalPlayers = integerAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    prize = prizeAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
            }
        }
        reader.endObject()

        // Clearing all fifteen low bits of -1 leaves 0xFFFF8000, which is -32768: every key was
        // present, so the ordinary constructor is called with no reflection.
        if (mask == -32768) {
            return MissionDisplayCardDto(
                title = title,
                subtitle = subtitle,
                body = body,
                ctaTitle = ctaLabel,
                deeplink = deeplink,
                progress = progress,
                quantity = quantity,
                pending = pending,
                previous = previous,
                leaderboardRankings = leaderboardRankings,
                contentImages = contentImages,
                reward = reward,
                prizePool = prizePool,
                totalPlayers = totalPlayers,
                prize = prize,
            )
        }

        // The parameter list mirrors the fifteen properties in order, then the Int mask and
        // DefaultConstructorMarker that Kotlin appends to a constructor with default arguments;
        // List is given raw because generics are erased at runtime.
        val ctor =
            cachedConstructor
                ?: MissionDisplayCardDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    MissionDisplayCardPreviousDto::class.java,
                    List::class.java,
                    MissionDisplayImagesDto::class.java,
                    LeaderboardRewardDto::class.java,
                    MissionPrizePoolDto::class.java,
                    Int::class.javaObjectType,
                    ChallengePrizeDto::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { cachedConstructor = it }

        // Each set bit tells the synthetic constructor to ignore the passed argument and use the
        // declared default. Example: JSON with only title and body gives mask = -1 and not 1 and
        // not 4 = -6, so the other thirteen parameters take their defaults. The trailing null
        // fills the marker slot.
        return ctor.newInstance(
            title, subtitle, body, ctaLabel, deeplink, progress, quantity, pending, previous,
            leaderboardRankings, contentImages, reward, prizePool, totalPlayers, prize, mask, null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MissionDisplayCardDto?,
    ) {
        // A null value is rejected here rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written under their JSON spellings, not the property names, in the same order
        // as the options table, and each property is handed to its delegate even when null.
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("cta_label")
        stringAdapter.toJson(writer, value.ctaTitle)
        writer.name("app_link")
        stringAdapter.toJson(writer, value.deeplink)
        writer.name("progress")
        integerAdapter.toJson(writer, value.progress)
        writer.name("quantity")
        integerAdapter.toJson(writer, value.quantity)
        writer.name("pending")
        integerAdapter.toJson(writer, value.pending)
        writer.name("previous")
        previousAdapter.toJson(writer, value.previous)
        writer.name("ranking")
        leaderboardRankingsAdapter.toJson(writer, value.leaderboardRankings)
        writer.name("content_images")
        contentImagesAdapter.toJson(writer, value.contentImages)
        writer.name("reward")
        rewardAdapter.toJson(writer, value.reward)
        writer.name("prize_pool")
        prizePoolAdapter.toJson(writer, value.prizePool)
        writer.name("total_players")
        integerAdapter.toJson(writer, value.totalPlayers)
        writer.name("hook")
        prizeAdapter.toJson(writer, value.prize)
        writer.endObject()
    }

    /**
     * Fixed label naming the DTO, shown whenever this adapter is printed in logs or error
     * messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MissionDisplayCardDto)"
}
