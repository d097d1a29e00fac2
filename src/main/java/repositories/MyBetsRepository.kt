package repositories

import kotlinx.coroutines.flow.Flow
import status.MatchStatus

/**
 * The tab of the my-bets screen (ongoing or ended bets) that is shown.
 */
interface MyBetsRepository {
    fun observeTab(): Flow<MatchStatus>

    fun setTab(tab: MatchStatus)
}
