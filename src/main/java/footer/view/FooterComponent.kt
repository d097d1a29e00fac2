/*
 * Renders a vertically stacked footer in Jetpack Compose from one FooterViewState and reports
 * every tap as a FooterViewModel.FooterViewAction. FooterComponent gets the activity-scoped view
 * model and observes its view state. It passes that state and viewModel::onViewAction down to
 * Footer. Footer picks which sections appear from boolean flags in the state, and each section
 * composable only draws its own texts and images. No click navigates by itself: each one sends an
 * action, such as FaqClickAction, LinkClickAction or a StringResourceAction holding a string
 * resource id, to whoever supplied onFooterAction.
 */
package footer.view

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.compose.animation.core.animateFloat

import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.requireActivity
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.onClickAction
import compose.text.stringResourceWithPreview
import com.jaldavex.feature.footer.ui.FooterAgreementViewState
import com.jaldavex.feature.footer.ui.FooterLink
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.FooterViewState
import com.jaldavex.feature.footer.ui.PlFooterSessionViewState
import com.jaldavex.feature.footer.ui.PtFooterSessionViewState
import com.jaldavex.feature.footer.ui.R
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.StyledButton
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

import designsystem.R as DesignSystemR

import theme.IconSize
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.primaryText
import theme.secondaryText


import kotlin.math.roundToInt

@Composable
internal fun FooterComponent(
    modifier: Modifier = Modifier
) {
    // The view model is looked up on the hosting activity
    val activity = requireActivity()
    val viewModel: FooterViewModel = try {
        // Keying the provider by the activity means every FooterComponent under the same activity
        // shares one FooterViewModel and its state, and the instance outlives recompositions and
        // configuration changes of that activity.
        ViewModelProvider(activity)[FooterViewModel::class.java]
    } catch (e: Exception) {
        // Any failure while creating or fetching the view model is rethrown as
        // IllegalStateException. The original exception is kept as the cause.
        throw IllegalStateException("Cannot retrieve activity scoped instance of FooterViewModel", e)
    }
    // The delegate goes through Compose's State getValue, so a new view state from the view model
    // makes this composable call Footer again with it.
    val footerViewState by viewModel.viewStatesAsState()
    // Footer returns Unit, so this return only ends the function after the footer is emitted.
    // Nothing is handed back to the caller.
    return Footer(
        modifier = modifier,
        footerViewState = footerViewState,
        onFooterAction = viewModel::onViewAction
    )
}

@Composable
private fun GamingProhibitedComposable(
    modifier: Modifier = Modifier,
    onFooterAction: (FooterViewModel.FooterViewAction) -> Unit
) {
    Row(
        modifier = modifier
            .withTestTag("FooterAgeRestrictionContainer")
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The icon and the text together form one tap target. It sends the same
                // GarriRioClickAction as the foundation logo in Footer, though directly rather
                // than through sendGarriRioAction. indication = null shows no ripple, and the
                // remembered interaction source stays the same instance across recompositions.
                onFooterAction(FooterViewModel.FooterViewAction.GarriRioClickAction)
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = DesignSystemR.drawable.ic_age_restriction),
            contentDescription = null,
            modifier = Modifier
                .size(IconSize.Large.value)
                .align(Alignment.CenterVertically)
                .withTestTag("FooterAgeRestrictionImage")
        )
        // The Xsmall start padding separates the text from the icon. TextAlign.Start keeps wrapped
        // lines start-aligned while the row as a whole stays centered.
        Text(
            modifier = Modifier
                .padding(start = Spacing.Xsmall.value)
                .withTestTag("FooterAgeRestrictionText"),
            text = stringResourceWithPreview(
                id = R.string.footer_gaming_prohibited,
                preview = "Les jeux de hasard et d’argent sont interdits aux mineurs"
            ),
            color = MaterialTheme.colors.secondaryText,
            textAlign = TextAlign.Start,
            style = TextStyles.textStyle10EbCached()
        )
    }
}

