/*
 * Shows the limits step of the login digest as a navigation destination. Each back stack entry
 * gets its own DigestLimitsViewModel from the injected factory, and composition and lifecycle
 * events are forwarded to its hooks. Its view state type picks either the Pl or the Fr limits
 * component, each followed by a shared footer. The regional view model is seeded once with the
 * digest's limit profiles, and every state it emits is sent back as a LimitsSelected action.
 * Footer clicks become Submit, SkipDigest or HideSkip actions on the same view model.
 */
package com.jaldavex.feature.login.ui.digest.limits

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.garririo.limits.LimitsViewModel
import app.garririo.limits.PlBasicLimitsComponent
import app.text.style.Spacing
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.limits.ui.profile.fr.FrBasicLimitsComponent
import com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.feature.login.ui.digest.SkipButton
import com.jaldavex.feature.login.ui.digest.SubmitButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalContent

/**
 * The submit button is always drawn. The skip button and modal go through onVisible, which hands
 * its lambda the state typed as DigestButtonViewState or ModalContent.BasicModal.
 */
@Composable
private fun DigestLimitsFooter(
    state: DigestLimitsViewState,
    onAction: (DigestLimitsAction) -> Unit,
) {
    SubmitButton(
        state = state.submitViewState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.Small.value),
        onClick = {
            onAction(DigestLimitsAction.Submit)
        }
    )
    state.skipViewState.onVisible<DigestButtonViewState> { skipViewState ->
        SkipButton(
            state = skipViewState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Small.value),
            onClick = {
                onAction(DigestLimitsAction.SkipDigest)
            }
        )
    }
    // Both the up button and an outside dismissal send the same HideSkip action, so the two ways
    // of closing the modal behave alike.
    state.modalViewState.onVisible<ModalContent.BasicModal> { modalViewState ->
        BasicModal(
            modalViewState = modalViewState,
            onUpButtonClick = {
                onAction(
                    DigestLimitsAction.HideSkip
                )
            },
            onDismissRequest = {
                onAction(
                    DigestLimitsAction.HideSkip
                )
            },
        )
    }
}

/**
 * The digest, Pl and Fr view models come from the caller and are shared. Only
 * DigestLimitsViewModel is created here, per back stack entry.
 */
internal fun NavGraphBuilder.limitsDestination(
    digestViewModel: DigestViewModel,
    frBasicLimitsViewModel: LimitsProfileViewModel,
    plBasicLimitsViewModel: LimitsViewModel,
    digestLimitsViewModelFactory: DigestLimitsViewModel.Factory,
) {
    composable(LimitsDigestDestination.INSTANCE.route) { backStackEntry ->
        // View model scoped to the back stack entry, built through the injected factory
        val digestLimitsViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, backStackEntry.arguments) {
                // The key, modelClass and SavedStateHandle are ignored, and the factory result is
                // returned cast to T. The cast holds only because get below asks for
                // DigestLimitsViewModel.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return digestLimitsViewModelFactory.create(
                        digestViewModel = digestViewModel,
                    ) as T
                }
            },
        ).get(DigestLimitsViewModel::class.java)
        // The key is a class reference that never changes, so this runs once while the destination
        // stays composed. onCreateHook runs on entry and clearDestroyResources runs when the
        // destination leaves composition.
        DisposableEffect(digestLimitsViewModel::class) {
            digestLimitsViewModel.onCreateHook()
            onDispose { digestLimitsViewModel.clearDestroyResources() }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // The effect is keyed on the lifecycle owner, so a new owner gets a fresh observer and the
        // old one is removed. A newly added observer is brought up to the current state, so an
        // already resumed screen still receives ON_START and ON_RESUME.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> digestLimitsViewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> digestLimitsViewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> digestLimitsViewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> digestLimitsViewModel.clearStopResources()
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        val digestLimitsViewState by digestLimitsViewModel.viewStatesAsState()
        Column {
            // Unsupported renders nothing at all, including no footer.
            when (digestLimitsViewState.type) {
                DigestLimitsViewState.Type.Unsupported -> {
                    // NoOp
                }

                DigestLimitsViewState.Type.Pl -> {
                    val plBasicLimitsState =
                        plBasicLimitsViewModel.getState().collectAsStateWithLifecycle()
                    // Keyed on Unit, this seeds the profiles once each time the Pl branch enters
                    // composition. Switching to another type and back seeds them again.
                    LaunchedEffect(Unit) {
                        plBasicLimitsViewModel.setProfiles(digestLimitsViewModel.getLimits().profiles)
                    }
                    // Keyed on the collected value, this fires once for the initial state. It
                    // fires again for each new value, forwarding the current selection to the
                    // digest view model.
                    LaunchedEffect(plBasicLimitsState.value) {
                        digestLimitsViewModel.onAction(DigestLimitsAction.LimitsSelected(plBasicLimitsState.value))
                    }
                    PlBasicLimitsComponent()
                    DigestLimitsFooter(
                        state = digestLimitsViewState,
                        onAction = digestLimitsViewModel::onAction
                    )
                }

                DigestLimitsViewState.Type.Fr -> {
                    val frBasicLimitsState =
                        frBasicLimitsViewModel.state.collectAsStateWithLifecycle()
                    LaunchedEffect(Unit) {
                        frBasicLimitsViewModel.setProfiles(digestLimitsViewModel.getLimits().profiles)
                    }
                    // Mirrors the Pl branch: the initial Fr state and every later change are
                    // forwarded as LimitsSelected.
                    LaunchedEffect(frBasicLimitsState.value) {
                        digestLimitsViewModel.onAction(DigestLimitsAction.LimitsSelected(frBasicLimitsState.value))
                    }
                    FrBasicLimitsComponent()
                    DigestLimitsFooter(
                        state = digestLimitsViewState,
                        onAction = digestLimitsViewModel::onAction
                    )
                }
            }
        }
    }
}
