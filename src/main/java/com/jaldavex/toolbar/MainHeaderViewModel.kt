/*
 * Builds the header toolbar's view state and animates balance changes. In init, eight sources
 * (session, configuration, open-item count, notifications, content-center count, balance,
 * settings, sub-universe) are merged by combineLatest into a MainHeaderCombinedData. The
 * subscriber compares the new balances with the stored fields and merges the state through
 * updateState; the logged-out path does this inside a coroutine that calls markNotLogged. For each
 * changed balance it pushes an AnimateBalanceData into balanceRelay, whose subscriber counts the
 * label up over 50 ticks. increaseBalance runs a separate, longer count-up with vibration, and
 * click handlers emit effects through replaceable dispatcher lambdas.
 */
package com.jaldavex.toolbar

import android.content.Context
import android.graphics.PointF
import androidx.lifecycle.viewModelScope
import account.LoggedInBalance
import app.base.NotificationCount
import app.extensions.isDifferentFrom
import app.extensions.orFalse
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.loginstate.LoginFlagStore
import app.notification.AppNotificationManager
import app.sport.SubUniverse
import balance.BalanceManager
import com.jaldavex.compose.extensions.toPointF
import com.jaldavex.feature.evtavio.domain.EvtaVioCountUseCase
import com.jaldavex.sdk.android.VibratorController
import com.jaldavex.sdk.android.VibratorHelper.VibrationType
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ToolbarIcon
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ToolbarItemState
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ToolbarLevel
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ToolbarStyle
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetsSettingsManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import geometry.packOffset
import geometry.unpackOffset
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Only vibratorHelper and currencyFormatter are kept as properties. The other constructor
 * parameters are read in init, and registerHelper, regulationBehavior and
 * isDradalorBalanceShownAlways stay captured by its lambdas for the model's lifetime.
 */
