/*
 * Hosts the temporary exclusion screen. The intent from createIntent carries the exclusion type
 * and reason as extras, and these reach the exclusion view model through its saved-state handle.
 * Three view models are built lazily by saved-state factories that wrap injected factories, and
 * observers registered at construction touch each one at ON_CREATE. onCreate has to inject first,
 * then it renders the Compose content, sends the exclusion view model's effects to handleEvent and
 * binds footer navigation.
 */
package com.jaldavex.account.features.exclusion.ui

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
import com.jaldavex.feature.exclusion.domain.model.ExclusionReason
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindNavigation
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.HeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import exclusion.model.ExclusionType
import footer.FooterNavigator
import javax.inject.Inject
import account.MyAccountNavigator
import resources.StringRes

class TemporaryExclusionActivity : LocalizedActivity() {

    /**
     * These lateinit fields are set only by the inject call at the start of onCreate, and reading
     * one earlier throws.
     */
    @Inject lateinit var footerViewModelFactory: FooterViewModel.FooterContract
    @Inject lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
    @Inject lateinit var viewModelFactory: AccountExclusionViewModel.ExclusionFeatureApi
    @Inject lateinit var accountNavigator: MyAccountNavigator
    @Inject lateinit var footerNavigator: FooterNavigator
    @Inject lateinit var secureDisplayHelper: SecureWindowApplier

    /**
     * Runs on first access. ViewModelProvider returns any instance it already stores, so the
     * factory runs only when none exists. A model that is a LifecycleBoundViewModel is also added
     * as an observer of this activity's lifecycle.
     */
    private val footerViewModel by lazy {
        checkNotNull(
            ViewModelProvider(
                this,
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle
                    ): T {
                        // modelClass is never consulted, so the cast holds only because the lookup
                        // below asks for FooterViewModel.
                        @Suppress("UNCHECKED_CAST")
                        return footerViewModelFactory.create() as T
                    }
                }
            )[FooterViewModel::class.java]
        ) { "The ViewModel cannot be provided: ${FooterViewModel::class.java}" }
            .apply { if (this is LifecycleBoundViewModel<*, *>) lifecycle.addObserver(this) }
    }

    /**
     * This is the only factory that uses the SavedStateHandle, which is seeded from intent.extras,
     * the arguments packed by createIntent.
     */
    private val exclusionViewModel by lazy {
        checkNotNull(
            ViewModelProvider(
                this,
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle
                    ): T {
                        @Suppress("UNCHECKED_CAST")
                        return viewModelFactory.createViewModel(handle) as T
                    }
                }
            )[AccountExclusionViewModel::class.java]
        ) { "The ViewModel cannot be provided: ${AccountExclusionViewModel::class.java}" }
            .apply { if (this is LifecycleBoundViewModel<*, *>) lifecycle.addObserver(this) }
    }

    /**
     * Stored under HeaderViewModel rather than TitleHeaderViewModel, so lookups by the concrete
     * class would not find this instance.
     */
    private val titleHeaderViewModel by lazy {
        checkNotNull(
            ViewModelProvider(
                this,
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle
                    ): T {
                        // The title is read with getString when the model is first created, which
                        // happens only once the activity exists.
                        @Suppress("UNCHECKED_CAST")
                        return titleHeaderViewModelFactory.create(
                            TitleHeaderConfiguration(
                                displayTitle = true,
                                title = getString(StringRes.temporary_exclusion_title),
                                leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
                            )
                        ) as T
                    }
                }
            )[HeaderViewModel::class.java]
        ) { "The ViewModel cannot be provided: ${HeaderViewModel::class.java}" }
            .apply { if (this is LifecycleBoundViewModel<*, *>) lifecycle.addObserver(this) }
    }

    /**
     * Each observer is registered during construction, before onCreate runs. onCreate already
     * touches the footer and exclusion models, so for those two the access below finds the value
     * initialized. Nothing else in this class reads the title header model, so it is created only
     * here.
     */
    init {
        // Creates each view model once the activity reaches ON_CREATE
        this.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    footerViewModel
                    // Removing the observer after the first ON_CREATE makes it fire once.
                    lifecycle.removeObserver(this)
                }
            }
        })

        this.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    exclusionViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })

        this.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    companion object {
        /**
         * The extras come from the exclusion view model's own argument format, so the handle it
         * reads matches what is written here.
         */
        fun createIntent(context: Context, exclusionType: ExclusionType, exclusionReason: ExclusionReason) =
            Intent(context, TemporaryExclusionActivity::class.java).putExtras(
                AccountExclusionViewModel.createArguments(exclusionType, exclusionReason).toBundle()
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before any view model access, because
        // every lazy factory reads an injected field.
        this.getAccountInjector().inject(this)
        super.onCreate(savedInstanceState)
        // The secure flag is applied before any content is set.
        secureDisplayHelper.applySecureFlag(this)
        setContent {
            TacticsTheme {
                // Passing exclusionViewModel here is its first access, so its factory runs at this
                // point.
                TemporaryExclusionComponent(exclusionViewModel)
            }
        }

        // Effects are collected against this activity as the lifecycle owner.
        exclusionViewModel.observeViewEffects(this) {
            handleEvent(it)
        }
        footerViewModel.bindNavigation(
            activity = this,
            footerNavigator = footerNavigator
        )
    }

    /**
     * Handles both navigation events; any other event is ignored.
     */
    private fun handleEvent(event: PopularBetsNavigation) {
        // FinishActivity closes only this screen, while GoBackToPopularBets passes this activity
        // to the account navigator's openHome.
        when (event) {
            is PopularBetsNavigation.FinishActivity -> finish()
            is PopularBetsNavigation.GoBackToPopularBets -> accountNavigator.openHome(this)
        }
    }
}
