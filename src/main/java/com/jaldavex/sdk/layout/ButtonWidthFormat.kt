package com.jaldavex.sdk.layout

/**
 * How the two buttons of an [ActionLayout] share its width; [percent] places the vertical guideline
 * between them (0 leaves the whole width to the positive button, 1 to the negative one).
 */
enum class ButtonWidthFormat(val percent: Float) {
    ONLY_POSITIVE(0f),
    ONLY_NEGATIVE(1f),
    FIFTY_FIFTY(0.5f),
}
