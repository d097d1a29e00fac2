/*
 * Decides where the app goes at launch and leaves the visible parts to subclasses.
 * checkConnectionAndProceed opens landing when offline and otherwise calls
 * checkRestrictionsAndRoute. Logged-in users, or intents with skipRestriction, bypass the
 * restriction check. Everyone else is sent to the restriction screen or carried on to
 * loadConfigAndRoute. That method loads configurations and feature flips together, then
 * onRouteRequested opens either a featured sport event or login. Every failure in this chain
 * funnels into handleLaunchError. Subclasses supply the action button and how a featured event is
 * shown.
 */
package reg.jaldavex.sport.features.splash

import app.core.config.model.ConfigResult
import app.core.user.UserManager
import app.core.user.featureflip.model.FeatureFlip
import app.core.util.extensions.isConnected
import app.core.util.logging.ExceptionLogger
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.features.landing.model.FeaturedSportEvent
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.message.AppMessage
import com.jaldavex.sdk.widget.RoundedButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.json.JSONException

abstract class LaunchingActivity : JaldavexSportActivity() {

    @Inject
    lateinit var viewModel: LaunchingViewModel
    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver
    @Inject
    lateinit var exceptionLogger: ExceptionLogger
    @Inject
    lateinit var userManager: UserManager

    /**
     * Read lazily on first use, when the intent is available. A missing extra counts as false.
     */
    private val skipRestriction by lazy {
        intent.getBooleanExtra("skipRestriction", false)
    }

    /**
     * The inherited error dialogs and snackbars are disabled here. Launch failures are instead
     * routed to dedicated screens by handleLaunchError.
     */
    override fun showUserLoggedOutDialog() {
        // no-op
    }

    override fun showSnackbarAppError(titleRes: Int, messageRes: Int, duration: Int) {
        // no-op
    }

    override fun showDialogAppError(appMessage: AppMessage) {
        // no-op
    }

    override fun dismissErrorViews() {
        // no-op
    }

    /**
     * May return null, in which case startButtonLoading and stopButtonLoading do nothing.
     */
    protected abstract fun getActionButton(): RoundedButton?

    protected abstract fun showFeaturedSport(featuredSportEvent: FeaturedSportEvent)

    protected fun startButtonLoading() {
        getActionButton()?.showLoading()
    }

    protected fun stopButtonLoading() {
        getActionButton()?.hideLoading()
    }

    /**
     * When offline, the restriction check and config loading are skipped entirely and landing
     * opens.
     */
    protected open fun checkConnectionAndProceed() {
        if (isConnected()) {
            checkRestrictionsAndRoute()
        } else {
            openLanding()
        }
    }

    protected open fun checkRestrictionsAndRoute() {
        // On this path loading stops before config loads. On the restriction path it stops only
        // once a result arrives, and the error path leaves it running.
        if (userManager.isLogged() || skipRestriction) {
            stopButtonLoading()
            loadConfigAndRoute()
        } else {
            viewModel
                    .checkRestriction()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    // only treated as restricted while the user is still not logged
                    .map { it && !userManager.isLogged() }
                    .subscribe({
                        stopButtonLoading()
                        if (it) {
                            mNavigator.navigateToRestriction(this)
                        } else {
                            loadConfigAndRoute()
                        }
                    }, {
                        handleLaunchError(it)
                    })
        }
    }

    private fun loadConfigAndRoute() {
        // zip waits for both loads and discards their values, because the combiner returns Unit.
        // If either one fails, the error goes to handleLaunchError and routing does not happen.
        Single
                .zip(
                        viewModel.loadConfigurations(),
                        viewModel.loadFeatureFlips(),
                        { _: List<ConfigResult>, _: FeatureFlip ->
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({
                    onRouteRequested()
                }, {
                    handleLaunchError(it)
                })
    }

    protected open fun openLanding() {
        mNavigator.navigateToLanding(this)
    }

    private fun onRouteRequested() {
        // Runs only after both configurations and feature flips have loaded, so the view model can
        // base this choice on them.
        if (viewModel.shouldShowFeaturedEvent()) {
            openFeaturedSport()
        } else {
            openLogin()
        }
    }

    /**
     * On success the event is shown and this activity finishes. If the event fails to load, the
     * code falls back to login and does not route through the error handler.
     */
    private fun openFeaturedSport() {
        viewModel
                .loadFeaturedSportEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({
                    showFeaturedSport(it)
                    finish()
                }, {
                    openLogin()
                })
    }

    private fun openLogin() {
        mNavigator.navigateToLogin(this, 30)
    }

    protected open fun handleLaunchError(throwable: Throwable) {
        // Parsing, HTTP, protocol, socket and host errors, plus NullPointerException, are logged
        // and lead to the server error screen. Cancellation is ignored silently, and any other
        // throwable is logged and leads to the no-connection screen.
        when (throwable) {
            is JSONException,
            is com.squareup.moshi.JsonDataException,
            is com.squareup.moshi.JsonEncodingException,
            is ProtocolException,
            is NullPointerException,
            is retrofit2.HttpException,
            is ConnectException,
            is SocketException,
            is UnknownHostException -> {
                exceptionLogger.log(throwable, "LaunchingActivity - ServerNoConnection")
                mNavigator.navigateToServerError(this)
            }
            is CancellationException -> {
                // ignore
            }
            else -> {
                exceptionLogger.log(throwable, "LaunchingActivity - GlobalNoConnection")
                mNavigator.navigateToNoConnection(this)
            }
        }
    }

    companion object
}