class MainHeaderViewModel(
    appContext: Context,
    toolbarConfiguration: JaldavexToolbarConfiguration,
    userManager: SessionManager,
    registerHelper: LoginFlagStore,
    ongoingBetsCountUseCase: EvtaVioCountUseCase,
    contentCenterCountRelay: Observable<Int>,
    isDradalorBalanceShownAlways: Boolean,
    notificationManager: AppNotificationManager,
    balanceManager: BalanceManager,
    betsSettingsManager: BetsSettingsManager,
    private val vibratorHelper: VibratorController,
    private val currencyFormatter: CurrencyFormatter,
    subUniverseRelay: Observable<SubUniverse>,
    regulationBehavior: RegulationVisibility,
) : ToolbarBase<MainHeaderViewState, HeaderAction>(
    appContext,
    MainHeaderViewState()
) {
    /**
     * Only the toolbar configuration is passed in; the implementation has to supply every other
     * constructor dependency.
     */
    interface MainHeaderViewModelFactory {
        fun create(
            toolbarConfiguration: JaldavexToolbarConfiguration
        ): MainHeaderViewModel
    }

    /**
     * Seeded with the constructor configuration, so combineLatest gets a configuration at once and
     * setConfigurationStyle's value!! always finds a value.
     */
    private val toolbarConfigurationRelay: BehaviorRelay<JaldavexToolbarConfiguration> =
        BehaviorRelay.createDefault(toolbarConfiguration)
    /**
     * Carries balance animations from the combine subscriber to animateBalance; accept delivers
     * synchronously on the emitting thread.
     */
    private val balanceRelay = PublishRelay.create<AnimateBalanceData>()
    /**
     * Holds the coroutine started on the logged-out path; each combined emission cancels it first,
     * so a late markNotLogged result cannot overwrite a newer state.
     */
    private var balanceAnimationJob: Job? = null

    /**
     * Last balances seen, null until a LoggedInBalance arrives. They are the previous value for
     * change detection and the start of animations, and increaseBalance also writes them.
     */
    private var moneyBalance: Double? = null
    private var dradalorBalance: Double? = null
    private var virtualMoneyCasinoBalance: Double? = null

    /**
     * Packed x/y positions of the on-screen balance amounts, (0,0) until setDisplayedAmount stores
     * a real one; updateDisplayedBalance unpacks them.
     */
    private var moneyDisplayedAmount = packOffset(0F, 0F)
    private var dradalorDisplayedAmount = packOffset(0F, 0F)
    private var virtualMoneyCasinoDisplayedAmount = packOffset(0F, 0F)

    /**
     * Each dispatcher receives the click action and decides whether and when to run it; the
     * default runs it immediately. This one is private and only used by onMenuClick.
     */
    private var navigationDispatcher: (() -> Unit) -> Unit = { it() }
    /**
     * Public, so callers can wrap, delay or replace the action; setCloseListener replaces this one
     * with a lambda that ignores the action.
     */
    var bettingDispatcher: (() -> Unit) -> Unit = { it() }
    var walletDispatcher: (() -> Unit) -> Unit = { it() }
    var balanceDispatcher: (() -> Unit) -> Unit = { it() }

    init {
        // distinctUntilChanged drops a configuration equal to the previous one, so
        // updateConfiguration with unchanged values causes no rebuild; observeOn moves
        // configuration emissions to the computation scheduler.
        val toolbarFlow =
            toolbarConfigurationRelay.distinctUntilChanged().observeOn(Schedulers.computation())

        // combineLatest emits only after all eight sources have emitted at least once; after that,
        // a change in any one rebuilds the whole state from the latest values of all of them.
        addDisposable(
            Observable.combineLatest(
                userManager.observeSessionChanges(),
                toolbarFlow,
                ongoingBetsCountUseCase.observeCount().asObservable(),
                notificationManager.observeNotifications(),
                contentCenterCountRelay,
                balanceManager.observeBalance(),
                betsSettingsManager.observeSettings(),
                subUniverseRelay
            ) { isLoggedIn, configuration, evtaVioCount,
                notification, contentCenterCount,
                balance, settings, subUniverse ->
                balanceAnimationJob?.cancel()

                // Any balance that is not a LoggedInBalance makes all three amounts null, which
                // hides the balances below and counts as no change in the subscriber.
                val loggedInBalance = balance as? LoggedInBalance
                val dradalorBalance = loggedInBalance?.dradalorBalance
                val virtualMoneyCasinoBalance = loggedInBalance?.virtualMoneyCasinoBalance
                val moneyBalance = loggedInBalance?.totalBalance

                // A tutorial configuration takes the logged-in layout even without a session;
                // withAccount is then false, so only the badges show and no balance does.
                val viewState = if (!isLoggedIn && !configuration.isTutorial) {
                    val displayLogo = configuration.icon == ToolbarIcon.LOGO
                    val displayBack = configuration.icon == ToolbarIcon.BACK
                    val displayClose = configuration.icon == ToolbarIcon.CLOSE
                    // The background fields here are placeholders; the copy at the end of the
                    // combiner overwrites them from the configuration.
                    MainHeaderViewState(
                        displayLogo = displayLogo,
                        displayBack = displayBack,
                        displayClose = displayClose,
                        isBackgroundLight = false,
                        backgroundOpacity = 0F,
                        isLevel2PatternDisplayed = false,
                        isLevel1PatternDisplayed = false,
                        loggedViewState = HeaderViewState.LoggedOut(
                            registerButtonVisible = configuration.userState != ToolbarItemState.GONE,
                            loginButtonVisible = configuration.userState != ToolbarItemState.GONE
                        ),
                    )
                } else {
                    // Content center notifications only count when message notifications are known
                    val notificationCount =
                        (notification as? NotificationCount)?.let { it.count + contentCenterCount } ?: 0

                    // Requires the balance item not GONE, a session and a LoggedInBalance. For
                    // example, a tutorial screen while logged out gives false, so all three
                    // balance views are invisible.
                    val withAccount =
                        configuration.balanceState != ToolbarItemState.GONE && isLoggedIn && loggedInBalance != null
                    // DISABLED still shows the balances (withAccount) but leaves them not enabled;
                    // only ENABLED enables them.
                    val balanceEnabled = withAccount && configuration.balanceState == ToolbarItemState.ENABLED

                    val displayLogo = configuration.icon == ToolbarIcon.LOGO
                    val displayBack = configuration.icon == ToolbarIcon.BACK
                    val displayClose = configuration.icon == ToolbarIcon.CLOSE
                    // Each badge is visible unless GONE, enabled unless DISABLED and clickable
                    // only when ENABLED. A count of 0 or less hides the badge number.
                    val evtaVioViewState = HeaderBadgeViewState(
                        visible = configuration.evtaVioState != ToolbarItemState.GONE,
                        enabled = configuration.evtaVioState != ToolbarItemState.DISABLED,
                        clickable = configuration.evtaVioState == ToolbarItemState.ENABLED,
                        badgeNotificationViewState = evtaVioCount.toBadgeState(),
                    )
                    val userViewState = HeaderBadgeViewState(
                        visible = configuration.userState != ToolbarItemState.GONE,
                        enabled = configuration.userState != ToolbarItemState.DISABLED,
                        clickable = configuration.userState == ToolbarItemState.ENABLED,
                        badgeNotificationViewState = notificationCount.toBadgeState(),
                    )
                    // With no money balance, the amount becomes an empty string rather than a
                    // formatted zero.
                    val moneyBalanceViewState = BalanceViewState(
                        visible = withAccount,
                        enabled = balanceEnabled,
                        amountViewState = BalanceAmountViewState(
                            amount = moneyBalance?.let {
                                currencyFormatter.format(
                                    CurrencyFormatStyle.AUTO,
                                    it
                                )
                            } ?: ""
                        )
                    )
                    // Shown only in SPORT, with the setting on and an account shown, and then
                    // either always or when the balance differs from 0.0. With the flag off, a 0.0
                    // or null balance hides it, because orFalse turns the null into false.
                    val freeViewState = BalanceViewState(
                        visible = subUniverse == SubUniverse.SPORT && settings.isDradalorEnabled && withAccount &&
                            (isDradalorBalanceShownAlways || dradalorBalance?.isDifferentFrom(0.0).orFalse()),
                        enabled = balanceEnabled,
                        amountViewState = BalanceAmountViewState(
                            amount = dradalorBalance?.let {
                                currencyFormatter.format(
                                    format = CurrencyFormatStyle.AUTO,
                                    amount = it
                                )
                            } ?: ""
                        )
                    )
                    // The casino balance appears only in the CASINO sub-universe and only when
                    // regulationBehavior allows it.
                    val virtualMoneyCasinoViewState =
                        BalanceViewState(
                            visible = subUniverse == SubUniverse.CASINO && withAccount && regulationBehavior.visibleForRegulation,
                            enabled = balanceEnabled,
                            amountViewState = BalanceAmountViewState(
                                amount = virtualMoneyCasinoBalance?.let {
                                    currencyFormatter.format(
                                        CurrencyFormatStyle.AUTO,
                                        it
                                    )
                                } ?: ""
                            )
                        )

                    MainHeaderViewState(
                        displayLogo = displayLogo,
                        displayBack = displayBack,
                        displayClose = displayClose,
                        isBackgroundLight = false,
                        backgroundOpacity = 0F,
                        isLevel2PatternDisplayed = false,
                        isLevel1PatternDisplayed = false,
                        loggedViewState = HeaderViewState.LoggedIn(
                            evtaVioViewState = evtaVioViewState,
                            myAccountViewState = userViewState,
                            dradalorBalanceViewState = freeViewState,
                            virtualMoneyCasinoViewState = virtualMoneyCasinoViewState,
                            moneyBalanceViewState = moneyBalanceViewState
                        ),
                    )
                }

                // Replaces the placeholder background fields: light per style, opacity 1 and the
                // pattern flags per level. shouldForceOpacity is false only for Level1 and
                // Level1NoPattern; for those, the apply functions keep the current opacity, such
                // as a value from setToolbarAlpha.
                MainHeaderCombinedData(
                    viewState = viewState.copy(
                        isBackgroundLight = configuration.style == ToolbarStyle.Light,
                        backgroundOpacity = 1F,
                        isLevel2PatternDisplayed = configuration.level == ToolbarLevel.Level2,
                        isLevel1PatternDisplayed = configuration.level == ToolbarLevel.Level1,
                    ),
                    shouldForceOpacity = configuration.level != ToolbarLevel.Level1 && configuration.level != ToolbarLevel.Level1NoPattern,
                    moneyBalance = moneyBalance,
                    dradalorBalance = dradalorBalance,
                    virtualMoneyCasinoBalance = virtualMoneyCasinoBalance,
                )
            }.subscribe { combinedData ->
                val balanceChanged = hasBalanceChanged(moneyBalance, combinedData.moneyBalance)
                // These compare against the fields before they are overwritten at the end of the
                // subscriber. A first balance after null is not a change, so logging in shows the
                // amount without counting up from zero.
                val dradalorChanged = hasBalanceChanged(dradalorBalance, combinedData.dradalorBalance)
                val virtualMoneyCasinoChanged =
                    hasBalanceChanged(virtualMoneyCasinoBalance, combinedData.virtualMoneyCasinoBalance)

                // Dispatches on the freshly built state; the current state's kind is handled
                // inside applyCombinedData.
                when (combinedData.viewState.loggedViewState) {
                    is HeaderViewState.LoggedOut -> {
                        // The logged-out update waits for markNotLogged. Its result hides the
                        // register button when true, and the job is kept so the next emission
                        // cancels it.
                        balanceAnimationJob = viewModelScope.launch {
                            val isBetClaimed = registerHelper.markNotLogged()
                            updateState { state ->
                                state.applyClaimResult(combinedData, isBetClaimed)
                            }
                        }
                    }

                    is HeaderViewState.LoggedIn -> {
                        // Logged-in updates apply at once, merged into the current state so
                        // running animations keep their displayed text.
                        updateState { it.applyCombinedData(combinedData, balanceChanged, dradalorChanged) }
                    }
                }

                // hasBalanceChanged is true only when both values are non-null, so the !! holds
                // and the 0.0 fallback is not reached.
                if (balanceChanged) {
                    balanceRelay.accept(
                        AnimateBalanceData(
                            BalanceType.MONEY,
                            moneyBalance ?: 0.0,
                            combinedData.moneyBalance!!
                        )
                    )
                }
                if (dradalorChanged) {
                    balanceRelay.accept(
                        AnimateBalanceData(
                            BalanceType.DRADALOR,
                            dradalorBalance ?: 0.0,
                            combinedData.dradalorBalance!!
                        )
                    )
                }
                if (virtualMoneyCasinoChanged) {
                    balanceRelay.accept(
                        AnimateBalanceData(
                            BalanceType.VIRTUAL_MONEY_CASINO,
                            virtualMoneyCasinoBalance ?: 0.0,
                            combinedData.virtualMoneyCasinoBalance!!
                        )
                    )
                }

                // Stored after the animation events, so each animation starts from the old value
                // and the next emission compares against the new one.
                moneyBalance = combinedData.moneyBalance
                dradalorBalance = combinedData.dradalorBalance
                virtualMoneyCasinoBalance = combinedData.virtualMoneyCasinoBalance
            },
        )

        // Each event starts its own interval; a second change of the same balance while one
        // animation runs is not cancelled, so both tick into the same label.
        addDisposable(
            balanceRelay
                .subscribe { it ->
                    animateBalance(it.balanceType, it.startAmount, it.endAmount)
                },
        )
    }

    /**
     * Only positive counts produce a visible badge; 0 and negative counts hide it.
     */
    private fun Int.toBadgeState(): HeaderBadgeState = when {
        this > 0 -> HeaderBadgeState.Visible(formatBadgeCount())
        else -> HeaderBadgeState.Hidden
    }

    /**
     * Caps the text: 7 gives "7", 100 gives "99+".
     */
    private fun Int.formatBadgeCount(): String {
        val safeNotificationCount = this.coerceAtLeast(0)
        return if (safeNotificationCount > 99) "99+" else safeNotificationCount.toString()
    }

    /**
     * Null on either side is never a change: null to 5.0 and 5.0 to null both return false.
     */
    private fun hasBalanceChanged(
        previous: Double?,
        current: Double?,
    ): Boolean = previous != null &&
            current != null && current.isDifferentFrom(previous)

    /**
     * Merges a new logged-in state into the current one. A LoggedOut current state is replaced by
     * the new LoggedIn state. For a LoggedIn one, a changed money or Dradalor balance keeps its
     * current amount, shadow and pulse and takes only visible/enabled, so the animation can count
     * the text up; otherwise the freshly formatted view is taken. The casino view is always taken
     * from the source.
     */
    private fun MainHeaderViewState.applyCombinedData(
        combinedData: MainHeaderCombinedData,
        balanceChanged: Boolean,
        dradalorChanged: Boolean,
    ): MainHeaderViewState {
        val sourceViewState = combinedData.viewState
        val currentLoggedViewState = loggedViewState
        // Despite its name, this holds an opacity: the source's 1F when forced, otherwise the
        // current opacity.
        val isBackgroundReset =
            if (combinedData.shouldForceOpacity) {
                sourceViewState.backgroundOpacity
            } else {
                backgroundOpacity
            }

        return when (currentLoggedViewState) {
            is HeaderViewState.LoggedOut -> {
                // The cast holds because the caller reaches this function only with a LoggedIn
                // source.
                copy(
                    displayLogo = sourceViewState.displayLogo,
                    displayBack = sourceViewState.displayBack,
                    displayClose = sourceViewState.displayClose,
                    isBackgroundLight = sourceViewState.isBackgroundLight,
                    backgroundOpacity = isBackgroundReset,
                    isLevel2PatternDisplayed = sourceViewState.isLevel2PatternDisplayed,
                    isLevel1PatternDisplayed = sourceViewState.isLevel1PatternDisplayed,
                    loggedViewState = sourceViewState.loggedViewState as HeaderViewState.LoggedIn,
                )
            }

            is HeaderViewState.LoggedIn -> {
                // Same precondition: the source state is always LoggedIn here.
                val sourceLoggedViewState = sourceViewState.loggedViewState as HeaderViewState.LoggedIn
                val moneyBalanceViewState =
                    if (balanceChanged) {
                        // Keeping the current amount avoids a jump to the final value before
                        // animateBalance starts from the old one.
                        currentLoggedViewState.moneyBalanceViewState.copy(
                            visible = sourceLoggedViewState.moneyBalanceViewState.visible,
                            enabled = sourceLoggedViewState.moneyBalanceViewState.enabled,
                        )
                    } else {
                        sourceLoggedViewState.moneyBalanceViewState
                    }
                val dradalorBalanceViewState =
                    if (dradalorChanged) {
                        currentLoggedViewState.dradalorBalanceViewState.copy(
                            visible = sourceLoggedViewState.dradalorBalanceViewState.visible,
                            enabled = sourceLoggedViewState.dradalorBalanceViewState.enabled,
                        )
                    } else {
                        sourceLoggedViewState.dradalorBalanceViewState
                    }

                copy(
                    displayLogo = sourceViewState.displayLogo,
                    displayBack = sourceViewState.displayBack,
                    displayClose = sourceViewState.displayClose,
                    isBackgroundLight = sourceViewState.isBackgroundLight,
                    backgroundOpacity = isBackgroundReset,
                    isLevel2PatternDisplayed = sourceViewState.isLevel2PatternDisplayed,
                    isLevel1PatternDisplayed = sourceViewState.isLevel1PatternDisplayed,
                    loggedViewState = currentLoggedViewState.copy(
                        evtaVioViewState = sourceLoggedViewState.evtaVioViewState,
                        myAccountViewState = sourceLoggedViewState.myAccountViewState,
                        dradalorBalanceViewState = dradalorBalanceViewState,
                        virtualMoneyCasinoViewState = sourceLoggedViewState.virtualMoneyCasinoViewState,
                        moneyBalanceViewState = moneyBalanceViewState,
                    ),
                )
            }
        }
    }

    /**
     * Takes the logged-out layout from the source and hides the register button when markNotLogged
     * returned true; login visibility is not affected.
     */
    private fun MainHeaderViewState.applyClaimResult(
        combinedData: MainHeaderCombinedData,
        isBetClaimed: Boolean,
    ): MainHeaderViewState {
        val sourceViewState = combinedData.viewState
        // Called only from the LoggedOut branch of the subscriber, so this cast holds.
        val sourceLoggedViewState = sourceViewState.loggedViewState as HeaderViewState.LoggedOut

        return copy(
            displayLogo = sourceViewState.displayLogo,
            displayBack = sourceViewState.displayBack,
            displayClose = sourceViewState.displayClose,
            isBackgroundLight = sourceViewState.isBackgroundLight,
            backgroundOpacity = if (combinedData.shouldForceOpacity) sourceViewState.backgroundOpacity else backgroundOpacity,
            isLevel2PatternDisplayed = sourceViewState.isLevel2PatternDisplayed,
            isLevel1PatternDisplayed = sourceViewState.isLevel1PatternDisplayed,
            loggedViewState = sourceLoggedViewState.copy(
                registerButtonVisible = sourceLoggedViewState.registerButtonVisible && !isBetClaimed,
            ),
        )
    }

    /**
     * Passes the built state and the raw balances from the combiner to the subscriber, which needs
     * the numbers for change detection and animation.
     */
    private data class MainHeaderCombinedData(
        val viewState: MainHeaderViewState,
        val shouldForceOpacity: Boolean,
        val moneyBalance: Double?,
        val dradalorBalance: Double?,
        val virtualMoneyCasinoBalance: Double?,
    )

    /**
     * Sets a shadow label from the larger of the two amounts with every digit turned into 0. For
     * example, if the formatter gives "1,234.50" for 1234.5, the shadow is "0,000.00". The amount
     * text is then rewritten every 20 ms, and the shadow is cleared and hidden on completion.
     */
    private fun animateBalance(balanceType: BalanceType, from: Double, to: Double) {
        val defaultValue =
            currencyFormatter.format(CurrencyFormatStyle.TWO_DECIMALS, max(from, to))
        updateBalanceLabel(
            balanceType = balanceType,
            text = defaultValue.replace("\\d".toRegex(), "0"),
            isShadowed = true,
        )
        // Counts the amount up in 50 steps of 20 ms
        addDisposable(
            Observable.interval(20, 20, TimeUnit.MILLISECONDS)
                .take(50)
                .doOnComplete { updateBalanceLabel(balanceType, "", false) }
                .subscribe { time ->
                    val updatedAmount = if (time < 49) {
                        // Ticks 0 to 48 step linearly. From 10.0 to 20.0, tick 0 shows 10.20 and
                        // tick 24 shows 15.00. Tick 49 writes the exact target in AUTO style.
                        currencyFormatter.format(
                            CurrencyFormatStyle.TWO_DECIMALS,
                            from + (to - from) / 50.0 * (time + 1.0)
                        )
                    } else {
                        currencyFormatter.format(CurrencyFormatStyle.AUTO, to)
                    }
                    updateBalanceText(balanceType, updatedAmount)
                },
        )
    }

    /**
     * Replaces one balance's amount text. A null isPulseAnimation keeps the current animatePulse;
     * only the first claim tick passes true.
     */
    private fun updateBalanceText(
        balanceType: BalanceType,
        text: String,
        isPulseAnimation: Boolean? = null,
    ) {
        updateState {
            when (balanceType) {
                BalanceType.MONEY -> {
                    // This cast, and the one in updateBalanceLabel, leaves a header that is no
                    // longer logged in (a logout while an animation runs) as it is.
                    val loggedViewState = it.loggedViewState as? HeaderViewState.LoggedIn ?: return@updateState it
                    it.copy(
                        loggedViewState = loggedViewState.copy(
                            moneyBalanceViewState = loggedViewState.moneyBalanceViewState.copy(
                                amountViewState = loggedViewState.moneyBalanceViewState.amountViewState.copy(
                                    amount = text
                                ),
                                animatePulse = isPulseAnimation ?: loggedViewState.moneyBalanceViewState.animatePulse
                            )
                        )
                    )
                }

                BalanceType.DRADALOR -> {
                    val loggedViewState = it.loggedViewState as? HeaderViewState.LoggedIn ?: return@updateState it
                    it.copy(
                        loggedViewState = loggedViewState.copy(
                            dradalorBalanceViewState = loggedViewState.dradalorBalanceViewState.copy(
                                amountViewState = loggedViewState.dradalorBalanceViewState.amountViewState.copy(
                                    amount = text
                                ),
                                animatePulse = isPulseAnimation ?: loggedViewState.dradalorBalanceViewState.animatePulse
                            )
                        )
                    )
                }

                BalanceType.VIRTUAL_MONEY_CASINO -> {
                    val loggedViewState = it.loggedViewState as? HeaderViewState.LoggedIn ?: return@updateState it
                    it.copy(
                        loggedViewState = loggedViewState.copy(
                            virtualMoneyCasinoViewState = loggedViewState.virtualMoneyCasinoViewState.copy(
                                amountViewState = loggedViewState.virtualMoneyCasinoViewState.amountViewState.copy(
                                    amount = text
                                ),
                                animatePulse = isPulseAnimation ?: loggedViewState.virtualMoneyCasinoViewState.animatePulse
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Sets one balance's shadow text and visibility and always resets animatePulse to false. A
     * state that is not logged in is returned unchanged.
     */
    private fun updateBalanceLabel(
        balanceType: BalanceType,
        text: String,
        isShadowed: Boolean,
    ) {
        updateState {
            val loggedViewState = it.loggedViewState as? HeaderViewState.LoggedIn ?: return@updateState it
            when (balanceType) {
                BalanceType.MONEY -> it.copy(
                    loggedViewState = loggedViewState.copy(
                        moneyBalanceViewState = loggedViewState.moneyBalanceViewState.copy(
                            amountViewState = loggedViewState.moneyBalanceViewState.amountViewState.copy(
                                shadow = text,
                                displayShadow = isShadowed
                            ),
                            animatePulse = false
                        )
                    )
                )

                BalanceType.DRADALOR -> it.copy(
                    loggedViewState = loggedViewState.copy(
                        dradalorBalanceViewState = loggedViewState.dradalorBalanceViewState.copy(
                            amountViewState = loggedViewState.dradalorBalanceViewState.amountViewState.copy(
                                shadow = text,
                                displayShadow = isShadowed
                            ),
                            animatePulse = false
                        )
                    )
                )

                BalanceType.VIRTUAL_MONEY_CASINO -> it.copy(
                    loggedViewState = loggedViewState.copy(
                        virtualMoneyCasinoViewState = loggedViewState.virtualMoneyCasinoViewState.copy(
                            amountViewState = loggedViewState.virtualMoneyCasinoViewState.amountViewState.copy(
                                shadow = text,
                                displayShadow = isShadowed
                            ),
                            animatePulse = false
                        )
                    )
                )
            }
        }
    }

    /**
     * Adds amount to the stored balance, or to 0.0 when none is known, and shows a zeroed shadow
     * of the new total. It then reports the amount's position after 300 ms and counts the label up
     * from 1620 ms. The new total is stored at once, so the next combined emission is compared
     * against it.
     */
    fun increaseBalance(
        balanceType: BalanceType,
        amount: Double,
        onBalancePositioned: (PointF) -> Unit,
        onClaimComplete: () -> Unit
    ) {
        val currentBalance = when (balanceType) {
            BalanceType.MONEY -> moneyBalance
            BalanceType.DRADALOR -> dradalorBalance
            BalanceType.VIRTUAL_MONEY_CASINO -> virtualMoneyCasinoBalance
        } ?: 0.0
        val incrementedBalance = currentBalance + amount
        val incrementedBalanceString =
            currencyFormatter.format(CurrencyFormatStyle.TWO_DECIMALS, incrementedBalance)
        updateBalanceLabel(
            balanceType = balanceType,
            text = incrementedBalanceString.replace("\\d".toRegex(), "0"),
            isShadowed = true,
        )
        when (balanceType) {
            BalanceType.MONEY -> moneyBalance = incrementedBalance
            BalanceType.DRADALOR -> dradalorBalance = incrementedBalance
            BalanceType.VIRTUAL_MONEY_CASINO -> virtualMoneyCasinoBalance =
                incrementedBalance
        }

        // Reports the position last given to setDisplayedAmount for this balance, or (0,0) if none
        // was set.
        addDisposable(
            Observable.timer(300, TimeUnit.MILLISECONDS).subscribe {
                updateDisplayedBalance(
                    onBalancePositioned = onBalancePositioned,
                    balanceType = balanceType,
                )
            }
        )

        // Counts the amount up in 120 steps of 20 ms after a 1620 ms delay
        addDisposable(
            Observable.interval(1620, 20, TimeUnit.MILLISECONDS)
                .take(120)
                .doOnComplete {
                    // Completion follows the last tick, number 119, at 1620 + 119 × 20 = 4000 ms.
                    // The shadow is cleared first, then onClaimComplete runs.
                    updateBalanceLabel(
                        balanceType = balanceType,
                        text = "",
                        isShadowed = false
                    )
                    onClaimComplete.invoke()
                }
                .subscribe { time ->
                    animateClaimStep(
                        balanceType = balanceType,
                        currentBalance = currentBalance,
                        amount = amount,
                        incrementedBalance = incrementedBalance,
                        time = time,
                    )
                }
        )
    }

    /**
     * One tick of the claim count-up. Every fourth tick (0, 4, …, 116) vibrates, 30 times in all.
     * Ticks 0 to 118 show currentBalance + amount × (time + 1) / 120: for 100.0 plus 60.0, tick 0
     * shows 100.50 and tick 59 shows 130.00. Tick 119 writes the exact total in AUTO style.
     */
    private fun animateClaimStep(
        balanceType: BalanceType,
        currentBalance: Double,
        amount: Double,
        incrementedBalance: Double,
        time: Long,
    ) {
        if (time % 4L == 0L) {
            vibratorHelper.vibrate(VibrationType.LIGHT)
        }
        val updatedAmount = if (time < 119) {
            currencyFormatter.format(
                CurrencyFormatStyle.TWO_DECIMALS,
                currentBalance + amount / 120.0 * (time + 1.0)
            )
        } else {
            currencyFormatter.format(CurrencyFormatStyle.AUTO, incrementedBalance)
        }
        // The pulse is switched on only at tick 0 and then left as is; updateBalanceLabel at
        // completion resets it to false.
        updateBalanceText(balanceType, updatedAmount, isPulseAnimation = if (time == 0L) true else null)
    }

    /**
     * Unpacks the stored Long into a PointF and passes it to the caller's callback; nothing is
     * returned.
     */
    private fun updateDisplayedBalance(
        onBalancePositioned: (PointF) -> Unit,
        balanceType: BalanceType
    ) {
        val displayedAmount = when (balanceType) {
            BalanceType.MONEY -> moneyDisplayedAmount
            BalanceType.DRADALOR -> dradalorDisplayedAmount
            BalanceType.VIRTUAL_MONEY_CASINO -> virtualMoneyCasinoDisplayedAmount
        }
        return onBalancePositioned.invoke(
            displayedAmount.unpackOffset().toPointF()
        )
    }

    /**
     * Returns the packed value as stored; callers unpack it themselves.
     */
    fun getMoneyDisplayedAmount(): Long {
        return moneyDisplayedAmount
    }

    fun getDradalorDisplayedAmount(): Long {
        return dradalorDisplayedAmount
    }

    /**
     * navigationDispatcher keeps its default, so GoBack is emitted immediately.
     */
    fun onMenuClick() {
        navigationDispatcher
            .invoke {
                emitEffect(HeaderAction.GoBack.INSTANCE)
            }
    }

    /**
     * Only MONEY goes through balanceDispatcher; the Dradalor and casino explanations are emitted
     * directly.
     */
    fun onBalanceClick(balanceType: BalanceType) {
        when (balanceType) {
            BalanceType.MONEY -> balanceDispatcher
                .invoke {
                    emitEffect(HeaderAction.GoToDeposit.INSTANCE)
                }

            BalanceType.DRADALOR -> emitEffect(HeaderAction.DisplayDradalorExplanation.INSTANCE)
            BalanceType.VIRTUAL_MONEY_CASINO -> emitEffect(HeaderAction.DisplayVirtualMoneyCasinoExplanation.INSTANCE)
        }
    }

    /**
     * The stored positions are the ones increaseBalance reports through onBalancePositioned.
     */
    fun setDisplayedAmount(balanceType: BalanceType, amount: Long) {
        when (balanceType) {
            BalanceType.DRADALOR -> dradalorDisplayedAmount = amount
            BalanceType.MONEY -> moneyDisplayedAmount = amount
            BalanceType.VIRTUAL_MONEY_CASINO -> virtualMoneyCasinoDisplayedAmount = amount
        }
    }

    fun onLoginClick() {
        emitEffect(HeaderAction.GoToLogin.INSTANCE)
    }

    /**
     * GoToMyAccount is emitted only if walletDispatcher runs the action it is given.
     */
    fun onBalanceInfoClick() {
        walletDispatcher
            .invoke {
                emitEffect(HeaderAction.GoToMyAccount.INSTANCE)
            }
    }


    /**
     * After setCloseListener, this runs the listener and no longer emits anything.
     */
    fun onBalanceSecondaryClick() {
        bettingDispatcher
            .invoke {
                emitEffect(HeaderAction.GoToEvtaVio.INSTANCE)
            }
    }

    /**
     * The tutorial's popular step: from then on the my-bets icon runs the listener instead of
     * GoToEvtaVio.
     */
    fun setCloseListener(listener: () -> Unit) {
        bettingDispatcher = { listener() }
    }

    /**
     * Emits GoToRegister, not a back or close effect.
     */
    fun onCloseClick() {
        emitEffect(HeaderAction.GoToRegister.INSTANCE)
    }

    /**
     * Clamps the alpha: 1.4 becomes 1.0 and -0.2 becomes 0.0. It survives later emissions only
     * while the level is Level1 or Level1NoPattern.
     */
    fun setToolbarAlpha(alpha: Float) {
        updateState {
            it.copy(
                backgroundOpacity = alpha.coerceIn(0F..1F)
            )
        }
    }

    /**
     * A configuration equal to the current one is dropped by distinctUntilChanged in init.
     */
    fun updateConfiguration(configuration: JaldavexToolbarConfiguration) {
        toolbarConfigurationRelay.accept(configuration)
    }

    fun setConfigurationStyle(configurationStyle: ToolbarStyle) {
        // Copies the current configuration with only the style changed; an unchanged style is
        // filtered out like any equal configuration.
        toolbarConfigurationRelay.value!!.copy(
            style = configurationStyle
        ).also {
            toolbarConfigurationRelay.accept(it)
        }
    }

    /**
     * One count-up request: the balance to animate and the amounts it runs from and to.
     */
    private data class AnimateBalanceData(
        val balanceType: BalanceType,
        val startAmount: Double,
        val endAmount: Double,
    )

    companion object
}
