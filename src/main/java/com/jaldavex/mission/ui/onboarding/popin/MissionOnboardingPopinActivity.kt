/*
 * Shows the onboarding popin as a Compose screen and turns its view model's effects into either
 * closing the activity or handing off to the mission navigator. Fields are injected at the start
 * of onCreate, before anything reads the lazy view model, because the lazy block reads
 * viewModelFactory. The view model is built once per view model store and is also registered as an
 * observer of this activity's lifecycle.
 */
package com.jaldavex.mission.ui.onboarding.popin

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import app.dialog.LocalizedActivity
import app.inappmessage3.getMissionInjector
import javax.inject.Inject
import app.mission.MissionNavigator

internal class MissionOnboardingPopinActivity : LocalizedActivity() {

    @Inject lateinit var missionNavigator: MissionNavigator

    @Inject lateinit var viewModelFactory: OnboardingPopinViewModel.OnboardingPopinViewModelSource

    /**
     * The key and saved-state handle are ignored because the injected source supplies the
     * instance. The provider caches it, so after a configuration change the existing one is
     * returned without calling create again.
     */
    private val viewModel: OnboardingPopinViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this@MissionOnboardingPopinActivity, intent.extras) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) =
                    viewModelFactory.getViewModel() as T
            }
        ).get(OnboardingPopinViewModel::class.java)
            .also {
                checkNotNull(it) { "The ViewModel cannot be provided: ${OnboardingPopinViewModel::class.java}" }
                lifecycle.addObserver(it)
            }
    }

    init {
        // Reads the lazy view model on ON_CREATE if nothing has created it yet, then unregisters
        // itself, so this observer runs at most once.
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel // Forces creation of the lazy view model
                    lifecycle.removeObserver(this)
                }
            }
        }

        lifecycle.addObserver(observer)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getMissionInjector().injectMissionOnboardingPopin(this)

        // Zero resource ids turn off the opening transition animation.
        overridePendingTransition(0, 0)

        setContent {
            TacticsTheme {
                MissionOnboardingPopinScreenComponent(viewModel = viewModel)
            }
        }

        viewModel.observeViewEffects(this) { effect ->
            when (effect) {
                MissionOnboardingPopinViewEffect.NavigateToMissions -> {
                    // Closes this popin, then asks the navigator to open the onboarding.
                    finish()
                    missionNavigator.openMissionOnboarding(this)
                }
                MissionOnboardingPopinViewEffect.Close -> {
                    finish()
                }
            }
        }

        // Runs on every onCreate, including when the activity is recreated.
        viewModel.markPopinSeen()
    }
}
