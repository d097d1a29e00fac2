/*
 * Renders an admin settings screen in Compose from an AdminViewState and turns every user
 * interaction into a DebugSettingsViewModel.Action. AdminComponent collects the view model's state
 * and hands it to the stateless AdminView. AdminView lays out a LazyColumn of optional sections,
 * each gated by a flag in the state. The smaller composables below draw single rows: info pairs,
 * choice groups, switches and a search field. They report back only through callbacks, so data
 * flows down as state and events flow up as actions, and the choice composables keep a local
 * selected index seeded from the state so a tap is highlighted at once.
 */
package com.jaldavex.admin.ui

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.admin.AdminViewState
import app.admin.Choice
import app.admin.InfoData
import app.admin.MultipleChoiceData
import app.admin.SwitchData
import app.admin.DebugSwitch
import res.IconResources
import strings.toAnnotatedString
import app.text.style.Radius
import app.text.style.Spacing
import theme.textStyle14Ba
import theme.textStyle14Bb
import theme.themeColor076
import theme.themeColor108
import theme.themeColor128
import theme.themeColor133
import theme.themeColor138
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.radiobuttons.RadioButton
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.switch_.RealisticSwitch
import com.jaldavex.toolbar.TitleHeaderComponent

@Composable
fun AdminComponent(viewModel: DebugSettingsViewModel) {
    // The delegated state is read here, so AdminComponent recomposes with each new AdminViewState
    // the view model emits; onAction is passed as a function reference, so AdminView never holds
    // the view model itself.
    val viewState by viewModel.collectViewState()
    AdminView(
        viewState = viewState,
        onAdminAction = viewModel::onAction,
    )
}

/**
 * Stateless: everything shown comes from viewState and every interaction is reported through
 * onAdminAction, so it can be driven by any state and any callback.
 */