/**
 * modifier has no default here, so every caller must pass one.
 */
@Composable
fun PlSessionComposable(
    modifier: Modifier,
    plFooterSession: PlFooterSessionViewState
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text is built by plain concatenation, so any space after each label must come from
        // the string resources. For example, labels "A:" and "B:", currentDuration "12:05" and
        // remainingDailyTime "45" give "A:12:05 | B:45".
        Text(
            modifier = Modifier
                .withTestTag("FooterPlSession"),
            text = stringResource(R.string.footer_session_duration_label) + plFooterSession.currentDuration + " | " +
                stringResource(R.string.footer_pl_session_amount_label) + plFooterSession.remainingDailyTime,
            color = MaterialTheme.colors.secondaryText,
            style = TextStyles.textStyle10BbCached()
        )
    }
}

@Composable
fun PtSessionComposable(
    modifier: Modifier,
    ptFooterSession: PtFooterSessionViewState
) {
    // Two centered lines are stacked in one column, and the test tag covers the whole block rather
    // than each line.
    Column(
        modifier = modifier
            .withTestTag("FooterPtSession"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            // This line joins the session start and its duration. For example, start "10:00",
            // label "D " and duration "00:15" give "10:00 | D 00:15".
            Text(
                text = ptFooterSession.startOfCurrentSession + " | " + stringResource(R.string.footer_session_duration_label) +
                    ptFooterSession.currentSessionDuration,
                color = MaterialTheme.colors.secondaryText,
                style = TextStyles.textStyle10BbCached()
            )
        }
        Row {
            // footer_pt_session_amount_label is followed directly by lastLoginDate. The code adds
            // no separator between them.
            Text(
                text = stringResource(
                    R.string.footer_pt_session_amount_label
                )
                    + ptFooterSession.lastLoginDate,
                color = MaterialTheme.colors.secondaryText,
                style = TextStyles.textStyle10BbCached()
            )
        }
    }
}

/**
 * Each of these small senders turns a tap into one fixed FooterViewAction and calls onFooterAction
 * exactly once. This keeps the click lambdas in the composables short.
 */
private fun sendHelpAction(
    onFooterAction: (FooterViewModel.FooterViewAction) -> Unit
) {
    onFooterAction(FooterViewModel.FooterViewAction.FaqClickAction)
}

private fun sendGarriRioAction(
    onFooterAction: (FooterViewModel.FooterViewAction) -> Unit
) {
    onFooterAction(FooterViewModel.FooterViewAction.GarriRioClickAction)
}

/**
 * The version-number text in Footer uses this sender, so a tap there is reported as
 * BackClickAction.
 */
private fun sendVersionAction(
    onFooterAction: (FooterViewModel.FooterViewAction) -> Unit
) {
    onFooterAction(FooterViewModel.FooterViewAction.BackClickAction)
}

