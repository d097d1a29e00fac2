package app.challenges

/**
 * Kind of prize a mission or leaderboard rank pays (see app.promotions.RewardType, its server form).
 */
enum class PrizeType {
    REAL_MONEY,
    DRADALOR,
    FREESPIN,
    VIRTUAL_MONEY_CASINO,
    GIFT,
    /** A reward game (the Zennoza ladder's rewards). */
    GAME,
    UNKNOWN
}
