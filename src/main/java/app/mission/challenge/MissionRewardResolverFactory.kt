/*
 * Dagger factory for MissionRewardResolver. It holds one provider for each of the resolver's five
 * dependencies. get() resolves all five on each call and delegates to newMissionRewardResolver,
 * which constructs a new resolver every time. create only stores the providers, so no dependency
 * is resolved before get().
 */
package app.mission.challenge

import com.jaldavex.core.challenge.domain.usecase.GetRewardGamesUseCase
import com.jaldavex.core.storage.preference.mission.MissionPreferences
import com.jaldavex.mission.manager.MissionBadgeManager
import com.jaldavex.mission.manager.MissionCoreManager
import dagger.internal.Factory
import javax.inject.Provider
import melsatra.MelsaTraUrlUseCase

class MissionRewardResolverFactory(
    private val manager: Provider<MissionCoreManager>,
    private val newMissionManager: Provider<MissionBadgeManager>,
    private val missionsPreferences: Provider<MissionPreferences>,
    private val getMelsaTraUrlUseCase: Provider<MelsaTraUrlUseCase>,
    private val getRewardGamesUseCase: Provider<GetRewardGamesUseCase>,
) : Factory<MissionRewardResolver> {

    /**
     * Provider results are passed in the same order as the resolver's constructor parameters.
     * Since each parameter has a distinct type, a swap would fail to compile.
     */
    override fun get(): MissionRewardResolver {
        return newMissionRewardResolver(
            manager.get(),
            newMissionManager.get(),
            missionsPreferences.get(),
            getMelsaTraUrlUseCase.get(),
            getRewardGamesUseCase.get(),
        )
    }

    companion object Creator {
        /**
         * Builds the resolver from ready instances without touching providers. get() goes through
         * here, so both paths construct it the same way.
         */
        fun newMissionRewardResolver(
            manager: MissionCoreManager,
            newMissionManager: MissionBadgeManager,
            missionsPreferences: MissionPreferences,
            getMelsaTraUrlUseCase: MelsaTraUrlUseCase,
            getRewardGamesUseCase: GetRewardGamesUseCase,
        ): MissionRewardResolver {
            return MissionRewardResolver(
                manager,
                newMissionManager,
                missionsPreferences,
                getMelsaTraUrlUseCase,
                getRewardGamesUseCase,
            )
        }

        /**
         * Static entry point that only wraps the providers in a new factory. No dependency is
         * resolved until get() is called.
         */
        @JvmStatic
        fun create(
            manager: Provider<MissionCoreManager>,
            newMissionManager: Provider<MissionBadgeManager>,
            missionsPreferences: Provider<MissionPreferences>,
            getMelsaTraUrlUseCase: Provider<MelsaTraUrlUseCase>,
            getRewardGamesUseCase: Provider<GetRewardGamesUseCase>,
        ): MissionRewardResolverFactory {
            return MissionRewardResolverFactory(
                manager,
                newMissionManager,
                missionsPreferences,
                getMelsaTraUrlUseCase,
                getRewardGamesUseCase,
            )
        }
    }
}
