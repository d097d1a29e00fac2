/*
 * Runs the referral center screen: it injects its factories, renders the Compose referral center
 * component with its view model, and closes itself when that view model emits a Finish effect. Two
 * view models are built lazily through saved-state factories that hand off to the injected
 * factories. If a view model is lifecycle-aware, it is also added as an observer of this
 * activity's lifecycle. Observers set up in init read both lazy properties on ON_CREATE so the
 * view models exist even if nothing else touches them. Injection has to finish before either lazy
 * property is first read.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.LifecycleAwareViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfig
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory
import icons.IconResources
import referral.injection.ReferralInjectorProvider
import javax.inject.Inject
import referral.ReferralCenterStrings

class ReferralCenterActivity : LocalizedActivity() {
    companion object {
        /**
         * The intent carries no extras, so the intent.extras passed to the saved-state factories
         * below is null for screens started this way.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ReferralCenterActivity::class.java)
        }
    }

    /**
     * Set by the injector at the start of onCreate; reading it before that throws because it is
     * lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ReferralCenterViewModel.Factory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModelFactory

    /**
     * The provider keeps the instance across configuration changes, so create runs only when no
     * instance is stored yet. The initializer still runs once per activity instance, so the
     * lifecycle observer is added to each new activity.
     */
    private val viewModel: ReferralCenterViewModel by lazy {
        val factory = object :
            AbstractSavedStateViewModelFactory(this, intent.extras) {
            // The key, requested class and saved-state handle are ignored; the presenter is
            // returned whatever is asked for. The unchecked cast holds only because this factory
            // is used solely for ReferralCenterViewModel.
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.createPresenter() as T
            }
        }
        val referralCenterViewModel = ViewModelProvider(
            this,
            factory,
        ).get(ReferralCenterViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${ReferralCenterViewModel::class.java}")
        if (referralCenterViewModel is LifecycleAwareViewModel) {
            lifecycle.addObserver(referralCenterViewModel as LifecycleObserver)
        }
        referralCenterViewModel
    }

    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        val factory = object :
            AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // The header shows the localized referral center title, a back button on the left
                // and one decoration icon on the right.
                val titleHeaderConfig = TitleHeaderConfig(
                    displayTitle = true,
                    title = getString(ReferralCenterStrings.title),
                    leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK,
                    rightButtonDecorations = listOf(IconResources.headerDecoration),
                )

                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(titleHeaderConfig) as T
            }
        }
        val headerViewModel = ViewModelProvider(
            this,
            factory,
        ).get(TitleHeaderViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
        if (headerViewModel is LifecycleAwareViewModel) {
            lifecycle.addObserver(headerViewModel as LifecycleObserver)
        }
        headerViewModel
    }

    init {
        // Create the view models as soon as the activity reaches ON_CREATE
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading the property runs its lazy initializer, which creates and registers
                    // the view model.
                    viewModel
                    // ON_CREATE happens once, so the observer has nothing more to do and is
                    // removed.
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Injection must come before super.onCreate and before viewModel is read below, because both
     * lazy initializers need the lateinit factories.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependency Injection
        ReferralInjectorProvider.get(this).injectReferralCenter(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                ReferralCenterComponent(
                    viewModel,
                )
            }
        }

        // Effects are observed with this activity as the owner.
        viewModel.observeViewEffects(this) {
            onViewEffectReceived(it)
        }
    }

    private fun onViewEffectReceived(viewEffect: ReferralCenterViewEffect) {
        // Finish is the only effect, so this branch covers every case; any new effect subtype
        // needs a branch added here.
        when (viewEffect) {
            is ReferralCenterViewEffect.Finish -> finish()
        }
    }
}
