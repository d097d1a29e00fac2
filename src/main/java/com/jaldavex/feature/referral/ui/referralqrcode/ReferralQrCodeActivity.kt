/*
 * Shows a referral QR code screen whose view models are built lazily from injected factories.
 * Launcher.createIntent stores the referral URL and bonus amount as Intent extras. Each view model
 * gets its own saved-state factory that is seeded with intent.extras, so the
 * ReferralQrCodeViewModel's SavedStateHandle already holds those values. onCreate injects the
 * factories, draws ReferralQrCodeComponent inside TacticsTheme, and routes the view model's
 * effects back to this activity. The factories must be injected before either lazy property is
 * first read.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeViewModel.ReferralQrCodeViewModelFactory
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory
import referral.injection.ReferralInjectorProvider
import javax.inject.Inject
import referral.R

class ReferralQrCodeActivity : LocalizedActivity() {

    /**
     * Set by ReferralQrCodeActivityInjector.injectViewModelFactory. As a lateinit field, reading
     * it before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ReferralQrCodeViewModelFactory

    @Inject lateinit var titleHeaderViewModelFactory: TitleHeaderViewModelFactory

    /**
     * Built at most once per activity instance. The first read happens inside onCreate, after
     * injection has set viewModelFactory.
     */
    private val viewModel: ReferralQrCodeViewModel by lazy {
        ViewModelProvider(
            this,
            object :
                AbstractSavedStateViewModelFactory(
                    this,
                    intent.extras,
                ) {
                // Ignores key and modelClass and always builds a ReferralQrCodeViewModel. The
                // unchecked cast holds because get below only ever asks for that class.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    return viewModelFactory.create(handle) as T
                }
            },
        ).get(ReferralQrCodeViewModel::class.java)
            .also {
                if (it == null) throw IllegalStateException("The ViewModel cannot be provided: ${ReferralQrCodeViewModel::class.java}")
                // ReferralQrCodeViewModel extends LifecycleBoundViewModel, so this registers it as
                // an observer of the activity lifecycle.
                if (it is LifecycleBoundViewModel<*, *>) lifecycle.addObserver(it)
            }
    }

    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        ViewModelProvider(
            this,
            object :
                AbstractSavedStateViewModelFactory(
                    this,
                    intent.extras,
                ) {
                // Builds the header from a fixed configuration: a visible title taken from
                // R.string.referral_qr_code_title and a back button on the left.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    return titleHeaderViewModelFactory.create(
                        TitleHeaderConfiguration(
                            displayTitle = true,
                            title = getString(R.string.referral_qr_code_title),
                            leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK,
                        )
                    ) as T
                }
            },
        ).get(TitleHeaderViewModel::class.java)
            .also {
                if (it == null) throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
                // Registers the header view model as a lifecycle observer only if it is a
                // LifecycleBoundViewModel.
                if (it is LifecycleBoundViewModel<*, *>) lifecycle.addObserver(it)
            }
    }

    /**
     * Create the ViewModels as soon as the Activity reaches ON_CREATE
     **/
    init {
        // Reading the property forces the lazy block to run. The observer then removes itself so
        // it acts on ON_CREATE only once.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event,
            ) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        // Same one-shot pattern as the observer above, here forcing creation of the title header
        // view model.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event,
            ) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    companion object Launcher {

        /**
         * Use this to launch the screen. The view model later reads both extras with !!, so an
         * Intent built without them makes view model construction throw.
         */
        fun createIntent(context: Context, referralUrl: String, referralBonusAmount: Int) =
            Intent(context, ReferralQrCodeActivity::class.java).apply {
                ReferralQrCodeViewModel.IntentExtras.putExtras(this, referralUrl, referralBonusAmount)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before anything reads viewModel, because the lazy blocks read the lateinit
        // factories.
        ReferralInjectorProvider.get(this).injectReferralQrCode(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                ReferralQrCodeComponent(viewModel)
            }
        }
        // Uses this activity as the owner and passes each effect the view model sends to
        // onViewEffectReceived.
        viewModel.observeViewEffects(this, onEffectSent = ::onViewEffectReceived)
    }

    /**
     * The when covers the only effect handled here: Finish closes the activity.
     */
    private fun onViewEffectReceived(viewEffect: ReferralQrCodeEffect) {
        when (viewEffect) {
            ReferralQrCodeEffect.Finish -> {
                finish()
            }
        }
    }
}
