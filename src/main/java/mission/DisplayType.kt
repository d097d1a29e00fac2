package mission

import com.squareup.moshi.Json

/**
 * How a mission or promotion is displayed (its card, banner and screens); one per
 * app.promotions.PromotionType, read in the server's form (PromotionType's names).
 */
enum class DisplayType {
    REGULAR,
    STAR,
    VALNOFEN,
    ACCOUNT_ACTIVATION,
    MASTER,
    @Json(name = "LEADERBOARD")
    LEADERBOARD_RANKING,
    LEADERBOARD_CASINO,
    @Json(name = "WELCOME_OFFER_V2")
    WELCOME_OFFER,
    CASINO_BONUS,
    @Json(name = "FULLSCREEN_FREETICKET")
    POKER_BONUS,
    @Json(name = "FULLSCREEN_POKER_WELCOME_OFFER")
    POKER_WELCOME_OFFER,
    ZENVAZA,
    @Json(name = "ZENNOZA")
    MISSION_ZENNOZA,
    @Json(name = "ZENNOZA_CHILD")
    MISSION_ZENNOZA_CHILD,
    NONE
}
