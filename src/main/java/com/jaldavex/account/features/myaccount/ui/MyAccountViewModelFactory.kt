/*
 * Builds a MyAccountViewModel from twenty injected dependencies. The companion's create wraps the
 * Provider arguments in a factory. Later, build resolves every provider and hands the values to
 * newInstance, which calls the MyAccountViewModel constructor. The factory keeps no mutable state
 * of its own, so one instance can build any number of view models. Arguments travel by position,
 * so each slot's type decides what goes where, and some parameter names don't match their types.
 */
package com.jaldavex.account.features.myaccount.ui

import app.analytics8.ExclusionAnalytics
import android.content.Context
import balance.BalanceManager
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.feature.activitydashboard.domain.usecase.IsActivityDashboardEnabledUseCase
import com.jaldavex.feature.exclusion.domain.usecase.ExclusionDataUseCase
import com.jaldavex.feature.login.domain.usecase.LoginUseCase
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentAlerts
import com.jaldavex.user.SessionManager
import build.constants.AppRegulation
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import io.reactivex.Observable
import app.notification.AppNotificationManager
import app.coroutines4.ReferralCounter
import app.coroutines4.ReferralEligibility
import app.coroutines4.ReferralStatusQuery
import app.coroutines4.ReferralStatusStream
import app.regulation8.RegulationFlags
import javax.inject.Provider

/**
 * Keeps one Provider per dependency and calls none of them at construction. Values are only read
 * through get() when build() runs. The twenty parameters appear in the same order here, in create,
 * in newInstance, in build and in the MyAccountViewModel call. Adding, removing or reordering a
 * dependency means changing all five places together.
 */
