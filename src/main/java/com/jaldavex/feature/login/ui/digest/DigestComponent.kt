/*
 * Shows the login digest flow. DigestComponent reads DigestViewModel state and, while it is
 * visible, hosts a nested NavHost inside DigestView's card. The private route extension maps each
 * DigestToDisplay value to a route string. The first value becomes the NavHost start destination,
 * and each later change navigates to the new route with the popUpToRoot options. Header buttons,
 * modal actions and system back all send events to viewModel.handleAction, and each destination
 * builder gets the shared DigestViewModel plus its own factory.
 */
package com.jaldavex.feature.login.ui.digest

import androidx.activity.compose.BackHandler
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel
import com.jaldavex.feature.login.ui.digest.DigestVisibleViewState.DigestToDisplay
import com.jaldavex.feature.login.ui.digest.birthdate.BirthdateDigestViewModel
import com.jaldavex.feature.login.ui.digest.birthdate.BirthdateRoute
import com.jaldavex.feature.login.ui.digest.birthdate.birthdateDestination
import com.jaldavex.feature.login.ui.digest.depositthreshold.DepositThresholdDigestViewModel
import com.jaldavex.feature.login.ui.digest.depositthreshold.DepositThresholdRoute
import com.jaldavex.feature.login.ui.digest.depositthreshold.depositThresholdDestination
import com.jaldavex.feature.login.ui.digest.gatherconsent.DigestGatherConsentViewModel
import com.jaldavex.feature.login.ui.digest.gatherconsent.GatherConsentLandingRoute
import com.jaldavex.feature.login.ui.digest.gatherconsent.GatherConsentInformationRoute
import com.jaldavex.feature.login.ui.digest.gatherconsent.addGatherConsentInformationPage
import com.jaldavex.feature.login.ui.digest.gatherconsent.gatherConsentLandingPageDestination
import com.jaldavex.feature.login.ui.digest.iban.IbanDigestViewModel
import com.jaldavex.feature.login.ui.digest.iban.IbanDigestDestination
import com.jaldavex.feature.login.ui.digest.iban.ibanDestination
import com.jaldavex.feature.login.ui.digest.limits.DigestLimitsViewModel
import com.jaldavex.feature.login.ui.digest.limits.LimitsDigestDestination
import com.jaldavex.feature.login.ui.digest.limits.limitsDestination
import com.jaldavex.feature.login.ui.digest.tnc.TncDigestDestination
import com.jaldavex.feature.login.ui.digest.tnc.TncViewModel
import com.jaldavex.feature.login.ui.digest.tnc.tncDestination
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.toolbar.LogoHeaderComponent
import app.text.style.Radius
import app.text.style.Spacing
import theme.cardBackground
import theme.screenBackground
import resources.R
import app.garririo.limits.LimitsViewModel

/**
 * The factories and the two limits view models are only passed on to the destination builders. The
 * FR and PL limits view models go only to limitsDestination.
 */
@Composable
fun DigestComponent(
    viewModel: DigestViewModel,
    digestBirthdateViewModelFactory: BirthdateDigestViewModel.Factory,
    digestGatherConsentViewModelFactory: DigestGatherConsentViewModel.DigestGatherConsentViewModelFactory,
    digestIbanViewModelFactory: IbanDigestViewModel.Factory,
    digestLimitsViewModelFactory: DigestLimitsViewModel.Factory,
    digestTncViewModelFactory: TncViewModel.Factory,
    digestThresholdViewModelFactory: DepositThresholdDigestViewModel.DepositThresholdFactory,
    frBasicLimitsViewModel: LimitsProfileViewModel,
    plBasicLimitsViewModel: LimitsViewModel,
) {
    // The state is read through a delegate, so any new view state recomposes this function and can
    // change which digest is shown.
    val viewState by viewModel.viewStatesAsState()
    // The digest UI is composed only while visibility is a DigestVisibleViewState. In any other
    // case only the BackHandler below stays active.
    viewState.visibility.onVisible<DigestVisibleViewState> { state ->
        DigestView(
            viewState = state,
            onAction = viewModel::handleAction,
            digestContent = {
                val navController = rememberNavController()
                // The first digest is shown as start destination; later ones are navigated to.
                var firstDigest by remember { mutableStateOf(true) }

                LaunchedEffect(state.digestToDisplay) {
                    // On its first run the effect sees the digest the NavHost already uses as its
                    // start destination, so navigating then would add a second copy of it. The
                    // flag skips that run. Because the flag is remembered inside digestContent, it
                    // starts as true again whenever that content re-enters composition.
                    if (firstDigest) {
                        firstDigest = false
                    } else {
                        // The effect is keyed on digestToDisplay, so it reruns only when the value
                        // changes. For example, if Birthdate is first shown and the state then
                        // switches to Iban, the flag is already false and Iban's route is
                        // navigated to.
                        navController.navigate(state.digestToDisplay.route) {
                            popUpToRoot()
                        }
                    }
                }

                val startRoute = state.digestToDisplay.route
                NavHost(
                    navController = navController,
                    startDestination = startRoute,
                    enterTransition = { EnterTransition.None },
                    exitTransition = { ExitTransition.None }
                ) {
                    // Each route the route extension can return must be registered by one of these
                    // builders, because Navigation rejects navigation to a route the graph does
                    // not contain.
                    birthdateDestination(
                        viewModel,
                        digestBirthdateViewModelFactory
                    )
                    // Only this builder and the gather consent landing builder receive
                    // navController, so they can start navigation from within their own screens.
                    depositThresholdDestination(
                        viewModel,
                        digestThresholdViewModelFactory,
                        navController
                    )
                    gatherConsentLandingPageDestination(
                        viewModel,
                        digestGatherConsentViewModelFactory,
                        navController
                    )
                    // The information page is registered separately from the landing page but uses
                    // the same factory.
                    addGatherConsentInformationPage(
                        viewModel,
                        digestGatherConsentViewModelFactory
                    )

                    ibanDestination(
                        viewModel,
                        digestIbanViewModelFactory
                    )

                    // The limits destination receives both limits view models along with its own
                    // factory.
                    limitsDestination(
                        viewModel,
                        frBasicLimitsViewModel,
                        plBasicLimitsViewModel,
                        digestLimitsViewModelFactory
                    )

                    tncDestination(
                        viewModel,
                        digestTncViewModelFactory
                    )
                }
            }
        )
    }
    // The handler sits outside the visibility check, so it is registered in every state. It sends
    // Close to the view model instead of popping the nested back stack.
    BackHandler {
        viewModel.handleAction(DigestUiEvent.Close.INSTANCE)
    }
}

