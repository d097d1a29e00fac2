/*
 * Shows the personal information screen in Compose and turns its view model's effects into
 * navigation or finishing the activity. Its view models come from savedStateViewModel, which wraps
 * an injected factory call in a lazy ViewModelProvider lookup and forces that lookup on the first
 * ON_CREATE event. The footer view model is bound to the footer navigator on its own.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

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
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import footer.FooterNavigator
import injection.Injector
import javax.inject.Inject
import reg.jaldavex.sport.R.string
import app.personalinfo.PersonalInformationNavigator

class PersonalInformationActivity : LocalizedActivity() {
    @Inject lateinit var viewModelFactory: PersonalInformationViewModel.Contract
    @Inject lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
    @Inject lateinit var navigator: PersonalInformationNavigator
    @Inject lateinit var footerNavigator: FooterNavigator
    @Inject lateinit var footerViewModelFactory: FooterViewModel.FooterContract

    /**
     * These delegates call savedStateViewModel while the activity is being constructed, so each
     * one registers its ON_CREATE observer before onCreate runs.
     */
    private val footerViewModel: FooterViewModel by savedStateViewModel {
        footerViewModelFactory.create()
    }

    private val viewModel: PersonalInformationViewModel by savedStateViewModel {
        viewModelFactory.createViewModel()
    }

    private val titleHeaderViewModel: TitleHeaderViewModel by savedStateViewModel {
        titleHeaderViewModelFactory.create(
            TitleHeaderConfiguration(
                displayTitle = true,
                title = getString(string.common_profile),
                leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK,
            ))
    }

    // Lazily provides the view model and forces its creation once the activity reaches ON_CREATE.
    private inline fun <reified VM : ViewModel> savedStateViewModel(
        crossinline createViewModel: () -> VM
    ): Lazy<VM> {
        // This is captured so that code inside the anonymous objects below still refers to the
        // activity.
        val activity = this
        val lazyViewModel = lazy {
            val factory =
                object : AbstractSavedStateViewModelFactory(activity, activity.intent.extras) {
                    // The factory ignores key, model class and handle and returns
                    // createViewModel's result; the cast holds because the provider is asked for
                    // VM below.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle
                    ): T = createViewModel() as T
                }
            // ViewModelProvider reuses an instance already held in this activity's store, so the
            // factory runs only when none is stored yet.
            val providedViewModel =
                ViewModelProvider(activity, factory).get(VM::class.java)
                    ?: throw IllegalStateException(
                        "The ViewModel cannot be provided: ${VM::class.java}")
            // Lifecycle-bound view models are subscribed to this activity's lifecycle once per
            // lazy initialization, which is once per activity instance.
            if (providedViewModel is LifecycleBoundViewModel<*, *>) {
                activity.lifecycle.addObserver(providedViewModel)
            }
            providedViewModel
        }
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // ON_CREATE arrives once per lifecycle, so the observer removes itself after
                    // forcing the lazy value.
                    if (event == Lifecycle.Event.ON_CREATE) {
                        lazyViewModel.value
                        activity.lifecycle.removeObserver(this)
                    }
                }
            })
        return lazyViewModel
    }

    /**
     * Each effect maps either to a navigator call or to finishing the activity.
     */
    private fun onViewEffectReceived(viewEffect: PersonalInformationViewEffect) {
        when (viewEffect) {
            is PersonalInformationViewEffect.NavigateToAddressModification ->
                navigator.showPersonalInformationFor(this, viewEffect.personalInformation)
            PersonalInformationViewEffect.NavigateBack -> navigator.showPersonalInformation(this)
            PersonalInformationViewEffect.Close -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before any read of the view model delegates, because they call the
        // injected factories; viewModel is read later in this method.
        Injector.appComponent(this).inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                PersonalInformationComponent(viewModel)
            }
        }
        // Effects from viewModel are handed to onViewEffectReceived, with this activity passed as
        // the observing owner.
        viewModel.observeViewEffects(this, onEffectSent = ::onViewEffectReceived)
        footerViewModel.bindNavigation(this, footerNavigator)
    }

    companion object {
        /**
         * Builds the intent that starts this activity, with the flag added below.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, PersonalInformationActivity::class.java).apply {
                addFlags(0x04000000)
            }
    }
}
