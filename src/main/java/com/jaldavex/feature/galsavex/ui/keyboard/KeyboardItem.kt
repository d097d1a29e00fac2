/*
 * Models a stake keyboard cell as a text label or a drawable icon, each wrapping the KeyboardKey
 * it stands for.
 */
package com.jaldavex.feature.galsavex.ui.keyboard

sealed class KeyboardItem(
    open val key: KeyboardKey,
    open val isAuxilliary: Boolean,
    open val clickable: Boolean = true,
) {
    data class Text(
        override val key: KeyboardKey,
        override val isAuxilliary: Boolean,
        override val clickable: Boolean = true,
        val text: String = key.value,
    ) : KeyboardItem(key, isAuxilliary)

    /**
     * Icon keeps the base clickable default, so it is always true.
     */
    data class Icon(
        override val key: KeyboardKey,
        override val isAuxilliary: Boolean,
        val drawableRes: Int,
    ) : KeyboardItem(key, isAuxilliary)
}
