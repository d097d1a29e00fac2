package rewardgamedata

import io.reactivex.Single
import melsatra.api.MelsaTraService
import rewardgamemodel.MelsaTraInfo

/**
 * The reward games repository over the reward games API: the page a game opens, and the reward
 * balance of the game being played, kept in memory.
 */
class MelsaTraRepositoryImpl(private val service: MelsaTraService) : MelsaTraRepository {

    @Volatile
    private var balance: Double = 0.0

    override fun getUrl(uuid: String): Single<MelsaTraInfo> =
        service.getMelsaTraUrl(uuid).map { MelsaTraInfo(it.url) }

    override fun getSportUrl(uuid: String): Single<MelsaTraInfo> =
        service.getMetagameUrl(uuid).map { MelsaTraInfo(it.url) }

    override fun getBalance(): Double = balance

    override fun updateBalance(balance: Double) {
        this.balance = balance
    }
}
