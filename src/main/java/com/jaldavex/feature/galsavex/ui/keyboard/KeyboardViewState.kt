/*
 * Holds what the keyboard renders; the defaults give a hidden keyboard, hidden suggested stakes
 * and no items.
 */
package com.jaldavex.feature.galsavex.ui.keyboard

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import betting2.Visibility

data class KeyboardViewState(
    val isVisible: Boolean = false,
    val keyboardSuggestedStakesViewState: Visibility = Visibility.Gone,
    val keyboardItems: PersistentList<KeyboardItem> = persistentListOf(),
)
