/*
 * Wraps MissionApi, which is created once from the injected Retrofit, and turns its DTO replies
 * into domain models through the mappers. Every method returns the API's Rx type, mapped where
 * needed, and leaves subscription and threading to the caller.
 */
package mission

import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import com.jaldavex.mission.dto.MissionTncDto
import kotlinx.coroutines.CoroutineDispatcher
import app.mapping.ClaimableMapper
import app.mapping.MissionMapper
import retrofit2.Retrofit
import app.sport.SubUniverse
import terms.TermsAndConditions
import terms.TermsAndConditionsMapper

class MissionRepository(
    retrofit: Retrofit,
    private val missionMapper: MissionMapper,
    private val dispatcherIO: CoroutineDispatcher,
    private val claimableMapper: ClaimableMapper,
) {

    /**
     * Built once per repository, so all of its calls share one service instance.
     */
    private val api = retrofit.create(MissionApi::class.java)

    fun fetchClaimables(missionIdentifier: String) = api.claimMissions(missionIdentifier).map(::mapClaimables)

    private fun mapClaimables(claimables: List<MissionClaimableDto>) =
        claimableMapper.toClaimables(claimables)

    fun optIntoMission(missionIdentifier: String) = api.optIn(missionIdentifier)

    /**
     * With no argument the universe is SPORT, which is sent as "SPORTS"; for example, CASINO is
     * sent as "CASINO".
     */
    fun fetchTermsAndConditions(universe: SubUniverse = SubUniverse.SPORT) =
        api.getTermsAndConditions(universe.toUniverseName()).map(::mapTermsAndConditions)

    // Every universe other than casino is requested as sports
    private fun SubUniverse.toUniverseName(): String = when (this) {
        SubUniverse.CASINO -> "CASINO"
        else -> "SPORTS"
    }

    private fun mapTermsAndConditions(it: MissionTncDto): TermsAndConditions =
        TermsAndConditionsMapper.map(it)
}
