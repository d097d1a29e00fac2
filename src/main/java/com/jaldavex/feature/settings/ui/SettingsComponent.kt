/*
 * Renders the settings screen from one view-state object and sends every user interaction back as
 * a SettingsAction to the view model's onAction. SettingsComponent collects the view model's
 * states and passes the current value to the stateless SettingsView. SettingsView lays out a
 * header, a scrolling list of grouped rows, an optional loading indicator and an optional modal.
 * Section, TitleItem and ThemeSection give each group its spacing and background. SwitchItem and
 * ThemeItem emit OnSwitch and OnTheme actions tagged with their type, and the state's boolean
 * flags alone decide which rows and separators appear.
 */
package com.jaldavex.feature.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.conditional
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.settings.ui.SettingsViewModel.SettingsAction
import com.jaldavex.feature.settings.ui.SettingsViewModel.SwitchType
import com.jaldavex.feature.settings.ui.SettingsViewModel.ThemeType
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.radiobuttons.RadioButton as JaldavexRadioButton
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.switch_.RealisticSwitch
import com.jaldavex.tactics.switch_.SwitchViewState
import com.jaldavex.toolbar.TitleHeaderComponent
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.Radius
import theme.backgroundGrey
import theme.blueAccent
import theme.secondaryBackgroundGrey
import theme.textGrey
import theme.textPlaceholder
import theme.textWhite
import compose.text.stringResourceWithPreview
import footer.view.FooterComponent

/**
 * Connects the view model to the view. Each new view state read through viewStatesAsState
 * recomposes SettingsView with the latest value. Actions flow back through the onAction method
 * reference, so SettingsView never touches the view model and can be driven by any
 * SettingsViewState.
 */
@Composable
fun SettingsComponent(viewModel: SettingsViewModel) {
    val state = viewModel.viewStatesAsState()

    SettingsView(
        state = state.value,
        onSettingsAction = viewModel::onAction,
    )
}

