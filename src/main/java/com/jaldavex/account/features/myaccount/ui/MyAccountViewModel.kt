/*
 * Builds the My Account screen's state from several streams and answers user events with either
 * state changes or one-off navigation effects. The constructor sets which promo code, test, inform
 * and cookies entries are visible from regulation values. The init block then subscribes to
 * balance, referral eligibility, content-center count, notifications, session changes and two
 * feature checks, and each one folds its value into the state through updateState. onStartHook
 * asks for a balance refresh and reapplies the exclusion access rights. The withdrawal flow shares
 * lastBalance and pendingWithdrawalUrl between the balance subscription, checkWithdrawal and the
 * dialog actions, so the stored url lives only until the bonus warning dialog is answered.
 */
package com.jaldavex.account.features.myaccount.ui

import accountmenu.AccountDestination
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import account.AccountState
import account.LoggedInBalance
import app.analytics8.ExclusionAnalytics
import app.base.NotificationCount
import app.coroutines4.ReferralCounter
import app.coroutines4.ReferralEligibility
import app.coroutines4.ReferralStatusQuery
import app.coroutines4.ReferralStatusStream
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.meldalio.FeatureFlag
import app.notification.AppNotificationManager
import app.regulation8.RegulationFlags
import balance.BalanceManager
import build.constants.AppRegulation
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.feature.activitydashboard.domain.usecase.IsActivityDashboardEnabledUseCase
import com.jaldavex.feature.exclusion.domain.usecase.ExclusionDataUseCase
import com.jaldavex.feature.login.domain.usecase.LoginUseCase
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentAlerts
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.user.SessionManager
import exclusion.model.ExclusionRestrictedAccessRights
import gallenex.LegalDocument
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import reg.jaldavex.sport.R

/**
 * The My Account screen: balances, the menu entries (their visibility, badges and access), the
 * logout and withdrawal dialogs, and the navigation that each action leads to.
 */