/**
 * Stateless layout: a logo header, a scrollable rounded card that hosts digestContent, and an
 * optional modal. All interaction is reported through onAction.
 */
@Composable
fun DigestView(
    viewState: DigestVisibleViewState,
    onAction: (DigestUiEvent) -> Unit,
    digestContent: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .withTestTag("DigestContainerView"),
        verticalArrangement = Arrangement.Top,
    ) {
        // The header's left and right buttons emit fixed events, and the view model decides what
        // they do.
        LogoHeaderComponent(
            onLeftAction = { onAction(DigestUiEvent.DigestButtonEvent.LeftButton.INSTANCE) },
            onRightAction = { onAction(DigestUiEvent.DigestButtonEvent.RightButton.INSTANCE) },
        )
        // The scroll container wraps both the card and the modal slot.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            // The first padding sets the card's outer margin, and clip comes before background so
            // the fill follows the rounded shape. The last padding insets the content inside the
            // card, so reordering these modifiers changes the look.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Medium.dp)
                    .clip(RoundedCornerShape(Radius.Large.dp))
                    .background(MaterialTheme.colors.cardBackground)
                    .padding(Spacing.Small.dp)
            ) {
                digestContent()
            }

            // The modal appears only when modalViewState is a DigestModalViewState. Pressing its
            // button and dismissing it both send the same state.action, so the view model cannot
            // tell the two apart.
            viewState.modalViewState.onVisible<DigestModalViewState> { state ->
                BasicModal(
                    modalViewState = ModalContent.BasicModal(
                        title = state.title,
                        contentText = state.content,
                        upButton = ModalButton.PrimaryModalButton(text = stringResource(R.string.digest_modal_button)),
                        isDismissible = true,
                    ),
                    onUpButtonClick = { onAction(state.action) },
                    onDismissRequest = { onAction(state.action) },
                )
            }
        }
    }
}

/**
 * This when is an exhaustive expression without else, so adding a DigestToDisplay value will not
 * compile until a route is added here. That route also needs a matching destination in the
 * NavHost.
 */
private val DigestToDisplay.route: String
    get() = when (this) {
        DigestToDisplay.Birthdate -> BirthdateRoute.INSTANCE.route
        DigestToDisplay.DepositThreshold -> DepositThresholdRoute.INSTANCE.route
        DigestToDisplay.GatherConsentLandingPage -> GatherConsentLandingRoute.INSTANCE.route
        DigestToDisplay.GatherConsentInformationPage -> GatherConsentInformationRoute.INSTANCE.route
        DigestToDisplay.Iban -> IbanDigestDestination.INSTANCE.route
        DigestToDisplay.Tnc -> TncDigestDestination.INSTANCE.route
        DigestToDisplay.Limits -> LimitsDigestDestination.INSTANCE.route
    }

/**
 * Used as the navigation options for every digest change after the first.
 */
private fun NavOptionsBuilder.popUpToRoot() {
    // Asks to pop back to destination id 0, inclusive, before the new route is added.
    popUpTo(0) { inclusive = true }
}
