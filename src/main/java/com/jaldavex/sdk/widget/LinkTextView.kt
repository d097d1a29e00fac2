/*
 * Renders a text view as a link in one of three color types, with an arrow drawn to the right of
 * the text. The type comes from the link_textview_type attribute in the constructor. setType
 * stores it and then rebuilds both the arrow tint and the text color from the same ColorStateList,
 * so text and arrow share their normal and pressed colors. The arrow and its dimensions are loaded
 * lazily, on the first setType call.
 */
package com.jaldavex.sdk.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.design.core.R
import com.jaldavex.sdk.extension.getColorCompat
import com.jaldavex.sdk.extension.getDrawableCompat
import com.jaldavex.sdk.extension.setSize
import com.jaldavex.sdk.extension.use

class LinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * updateArrowDrawable mutates this before tinting, so the tint does not spread to other users
     * of the same drawable resource.
     */
    private val arrowDrawable by lazy {
        context.getDrawableCompat(R.drawable.ic_arrow_right_black)
    }
    private val iconSize by lazy {
        resources.getDimensionPixelSize(R.dimen.linkTextViewIconSize)
    }
    private val iconPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.linkTextViewIconPadding)
    }

    /**
     * Stays BLACK until the constructor applies the styled attribute.
     */
    private var type = LinkType.BLACK

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.LinkTextView, defStyleAttr, 0).use {
            // A missing attribute reads as BLACK's value, and any unknown value also falls back to
            // BLACK through fromValue.
            setType(LinkType.fromValue(it.getInt(R.styleable.LinkTextView_link_textview_type, LinkType.BLACK.value)))
        }
    }

    private fun updateArrowDrawable() {
        arrowDrawable.mutate().apply {
            setTintList(contentColorStateList)
            setSize(iconSize, iconSize)
            // setCompoundDrawables uses the drawable's existing bounds rather than its intrinsic
            // size.
            setCompoundDrawables(null, null, this, null)
            compoundDrawablePadding = iconPadding
        }
    }

    private fun updateTextColor() {
        setTextColor(contentColorStateList)
    }

    /**
     * Built fresh on every read, and every type passes a pressed color, so each list has two
     * entries.
     */
    private val contentColorStateList: ColorStateList
        get() = when (type) {
            LinkType.BLACK ->
                createColorStateList(
                    context.getColorCompat(R.color.black),
                    context.getColorCompat(R.color.magmaHighlighted)
                )
            LinkType.RED ->
                createColorStateList(
                    context.getColorCompat(R.color.magma),
                    context.getColorCompat(R.color.magmaHighlighted)
                )
            LinkType.WHITE ->
                createColorStateList(
                    context.getColorCompat(R.color.white),
                    context.getColorCompat(R.color.greyLighter)
                )
        }

    private fun createColorStateList(
        color: Int,
        pressedColor: Int?
    ): ColorStateList {
        val states = mutableListOf<IntArray>()
        val colors = mutableListOf<Int>()
        // Pressed is added first because a ColorStateList takes the first matching state set, and
        // the empty set matches everything.
        if (pressedColor != null) {
            // Pressed
            states += intArrayOf(android.R.attr.state_pressed)
            colors += pressedColor
        }
        // Default state
        states += intArrayOf()
        colors += color

        // For RED this gives states [[pressed], []] with colors [magmaHighlighted, magma].
        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }

    private fun setType(type: LinkType) {
        // Stored before the updates, because both of them read it through contentColorStateList.
        this.type = type
        updateArrowDrawable()
        updateTextColor()
    }

    enum class LinkType(val value: Int) {
        BLACK(0),
        WHITE(1),
        RED(2),
        ;

        companion object {
            /**
             * Any value without a matching entry, such as 5 or -1, yields BLACK.
             */
            fun fromValue(value: Int) =
                values()
                    .find { it.value == value }
                    ?: BLACK
        }
    }
}