class MyAccountViewModel(
    appContext: Context,
    private val getReferralEligibilityUseCase: ReferralStatusQuery,
    private val getRestrictedAccessRightsUseCase: ExclusionDataUseCase,
    hasInitialReferralMenuUseCase: ReferralEligibility,
    private val observeMeldaLioUseCase: ObserveMeldaLioUseCase,
    private val appRegulation: AppRegulation,
    userManager: SessionManager,
    private val balanceManager: BalanceManager,
    currencyManager: CurrencyManager,
    notificationManager: AppNotificationManager,
    private val getWithdrawalUrlUseCase: ObservePaymentAlerts,
    analyticsManager: ExclusionAnalytics,
    regulationBehavior: RegulationFlags,
    private val getReferralBonusAmountUseCase: ReferralCounter,
    hasReferralMenuUseCase: ReferralStatusStream,
    private val isActivityDashboardAvailableUseCase: IsActivityDashboardEnabledUseCase,
    private val logoutUseCase: LoginUseCase,
    contentCenterCountRelay: Observable<*>,
    private val currencyFormatter: CurrencyFormatter,
    private val myAccountReferralViewStateConverter: MyAccountReferralViewStateConverter,
) : LifecycleBoundViewModel<MyAccountViewState, MyAccountNavigation>(
    appContext,
    MyAccountViewState(
        promoCodeItemViewState = MyAccountItemViewState(isVisible = regulationBehavior.allowsMarketing),
        icjeTestItemViewState = MyAccountItemViewState(isVisible = regulationBehavior.restricted),
        informItemViewState = MyAccountItemViewState(isVisible = appRegulation == AppRegulation.PT),
        cookiesItemViewState = MyAccountItemViewState(isVisible = regulationBehavior.requiresConsent),
    )
) {

    /** What the activity injects to build this view model. */
    interface MyAccountCallbacks {
        fun get(): MyAccountViewModel
    }

    /** The withdrawal url fetched for the pending withdrawal bonus dialog. */
    private var pendingWithdrawalUrl: String? = null

    init {
        // Each balance emission is also kept in lastBalance, which is where checkWithdrawal later
        // reads the bonus amount.
        balanceManager.observeBalance()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onBalanceChanged)
            .addDisposable()

        // startWith puts the synchronous eligibility first, so the referral entry gets a value
        // before the stream emits. distinctUntilChanged drops repeats: an initial true followed by
        // a streamed true gives one update.
        hasReferralMenuUseCase.observeEligibility()
            .startWith(hasInitialReferralMenuUseCase.isEligible())
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isEnabled ->
                updateState {
                    // The bonus text is formatted again on every eligibility change, using the
                    // referral count current at that moment.
                    myAccountReferralViewStateConverter.applyReferral(it, isEnabled, referralBonusText())
                }
            }
            .addDisposable()

        // The relay is untyped, so an emission that is not an Int counts as zero, and withBadge
        // then hides the badge.
        contentCenterCountRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count ->
                updateState { it.copy(contentCenterItemViewState = it.contentCenterItemViewState.withBadge(count as? Int ?: 0)) }
            }
            .addDisposable()

        // Any notification that is not a NotificationCount counts as zero and hides the messages
        // badge.
        notificationManager.observeNotifications()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { notification ->
                val count = (notification as? NotificationCount)?.count ?: 0
                updateState { it.copy(messagesItemViewState = it.messagesItemViewState.withBadge(count)) }
            }
            .addDisposable()

        // Only logged-out emissions pass the filter and close the screen; logged-in emissions are
        // ignored.
        userManager.observeSessionChanges()
            .filter { isLoggedIn -> !isLoggedIn }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { emitEffect(MyAccountNavigation.FinishActivity) }
            .addDisposable()

        // The notifications entry's visibility follows each flag value as it arrives, and each
        // value replaces the one before.
        viewModelScope.launch {
            observeMeldaLioUseCase.observe(FeatureFlag.RoxCommunicationPreferencesCategorizationEnabled)
                .collect { isEnabled ->
                    updateState {
                        it.copy(notificationsItemViewState = it.notificationsItemViewState.copy(isVisible = isEnabled))
                    }
                }
        }
        // A separate coroutine keeps this one-off dashboard check from waiting behind the flag
        // collection above.
        viewModelScope.launch {
            val isEnabled = isActivityDashboardAvailableUseCase.isEnabled()
            updateState {
                it.copy(activityDashboardItemViewState = it.activityDashboardItemViewState.copy(isVisible = isEnabled))
            }
        }
    }

    override fun onStartHook() {
        // Balances and access rights can change on the screens this one opens.
        balanceManager.subscribeRefresh(true).addStopDisposable()
        // Values and errors are both discarded, so a failed eligibility request does not reach an
        // error handler here.
        getReferralEligibilityUseCase.observeFlag().subscribe({}, {}).addStopDisposable()
        // Rights are read synchronously and applied through withAccess: a false right dims the
        // entry to DISABLED_ALPHA and makes it unclickable.
        applyAccessRights(getRestrictedAccessRightsUseCase.getExclusion())
    }

    // Used for every balance string shown on the screen, in the formatter's AUTO style.
    fun formatAmount(amount: Double): String = currencyFormatter.format(CurrencyFormatStyle.AUTO, amount)

    fun onAction(action: MyAccountEvent) {
        when (action) {
            is MyAccountEvent.MenuItemSelected -> emitEffect(action.item.toNavigation())
            MyAccountEvent.DepositClicked -> emitEffect(MyAccountNavigation.GoToDeposit)
            MyAccountEvent.WithdrawalClicked -> checkWithdrawal()
            MyAccountEvent.CloseClicked -> emitEffect(MyAccountNavigation.Close)
            // Yes and No come back through onAction as Logout and Dismiss, because showModal
            // stores them in the modal state.
            MyAccountEvent.LogoutClicked -> showModal(
                title = getText(R.string.account_logout),
                text = getText(R.string.account_logout_confirmation),
                upText = getText(R.string.yes),
                downText = getText(R.string.no),
                upAction = MyAccountEvent.MenuDialogAction.Logout,
                downAction = MyAccountEvent.MenuDialogAction.Dismiss,
            )
            MyAccountEvent.MenuDialogAction.Logout -> {
                // The dialog is hidden at once. FinishActivity is emitted only after the logout
                // call returns inside the coroutine.
                hideModal()
                viewModelScope.launch {
                    logoutUseCase.login()
                    emitEffect(MyAccountNavigation.FinishActivity)
                }
            }
            MyAccountEvent.MenuDialogAction.GoToWithdrawals -> {
                hideModal()
                // The url is set only by the bonus branch of checkWithdrawal; if it is null, no
                // navigation happens. Clearing it stops a later dialog from reusing an old url.
                pendingWithdrawalUrl?.let { emitEffect(MyAccountNavigation.GoToWithdrawal(it)) }
                pendingWithdrawalUrl = null
            }
            // Both dismiss actions drop any stored withdrawal url before the dialog closes.
            MyAccountEvent.MenuDialogAction.DismissWithdrawalBonus,
            MyAccountEvent.MenuDialogAction.Dismiss -> {
                pendingWithdrawalUrl = null
                hideModal()
            }
            // None has no effect.
            MyAccountEvent.MenuDialogAction.None -> Unit
        }
    }

    /**
     * Fetches the withdrawal url; with Dradalor (bonus) money left, the user is warned first that
     * withdrawing loses it.
     */
    private fun checkWithdrawal() {
        // Ignores taps while a request is in flight; the flag is cleared on both success and
        // error, so the button becomes usable again.
        if (currentState.isWithdrawalButtonLoading) return
        updateState { it.copy(isWithdrawalButtonLoading = true) }
        getWithdrawalUrlUseCase.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ url ->
                updateState { it.copy(isWithdrawalButtonLoading = false) }
                // A null result or a null value only stops the loading state; nothing is shown and
                // no navigation happens.
                val withdrawalUrl = url?.value ?: return@subscribe
                // Example: a dradalorBalance of 5.0 gives true and shows the warning dialog. A
                // logged-out balance, or none received yet, counts as 0.0 and goes straight to the
                // withdrawal.
                val hasBonus = ((lastBalance as? LoggedInBalance)?.dradalorBalance ?: 0.0) > 0.0
                if (hasBonus) {
                    pendingWithdrawalUrl = withdrawalUrl
                    showModal(
                        title = getText(R.string.withdraw_bonusalert_popup_title),
                        text = getText(R.string.withdraw_bonusalert_popup_text),
                        upText = getText(R.string.pl_withdraw_bonusalert_popup_cta_continue),
                        downText = getText(R.string.pl_withdraw_bonusalert_popup_cta_cancel),
                        upAction = MyAccountEvent.MenuDialogAction.GoToWithdrawals,
                        downAction = MyAccountEvent.MenuDialogAction.DismissWithdrawalBonus,
                    )
                } else {
                    emitEffect(MyAccountNavigation.GoToWithdrawal(withdrawalUrl))
                }
            }, {
                updateState { it.copy(isWithdrawalButtonLoading = false) }
            })
            .addDisposable()
    }

    // Stays null until the first balance emission; checkWithdrawal treats null as no bonus.
    private var lastBalance: AccountState? = null

    private fun onBalanceChanged(balance: AccountState) {
        lastBalance = balance
        // A balance that is not a LoggedInBalance turns every amount into 0.0, which hides both
        // bonus rows.
        val loggedInBalance = balance as? LoggedInBalance
        val cash = loggedInBalance?.totalBalance ?: 0.0
        val dradalor = loggedInBalance?.dradalorBalance ?: 0.0
        val virtualMoneyCasino = loggedInBalance?.virtualMoneyCasinoBalance ?: 0.0
        updateState {
            // The total adds cash, bonus and virtual casino money, e.g. 10.0 + 2.5 + 0.0 = 12.5,
            // and is kept unformatted. Each row is visible only when its own amount is above zero.
            it.copy(
                totalBalanceWithBonus = cash + dradalor + virtualMoneyCasino,
                withdrawable = formatAmount(loggedInBalance?.withdrawable ?: 0.0),
                isDradalorBalanceVisible = dradalor > 0.0,
                dradalorBalance = formatAmount(dradalor),
                isVirtualMoneyCasinoBalanceVisible = virtualMoneyCasino > 0.0,
                virtualMoneyCasinoBalance = formatAmount(virtualMoneyCasino),
            )
        }
    }

    private fun applyAccessRights(rights: ExclusionRestrictedAccessRights) {
        // Limits is enabled when either the deposit or the wagering limit right is granted.
        // Exclusion is enabled when either self-exclusion or account closure is granted.
        updateState {
            it.copy(
                referFriendItemViewState = it.referFriendItemViewState.withAccess(rights.canAccessReferFriend),
                personalInformationItemViewState = it.personalInformationItemViewState.withAccess(rights.canAccessPersonalInformation),
                settingsItemViewState = it.settingsItemViewState.withAccess(rights.canAccessSettings),
                limitsItemViewState = it.limitsItemViewState.withAccess(
                    rights.canAccessDepositLimit || rights.canAccessWageringLimit
                ),
                exclusionItemViewState = it.exclusionItemViewState.withAccess(
                    rights.canAccessSelfExclusion || rights.canAccessAccountClosure
                ),
            )
        }
    }

    // The count is converted to Double and formatted in the NO_DECIMAL style.
    private fun referralBonusText(): String =
        currencyFormatter.format(CurrencyFormatStyle.NO_DECIMAL, getReferralBonusAmountUseCase.count().toDouble())

    // Replaces any modal already in the state. The two actions are stored next to the content so
    // that button taps can be sent back to onAction.
    private fun showModal(
        title: String,
        text: String,
        upText: String,
        downText: String,
        upAction: MyAccountEvent.MenuDialogAction,
        downAction: MyAccountEvent.MenuDialogAction,
    ) {
        updateState {
            it.copy(
                modalViewState = MyAccountModalViewState(
                    state = ModalContent.BasicModal(
                        title = title,
                        contentText = AnnotatedString(text),
                        upButton = ModalButton.PrimaryModalButton(text = upText),
                        downButton = DownButtonVariant.Ghost(text = downText),
                    ),
                    upButtonAction = upAction,
                    downButtonAction = downAction,
                )
            )
        }
    }

    // A null modalViewState means no modal is shown.
    private fun hideModal() = updateState { it.copy(modalViewState = null) }

    /** Limits and exclusion open the GarriRio flows in Portugal, the app's own screens elsewhere. */
    private fun AccountDestination.toNavigation(): MyAccountNavigation = when (this) {
        AccountDestination.PersonalInfos -> MyAccountNavigation.GoToPersonalInfos
        AccountDestination.PaymentMethods -> MyAccountNavigation.GoToPaymentMethods
        AccountDestination.Documents -> MyAccountNavigation.GoToDocuments
        AccountDestination.NotificationPreferences -> MyAccountNavigation.GoToNotificationPreferences
        AccountDestination.Transactions -> MyAccountNavigation.GoToTransactions
        AccountDestination.Messages -> MyAccountNavigation.GoToMessages
        AccountDestination.Referral -> MyAccountNavigation.GoToReferral
        AccountDestination.Settings -> MyAccountNavigation.GoToSettings
        AccountDestination.ContentCenter -> MyAccountNavigation.GoToContentCenter
        AccountDestination.Promocode -> MyAccountNavigation.GoToPromocode
        AccountDestination.Help -> MyAccountNavigation.GoToHelp
        // Legal documents open as a public web page, with their title taken from string resources.
        AccountDestination.TermsAndConditions ->
            MyAccountNavigation.GoToPublicWebPage(LegalDocument.TermsAndConditions, getText(R.string.TNC))
        AccountDestination.PrivacyPolicy ->
            MyAccountNavigation.GoToPublicWebPage(LegalDocument.PrivacyPolicy, getText(R.string.PRIVACY))
        AccountDestination.Cookies -> MyAccountNavigation.OpenRgpdCenter
        AccountDestination.ActivityDashboard -> MyAccountNavigation.GoToActivityDashboard
        // Only the PT regulation goes to the GarriRio screens; every other regulation uses the
        // app's own limits or justified self-exclusion screen.
        AccountDestination.GarriRioLimits ->
            if (appRegulation == AppRegulation.PT) MyAccountNavigation.GoToGarriRioLimits else MyAccountNavigation.GoToLimits
        AccountDestination.GarriRioExclusion ->
            if (appRegulation == AppRegulation.PT) MyAccountNavigation.GoToGarriRioExclusion
            else MyAccountNavigation.GoToJustifiedSelfExclusion
        AccountDestination.IcjeTest -> MyAccountNavigation.GoToIcjeTest
        AccountDestination.GarriRioInformation -> MyAccountNavigation.GoToGarriRioInformation
    }

    // The badge is visible only above zero, but the text always holds the count, e.g. 0 gives a
    // hidden "0".
    private fun MyAccountItemViewState.withBadge(count: Int) =
        copy(badgeViewState = MyAccountBadgeViewState(visible = count > 0, text = count.toString()))

    // A dimmed entry is also unclickable, so the look and the behaviour always agree.
    private fun MyAccountItemViewState.withAccess(canAccess: Boolean) =
        copy(alpha = if (canAccess) 1f else DISABLED_ALPHA, isClickable = canAccess)

    private companion object {
        // Half opacity for entries whose access right is false.
        const val DISABLED_ALPHA = 0.5f
    }
}
