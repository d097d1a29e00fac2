/*
 * Hosts the exclusion screen as Compose content and sends its navigation effects to the account
 * navigator. Fields are injected first, then three ViewModels are built on demand through one
 * saved-state factory helper. The exclusion ViewModel is created from the title header ViewModel,
 * so building it also builds the header. The footer ViewModel is bound to its own navigator.
 */
package com.jaldavex.account.features.exclusion.ui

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
import app.account.di.getAccountInjector
import app.dialog.LocalizedActivity
import app.format.SecureWindowApplier
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindNavigation
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfig
import com.jaldavex.toolbar.TitleHeaderViewModel
import account.MyAccountNavigator
import footer.FooterNavigator
import javax.inject.Inject

class GarriRioExclusionActivity : LocalizedActivity() {

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterContract

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    /**
     * Assisted factory whose create takes the already resolved title header ViewModel.
     */
    @Inject
    lateinit var viewModelFactory: JustifiedSelfExclusionViewModel.JustifiedSelfExclusionViewModelAssistedFactory

    @Inject
    lateinit var accountNavigator: MyAccountNavigator

    @Inject
    lateinit var footerNavigator: FooterNavigator

    @Inject
    lateinit var secureDisplayHelper: SecureWindowApplier

    // region ViewModels

    private val viewModel: JustifiedSelfExclusionViewModel by lazyViewModel {
        // Reading titleHeaderViewModel here resolves that lazy first, so both share this
        // activity's ViewModelStore.
        viewModelFactory.create(titleHeaderViewModel)
    }

    private val titleHeaderViewModel: TitleHeaderViewModel by lazyViewModel {
        titleHeaderViewModelFactory.create(TitleHeaderConfig())
    }

    private val footerViewModel: FooterViewModel by lazyViewModel {
        footerViewModelFactory.create()
    }

    // endregion

    /**
     * Lazily provides a saved-state backed ViewModel; the value is forced on ON_CREATE
     * and lifecycle-bound ViewModels are registered as observers of this activity.
     */
    private inline fun <reified VM : ViewModel> lazyViewModel(crossinline create: () -> VM): Lazy<VM> {
        val viewModelLazy = lazy {
            // The key, class and SavedStateHandle are ignored and the create lambda builds the
            // instance. ViewModelProvider only calls this when its store has no instance for the
            // class, so a retained instance skips create.
            val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    @Suppress("UNCHECKED_CAST")
                    return create() as T
                }
            }
            val provided: VM? = ViewModelProvider(this, factory)[VM::class.java]
            checkNotNull(provided) { "The ViewModel cannot be provided: ${VM::class.java}" }
            // Only lifecycle-bound ViewModels are registered. After a configuration change, a
            // retained instance is registered again on the new activity's lifecycle.
            if (provided is LifecycleBoundViewModel<*, *>) {
                lifecycle.addObserver(provided as LifecycleObserver)
            }
            provided
        }
        // The observer is added while the property is initialised, before onCreate. It makes sure
        // the value exists by ON_CREATE even if onCreate never read it.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    // The observer removes itself after the first ON_CREATE, so it runs only once.
                    lifecycle.removeObserver(this)
                }
            }
        })
        return viewModelLazy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before any ViewModel property is read, because their creators use
        // the lateinit factories and would throw if those were unset.
        getAccountInjector().inject(this)
        super.onCreate(savedInstanceState)
        secureDisplayHelper.applySecureFlag(this)
        setContent {
            TacticsTheme {
                GarriRioExclusionComponent(viewModel)
            }
        }
        // Effects are collected with this activity as owner and sent to handleEvent.
        viewModel.observeViewEffects(this) { handleEvent(it) }
        footerViewModel.bindNavigation(this, footerNavigator)
    }

    private fun handleEvent(effect: ExclusionNavigation) {
        // Maps each effect to one action: FinishActivity closes this screen, and each of the other
        // three opens a different account screen through the navigator.
        when (effect) {
            is ExclusionNavigation.FinishActivity -> finish()
            is ExclusionNavigation.GoToSelfExclusion -> accountNavigator.openSelfExclusion(this)
            is ExclusionNavigation.GoToSelfExclusionPl -> accountNavigator.openSelfExclusionPl(this)
            is ExclusionNavigation.GoToAccountClosure -> accountNavigator.openAccountClosure(this)
        }
    }

    companion object {
        /**
         * Builds a plain explicit intent with no extras, so the saved-state factory gets null
         * default arguments unless the caller adds some.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, GarriRioExclusionActivity::class.java)
    }
}
