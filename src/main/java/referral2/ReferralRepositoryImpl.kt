/*
 * Fetches and caches the user's referral code state, validates codes, and loads godchildren and a
 * bonus through ReferralApiClient. setOffline serves the cache or fetches a new state.
 * onReferralCodeFetched caches the mapped result and passes its error flag to updateState, which
 * feeds getState and the per-user flag read by isActive. Each login triggers getEvents, whose
 * bonus feeds getRetryCount, and close clears the cache.
 */
package referral2

import app.extensions.ignore
import app.regulation4.AppRegulationConfig
import app.userrisk.UserAtRiskRepository
import com.jaldavex.feature.referral.data.api.dto.GetReferralCodeResponseDto
import com.jaldavex.feature.referral.data.api.dto.ReferralBonusDto
import com.jaldavex.feature.referral.data.api.dto.ReferralCodeValidityDto
import com.jaldavex.network.api.error.ApiErrorDto
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import app.referral.Referral
import app.session2.SessionManager as ReferralRepository
import referraldomain.ReferralCodeState
import referraldomain.ReferralGodchildren
import referral.GodchildrenMapper
import referral.ReferralCodeMapper
import referralapi.ReferralApiClient
import retrofit2.Response

class ReferralRepositoryImpl(
    private val referralApiClient: ReferralApiClient,
    private val userManager: SessionManager,
    private val referralPreferences: UserAtRiskRepository,
    private val referralEligibilityMapper: ReferralCodeMapper,
    private val referralRegulationBehavior: AppRegulationConfig,
    private val referralGodchildrenMapper: GodchildrenMapper
) : ReferralRepository {

    /**
     * Last mapped referral code state, success or error; null until the first fetch and after
     * close.
     */
    private var cachedState: ReferralCodeState? = null

    private var loaded = false

    private var bonusAmount: Int? = null

    private val loggedInSubject = BehaviorRelay.createDefault(false)

    private val loggedInState: Observable<Boolean> = loggedInSubject

    fun updateState(isLogged: Boolean) {
        loggedInSubject.accept(isLogged)

        // The per-user flag is stored only when an authenticated session has a user id; otherwise
        // only the relay changes.
        userManager.getAuthenticatedSession()?.user?.userId?.let {
            referralPreferences.setUserAtRisk(it, isLogged)
        }
    }

    // Reloads the referral bonus every time the user becomes logged in.
    init {
        // Only true emissions pass the filter, and flatMapMaybe lets bonus requests from
        // successive logins overlap.
        userManager
            .observeSessionChanges()
            .filter { it }
            .flatMapMaybe { getEvents() }
            .subscribe()
            .ignore()
    }

    override fun createSession(filePath: String?): Single<ReferralGodchildren> =
        referralApiClient
            .getGodchildren(filePath)
            .map(referralGodchildrenMapper::mapGodchildren)

    override fun setOffline(offline: Boolean): Single<ReferralCodeState> {
        val cachedState = cachedState
        // With no cache the code is always fetched. A cached NotEligible is served when offline is
        // false, and refetched when offline is true.
        return if (cachedState != null && (!offline || cachedState !is ReferralCodeState.NotEligible)) {
            // Any cached state other than NotEligible is served whatever offline is.
            Single.just(cachedState)
        } else {
            referralApiClient
                .getReferralCode()
                .map(::onReferralCodeFetched)
        }
    }

    override fun isActive(): Boolean {
        val userId = userManager.getAuthenticatedSession()?.user?.userId
        return referralPreferences.isUserAtRisk(userId)
    }

    /**
     * Example: after a bonus of 5 loads this returns 5; before any bonus loads it returns the
     * regulation limit.
     */
    override fun getRetryCount(): Int = bonusAmount ?: referralRegulationBehavior.limit

    override fun getState(): Observable<Boolean> = loggedInState

    /**
     * retry(1) resubscribes once on error, so a failing validation makes up to two requests.
     */
    override fun removeSession(code: String): Single<Referral> =
        referralApiClient
            .validateCode(code)
            .retry(1)
            .map {
                fun toValidityState(code: String, response: Response<ReferralCodeValidityDto>): Referral {
                    return when {
                        response.isSuccessful -> {
                            // On a successful response, isLimitReached true gives Enabled, false
                            // gives Disabled, and a missing body or field gives Unavailable.
                            when (response.body()?.isLimitReached) {
                                true -> Referral.Enabled(code)
                                false -> Referral.Disabled(code)
                                null -> Referral.Unavailable
                            }
                        }

                        // Unsuccessful responses below 500, such as 404, give Invalid; 500 and
                        // above give Unavailable.
                        response.code() < 500 -> Referral.Invalid
                        else -> Referral.Unavailable
                    }
                }

                toValidityState(code, it)
            }

    private fun onReferralCodeFetched(result: Result<GetReferralCodeResponseDto, ApiErrorDto>): ReferralCodeState {
        val mappedResult =
            result
                .map(referralEligibilityMapper::mapReferralCode)
                .mapError(referralEligibilityMapper::mapError)

        val hasError = mappedResult.isErr
        // Both mappers yield ReferralCodeState, so getOrElse returns the mapped error itself and
        // error states are cached like successes.
        val mapped: ReferralCodeState = mappedResult.getOrElse { it }

        this.cachedState = mapped

        // The relay and the stored per-user flag receive true when the fetch ended in error, and
        // false otherwise.
        updateState(hasError)

        loaded = true

        return mapped
    }

    override fun getEvents(): Maybe<Int?> {
        if (!referralRegulationBehavior.isAffiliateEnabled) {
            return Maybe.empty()
        }

        // onErrorComplete turns a failed request into an empty completion, so bonusAmount stays
        // unchanged and the error does not end the init subscription.
        return referralApiClient
            .getBonus()
            .map(ReferralBonusDto::bonus)
            .doOnSuccess(::setBonusAmount)
            .toMaybe()
            .onErrorComplete()
    }

    private fun setBonusAmount(amount: Int?) {
        bonusAmount = amount
    }

    override fun close() {
        // With the cache cleared, the next setOffline call fetches from the API.
        cachedState = null
        loaded = false
    }
}
