/*
 * Shows the leaderboard screen in Compose and connects it to two view models, one for the
 * leaderboard and one for the toolbar header. onCreate injects dependencies from the missions
 * component. Each view model is then built lazily through an AbstractSavedStateViewModelFactory
 * that receives the intent extras, so the identifier given to createIntent reaches the view
 * model's SavedStateHandle. Each lazy also registers a one-shot observer that forces creation at
 * ON_CREATE. Events from the leaderboard view model go to handleViewEffect.
 */
package com.jaldavex.feature.leaderboard.ui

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
import colors.ColorResIds
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.feature.norvalio.ui.NorvaLioBottomSheet
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.ToolbarNavigator
import com.jaldavex.toolbar.bindNavigation
import missions.MissionsComponentProvider
import javax.inject.Inject
import app.dialog.LocalizedActivity
import app.extensions.setEdgeToEdgeBars
import app.extensions.showInActivity
import app.extensions.toBundle

class LeaderboardActivity : LocalizedActivity() {

    companion object {
        /**
         * Builds the extras with LeaderboardViewModel.createArguments. The factory below passes
         * these extras as the default arguments of the SavedStateHandle it gives the view model.
         */
        fun createIntent(context: Context, identifier: String): Intent =
            Intent(context, LeaderboardActivity::class.java)
                .putExtras(
                    LeaderboardViewModel.createArguments(identifier)
                        .toBundle()
                )
    }

    /**
     * These lateinit fields are filled by inject in onCreate. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: LeaderboardViewModel.ViewModelFactory

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory

    @Inject
    lateinit var toolbarNavigator: ToolbarNavigator

    private val viewModel: LeaderboardViewModel by lazy {
        // create is called only when this activity's ViewModelStore holds no instance yet. After a
        // configuration change the provider returns the existing view model and skips create.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.createViewModel(handle) as T
            }
        }
        val providedViewModel: ViewModel = checkNotNull(
            ViewModelProvider(this, factory).get(LeaderboardViewModel::class.java)
        ) { "The ViewModel cannot be provided: ${LeaderboardViewModel::class.java}" }
        // Lifecycle-aware view models follow the activity's lifecycle
        if (providedViewModel is LifecycleBoundViewModel<*, *>) {
            // The lazy body runs once per activity instance, so each new activity adds the view
            // model as a lifecycle observer exactly once, including after recreation.
            lifecycle.addObserver(providedViewModel as LifecycleObserver)
        }
        providedViewModel as LeaderboardViewModel
    }.also { viewModelLazy ->
        // Creates the view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            // Reading value forces the lazy, or just returns the view model if it already exists.
            // The observer then removes itself so that later events never reach it.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    this@LeaderboardActivity.lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val mainHeaderViewModel: MainHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Gives the header a back icon with the balance, user and evtaVioState items
                // enabled. This fixed configuration ignores the SavedStateHandle.
                @Suppress("UNCHECKED_CAST")
                return mainHeaderViewModelFactory.create(
                    JaldavexToolbarConfiguration(
                        icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                        balanceState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                        userState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                        evtaVioState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED
                    )
                ) as T
            }
        }
        val providedViewModel: ViewModel = checkNotNull(
            ViewModelProvider(this, factory).get(MainHeaderViewModel::class.java)
        ) { "The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}" }
        // Lifecycle-aware view models follow the activity's lifecycle
        if (providedViewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(providedViewModel as LifecycleObserver)
        }
        providedViewModel as MainHeaderViewModel
    }.also { mainHeaderViewModelLazy ->
        // Creates the view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    mainHeaderViewModelLazy.value
                    this@LeaderboardActivity.lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bar styling and injection come before super.onCreate. Injection must happen before
        // either view model is first read, because their lazy bodies use the injected factory
        // fields.
        setEdgeToEdgeBars(ColorResIds.systemBars)
        (application as MissionsComponentProvider).missionsComponent().inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                LeaderboardScreenComponent(viewModel)
            }
        }

        // Collects one-off events from the view model, with this activity as the lifecycle owner,
        // and passes each event to handleViewEffect.
        viewModel.observeViewEffects(this) { viewEffect -> handleViewEffect(viewEffect) }

        // Sends toolbar actions from the header view model to toolbarNavigator for this activity.
        mainHeaderViewModel.bindNavigation(this, toolbarNavigator)
    }

    private fun handleViewEffect(viewEffect: LeaderboardEvent) {
        // Each ShowRules event creates and shows a new NorvaLioBottomSheet.
        when (viewEffect) {
            is LeaderboardEvent.ShowRules -> NorvaLioBottomSheet.create()
                .showInActivity(this, "NorvaLioBottomSheet")
        }
    }
}
