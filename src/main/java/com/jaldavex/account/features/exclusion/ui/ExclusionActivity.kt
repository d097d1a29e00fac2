/*
 * Hosts the exclusion screen: createIntent packs an ExclusionType into the intent extras, onCreate
 * injects dependencies and renders ExclusionComponent inside TacticsTheme, and view effects are
 * turned into navigation. Three view models (exclusion, title header, footer) are built lazily by
 * AbstractSavedStateViewModelFactory instances that receive the intent extras as default
 * arguments. Observers registered in init force each one to be built at ON_CREATE. The exclusion
 * view model is given the header view model, so building it also builds the header. The footer's
 * navigation is bound to FooterNavigator.
 */
package com.jaldavex.account.features.exclusion.ui

import account.MyAccountNavigator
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
import app.account.di.getAccountInjector
import app.dialog.LocalizedActivity
import app.extensions.toBundle
import app.format.SecureWindowApplier
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindNavigation
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.HeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import exclusion.model.ExclusionType
import footer.FooterNavigator
import javax.inject.Inject

class ExclusionActivity : LocalizedActivity() {
    companion object {
        /**
         * The arguments from buildArguments become intent extras, which the factories below pass
         * on as default arguments, so the exclusion view model's SavedStateHandle can read the
         * ExclusionType.
         */
        fun createIntent(context: Context, exclusionType: ExclusionType): Intent =
            Intent(context, ExclusionActivity::class.java)
                .putExtras(ExclusionViewModel.buildArguments(exclusionType).toBundle())
    }

    /**
     * Set only by getAccountInjector().inject in onCreate; reading this or any other injected
     * field earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ExclusionViewModel.ExclusionViewModelFactory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterContract

    @Inject
    lateinit var accountNavigator: MyAccountNavigator

    @Inject
    lateinit var secureDisplayHelper: SecureWindowApplier

    @Inject
    lateinit var footerNavigator: FooterNavigator

    private val exclusionViewModel: ExclusionViewModel by lazy {
        // ViewModelProvider calls this factory only when no ExclusionViewModel is stored for this
        // activity yet, so an instance kept across a configuration change is reused without
        // calling create again.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Reading titleHeaderViewModel here runs its lazy initializer if it has not run
                // yet, so the header view model always exists before the exclusion view model is
                // made.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle, titleHeaderViewModel) as T
            }
        }
        val viewModel = ViewModelProvider(this, factory)[ExclusionViewModel::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${ExclusionViewModel::class.java}" }
        // The lazy block runs again for each new activity instance, so a retained view model is
        // subscribed to the current lifecycle each time.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    private val titleHeaderViewModel: HeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // The SavedStateHandle is ignored, and the header always starts from a default
                // TitleHeaderConfiguration.
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(TitleHeaderConfiguration()) as T
            }
        }
        val viewModel = ViewModelProvider(this, factory)[HeaderViewModel::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${HeaderViewModel::class.java}" }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    private val footerViewModel: FooterViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // The footer factory also ignores the handle and the intent extras.
                @Suppress("UNCHECKED_CAST")
                return footerViewModelFactory.create() as T
            }
        }
        val viewModel = ViewModelProvider(this, factory)[FooterViewModel::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${FooterViewModel::class.java}" }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    /**
     * These run during construction, before onCreate and before injection, so they only register
     * observers and do not touch the injected fields.
     */
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Reading the lazy property forces it to be built. If onCreate has already read
                // it, the cached instance is returned and nothing is created twice.
                if (event == Lifecycle.Event.ON_CREATE) {
                    // create the viewModel
                    exclusionViewModel
                    // Removing itself means the observer acts only once, on the first ON_CREATE.
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // create the viewModel
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // create the viewModel
                    footerViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because the lazy view model blocks read the injected
        // factories the first time they are accessed.
        getAccountInjector().inject(this)
        super.onCreate(savedInstanceState)
        // The secure flag is set on the window before setContent, so the content is shown with it
        // already in place.
        secureDisplayHelper.applySecureFlag(this)
        setContent {
            TacticsTheme {
                ExclusionComponent(
                    viewModel = exclusionViewModel
                )
            }
        }

        // Effects are collected with this activity as the owner, and each one is passed to
        // handleViewEffect.
        exclusionViewModel.observeViewEffects(this) {
            handleViewEffect(it)
        }

        // Footer navigation events are sent to footerNavigator, with this activity as the host.
        footerViewModel.bindNavigation(this, footerNavigator)
    }

    /**
     * Back only closes this screen. The other effects open MyAccountNavigator destinations from
     * this activity, and the two reason-selected cases forward the chosen reason unchanged.
     */
    private fun handleViewEffect(viewEffect: ExclusionViewEffect) {
        when (viewEffect) {
            is ExclusionViewEffect.Back -> finish()
            is ExclusionViewEffect.GoToMyAccount -> accountNavigator.openMyAccountWithFlags(activity = this)
            is ExclusionViewEffect.SelfExclusionReasonSelected -> accountNavigator.openTemporarySelfExclusion(
                activity = this,
                reason = viewEffect.reason
            )

            is ExclusionViewEffect.AccountClosureReasonSelected -> accountNavigator.openTemporaryAccountClosure(
                activity = this,
                reason = viewEffect.reason
            )
        }
    }
}
