/*
 * Registers a navigation destination that shows a sports list together with a search panel, each
 * backed by its own view model held in the back stack entry's store. For each view model,
 * DisposableEffect ties its create and destroy hooks to this destination's time in composition. A
 * lifecycle observer ties its start, resume, pause and stop hooks to the lifecycle owner. Effects
 * emitted by the two view models go through handleSportsEvent and handleSearchEvent. There they
 * become calls to caller-supplied navigation lambdas, URL opens through the activity, or an action
 * dispatched back to the sports view model.
 */
package com.jaldavex.offer.sports.ui

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.requireActivity
import com.jaldavex.offer.match.ui.MatchDestinationArgs
import com.jaldavex.offer.sports.ui.details.SportDetailsDestinationArgs
import com.jaldavex.search.ui.SearchNavigationAction
import com.jaldavex.search.ui.SearchViewModel
import competition2.CompetitionDestinationArgs
import app.extensions.openUrl
import app.layout.toPacked
import app.match2.CoinLocation
import app.competition.factory.MultiCompetitionsDestinationArgs
import offer.di.getOfferInjectorFromContext
import app.search.di.getSearchInjector

/**
 * The caller owns all navigation. Each lambda is only invoked from the effect handlers below, not
 * directly during composition.
 */
fun NavGraphBuilder.sportsDestination(
    goToSportDetails: (SportDetailsDestinationArgs) -> Unit,
    goToEvleZa: () -> Unit,
    goToCompetition: (CompetitionDestinationArgs) -> Unit,
    goToMultiCompetitions: (MultiCompetitionsDestinationArgs) -> Unit,
    goToMatch: (MatchDestinationArgs) -> Unit,
    displaySuspendedOddsInfo: () -> Unit,
) {
    composable(
        route = SportsDestination.route,
        deepLinks = SportsDestination.deeplinks,
    ) { navBackStackEntry ->
        val context = LocalContext.current
        // Because the provider uses the back stack entry's store, recompositions keep getting the
        // same instance while the entry exists. The factory runs only when the store has no
        // SportsListViewModel yet.
        val sportsViewModel: SportsListViewModel =
            ViewModelProvider(
                navBackStackEntry.viewModelStore,
                SportsViewModelFactory(navBackStackEntry, navBackStackEntry.arguments, context),
            )[SportsListViewModel::class.java]
        // The key is a class and never changes, so onCreateHook runs once when the destination
        // enters composition. clearDestroyResources runs once when it leaves, not on every
        // recomposition.
        DisposableEffect(sportsViewModel::class) {
            sportsViewModel.onCreateHook()
            onDispose { sportsViewModel.clearDestroyResources() }
        }

        val lifecycle = LocalLifecycleOwner.current
        // Keyed on the owner, so the observer moves if the owner changes. A LifecycleRegistry
        // replays events up to its current state to a newly added observer, so onStartHook and
        // onResumeHook still fire when the screen is already started.
        DisposableEffect(lifecycle) {
            val sportsLifecycle = SportsLifecycleObserver(sportsViewModel)
            lifecycle.lifecycle.addObserver(sportsLifecycle)
            onDispose { lifecycle.lifecycle.removeObserver(sportsLifecycle) }
        }

        // This instance lives in the same store under a different class key, so both view models
        // coexist for this entry and are cleared with it.
        val searchViewModel: SearchViewModel =
            ViewModelProvider(
                navBackStackEntry.viewModelStore,
                SearchViewModelFactory(navBackStackEntry, navBackStackEntry.arguments, context),
            )[SearchViewModel::class.java]

        // Same create and destroy pairing as for the sports view model, run once per entry into
        // composition.
        DisposableEffect(searchViewModel::class) {
            searchViewModel.onCreateHook()
            onDispose { searchViewModel.clearDestroyResources() }
        }
        DisposableEffect(lifecycle) {
            val searchLifecycle = SearchLifecycleObserver(searchViewModel)
            lifecycle.lifecycle.addObserver(searchLifecycle)
            onDispose { lifecycle.lifecycle.removeObserver(searchLifecycle) }
        }
        SportsComponent(
            viewModel = sportsViewModel,
            searchViewModel = searchViewModel,
        )

        // The activity is resolved here because handleSportsEvent needs it to open URLs outside
        // the navigation graph.
        val activity = requireActivity()
        // Every effect from the sports view model is routed through handleSportsEvent with the
        // caller's lambdas.
        sportsViewModel.observeViewEffects {
            handleSportsEvent(
                goToCompetition = goToCompetition,
                goToSportDetails = goToSportDetails,
                activity = activity,
                goToEvleZa = goToEvleZa,
                event = it,
                goToMultiCompetitions = goToMultiCompetitions,
            )
        }
        searchViewModel.observeViewEffects {
            handleSearchEvent(
                goToCompetition = goToCompetition,
                goToMatch = goToMatch,
                sportsViewModel = sportsViewModel,
                event = it,
                displaySuspendedOddsInfo = displaySuspendedOddsInfo,
                goToMultiCompetitions = goToMultiCompetitions,
            )
        }
    }
}

