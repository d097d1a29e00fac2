/*
 * Models a ladder as one of several states, each a separate type under a sealed interface, so a
 * `when` over LadderStatus can be checked for exhaustiveness. Every state exposes the same core
 * fields, and those without steps or levels fill them with empty lists and 0. LadderNone stands
 * for "no ladder" with empty strings and zero timestamps, letting callers hold a non-null value.
 * LadderFinished and LadderExpired also implement LevelsWonState, which adds areAllLevelsWon.
 */
package app.elveto

sealed interface LadderStatus {
    val identifier: String
    val appLink: String
    /** The ladder's steps, each a child mission in its own state. */
    val children: List<ZennozaMission>
    val levels: List<ZennozaLevel>
    val startTimestampInMs: Long
    val endTimestampInMs: Long
    val logo: String
    val lastLevelSeenInLadder: Int

    /**
     * In this file only LadderFinished and LadderExpired implement it, so code that handles either
     * can read areAllLevelsWon through this one type.
     */
    sealed interface LevelsWonState : LadderStatus {
        val areAllLevelsWon: Boolean
    }

    /**
     * As a data object it has a single instance, so an `is LadderNone` or equality check matches
     * every occurrence.
     */
    data object LadderNone : LadderStatus {
        override val identifier: String = ""
        override val appLink: String = ""
        override val children: List<ZennozaMission> = emptyList()
        override val levels: List<ZennozaLevel> = emptyList()
        override val startTimestampInMs: Long = 0
        override val endTimestampInMs: Long = 0
        override val logo: String = ""
        override val lastLevelSeenInLadder: Int = 0
        override fun toString(): String = "LadderNone"
    }

    /**
     * The only state carrying nextStepStartDate, which is nullable, as is reward.
     */
    data class LadderStarted(
        override val identifier: String,
        override val logo: String,
        override val appLink: String,
        override val startTimestampInMs: Long,
        override val endTimestampInMs: Long,
        override val children: List<ZennozaMission>,
        override val levels: List<ZennozaLevel>,
        override val lastLevelSeenInLadder: Int,
        val backgroundUrl: String,
        val bannerUrl: String,
        val ctaLabel: String,
        val reward: ZennozaReward?,
        val nextStepStartDate: Long?,
    ) : LadderStatus

    /**
     * Built without children, levels, lastLevelSeenInLadder, backgroundUrl or bannerUrl.
     */
    data class LadderOptedOut(
        override val identifier: String,
        override val logo: String,
        override val appLink: String,
        override val startTimestampInMs: Long,
        override val endTimestampInMs: Long,
        val reward: ZennozaReward?,
        val ctaLabel: String,
    ) : LadderStatus {
        /**
         * Declared in the body, these stay out of the generated equals, hashCode and copy, so two
         * opted-out ladders compare only on constructor fields and copy cannot change these
         * values.
         */
        override val children: List<ZennozaMission> = emptyList()
        override val levels: List<ZennozaLevel> = emptyList()
        override val lastLevelSeenInLadder: Int = 0
    }

    /**
     * Same fields as LadderStarted minus nextStepStartDate. Being distinct classes, a LadderProcessing and a
     * LadderStarted with equal fields are never equal.
     */
    data class LadderProcessing(
        override val identifier: String,
        override val logo: String,
        override val appLink: String,
        override val startTimestampInMs: Long,
        override val endTimestampInMs: Long,
        override val children: List<ZennozaMission>,
        override val levels: List<ZennozaLevel>,
        override val lastLevelSeenInLadder: Int,
        val backgroundUrl: String,
        val bannerUrl: String,
        val ctaLabel: String,
        val reward: ZennozaReward?,
    ) : LadderStatus

    /**
     * Takes the same fields as LadderProcessing, but the class differs, so the two are never equal
     * and a `when` tells them apart.
     */
    data class LadderReadyToClaim(
        override val identifier: String,
        override val logo: String,
        override val appLink: String,
        override val startTimestampInMs: Long,
        override val endTimestampInMs: Long,
        override val children: List<ZennozaMission>,
        override val levels: List<ZennozaLevel>,
        override val lastLevelSeenInLadder: Int,
        val backgroundUrl: String,
        val bannerUrl: String,
        val ctaLabel: String,
        val reward: ZennozaReward?,
    ) : LadderStatus

    /**
     * Unlike the started, processing and ready-to-claim states, it has no backgroundUrl or reward.
     */
    data class LadderFinished(
        override val identifier: String,
        override val logo: String,
        override val appLink: String,
        override val startTimestampInMs: Long,
        override val endTimestampInMs: Long,
        override val children: List<ZennozaMission>,
        override val levels: List<ZennozaLevel>,
        override val lastLevelSeenInLadder: Int,
        override val areAllLevelsWon: Boolean,
        val bannerUrl: String,
        val ctaLabel: String,
    ) : LevelsWonState

    /**
     * Takes the same fields as LadderFinished, so only the class says whether the ladder ended by
     * finishing or by expiring.
     */
    data class LadderExpired(
        override val identifier: String,
        override val logo: String,
        override val appLink: String,
        override val startTimestampInMs: Long,
        override val endTimestampInMs: Long,
        override val children: List<ZennozaMission>,
        override val levels: List<ZennozaLevel>,
        override val lastLevelSeenInLadder: Int,
        override val areAllLevelsWon: Boolean,
        val bannerUrl: String,
        val ctaLabel: String,
    ) : LevelsWonState
}
