package com.jaldavex.androidsportmodule.core.ui.widget

/** Where a soft landing odd sits: two columns (left, right) or three (left, middle, right). */
enum class SoftLandingOddPlacement {
    LEFT_TWO_COLUMNS,
    RIGHT_TWO_COLUMNS,
    LEFT_THREE_COLUMNS,
    MIDDLE,
    RIGHT_THREE_COLUMNS
}
