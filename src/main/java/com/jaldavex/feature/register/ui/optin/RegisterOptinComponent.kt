/*
 * Draws the opt-in step of registration from a RegisterOptinViewState published by the
 * OptinViewModel. The public entry collects the state and hands it, along with the view model's
 * dispatch, to a private view that holds no state of its own apart from scroll position. The view
 * draws a terms-and-privacy switch, a newsletter switch, an optional privacy notice, optional
 * godfather and promocode entries, an optional age badge and a finish button. Each tap or toggle
 * becomes an OptinAction sent through dispatch, so what the screen shows changes only when the
 * view model emits a new state.
 */
package com.jaldavex.feature.register.ui.optin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.switch_.RealisticSwitch
import com.jaldavex.tactics.switch_.SwitchViewState
import designsystem.IconSize
import app.text.style.Spacing
import designsystem.actionTextStyle
import designsystem.bodyTextStyle
import designsystem.captionTextStyle
import designsystem.linkIconColor
import designsystem.linkTextColor
import designsystem.primaryTextColor
import designsystem.secondaryTextColor
import designsystem.subtitleTextStyle
import designsystem.surfaceColor
import designsystem.titleTextStyle
import icons.IconResources
import app.register.optin.RegisterOptinViewState
import compose.text.stringResourceWithPreview

@Composable
public fun RegisterOptinComponent(
    viewModel: OptinViewModel,
) {
    // The by delegate reads the collected state, so each new state emitted by the view model
    // recomposes this function and the view below with the latest values.
    val viewState by viewModel.viewStatesAsState()
    // Passing the state and a dispatch reference keeps the inner view free of any view model
    // dependency, so it can be driven by any state value and any action callback.
    RegisterOptinView(viewState = viewState, dispatchAction = viewModel::dispatch)
}

/**
 * Reads only fields of viewState and reports every interaction through dispatchAction, so all
 * decisions about what a tap means live outside this function.
 */
