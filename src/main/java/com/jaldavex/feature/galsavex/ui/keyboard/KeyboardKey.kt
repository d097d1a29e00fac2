/*
 * Lists the keys the stake keyboard can send; digits carry their own character as value, while
 * Comma and Delete carry names that StakeKeyboardHandler interprets instead of inserting.
 */
package com.jaldavex.feature.galsavex.ui.keyboard

sealed class KeyboardKey(
    val value: String,
) {
    data object Zero : KeyboardKey("0")

    data object One : KeyboardKey("1")

    data object Two : KeyboardKey("2")

    data object Three : KeyboardKey("3")

    data object Four : KeyboardKey("4")

    data object Five : KeyboardKey("5")

    data object Six : KeyboardKey("6")

    data object Seven : KeyboardKey("7")

    data object Eight : KeyboardKey("8")

    data object Nine : KeyboardKey("9")

    data object Comma : KeyboardKey("comma")

    data object Delete : KeyboardKey("delete")
}
