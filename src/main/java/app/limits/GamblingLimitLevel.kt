/*
 * Enumerates gambling limit tiers, each carrying an index and fixed daily and monthly caps on time
 * and on sport bets, supplied by per-constant overrides of the abstract properties.
 */
package app.limits

enum class GamblingLimitLevel(val index: Int) {
    /**
     * EMPTY has index -1 and zero for every cap, while the other tiers take indexes 0 to 2 and
     * each cap rises from tier to tier.
     */
    EMPTY(-1) {
        override val dailyMaxTime: Int get() = 0
        override val monthlyMaxTime: Int get() = 0
        override val dailyMaxBetSport: Int get() = 0
        override val monthlyMaxBetSport: Int get() = 0
    },
    BEGINNER(0) {
        override val dailyMaxTime: Int get() = 720
        override val monthlyMaxTime: Int get() = 21600
        override val dailyMaxBetSport: Int get() = 5000
        override val monthlyMaxBetSport: Int get() = 150000
    },
    AMATEUR(1) {
        override val dailyMaxTime: Int get() = 1080
        override val monthlyMaxTime: Int get() = 32400
        override val dailyMaxBetSport: Int get() = 10000
        override val monthlyMaxBetSport: Int get() = 300000
    },
    EXPERT(2) {
        override val dailyMaxTime: Int get() = 1380
        override val monthlyMaxTime: Int get() = 40260
        override val dailyMaxBetSport: Int get() = 100000
        override val monthlyMaxBetSport: Int get() = 900000
    };

    /**
     * The getters return constants, so every read gives the same value; index is separate from
     * ordinal, since EMPTY's ordinal is 0 but its index is -1.
     */
    abstract val dailyMaxTime: Int
    abstract val monthlyMaxTime: Int
    abstract val dailyMaxBetSport: Int
    abstract val monthlyMaxBetSport: Int
}
