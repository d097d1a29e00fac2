/*
 * Hosts the first-bet tutorial as a Compose navigation graph that starts at the popular step and
 * also registers the EvtaVio step. The injected factories and navigator are set in onCreate and
 * are passed into both destinations, and each destination gets a callback that finishes the
 * activity. A single MainHeaderViewModel, configured for tutorial mode, is created lazily and
 * handed to the popular step. A one-shot observer registered at construction forces that creation
 * once ON_CREATE is dispatched, after injection has run.
 */
package com.jaldavex.feature.bettutorial.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import colors.ColorResIds as TacticsColorResIds
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepViewModel
import com.jaldavex.feature.bettutorial.ui.mybetsstep.addEvtaVioStepDestination
import com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepDestination
import com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepViewModel
import com.jaldavex.feature.bettutorial.ui.popularstep.popularStepDestination
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarNavigator
import app.extensions.ActivityUtils
import javax.inject.Inject
import app.dialog.LocalizedActivity

class TutorialFirstBetActivity : LocalizedActivity() {
    @Inject
    lateinit var popularStepViewModelFactory: PopularStepViewModel.Factory

    @Inject
    lateinit var evtaVioStepViewModelFactory: EvtaVioStepViewModel.EvtaVioStepViewModelHost

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory

    @Inject
    lateinit var navigator: ToolbarNavigator

    /**
     * ViewModelProvider looks the model up by class in this activity's store, so the anonymous
     * factory only runs when no instance is stored yet. The toolbar shows the logo in tutorial
     * mode, with balance and user disabled and EvtaVio enabled.
     */
    private val mainHeaderViewModel: MainHeaderViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The cast is unchecked because the factory returns a MainHeaderViewModel
                    // whatever modelClass is asked for; that holds only while the lookup below
                    // stays keyed by MainHeaderViewModel.
                    @Suppress("UNCHECKED_CAST")
                    return mainHeaderViewModelFactory.create(
                        toolbarConfiguration = JaldavexToolbarConfiguration(
                            icon = JaldavexToolbarConfiguration.ToolbarIcon.LOGO,
                            isTutorial = true,
                            balanceState = JaldavexToolbarConfiguration.ToolbarItemState.DISABLED,
                            userState = JaldavexToolbarConfiguration.ToolbarItemState.DISABLED,
                            evtaVioState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                        )
                    ) as T
                }
            }
        )[MainHeaderViewModel::class.java].also {
            // A null here throws IllegalStateException with this message; a
            // LifecycleBoundViewModel is added as an observer so it receives this activity's
            // lifecycle events.
            checkNotNull(it) { "The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}" }
            if (it is LifecycleBoundViewModel<*, *>) {
                lifecycle.addObserver(it)
            }
        }
    }

    /**
     * Registered during construction, before onCreate, so the observer is in place when the first
     * lifecycle event arrives.
     */
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Trigger instantiation of mainHeaderViewModel so that it is inited
                    // and subscribed (if needed)
                    mainHeaderViewModel
                    // Removing the observer makes the forced creation happen at most once per
                    // activity instance.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityUtils.setEdgeToEdgeBars(
            this,
            TacticsColorResIds.background
        )
        super.onCreate(savedInstanceState)
        // Injection must come before setContent and before anything reads mainHeaderViewModel,
        // because every lateinit field used there is only set here; reading one earlier throws
        // UninitializedPropertyAccessException.
        getBetTutorialInjectorProvider().inject(this)

        setContent {
            TacticsTheme {
                val navController = rememberNavController()

                NavHost(
                    navController = navController,
                    startDestination = PopularStepDestination.INSTANCE.route,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Only this step gets the navController and the shared header model, so moving
                    // on from the popular step has to start here.
                    popularStepDestination(
                        viewModelFactory = popularStepViewModelFactory,
                        mainHeaderViewModel = mainHeaderViewModel,
                        navController = navController,
                        toolbarCallbacks = navigator,
                        closeActivity = { finish() }
                    )
                    addEvtaVioStepDestination(
                        viewModelFactory = evtaVioStepViewModelFactory,
                        navigator = navigator,
                        closeActivity = { finish() }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras, so intent.extras is null and the view model factory starts
         * with no default arguments.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, TutorialFirstBetActivity::class.java)
        }
    }
}
