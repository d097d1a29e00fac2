/*
 * Shows the self-exclusion screen, built from three view models: footer, exclusion and title
 * header. Each is created lazily through a saved-state factory that receives the launch intent's
 * extras. Observers registered in init read each lazy property at ON_CREATE and then remove
 * themselves. Any model that is a LifecycleBoundViewModel is also added as a lifecycle observer.
 * onCreate injects dependencies first, then routes exclusion effects to closing or navigation and
 * binds the footer to its navigator.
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
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindNavigation
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfig
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.account.di.getAccountInjector
import exclusion.model.ExclusionType
import footer.FooterNavigator
import javax.inject.Inject
import app.extensions.toBundle
import resources.StringRes
import app.format.SecureWindowApplier

class SelfExclusionPlActivity : LocalizedActivity() {

    companion object {
        /**
         * The extras carry arguments built for ExclusionType.SELF_EXCLUSION, and each factory
         * below passes them on as default arguments of its SavedStateHandle.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SelfExclusionPlActivity::class.java).putExtras(
                ExclusionViewModel.buildArguments(ExclusionType.SELF_EXCLUSION).toBundle()
            )
        }
    }

    /**
     * This and the other lateinit fields are set by getAccountInjector in onCreate; reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterContract

    @Inject
    lateinit var viewModelFactory: SelfExclusionPlViewModel.Factory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var accountNavigator: MyAccountNavigator

    @Inject
    lateinit var footerNavigator: FooterNavigator

    @Inject
    lateinit var secureDisplayHelper: SecureWindowApplier


    /**
     * Built on first read, at most once per activity instance; ViewModelProvider keeps the model
     * in the activity's store, so the factory's create runs only when no model of that class is
     * stored yet.
     */
    private val footerViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            // Key, class and handle are all ignored; the injected factory's result is cast
            // unchecked to T, so it must really be a FooterViewModel.
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return footerViewModelFactory.create() as T
            }
        }

        // Fails with the class name in the message if the provider returns null.
        checkNotNull(ViewModelProvider(this, factory).get(FooterViewModel::class.java)) {
            "The ViewModel cannot be provided: ${FooterViewModel::class.java}"
        }.also { footerViewModel ->
            if (footerViewModel is LifecycleBoundViewModel<*, *>) {
                // Because the lazy block runs once per activity instance, the model is added as an
                // observer once for each new activity, including after recreation.
                lifecycle.addObserver(footerViewModel)
            }
        }
    }

    /**
     * Follows the same pattern as footerViewModel, with SelfExclusionPlViewModel.Factory supplying
     * the instance.
     */
    private val exclusionViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }

        checkNotNull(ViewModelProvider(this, factory).get(SelfExclusionPlViewModel::class.java)) {
            "The ViewModel cannot be provided: ${SelfExclusionPlViewModel::class.java}"
        }.also { model ->
            if (model is LifecycleBoundViewModel<*, *>) {
                lifecycle.addObserver(model)
            }
        }
    }

    private val titleHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The title is read from resources when the factory creates the model, so it is
                // not re-read for a model already held in the store.
                val titleHeaderConfig = TitleHeaderConfig(
                    displayTitle = true,
                    title = getString(StringRes.selfExclusionTitle),
                    leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
                )

                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(titleHeaderConfig) as T
            }
        }

        checkNotNull(ViewModelProvider(this, factory).get(TitleHeaderViewModel::class.java)) {
            "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}"
        }.also { model ->
            if (model is LifecycleBoundViewModel<*, *>) {
                lifecycle.addObserver(model)
            }
        }
    }

    /**
     * Reading a lazy property here only forces its creation, and removing the observer right away
     * makes each one act on a single ON_CREATE. titleHeaderViewModel is read nowhere else in this
     * file, so only this path creates it.
     */
    init {
        // Each view model is created once the activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    footerViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    exclusionViewModel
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

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before any lazy view model is read, since
        // the factories use the injected fields.
        getAccountInjector().inject(this)
        super.onCreate(savedInstanceState)
        // The secure flag is applied right after super.onCreate and before content is set.
        secureDisplayHelper.applySecureFlag(this)
        setContent {
            TacticsTheme {
                SelfExclusionPlComponent(
                    exclusionViewModel
                )
            }
        }
        // A CloseEffect finishes the activity, a NavigateEffect passes its reason to the account
        // navigator, and an ErrorEffect is ignored.
        exclusionViewModel.observeViewEffects(this) { viewEffect ->
            when (viewEffect) {
                is ExclusionEffect.CloseEffect -> finish()
                is ExclusionEffect.NavigateEffect -> accountNavigator.openTemporarySelfExclusion(
                    this,
                    viewEffect.reason
                )
                is ExclusionEffect.ErrorEffect -> Unit
            }
        }
        // The footer's navigation is routed through the injected FooterNavigator with this
        // activity as the host.
        footerViewModel.bindNavigation(this, footerNavigator)
    }

}
