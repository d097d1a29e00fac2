/*
 * Implements Dagger's Factory for MissionRepository. It holds a Provider for each dependency and,
 * on every get, pulls a value from each one and builds a new repository. The companion's create
 * builds this factory, while createRepository constructs the repository directly from ready
 * instances.
 */
package app.mission

import app.mapping.ChallengesMapper
import app.mapping.ClaimableMapper
import app.mapping.MissionEligibilitiesMapper
import app.mapping.MissionMapper
import retrofit2.Retrofit

class MissionRepositoryProvider(
  private val retrofitProvider: javax.inject.Provider<Retrofit>,
  private val missionMapperProvider: javax.inject.Provider<MissionMapper>,
  private val challengesMapperProvider: javax.inject.Provider<ChallengesMapper>,
  private val challengeEligibilitiesMapperProvider: javax.inject.Provider<MissionEligibilitiesMapper>,
  private val claimableMapperProvider: javax.inject.Provider<ClaimableMapper>
) : dagger.internal.Factory<MissionRepository> {
  /**
   * Nothing is cached here: each call returns a new MissionRepository, which in turn creates a new
   * MissionApi proxy.
   */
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

    /**
     * JvmStatic lets Java callers use MissionRepositoryProvider.create directly. createRepository
     * lacks it, so Java code reaches it through Companion.
     */
    @JvmStatic
    fun create(retrofitProvider: javax.inject.Provider<Retrofit>,
        missionMapperProvider: javax.inject.Provider<MissionMapper>,
        challengesMapperProvider: javax.inject.Provider<ChallengesMapper>,
        challengeEligibilitiesMapperProvider: javax.inject.Provider<MissionEligibilitiesMapper>,
        claimableMapperProvider: javax.inject.Provider<ClaimableMapper>): MissionRepositoryProvider {
      return MissionRepositoryProvider(retrofitProvider, missionMapperProvider, challengesMapperProvider, challengeEligibilitiesMapperProvider, claimableMapperProvider)
    }

    fun createRepository(retrofit: Retrofit, missionMapper: MissionMapper,
        challengesMapper: ChallengesMapper, challengeEligibilitiesMapper: MissionEligibilitiesMapper,
        claimableMapper: ClaimableMapper): MissionRepository {
      return MissionRepository(retrofit, missionMapper, challengesMapper, challengeEligibilitiesMapper, claimableMapper)
    }
  }
}
