/*
 * Registers the sport details screen as a navigation destination. It builds two view models in the
 * back stack entry's store and ties their hooks to composition and to the lifecycle. It then draws
 * the screen and turns each view model's one-off effects into calls to the navigation callbacks
 * the caller passes in. The sport details view model gets a SavedStateHandle seeded with the route
 * arguments, while the search view model is made without one. Cart toggles raised by search are
 * sent on to the sport details view model, so both parts of the screen share one cart path.
 */
package com.jaldavex.offer.sports.ui.details

import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import alloffer.AllOfferDestinationArgs
import app.competition.factory.MultiCompetitionsDestinationArgs
import app.extensions.showInActivityOrThrow
import app.search.di.getSearchInjector
import competition2.CompetitionDestinationArgs
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.requireActivity
import com.jaldavex.feature.norvalio.ui.NorvaLioBottomSheet
import com.jaldavex.offer.match.ui.MatchDestinationArgs
import com.jaldavex.search.ui.SearchNavigationAction
import com.jaldavex.search.ui.SearchViewModel
import offer.di.getOfferInjectorFromContext

fun NavGraphBuilder.sportDetailsDestination(
    goToAllOffer: (AllOfferDestinationArgs) -> Unit,
    goToCompetition: (CompetitionDestinationArgs) -> Unit,
    goToMultiCompetitions: (MultiCompetitionsDestinationArgs) -> Unit,
    goToMatch: (MatchDestinationArgs) -> Unit,
    displaySuspendedOddsInfo: () -> Unit,
) {
    // Route, arguments and deep links all come from SportDetailsDestination, and the destination
    // never navigates by itself; every move goes through one of the callbacks above.
    composable(
        route = SportDetailsDestination.route,
        arguments = SportDetailsDestination.arguments,
        deepLinks = SportDetailsDestination.deeplinks,
    ) { navBackStackEntry ->
        val context = LocalContext.current
        // ViewModelProvider on the entry's own store returns the instance already there on later
        // recompositions and configuration changes, so the factory runs only while the store holds
        // no SportDetailsViewModel; passing navBackStackEntry.arguments as default args puts the
        // route arguments into the handle.
        val sportDetailsViewModel = ViewModelProvider(
            navBackStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(
                navBackStackEntry,
                navBackStackEntry.arguments,
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The factory ignores modelClass, so this cast only holds because the provider
                    // is asked for SportDetailsViewModel::class.java just below.
                    @Suppress("UNCHECKED_CAST")
                    return context.getOfferInjectorFromContext()
                        .sportDetailsViewModelFactory()
                        .createViewModel(handle) as T
                }
            }

        )[SportDetailsViewModel::class.java]
        // The key is a class literal that never changes, so the hook runs once each time the
        // destination enters composition; leaving composition (for example when another
        // destination is pushed on top) calls clearDestroyResources while the view model stays in
        // the store, so onCreateHook can run again on the same instance.
        DisposableEffect(key1 = sportDetailsViewModel::class) {
            sportDetailsViewModel.onCreateHook()
            onDispose {
                sportDetailsViewModel.clearDestroyResources()
            }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keying on the owner means a new owner drops the old observer and adds a fresh one;
        // addObserver replays events up to the current state, so an already resumed owner delivers
        // ON_START and ON_RESUME at once.
        DisposableEffect(key1 = lifecycleOwner) {
            // ON_CREATE, ON_DESTROY and ON_ANY fall through to Unit, since create and destroy are
            // handled by the composition effect above.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> sportDetailsViewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> sportDetailsViewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> sportDetailsViewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> sportDetailsViewModel.clearStopResources()
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        // Search view model, scoped to the same back stack entry
        val searchViewModel = ViewModelProvider(
            navBackStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(
                navBackStackEntry,
                navBackStackEntry.arguments,
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The factory uses neither handle nor modelClass and create() takes no
                    // arguments, so the search view model never sees the route arguments or saved
                    // state.
                    @Suppress("UNCHECKED_CAST")
                    return context.getSearchInjector()
                        .searchViewModelFactory()
                        .create() as T
                }
            }
        )[SearchViewModel::class.java]

        // Same pairing as for the sport details view model: created on entering composition,
        // cleared on leaving it, with the instance kept in the entry's store.
        DisposableEffect(key1 = searchViewModel::class) {
            searchViewModel.onCreateHook()
            onDispose {
                searchViewModel.clearDestroyResources()
            }
        }

        // Inside this composable this reads the same owner as lifecycleOwner, so both observers
        // listen to one lifecycle and see the same events.
        val searchLifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(key1 = searchLifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> searchViewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> searchViewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> searchViewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> searchViewModel.clearStopResources()
                    else -> Unit
                }
            }
            searchLifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                searchLifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // The screen receives both view models; effect observers are set up after this call within
        // the same composition.
        SportDetailsComponent(sportDetailsViewModel, searchViewModel = searchViewModel)
        // Read up front so the ShowMissionRules branch can use it; the safe cast means an activity
        // that is not a FragmentActivity just skips the bottom sheet.
        val activity = requireActivity()
        sportDetailsViewModel.observeViewEffects { action ->
            when (action) {
                is SportDetailsEffect.GoToAllOffer -> {
                    goToAllOffer(AllOfferDestinationArgs(action.sportId))
                }

                is SportDetailsEffect.GoToCompetition -> {
                    goToCompetition(CompetitionDestinationArgs(action.competitionId))
                }

                is SportDetailsEffect.GoToMultiCompetitions -> {
                    // competitionName becomes the name argument; code, sportId and countryCode
                    // pass through unchanged.
                    goToMultiCompetitions(
                        MultiCompetitionsDestinationArgs(
                            code = action.code,
                            sportId = action.sportId,
                            name = action.competitionName,
                            countryCode = action.countryCode
                        )
                    )
                }

                is SportDetailsEffect.ShowMissionRules -> {
                    (activity as? FragmentActivity)?.let {
                        NorvaLioBottomSheet.create().showInActivityOrThrow(it, "NorvaLioBottomSheet")
                    }
                }
            }
        }

        // Search navigation actions
        searchViewModel.observeViewEffects { action ->
            when (action) {
                is SearchNavigationAction.GoToCompetition -> {
                    // Search effects reuse the same callbacks as sport details, so a competition
                    // opened from search reaches the same destination with the same arguments.
                    goToCompetition(CompetitionDestinationArgs(action.competitionId))
                }

                is SearchNavigationAction.GoToMultiCompetitions -> {
                    goToMultiCompetitions(
                        MultiCompetitionsDestinationArgs(
                            code = action.code,
                            sportId = action.sportId,
                            name = action.competitionName,
                            countryCode = action.countryCode
                        )
                    )
                }

                is SearchNavigationAction.GoToMatchDetails -> {
                    // Only the event id is passed on to the match destination.
                    goToMatch(MatchDestinationArgs(action.eventId))
                }

                // This case is an object, so it is matched by equality without is, and it only
                // triggers the suspended-odds callback.
                SearchNavigationAction.GoToSuspendedOddsExplain -> {
                    displaySuspendedOddsInfo()
                }

                is SearchNavigationAction.ToggleCartSelection -> {
                    // Cart toggles are handled by the sport details view model
                    sportDetailsViewModel.onAction(
                        SportDetailsEvent.ToggleCartSelection(
                            event = action.event,
                            selectionId = action.selectionId,
                            coinLocation = action.coinLocation,
                            searchQuery = action.searchQuery,
                        )
                    )
                }
            }
        }
    }
}