@Composable
fun AdminView(
    viewState: AdminViewState,
    onAdminAction: (DebugSettingsViewModel.Action) -> Unit,
) {
    // The outer column stacks the fixed header above the scrolling list; the test tag gives UI
    // tests a handle on the whole screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(MaterialTheme.colors.themeColor108)
            .withTestTag("MyAdminView"),
    ) {
        // The header's left button only sends OnClose; closing the screen is left to whoever
        // handles that action.
        TitleHeaderComponent(
            onLeftButtonClick = {
                onAdminAction(DebugSettingsViewModel.Action.OnClose)
            },
        )
        // Each section is added only when its flag is set, so a section that is switched off adds
        // no lazy items at all; a section that is on but has an empty items list still draws an
        // empty Section card wherever forEach is used inside it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(MaterialTheme.colors.themeColor108)
                .padding(Spacing.Small.dp),
            verticalArrangement = Arrangement.spacedBy(Spacing.Medium.dp),
        ) {
            // All info rows share one lazy item and one Section card, so they scroll as a single
            // block.
            if (viewState.infoItems.showItem) {
                item {
                    Section {
                        viewState.infoItems.items.forEach { infoData ->
                            InfoComposable(infoData = infoData)
                        }
                    }
                }
            }
            if (viewState.resetPrefsItem.showItem) {
                item {
                    Section {
                        ResetPrefComposable(
                            title = viewState.resetPrefsItem.title,
                            buttonTitle = viewState.resetPrefsItem.buttonText,
                            onClick = { onAdminAction(DebugSettingsViewModel.Action.OnResetPreferences) },
                        )
                    }
                }
            }
            // A fixed-label button not backed by any data object; only this boolean decides
            // whether it appears.
            if (viewState.launchFirstBetTutorialButtonVisible) {
                item {
                    Section {
                        TextButton(
                            onClick = { onAdminAction(DebugSettingsViewModel.Action.LaunchFirstBetTutorial) },
                            modifier = Modifier.fillMaxWidth(),
                            text = "Launch first bet tutorial",
                            specs = ButtonSpecs(
                                type = ButtonType.PRIMARY,
                                size = ButtonSize.LARGE,
                            ),
                        )
                    }
                }
            }
            // Unlike the other sections, each theme choice group becomes its own lazy item through
            // items(); onSubmit is a no-op here, so only the tapped choice's name reaches the view
            // model as ThemeChangedAction.
            if (viewState.themeItem.showItem) {
                items(viewState.themeItem.items) { themeData ->
                    MultipleChoiceComposable(
                        data = themeData,
                        title = viewState.themeItem.subtitle,
                        onChoice = { onAdminAction(DebugSettingsViewModel.Action.ThemeChangedAction(it.choiceName)) },
                        onSubmit = {},
                    )
                }
            }
            // Each switch reports its DebugSwitch type together with the new checked value, so one
            // action type covers every developer switch.
            if (viewState.devItem.showItem) {
                item {
                    Section {
                        viewState.devItem.items.forEach { switchData ->
                            SwitchItemComposable(
                                data = switchData,
                                onChecked = { switchType, checked ->
                                    onAdminAction(DebugSettingsViewModel.Action.SwitchChangedAction(switchType, checked))
                                },
                            )
                        }
                    }
                }
            }
            // AbChoiceComposable builds its own actions, so onAdminAction is handed over directly
            // instead of being wrapped.
            if (viewState.abItems.showItem) {
                item {
                    Section {
                        viewState.abItems.items.forEach { abData ->
                            AbChoiceComposable(
                                data = abData,
                                title = viewState.abItems.subtitle,
                                onChoice = onAdminAction,
                            )
                        }
                    }
                }
            }
            // When shown, this section emits a title item, then a search field item, then one item
            // per choice group, in that order.
            if (viewState.meldaLioItems.showItem) {
                item {
                    Title(text = viewState.meldaLioItems.title)
                }
                // onTextChange sends a SearchQuery on every keystroke, while onSearch resends the
                // current text unchanged; the groups listed below always come from meldaLioItems
                // in the state, not from the field.
                item {
                    SearchItem(
                        text = viewState.meldaLioSearchText,
                        onTextChange = { onAdminAction(SearchQuery(it)) },
                        onSearch = { onAdminAction(SearchQuery(viewState.meldaLioSearchText)) },
                    )
                }
                // The group's choiceTitle identifies the entry: a tap sends that title with the
                // chosen name as MeldaLioOverride, and the submit button sends the title alone as
                // MeldaLioKey.
                val choices = viewState.meldaLioItems.items
                items(choices) { choice ->
                    MultipleChoiceComposable(
                        data = choice,
                        title = viewState.meldaLioItems.subtitle,
                        onChoice = { onAdminAction(MeldaLioOverride(choice.choiceTitle, it.choiceName)) },
                        onSubmit = { onAdminAction(MeldaLioKey(choice.choiceTitle)) },
                    )
                }
            }
        }
    }
}

/**
 * Draws one name/value pair with the value right-aligned; the value can be selected as text, and
 * tapping it copies the whole value. The clipboard is a parameter defaulting to the composition's
 * clipboard, so a caller can supply another one.
 */
@Composable
internal fun InfoComposable(
    modifier: Modifier = Modifier,
    infoData: InfoData,
    showSeparator: Boolean = true,
    clipboard: ClipboardManager = LocalClipboardManager.current,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.dp),
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = infoData.infoName,
                color = MaterialTheme.colors.themeColor128,
                textAlign = TextAlign.Start,
                style = textStyle14Ba,
            )
            // Weight 1f gives the value the width left after the name, so a long value wraps
            // inside that space instead of pushing the name aside.
            SelectionContainer {
                Text(
                    text = infoData.infoValue,
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            // The value is converted to AnnotatedString because
                            // ClipboardManager.setText takes that type.
                            clipboard.setText(infoData.infoValue.toAnnotatedString())
                        },
                    color = MaterialTheme.colors.themeColor133,
                    textAlign = TextAlign.End,
                    style = textStyle14Bb,
                )
            }
        }
        if (showSeparator) {
            Separator(Modifier.padding(horizontal = Spacing.Small.dp))
        }
    }
}

/**
 * Draws a titled row of choice buttons that act as a radio group, plus an optional button that
 * calls onSubmit.
 */