/**
 * Turns each sports navigation event into exactly one action: a navigation lambda built from the
 * event's ids, or a URL opened through the activity.
 */
private fun handleSportsEvent(
    goToCompetition: (CompetitionDestinationArgs) -> Unit,
    goToSportDetails: (SportDetailsDestinationArgs) -> Unit,
    goToMultiCompetitions: (MultiCompetitionsDestinationArgs) -> Unit,
    activity: ComponentActivity,
    goToEvleZa: () -> Unit,
    event: SportsNavigationEvent
) {
    when (event) {
        is SportsNavigationEvent.GoToCompetition -> {
            goToCompetition(CompetitionDestinationArgs(event.competitionId))
        }

        is SportsNavigationEvent.GoToSportDetails -> {
            goToSportDetails(SportDetailsDestinationArgs(event.sportId))
        }

        is SportsNavigationEvent.GoToMultiCompetitions -> {
            // Arguments are positional in the order code, sportId, competitionName, countryCode.
            // handleSearchEvent builds the same arguments in the same order, so a change to the
            // constructor must update both.
            goToMultiCompetitions(
                MultiCompetitionsDestinationArgs(
                    event.code,
                    event.sportId,
                    event.competitionName,
                    event.countryCode
                )
            )
        }

        is SportsNavigationEvent.GoToJaldavexTurfPlayStore -> {
            // Like OpenJaldavexTurfApp, this leaves the nav graph and opens the URL through the
            // activity.
            activity.openUrl(event.jaldavexTurfAppsFlyerUrl)
        }

        is SportsNavigationEvent.OpenJaldavexTurfApp -> {
            activity.openUrl(event.url)
        }

        is SportsNavigationEvent.GoToEvleZa -> {
            goToEvleZa()
        }
    }
}

/**
 * Most search actions navigate. ToggleCartSelection does not navigate; it is converted into a
 * sports action so the cart change is handled by the sports view model.
 */
private fun handleSearchEvent(
    goToCompetition: (CompetitionDestinationArgs) -> Unit,
    goToMultiCompetitions: (MultiCompetitionsDestinationArgs) -> Unit,
    goToMatch: (MatchDestinationArgs) -> Unit,
    sportsViewModel: SportsListViewModel,
    event: SearchNavigationAction,
    displaySuspendedOddsInfo: () -> Unit,
) {
    when (event) {
        is SearchNavigationAction.GoToCompetition -> {
            goToCompetition(CompetitionDestinationArgs(event.competitionId))
        }

        is SearchNavigationAction.GoToMatchDetails -> {
            goToMatch(MatchDestinationArgs(event.eventId))
        }

        is SearchNavigationAction.ToggleCartSelection -> {
            // The coin location's x and y are copied into a CoinLocation and packed with toPacked
            // before being passed on. The search query travels with the selection.
            val selectionToggle = SportsOfferAction.ToggleCartSelection(
                event.event,
                event.selectionId,
                CoinLocation(event.coinLocation.x, event.coinLocation.y).toPacked(),
                event.searchQuery,
            )
            sportsViewModel.dispatch(selectionToggle)
        }

        // This case is a single object, so it is matched by equality rather than by an is check.
        SearchNavigationAction.GoToSuspendedOddsExplain -> {
            displaySuspendedOddsInfo()
        }

        is SearchNavigationAction.GoToMultiCompetitions -> {
            goToMultiCompetitions(
                MultiCompetitionsDestinationArgs(
                    event.code,
                    event.sportId,
                    event.competitionName,
                    event.countryCode
                )
            )
        }
    }
}

// Forwards lifecycle events of the screen to the view model's hooks.
private class SportsLifecycleObserver(
    private val viewModel: ScopedViewModel<*, *>,
) : LifecycleEventObserver {
    /**
     * ON_CREATE, ON_DESTROY and ON_ANY are ignored here, because creation and destruction are
     * handled by the DisposableEffect in sportsDestination.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> viewModel.onStartHook()
            Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
            Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
            Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
            else -> {}
        }
    }
}

/**
 * Ignores key, modelClass and handle and always returns the offer injector's SportsListViewModel.
 * The unchecked cast to T only holds when SportsListViewModel or a supertype is requested, as
 * sportsDestination does.
 */
private class SportsViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val context: Context,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = (context.getOfferInjectorFromContext()
        .sportsListViewModelProvider().get() as SportsListViewModel) as T
}

/**
 * Ignores key, modelClass and handle and returns what the search injector's factory creates. The
 * cast to T only holds when SearchViewModel or a supertype is requested.
 */
private class SearchViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val context: Context,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = (context.getSearchInjector()
        .searchViewModelFactory().create() as SearchViewModel) as T
}

// Forwards lifecycle events of the screen to the view model's hooks.
private class SearchLifecycleObserver(
    private val viewModel: ScopedViewModel<*, *>,
) : LifecycleEventObserver {
    /**
     * Same mapping as SportsLifecycleObserver: only start, resume, pause and stop reach the view
     * model.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> viewModel.onStartHook()
            Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
            Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
            Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
            else -> {}
        }
    }
}