@Composable
fun AgreementComposable(
    modifier: Modifier = Modifier,
    footerAgreementViewState: FooterAgreementViewState,
    onFooterAction: (FooterViewModel.FooterViewAction) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each part is gated by its own flag. Footer calls this only when isAnyDisplayEnabled is
        // true, so an all-false state never reaches here.
        if (footerAgreementViewState.displayAgreementTitle) {
            // The title uses the primary colour and the 22 style, the same as the exclusion title,
            // so the two section headings match.
            Text(
                modifier = Modifier
                    .withTestTag("FooterAgreementTitle"),
                text = stringResourceWithPreview(
                    id = R.string.footer_agreement_title,
                    preview = "Acme Agréments"
                ),
                color = MaterialTheme.colors.primaryText,
                textAlign = TextAlign.Center,
                style = TextStyles.textStyle22BbCached()
            )
        }

        if (footerAgreementViewState.displayRegulator) {
            // fillMaxWidth with Arrangement.Center centers the logo, and the licence text when
            // shown, as one group across the full width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.value),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The height is fixed at 32 dp and FillHeight derives the width from the image's
                // aspect ratio. A tap sends linkRes as a StringResourceAction.
                Image(
                    modifier = Modifier
                        .height(32.dp)
                        .withTestTag("FooterAgreementImage")
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                onFooterAction(
                                    FooterViewModel.FooterViewAction.StringResourceAction(
                                        footerAgreementViewState.linkRes
                                    )
                                )
                            }
                        ),
                    painter = painterResource(id = footerAgreementViewState.logoRes),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight
                )
                // This check sits inside the logo row, so displayLicenceNumber has no effect
                // unless displayRegulator is also true.
                if (footerAgreementViewState.displayLicenceNumber) {
                    // licenceNumbersRes comes from the state, so the view model chooses which
                    // licence text appears. The Small start padding separates it from the logo.
                    Text(
                        modifier = Modifier
                            .padding(start = Spacing.Small.value)
                            .withTestTag("FooterAgreementText"),
                        text = stringResourceWithPreview(
                            footerAgreementViewState.licenceNumbersRes,
                            "licence agreement"
                        ),
                        color = MaterialTheme.colors.secondaryText,
                        textAlign = TextAlign.Start,
                        style = TextStyles.textStyle10EbCached()
                    )
                }
            }
        }

        if (footerAgreementViewState.displayDescription) {
            // Unlike the licence text, the description is always the fixed
            // footer_agreement_information resource.
            Text(
                modifier = Modifier
                    .withTestTag("FooterAgreementInformation")
                    .padding(top = Spacing.Xsmall.value),
                text = stringResourceWithPreview(
                    id = R.string.footer_agreement_information,
                    preview = "Example Gaming Limited, company registration number C 00000, " +
                        "with registered address at Level 1, Example House, " +
                        "Sample Street, Sampletown, ST 0000, Malta, " +
                        "is regulated and licensed to operate its remote gaming business " +
                        "by the Malta Gaming Authority (MGA) under the following licence: " +
                        "MGA/B2C/000/0000 issued on the 1st of August 2018."
                ),
                color = MaterialTheme.colors.secondaryText,
                textAlign = TextAlign.Start,
                style = TextStyles.textStyle10BbCached()
            )
        }
    }
}

@Composable
fun DynamicLinksComposable(
    modifier: Modifier,
    footerLinks: List<FooterLink>,
    onFooterAction: (FooterViewModel.FooterViewAction) -> Unit
) {
    // FlowRow wraps titles onto further lines when they don't fit the width. crossAxisSpacing only
    // separates those lines, so links on the same line sit side by side with no added gap. An
    // empty list draws no links.
    FlowRow(
        modifier = modifier,
        mainAxisAlignment = MainAxisAlignment.Center,
        crossAxisSpacing = Spacing.Medium.value,
        content = {
            footerLinks.forEachIndexed { index, link ->
                Text(
                    text = link.title,
                    modifier = Modifier
                        .withTestTag("FooterLink_$index")
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The test tag carries the list index, so the third link is
                            // FooterLink_2. Each click reports the FooterLink of its own
                            // iteration. The remembered interaction source is tied to its position
                            // in the loop, so it follows the index, not the link.
                            onFooterAction(FooterViewModel.FooterViewAction.LinkClickAction(link))
                        },
                    color = MaterialTheme.colors.primaryText,
                    style = TextStyles.textStyle10BbCached()
                )
            }
        }
    )
}

