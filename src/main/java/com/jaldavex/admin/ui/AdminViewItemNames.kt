package com.jaldavex.admin.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.admin.Choice
import app.admin.DebugSwitch
import app.admin.InfoData
import app.admin.MultipleChoiceData
import app.admin.MultipleChoicesItems
import app.admin.ResetPrefsItem
import app.admin.SwitchData
import app.admin.SwitchItems
import app.text.style.DpToken

/*
 * The names under which the admin list's item classes (AdminView*Item) read the admin screen's state and
 * composables; each one is the same thing as the AdminView (AdminComponent.kt) name it hands on to.
 */

/** A spacing or radius token read as a call, e.g. Spacing.Small(). */
internal operator fun DpToken.invoke(): Dp = value

/** The section's heading (the setting's title). */
internal val MultipleChoicesItems.header: String get() = title

internal val MultipleChoicesItems.choices: List<MultipleChoiceData> get() = items

internal val SwitchItems.switches: List<SwitchData> get() = items

/** The reset button's label. */
internal val ResetPrefsItem.description: String get() = buttonText

@Composable
internal fun ResetPref(modifier: Modifier = Modifier, title: String, text: String, onClick: () -> Unit) =
    ResetPrefComposable(modifier = modifier, title = title, buttonTitle = text, onClick = onClick)

@Composable
internal fun SwitchItem(modifier: Modifier = Modifier, data: SwitchData, onSwitchChanged: (DebugSwitch, Boolean) -> Unit) =
    SwitchItemComposable(modifier = modifier, data = data, onChecked = onSwitchChanged)

@Composable
internal fun MultipleChoice(
    modifier: Modifier = Modifier,
    data: MultipleChoiceData,
    keyTitle: String,
    separator: Boolean,
    onChoiceClick: (Choice) -> Unit,
    onKeyClick: () -> Unit,
) = MultipleChoiceComposable(modifier, data, keyTitle, separator, onChoiceClick, onKeyClick)

@Composable
internal fun AbChoice(
    modifier: Modifier = Modifier,
    data: MultipleChoiceData,
    keyTitle: String,
    separator: Boolean,
    onAction: (DebugSettingsViewModel.Action) -> Unit,
) = AbChoiceComposable(modifier, data, keyTitle, separator, onAction)

@Composable
internal fun Info(modifier: Modifier = Modifier, data: InfoData, separator: Boolean) =
    InfoComposable(modifier = modifier, infoData = data, showSeparator = separator)