@Composable
private fun RegisterOptinView(
    viewState: RegisterOptinViewState,
    dispatchAction: (OptinAction) -> Unit
) {
    RegisterStepAnimatorContainer {
        // The outer column stacks the scrollable content above the finish button, so the button
        // sits outside the scroll area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colors.surfaceColor)
                .padding(top = Spacing.Xxlarge.dp)
                .withTestTag("RegisterOptinContainer")
        ) {
            // weight(1f) gives this column the height left over after the button is measured, and
            // verticalScroll lets its content grow beyond that height.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The horizontal padding here covers only the title and the two switch rows;
                // blocks outside this column add their own start and end padding.
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Medium.dp)) {
                    Text(
                        text = stringResourceWithPreview(RegisterStrings.optinTitle, "Last step before joining the Jaldavex community"),
                        color = MaterialTheme.colors.primaryTextColor,
                        style = titleTextStyle
                    )

                    Row(
                        modifier = Modifier.padding(top = Spacing.Xxlarge.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The annotated text is drawn as one block, and its tapped ranges are
                        // resolved to annotation items in onClick below.
                        ClickableText(
                            text = viewState.tncAndPrivacy,
                            modifier = Modifier.weight(1f),
                            style = bodyTextStyle.copy(color = MaterialTheme.colors.secondaryTextColor),
                            onClick = { offset ->
                                // Forward the annotation found at the clicked position, if any
                                viewState.tncAndPrivacy.getStringAnnotations(offset, offset).firstOrNull()?.let {
                                    // getStringAnnotations(offset, offset) returns the annotations
                                    // whose range covers the tapped character. For example, if one
                                    // range spans characters 10 to 15 with item X, a tap at offset
                                    // 12 dispatches TncOrConfidentialityClicked(X). A tap on text
                                    // without an annotation finds nothing and dispatches nothing.
                                    // When ranges overlap, only the first match is sent.
                                    dispatchAction.invoke(OptinAction.TncOrConfidentialityClicked(it.item))
                                }
                            }
                        )

                        // The checked value comes only from isTncSwitchChecked. A toggle sends the
                        // requested value as TncSwitched, and the switch shows the new value once
                        // the view model publishes it back.
                        RealisticSwitch(
                            viewState = SwitchViewState(checked = viewState.isTncSwitchChecked),
                            modifier = Modifier.padding(start = Spacing.Medium.dp).withTestTag("OptinTncAndPrivacySwitch"),
                            onCheckedChange = {
                                dispatchAction.invoke(OptinAction.TncSwitched(checked = it))
                            }
                        )
                    }

                    // The separator gets equal top and bottom padding to split the terms row from
                    // the newsletter row.
                    Separator(modifier = Modifier.padding(top = Spacing.Large.dp, bottom = Spacing.Large.dp))

                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the label take all the width the switch does not need
                        // and wrap onto more lines, so the switch stays at the row's end.
                        Text(
                            text = stringResourceWithPreview(RegisterStrings.optinNewsletter, "I agree to receive mails from Jaldavex"),
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colors.secondaryTextColor,
                            style = bodyTextStyle
                        )

                        // Works like the terms switch: the checked state is read from
                        // isNewsletterSwitchChecked, and each toggle sends NewsletterSwitched with
                        // the requested value.
                        RealisticSwitch(
                            viewState = SwitchViewState(checked = viewState.isNewsletterSwitchChecked),
                            modifier = Modifier.padding(start = Spacing.Medium.dp).withTestTag("OptinNewsletterSwitch"),
                            onCheckedChange = {
                                dispatchAction.invoke(OptinAction.NewsletterSwitched(checked = it))
                            }
                        )
                    }
                }

                // Shown only when displayPrivacyNotice is set. Its taps are resolved the same way
                // as the terms text and sent as the same TncOrConfidentialityClicked action.
                if (viewState.displayPrivacyNotice) {
                    ClickableText(
                        text = viewState.privacyNotice,
                        modifier = Modifier.padding(start = Spacing.Medium.dp, top = Spacing.Small.dp, end = Spacing.Medium.dp),
                        style = captionTextStyle.copy(color = MaterialTheme.colors.primaryTextColor),
                        onClick = { offset ->
                            viewState.privacyNotice.getStringAnnotations(offset, offset).firstOrNull()?.let {
                                dispatchAction.invoke(OptinAction.TncOrConfidentialityClicked(it.item))
                            }
                        }
                    )
                }

                // The whole block, including the separator above it, depends only on
                // displayGodfatherPromoOptinTitle, while each row below has its own flag. With
                // both row flags true you get the heading, the godfather row, a separator and the
                // promocode row. With one flag true you get only that row, with no heading and no
                // inner separator.
                if (viewState.displayGodfatherPromoOptinTitle) {
                    Separator(modifier = Modifier.padding(top = Spacing.Large.dp, bottom = Spacing.Large.dp))

                    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Medium.dp)) {
                        // The shared heading appears only when both entries are offered.
                        if (viewState.displayGodfatherOptin && viewState.displayPromoOptin) {
                            Text(
                                text = stringResourceWithPreview(RegisterStrings.optinGodfatherOrPromocode, "I have a godfather or a promocode"),
                                color = MaterialTheme.colors.primaryTextColor,
                                style = subtitleTextStyle
                            )
                        }

                        if (viewState.displayGodfatherOptin) {
                            // Modifier order sets the touch area. The top padding comes before
                            // clickable, so it stays outside the tappable region. The vertical
                            // padding comes after clickable, so it enlarges the tap target inside
                            // it.
                            Row(
                                modifier = Modifier
                                    .padding(top = Spacing.Small.dp)
                                    .clickable { dispatchAction.invoke(OptinAction.ReferralClicked) }
                                    .padding(vertical = Spacing.Large.dp)
                                    .withTestTag("OptinGodfatherContainer"),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(id = IconResources.godfather),
                                    contentDescription = null,
                                    modifier = Modifier.size(IconSize.Large.dp)
                                )

                                // The label switches to its enabled wording when
                                // isGodfatherOptinSelected is true. Tapping still sends
                                // ReferralClicked in both cases.
                                Text(
                                    text = if (viewState.isGodfatherOptinSelected) {
                                        stringResourceWithPreview(RegisterStrings.optinGodfatherEnabled, "Godfather code enabled !")
                                    } else {
                                        stringResourceWithPreview(RegisterStrings.optinGodfather, "I have a godfather")
                                    },
                                    modifier = Modifier.weight(1f).padding(start = Spacing.Small.dp),
                                    color = MaterialTheme.colors.linkTextColor,
                                    style = actionTextStyle
                                )

                                // The arrow is tinted with the link icon color and sized by width
                                // only, at 20dp.
                                Image(
                                    painter = painterResource(id = IconResources.navigationArrow),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .width(20.dp),
                                    colorFilter = ColorFilter.tint(
                                        color = MaterialTheme.colors.linkIconColor
                                    )
                                )
                            }
                        }

                        // The inner separator is drawn only between the two rows, so it never
                        // appears when just one row is shown.
                        if (viewState.displayGodfatherOptin && viewState.displayPromoOptin) {
                            Separator()
                        }

                        if (viewState.displayPromoOptin) {
                            // Unlike the godfather row, this row has no top padding. Its vertical
                            // padding is again placed after clickable, so it is part of the tap
                            // area.
                            Row(
                                modifier = Modifier
                                    .clickable { dispatchAction.invoke(OptinAction.PromocodeClicked) }
                                    .padding(vertical = Spacing.Large.dp)
                                    .withTestTag("OptinPromocodeContainer"),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(id = IconResources.promocode),
                                    contentDescription = null,
                                    modifier = Modifier.size(IconSize.Large.dp)
                                )

                                // Shows the enabled wording when isPromoOptinSelected is true.
                                // Tapping still sends PromocodeClicked in both cases.
                                Text(
                                    text = if (viewState.isPromoOptinSelected) {
                                        stringResourceWithPreview(RegisterStrings.optinPromocodeEnabled, "Promocode enabled !")
                                    } else {
                                        stringResourceWithPreview(RegisterStrings.optinPromocode, "I have a promocode")
                                    },
                                    modifier = Modifier.weight(1f).padding(start = Spacing.Small.dp),
                                    color = MaterialTheme.colors.linkTextColor,
                                    style = actionTextStyle
                                )

                                // This arrow is sized with IconSize.Medium on both axes and tinted
                                // the same way as the godfather arrow.
                                Image(
                                    painter = painterResource(id = IconResources.navigationArrow),
                                    contentDescription = null,
                                    modifier = Modifier.size(IconSize.Medium.dp),
                                    colorFilter = ColorFilter.tint(
                                        color = MaterialTheme.colors.linkIconColor
                                    )
                                )
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.weight(1f))

                // ContentScale.FillWidth scales the badge to the Spacing.Xlarge width and keeps
                // its aspect ratio, so its height follows the image's proportions.
                if (viewState.displayAdultBadge) {
                    Image(
                        painter = painterResource(id = IconResources.ageRestriction),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = Spacing.Medium.dp, top = Spacing.Medium.dp, bottom = Spacing.Xsmall.dp)
                            .width(Spacing.Xlarge.dp)
                            .withTestTag("RegisterAgeRestriction"),
                        contentScale = ContentScale.FillWidth
                    )
                }
            }

            // The button sits outside the scrolling column. Its enabled and loading states come
            // straight from isButtonEnabled and isButtonLoading, and a click sends
            // NextButtonClicked.
            TextButton(
                onClick = { dispatchAction.invoke(OptinAction.NextButtonClicked) },
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.dp, bottom = Spacing.Medium.dp)
                    .padding(horizontal = Spacing.Medium.dp)
                    .fillMaxWidth()
                    .withTestTag("OptinRegisterButton"),
                text = stringResourceWithPreview(RegisterStrings.optinFinishRegister, "Finish my register"),
                specs = ButtonSpecs(type = ButtonType.PRIMARY),
                enabled = viewState.isButtonEnabled,
                loading = viewState.isButtonLoading
            )
        }
    }
}
