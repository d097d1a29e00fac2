/*
 * Defines one shared Moshi factory that decodes MissionDisplayDto JSON by its "type" field into
 * one of fifteen subclasses, each keyed by a PromotionType value. As a public top-level val, it is
 * built once when its file class is first loaded, and any caller can register it with a Moshi
 * builder.
 */
package app.di.adapters

import com.jaldavex.core.challenge.data.dto.MissionDisplayDto
import app.promotions.PromotionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Each subclass appears once, so writing uses its own label. An unknown "type" yields the single
 * NoneDisplayDto instance given to withDefaultValue, shared by every such decode. An explicit NONE
 * label builds a fresh NoneDisplayDto from the JSON instead. JSON with no "type" field throws
 * JsonDataException.
 */
val factory: JsonAdapter.Factory = PolymorphicJsonAdapterFactory.of(
    MissionDisplayDto::class.java,
    "type"
)
    .withSubtype(
        MissionDisplayDto.PokerBonusMissionDisplayDto::class.java,
        PromotionType.POKER_BONUS.value
    )
    .withSubtype(
        MissionDisplayDto.RegularDisplayDto::class.java,
        PromotionType.REGULAR.value
    )
    .withSubtype(
        MissionDisplayDto.StarDisplayDto::class.java,
        PromotionType.STAR.value
    )
    .withSubtype(
        MissionDisplayDto.ValnofenDisplayDto::class.java,
        PromotionType.VALNOFEN.value
    )
    .withSubtype(
        MissionDisplayDto.AccountDisplayDto::class.java,
        PromotionType.ACCOUNT_ACTIVATION.value
    )
    .withSubtype(
        MissionDisplayDto.MasterDisplayDto::class.java,
        PromotionType.MASTER.value
    )
    .withSubtype(
        MissionDisplayDto.LeaderboardDisplayDto::class.java,
        PromotionType.LEADERBOARD_RANKING.value
    )
    .withSubtype(
        MissionDisplayDto.LeaderboardCasinoDisplayDto::class.java,
        PromotionType.LEADERBOARD_CASINO.value
    )
    .withSubtype(
        MissionDisplayDto.CyroVanDisplayDto::class.java,
        PromotionType.WELCOME_OFFER.value
    )
    .withSubtype(
        MissionDisplayDto.ElmeMexDisplayDto::class.java,
        PromotionType.CASINO_BONUS.value
    )
    .withSubtype(
        MissionDisplayDto.PokerCyroVanMissionDisplayDto::class.java,
        PromotionType.POKER_WELCOME_OFFER.value
    )
    .withSubtype(
        MissionDisplayDto.ZenvazaDisplayDto::class.java,
        PromotionType.ZENVAZA.value
    )
    .withSubtype(
        MissionDisplayDto.MissionZennozaDisplayDto::class.java,
        PromotionType.MISSION_ZENNOZA.value
    )
    .withSubtype(
        MissionDisplayDto.MissionZennozaChildDisplayDto::class.java,
        PromotionType.MISSION_ZENNOZA_CHILD.value
    )
    .withSubtype(
        MissionDisplayDto.NoneDisplayDto::class.java,
        PromotionType.NONE.value
    )
    .withDefaultValue(MissionDisplayDto.NoneDisplayDto())
