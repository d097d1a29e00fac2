/*
 * Builds the single banner the home screen shows as one observable stream of BannerState.
 * getBannerState chains three sources with switchMap: the no-tax stream first, then the
 * session-dependent welcome-offer stream, then the in-app message stream. A lower source is
 * subscribed only while every higher source yields an empty Optional, and a new emission from a
 * higher source cancels it. The final step turns an empty Optional into BannerState.Empty.
 * refreshSubject is the one piece of mutable state, and refresh() pushes into it to reload the
 * welcome-offer banner.
 */
package app.banner4

import app.acquisition.CyroVanStateSource
import banner.Banner
import tax.NoTaxOperation
import app.banner3.BannerStreamUseCase
import app.banner3.HomepageBannerMessages
import app.banner3.TaxBannerUseCase
import app.fetchcache.Optional
import app.fetchcache.toOptional
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage.mapper.DrabeRoMapper
import app.inappmessage.mapper.AccountActivationV2BannerMapper
import app.inappmessage.mapper.BetOperationTaxMapper
import app.inappmessage.mapper.GenericCtaBannerMapper
import app.inappmessage.mapper.CyroVanPokerBannerMapper
import app.inappmessage.mapper.CyroVanPtBannerMapper
import app.inappmessage5.RegulationAllowsInAppMessages
import app.inappmessage5.RemainingDaysCalculator
import app.mission.challenge.InAppMessageMissionMatcher
import app.mission.challenge.MissionStatusStream
import mission.DisplayType
import app.odds.BannerState
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.inappmessage.model.AccountActivationV1BannerTemplate
import com.jaldavex.inappmessage.model.AccountActivationV2BannerTemplate
import com.jaldavex.inappmessage.model.BannerTemplate
import com.jaldavex.inappmessage.model.GenericInAppBannerTemplate
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.CyroVanPokerBannerTemplate
import com.jaldavex.inappmessage.model.CyroVanPtBannerTemplate
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.user.SessionManager
import feature.cyrovan.CyroVanBannerMapper
import inappmessage.MessageWithStatus
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import welcome.RegisterState

/**
 * The banners are resolved in this order: no tax, then the welcome offer, then the top bets in-app messages.
 */
