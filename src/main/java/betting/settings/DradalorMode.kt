package betting.settings

/**
 * What a bet is staked with: dradalor (bonus money) or real money.
 */
enum class DradalorMode {
    Dradalor,
    RealMoney
}
