/*
 * Writes dependencies into PokerActivity's fields through static methods on a companion object.
 * Each method takes the target activity and one value, and assigns that value directly to a single
 * field. No method reads another field or calls another method, so they can run in any order.
 * Calling one twice leaves the later value in place.
 */
package com.jaldavex.poker.ui

import balance.BalanceManager
import com.jaldavex.core.authentication.domain.usecase.FetchAuthenticationTokenUseCase
import com.jaldavex.core.authentication.domain.usecase.GetAccessToken
import com.jaldavex.core.authentication.domain.usecase.GetRefreshToken
import com.jaldavex.core.authentication.domain.usecase.ObserveAccessTokenUseCase
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentStatus
import com.jaldavex.feature.rating.domain.usecase.PreliminaryRatingPopupCheckUseCase
import com.jaldavex.feature.rating.ui.RatingPromptController
import com.jaldavex.poker.usecase.BooleanFlag
import com.jaldavex.rox.RoxIdentityStore
import com.jaldavex.rox.analytics.RoxAnalytics
import com.jaldavex.user.SessionManager
import build.constants.AppEnvironment
import app.poker.PokerNavigator
import app.melsatra.InAppMessagesProvider
import app.rox.RoxConfig
import app.consent3.UserConsentStore
import app.sport.SubUniverseStore

// Assigns the injected dependencies to the fields of a PokerActivity.
abstract class PokerActivityInjector {

    companion object {

        @JvmStatic
        fun injectAppEnvironment(instance: PokerActivity, appEnvironment: AppEnvironment) {
            instance.appEnvironment = appEnvironment
        }

        @JvmStatic
        fun injectBalanceManager(instance: PokerActivity, balanceManager: BalanceManager) {
            instance.balanceManager = balanceManager
        }

        /**
         * The field name and the declared parameter type differ here, as in several methods below.
         * The parameter type decides which binding is supplied. The assignment only compiles while
         * ObservePaymentStatus stays assignable to the field's type, so a change to either side
         * must be matched in this signature.
         */
        @JvmStatic
        fun injectConsumeStoredDepositResultUseCase(
            instance: PokerActivity,
            consumeStoredDepositResultUseCase: ObservePaymentStatus
        ) {
            instance.consumeStoredDepositResultUseCase = consumeStoredDepositResultUseCase
        }

        @JvmStatic
        fun injectFetchMessagesUseCase(instance: PokerActivity, fetchMessagesUseCase: InAppMessagesProvider) {
            instance.fetchMessagesUseCase = fetchMessagesUseCase
        }

        /**
         * The parameter is a BooleanFlag. ShutdownFlutterEngineUseCase receives the same type and
         * calls enable() on it before it destroys the cached engine.
         */
        @JvmStatic
        fun injectFlutterEngineLifecycleRepository(
            instance: PokerActivity,
            flutterEngineLifecycleRepository: BooleanFlag
        ) {
            instance.flutterEngineLifecycleRepository = flutterEngineLifecycleRepository
        }

        @JvmStatic
        fun injectGetAccessTokenUseCase(instance: PokerActivity, getAccessTokenUseCase: GetAccessToken) {
            instance.getAccessTokenUseCase = getAccessTokenUseCase
        }

        @JvmStatic
        fun injectGetRefreshTokenUseCase(instance: PokerActivity, getRefreshTokenUseCase: GetRefreshToken) {
            instance.getRefreshTokenUseCase = getRefreshTokenUseCase
        }

        @JvmStatic
        fun injectObserveAccessTokenUseCase(
            instance: PokerActivity,
            observeAccessTokenUseCase: ObserveAccessTokenUseCase
        ) {
            instance.observeAccessTokenUseCase = observeAccessTokenUseCase
        }

        @JvmStatic
        fun injectPokerNavigator(instance: PokerActivity, pokerNavigator: PokerNavigator) {
            instance.pokerNavigator = pokerNavigator
        }

        @JvmStatic
        fun injectRatingDialog(instance: PokerActivity, ratingDialog: RatingPromptController) {
            instance.ratingDialog = ratingDialog
        }

        /**
         * This field takes a FetchAuthenticationTokenUseCase. It is separate from the
         * GetAccessToken and GetRefreshToken values set above, so each token dependency is swapped
         * independently.
         */
        @JvmStatic
        fun injectRefreshAccessTokenUseCase(
            instance: PokerActivity,
            refreshAccessTokenUseCase: FetchAuthenticationTokenUseCase
        ) {
            instance.refreshAccessTokenUseCase = refreshAccessTokenUseCase
        }

        @JvmStatic
        fun injectRoxAnalyticsManager(instance: PokerActivity, roxAnalyticsManager: RoxAnalytics) {
            instance.roxAnalyticsManager = roxAnalyticsManager
        }

        @JvmStatic
        fun injectRoxConfig(instance: PokerActivity, roxConfig: RoxConfig) {
            instance.roxConfig = roxConfig
        }

        @JvmStatic
        fun injectRoxIdentificationProvider(instance: PokerActivity, roxIdentificationProvider: RoxIdentityStore) {
            instance.roxIdentificationProvider = roxIdentificationProvider
        }

        /**
         * roxSessionHelper is bound to a UserConsentStore. This differs from the three Rox-package
         * types set just above.
         */
        @JvmStatic
        fun injectRoxSessionHelper(instance: PokerActivity, roxSessionHelper: UserConsentStore) {
            instance.roxSessionHelper = roxSessionHelper
        }

        @JvmStatic
        fun injectShouldPokerDisplayRatingDialogUseCase(
            instance: PokerActivity,
            shouldPokerDisplayRatingDialogUseCase: PreliminaryRatingPopupCheckUseCase
        ) {
            instance.shouldPokerDisplayRatingDialogUseCase = shouldPokerDisplayRatingDialogUseCase
        }

        @JvmStatic
        fun injectSubUniverseManager(instance: PokerActivity, subUniverseManager: SubUniverseStore) {
            instance.subUniverseManager = subUniverseManager
        }

        /**
         * None of these methods checks whether the others ran. Any method that is skipped leaves
         * its field as PokerActivity itself initialises it.
         */
        @JvmStatic
        fun injectUserManager(instance: PokerActivity, userManager: SessionManager) {
            instance.userManager = userManager
        }
    }
}
