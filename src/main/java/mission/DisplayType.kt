package mission

/**
 * How a mission or promotion is displayed (its card, banner and screens); one per
 * app.promotions.PromotionType, the server's form.
 */
enum class DisplayType {
    REGULAR,
    STAR,
    VALNOFEN,
    ACCOUNT_ACTIVATION,
    MASTER,
    LEADERBOARD_RANKING,
    LEADERBOARD_CASINO,
    WELCOME_OFFER,
    CASINO_BONUS,
    POKER_BONUS,
    POKER_WELCOME_OFFER,
    ZENVAZA,
    MISSION_ZENNOZA,
    MISSION_ZENNOZA_CHILD,
    NONE
}
