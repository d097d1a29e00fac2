/*
 * Two wrappers around the Material Switch that apply the enabled flag, alpha and colors from
 * SwitchViewState; one leaves the checked value entirely to the caller, the other also keeps its
 * own copy so it flips at once.
 */
package com.jaldavex.tactics.switch_

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Shows exactly viewState.checked, so the thumb moves only after the caller passes a new state.
 */
@Composable
fun RealisticSwitch(
    viewState: SwitchViewState,
    onCheckedChange: ((Boolean) -> Unit),
    modifier: Modifier = Modifier
) {
    Switch(
        checked = viewState.checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.alpha(viewState.alpha),
        enabled = viewState.enabled,
        colors = viewState.type.switchColors
    )
}

@Composable
fun Switch(
    viewState: SwitchViewState,
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit) = {}
) {
    // Keyed on viewState.checked: a new incoming value replaces the local toggle, while an
    // unchanged one keeps it.
    var checked by remember(viewState.checked) { mutableStateOf(viewState.checked) }

    Switch(
        checked = checked,
        onCheckedChange = {
            checked = it
            onCheckedChange.invoke(it)
        },
        modifier = modifier.alpha(viewState.alpha),
        enabled = viewState.enabled,
        colors = viewState.type.switchColors
    )
}
