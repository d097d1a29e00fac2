/*
 * Renders the proof-of-address step of registration and forwards user taps to the view model.
 * RegisterProofOfAddressComponent reads the view model's state and hands it, with two event
 * callbacks, to RegisterProofOfAddressView. That view draws a title, up to two Option cards,
 * optional Next and Skip buttons and an optional modal. Visibility, alpha, enabled flags, tags and
 * loading all come from ProofOfAddressState accessors, so the composables keep no state of their
 * own beyond a remembered interaction source and scroll state. Screen taps go out as
 * PoaScreenEvent through handleAction, while modal buttons go out as AddressScreenEvent through
 * handleDocumentEvent.
 */
package register.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.sp
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.documents.ui.identity.DigestEvent
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.proofofaddress.ProofOfAddressState
import com.jaldavex.feature.register.ui.proofofaddress.ProofOfAddressViewModel
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.separators.SeparatorComposables
import com.jaldavex.tactics.tags.Tag
import icons.R
import compose.text.stringResourceWithPreview
import app.text.style.ColorTokens
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles

/**
 * Draws one tappable card with an optional tag, a title, a subtitle and a trailing icon, and calls
 * click when tapped while enabled is true. The caller's modifier is chained after the built-in
 * padding, clip, background and clickable, so it adds to them rather than replacing them.
 */
@Composable
private fun Option(
    title: String,
    subtitle: String,
    tag: DigestEvent,
    click: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Remembered so the same interaction source survives recomposition and the ripple keeps
    // tracking presses already in progress.
    val interactionSource = remember { MutableInteractionSource() }

    // Clip comes before background and clickable so both the fill and the ripple follow the
    // rounded corners. With enabled false the card ignores taps, and Role.Button lets
    // accessibility services announce the whole row as one button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = Spacing.Medium.dp()
            )
            .clip(
                shape = RoundedCornerShape(
                    Radius.Medium.dp()
                )
            )
            .background(
                color = ColorTokens.themeColor047(MaterialTheme.colors)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                role = Role.Button,
                onClick = click
            )
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text column take all the width the icon leaves, which pushes the
        // icon to the end of the row.
        Column(
            modifier = Modifier
                .padding(
                    Spacing.Medium.dp()
                )
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.dp()),
        ) {
            // Only a TagWithValue draws a tag; any other DigestEvent leaves the card without one.
            if (tag is DigestEvent.TagWithValue) {
                Tag(
                    viewState = tag.viewState
                )
            }
            Text(
                text = title,
                color = ColorTokens.themeColorOptionTitle(MaterialTheme.colors),
                lineHeight = 20.sp,
                style = TextStyles.textStyle16BbCached()
            )
            Text(
                text = subtitle,
                color = ColorTokens.themeColor133(MaterialTheme.colors),
                lineHeight = 20.sp,
                style = TextStyles.textStyle14EbCached()
            )
        }
        // contentDescription is null because the icon is decorative; the clickable row already
        // carries the button role.
        Icon(
            painter = painterResource(R.drawable.ic_option_trailing),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = Spacing.Small.dp()),
            tint = ColorTokens.themeColorOptionIcon(MaterialTheme.colors)
        )
    }
}

/**
 * Entry point: reads the view model's current state and binds its two handlers as the screen's
 * callbacks.
 */
@Composable
fun RegisterProofOfAddressComponent(
    viewModel: ProofOfAddressViewModel
) = RegisterProofOfAddressView(
    state = collectViewState(viewModel.viewStatesAsState()),
    onAction = viewModel::handleAction,
    onModalAction = viewModel::handleDocumentEvent
)

/**
 * Reading value here, during composition, subscribes the caller to the State, so each new
 * ProofOfAddressState triggers a recomposition with the latest value.
 */
private fun collectViewState(
    state: State<ProofOfAddressState>
) = state.value