class BannerViewModel @Inject constructor(
    private val userManager: SessionManager,
    private val missionManager: MissionCoreManager,
    private val getNoTaxOperationUseCase: TaxBannerUseCase,
    private val getBravaTraBannerMessagesUseCase: HomepageBannerMessages,
    private val isBannerDismissedUseCase: BannerStreamUseCase,
    private val getRemainingDaysUseCase: RemainingDaysCalculator,
    private val accountActivationV1BannerViewStateConverter: DrabeRoMapper,
    private val accountActivationV2BannerViewStateConverter: AccountActivationV2BannerMapper,
    private val tlsBannerViewStateConverter: GenericCtaBannerMapper,
    private val noTaxBannerViewStateConverter: BetOperationTaxMapper,
    private val cyroVanPtBannerViewStateConverter: CyroVanPtBannerMapper,
    private val cyroVanPokerBannerViewStateConverter: CyroVanPokerBannerMapper,
    private val getMissionStatusObservableUseCase: MissionStatusStream,
    private val getMessagesStatusesUseCase: InAppMessageMissionMatcher,
    private val analyticsManager: InAppMessageAnalytics,
    private val hasAccountActivationWorkflowUseCase: RegulationAllowsInAppMessages,
    private val getSportCyroVanBannerUseCase: CyroVanStateSource,
    private val cyroVanBannerConverter: CyroVanBannerMapper
) {
    /**
     * Starts with a value because combineLatest in getCyroVanStream emits nothing until every
     * source has emitted. Each later refresh() re-runs loadWelcomeBanner.
     */
    private val refreshSubject = BehaviorSubject.createDefault(Unit)

    /**
     * Returns the first message in list order whose template yields a banner, so the list order
     * sets priority. Messages are skipped when their template is not a BannerTemplate, is a
     * GenericInAppBannerTemplate, or is an activation template blocked by the regulation check. An
     * empty list or all skipped gives an empty Optional.
     */
    private fun selectBannerFromMessages(messagesWithStatus: List<MessageWithStatus>): Optional<BannerState> {
        return messagesWithStatus
            .firstNotNullOfOrNull { (message, status) ->
                when (val template = message.template as? BannerTemplate) {
                    null -> null

                    is AccountActivationV1BannerTemplate -> {
                        // The V1 and V2 activation branches test allowsMessages() in opposite
                        // ways. V1 shows only when it is false and V2 only when it is true, so at
                        // most one of the two kinds can appear for a given result.
                        if (hasAccountActivationWorkflowUseCase.allowsMessages().not()) {
                            BannerState.AccountActivationV1(
                                accountActivationV1BannerViewStateConverter.createDrabeRo(
                                    template,
                                    message
                                )
                            )
                        } else {
                            // A skipped activation message is still passed to trackDisplay with
                            // false before the search moves on to the next message.
                            analyticsManager.trackDisplay(message, false)
                            null
                        }
                    }

                    is AccountActivationV2BannerTemplate -> {
                        if (hasAccountActivationWorkflowUseCase.allowsMessages()) {
                            // Stays null when the template has no accountClosureDate, and the null
                            // is handed to the converter unchanged.
                            val remainingDays =
                                template.accountClosureDate?.let {
                                    getRemainingDaysUseCase.daysUntil(
                                        it
                                    )
                                }
                            BannerState.AccountActivationV2(
                                accountActivationV2BannerViewStateConverter.createDrabeRo(
                                    template,
                                    message,
                                    remainingDays
                                )
                            )
                        } else {
                            analyticsManager.trackDisplay(message, false)
                            null
                        }
                    }

                    is CyroVanPtBannerTemplate -> {
                        BannerState.WelcomePt(
                            cyroVanPtBannerViewStateConverter.createPtBanner(
                                template,
                                message
                            )
                        )
                    }

                    is CyroVanPokerBannerTemplate -> {
                        // This is the only branch that passes the mission status, and it passes
                        // the message identifier instead of the whole message.
                        BannerState.WelcomePoker(
                            cyroVanPokerBannerViewStateConverter.createPokerBanner(
                                template,
                                message.identifier,
                                status
                            )
                        )
                    }

                    is GenericInAppCtaBannerTemplate -> {
                        BannerState.GenericCta(
                            tlsBannerViewStateConverter.createCtaBanner(
                                template,
                                message
                            )
                        )
                    }

                    is GenericInAppBannerTemplate -> null
                }
            }
            .toOptional()
    }

    /**
     * Each change of tax type, session or dismissal recomputes the banner. distinctUntilChanged
     * stops equal results from re-triggering the switchMaps in getBannerState, which would
     * otherwise cancel and resubscribe the lower-priority streams.
     */
    private fun getNoTaxBannerStream(): Observable<Optional<BannerState>> {
        return Observable.combineLatest(
            getNoTaxOperationUseCase.observeTaxType(),
            userManager.observeSessionChanges(),
            isBannerDismissedUseCase.observe(Banner.NO_TAX)
        ) { noTaxOperation, isLogged, isBannerDismissed ->
            combineNoTaxBanner(noTaxOperation, isLogged, isBannerDismissed)
        }.distinctUntilChanged()
    }

    private fun combineNoTaxBanner(
        noTaxOperation: NoTaxOperation,
        isLogged: Boolean,
        isBannerDismissed: Boolean
    ): Optional<BannerState> {
        // A dismissed no-tax banner is built with NoTaxOperation.NONE instead of being dropped
        // here, so the converter decides what a dismissed state yields.
        val noTaxBanner =
            noTaxBannerViewStateConverter.createTaxBanner(
                if (isBannerDismissed) NoTaxOperation.NONE else noTaxOperation,
                isLogged
            )
        // A null from the converter becomes an empty Optional, which lets the chain fall through
        // to the welcome-offer stream.
        return noTaxBanner?.let { BannerState.NoTax(it) }.toOptional()
    }

    private fun resolveNoTaxBanner(
        noTaxBannerMaybe: Optional<BannerState>
    ): ObservableSource<Optional<BannerState>> {
        // A found banner is re-emitted once. Because the caller uses switchMap, the guest stream
        // is unsubscribed for as long as the no-tax banner holds.
        return when (noTaxBannerMaybe) {
            is Optional.Empty -> getGuestBannerStream()
            is Optional.Item -> Observable.just(noTaxBannerMaybe)
        }
    }

    private fun resolveBanner(
        bannerMaybe: Optional<BannerState>
    ): ObservableSource<Optional<BannerState>> {
        // Same fall-through as resolveNoTaxBanner, one level lower: only an empty Optional reaches
        // the in-app message stream.
        return when (bannerMaybe) {
            is Optional.Empty -> getBravaTraStream()
            is Optional.Item -> Observable.just(bannerMaybe)
        }
    }

    private fun toBannerViewState(
        bannerMaybe: Optional<BannerState>
    ): BannerState {
        // Only a truly empty Optional becomes BannerState.Empty here. An Item wrapping
        // BannerState.Empty passes through as is.
        return when (bannerMaybe) {
            is Optional.Empty -> BannerState.Empty
            is Optional.Item -> bannerMaybe.value
        }
    }

    /**
     * A mission with no display is not treated as a welcome-offer mission.
     */
    private fun isCyroVanMission(mission: Mission) = mission.display?.type == DisplayType.WELCOME_OFFER

    private fun mapWelcomeBanner(
        isWelcomeBannerDismissed: Boolean,
        cyroVanBannerConfig: RegisterState
    ): Optional<BannerState> {
        // toViewState runs even when the banner is dismissed. The dismissed flag is applied only
        // afterwards, and either a null view state or a dismissal gives an empty Optional.
        return cyroVanBannerConverter
            .toViewState(cyroVanBannerConfig)
            ?.takeIf { !isWelcomeBannerDismissed }
            ?.let { BannerState.CyroVan(it) }
            .toOptional()
    }

    /**
     * Reads the welcome-offer state once per trigger and pairs it with the dismissal flag taken
     * from the combined stream.
     */
    private fun loadWelcomeBanner(isWelcomeBannerDismissed: Boolean): SingleSource<Optional<BannerState>> {
        return getSportCyroVanBannerUseCase
            .observeCyroVanState()
            .map { cyroVanBannerConfig ->
                mapWelcomeBanner(isWelcomeBannerDismissed, cyroVanBannerConfig)
            }
    }

    /**
     * A login or logout switches branches and cancels the stream built for the previous session
     * state.
     */
    private fun getGuestBannerStream(): Observable<Optional<BannerState>> {
        return userManager
            .observeSessionChanges()
            .switchMap { userLogged ->
                resolveBannerForLogin(userLogged)
            }.distinctUntilChanged()
    }

    /**
     * Logged-out users go straight to the welcome-offer stream. Logged-in users first wait on
     * missionManager.isLoggedInObservable.
     */
    private fun resolveBannerForLogin(userLogged: Boolean): ObservableSource<Optional<BannerState>> {
        return if (userLogged) {
            missionManager.isLoggedInObservable.switchMap { available ->
                resolveAvailability(available)
            }
        } else {
            getCyroVanStream()
        }
    }

    /**
     * When the value is false, the stream emits Item(BannerState.Empty) at once and the
     * welcome-offer stream about one second later. Because that first value is an Item,
     * resolveBanner does not fall through to in-app messages during the delay, so the slot shows
     * empty instead of briefly showing an in-app banner.
     */
    private fun resolveAvailability(available: Boolean): ObservableSource<Optional<BannerState>> {
        return if (available) {
            getCyroVanStream()
        } else {
            // Show an empty banner first, then the welcome offer stream one second later
            Observable.concat(
                Observable.just(Optional.Item<BannerState>(BannerState.Empty)),
                getCyroVanStream().delay(1, TimeUnit.SECONDS)
            )!!
        }
    }

    /**
     * Only the dismissal flag is used from the combined values. The refresh signal, session
     * changes and welcome-offer mission status changes act purely as triggers that reload the
     * banner. distinctUntilChanged drops reloads that give the same result.
     */
    private fun getCyroVanStream(): Observable<Optional<BannerState>> {
        return Observable.combineLatest(
            refreshSubject,
            userManager.observeSessionChanges(),
            getMissionStatusObservableUseCase.observeStatus { mission ->
                isCyroVanMission(mission)
            },
            isBannerDismissedUseCase.observe(Banner.WELCOME)
        ) { _, _, _, isWelcomeBannerDismissed ->
            isWelcomeBannerDismissed
        }
            .flatMapSingle { isWelcomeBannerDismissed ->
                loadWelcomeBanner(isWelcomeBannerDismissed)
            }.distinctUntilChanged()
    }

    /**
     * A new message list cancels the status lookup for the previous list. The first
     * distinctUntilChanged skips repeated status lists, and the second skips a re-selected banner
     * that has not changed.
     */
    private fun getBravaTraStream(): Observable<Optional<BannerState>> {
        return getBravaTraBannerMessagesUseCase
            .observeBanners()
            .switchMap { messages ->
                fetchBravaTraStatuses(messages)
            }.distinctUntilChanged()
            .map { messagesWithStatus ->
                selectBannerFromMessages(messagesWithStatus)
            }.distinctUntilChanged()
    }

    /**
     * Pairs each message with its mission status. selectBannerFromMessages destructures each pair
     * into message and status.
     */
    private fun fetchBravaTraStatuses(
        messages: List<InAppMessage>
    ) =
        getMessagesStatusesUseCase
            .observeMessagesWithMissions(messages)

    /**
     * Example: no tax banner, a logged-out user and a null welcome view state give empty Optionals
     * twice, so the in-app stream is used. If its first usable message has a
     * GenericInAppCtaBannerTemplate, this emits BannerState.GenericCta. The final
     * distinctUntilChanged hides repeats of the same state.
     */
    fun getBannerState(): Observable<BannerState> {
        return getNoTaxBannerStream()
            .switchMap { noTaxBannerMaybe ->
                resolveNoTaxBanner(noTaxBannerMaybe)
            }
            .switchMap { bannerMaybe ->
                resolveBanner(bannerMaybe)
            }
            .map { bannerMaybe ->
                toBannerViewState(bannerMaybe)
            }.distinctUntilChanged()
    }

    /**
     * Has a visible effect only while the welcome-offer stream is subscribed, meaning no no-tax
     * banner is active and that branch has been reached.
     */
    fun refresh() = refreshSubject.onNext(Unit)

    companion object
}