@Composable
fun ExclusionComposable(
    modifier: Modifier = Modifier,
    onFooterAction: (FooterViewModel.FooterViewAction) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResourceWithPreview(
                id = R.string.footer_exclusion_title,
                preview = "Interdiction volontaire de jeux"
            ),
            modifier = Modifier
                .withTestTag("FooterExclusionTitle"),
            color = MaterialTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle22BbCached()
        )
        // Tapping this text sends footer_exclusion_link. The banner below sends
        // footer_exclusion_banner_link, so each target maps to its own resource.
        Text(text = stringResourceWithPreview(
            id = R.string.footer_exclusion_content,
            preview = "Toute personne peut demander à être interdite de jeux. Cette " +
                "demande est formée auprès de l'Autorité nationale des jeux. " +
                "Cette interdiction est applicable dans les casinos, dans les " +
                "clubs de jeux, sur les sites de jeux et de paris en ligne " +
                "exploités par les opérateurs de jeux agréés en France, sur le " +
                "site de jeux de loterie en ligne exploité par La Française des " +
                "jeux ainsi que sur les bornes de jeux accessibles avec un " +
                "compte joueur exploitées par les opérateurs titulaires de droits " +
                "exclusifs, notamment La Française des jeux et le Pari mutuel " +
                "urbain. Cette interdiction est prononcée pour une durée qui ne " +
                "peut être inférieure à trois ans. Elle est renouvelable " +
                "tacitement."
        ),
            modifier = Modifier
                .padding(
                    top = Spacing.Xsmall.value
                )
                .withTestTag("FooterExclusionContent")
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        sendExclusionInfoAction(onFooterAction)
                    }
                ),
            color = MaterialTheme.colors.secondaryText,
            textAlign = TextAlign.Start,
            style = TextStyles.textStyle10BbCached()
        )
        // The transition is remembered, so it runs while this section stays in composition. It
        // starts again from zero if the section leaves and comes back.
        val infinite = androidx.compose.animation.core.rememberInfiniteTransition()
        // progressValue climbs linearly from 0 to 1 over 10000 ms, then jumps back to 0. It is
        // read here during composition, so this Column's content recomposes as the value changes,
        // even though the overlay alpha changes only twice per cycle.
        val progressValue by infinite.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = androidx.compose.animation.core.infiniteRepeatable(
                animation = androidx.compose.animation.core.tween(
                    durationMillis = 10000,
                    delayMillis = 0,
                    easing = androidx.compose.animation.core.LinearEasing
                ),
                repeatMode = androidx.compose.animation.core.RepeatMode.Restart
            )
        )
        // Padding comes before clickable, so the padded margin lies outside the tap target and
        // only the banner area itself responds.
        Box(
            modifier = Modifier
                .withTestTag("FooterExclusionBanner")
                .padding(
                    start = Spacing.Small.value,
                    top = Spacing.Xlarge.value,
                    end = Spacing.Small.value
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    sendBannerAction(onFooterAction)
                }
        ) {
            // Both images share the Box and draw in order, so the overlay paints over the
            // background. roundToInt maps progress below 0.5 to 0 and 0.5 or more to 1. At 2500 ms
            // (0.25) the overlay is hidden, and at 7500 ms (0.75) it is fully shown, so each half
            // lasts 5000 ms.
            Image(
                painter = painterResource(id = R.drawable.footer_exclusion_banner_background),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            // The overlay switches between hidden and fully visible once per animation cycle
            Image(
                painter = painterResource(id = R.drawable.footer_exclusion_banner_overlay),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                alpha = progressValue.roundToInt() * 1f
            )
        }
    }
}

/**
 * Both exclusion senders wrap a fixed string resource id in StringResourceAction, which the
 * handler resolves.
 */
private fun sendExclusionInfoAction(
    onFooterAction: (FooterViewModel.FooterViewAction) -> Unit
) {
    onFooterAction(FooterViewModel.FooterViewAction.StringResourceAction(R.string.footer_exclusion_link))
}

private fun sendBannerAction(
    onFooterAction: (FooterViewModel.FooterViewAction) -> Unit
) {
    onFooterAction(FooterViewModel.FooterViewAction.StringResourceAction(R.string.footer_exclusion_banner_link))
}

