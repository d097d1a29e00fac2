package repositories

import kotlinx.coroutines.flow.Flow

/**
 * The number of the signed-in user's ongoing bets (the my-bets badge), kept up to date while the app runs.
 */
interface MyBetsCountRepository {
    fun observeCount(): Flow<Int>
}
