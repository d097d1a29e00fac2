/*
 * Lets the dependency graph build CyroVanStateSource: create wraps five providers in a factory,
 * get() resolves them in constructor order, and createCyroVanState passes the resolved
 * dependencies straight to the constructor.
 */
package app.acquisition

import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import app.loginstate.LoginFlagStore
import dagger.internal.Provider
import regulation.RegulationRules
import acquisition.AcquisitionRepository

/**
 * Supplies a CyroVanStateSource from providers, which are resolved only when get() is called,
 * not at construction.
 */
public class CyroVanStateSourceFactory(
	private val acquisitionRegulationBehaviorProvider: Provider<RegulationRules>,
	private val acquisitionRepositoryProvider: Provider<AcquisitionRepository>,
	private val missionManagerProvider: Provider<MissionCoreManager>,
	private val registerHelperProvider: Provider<LoginFlagStore>,
	private val userManagerProvider: Provider<SessionManager>,
) : Factory<CyroVanStateSource> {

	/**
	 * Every call asks each provider again and builds a new CyroVanStateSource.
	 */
	override fun get(): CyroVanStateSource = createCyroVanState(
		acquisitionRegulationBehaviorProvider.get(),
		acquisitionRepositoryProvider.get(),
		missionManagerProvider.get(),
		registerHelperProvider.get(),
		userManagerProvider.get(),
	)

	/**
	 * Companion members are reachable without a factory instance.
	 */
	public companion object {
		// Exposes create to Java callers as a static method on the factory class.
		@JvmStatic
		public fun create(
			acquisitionRegulationBehaviorProvider: Provider<RegulationRules>,
			acquisitionRepositoryProvider: Provider<AcquisitionRepository>,
			missionManagerProvider: Provider<MissionCoreManager>,
			registerHelperProvider: Provider<LoginFlagStore>,
			userManagerProvider: Provider<SessionManager>,
		): CyroVanStateSourceFactory = CyroVanStateSourceFactory(
			acquisitionRegulationBehaviorProvider,
			acquisitionRepositoryProvider,
			missionManagerProvider,
			registerHelperProvider,
			userManagerProvider,
		)

		// Usable when the dependencies are already resolved; arguments go to the constructor in
		// the same order, and each call yields a new source.
		public fun createCyroVanState(
			acquisitionRegulationBehavior: RegulationRules,
			acquisitionRepository: AcquisitionRepository,
			missionManager: MissionCoreManager,
			registerHelper: LoginFlagStore,
			userManager: SessionManager,
		): CyroVanStateSource = CyroVanStateSource(
			acquisitionRegulationBehavior,
			acquisitionRepository,
			missionManager,
			registerHelper,
			userManager,
		)
	}
}
