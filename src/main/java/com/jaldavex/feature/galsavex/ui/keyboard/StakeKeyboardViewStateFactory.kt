/*
 * Builds the stake keyboard view state from a key layout fixed when the factory is created, plus
 * suggested stakes supplied on each call. The regulation gate and locale are read only once, in
 * the constructor, so a later change to either shows up only in a new factory instance.
 */
package com.jaldavex.feature.galsavex.ui.keyboard

import betting2.Visibility
import icons.IconResources
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.locale.LocaleProvider
import java.text.DecimalFormatSymbols

class StakeKeyboardViewStateFactory internal constructor(
    appRegulation: RegulationGate,
    localeProvider: LocaleProvider,
) {
    /**
     * The keys come out in this order: one to nine, the separator, zero, then delete. Every
     * createViewState call returns this same list instance.
     */
    private val items = persistentListOf(
        KeyboardItem.Text(KeyboardKey.One, false),
        KeyboardItem.Text(KeyboardKey.Two, false),
        KeyboardItem.Text(KeyboardKey.Three, false),
        KeyboardItem.Text(KeyboardKey.Four, false),
        KeyboardItem.Text(KeyboardKey.Five, false),
        KeyboardItem.Text(KeyboardKey.Six, false),
        KeyboardItem.Text(KeyboardKey.Seven, false),
        KeyboardItem.Text(KeyboardKey.Eight, false),
        KeyboardItem.Text(KeyboardKey.Nine, false),
        // The decimal separator key is only shown, and only carries the locale's separator, when the regulation allows it
        KeyboardItem.Text(
            key = KeyboardKey.Comma,
            isAuxilliary = true,
            clickable = appRegulation.isAvailable(),
            text = if (appRegulation.isAvailable()) {
                // For example, a German locale yields "," and a US English locale yields ".".
                DecimalFormatSymbols(
                    localeProvider
                        .locale
                ).decimalSeparator
                    .toString()
            } else {
                ""
            },
        ),
        KeyboardItem.Text(KeyboardKey.Zero, false),
        KeyboardItem.Icon(key = KeyboardKey.Delete, isAuxilliary = true, drawableRes = IconResources.Delete),
    )

    fun createViewState(suggestedStakeItems: List<SuggestedStakeItem>): KeyboardViewState {
        return KeyboardViewState(
            keyboardSuggestedStakesViewState = Visibility.visibilityOf(
                suggestedStakeItems.ifEmpty { null }?.toPersistentList(),
            ),
            keyboardItems = items,
        )
    }
}
