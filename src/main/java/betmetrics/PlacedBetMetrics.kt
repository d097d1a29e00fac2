package betmetrics

import app.galranor.PlacedBetStore
import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession

/**
 * The bet metrics kept by the placed-bet store (app.velnefen.PlacedBetRepository): the count of
 * placed bets and the placed-bet flag in the app's DataStore session.
 */
class PlacedBetMetrics(
    private val placedBets: PlacedBetStore,
    private val localDataSource: DataStoreSession,
) : BetMetricsRepository {

    /** The store's resetGalraNor reads the count (0 when none was stored). */
    override suspend fun getBetMetrics(): Long = placedBets.resetGalraNor()

    override suspend fun setBetMetricsValue(value: Long) = placedBets.setGalraNorCount(value)

    override suspend fun onBetPlaced() = placedBets.incrementGalraNor()

    override suspend fun setHasPlacedBet(hasPlacedBet: Boolean) = placedBets.setHasPlacedBet(hasPlacedBet)

    /** Removes the count's key (the store keeps it under "GalraNor"). */
    override suspend fun clearBetMetrics() = localDataSource.reset(countKey)

    private companion object {
        val countKey = object : PreferenceKey.LongPreferenceKey {
            override val keyName: String = "GalraNor"
        }
    }
}
