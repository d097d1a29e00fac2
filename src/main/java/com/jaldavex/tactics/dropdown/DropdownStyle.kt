package com.jaldavex.tactics.dropdown

import com.jaldavex.tactics.separators.SeparatorType

enum class DropdownStyle {
    DEF,
    ALT;

    val separatorStyle: SeparatorType
        get() = when (this) {
            DEF -> SeparatorType.LIGHT
            ALT -> SeparatorType.SOFT
        }
}
