/*
 * Registers the Compose destination for the challenge route. It gets a MissionUi view model scoped
 * to the back-stack entry, passes composition and lifecycle events to its hooks, draws
 * MissionScreenComponent and turns each MissionUiEvent it emits into navigation, a bottom sheet or
 * a balance animation. A claim animation goes from showBalanceAnimation to runBalanceAnimation.
 * That function gives MainHeaderViewModel.increaseBalance two callbacks: one starts
 * ParticlesActivity toward an end position, and the other sends OnClaimComplete back to the same
 * MissionUi. The header view model is read from the host activity, and if that lookup throws, the
 * exception is rethrown wrapped.
 */
package com.jaldavex.mission.ui

import android.graphics.PointF
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.extensions.openUrl
import app.extensions.showInActivityOrThrow
import injection.getMissionInjector
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.navigateIfResumed
import com.jaldavex.compose.requireActivity
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.feature.norvalio.ui.NorvaLioBottomSheet
import com.jaldavex.feature.melneto.ui.MelsaTraWebviewRoute
import com.jaldavex.sdk.animation.ParticlesActivity
import com.jaldavex.toolbar.BalanceType
import com.jaldavex.toolbar.MainHeaderViewModel

/**
 * Public entry point that hands its arguments to runBalanceAnimation unchanged; clickPosition
 * becomes the animation's start position.
 */
fun showBalanceAnimation(
    activity: FragmentActivity,
    missionUi: MissionUi,
    mainHeaderViewModel: MainHeaderViewModel,
    type: BalanceType,
    amount: Double,
    clickPosition: PointF,
    animationResourceId: Int
) {
    runBalanceAnimation(activity, missionUi, mainHeaderViewModel, type, amount, clickPosition, animationResourceId)
}

private fun runBalanceAnimation(
    activity: FragmentActivity,
    missionUi: MissionUi,
    mainHeaderViewModel: MainHeaderViewModel,
    type: BalanceType,
    amount: Double,
    startPosition: PointF,
    animationResourceId: Int
) {
    // The header view model decides when to call each lambda. The first receives the end position
    // and launches the particle animation from the click position toward it; the second reports
    // the claim as complete.
    mainHeaderViewModel.increaseBalance(
        type,
        amount,
        { endPosition -> startParticlesActivity(activity, startPosition, animationResourceId, endPosition) },
        { sendDismissEvent(missionUi) }
    )
}

private fun startParticlesActivity(
    activity: FragmentActivity, startPosition: PointF, animationResourceId: Int,
    endPosition: PointF
) {
    // The intent carries both positions and the animation resource id, so the particle screen
    // knows where to fly and what to draw.
    activity.startActivity(ParticlesActivity.createIntent(activity, startPosition, endPosition, animationResourceId))
}
private fun sendDismissEvent(missionUi: MissionUi) {
    // The OnClaimComplete action goes to the same MissionUi instance whose AnimateClaim event
    // started the animation.
    missionUi.onAction(UiEvent.OnClaimComplete)
}