@Composable
private fun SettingsView(
    state: SettingsViewState,
    onSettingsAction: (SettingsAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.backgroundGrey)
            .withTestTag("SettingsView"),
    ) {
        // The header's left button sends Close, the same action the modal's dismiss sends further
        // down.
        TitleHeaderComponent(
            onLeftButtonClick = { onSettingsAction(SettingsAction.Close) },
        )
        // The list and the loader sit in one centered Box. showData and isLoading are checked
        // separately, so both can be on screen at once. When both are false the Box is empty below
        // the header.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center,
        ) {
            // The whole scrolling list, including the footer, is composed only while showData is
            // true. Its horizontal Small padding is applied after verticalScroll, so the padding
            // lies inside the scrolling area.
            if (state.showData) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = Spacing.Small.value),
                ) {
                    // The contact group is optional. When it is shown it ends with an Xlarge
                    // spacer, which separates it from the bet title. When it is hidden, that title
                    // gets its top spacing from the conditional padding below.
                    if (state.showNotifications) {
                        TitleItem(
                            modifier = Modifier
                                .padding(top = Spacing.Medium.value)
                                .withTestTag("SettingsCommunicationsTitle"),
                            text = stringResourceWithPreview(R.string.settings_contact_preferences, "Mes préférences de contact"),
                        )
                        Section {
                            SwitchItem(
                                switchType = SwitchType.Notification,
                                checked = state.pushNotificationsChecked,
                                onSettingsAction = onSettingsAction,
                            )
                            Separator(modifier = Modifier.padding(horizontal = Spacing.Small.value))
                            // The bet-won row carries its own trailing separator inside the same
                            // if. Hiding the row therefore never leaves two separators in a row.
                            // It is also the only switch here whose enabled value comes from
                            // state; the others use the default of true.
                            if (state.isBetWonPushNotificationsVisible) {
                                SwitchItem(
                                    switchType = SwitchType.BetWonNotification,
                                    checked = state.betWonPushNotificationsChecked,
                                    enabled = state.betWonPushNotificationsEnabled,
                                    onSettingsAction = onSettingsAction,
                                )
                                Separator(modifier = Modifier.padding(horizontal = Spacing.Small.value))
                            }
                            SwitchItem(
                                switchType = SwitchType.Newsletter,
                                checked = state.newsletterChecked,
                                onSettingsAction = onSettingsAction,
                            )
                            Separator(modifier = Modifier.padding(horizontal = Spacing.Small.value))
                            SwitchItem(
                                switchType = SwitchType.Sms,
                                checked = state.smsChecked,
                                onSettingsAction = onSettingsAction,
                            )
                        }
                        Spacer(modifier = Modifier.height(Spacing.Xlarge.value))
                    }
                    // Medium top padding is added only when the contact group is absent, because
                    // the bet title is then the first item in the list. That matches the padding
                    // the contact title gets when it comes first. Otherwise the Xlarge spacer
                    // above already provides the gap.
                    TitleItem(
                        modifier = Modifier
                            .conditional(!state.showNotifications) {
                                padding(top = Spacing.Medium.value)
                            }
                            .withTestTag("SettingsSecondeChanceTitle"),
                        text = stringResourceWithPreview(R.string.settings_bet_preferences, "Mes préférences de pari"),
                    )
                    Section {
                        SwitchItem(
                            switchType = SwitchType.AutoAccept,
                            checked = state.autoAcceptChecked,
                            onSettingsAction = onSettingsAction,
                        )
                        Separator(modifier = Modifier.padding(horizontal = Spacing.Small.value))
                        SwitchItem(
                            switchType = SwitchType.Cashout,
                            checked = state.cashoutRemoveConfirmationChecked,
                            onSettingsAction = onSettingsAction,
                        )
                    }
                    // The display group, with its spacer and title, appears if any one of its
                    // three rows is visible. For example, if only
                    // showAutoLaunchOnPopularSettingsTv is true, the group holds a single
                    // mobile-data switch and no separator.
                    if (state.showThemeSettings ||
                        state.showAutoLaunchSettingsTv ||
                        state.showAutoLaunchOnPopularSettingsTv
                    ) {
                        Spacer(modifier = Modifier.height(Spacing.Xlarge.value))
                        TitleItem(
                            modifier = Modifier.withTestTag("SettingsDarkModeTitle"),
                            text = stringResourceWithPreview(R.string.settings_display_preferences, "Mes préférences d'affichage"),
                        )
                        Section {
                            if (state.showThemeSettings) {
                                ThemeSection(modifier = Modifier.fillMaxWidth()) {
                                    ThemeItem(
                                        themeType = ThemeType.Light,
                                        checked = state.isLightThemeChecked,
                                        onSettingsAction = onSettingsAction,
                                    )
                                    ThemeItem(
                                        themeType = ThemeType.Auto,
                                        checked = state.isAutoThemeChecked,
                                        onSettingsAction = onSettingsAction,
                                    )
                                    ThemeItem(
                                        themeType = ThemeType.Dark,
                                        checked = state.isDarkThemeChecked,
                                        onSettingsAction = onSettingsAction,
                                    )
                                }
                            }
                            // A separator goes before a row only if some earlier row in this group
                            // is shown. With theme off and auto-launch on, the auto-launch switch
                            // gets no separator because it is first.
                            if (state.showAutoLaunchSettingsTv) {
                                if (state.showThemeSettings) {
                                    Separator(modifier = Modifier.padding(horizontal = Spacing.Small.value))
                                }
                                SwitchItem(
                                    switchType = SwitchType.JaldavexTvAutoLaunch,
                                    checked = state.jaldavexTvAutoLaunchChecked,
                                    onSettingsAction = onSettingsAction,
                                )
                            }
                            // This check covers both earlier rows. With theme off and both TV
                            // flags on, exactly one separator is drawn, between the auto-launch
                            // and mobile-data switches.
                            if (state.showAutoLaunchOnPopularSettingsTv) {
                                if (state.showThemeSettings || state.showAutoLaunchSettingsTv) {
                                    Separator(modifier = Modifier.padding(horizontal = Spacing.Small.value))
                                }
                                SwitchItem(
                                    switchType = SwitchType.JaldavexTvMobileData,
                                    checked = state.jaldavexTvMobileDataChecked,
                                    onSettingsAction = onSettingsAction,
                                )
                            }
                        }
                    }
                    // The footer is the last child of the scrolling column, so it scrolls with the
                    // settings rather than staying pinned. Its Xxxlarge top padding separates it
                    // from whichever group ends the list.
                    FooterComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Xxxlarge.value),
                    )
                }
            }
            // Declared after the list inside the Box, so when both are shown the spinner is drawn
            // on top of the content, centered.
            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .background(Color.Transparent)
                        .withTestTag("SettingsLoader"),
                    color = MaterialTheme.colors.blueAccent,
                )
            }
        }
        // The modal is outside the content Box, so it shows whatever showData and isLoading are.
        // Dismissing it sends Close, the same as the back button. Its button only sends
        // DismissDialog.
        state.modalViewState?.let { modalState ->
            BasicModal(
                modalViewState = modalState,
                onDismissRequest = { onSettingsAction(SettingsAction.Close) },
                onUpButtonClick = { onSettingsAction(SettingsAction.DismissDialog) },
            )
        }
    }
}

