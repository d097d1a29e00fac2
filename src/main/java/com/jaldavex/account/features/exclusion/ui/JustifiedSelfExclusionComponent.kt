/*
 * Renders the self-exclusion screen from one view state and turns each user tap into a
 * SelfExclusionEvent sent back to the view model. The public entry reads the view model's current
 * state and hands it, with viewModel::onEvent, to a private stateless view. Loading, content and
 * modal visibility are therefore all decided by the state. The view stacks a header, an optional
 * spinner, a scrollable body of rounded sections built by Section, and a footer, then draws a
 * modal after the main column when the state asks for one. The only local UI state is the expand
 * flag of the information section.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton.PrimaryModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.modals.ModalViewState
import com.jaldavex.toolbar.TitleHeaderComponent
import footer.view.FooterComponent
import icons.IconResources
import localization.localizedString
import resources.StringRes
import theme.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import theme.bodyTextStyle
import theme.iconTintColor
import theme.labelTextStyle
import theme.primaryBackgroundColor
import theme.primaryTextColor
import theme.progressColor
import theme.secondaryBackgroundColor
import theme.secondaryTextColor
import theme.titleTextStyle

/**
 * Reads viewStatesAsState().value on each recomposition, so the screen redraws whenever the view
 * model emits a new state, and every event goes straight to viewModel::onEvent.
 */
