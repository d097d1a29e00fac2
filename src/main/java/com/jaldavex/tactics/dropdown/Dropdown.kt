/*
 * Shows an anchored dropdown menu whose popup is sized from measured content, plus a helper that
 * turns dismiss events from a state flow into a callback. The main Dropdown records the anchor
 * width and each row's height and width during layout into state maps, and these measurements
 * decide the menu's height cap and width. The caller alone controls visibility through expanded
 * and onDismissRequest, and a click reports the row's index. The String overload wraps plain
 * labels into undecorated item models. Dismiss handling expects a flow made by
 * rememberDropdownEvents, whose value the caller sets to DISMISS to fire onDismiss.
 */
package com.jaldavex.tactics.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import com.jaldavex.tactics.separators.Separator
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import testing.testTag
import app.text.style.Spacing
import theme.dropdownBackground
import theme.dropdownItemText
import theme.dropdownItemTextStyle

/**
 * Menu for item models. Sizing needs two layout passes: rows report their sizes only after they
 * are laid out, and the state writes then recompose the menu with the new limits.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Dropdown(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    itemList: ImmutableList<DropdownItemModel>,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    version: DropdownStyle = DropdownStyle.DEF,
    focusable: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    // Measuring variables
    var anchorWidth by remember { mutableStateOf(0.dp) }
    // Measured row heights and widths, keyed by row index and written from each row's
    // onGloballyPositioned callback.
    val itemHeights = remember { mutableStateMapOf<Int, Dp>() }
    val itemWidths = remember { mutableStateMapOf<Int, Dp>() }
    val density = LocalDensity.current

    // Limits the menu to three items once every item has been measured
    val maxHeight = remember(itemHeights.size) {
        if (itemList.size <= 3) {
            0.dp
        } else if (itemHeights.keys.lastOrNull() != itemList.indices.lastOrNull()) {
            0.dp
        } else {
            itemHeights.values.take(3).maxOf { it.value }.dp * 3
        }
    }

    // Keyed on a copy of the width map, so any width change recomputes it. The result is the
    // widest row, or 0 dp until the last index has been measured.
    val minWidth = remember(itemWidths.toMap()) {
        if (
            itemWidths.isNotEmpty() &&
            itemWidths.keys.lastOrNull() == itemList.indices.lastOrNull()
        ) {
            itemWidths.maxOf { it.value }
        } else {
            0.dp
        }
    }

    // onExpandedChange is empty, so tapping the anchor does not open the menu; the caller must
    // change expanded.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { },
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .onGloballyPositioned {
                    // Converts the anchor's pixel width to dp so it can be compared with the row
                    // widths.
                    anchorWidth = with(density) { it.size.toSize().width.toDp() }
                },
        ) {
            content()
        }

        val backgroundColor = MaterialTheme.colors.dropdownBackground
        // The remember keys are maxHeight and anchorWidth, not minWidth, so a change in the widest
        // row alone does not rebuild this modifier.
        val menuModifier = remember(maxHeight, anchorWidth) {
            var baseModifier = Modifier.background(backgroundColor)
            // The height cap is applied only for lists longer than three rows, which keeps the 0
            // dp value for short lists from having any effect.
            if (itemList.size > 3) {
                baseModifier = baseModifier.then(Modifier.heightIn(max = maxHeight))
            }
            // Width rule: before the anchor is measured the menu wraps its content, and the menu
            // matches the anchor only when the anchor is wider than every row. Example: anchor 200
            // dp and widest row 150 dp give a 200 dp menu; anchor 120 dp keeps the content width.
            if (anchorWidth == 0.dp) {
                baseModifier.then(Modifier.wrapContentWidth())
            } else if (anchorWidth > 0.dp && minWidth > 0.dp && anchorWidth > minWidth) {
                baseModifier.then(Modifier.width(anchorWidth))
            } else {
                baseModifier
            }
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = menuModifier.testTag("DropdownMenu"),
            offset = DpOffset(0.dp, Spacing.Xsmall.value),
            properties = PopupProperties(focusable = focusable),
        ) {
            itemList.forEachIndexed { index, item ->
                DropdownMenuItem(
                    onClick = { onItemClicked(index) },
                    modifier = Modifier.onGloballyPositioned {
                        with(density) {
                            itemHeights[index] = it.size.toSize().height.toDp()
                            itemWidths[index] = it.size.toSize().width.toDp()
                        }
                    },
                ) {
                    DropdownItem(item)
                }
                // Separators go only between rows. Example: three items get two separators.
                if (itemList.lastIndex > index) {
                    Separator(
                        Modifier.fillMaxWidth(),
                        version.separatorStyle,
                    )
                }
            }
        }
    }
}

@Composable
fun DropdownEventHandler(
    events: StateFlow<DismissEvent>,
    onDismiss: () -> Unit,
) {
    // Skip the current value, debounce the events and keep only the dismiss ones.
    val dismissEvents = remember {
        // drop(1) skips the value the state flow holds at subscription. The 200 ms debounce lets
        // through only a value that stays unchanged that long, so a DISMISS that is replaced
        // sooner is lost. A state flow emits only on change, so setting DISMISS again while it is
        // already DISMISS fires nothing.
        events.drop(1).debounce(200L).filter { it == DismissEvent.DISMISS }
    }
    // Collect dismiss events, handling only the latest event.
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so collection starts once while this composable stays in composition. The
    // remembered scope stops it when the composable leaves.
    LaunchedEffect(Unit) {
        scope.launch {
            // collectLatest cancels a still-running onDismiss when a newer dismiss arrives.
            dismissEvents.collectLatest { onDismiss() }
        }
    }
}

@Composable
fun rememberDropdownEvents() =
    remember { MutableStateFlow(DismissEvent.VALUE) }

@Composable
private fun DropdownItem(item: DropdownItemModel) {
    with(item) {
        // An undecorated row allows up to three lines of text. A row with a start decoration is a
        // single line placed beside a 24 dp graphic.
        when (decoration) {
            DropdownItemDecoration.NoneDecoration -> Text(
                text = text,
                color = MaterialTheme.colors.dropdownItemText,
                style = dropdownItemTextStyle,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )

            is DropdownItemDecoration.StartDecoration -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    when (val content = decoration.type) {
                        is DropdownItemContent.ImageContent ->
                            Image(
                                painter = painterResource(content.painter),
                                contentDescription = null,
                                modifier = Modifier.size(size = 24.dp),
                            )

                        is DropdownItemContent.IconContent -> Icon(
                            painter = painterResource(content.painter),
                            contentDescription = null,
                            modifier = Modifier.size(size = 24.dp),
                        )

                        else -> Unit
                    }
                    Text(
                        text = text,
                        color = MaterialTheme.colors.dropdownItemText,
                        style = dropdownItemTextStyle,
                        modifier = Modifier
                            .padding(start = Spacing.Small.value)
                            .fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * Both overloads erase to the same JVM signature because they take ImmutableList, so this one
 * needs its own JVM name.
 */
@JvmName("StringDropdown")
@Composable
fun Dropdown(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    itemList: ImmutableList<String>,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    version: DropdownStyle = DropdownStyle.DEF,
    focusable: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    Dropdown(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        itemList = itemList.map {
            // A new model list is built on every recomposition, and each model has no decoration.
            DropdownItemModel(
                text = it,
                decoration = DropdownItemDecoration.NoneDecoration,
            )
        }.toPersistentList(),
        onItemClicked = onItemClicked,
        modifier = modifier,
        version = version,
        focusable = focusable,
        content = content,
    )
}

/** The dropdown close state of a field (see rememberDropdownEvents). */
@Composable
fun rememberDropdownSelection(): MutableStateFlow<DropdownSelection> = rememberDropdownEvents()

/** Calls [onDismiss] when the dropdown is dismissed (see DropdownEventHandler). */
@Composable
fun DropdownSelectionEffect(events: StateFlow<DropdownSelection>, onDismiss: () -> Unit) =
    DropdownEventHandler(events, onDismiss)
