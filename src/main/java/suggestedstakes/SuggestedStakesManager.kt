package suggestedstakes

import app.jalvedor.stakes.StakeRepository
import app.obnetro.StakesProvider
import io.reactivex.Observable

/**
 * The stakes the keyboard suggests for a bet type: the user's most used stakes first, completed
 * with the predefined ones.
 */
class SuggestedStakesManager(
    private val stakeRepository: StakeRepository,
    private val stakesProvider: StakesProvider,
) {
    fun getDefaultStakes(betType: String): List<Double> = stakesProvider.getValuesFor(betType).toList()

    fun observeStakes(betType: String, defaultStakes: List<Double>): Observable<List<Double>> =
        Observable.fromCallable {
            (stakeRepository.getSortedStakes(betType) + defaultStakes).distinct().take(SUGGESTED_STAKES_COUNT)
        }

    private companion object {
        const val SUGGESTED_STAKES_COUNT = 3
    }
}
