/*
 * Renders the stake keyboard composables with hard-coded sample data. Each private object's
 * Content() builds its state inline and passes no-op callbacks to the real composables.
 * CustomKeyboardSingletons exposes each Content() as a @Composable lambda held in a val. Nothing
 * here keeps state, so taps and key presses change nothing.
 */
package com.jaldavex.feature.galsavex.ui.keyboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import betting2.Visibility
import icons.IconResources
import kotlinx.collections.immutable.persistentListOf

// region SuggestedStakes

private object AmountKeyboardComposable {
    @Composable
    fun Content() {
        // The four labels are fixed strings, not amounts run through a currency formatter, and
        // they sit in a plain List here.
        val viewState = listOf(
            SuggestedStakeItem("1 €"),
            SuggestedStakeItem("5 €"),
            SuggestedStakeItem("10 €"),
            SuggestedStakeItem("198 €"),
        )
        SuggestedStakes(
            suggestedStakes = viewState,
            onStakeFieldClicked = ::onAmountSelected,
        )
    }

    /**
     * Discards the tapped item, so choosing a suggested amount has no effect.
     */
    private fun onAmountSelected(item: SuggestedStakeItem) = Unit
}

// endregion

// region Keyboard: Main composable

private object KeyboardPreviewComposable {
    @Composable
    fun Content() {
        // Wrapping the suggestions in Visible makes the keyboard show its suggestion row, with the
        // same four labels as the standalone row.
        val suggestedStakesViewState = Visibility.Visible(
            persistentListOf(
                SuggestedStakeItem("1 €"),
                SuggestedStakeItem("5 €"),
                SuggestedStakeItem("10 €"),
                SuggestedStakeItem("198 €"),
            ),
        )
        // There are twelve keys: digits one to nine, then comma, zero and delete. Only comma and
        // delete are flagged auxiliary, and delete alone is an icon rather than text.
        val keyboardItems = persistentListOf(
            KeyboardItem.Text(key = KeyboardKey.One, isAuxilliary = false, text = "1"),
            KeyboardItem.Text(key = KeyboardKey.Two, isAuxilliary = false, text = "2"),
            KeyboardItem.Text(key = KeyboardKey.Three, isAuxilliary = false, text = "3"),
            KeyboardItem.Text(key = KeyboardKey.Four, isAuxilliary = false, text = "4"),
            KeyboardItem.Text(key = KeyboardKey.Five, isAuxilliary = false, text = "5"),
            KeyboardItem.Text(key = KeyboardKey.Six, isAuxilliary = false, text = "6"),
            KeyboardItem.Text(key = KeyboardKey.Seven, isAuxilliary = false, text = "7"),
            KeyboardItem.Text(key = KeyboardKey.Eight, isAuxilliary = false, text = "8"),
            KeyboardItem.Text(key = KeyboardKey.Nine, isAuxilliary = false, text = "9"),
            KeyboardItem.Text(key = KeyboardKey.Comma, isAuxilliary = true, text = ","),
            KeyboardItem.Text(key = KeyboardKey.Zero, isAuxilliary = false, text = "0"),
            KeyboardItem.Icon(
                key = KeyboardKey.Delete,
                isAuxilliary = true,
                drawableRes = IconResources.Delete,
            ),
        )
        val viewState = KeyboardViewState(
            keyboardSuggestedStakesViewState = suggestedStakesViewState,
            keyboardItems = keyboardItems,
        )
        // Both handlers below return Unit, so the keyboard draws fully but ignores every input.
        CustomKeyboard(
            viewState = viewState,
            onKeyboardClicked = ::onKeyPressed,
            onStakeFieldClicked = ::onAmountSelected,
        )
    }

    private fun onKeyPressed(key: KeyboardKey) = Unit

    private fun onAmountSelected(item: SuggestedStakeItem) = Unit
}

// endregion

// region Keyboard: Common composables

private object KeyboardSpacerComposable {
    @Composable
    fun Content() {
        // A fixed 1 dp width with no height, so it only adds a horizontal gap.
        Spacer(modifier = Modifier.width(1.dp))
    }
}
// endregion

object CustomKeyboardSingletons {
    /**
     * Each lambda is created once when the object initializes, so every caller gets the same
     * instance.
     */
    val spacerComposable: @Composable () -> Unit = { KeyboardSpacerComposable.Content() }

    val keyboardPreviewComposable: @Composable () -> Unit = { KeyboardPreviewComposable.Content() }

    val amountKeyboardComposable: @Composable () -> Unit = { AmountKeyboardComposable.Content() }
}
