/*
 * Hosts a web deposit page and connects it to native features: Google Pay, confirmation dialogs,
 * external links and toolbar changes. Injection runs first in onCreate, and both view models are
 * created lazily. Observers registered in init force those lazy view models into being at
 * ON_CREATE, once the injected factories are set. Events from the JS interface, filtered to
 * DepositEvent, are dispatched in handleViewEffect. Google Pay results come back through
 * onActivityResult and are reported to the page by evaluating JavaScript.
 */
package com.jaldavex.feature.payment.ui.deposit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import build.constants.AppBuildMode
import build.constants.AppEnvironment
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.toolbar.TitleHeaderConfig
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.webview.BaseWebActivity
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import app.extensions.javascriptUrl
import app.extensions.openUrl
import app.extensions.showInActivity
import app.extensions.toBundle
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.json.JSONObject
import payment.activityPaymentInjector
import app.payment.PaymentStatus
import app.rox.RoxSession
import app.consent3.UserConsentStore
import app.format.SecureWindowApplier
import strings.StringResources
import app.tasks.toObservable
import timber.log.Timber

class DepositActivity : BaseWebActivity() {

    @Inject
    lateinit var viewModelFactory: DepositWebViewModel.DepositWebViewModelFactory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var appEnvironment: AppEnvironment

    @Inject
    lateinit var appBuildMode: AppBuildMode

    @Inject
    lateinit var secureDisplayHelper: SecureWindowApplier

    @Inject
    lateinit var roxSessionHelper: UserConsentStore

    /**
     * Built on first use because buildPaymentsClient reads the injected appEnvironment and
     * appBuildMode, which are only set once injection has run.
     */
    private val paymentsClient: PaymentsClient by lazy { buildPaymentsClient() }

    override val toolbarViewModel: TitleHeaderViewModel by toolbarViewModelLazy()

    override val webViewModel: DepositWebViewModel by webViewModelLazy()

    /**
     * Snapshot taken on first read, which happens in the first onResume. Every later resume
     * compares the current session against this value.
     */
    private val roxSession: RoxSession by lazy { roxSessionHelper.sessionInfo }

