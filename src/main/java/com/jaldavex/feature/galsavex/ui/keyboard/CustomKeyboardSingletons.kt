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
        // Fixed sample amounts. They are not taken from any balance or currency.
        val viewState = listOf(
            SuggestedStakeItem("1 €"),
            SuggestedStakeItem("5 €"),
            SuggestedStakeItem("10 €"),
            SuggestedStakeItem("198 €"),
        )
        SuggestedStakes(
            items = viewState,
            onAmountSelected = ::onAmountSelected,
        )
    }

    /**
     * No-op handler: choosing an amount here changes nothing.
     */
    private fun onAmountSelected(item: SuggestedStakeItem) = Unit
}

// endregion

// region Keyboard: Main composable

private object KeyboardPreviewComposable {
    @Composable
    fun Content() {
        // Wrapped in Visible so the keyboard state carries the suggested stakes row instead of
        // leaving it out.
        val suggestedStakesViewState = Visibility.Visible(
            persistentListOf(
                SuggestedStakeItem("1 €"),
                SuggestedStakeItem("5 €"),
                SuggestedStakeItem("10 €"),
                SuggestedStakeItem("198 €"),
            ),
        )
        // Twelve keys, passed to CustomKeyboard in this order: digits 1 to 9, then comma, 0 and
        // delete. Only comma and delete are marked auxiliary.
        val keyboardItems = persistentListOf(
            KeyboardItem.TextItem(text = "1", key = KeyboardKey.One),
            KeyboardItem.TextItem(text = "2", key = KeyboardKey.Two),
            KeyboardItem.TextItem(text = "3", key = KeyboardKey.Three),
            KeyboardItem.TextItem(text = "4", key = KeyboardKey.Four),
            KeyboardItem.TextItem(text = "5", key = KeyboardKey.Five),
            KeyboardItem.TextItem(text = "6", key = KeyboardKey.Six),
            KeyboardItem.TextItem(text = "7", key = KeyboardKey.Seven),
            KeyboardItem.TextItem(text = "8", key = KeyboardKey.Eight),
            KeyboardItem.TextItem(text = "9", key = KeyboardKey.Nine),
            KeyboardItem.TextItem(text = ",", key = KeyboardKey.Comma, isAuxiliary = true),
            KeyboardItem.TextItem(text = "0", key = KeyboardKey.Zero),
            KeyboardItem.IconItem(
                icon = IconResources.delete,
                key = KeyboardKey.Delete,
                isAuxiliary = true,
            ),
        )
        val viewState = KeyboardViewState(
            keyboardSuggestedStakesViewState = suggestedStakesViewState,
            keyboardItems = keyboardItems,
        )
        CustomKeyboard(
            vs = viewState,
            onKeyPressed = ::onKeyPressed,
            onAmountSelected = ::onAmountSelected,
        )
    }

    /**
     * Key presses are ignored, so tapping keys changes no state.
     */
    private fun onKeyPressed(key: KeyboardKey) = Unit

    private fun onAmountSelected(item: SuggestedStakeItem) = Unit
}

// endregion

// region Keyboard: Common composables

private object KeyboardSpacerComposable {
    @Composable
    fun Content() {
        // One-dp horizontal gap.
        Spacer(modifier = Modifier.width(1.dp))
    }
}
// endregion

object CustomKeyboardSingletons {
    /**
     * Each lambda is created once, when the object is initialised, and the same instance is then
     * handed out on every read.
     */
    val spacerComposable: @Composable () -> Unit = { KeyboardSpacerComposable.Content() }

    val keyboardPreviewComposable: @Composable () -> Unit = { KeyboardPreviewComposable.Content() }

    val amountKeyboardComposable: @Composable () -> Unit = { AmountKeyboardComposable.Content() }
}
