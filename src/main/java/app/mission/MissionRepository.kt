/*
 * Fetches mission and challenge data through MissionApi and converts each DTO response to domain
 * models in the Single's map step, so callers never see wire types. The API proxy is built once
 * from the injected Retrofit. The domain mappers are injected, except the terms mapper, which is
 * called statically. Opt-in and cancellation pass their Completable through untouched.
 */
package app.mission

import app.challenges.ChallengeType
import app.challenges.Challenges
import app.mapping.ChallengesMapper
import app.mapping.ClaimableMapper
import app.mapping.MissionEligibilitiesMapper
import app.mapping.MissionMapper
import app.promotions.QuestCategory
import com.jaldavex.core.challenge.data.dto.ChallengesDto
import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import com.jaldavex.core.challenge.data.dto.MissionDto
import com.jaldavex.core.challenge.data.dto.MissionEligibilitiesDto
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.mission.dto.MissionSelectionRequestDto
import com.jaldavex.mission.dto.MissionTncDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.create
import terms.TermsAndConditions
import terms.TermsAndConditionsMapper
import universe.Universe

class MissionRepository(
    retrofit: Retrofit,
    private val missionMapper: MissionMapper,
    private val challengesMapper: ChallengesMapper,
    private val challengeEligibilitiesMapper: MissionEligibilitiesMapper,
    private val claimableMapper: ClaimableMapper
) {

    /**
     * Created once per repository, and every fetch below reuses this proxy.
     */
    private val missionApi: MissionApi = retrofit.create()

    // w(...) is the reactive type's map operator
    fun fetchTermsAndConditions(): Single<TermsAndConditions> =
        missionApi.getTermsAndConditions().map(::toTncDomain)

    /**
     * Universes and types become wire strings through challengesMapper and its .value. The type
     * array is spread into the vararg, so an empty types list sends no type parameter at all.
     */
    fun fetchChallenges(
        universes: List<Universe>,
        types: List<ChallengeType>
    ): Single<Challenges> =
        missionApi.getChallenges(
            universes.map { challengesMapper.mapUniverse(it).value }.toTypedArray(),
            *types.map { challengesMapper.mapType(it).value }.toTypedArray()
        ).map(::mapChallenge)

    /**
     * The return type is inferred from the eligibilities mapper. Each DTO is mapped on its own,
     * which keeps the server's order.
     */
    fun fetchMissionEligibilities(
        selections: List<MissionSelectionRequestDto>
    ) =
        missionApi.getMissionEligibilities(selections).map(::mapEligibilities)

    fun claimRewards(missionIdentifier: String) =
        missionApi.claimRewards(missionIdentifier).map(::mapClaimables)

    /**
     * Reuses the challenges endpoint with the type fixed to QuestCategory.MISSION.value and keeps
     * only the missions part of the response.
     */
    fun fetchMissions(universes: List<Universe>): Single<List<Mission>> {
        return missionApi.getChallenges(
            universes.map { challengesMapper.mapUniverse(it).value }.toTypedArray(), QuestCategory.MISSION.value
        )
            .map(::mapChallengeMissions)
    }

    fun fetchMission(missionIdentifier: String): Single<Mission> =
        missionApi.getMission(missionIdentifier).map(::mapMission)

    fun optIn(missionIdentifier: String): Completable =
        missionApi.optIn(missionIdentifier)

    fun cancelOptIn(missionIdentifier: String): Completable =
        missionApi.cancelOptIn(missionIdentifier)

    private fun toTncDomain(it: MissionTncDto): TermsAndConditions =
        TermsAndConditionsMapper.map(it)

    private fun mapChallenge(it: ChallengesDto): Challenges =
        challengesMapper.mapChallenges(it)

    private fun mapClaimables(claimables: List<MissionClaimableDto>) =
        claimableMapper.toClaimables(claimables)

    private fun mapMission(it: MissionDto): Mission =
        missionMapper.toMission(it)

    private fun mapEligibilities(list: List<MissionEligibilitiesDto>) =
        list.map(challengeEligibilitiesMapper::map)

    /**
     * A null missions field yields an empty list rather than an error, so a response that carries
     * no missions still succeeds.
     */
    private fun mapChallengeMissions(it: ChallengesDto): List<Mission> =
        (it.missions ?: emptyList()).map(missionMapper::toMission)
}
