package repository

/**
 * The app rating prompt's stored state: whether the app was rated or the prompt refused for good,
 * how many times and when the prompt was last shown, and the won bets counted since.
 */
interface RatingRepository {
    /** Whether the user already rated the app. */
    suspend fun hasBeenAsked(): Boolean

    /** Whether the user asked never to be prompted again. */
    suspend fun isRatingPostponed(): Boolean

    /** Whether this session allows the prompt (a winnings recap was claimed since the login). */
    suspend fun canAskForRating(): Boolean

    /** Records that the user rated the app. */
    suspend fun clearRating()

    /** How many times the prompt was shown. */
    suspend fun getRatePopupDisplayNumber(): Long

    /** The won bets counted for the prompt. */
    suspend fun getRatingBetsCount(): Long

    /** When the prompt was last shown, in epoch milliseconds (0 when never). */
    suspend fun getRatingPopupDisplayDate(): Long

    /** Forgets all the stored rating state. */
    suspend fun resetRatingData()

    /** Counts one more display of the prompt and stores its time. */
    suspend fun resetRating()

    /** Allows or blocks the prompt for this session. */
    fun setRatingEnabled(isEnabled: Boolean)

    /** Stores the won bets count. */
    suspend fun setRatingTimestamp(timestamp: Long)

    /** The time the waiting interval runs from: the last display of the prompt. */
    suspend fun getRatingTimestamp(): Long

    /** The waiting interval's code (0 none, 1 a week, 2 a month, 3 three months): one step per display. */
    suspend fun getRatingInterval(): Long
}
