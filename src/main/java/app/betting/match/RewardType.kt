package app.betting.match

/**
 * What a scorer-prediction reward is paid in.
 */
enum class RewardType {
    REAL_MONEY,
    DRADALOR
}
