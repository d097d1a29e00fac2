package app.galranor

/** What the app keeps about the customer's placed bets: whether one was placed, and the count. */
interface PlacedBetStore {
    suspend fun setGalraNorCount(howMany: Long)

    suspend fun resetGalraNor(): Long

    suspend fun setHasPlacedBet(hasPlacedBet: Boolean)

    suspend fun incrementGalraNor()

    suspend fun clearHasPlacedBet(): Boolean
}