    init {
        // Reading the lazy property runs ViewModelProvider and the lifecycle registration. The
        // observer then removes itself, so this happens once per activity instance.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Create the view model as soon as the activity is created
                if (event == Lifecycle.Event.ON_CREATE) {
                    toolbarViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Create the view model as soon as the activity is created
                if (event == Lifecycle.Event.ON_CREATE) {
                    webViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })

        // Registered in init, before super.onCreate, so fragments restored during recreation also
        // pass through onFragmentAttached and get their dismiss action again.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            onFragmentAttached(fragment)
        }
    }

    /**
     * The factory passes intent extras as default arguments but ignores the key, class and handle.
     * It always builds the toolbar model from the fixed config below. After recreation the
     * provider returns the existing instance, and the also block adds it as an observer of the new
     * lifecycle.
     */
    private fun toolbarViewModelLazy() = lazy {
        ViewModelProvider(
            this, object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T =
                    titleHeaderViewModelFactory.create(
                        TitleHeaderConfig(
                            displayTitle = true,
                            title = getString(StringResources.title),
                            displayLeftButton = true,
                            displayBalance = true
                        )
                    ) as T
            }
        ).get(TitleHeaderViewModel::class.java).also { viewModel ->
            if (viewModel is LifecycleBoundViewModel<*, *>) {
                lifecycle.addObserver(viewModel as LifecycleObserver)
            }
        }
    }

    /**
     * The SavedStateHandle is what carries the intent extras, including the arguments set by
     * newIntent, into the deposit view model.
     */
    private fun webViewModelLazy() = lazy {
        ViewModelProvider(
            this, object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = viewModelFactory.create(handle) as T
            }
        ).get(DepositWebViewModel::class.java).also { viewModel ->
            if (viewModel is LifecycleBoundViewModel<*, *>) {
                lifecycle.addObserver(viewModel as LifecycleObserver)
            }
        }
    }

    private fun collectViewEffects() {
        lifecycleScope.launch {
            // Collection starts at CREATED and is cancelled when the lifecycle drops below it at
            // destroy. Only DepositEvent values reach handleViewEffect, and any other effect type
            // is dropped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                jsInterface.viewEffects
                    .filterIsInstance<DepositEvent>()
                    .collect { action ->
                        handleViewEffect(action)
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: the lazy view models and payments client read injected fields, so
        // nothing may touch them before this line.
        activityPaymentInjector().inject(this)
        super.onCreate(savedInstanceState)
        (jsInterface as PaymentWebViewJsInterface).activity = this
        secureDisplayHelper.applySecureFlag(this)
        collectViewEffects()
    }

    private fun handleViewEffect(action: DepositEvent) {
        when (action) {
            is DepositEvent.ShowDepositSuccess -> {
                // Success and pending dialogs share one tag. Dismissing either finishes the
                // activity through the action set in onFragmentAttached.
                DepositConfirmationDialogFragment.newInstance(
                    status = PaymentStatus.SUCCESS,
                    amount = action.amount
                )
                    .showInActivity(this, "DepositConfirmationDialogFragment")
            }

            is DepositEvent.ShowDepositPending -> {
                DepositConfirmationDialogFragment.newInstance(
                    status = PaymentStatus.PENDING,
                    amount = action.amount,
                    method = action.method
                )
                    .showInActivity(this, "DepositConfirmationDialogFragment")
            }

            is DepositEvent.TrackDepositSuccess -> {
                webViewModel.trackDeposit(
                    action.amount,
                    action.isFirstDeposit,
                    action.concreteMissionId,
                    action.messageTemplate,
                    action.transactionId
                )
            }

            is DepositEvent.UpdateToolbarNavigationIcon -> {
                // For example, isCloseNavIconRequested = true shows CLOSE, and false shows BACK.
                toolbarViewModel.setButton(
                    if (action.isCloseNavIconRequested) {
                        TitleHeaderConfiguration.TitleLeftButton.CLOSE
                    } else {
                        TitleHeaderConfiguration.TitleLeftButton.BACK
                    }
                )
            }

            is DepositEvent.ShowWithdrawalSuccess ->
                Timber.wtf(IllegalArgumentException("The view effect $action is not handled by DepositActivity"))

            is DepositEvent.OpenMBWayUri -> {
                // NEW_TASK opens the target app in its own task. If startActivity fails, for
                // example with ActivityNotFoundException when no app handles the URI, the error is
                // only logged and the page stays open.
                val intent = Intent(Intent.ACTION_VIEW, action.uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Timber.w(e, "Failed to open MBWay URI: ${action.uri}")
                }
            }

            is DepositEvent.RedirectToWebBrowser -> {
                openUrl(action.url)
            }

            is DepositEvent.LoadExternalUrlInApp -> {
                // Navigation happens first, then the page is told the URL was handled by running
                // the JS function named in the event.
                navigateToInAppUrl(action.url, action.inAppNavStrategy)
                webViewModel.evaluateJavascript(action.loadExternalUrlInAppAcknowledgedJsFunction)
            }
        }
    }

    private fun onFragmentAttached(
        fragment: Fragment
    ) {
        if (fragment is DepositConfirmationDialogFragment) {
            // Any confirmation dialog, new or restored, ends the deposit flow when dismissed.
            fragment.dismissAction = { finish() }
        }
    }

    /**
     * Blocks the calling thread until the Google Pay readiness task answers.
     */
    fun isReadyToPay(isReadyToPayRequestJson: String): Boolean =
        paymentsClient.isReadyToPay(
            IsReadyToPayRequest.fromJson(isReadyToPayRequestJson)
        ).toObservable()
            .blockingGet()

    /**
     * AutoResolveHelper shows the Google Pay sheet. The outcome arrives in onActivityResult under
     * LOAD_PAYMENT_DATA_REQUEST_CODE, which is where the page gets its answer.
     */
    fun requestPayment(paymentDataRequestJson: String) {
        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(
                PaymentDataRequest.fromJson(paymentDataRequestJson)
            ),
            this,
            LOAD_PAYMENT_DATA_REQUEST_CODE
        )
    }

    /**
     * Delegates to the view model; the page signals readiness through this method.
     */
    fun notifyPageReady() = webViewModel.storeDepositSuccess()

    private fun notifyGooglePayCancelled() {
        // Cancellation and failure both call the same page function, told apart only by the
        // 'CANCELED' or 'ERROR' argument.
        webViewModel.evaluateJavascript("paymentGooglePayPaymentDataError('CANCELED')".javascriptUrl)
    }

    private fun notifyGooglePayError() {
        webViewModel.evaluateJavascript("paymentGooglePayPaymentDataError('ERROR')".javascriptUrl)
    }

    private fun notifyGooglePayLoaded(token: String) {
        // The token text goes into the call unquoted, so the page receives whatever JavaScript
        // value that text forms. For example, a JSON object token arrives as an object.
        webViewModel.evaluateJavascript("paymentGooglePayPaymentDataLoaded($token)".javascriptUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                // Only OK, CANCELED and RESULT_ERROR are answered. Any other result code, or any
                // other request code, leaves the page without a callback.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A missing intent or missing PaymentData both report ERROR. Otherwise the
                        // token is read from paymentMethodData.tokenizationData.token in the
                        // payment JSON.
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let { paymentData ->
                                val token = JSONObject(paymentData.toJson())
                                    .getJSONObject("paymentMethodData")
                                    .getJSONObject("tokenizationData")
                                    .getString("token")
                                notifyGooglePayLoaded(token)
                            } ?: notifyGooglePayError()
                        } ?: notifyGooglePayError()
                    }

                    Activity.RESULT_CANCELED -> {
                        notifyGooglePayCancelled()
                    }

                    AutoResolveHelper.RESULT_ERROR -> {
                        notifyGooglePayError()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Report when the session changed while the deposit page was open
        if (roxSessionHelper.sessionInfo != roxSession) {
            // Only logs an error carrying both sessions. The activity itself is not finished here.
            Timber.e(DepositPageAutoCloseException(roxSession, roxSessionHelper.sessionInfo))
        }
    }

    /**
     * PROD with RELEASE uses the production wallet. PROD with any other build mode, and every
     * non-PROD environment, uses the test wallet.
     */
    private fun buildPaymentsClient(): PaymentsClient {
        return Wallet.getPaymentsClient(
            this,
            Wallet.WalletOptions.Builder()
                .setEnvironment(
                    when (appEnvironment) {
                        AppEnvironment.PROD -> {
                            when (appBuildMode) {
                                AppBuildMode.RELEASE -> WalletConstants.ENVIRONMENT_PRODUCTION
                                else -> WalletConstants.ENVIRONMENT_TEST
                            }
                        }

                        else -> WalletConstants.ENVIRONMENT_TEST
                    }
                )
                .build()
        )
    }

    /**
     * The message uses the string forms of both sessions, old then new.
     */
    class DepositPageAutoCloseException(oldSession: RoxSession, newSession: RoxSession) :
        Exception("Deposit page auto closed: $oldSession -> $newSession")

    companion object {

        /**
         * Links requestPayment to the matching branch in onActivityResult, so both must use the
         * same value.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 37

        /**
         * With url left null, the view model's arguments are created without a redirect. The
         * resulting bundle becomes the intent extras, which both saved-state factories pass on as
         * default arguments.
         */
        fun newIntent(
            context: Context,
            url: String? = null,
        ): Intent = Intent(context, DepositActivity::class.java).apply {
            putExtras(
                DepositWebViewModel.createArguments(redirectUrl = url).toBundle()
            )
        }
    }
}