@Composable
fun JustifiedSelfExclusionComponent(viewModel: SelfExclusionViewModel) {
    JustifiedSelfExclusionView(
        state = viewModel.viewStatesAsState().value,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Stateless. Everything shown comes from state and every interaction leaves through onEvent, so a
 * hand-built state is enough to drive it.
 */
@Composable
private fun JustifiedSelfExclusionView(
    state: JustifiedSelfExclusionViewState,
    onEvent: (SelfExclusionEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("SelfExclusionView"),
    ) {
        // The header's left button sends CloseEvent, the same event the modal sends when it is
        // dismissed.
        TitleHeaderComponent(onLeftButtonClick = { onEvent(SelfExclusionEvent.CloseEvent) })
        // The loading and content flags are separate checks, so the view draws whatever
        // combination of spinner and content the state sets.
        if (state.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = MaterialTheme.colors.progressColor)
            }
        }
        // rememberScrollState keeps the body's scroll position across recompositions.
        if (state.isContentDisplayed) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .background(MaterialTheme.colors.primaryBackgroundColor)
                    .padding(horizontal = Spacing.Small.value),
            ) {
                // The first section holds the title, the description, then one tappable row for
                // each entry in state.reasons, in list order.
                Section(modifier = Modifier.padding(top = Spacing.Medium.value)) {
                    Text(
                        text = localizedString(StringRes.self_exclusion_pause_title, "Tu souhaites faire une pause ?"),
                        color = MaterialTheme.colors.primaryTextColor,
                        style = titleTextStyle,
                    )
                    Text(
                        text = localizedString(
                            StringRes.self_exclusion_pause_description,
                            "Tu peux t'auto-exclure immédiatement de Wagerly pour une durée de 24 heures à 1 an. Pendant cette période, ton compte ne sera plus accessible. Profites-en pour faire le point sur tes pratiques de jeu et contacter des professionnels qui pourront t’écouter et te conseiller – plus d’informations sur notre page Jeu Responsable.",
                        ),
                        modifier = Modifier.padding(top = Spacing.Xsmall.value),
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = bodyTextStyle,
                    )
                    // remember here is keyed by the loop position, so each interaction source
                    // belongs to a row index rather than to a particular reason.
                    for (reason in state.reasons) {
                        val interactionSource = remember { MutableInteractionSource() }

                        // padding(top) comes before clip, so the gap sits outside the rounded
                        // shape. clip comes before background and clickable, so both the fill and
                        // the ripple are drawn inside the rounded corners.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = Spacing.Medium.value)
                                .clip(RoundedCornerShape(Radius.Medium.value))
                                .background(MaterialTheme.colors.primaryBackgroundColor)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = ripple(bounded = false),
                                    role = Role.Button,
                                ) {
                                    // A row whose type is NONE still draws and shows a ripple but
                                    // sends nothing. Any other type sends ReasonChosen with its
                                    // minDuration, maxDuration and trackingReasonTag passed
                                    // through unchanged, for example both duration bounds of that
                                    // reason exactly as stored.
                                    if (reason.type != ExclusionReasonType.NONE) {
                                        onEvent(
                                            SelfExclusionEvent.ReasonChosen(
                                                reason.type,
                                                reason.minDuration,
                                                reason.maxDuration,
                                                reason.trackingReasonTag,
                                            ),
                                        )
                                    }
                                }
                                .withTestTag("JustifiedSelfExclusionReasonButton_${reason.type}"),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f, fill = false) caps the label at the width left after the
                            // icon, and fillMaxWidth then stretches it to that cap. The icon
                            // therefore stays at the row's end, and a long label wraps instead of
                            // pushing the icon out.
                            Text(
                                text = reason.text,
                                modifier = Modifier
                                    .weight(1f, fill = false)
                                    .fillMaxWidth()
                                    .padding(start = Spacing.Small.value)
                                    .padding(vertical = Spacing.Small.value),
                                color = MaterialTheme.colors.primaryTextColor,
                                style = labelTextStyle,
                            )
                            // A null contentDescription keeps this trailing icon out of
                            // accessibility, since the row's Button role already carries the
                            // action.
                            Icon(
                                painter = painterResource(IconResources.ic_jtheque),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = Spacing.Xsmall.value, end = Spacing.Small.value)
                                    .size(IconSize.Medium.value),
                            )
                        }
                    }
                }
                // The second section is collapsible. Its expanded flag lives in a local remember
                // rather than in the view state, so it resets whenever this block leaves
                // composition.
                Section(modifier = Modifier.padding(top = Spacing.Xlarge.value)) {
                    // Starts as true, so the description is expanded on first display.
                    var showMoreInformation by remember { mutableStateOf(true) }
                    val interactionSource = remember { MutableInteractionSource() }

                    // indication = null gives this toggle row no visual press feedback, unlike the
                    // reason rows with their ripple.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                role = Role.Button,
                            ) {
                                // Each tap flips the flag, which recomposes both the icon choice
                                // and the description below.
                                showMoreInformation = !showMoreInformation
                            }
                            .withTestTag("SelfExclusionShowMoreInformation"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = localizedString(
                                StringRes.voluntary_ban_title,
                                "QU’EST CE QUE L’INTERDICTION VOLONTAIRE DE JEUX",
                            ),
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = Spacing.Large.value),
                            color = MaterialTheme.colors.primaryTextColor,
                            style = titleTextStyle,
                        )
                        // The icon follows the flag: the exclamation mark while expanded, the down
                        // arrow while collapsed. ColorFilter applies the theme tint, because
                        // Image, unlike Icon, draws its painter untinted by default.
                        Image(
                            painter = painterResource(
                                if (showMoreInformation) IconResources.ic_exclamation_mark else IconResources.ic_fleche_bas,
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(IconSize.Medium.value),
                            colorFilter = ColorFilter.tint(MaterialTheme.colors.iconTintColor),
                        )
                    }
                    // Collapsing removes the description from composition rather than hiding it,
                    // so its test tag is only found while expanded.
                    if (showMoreInformation) {
                        Text(
                            text = localizedString(
                                StringRes.voluntary_ban_description,
                                "Toute personne peut demander à être interdite de jeux. Cette demande est formée auprès de l'Autorité nationale des jeux. Cette interdiction est applicable dans les casinos, dans les clubs de jeux, sur les sites de jeux et de paris en ligne exploités par les opérateurs de jeux agréés en France, sur le site de jeux de loterie en ligne exploité par La Française des jeux ainsi que sur les bornes de jeux accessibles avec un compte joueur exploitées par les opérateurs titulaires de droits exclusifs, notamment La Française des jeux et le Pari mutuel urbain. Cette interdiction est prononcée pour une durée qui ne peut être inférieure à trois ans. Elle est renouvelable tacitement.",
                            ),
                            modifier = Modifier
                                .padding(top = Spacing.Xsmall.value)
                                .clickable(role = Role.Button) {
                                    // Tapping the description text sends ErrorEvent, and the view
                                    // model decides what that leads to.
                                    onEvent(SelfExclusionEvent.ErrorEvent)
                                }
                                .withTestTag("SelfExclusionMoreInformation"),
                            color = MaterialTheme.colors.secondaryTextColor,
                            style = bodyTextStyle,
                        )
                    }
                }
                // The footer is the last child of the scrolling column, so it comes into view only
                // after scrolling past both sections.
                FooterComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xxxlarge.value),
                )
            }
        }
    }
    // The modal is a sibling of the main column and outside the content check, so it can show
    // while loading as well.
    if (state.modalViewState.displayed) {
        // Maps the modal state onto a BasicModal with a single primary button. The message is
        // wrapped in an unstyled AnnotatedString. The enabled and loading flags come from state,
        // so the view model can lock the button during a request.
        BasicModal(
            modalViewState = ModalContent.BasicModal(
                title = state.modalViewState.title,
                contentText = AnnotatedString(state.modalViewState.message),
                upButton = PrimaryModalButton(
                    text = state.modalViewState.positiveButtonText,
                    enabled = state.modalViewState.areButtonsEnabled,
                    loading = state.modalViewState.isPositiveButtonLoading,
                ),
                isDismissible = state.modalViewState.dismissible,
            ),
            onDismissRequest = { onEvent(SelfExclusionEvent.CloseEvent) },
            // Only forwards an action when the modal state carries one
            onUpButtonClick = { state.modalViewState.onPositiveClickAction?.let(onEvent) },
        )
    }
}

/**
 * The shared card container applies clip, then background, then padding, so the rounded fill also
 * covers the inner padding. A caller's modifier, such as top spacing, applies outside the card.
 */
@Composable
private fun Section(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Radius.Large.value))
            .background(MaterialTheme.colors.secondaryBackgroundColor)
            .padding(Spacing.Small.value),
        content = content,
    )
}
