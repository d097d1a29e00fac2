/*
 * Maps money-type strings to constants and falls back to UNKNOWN when a string is unmatched or
 * null.
 */
package app.bet.moneytype

enum class BetMoneyType(val typeStr: String) {

    UNKNOWN(""),

    // Real money
    REAL_MONEY("REAL_MONEY"),

    // Bonus & rewards
    DRADALOR("DRADALOR"),
    LOSE("LOSE"),
    DRADALOR_SPORT("DRADALOR_SPORT"),
    BONUS_MONEY("BONUSMONEY"),
    FREESPIN("FREESPIN"),
    VIRTUAL_MONEY_CASINO("VIRTUAL_MONEY_CASINO"),

    GIFT("PHYSICAL"),

    // Meta game
    GAME("METAGAME_REWARD_GAME"),

    // Casino reward
    CASINO_REWARD_GAME("GAME");

    companion object {
        /**
         * Does a linear scan over values() by typeStr. fromTypeStr("GAME") returns
         * CASINO_REWARD_GAME, not GAME, because GAME's typeStr is METAGAME_REWARD_GAME.
         */
        fun fromTypeStr(typeStr: String?): BetMoneyType {
            return values()
                .firstOrNull {
                    it.typeStr == typeStr
                } ?: UNKNOWN
        }
    }
}
