/*
 * Draws a custom on-screen keyboard as a three-column grid, with a full-width row of suggested
 * stake buttons above the keys. CustomKeyboard takes everything it shows from KeyboardViewState:
 * the suggested-stakes state feeds the top row, and keyboardItems fill the cells below it. Taps
 * leave through two callbacks. Key cells report their KeyboardKey to onKeyboardClicked, and stake
 * buttons report their SuggestedStakeItem to onStakeFieldClicked. No state is kept here, so the
 * caller must update the view state when those callbacks fire.
 */
package com.jaldavex.feature.galsavex.ui.keyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.text.style.Spacing
import theme.textStyle22BbCached
import theme.themeColor092
import theme.themeColor121
import theme.themeColor134
import theme.themeColor140
import theme.themeColor183

import com.jaldavex.compose.clickableIf
import com.jaldavex.compose.extensions.onGone
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton

@Composable
fun CustomKeyboard(
    viewState: KeyboardViewState,
    onKeyboardClicked: (key: KeyboardKey) -> Unit,
    onStakeFieldClicked: (stake: SuggestedStakeItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each key takes one of three equal columns. The 1dp spacing lets the themeColor183 grid
    // background show through as thin dividers between the 44dp-high cells. For example, twelve
    // keyboardItems lay out as four rows of three below the stake row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.themeColor183),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        content = {
            item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                // The header item spans maxCurrentLineSpan, which is all three columns, so the
                // stake row or its spacer always fills a whole line before the first key. When the
                // state is not shown, the spacer from CustomKeyboardSingletons is drawn in its
                // place.
                viewState.keyboardSuggestedStakesViewState.onVisible<List<SuggestedStakeItem>> { state ->
                    SuggestedStakes(state, onStakeFieldClicked)
                }.onGone { CustomKeyboardSingletons.spacerComposable() }
            }
            items(viewState.keyboardItems) { keyboardItem ->
                Box(
                    modifier = Modifier
                        .height(44.dp)
                        .background(
                            if (keyboardItem.isAuxilliary)
                                MaterialTheme.colors.themeColor092
                            else
                                MaterialTheme.colors.themeColor134,
                        )
                        .clickableIf(keyboardItem.clickable, role = Role.Button) {
                            // The item's own key is reported, and only when clickable is true.
                            onKeyboardClicked(keyboardItem.key)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // Icon and Text items share the same cell box, background and click handling.
                    // Only the content drawn inside differs, while isAuxilliary alone picks the
                    // background colour.
                    when (keyboardItem) {
                        is KeyboardItem.Icon -> {
                            // Because contentDescription is null, accessibility services get no
                            // label from the icon itself.
                            Icon(
                                painter = painterResource(keyboardItem.drawableRes),
                                contentDescription = null,
                                tint = MaterialTheme.colors.themeColor140,
                            )
                        }

                        is KeyboardItem.Text -> {
                            Text(
                                text = keyboardItem.text,
                                color = MaterialTheme.colors.themeColor121,
                                style = textStyle22BbCached(),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        },
    )
}

/**
 * Lays out up to four suggested stakes as equal-width secondary buttons in one padded row. Each
 * button shows the stake's value, and a tap passes that same stake object to onStakeFieldClicked.
 */
@Composable
internal fun SuggestedStakes(
    suggestedStakes: List<SuggestedStakeItem>,
    onStakeFieldClicked: (stake: SuggestedStakeItem) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.Xxsmall.dp)
            .withTestTag("GalsaVexKeyboardSuggestedStakes"),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the first four stakes are shown, and any others are dropped. Because each button
        // has weight(1f), the buttons split the row width evenly: three stakes each get a third of
        // it. An empty list leaves just the padded, empty row. isEnabled is passed straight
        // through to each button's enabled flag.
        suggestedStakes.take(n = 4).forEach { stake ->
            TextButton(
                onClick = { onStakeFieldClicked(stake) },
                modifier = Modifier.weight(1f),
                text = stake.value,
                specs = ButtonSpecs(
                    type = ButtonType.SECONDARY,
                    size = ButtonSize.MEDIUM,
                ),
                enabled = stake.isEnabled,
            )
        }
    }
}