@Composable
internal fun MultipleChoiceComposable(
    modifier: Modifier = Modifier,
    data: MultipleChoiceData,
    title: String,
    hasSeparator: Boolean = true,
    onChoice: (Choice) -> Unit,
    onSubmit: () -> Unit,
) {
    // indexOfFirst yields -1 when no choice is checked, so no button starts selected; if several
    // are checked, only the first one counts.
    val checkedIndex = data.choices.indexOfFirst { it.isChecked }
    // Keying remember on checkedIndex keeps the local selection across recompositions but rebuilds
    // it whenever the state's checked choice moves. Example: with choices A, B, C and B checked,
    // checkedIndex is 1; tapping C sets selectedIndex to 2 at once; if the state then marks C
    // checked, the key becomes 2 and the value is rebuilt as 2, but if the state keeps B checked,
    // the key is unchanged and C stays highlighted.
    var selectedIndex by remember(checkedIndex) {
        mutableStateOf(checkedIndex)
    }

    Section(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.Xxsmall.dp),
    ) {
        TitleListItem(
            text = data.choiceTitle,
        )

        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                Spacing.Xxsmall.dp,
            ),
        ) {
            // selectedIndex is set before onChoice runs, so the tapped button highlights
            // immediately without waiting for new state.
            data.choices.forEachIndexed { index, choice ->
                TextButton(
                    onClick = {
                        selectedIndex = index
                        onChoice(choice)
                    },
                    // Only exposes radio-button semantics; the button handles the click
                    modifier = Modifier.selectable(
                        selected = selectedIndex == index,
                        role = Role.RadioButton,
                        onClick = {},
                    ),
                    text = choice.choiceName,
                    specs = ButtonSpecs(
                        type = ButtonType.TERTIARY,
                        size = ButtonSize.LARGE,
                    ),
                    selected = selectedIndex == index,
                )
            }
        }

        // The submit button appears only for resetable data, and its label is the title argument
        // rather than anything in data.
        if (data.isResetable) {
            TextButton(
                onClick = { onSubmit() },
                modifier = Modifier.fillMaxWidth(),
                text = title,
                specs = ButtonSpecs(
                    type = ButtonType.PRIMARY,
                    size = ButtonSize.LARGE,
                ),
            )
        }

        if (hasSeparator) {
            Separator(Modifier.padding(horizontal = Spacing.Small.dp))
        }
    }
}

/**
 * Title and button share one row; weight 1f gives the title all the width the button does not
 * need, which keeps the button at the right edge.
 */
@Composable
internal fun ResetPrefComposable(
    modifier: Modifier = Modifier,
    title: String,
    buttonTitle: String,
    onClick: () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        TitleListItem(text = title, modifier = Modifier.weight(1f))
        TextButton(
            onClick = onClick,
            text = buttonTitle,
            specs = ButtonSpecs(
                type = ButtonType.PRIMARY,
                size = ButtonSize.LARGE,
            ),
        )
    }
}

/**
 * A one-line search field whose text is owned by the caller: it shows text and reports each edit
 * through onTextChange.
 */
@Composable
internal fun SearchItem(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    onSearch: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Section(modifier = modifier) {
        // Tapping the search icon runs onSearch and then hides the keyboard, while the keyboard's
        // Done action only hides it without searching; hiding is skipped when no keyboard
        // controller is available.
        InputField(
            specs = InputFieldSpecs(
                lineNumberType = InputFieldLines.ONE_LINE,
                state = InputFieldState.DEFAULT,
            ),
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = "Search here",
            endDecoration = IconResources.search,
            endDecorationCallback = {
                onSearch()
                keyboardController?.hide()
            },
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            }),
        )
    }
}

/**
 * Wraps content in a rounded card. Modifier order matters: the top padding comes before the
 * background, so it spaces the card from what is above it, while the later padding lies inside the
 * background as inner spacing.
 */
@Composable
internal fun Section(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .padding(top = Spacing.Small.dp)
            .background(MaterialTheme.colors.themeColor076, RoundedCornerShape(Radius.Large.dp))
            .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Xsmall.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.dp),
    ) {
        content()
    }
}

/**
 * One row with an icon, the switch's name and the switch; the name takes the leftover width, so
 * the switch sits at the end.
 */