@Composable
fun Footer(
    modifier: Modifier = Modifier,
    footerViewState: FooterViewState,
    onFooterAction: (FooterViewModel.FooterViewAction) -> Unit
) {
    // spacedBy adds Xlarge space only between children that are actually emitted, so a section
    // left out by its flag leaves no gap. The Xxxlarge bottom padding sits below the version text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = Spacing.Xxxlarge.value)
            .withTestTag("FooterView"),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xlarge.value),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The help button always comes first. Its label is the resolved string in an
        // AnnotatedString with no added styling, and a tap sends FaqClickAction through
        // sendHelpAction.
        StyledButton(
            {
                sendHelpAction(onFooterAction)
            },
            Modifier
                .withTestTag("FooterHelpButton"),
            AnnotatedString(
                stringResourceWithPreview(
                    id = R.string.footer_need_help,
                    preview = "Need Help ?"
                )
            ),
            specs = ButtonSpecs(ButtonType.TERTIARY, ButtonSize.LARGE)
        )

        // The age notice always shows, while the sections after it up to the version text depend
        // on flags.
        GamingProhibitedComposable(
            modifier = Modifier.fillMaxWidth(),
            onFooterAction = onFooterAction
        )

        // When isAnyDisplayEnabled is false, the agreement column is not emitted at all, so no
        // empty block and no extra spacing appear.
        if (footerViewState.footerAgreementViewState.isAnyDisplayEnabled) {
            AgreementComposable(
                modifier = Modifier.fillMaxWidth(),
                footerAgreementViewState = footerViewState.footerAgreementViewState,
                onFooterAction = onFooterAction
            )
        }

        if (footerViewState.showFooterSelfExclusion) {
            ExclusionComposable(
                modifier = Modifier.fillMaxWidth(),
                onFooterAction = onFooterAction
            )
        }

        // showGarriRioFoundation is read from the agreement state, but here the logo depends only
        // on this flag, not on isAnyDisplayEnabled.
        if (footerViewState.footerAgreementViewState.showGarriRioFoundation) {
            // The fixed 24 dp height with FillHeight lets the logo's aspect ratio decide its
            // width.
            Image(
                modifier = Modifier.height(24.dp)
                    .withTestTag("FooterGarriRioFoundationLogo")
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        sendGarriRioAction(onFooterAction)
                    },
                painter = painterResource(id = R.drawable.footer_responsible_gaming_foundation_logo),
                contentDescription = null,
                contentScale = ContentScale.FillHeight
            )
        }

        if (footerViewState.footerDynamicLinkViewState.displayFooterLinks) {
            // The link list is passed through unchanged, so its order is the on-screen order.
            DynamicLinksComposable(
                modifier = Modifier.fillMaxWidth(),
                footerLinks = footerViewState.footerDynamicLinkViewState.footerLinks,
                onFooterAction = onFooterAction
            )
        }

        // The Pl and Pt flags are checked independently. If both are true, the Pl line and then
        // the Pt block both appear.
        if (footerViewState.plFooterSessionViewState.displayFooterSession) {
            PlSessionComposable(
                modifier = Modifier.fillMaxWidth(),
                plFooterSession = footerViewState.plFooterSessionViewState
            )
        }

        if (footerViewState.ptFooterSessionViewState.displayFooterSession) {
            PtSessionComposable(
                modifier = Modifier.fillMaxWidth(),
                ptFooterSession = footerViewState.ptFooterSessionViewState
            )
        }

        // The version text always closes the footer. Unlike the other tap targets in this file, it
        // is made tappable through onClickAction rather than clickable.
        Text(
            text = footerViewState.versionNumber,
            color = MaterialTheme.colors.secondaryText,
            modifier = Modifier
                .withTestTag("FooterVersionNumber")
                .onClickAction {
                    sendVersionAction(onFooterAction)
                },
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle10EbCached()
        )
    }
}
