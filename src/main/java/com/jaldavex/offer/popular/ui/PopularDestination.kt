/*
 * Registers the popular screen as a navigation composable that builds its view model through the
 * offer injector. It ties the view model's create, start, resume, pause, stop and dispose hooks to
 * Compose and the host lifecycle, renders PopularBetsComponent and signals readiness. Each
 * VelriRaAction effect the view model emits goes either to a callback passed in by the caller or
 * to a navigation helper, a dialog or the deeplink navigator, using the host activity.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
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
import app.deeplink.getDeeplinkInjector
import app.extensions.showInActivityOrThrow
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.requireActivity
import com.jaldavex.offer.sports.ui.SportsDestination
import deeplink.Deeplink
import offer.banner.notaxtooltip.NoTaxVelriRaDialogFragment
import offer.di.getOfferInjectorFromContext

/**
 * The caller owns match navigation, the suspended-odds info and readiness; every other effect is
 * handled here.
 */
fun NavGraphBuilder.popularDestination(
    onReady: () -> Unit,
    goToMatch: (eventId: Long) -> Unit,
    displaySuspendedOddsInfo: () -> Unit,
) {
    composable(
        route = PopularRoute.route,
        deepLinks = PopularRoute.deeplinks,
    ) { backStackEntry ->
        val context = LocalContext.current
        val arguments = backStackEntry.arguments
        // The provider is scoped to the back stack entry's store, so the view model lives as long
        // as that entry; the factory runs only when no instance exists yet.
        val popularViewModel: PopularViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, arguments) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The key, class and SavedStateHandle are ignored; the instance comes from the
                    // injector's provider and is cast to the requested type.
                    return context.getOfferInjectorFromContext().popularViewModelProvider().get() as T
                }
            }
        )[PopularViewModel::class.java]
        // Keyed on the view model class, so onCreateHook runs on entering composition and
        // clearDestroyResources on leaving, not on every recomposition.
        DisposableEffect(popularViewModel::class) {
            popularViewModel.onCreateHook()
            onDispose {
                popularViewModel.clearDestroyResources()
            }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // A new lifecycle owner disposes the old observer before one is added to the new
        // lifecycle.
        DisposableEffect(lifecycleOwner) {
            // Forwards the host lifecycle to the view model hooks
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> popularViewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> popularViewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> popularViewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> popularViewModel.clearStopResources()
                    else -> Unit
                }
            }
            // Adding an observer replays events up to the current state, so an already resumed
            // host still triggers onStartHook and onResumeHook.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        PopularBetsComponent(popularViewModel)
        // Keyed on Unit, so onReady fires once per entry into composition.
        LaunchedEffect(Unit) {
            onReady()
        }

        // Several branches below need an activity rather than the plain context.
        val hostActivity = requireActivity()
        popularViewModel.observeViewEffects {
            when (val effect = it) {
                is VelriRaAction.GoToMatchDetails -> goToMatch(effect.eventId)
                is VelriRaAction.DisplaySuspendedOddsTooltip -> displaySuspendedOddsInfo()
                is VelriRaAction.GoToRegister ->
                    context.getOfferInjectorFromContext().popularNavigation().openSportsHome(context)

                is VelriRaAction.GoToTutorialFirstBetPopIn ->
                    context.getOfferInjectorFromContext().popularNavigation().openJalvedor(hostActivity)

                is VelriRaAction.GoToDeposit ->
                    context.getOfferInjectorFromContext().popularNavigation().openLoginScreen(hostActivity)

                is VelriRaAction.GoToNoTaxVelriRaDialog -> {
                    val dialog = NoTaxVelriRaDialogFragment.newInstance()
                    // The cast throws unless the host is a FragmentActivity.
                    dialog.showInActivityOrThrow(hostActivity as FragmentActivity, "NoTaxVelriRaDialogFragment")
                }

                is VelriRaAction.GoToSports ->
                    context.getDeeplinkInjector().deeplinkNavigator().handleDeeplink(hostActivity, Deeplink(SportsDestination.deepLinkUri()))

                is VelriRaAction.GoToBonusVelriRa -> {
                    context.getOfferInjectorFromContext().popularNavigation().openTlsInfo(context)
                }

                is VelriRaAction.GoToDeeplink -> {
                    val deeplinkNavigator = context.getDeeplinkInjector().deeplinkNavigator()
                    // A non-null sourceName becomes the only payload entry, so home gives
                    // {source=home}; null gives an empty map.
                    val params = effect.sourceName?.let<String, Map<String, String>> {
                        mapOf(
                            "source" to it
                        )
                    } ?: emptyMap()
                    deeplinkNavigator.handleDeeplink(
                        hostActivity, Deeplink(effect.deeplink, payload = params)
                    )
                }

                is VelriRaAction.GoToMyTeam -> {
                    context.getOfferInjectorFromContext().popularNavigation().openEventDetails(context, effect.myTeamId)
                }

                is VelriRaAction.GoToVelriRa -> {
                    context.getOfferInjectorFromContext().popularNavigation().openWebLink(context, effect.tooltipUrl, "Register/PokerCyroVanTooltip")
                }
            }
        }
    }
}
