package com.jaldavex.tactics.tags

import androidx.annotation.DrawableRes

public sealed class TagDecoration {
    public object NoDecoration : TagDecoration()
    /**
     * DrawableStart shows the drawable as an icon, tinted to match the tag.
     */
    public data class DrawableStart(@DrawableRes public val drawableRes: Int) : TagDecoration()
}
