/*
 * Hosts the digest flow as a Compose screen and turns the flow's one-off effects into navigation.
 * onCreate injects the factory fields first, then builds view models through saved-state factories
 * whose default arguments are this intent's extras. The screen is drawn by DigestComponent.
 * Effects from the digest view model come back to onViewEffectReceived, which opens the next
 * screen and for most effects finishes this one. createIntent is how callers pass the fromLogin
 * argument those factories read.
 */
package com.jaldavex.feature.login.ui.digest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dialog.LocalizedActivity
import app.extensions.toBundle
import com.jaldavex.architecture.extensions.observeViewEffects
import androidx.activity.viewModels
import com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel
import com.jaldavex.feature.login.ui.digest.birthdate.BirthdateDigestViewModel
import com.jaldavex.feature.login.ui.digest.depositthreshold.DepositThresholdDigestViewModel
import com.jaldavex.feature.login.ui.digest.gatherconsent.DigestGatherConsentViewModel
import com.jaldavex.feature.login.ui.digest.iban.IbanDigestViewModel
import com.jaldavex.feature.login.ui.digest.limits.DigestLimitsViewModel
import com.jaldavex.feature.login.ui.digest.tnc.TncViewModel
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import app.garririo.limits.LimitsViewModel
import deeplink.DeeplinkNavigator
import digest.getDigestInjector
import digest.DigestNavigator
import javax.inject.Inject

class DigestLoginActivity : LocalizedActivity() {

    /**
     * All these lateinit fields stay unset until inject runs in onCreate, and reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var digestViewModelFactory: DigestViewModel.Factory

    @Inject
    lateinit var digestBirthdateViewModelFactory: BirthdateDigestViewModel.Factory

    @Inject
    lateinit var digestIbanViewModelFactory: IbanDigestViewModel.Factory

    @Inject
    lateinit var digestLimitsViewModelFactory: DigestLimitsViewModel.Factory

    @Inject
    lateinit var digestTncViewModelFactory: TncViewModel.Factory

    @Inject
    lateinit var digestThresholdViewModelFactory: DepositThresholdDigestViewModel.DepositThresholdFactory

    @Inject
    lateinit var digestGatherConsentViewModelFactory: DigestGatherConsentViewModel.DigestGatherConsentViewModelFactory

    @Inject
    lateinit var frBasicLimitsViewModelFactory: LimitsProfileViewModel.ProfileViewProvider

    @Inject
    lateinit var plBasicLimitsViewModelFactory: LimitsViewModel.ViewModelBinding

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var digestNavigator: DigestNavigator

    /**
     * The factory lambda runs only on first access, from the setContent block after injection.
     * ViewModelProvider then keeps the instance, so the provider is asked once per view-model
     * store, including across configuration changes.
     */
    private val frBasicLimitsViewModel: LimitsProfileViewModel by viewModels {
        // The intent extras become the default arguments of the SavedStateHandle that is passed
        // in, though this create ignores that handle.
        object : AbstractSavedStateViewModelFactory(this@DigestLoginActivity, this@DigestLoginActivity.intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = frBasicLimitsViewModelFactory.getView() as T
        }
    }

    private val plBasicLimitsViewModel: LimitsViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this@DigestLoginActivity, this@DigestLoginActivity.intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = plBasicLimitsViewModelFactory.getViewModel() as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any viewModels access, because every factory lambda reads the
        // injected fields.
        getDigestInjector().inject(this)

        // This delegate is lazy, so the header model is only built when the digest factory below
        // reads logoHeader.
        val logoHeader by viewModels<LogoHeaderViewModel> {
            object : AbstractSavedStateViewModelFactory(this@DigestLoginActivity, this@DigestLoginActivity.intent.extras) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = logoHeaderViewModelFactory.create(DEFAULT_TOOLBAR_STATE) as T
            }
        }

        val viewModel by viewModels<DigestViewModel> {
            object : AbstractSavedStateViewModelFactory(this@DigestLoginActivity, this@DigestLoginActivity.intent.extras) {
                /**
                 * The handle holds the extras put in by createIntent, which lets DigestViewModel
                 * read its fromLogin argument. It also receives the same header instance the
                 * activity holds.
                 */
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = digestViewModelFactory.create(handle, logoHeader) as T
            }
        }
        // The digest view model follows this screen's lifecycle: it collects the digest to show
        // from its start.
        lifecycle.addObserver(viewModel)

        setContent {
            TacticsTheme(false) {
                // Sub-screens get factories rather than built models, but the two limits models
                // are created here, scoped to this activity.
                DigestComponent(
                    viewModel = viewModel,
                    digestBirthdateViewModelFactory = digestBirthdateViewModelFactory,
                    digestGatherConsentViewModelFactory = digestGatherConsentViewModelFactory,
                    digestIbanViewModelFactory = digestIbanViewModelFactory,
                    digestLimitsViewModelFactory = digestLimitsViewModelFactory,
                    digestTncViewModelFactory = digestTncViewModelFactory,
                    digestThresholdViewModelFactory = digestThresholdViewModelFactory,
                    frBasicLimitsViewModel = frBasicLimitsViewModel,
                    plBasicLimitsViewModel = plBasicLimitsViewModel
                )
            }
        }
        // Effects are delivered to onViewEffectReceived, tied to this activity's lifecycle.
        viewModel.observeViewEffects(this, onEffectSent = ::onViewEffectReceived)
    }

    /**
     * Close, GoToIdentityDocumentUpload, GoToDeposit and GoToLogin finish this activity.
     * DispatchDeeplink and GoToTermsAndConditions keep it alive so the user can come back to the
     * digest.
     */
    private fun onViewEffectReceived(effect: DigestAction) = when (effect) {
        DigestAction.Close -> finish()
        DigestAction.GoToIdentityDocumentUpload -> {
            // The next screen is opened before finish while this activity is still a valid
            // context.
            digestNavigator.openDocumentsUpload(this)
            finish()
        }

        is DigestAction.DispatchDeeplink -> deeplinkNavigator.handleDeeplink(this, effect.deeplink)

        DigestAction.GoToDeposit -> {
            digestNavigator.openPrimaryScreen(this)
            finish()
        }

        DigestAction.GoToLogin -> {
            digestNavigator.openSecondaryScreen(this)
            finish()
        }

        DigestAction.GoToTermsAndConditions -> digestNavigator.openTermsAndConditions(this)
    }

    companion object {

        /**
         * One shared configuration is used each time a header model is created.
         */
        private val DEFAULT_TOOLBAR_STATE = LogoHeaderConfiguration()

        /**
         * For example, createIntent(context, true) puts the bundle from
         * DigestViewModel.createArguments(true) into the extras, and these come back as the
         * SavedStateHandle defaults in onCreate.
         */
        fun createIntent(context: Context, fromLogin: Boolean) = Intent(context, DigestLoginActivity::class.java).apply {
            putExtras(DigestViewModel.createArguments(fromLogin).toBundle())
        }
    }
}