/**
 * The top padding comes before the background in the modifier chain. The Small gap therefore stays
 * outside the rounded background, and the rows sit on the filled area.
 */
@Composable
private fun Section(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .padding(top = Spacing.Small.value)
            .background(
                color = MaterialTheme.colors.secondaryBackgroundGrey,
                shape = RoundedCornerShape(Radius.Large.value),
            ),
    ) {
        content()
    }
}

/**
 * The caller's modifier comes first and fillMaxWidth is added last, so padding and test tags from
 * the caller apply before the text spans the available width.
 */
@Composable
private fun TitleItem(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colors.textGrey,
        style = TextStyles.textStyle18BbCached(),
    )
}

/**
 * The modifier chain runs outer top padding, then the rounded background, then inner vertical
 * Medium padding, so the icons get breathing room inside the filled area. spacedBy with
 * CenterHorizontally puts Xxxlarge gaps between children and centers the cluster instead of
 * spreading it to the edges. In SettingsView it sits inside a Section, which adds its own padding
 * and background of the same color.
 */
@Composable
private fun ThemeSection(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .padding(top = Spacing.Small.value)
            .background(
                color = MaterialTheme.colors.secondaryBackgroundGrey,
                shape = RoundedCornerShape(Radius.Large.value),
            )
            .padding(vertical = Spacing.Medium.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxxlarge.value, Alignment.CenterHorizontally),
    ) {
        content()
    }
}

/**
 * One labelled switch row. The label takes weight 1, which pushes the switch to the end of the row
 * however long the text is. checked is passed straight through with no local copy, so the switch
 * always shows the view-state value. A change emits OnSwitch with this row's type and the new
 * value.
 */
@Composable
fun SwitchItem(
    modifier: Modifier = Modifier,
    switchType: SwitchType,
    checked: Boolean,
    enabled: Boolean = true,
    onSettingsAction: (SettingsAction) -> Unit,
) {
    Row(
        modifier = modifier.padding(horizontal = Spacing.Small.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResourceWithPreview(switchType.titleRes, "SwitchTitle"),
            modifier = Modifier
                .padding(end = Spacing.Small.value)
                .padding(vertical = Spacing.Medium.value)
                .weight(1f, fill = true),
            color = MaterialTheme.colors.textPlaceholder,
            style = TextStyles.textStyle16EbCached(),
        )
        // Each switch is tagged with its type's automationTag, so tests can tell apart rows that
        // share this composable.
        RealisticSwitch(
            viewState = SwitchViewState(
                checked = checked,
                enabled = enabled,
            ),
            onCheckedChange = {
                onSettingsAction(SettingsAction.OnSwitch(switchType, it))
            },
            modifier = modifier
                .padding(vertical = Spacing.Xsmall.value)
                .withTestTag(switchType.automationTag),
        )
    }
}

/**
 * One theme option: an icon, a label and a radio button stacked and centered. Clicking always
 * reports true for its own type. Clearing the other options depends on their checked values
 * changing in the next view state.
 */
@Composable
fun ThemeItem(
    modifier: Modifier = Modifier,
    themeType: ThemeType,
    checked: Boolean,
    onSettingsAction: (SettingsAction) -> Unit,
) {

    // The local selection is keyed on checked, so it is reset to the incoming value whenever the
    // view state changes it. Between those updates a click selects it right away, and the radio
    // button shows the new value before the view model answers.
    var selected by remember(checked) { mutableStateOf(checked) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services skip the icon; the label text
        // below names the option.
        Image(
            painter = painterResource(themeType.iconRes),
            contentDescription = null,
            modifier = Modifier.size(50.dp),
            contentScale = ContentScale.Fit,
        )
        Text(
            text = stringResourceWithPreview(themeType.titleRes, "ThemeTitle"),
            modifier = modifier.padding(top = Spacing.Xsmall.value),
            color = MaterialTheme.colors.textWhite,
            style = TextStyles.textStyle14EbCached(),
        )
        // isEnabled is fixed to true, so a theme option can always be clicked, even when it is
        // already selected.
        JaldavexRadioButton(
            isSelected = selected,
            isEnabled = true,
            modifier = Modifier
                .padding(top = Spacing.Xsmall.value)
                .withTestTag(themeType.automationTag),
            onClick = {
                selected = true
                onSettingsAction(SettingsAction.OnTheme(themeType, selected))
            },
        )
    }
}
