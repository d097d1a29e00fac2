/*
 * Hosts the mission onboarding tutorial as a Compose screen backed by MissionOnboardingViewModel,
 * and closes with a fade when that view model emits a Close effect or back is pressed. The
 * onboarding and header view models are both lazy, built through saved-state factories that
 * delegate to injected lateinit factories, so injection has to happen before either property is
 * first read. Observers registered in init force both lazy properties once the lifecycle reports
 * ON_CREATE, and each observer then removes itself.
 */
package com.jaldavex.mission.ui.onboarding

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
import app.extensions.ActivityUtils
import app.inappmessage3.getMissionInjector
import app.onboarding2.MissionOnboardingScreen
import colors.ColorResIds
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import javax.inject.Inject

class MissionOnboardingActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: MissionOnboardingViewModel.Factory

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory

    /**
     * Reading this before injectMissionOnboarding has run would hit the uninitialized lateinit
     * viewModelFactory and throw. In onCreate, the first read comes after injection, in setContent
     * and observeViewEffects.
     */
    private val viewModel: MissionOnboardingViewModel by lazy { createViewModel() }
    private val headerViewModel: MainHeaderViewModel by lazy { createHeaderViewModel() }

    init {
        // Makes sure the view models are created as soon as the activity is created
        val observer = object : LifecycleEventObserver {
            // Removing itself after the first ON_CREATE makes this run once per activity instance,
            // so later lifecycle events cost nothing.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel // Eagerly triggers the lazy delegate
                    lifecycle.removeObserver(this)
                }
            }
        }
        // Add the observer to the lifecycle
        lifecycle.addObserver(observer)

        val headerObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    headerViewModel // Eagerly triggers the lazy delegate
                    lifecycle.removeObserver(this)
                }
            }
        }
        // Add the observer to the lifecycle
        lifecycle.addObserver(headerObserver)
    }

    /**
     * The zero enter animation with a fade-out matches the exit used for the Close effect, so both
     * ways out of the screen look the same.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityUtils.setEdgeToEdgeBars(this@MissionOnboardingActivity, ColorResIds.systemBars)
        super.onCreate(savedInstanceState)

        // Must stay ahead of every read of viewModel or headerViewModel, because both lazy
        // initializers call the factories assigned here.
        getMissionInjector().injectMissionOnboarding(this)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        setContent {
            TacticsTheme {
                MissionOnboardingScreen(viewModel)
            }
        }

        // Close is the effect the view model emits from its close button and after the reward
        // step, so either path ends the activity here.
        viewModel.observeViewEffects(this) { event ->
            when (event) {
                is OnboardingAction.Close -> {
                    finish()
                    overridePendingTransition(0, android.R.anim.fade_out)
                }
            }
        }
    }

    /**
     * ViewModelProvider keys the instance by class and keeps it across configuration changes, so
     * viewModelFactory.create() runs only when no stored instance exists. The key, class and
     * SavedStateHandle passed to create are ignored.
     */
    private fun createViewModel(): MissionOnboardingViewModel {
        val savedStateFactory = object : AbstractSavedStateViewModelFactory(
            this, intent.extras,
        ) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }
        // The retrieved instance is registered as an observer of this activity's lifecycle when it
        // is a LifecycleBoundViewModel. MissionOnboardingViewModel extends that class, so this
        // path always registers it.
        return ViewModelProvider(this, savedStateFactory).get(MissionOnboardingViewModel::class.java)
            .also { checkNotNull(it) { "The ViewModel cannot be provided: ${MissionOnboardingViewModel::class.java}" } }
            .also { if (it is LifecycleBoundViewModel<*, *>) lifecycle.addObserver(it) }
    }

    /**
     * Builds the header view model with a logo icon and the balance, user and evtaVio items
     * enabled, using the same keyed-provider pattern as createViewModel.
     */
    private fun createHeaderViewModel(): MainHeaderViewModel {
        val savedStateFactory = object : AbstractSavedStateViewModelFactory(
            this, intent.extras,
        ) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // The unchecked cast holds only because the provider below asks for
                // MainHeaderViewModel, which is the type this factory returns.
                @Suppress("UNCHECKED_CAST")
                return mainHeaderViewModelFactory.create(
                    toolbarConfiguration = JaldavexToolbarConfiguration(
                        icon = JaldavexToolbarConfiguration.ToolbarIcon.LOGO,
                        balanceState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                        userState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                        evtaVioState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                    ),
                ) as T
            }
        }
        return ViewModelProvider(this, savedStateFactory).get(MainHeaderViewModel::class.java)
            .also { checkNotNull(it) { "The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}" } }
            .also { if (it is LifecycleBoundViewModel<*, *>) lifecycle.addObserver(it) }
    }
}
