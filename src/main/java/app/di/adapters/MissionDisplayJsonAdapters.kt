package app.di.adapters

import com.jaldavex.core.challenge.data.dto.MissionDisplayDto
import app.promotions.PromotionType
import com.squareup.moshi.f_2
import yn0.b_2

/**
 * Top-level factory keyed by "type", pairing each MissionDisplayDto subtype with its PromotionType
 * value; unlike the in-app factory, it is built once.
 */
val factory: f_2.d_2 = b_2.c(
    MissionDisplayDto::class.java,
    "type"
)
    .f(
        MissionDisplayDto.PokerBonusMissionDisplayDto::class.java,
        PromotionType.POKER_BONUS.value
    )
    .f(
        MissionDisplayDto.RegularDisplayDto::class.java,
        PromotionType.REGULAR.value
    )
    .f(
        MissionDisplayDto.StarDisplayDto::class.java,
        PromotionType.STAR.value
    )
    .f(
        MissionDisplayDto.ValnofenDisplayDto::class.java,
        PromotionType.VALNOFEN.value
    )
    .f(
        MissionDisplayDto.AccountDisplayDto::class.java,
        PromotionType.ACCOUNT_ACTIVATION.value
    )
    .f(
        MissionDisplayDto.MasterDisplayDto::class.java,
        PromotionType.MASTER.value
    )
    .f(
        MissionDisplayDto.LeaderboardDisplayDto::class.java,
        PromotionType.LEADERBOARD_RANKING.value
    )
    .f(
        MissionDisplayDto.LeaderboardCasinoDisplayDto::class.java,
        PromotionType.LEADERBOARD_CASINO.value
    )
    .f(
        MissionDisplayDto.CyroVanDisplayDto::class.java,
        PromotionType.WELCOME_OFFER.value
    )
    .f(
        MissionDisplayDto.ElmeMexDisplayDto::class.java,
        PromotionType.CASINO_BONUS.value
    )
    .f(
        MissionDisplayDto.PokerCyroVanMissionDisplayDto::class.java,
        PromotionType.POKER_WELCOME_OFFER.value
    )
    .f(
        MissionDisplayDto.ZenvazaDisplayDto::class.java,
        PromotionType.ZENVAZA.value
    )
    .f(
        MissionDisplayDto.MissionZennozaDisplayDto::class.java,
        PromotionType.MISSION_ZENNOZA.value
    )
    .f(
        MissionDisplayDto.MissionZennozaChildDisplayDto::class.java,
        PromotionType.MISSION_ZENNOZA_CHILD.value
    )
    .f(
        MissionDisplayDto.NoneDisplayDto::class.java,
        PromotionType.NONE.value
    )
    .d(MissionDisplayDto.NoneDisplayDto())
