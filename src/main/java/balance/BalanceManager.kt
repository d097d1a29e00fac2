/*
 * Keeps the latest account balance in a one-element replay subject and drives periodic refreshes
 * from login and foreground state. Combined session and foreground signals start a 60-second poll
 * while the user is logged in and the app is in the foreground, stop it otherwise, and publish
 * EmptyState on logout. Each poll tick subscribes to fetchBalance, which pushes successes into the
 * subject and failures into errorRelay. The Double getters read the last stored value
 * synchronously.
 */
package balance

import account.AccountState
import account.EmptyState
import account.LoggedInBalance
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetsSettingsManager
import com.jakewharton.rxrelay2.PublishRelay
import app.extensions.ignore
import app.extensions.isFalse
import app.fetchcache.LastValueSubject
import app.fetchcache.toLastValueSubject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.ReplaySubject
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException

class BalanceManager(
    userManager: SessionManager,
    private val betsSettingsManager: BetsSettingsManager,
    private val balanceApiClient: BalanceApiClient,
    appLifecycleObserver: AppForegroundObserver
) {

    private val balanceSubject: LastValueSubject<AccountState> =
        ReplaySubject.createWithSize<AccountState>(1).toLastValueSubject()
    private var managerState: ManagerState? = null

    private val errorRelay: PublishRelay<Throwable> = PublishRelay.create()

    private var refreshDisposable: Disposable? = null

    private var pollingFetchDisposable: Disposable? = null

    private data class ManagerState(val isLogged: Boolean, val isInForeground: Boolean)

    companion object {
        private const val POLLING_INTERVAL_SECONDS = 60L
    }

    init {
        // combineLatest emits only after both sources have produced a value, then again on each
        // change of either.
        Observable.combineLatest(
            userManager.observeSessionChanges(),
            appLifecycleObserver.distinctForegroundChanges(),
            BiFunction<Boolean, Boolean, ManagerState> { isLogged, isInForeground ->
                ManagerState(isLogged = isLogged, isInForeground = isInForeground)
            }
        ).subscribe {
            onManagerStateChanged(it)
        }.ignore()
    }

    private fun onManagerStateChanged(managerState: ManagerState) {
        if (managerState.isInForeground && managerState.isLogged) {
            startPolling()
        } else {
            // Logged out wins over background: the balance is cleared to EmptyState whatever the
            // foreground state.
            if (!managerState.isLogged) {
                updateBalance(EmptyState)
                stopPolling()
            } else if (!managerState.isInForeground) {
                stopPolling()
            }
        }
        this.managerState = managerState
    }

    fun updateBalance(balance: AccountState) {
        balanceSubject.onNext(balance)
    }

    /**
     * The replay of one gives a new observer the current balance at once, and repeated equal
     * states are dropped.
     */
    fun observeBalance(): Observable<AccountState> = balanceSubject.hide().distinctUntilChanged()

    fun observeBalanceErrors(): Observable<Throwable> = errorRelay

    /**
     * Both callbacks are empty because fetchBalance already routes results to the subject and
     * errors to errorRelay.
     */
    fun subscribeRefresh(refresh: Boolean = false): Disposable =
        fetchBalance(refresh).subscribe({ }, { })

    // Retries once on an SSL failure; other errors are forwarded to the error relay.
    fun fetchBalance(refresh: Boolean = false): Completable =
        balanceApiClient.fetchBalance(refresh).retry { count, throwable ->
            count <= 1 && throwable is SSLException
        }.doOnSuccess {
            // Only a value that made it through the SSL retry reaches here, and doOnError fires
            // once, for the final error.
            updateBalance(it)
        }.doOnError { errorRelay.accept(it) }.ignoreElement()

    /**
     * Any stored state that is not a LoggedInBalance, such as EmptyState after logout, makes every
     * balance getter below return 0.0.
     */
    private val currentBalance: LoggedInBalance?
        get() = balanceSubject.lastValue as? LoggedInBalance

    val totalBalance: Double
        get() = currentBalance?.dradalorBalance ?: 0.0

    val realBalance: Double
        get() = currentBalance?.totalBalance ?: 0.0

    val bonusBalance: Double
        get() = currentBalance?.virtualMoneyCasinoBalance ?: 0.0

    val pendingBalance: Double
        get() = currentBalance?.withdrawable ?: 0.0

    val isPollingActive: Boolean
        get() = refreshDisposable?.isDisposed.isFalse

    val isBetsEnabled: Boolean
        get() = betsSettingsManager.settingsSubject.isDradalorEnabled


    fun startPolling() {
        if (!isPollingActive) {
            // interval(0, 60) fires at once and then every 60 seconds, so starting polling
            // triggers an immediate fetch. Each tick keeps only the newest fetch's Disposable.
            refreshDisposable = Observable.interval(0, POLLING_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .subscribe { pollingFetchDisposable = this.subscribeRefresh(false) }
        }
    }

    fun stopPolling() {
        // The timer is disposed first so no further fetches start, then the most recent fetch
        // still in flight is disposed.
        refreshDisposable?.dispose()
        refreshDisposable = null
        pollingFetchDisposable?.dispose()
        pollingFetchDisposable = null
    }
}
