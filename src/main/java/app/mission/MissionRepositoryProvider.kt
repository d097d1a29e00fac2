package app.mission

import app.mapping.ChallengesMapper
import app.mapping.ClaimableMapper
import app.mapping.MissionEligibilitiesMapper
import app.mapping.MissionMapper
import retrofit2.Retrofit

/**
 * Resolves each dependency from its provider only when get() is called. Every get() call builds a
 * new MissionRepository, and therefore a new MissionApi.
 */
class MissionRepositoryProvider(
  private val retrofitProvider: vq0.a_2<Retrofit>,
  private val missionMapperProvider: vq0.a_2<MissionMapper>,
  private val challengesMapperProvider: vq0.a_2<ChallengesMapper>,
  private val challengeEligibilitiesMapperProvider: vq0.a_2<MissionEligibilitiesMapper>,
  private val claimableMapperProvider: vq0.a_2<ClaimableMapper>
) : mo0.c_2<MissionRepository> {
  override fun get(): MissionRepository {
    val retrofit = retrofitProvider.get()
    val missionMapper = missionMapperProvider.get()
    val challengesMapper = challengesMapperProvider.get()
    val challengeEligibilitiesMapper = challengeEligibilitiesMapperProvider.get()
    val claimableMapper = claimableMapperProvider.get()
    return createRepository(retrofit, missionMapper, challengesMapper, challengeEligibilitiesMapper, claimableMapper)
  }

  companion object {
    const val STABILITY_BITS: Int = 0x08

    @JvmStatic
    fun create(retrofitProvider: vq0.a_2<Retrofit>,
        missionMapperProvider: vq0.a_2<MissionMapper>,
        challengesMapperProvider: vq0.a_2<ChallengesMapper>,
        challengeEligibilitiesMapperProvider: vq0.a_2<MissionEligibilitiesMapper>,
        claimableMapperProvider: vq0.a_2<ClaimableMapper>): MissionRepositoryProvider {
      return MissionRepositoryProvider(retrofitProvider, missionMapperProvider, challengesMapperProvider, challengeEligibilitiesMapperProvider, claimableMapperProvider)
    }

    /**
     * Builds the repository from instances that are already resolved, with no providers involved.
     */
    fun createRepository(retrofit: Retrofit, missionMapper: MissionMapper,
        challengesMapper: ChallengesMapper, challengeEligibilitiesMapper: MissionEligibilitiesMapper,
        claimableMapper: ClaimableMapper): MissionRepository {
      return MissionRepository(retrofit, missionMapper, challengesMapper, challengeEligibilitiesMapper, claimableMapper)
    }
  }
}
