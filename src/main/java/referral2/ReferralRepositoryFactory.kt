/*
 * Builds ReferralRepositoryImpl instances from six untyped javax.inject providers. get pulls a
 * value from each provider, casts it to the concrete dependency type and passes all six to
 * createRepository, which calls the constructor. create only wraps the providers in a new factory.
 */
package referral2

import app.regulation4.AppRegulationConfig
import app.userrisk.UserAtRiskRepository
import com.jaldavex.user.SessionManager
import dagger.internal.Provider
import referral.GodchildrenMapper
import referral.ReferralCodeMapper
import referralapi.ReferralApiClient

class ReferralRepositoryFactory(
    private val referralApiClient: javax.inject.Provider<*>,
    private val userManager: javax.inject.Provider<*>,
    private val referralPreferences: javax.inject.Provider<*>,
    private val referralEligibilityMapper: javax.inject.Provider<*>,
    private val referralRegulationBehavior: javax.inject.Provider<*>,
    private val referralGodchildrenMapper: javax.inject.Provider<*>
) : Provider<ReferralRepositoryImpl> {
  /**
   * Each call builds a new repository, and each new repository starts its own session-change
   * subscription in its init block. A provider bound to the wrong type fails here with
   * ClassCastException, not when the factory is created.
   */
  override fun get(): ReferralRepositoryImpl = Companion.createRepository(
      referralApiClient.get() as ReferralApiClient,
      userManager.get() as SessionManager,
      referralPreferences.get() as UserAtRiskRepository,
      referralEligibilityMapper.get() as ReferralCodeMapper,
      referralRegulationBehavior.get() as AppRegulationConfig,
      referralGodchildrenMapper.get() as GodchildrenMapper
  )

  companion object {
    // JvmStatic exposes create as a static method for Java callers.
    @JvmStatic
    fun create(
        referralApiClient: javax.inject.Provider<*>,
        userManager: javax.inject.Provider<*>,
        referralPreferences: javax.inject.Provider<*>,
        referralEligibilityMapper: javax.inject.Provider<*>,
        referralRegulationBehavior: javax.inject.Provider<*>,
        referralGodchildrenMapper: javax.inject.Provider<*>
    ): ReferralRepositoryFactory = ReferralRepositoryFactory(
        referralApiClient,
        userManager,
        referralPreferences,
        referralEligibilityMapper,
        referralRegulationBehavior,
        referralGodchildrenMapper
    )

    // Arguments go to the constructor by position, so their order must match
    // ReferralRepositoryImpl's parameter list.
    fun createRepository(
        referralApiClient: ReferralApiClient,
        userManager: SessionManager,
        referralPreferences: UserAtRiskRepository,
        referralEligibilityMapper: ReferralCodeMapper,
        referralRegulationBehavior: AppRegulationConfig,
        referralGodchildrenMapper: GodchildrenMapper
    ): ReferralRepositoryImpl = ReferralRepositoryImpl(
        referralApiClient,
        userManager,
        referralPreferences,
        referralEligibilityMapper,
        referralRegulationBehavior,
        referralGodchildrenMapper
    )
  }
}
