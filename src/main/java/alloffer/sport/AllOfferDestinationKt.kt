/*
 * Registers the navigation destination of a sport's all-offer page. It builds an
 * AllOfferSportViewModel through the offer injector, using the back stack entry's saved state. It
 * then ties the view model's hooks to the composition and to the destination's lifecycle, and
 * draws the page with MultiCompetitionsComponent. Its view effects become navigation: Acknowledge
 * goes to goToMatch, Back goes to displaySuspendedOddsInfo, and GarriRioClick opens a bottom
 * sheet.
 */
package alloffer.sport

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
import app.competition.factory.MultiCompetitionsComponent
import app.extensions.showInActivityOrThrow
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.requireActivity
import com.jaldavex.feature.norvalio.ui.NorvaLioBottomSheet
import com.jaldavex.offer.match.ui.MatchDestinationArgs
import priroro.AllOfferEffect
import offer.di.getOfferInjectorFromContext
import reg.jaldavex.sport.di.AppComponent

/**
 * The whole offer of a sport (the sport page's "All offer" row), drawn by the multi-competition
 * page's screen with its own view model.
 */
internal fun NavGraphBuilder.allOfferDestination(
    goToMatch: (MatchDestinationArgs) -> Unit,
    displaySuspendedOddsInfo: () -> Unit,
) {
    composable(
        route = AllOfferDestination.route,
        arguments = AllOfferDestination.arguments,
        deepLinks = AllOfferDestination.deeplinks,
    ) {
        val context = LocalContext.current
        // The entry's arguments become the default values of the SavedStateHandle, so the view
        // model can read the route's arguments from its handle.
        val stateHandle = it.arguments
        // Keyed on the back stack entry's store, so recompositions get the same view model back
        // and it lives as long as the entry.
        val viewModel = ViewModelProvider(
            store = it.viewModelStore,
            factory = object :
                AbstractSavedStateViewModelFactory(it, stateHandle) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    // Precondition: the injector found from the context must be the AppComponent,
                    // or this cast throws.
                    return (context.getOfferInjectorFromContext() as AppComponent).allOfferViewModelFactory().create(handle) as T
                }
            },
        ).get(AllOfferSportViewModel::class.java)

        // Subscribe/unsubscribe to viewmodel lifecycle event based on compose lifecycle
        DisposableEffect(viewModel::class) {
            // Runs once when the destination enters composition, because the key (the view model's
            // class) does not change.
            viewModel.onCreateHook()

            onDispose {
                // Leaving composition releases what the view model holds for its whole life.
                viewModel.clearDestroyResources()
            }
        }

        // Subscribe/unsubscribe to viewmodel lifecycle event based on compose navigation destination
        val lifecycle = LocalLifecycleOwner.current
        DisposableEffect(lifecycle) {
            // Start and resume call the view model's hooks on the way up, while pause and stop
            // call its clean-ups on the way down; every other event is ignored.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        viewModel.onStartHook()
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        viewModel.onResumeHook()
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        viewModel.clearPauseResources()
                    }

                    Lifecycle.Event.ON_STOP -> {
                        viewModel.clearStopResources()
                    }

                    else -> {}
                }
            }

            // A newly added observer is first sent the events up to the owner's current state, so
            // an already resumed destination gets onStartHook and onResumeHook right away.
            lifecycle.lifecycle.addObserver(observer)

            onDispose {
                // Removed when the lifecycle owner changes or the destination leaves composition,
                // so an observer from an old owner stops calling into the view model.
                lifecycle.lifecycle.removeObserver(observer)
            }
        }

        MultiCompetitionsComponent(
            viewModel = viewModel,
        )

        // Read during composition so that the effect handler below can use it later to show the
        // bottom sheet.
        val activity = requireActivity()

        viewModel.observeViewEffects {
            // GarriRioClick does nothing unless the activity is a FragmentActivity.
            when (it) {
                is AllOfferEffect.Acknowledge -> goToMatch(
                    MatchDestinationArgs(
                        matchId = it.matchId
                    )
                )

                is AllOfferEffect.Back -> displaySuspendedOddsInfo()

                is AllOfferEffect.GarriRioClick -> {
                    (activity as? FragmentActivity)?.let { fragmentActivity ->
                        NorvaLioBottomSheet.create().showInActivityOrThrow(
                            fragmentActivity,
                            "NorvaLioBottomSheet"
                        )
                    }
                }
            }
        }
    }
}
