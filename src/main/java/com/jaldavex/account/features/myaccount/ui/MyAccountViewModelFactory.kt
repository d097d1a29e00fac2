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
import format.CurrencyManager
import io.reactivex.q_2
import app.notification2.NotificationManager2
import app.coroutines4.ReferralCounter
import app.coroutines4.ReferralEligibility
import app.coroutines4.ReferralStatusQuery
import app.coroutines4.ReferralStatusStream
import app.regulation8.RegulationFlags
import vq0.a_2

/**
 * Keeps one a_2 per dependency and calls none of them at construction. Values are only read
 * through get() when build() runs. The twenty parameters appear in the same order here, in create,
 * in newInstance, in build and in the MyAccountViewModel call. Adding, removing or reordering a
 * dependency means changing all five places together.
 */
class MyAccountViewModelFactory(
    private val appContext: a_2<Context>,
    private val getReferralEligibilityUseCase: a_2<ReferralStatusQuery>,
    private val getRestrictedAccessRightsUseCase: a_2<ExclusionDataUseCase>,
    private val hasInitialReferralMenuUseCase: a_2<ReferralEligibility>,
    private val observeMeldaLioUseCase: a_2<ObserveMeldaLioUseCase>,
    private val appRegulation: a_2<AppRegulation>,
    private val userManager: a_2<SessionManager>,
    private val balanceManager: a_2<BalanceManager>,
    private val currencyManager: a_2<CurrencyManager>,
    private val notificationManager: a_2<NotificationManager2>,
    private val getWithdrawalUrlUseCase: a_2<ObservePaymentAlerts>,
    private val analyticsManager: a_2<ExclusionAnalytics>,
    private val regulationBehavior: a_2<RegulationFlags>,
    private val getReferralBonusAmountUseCase: a_2<ReferralCounter>,
    private val hasReferralMenuUseCase: a_2<ReferralStatusStream>,
    private val isActivityDashboardAvailableUseCase: a_2<IsActivityDashboardEnabledUseCase>,
    private val logoutUseCase: a_2<LoginUseCase>,
    private val contentCenterCountRelay: a_2<q_2<*>>,
    private val currencyFormatter: a_2<CurrencyFormatter>,
    private val myAccountReferralViewStateConverter: a_2<MyAccountReferralViewStateConverter>
) {

    companion object {
        /**
         * Exposes create as a static method to Java callers; it only forwards its arguments to the
         * constructor in the same order.
         */
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            getReferralEligibilityUseCase: a_2<ReferralStatusQuery>,
            getRestrictedAccessRightsUseCase: a_2<ExclusionDataUseCase>,
            hasInitialReferralMenuUseCase: a_2<ReferralEligibility>,
            observeMeldaLioUseCase: a_2<ObserveMeldaLioUseCase>,
            appRegulation: a_2<AppRegulation>,
            userManager: a_2<SessionManager>,
            balanceManager: a_2<BalanceManager>,
            currencyManager: a_2<CurrencyManager>,
            notificationManager: a_2<NotificationManager2>,
            getWithdrawalUrlUseCase: a_2<ObservePaymentAlerts>,
            analyticsManager: a_2<ExclusionAnalytics>,
            regulationBehavior: a_2<RegulationFlags>,
            getReferralBonusAmountUseCase: a_2<ReferralCounter>,
            hasReferralMenuUseCase: a_2<ReferralStatusStream>,
            isActivityDashboardAvailableUseCase: a_2<IsActivityDashboardEnabledUseCase>,
            logoutUseCase: a_2<LoginUseCase>,
            contentCenterCountRelay: a_2<q_2<*>>,
            currencyFormatter: a_2<CurrencyFormatter>,
            myAccountReferralViewStateConverter: a_2<MyAccountReferralViewStateConverter>,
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

        /**
         * Takes already resolved instances and builds the view model straight away, with no get()
         * calls. Each call returns a new MyAccountViewModel.
         */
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
            notificationManager: NotificationManager2,
            getWithdrawalUrlUseCase: ObservePaymentAlerts,
            analyticsManager: ExclusionAnalytics,
            regulationBehavior: RegulationFlags,
            getReferralBonusAmountUseCase: ReferralCounter,
            hasReferralMenuUseCase: ReferralStatusStream,
            isActivityDashboardAvailableUseCase: IsActivityDashboardEnabledUseCase,
            logoutUseCase: LoginUseCase,
            contentCenterCountRelay: q_2<*>,
            currencyFormatter: CurrencyFormatter,
            myAccountReferralViewStateConverter: MyAccountReferralViewStateConverter,
        ): MyAccountViewModel {
            // Arguments are passed by position. All twenty types differ, so a swap of two
            // neighbours fails to compile only while that stays true. Two dependencies of one type
            // could be exchanged silently.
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
     * Calls get() on every dependency in declaration order, then hands the results to newInstance.
     * Each call yields a new view model built from whatever each get() returns at that moment.
     * Calling build twice gives two separate instances.
     */
    fun build(): MyAccountViewModel {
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
