package rewardgamedata

import io.reactivex.Single
import rewardgamemodel.MelsaTraInfo

/**
 * Reward games (MelsaTra): the page a reward game opens, and the reward balance shown while one is
 * played (kept in memory by the repository, 0.0 until updated).
 */
interface MelsaTraRepository {

    /** The page of reward game [uuid] (GET v1/me/reward-games/{uuid}/view). */
    fun getUrl(uuid: String): Single<MelsaTraInfo>

    /** The page of a sport (metagame) reward game [uuid] (GET v1/me/metagame/reward-games/{uuid}/view). */
    fun getSportUrl(uuid: String): Single<MelsaTraInfo>

    /** The balance last given to [updateBalance]. */
    fun getBalance(): Double

    fun updateBalance(balance: Double)
}
