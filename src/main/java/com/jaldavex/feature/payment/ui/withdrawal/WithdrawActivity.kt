/*
 * Hosts the withdrawal web flow on BaseWebActivity and supplies the toolbar and web ViewModels
 * that it exposes. Both ViewModels are built lazily by saved-state factories seeded with the
 * intent extras, and init registers one-shot observers that build them at ON_CREATE. onCreate
 * injects dependencies before super, then collects DepositEvent effects from jsInterface.
 * handleViewEffect turns each effect into a toolbar change, a confirmation dialog, a browser
 * launch or in-app navigation. A fragment attach listener makes dismissing that dialog finish the
 * activity.
 */
package com.jaldavex.feature.payment.ui.withdrawal

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import app.payment.TransactionStatus
import app.payment.WithdrawalType
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.payment.ui.deposit.DepositEvent
import com.jaldavex.toolbar.TitleHeaderConfig
import com.jaldavex.toolbar.TitleHeaderConfiguration.TitleLeftButton
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.webview.BaseWebActivity
import dq.PaymentStrings
import payment.activityPaymentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.extensions.openUrl
import app.extensions.showInActivity
import app.extensions.toBundle
import timber.log.Timber
import app.format.SecureWindowApplier

class WithdrawActivity : BaseWebActivity() {

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var withdrawViewModelFactory: WithdrawViewModel.WithdrawViewModelFactory

    @Inject
    lateinit var secureDisplayHelper: SecureWindowApplier

    /**
     * Built on first access. Passing intent.extras as default args puts the url from createIntent
     * into the handle. ViewModelProvider keeps the instance across configuration changes, so
     * create runs only when none is stored yet.
     */
    private val withdrawViewModel: com.jaldavex.feature.payment.ui.withdrawal.WithdrawViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this@WithdrawActivity, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return withdrawViewModelFactory.create(savedStateHandle = handle) as T
            }
        }
        val viewModel: ViewModel? = ViewModelProvider(this@WithdrawActivity, factory)
            .get(WithdrawViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${WithdrawViewModel::class.java}" }
        // A LifecycleBoundViewModel is also added as an observer of this activity's lifecycle.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel as WithdrawViewModel
    }

    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        // The header config is fixed: the withdraw title, left button and balance are all shown,
        // and the handle is not passed on.
        val factory = object : AbstractSavedStateViewModelFactory(this@WithdrawActivity, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(
                    TitleHeaderConfig(
                        title = getString(PaymentStrings.withdrawTitle),
                        displayTitle = true,
                        displayLeftButton = true,
                        displayBalance = true,
                    ),
                ) as T
            }
        }
        val viewModel: ViewModel? = ViewModelProvider(this@WithdrawActivity, factory)
            .get(TitleHeaderViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}" }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel as TitleHeaderViewModel
    }

    override val toolbarViewModel: TitleHeaderViewModel get() = titleHeaderViewModel

    override val webViewModel: com.jaldavex.feature.payment.ui.withdrawal.WithdrawViewModel get() = withdrawViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit factories are set before the
        // create path can touch the lazy ViewModels.
        activityPaymentInjector().inject(this)
        super.onCreate(savedInstanceState)
        secureDisplayHelper.applySecureFlag(this)
        launchViewEffectCollection()
    }

    private fun launchViewEffectCollection() {
        lifecycleScope.launch {
            // CREATED keeps collection running while the activity is stopped, so effects are still
            // handled in the background. It is cancelled only at destroy.
            repeatOnLifecycle(state = Lifecycle.State.CREATED) {
                // Any effect from jsInterface that is not a DepositEvent is dropped silently.
                jsInterface.viewEffects.filterIsInstance<DepositEvent>().collect {
                    handleViewEffect(it)
                }
            }
        }
    }

    private fun handleViewEffect(effect: DepositEvent) {
        when (effect) {
            is DepositEvent.UpdateToolbarNavigationIcon -> {
                // For example, isCloseNavIconRequested true shows CLOSE, and false shows BACK.
                toolbarViewModel.setButton(
                    if (effect.isCloseNavIconRequested) TitleLeftButton.CLOSE else TitleLeftButton.BACK,
                )
            }
            is DepositEvent.ShowWithdrawalSuccess -> {
                // A success reported by the web flow is always shown as a successful manual
                // withdrawal, with the amount and method taken from the event.
                val dialog = WithdrawalConfirmationDialogFragment.newInstance(
                    status = TransactionStatus.SUCCESS,
                    type = WithdrawalType.MANUAL,
                    amount = effect.amount,
                    method = effect.method,
                )
                // Dismissing this dialog finishes the activity through the attach listener set up
                // in init.
                dialog.showInActivity(this, "WithdrawalConfirmationDialogFragment")
            }
            is DepositEvent.RedirectToWebBrowser -> {
                openUrl(effect.url)
            }
            is DepositEvent.LoadExternalUrlInApp -> {
                navigateToInAppUrl(effect.url, effect.inAppNavStrategy)
                // After navigation starts, the JS function named in the event is run to tell the
                // page that the load was handled.
                webViewModel.evaluateJavascript(effect.loadExternalUrlInAppAcknowledgedJsFunction)
            }
            is DepositEvent.OpenMBWayUri,
            is DepositEvent.ShowDepositPending,
            is DepositEvent.ShowDepositSuccess,
            is DepositEvent.TrackDepositSuccess,
            -> {
                // Deposit-only effects are logged as warnings instead of thrown, so the flow keeps
                // running.
                Timber.w(IllegalArgumentException("The view effect $effect is not handled by WithdrawActivity"))
            }
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            withdrawalType: String? = null,
        ): Intent {
            return Intent(context, WithdrawActivity::class.java).apply {
                // withdrawalType is given to createArguments as url, and the result becomes the
                // extras that both saved-state factories read.
                putExtras(WithdrawViewModel.createArguments(url = withdrawalType).toBundle())
            }
        }
    }

    init {
        // The observer is added in init, before onCreate, so it sees ON_CREATE and builds
        // withdrawViewModel there. It then removes itself, so it runs once per activity instance.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Creates the ViewModel as soon as the activity is created
                    withdrawViewModel

                    lifecycle.removeObserver(this)
                }
            }
        })
        // This is the same one-shot pattern, here for the toolbar ViewModel.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Creates the ViewModel as soon as the activity is created
                    titleHeaderViewModel

                    lifecycle.removeObserver(this)
                }
            }
        })
        // Setting onDismissAction on attach, not in handleViewEffect, also covers confirmation
        // dialogs that the fragment manager restores after recreation.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is WithdrawalConfirmationDialogFragment) {
                fragment.onDismissAction = ::finish
            }
        }
    }
}