@Composable
private fun RegisterProofOfAddressView(
    state: ProofOfAddressState,
    onAction: (PoaScreenEvent) -> Unit,
    onModalAction: (AddressScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The controller can be null when none is available; hideKeyboard handles that case.
    val keyboard = LocalSoftwareKeyboardController.current
    // Keep the soft keyboard hidden on this screen
    SideEffect {
        // SideEffect runs after every committed recomposition, so the hide call repeats each time
        // the state changes, not only on first display.
        hideKeyboard(keyboard)
    }

    // Only the screen content sits inside this container; the modal further down is drawn outside
    // it, after it.
    RegisterStepAnimatorContainer {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = ColorTokens.themeColorScreenBackground(MaterialTheme.colors)
                )
                .padding(
                    horizontal = Spacing.Medium.dp()
                )
                .testTag("RegisterProofOfAddressContainer")
        ) {
            // weight(1f) gives the scrollable part all the height left after the buttons, so Next
            // and Skip stay pinned below while the text and options scroll.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                Text(
                    text = stringResourceWithPreview(RegisterStrings.confirmAddressTitle, "Confirm your address"),
                    modifier = Modifier.padding(top = Spacing.Xxlarge.dp()),
                    color = ColorTokens.themeColor112(MaterialTheme.colors),
                    style = TextStyles.textStyle22BbCached()
                )
                Text(
                    text = stringResourceWithPreview(RegisterStrings.confirmAddressDescription, "To validate your account we have to confirm your address"),
                    modifier = Modifier.padding(top = Spacing.Xxsmall.dp()),
                    color = ColorTokens.themeColor133(MaterialTheme.colors),
                    style = TextStyles.textStyle14BbCached()
                )
                // Alpha applies to both options and the separator row at once; fading alone does
                // not block taps, which is done separately through optionsEnabled on each Option.
                Column(
                    modifier = Modifier
                        .padding(
                            top = Spacing.Xsmall.dp()
                        )
                        .alpha(state.optionsAlpha())
                ) {
                    // Tapping sends SendPoaClicked, and sendTag decides whether this card shows a
                    // tag.
                    Option(
                        title = stringResourceWithPreview(RegisterStrings.sendProofTitle, "Send a proof of address"),
                        subtitle = stringResourceWithPreview(
                            RegisterStrings.sendProofDescription,
                            "Your account will be validated quickly"
                        ),
                        tag = state.sendTag(),
                        click = {
                            onAction(PoaScreenEvent.SendPoaClicked.INSTANCE)
                        },
                        enabled = state.optionsEnabled(),
                        modifier = Modifier.testTag("RegisterPoaSendPoa")
                    )
                    // The separator row and the mail option appear only together, when showMailbox
                    // is true.
                    if (state.showMailbox()) {
                        Row(
                            modifier = Modifier.padding(top = Spacing.Medium.dp()),
                            horizontalArrangement = Arrangement.spacedBy(Spacing.Small.dp()),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Two separators with equal weight split the leftover width, so the
                            // text sits centred between them.
                            SeparatorComposables.Separator(
                                modifier = Modifier
                                    .weight(
                                        weight = 1f
                                    )
                            )
                            Text(
                                text = stringResourceWithPreview(RegisterStrings.optionsSeparator, "Ou"),
                                color = ColorTokens.themeColor112(MaterialTheme.colors),
                                style = TextStyles.textStyle14EbCached()
                            )
                            SeparatorComposables.Separator(
                                modifier = Modifier
                                    .weight(
                                        weight = 1f
                                    )
                            )
                        }
                        Option(
                            title = stringResourceWithPreview(RegisterStrings.mailValidationTitle, "Validate your account by mail"),
                            subtitle = stringResourceWithPreview(
                                RegisterStrings.mailValidationDescription,
                                "You'll received a code\n" +
                                        "by mail in 4 open days"
                            ),
                            tag = state.mailboxTag(),
                            click = {
                                onAction(PoaScreenEvent.MailboxClicked.INSTANCE)
                            },
                            enabled = state.optionsEnabled(),
                            modifier = Modifier.testTag("RegisterPoaMailbox")
                        )
                    }
                }
            }
            // Next and Skip are decided independently, so the state may show both, either or
            // neither.
            if (state.showNext()) {
                TextButton(onClick = {
                    onAction(PoaScreenEvent.NextButtonClicked.INSTANCE)
                }, text = stringResourceWithPreview(RegisterStrings.nextStep, "Next step"),
                    modifier = Modifier
                        .padding(top = Spacing.Xsmall.dp(), bottom = Spacing.Medium.dp())
                        .padding(horizontal = Spacing.Medium.dp())
                        .fillMaxWidth()
                        .testTag("RegisterNextButton"),
                    specs = ButtonSpecs(type = ButtonType.PRIMARY))
            }
            // The Skip button's loading appearance follows skipLoading from the state.
            if (state.showSkip()) {
                TextButton(onClick = {
                    onAction(PoaScreenEvent.SkipButtonClicked.INSTANCE)
                }, text = stringResourceWithPreview(RegisterStrings.doItLater, "Do it later"),
                    modifier = Modifier
                        .padding(top = Spacing.Xsmall.dp(), bottom = Spacing.Medium.dp())
                        .padding(horizontal = Spacing.Medium.dp())
                        .fillMaxWidth()
                        .testTag("RegisterSkipButton"),
                    specs = ButtonSpecs(type = ButtonType.GHOST),
                    loading = state.skipLoading()
                )
            }
        }
    }
    // The modal is driven only by state: it appears while isShown is true and stays until the view
    // model publishes a state with isShown false, because each modal button only sends an event.
    if(state.modal().isShown) {
        // The title, body and both button labels are taken from resource ids held by this modal
        // state.
        val modal = state.modal()
        BasicModal(
            modalViewState = ModalContent.BasicModal(
                title = stringResourceWithPreview(modal.titleRes, "Proof of address already sent"),
                contentText = AnnotatedString(stringResourceWithPreview(modal.contentRes, "You already sent us your proof. If you re-send an proof of address we'll delete the old one.")),
                upButton = ModalButton.PrimaryModalButton(
                    text = stringResourceWithPreview(modal.sendRes, "Send a new proof")
                ),
                downButton = DownButtonVariant.Ghost(
                    text = stringResourceWithPreview(modal.closeRes, "Close")
                ),
            ),
            onUpButtonClick = {
                dispatchSendNewProof(onModalAction)
            },
            onDownButtonClick = {
                dispatchDismissModal(onModalAction)
            },
            onDismissRequest = {
                dispatchCloseModal(onModalAction)
            }
        )
    }
}

/**
 * Used for onDismissRequest. It sends the same CloseClicked as dispatchDismissModal, so the view
 * model sees a dismissal and a tap on Close as one event.
 */
private fun dispatchCloseModal(
    onEvent: (AddressScreenEvent) -> Unit
) {
    onEvent(
        AddressScreenEvent.CloseClicked.INSTANCE
    )
}

/**
 * Up button handler: asks the view model to replace the proof already sent with a new one.
 */
private fun dispatchSendNewProof(
    onEvent: (AddressScreenEvent) -> Unit
) {
    onEvent(
        AddressScreenEvent.ReplaceOldAddressClicked.INSTANCE
    )
}

/**
 * Close (down) button handler.
 */
private fun dispatchDismissModal(
    onEvent: (AddressScreenEvent) -> Unit
) {
    onEvent(
        AddressScreenEvent.CloseClicked.INSTANCE
    )
}

/**
 * The safe call skips hiding when no controller is present, and in that case the expression
 * returns null.
 */
private fun hideKeyboard(
    keyboard: SoftwareKeyboardController?
) = keyboard?.hide()
