package com.jaldavex.feature.galsavex.ui.keyboard

import betting2.Visibility
import icons.IconResources
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import locale.LocaleProvider
import java.text.DecimalFormatSymbols

/**
 * Items are built once here, so the regulation and locale are read only at construction; later
 * changes need a new factory.
 */
internal class StakeKeyboardViewStateFactory(
    appRegulation: RegulationGate,
    localeProvider: LocaleProvider,
) {
    /**
     * Keys are listed in grid order: 1 to 9, then separator, 0 and delete.
     */
    private val items = persistentListOf(
        KeyboardItem.TextItem(KeyboardKey.One, false),
        KeyboardItem.TextItem(KeyboardKey.Two, false),
        KeyboardItem.TextItem(KeyboardKey.Three, false),
        KeyboardItem.TextItem(KeyboardKey.Four, false),
        KeyboardItem.TextItem(KeyboardKey.Five, false),
        KeyboardItem.TextItem(KeyboardKey.Six, false),
        KeyboardItem.TextItem(KeyboardKey.Seven, false),
        KeyboardItem.TextItem(KeyboardKey.Eight, false),
        KeyboardItem.TextItem(KeyboardKey.Nine, false),
        // The decimal separator key is only shown, and only carries the locale's separator, when the regulation allows it
        KeyboardItem.TextItem(
            key = KeyboardKey.Comma,
            true,
            isVisible = appRegulation.isAvailable(),
            value = if (appRegulation.isAvailable()) {
                // Separator follows the locale, e.g. "," for a French locale and "." for an
                // English one.
                DecimalFormatSymbols(
                    localeProvider
                        .code()
                ).decimalSeparator
                    .toString()
            } else {
                ""
            },
        ),
        KeyboardItem.TextItem(KeyboardKey.Zero, false),
        KeyboardItem.IconItem(key = KeyboardKey.Delete, true, icon = IconResources.Delete),
    )

    /**
     * An empty suggestion list is passed on as null, not as an empty list; every view state shares
     * the same key items.
     */
    fun createViewState(suggestedStakeItems: List<SuggestedStakeItem>): KeyboardViewState {
        return KeyboardViewState(
            numberNotSupported = false,
            suggestedStakeVisibility = Visibility.factory.visibilityOf(
                items = suggestedStakeItems.ifEmpty { null }?.toPersistentList(),
            ),
            items = items,
        )
    }
}
