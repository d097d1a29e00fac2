package com.jaldavex.tactics.tags

import androidx.annotation.DrawableRes

public sealed class TagDecoration {
    public object NoDecoration : TagDecoration()
    /**
     * Start shows the drawable as an icon, tinted to match the tag.
     */
    public data class Start(@DrawableRes public val drawableRes: Int) : TagDecoration()
}
