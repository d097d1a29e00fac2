/*
 * Decides once which sports registration state to show: it combines session, login-history,
 * welcome-offer and mission streams, takes the first combined value as a Single and maps it to
 * PreRegister, PostRegister or None, with any error giving None.
 */
package app.acquisition

import app.challenges.ChallengeStatus
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.MissionDisplay
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.user.SessionManager
import app.extensions.isTrue
import io.reactivex.Observable
import io.reactivex.Single
import app.loginstate.LoginFlagStore
import mission.DisplayType
import app.fetchcache.Optional
import regulation.RegulationRules
import acquisition.AcquisitionRepository
import universe.Universe
import welcome.RegisterState
import welcome.CyroVan
import java.util.concurrent.TimeUnit

public class CyroVanStateSource(
	private val acquisitionRegulationBehavior: RegulationRules,
	private val acquisitionRepository: AcquisitionRepository,
	private val missionManager: MissionCoreManager,
	private val registerHelper: LoginFlagStore,
	private val userManager: SessionManager,
) {
	// region public methods
	public fun observeCyroVanState(): Single<RegisterState> {
		// Equal consecutive results are dropped.
		val cyroVanMissionObservable = missionManager.missionsUpdatesObservable
			.map { missionList -> findCyroVanMission(missionList) }
			.distinctUntilChanged()

		// startWith(Empty) means combineLatest need not wait for the repository; debounce passes a
		// value only after 50 ms with no newer one, so offers arriving inside that window replace
		// Empty.
		val welcomeOffersMaybeObservable = acquisitionRepository.observeWelcomeOffers()
			.map { welcomeOffersMap -> welcomeOffersMap.toOptional() }
			.startWith(Optional.Empty)
			.debounce(DEBOUNCE_TIMEOUT_MS, TimeUnit.MILLISECONDS)

		// Arguments map by position: the session stream feeds isLogged and the login store feeds
		// userLoggedAtLeastOneTime. Only the first value after all four sources have emitted is
		// kept.
		return Observable.combineLatest(
			userManager.observeSessionChanges(),
			welcomeOffersMaybeObservable,
			cyroVanMissionObservable,
			registerHelper.observeLogged().toObservable(),
			::combineWelcomeOffers,
		)
			.distinctUntilChanged()
			.firstOrError()
			.onErrorReturnItem(RegisterState.None)
	}
	// endregion public methods

	private fun combineWelcomeOffers(
		isLogged: Boolean,
		welcomeOffersMaybe: Optional<Map<Universe, CyroVan>>,
		missionDisplayMaybe: Optional<MissionDisplay.CyroVanMissionDisplay>,
		userLoggedAtLeastOneTime: Boolean,
	): RegisterState {
		val missionDisplay = missionDisplayMaybe.getOrNull()
		val cyroVan = welcomeOffersMaybe.getOrNull()?.get(Universe.SPORT)
		// When sports betting is allowed, a user not yet logged in at least once never reaches
		// PostRegister, because this branch is checked first.
		return when {
			acquisitionRegulationBehavior.isSportsBettingAllowed() &&
				!userLoggedAtLeastOneTime
			-> {
				// Empty offers, or a map without a SPORT entry, give None.
				cyroVan?.let {
					RegisterState.PreRegister(it)
				} ?: RegisterState.None
			}
			acquisitionRegulationBehavior.isSportsBettingAllowed() &&
				isLogged &&
				missionDisplay != null &&
				missionDisplay.banner?.shouldDisplay.isTrue
			-> {
				RegisterState.PostRegister(missionDisplay?.banner?.backgroundImage)
			}
			else -> RegisterState.None
		}
	}

	// region companion
	private companion object {
		private const val DEBOUNCE_TIMEOUT_MS = 50L

		/**
		 * Picks the first STARTED welcome-offer mission; if its display is not a
		 * CyroVanMissionDisplay, the result is Empty even when a later mission would match.
		 */
		private fun findCyroVanMission(missionsList: List<Mission>): Optional<MissionDisplay.CyroVanMissionDisplay> {
			val cyroVanMission = missionsList.firstOrNull {
				it.display?.type == DisplayType.WELCOME_OFFER && it.status == ChallengeStatus.STARTED
			}?.display as? MissionDisplay.CyroVanMissionDisplay

			return if (cyroVanMission != null) Optional.Item(cyroVanMission) else Optional.Empty
		}

		private fun Map<Universe, CyroVan>.toOptional(): Optional<Map<Universe, CyroVan>> {
			return Optional.Item(this)
		}
	}
	// endregion companion
}