class MyAccountViewModelFactory(
    private val appContext: Provider<Context>,
    private val getReferralEligibilityUseCase: Provider<ReferralStatusQuery>,
    private val getRestrictedAccessRightsUseCase: Provider<ExclusionDataUseCase>,
    private val hasInitialReferralMenuUseCase: Provider<ReferralEligibility>,
    private val observeMeldaLioUseCase: Provider<ObserveMeldaLioUseCase>,
    private val appRegulation: Provider<AppRegulation>,
    private val userManager: Provider<SessionManager>,
    private val balanceManager: Provider<BalanceManager>,
    private val currencyManager: Provider<CurrencyManager>,
    private val notificationManager: Provider<AppNotificationManager>,
    private val getWithdrawalUrlUseCase: Provider<ObservePaymentAlerts>,
    private val analyticsManager: Provider<ExclusionAnalytics>,
    private val regulationBehavior: Provider<RegulationFlags>,
    private val getReferralBonusAmountUseCase: Provider<ReferralCounter>,
    private val hasReferralMenuUseCase: Provider<ReferralStatusStream>,
    private val isActivityDashboardAvailableUseCase: Provider<IsActivityDashboardEnabledUseCase>,
    private val logoutUseCase: Provider<LoginUseCase>,
    private val contentCenterCountRelay: Provider<Observable<*>>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val myAccountReferralViewStateConverter: Provider<MyAccountReferralViewStateConverter>
) {

    /**
     * Neither function touches instance state. create produces the factory. newInstance takes
     * values that are already resolved, so a caller holding instances can skip Providers entirely.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getReferralEligibilityUseCase: Provider<ReferralStatusQuery>,
            getRestrictedAccessRightsUseCase: Provider<ExclusionDataUseCase>,
            hasInitialReferralMenuUseCase: Provider<ReferralEligibility>,
            observeMeldaLioUseCase: Provider<ObserveMeldaLioUseCase>,
            appRegulation: Provider<AppRegulation>,
            userManager: Provider<SessionManager>,
            balanceManager: Provider<BalanceManager>,
            currencyManager: Provider<CurrencyManager>,
            notificationManager: Provider<AppNotificationManager>,
            getWithdrawalUrlUseCase: Provider<ObservePaymentAlerts>,
            analyticsManager: Provider<ExclusionAnalytics>,
            regulationBehavior: Provider<RegulationFlags>,
            getReferralBonusAmountUseCase: Provider<ReferralCounter>,
            hasReferralMenuUseCase: Provider<ReferralStatusStream>,
            isActivityDashboardAvailableUseCase: Provider<IsActivityDashboardEnabledUseCase>,
            logoutUseCase: Provider<LoginUseCase>,
            contentCenterCountRelay: Provider<Observable<*>>,
            currencyFormatter: Provider<CurrencyFormatter>,
            myAccountReferralViewStateConverter: Provider<MyAccountReferralViewStateConverter>,
        ) = MyAccountViewModelFactory(
            appContext,
            getReferralEligibilityUseCase,
            getRestrictedAccessRightsUseCase,
            hasInitialReferralMenuUseCase,
            observeMeldaLioUseCase,
            appRegulation,
            userManager,
            balanceManager,
            currencyManager,
            notificationManager,
            getWithdrawalUrlUseCase,
            analyticsManager,
            regulationBehavior,
            getReferralBonusAmountUseCase,
            hasReferralMenuUseCase,
            isActivityDashboardAvailableUseCase,
            logoutUseCase,
            contentCenterCountRelay,
            currencyFormatter,
            myAccountReferralViewStateConverter,
        )

        fun newInstance(
            appContext: Context,
            getReferralEligibilityUseCase: ReferralStatusQuery,
            getRestrictedAccessRightsUseCase: ExclusionDataUseCase,
            hasInitialReferralMenuUseCase: ReferralEligibility,
            observeMeldaLioUseCase: ObserveMeldaLioUseCase,
            appRegulation: AppRegulation,
            userManager: SessionManager,
            balanceManager: BalanceManager,
            currencyManager: CurrencyManager,
            notificationManager: AppNotificationManager,
            getWithdrawalUrlUseCase: ObservePaymentAlerts,
            analyticsManager: ExclusionAnalytics,
            regulationBehavior: RegulationFlags,
            getReferralBonusAmountUseCase: ReferralCounter,
            hasReferralMenuUseCase: ReferralStatusStream,
            isActivityDashboardAvailableUseCase: IsActivityDashboardEnabledUseCase,
            logoutUseCase: LoginUseCase,
            contentCenterCountRelay: Observable<*>,
            currencyFormatter: CurrencyFormatter,
            myAccountReferralViewStateConverter: MyAccountReferralViewStateConverter,
        ): MyAccountViewModel {
            // All twenty values are forwarded unchanged and in the same positions.
            // contentCenterCountRelay is star-projected as Observable<*>, so its element type
            // isn't checked here and is left to the view model.
            return MyAccountViewModel(
                appContext,
                getReferralEligibilityUseCase,
                getRestrictedAccessRightsUseCase,
                hasInitialReferralMenuUseCase,
                observeMeldaLioUseCase,
                appRegulation,
                userManager,
                balanceManager,
                currencyManager,
                notificationManager,
                getWithdrawalUrlUseCase,
                analyticsManager,
                regulationBehavior,
                getReferralBonusAmountUseCase,
                hasReferralMenuUseCase,
                isActivityDashboardAvailableUseCase,
                logoutUseCase,
                contentCenterCountRelay,
                currencyFormatter,
                myAccountReferralViewStateConverter,
            )
        }
    }

    /**
     * Each call invokes get() on all twenty providers again, so every call yields a new view
     * model. Whether the dependencies inside it are new or shared with earlier view models depends
     * on how each Provider is bound. Arguments are evaluated left to right, so if one get()
     * throws, build throws and the providers after it are never read.
     */
    fun build(): MyAccountViewModel {
        // Routing through newInstance keeps the constructor call in one place for both the
        // provider path and direct callers.
        return newInstance(
            appContext.get(),
            getReferralEligibilityUseCase.get(),
            getRestrictedAccessRightsUseCase.get(),
            hasInitialReferralMenuUseCase.get(),
            observeMeldaLioUseCase.get(),
            appRegulation.get(),
            userManager.get(),
            balanceManager.get(),
            currencyManager.get(),
            notificationManager.get(),
            getWithdrawalUrlUseCase.get(),
            analyticsManager.get(),
            regulationBehavior.get(),
            getReferralBonusAmountUseCase.get(),
            hasReferralMenuUseCase.get(),
            isActivityDashboardAvailableUseCase.get(),
            logoutUseCase.get(),
            contentCenterCountRelay.get(),
            currencyFormatter.get(),
            myAccountReferralViewStateConverter.get(),
        )
    }
}