@Composable
internal fun SwitchItemComposable(
    modifier: Modifier = Modifier,
    data: SwitchData,
    onChecked: (DebugSwitch, Boolean) -> Unit,
) {
    val context = LocalContext.current
    Row(modifier = modifier) {
        Image(
            painter = painterResource(data.switchType.switchIcon),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .align(Alignment.CenterVertically),
        )
        TitleListItem(
            text = data.switchType.switchName,
            modifier = Modifier
                .weight(1f)
                .padding(start = Spacing.Xsmall.dp)
                .align(Alignment.CenterVertically),
        )
        // On each change a short toast shows the switch's name, then the new value is passed up
        // with the switch type; the switch's drawn state comes from data.switchViewState.
        RealisticSwitch(
            viewState = data.switchViewState,
            modifier = Modifier
                .padding(start = Spacing.Xsmall.dp)
                .align(Alignment.CenterVertically),
            onCheckedChange = {
            Toast.makeText(
                context,
                data.switchType.switchName,
                Toast.LENGTH_SHORT,
            ).show()
            onChecked.invoke(data.switchType, it)
            },
        )
    }
}

/**
 * Section heading text; it differs from TitleListItem only in its color.
 */
@Composable
internal fun Title(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colors.themeColor128,
        style = textStyle14Ba,
    )
}

@Composable
private fun TitleListItem(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colors.themeColor133,
        style = textStyle14Ba,
    )
}

/**
 * Uses the same selection model as MultipleChoiceComposable but lays the choices out as a vertical
 * radio list and emits ready-made actions. Picking a choice sends AbTestWithValue with the group
 * title and the choice name, and the bottom button sends AbTestNameOnly.
 */
@Composable
@Suppress("LongMethod")
internal fun AbChoiceComposable(
    modifier: Modifier = Modifier,
    data: MultipleChoiceData,
    title: String,
    hasSeparator: Boolean = true,
    onChoice: (DebugSettingsViewModel.Action) -> Unit,
) {
    // -1 when nothing is checked, so no radio starts selected; remember is keyed on it, giving the
    // same reset behaviour as in MultipleChoiceComposable.
    val checkedIndex = data.choices.indexOfFirst { it.isChecked }
    var selectedIndex by remember(checkedIndex) {
        mutableStateOf(checkedIndex)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.Xxsmall.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.dp),
    ) {
        TitleListItem(
            text = data.choiceTitle,
        )

        data.choices.forEachIndexed { index, choice ->
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The radio button and the label beside it run the same code, so tapping either
                // one selects the choice.
                RadioButton(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    isSelected = selectedIndex == index,
                    isEnabled = true,
                    onClick = {
                        selectedIndex = index
                        onChoice.invoke(
                            AbTestWithValue(
                                abName = data.choiceTitle,
                                value = choice.choiceName,
                            ),
                        )
                    },
                )
                // weight with fill = false lets a long label wrap within the remaining width while
                // a short one takes only its own width. The label is clickable without a ripple
                // (indication = null) but is still announced with the radio role, and the selected
                // label gets a different color from the others.
                Text(
                    text = choice.choiceName,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(horizontal = Spacing.Xsmall.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            role = Role.RadioButton,
                        ) {
                            selectedIndex = index
                            onChoice.invoke(
                                AbTestWithValue(
                                    abName = data.choiceTitle,
                                    value = choice.choiceName,
                                ),
                            )
                        },
                    color = if (selectedIndex == index) {
                        MaterialTheme.colors.themeColor133
                    } else {
                        MaterialTheme.colors.themeColor138
                    },
                    style = textStyle14Bb,
                )
            }
        }

        // Unlike in MultipleChoiceComposable, this button does not depend on data.isResetable, so
        // it always appears; it sends only the group title.
        TextButton(
            onClick = { onChoice.invoke(AbTestNameOnly(abName = data.choiceTitle)) },
            modifier = Modifier.fillMaxWidth(),
            text = title,
            specs = ButtonSpecs(
                type = ButtonType.PRIMARY,
                size = ButtonSize.LARGE,
            ),
        )
        // hasSeparator defaults to true and AdminView does not pass it, so every A/B group there
        // ends with a divider.
        if (hasSeparator) {
            Separator(Modifier.padding(horizontal = Spacing.Small.dp))
        }
    }
}
