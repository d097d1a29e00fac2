/*
 * Hosts the settings screen: once dependencies are injected, it renders a Compose settings UI
 * driven by SettingsViewModel and handles that view model's events by closing, opening
 * notification settings or changing the night mode. The settings, footer and title header view
 * models come from a lazy helper that builds them through a saved-state factory, creates them when
 * the lifecycle reaches ON_CREATE, and registers lifecycle-bound ones as lifecycle observers. The
 * injected factories must be set before any of these delegates is read.
 */
package com.jaldavex.feature.settings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.LocalizedActivity
import settings.openNotificationSettings
import app.settings3.getSettingsInjector
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindNavigation
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import javax.inject.Inject
import footer.FooterNavigator

class SettingsActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: SettingsViewModel.SettingsNavigator

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var footerNavigator: FooterNavigator

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.Factory

    /**
     * Built by the injected factory only when this activity's view model store holds no instance
     * yet, so a recreated activity reuses the stored one.
     */
    private val viewModel: SettingsViewModel by savedStateViewModel {
        viewModelFactory.get()
    }

    private val footerViewModel by savedStateViewModel<FooterViewModel> {
        footerViewModelFactory.create()
    }

    /**
     * The title string is read from resources only when this view model is first created.
     */
    private val titleHeaderViewModel by savedStateViewModel<TitleHeaderViewModel> {
        titleHeaderViewModelFactory.create(
            TitleHeaderConfiguration(
                displayTitle = true,
                title = getString(SettingsStringRes.title),
                leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Inject fields; it must run before any view model delegate is read, because
        // each creator uses a lateinit factory.
        getSettingsInjector().open(this)

        setContent {
            TacticsTheme {
                SettingsComponent(viewModel)
            }
        }
        viewModel.observeViewEffects(this) { handleEvent(it) }

        footerViewModel.bindNavigation(this, footerNavigator)
    }

    private fun handleEvent(event: SettingsEvent) {
        when (event) {
            SettingsEvent.Close -> finish()
            SettingsEvent.OpenAppSettings -> openNotificationSettings()
            is SettingsEvent.UpdateAppTheme -> {
                // Changes the night mode for the whole app, not only this screen.
                AppCompatDelegate.setDefaultNightMode(event.mode)
            }
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }
}

/**
 * Lazily provides a view model built by [createViewModel]. The view model is created as soon as the
 * activity reaches ON_CREATE, and a lifecycle-bound view model is registered on the activity lifecycle.
 */
private inline fun <reified VM : ViewModel> FragmentActivity.savedStateViewModel(
    crossinline createViewModel: () -> VM
): Lazy<VM> {
    val viewModelLazy = lazy {
        val factory = object : AbstractSavedStateViewModelFactory(
            this@savedStateViewModel,
            this@savedStateViewModel.intent.extras
        ) {
            // The key, class and handle are ignored; whatever createViewModel returns is cast to
            // the requested type, so VM must match what the lambda builds.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return createViewModel() as T
            }
        }
        val viewModel = ViewModelProvider(this@savedStateViewModel, factory)[VM::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${VM::class.java}" }
        // A recreated activity registers the retained instance on its own new lifecycle.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }
    // Forces creation at ON_CREATE, then unregisters so this runs once per activity instance.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                viewModelLazy.value
                lifecycle.removeObserver(this)
            }
        }
    })
    return viewModelLazy
}