fun NavGraphBuilder.challengeDestination(navigationController: NavController) {
    composable(ChallengeRoute.route) { backStackEntry ->

        val context = LocalContext.current
        val args = backStackEntry.arguments

        // The factory ignores key, modelClass and handle and returns whatever the injector's
        // provider gives, cast unchecked to T. It suits only the MissionUi request below; a
        // request for another class would fail when the result is used.
        val factory = object :
            AbstractSavedStateViewModelFactory(backStackEntry, args) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T =
                context.getMissionInjector().missionUiProvider.get() as T
        }

        // The view model lives in the back-stack entry's store, so recompositions and
        // configuration changes reuse one instance while the entry stays on the back stack; the
        // factory runs only when none is stored yet.
        val missionUi = ViewModelProvider(backStackEntry.viewModelStore, factory)
            .get(MissionUi::class.java)

        // The key is a constant class, so the effect runs once each time the destination enters
        // composition. clearDestroyResources runs when it leaves composition, which can be before
        // the view model itself is cleared.
        DisposableEffect(missionUi::class) {
            missionUi.onCreateHook()

            onDispose {
                missionUi.clearDestroyResources()
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one is
        // removed. Adding an observer replays events up to the current state, so the start and
        // resume hooks still fire if the screen is already resumed. ON_CREATE and ON_DESTROY fall
        // into the else branch.
        DisposableEffect(lifecycleOwner) {
            val lifecycleEventObserver = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        missionUi.onStartHook()
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        missionUi.onResumeHook()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        missionUi.clearPauseResources()
                    }
                    Lifecycle.Event.ON_STOP -> {
                        missionUi.clearStopResources()
                    }
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
            }
        }

        val activity = requireActivity()

        MissionScreenComponent(missionUi)

        // The header view model belongs to the hosting activity and must already exist there
        val hostActivity = requireActivity()
        // ViewModelProvider here uses the activity's default factory. Any exception from the
        // lookup is rethrown with the view model class, the activity class and the original cause.
        val mainHeaderViewModel: MainHeaderViewModel = try {
            ViewModelProvider(hostActivity).get(MainHeaderViewModel::class.java)
        } catch (e: Exception) {
            throw MissingRequiredActivityViewModelException(MainHeaderViewModel::class.java, hostActivity.javaClass, e)
        }

        // The lambda is rebuilt only when one of the six keys changes, so observeViewEffects gets
        // the same handler across recompositions while it still captures the current activity,
        // view model and back-stack entry.
        val onEffect: (MissionUiEvent) -> Unit = remember(
            context, activity, missionUi, mainHeaderViewModel, navigationController, backStackEntry
        ) {
            {
                effect: MissionUiEvent ->
                when (effect) {
                    is MissionUiEvent.NavigateTo -> {
                        // The navigator is fetched from the injector each time an event arrives,
                        // not captured once; every branch that uses it passes the activity as the
                        // launch context.
                        context.getMissionInjector().missionNavigator.openMissionDetails(
                            activity,
                            effect.mission
                        )
                    }
                    is MissionUiEvent.ShowGlobalTnc -> {
                        context.getMissionInjector().missionNavigator.openMissionShortcut(
                            activity,
                            effect.url
                        )
                    }
                    is MissionUiEvent.NavigateToMissionZennoza -> {
                        context.getMissionInjector()
                            .missionNavigator.openZennoza(activity, effect.identifier, effect.userLevel)
                    }
                    is MissionUiEvent.NavigateToMissionZennozaTnC -> {
                        // This terms link opens through the activity's URL helper, not through the
                        // mission navigator.
                        activity.openUrl(effect.url)
                    }
                    is MissionUiEvent.NavigateToGame -> {
                        // This game route stays inside the Compose nav graph through the
                        // controller, tied to this back-stack entry; the third route argument is
                        // always the fixed value "SPORT".
                        navigationController.navigateIfResumed(
                            backStackEntry,
                            MelsaTraWebviewRoute.buildRoute(
                                effect.url,
                                effect.trackingIdentifier,
                                "SPORT"
                            )
                        )
                    }
                    is MissionUiEvent.ShowRules -> {
                        (activity as? FragmentActivity)?.let { fragmentActivity ->
                            NorvaLioBottomSheet.create()
                                .showInActivityOrThrow(fragmentActivity, "NorvaLioBottomSheet")
                        }
                    }
                    is MissionUiEvent.AnimateClaim -> {
                        (activity as? FragmentActivity)?.let { fragmentActivity ->
                            showBalanceAnimation(
                                fragmentActivity, missionUi, mainHeaderViewModel, effect.balanceType, effect.amount,
                                effect.clickPosition, effect.animationResourceId
                            )
                        }
                    }
                    is MissionUiEvent.NavigateToLeaderboardRanking -> {
                        context.getMissionInjector().missionNavigator.openMissionTerms(
                            activity,
                            effect.leaderboardId,
                        )
                    }
                    is MissionUiEvent.NavigateToMasterMission -> {
                        context.getMissionInjector().missionNavigator.openMissionSelection(
                            activity,
                            effect.missionId
                        )
                    }
                    is MissionUiEvent.NavigateToZenvazaChallenge -> {
                        context.getMissionInjector().missionNavigator.openZenvazaInputs(
                            activity,
                            effect.zenvazaInputs
                        )
                    }
                    // This branch and the next two match object events with no payload, so they
                    // use equality rather than a type check.
                    MissionUiEvent.NavigateToDocuments -> {
                        context.getMissionInjector().missionNavigator.openHome(activity)
                    }
                    MissionUiEvent.NavigateToLogin -> {
                        context.getMissionInjector().missionNavigator.openMessageCenter(activity)
                    }
                    MissionUiEvent.NavigateToOnboardingPopin -> {
                        context.getMissionInjector().missionNavigator.openMissionOnboardingPopin(activity)
                    }
                    is MissionUiEvent.NavigateToInAppTicketing -> {
                        context.getMissionInjector().missionNavigator.openMissionWithId(
                            activity,
                            effect.url
                        )
                    }
                }
            }
        }

        // Each effect the view model emits goes to onEffect, the only place these UI events become
        // navigation or animations.
        missionUi.observeViewEffects(onEffect)
    }
}
