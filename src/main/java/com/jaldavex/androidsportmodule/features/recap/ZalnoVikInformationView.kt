/*
 * Compound view that shows one title and value row of a bet recap. The constructor inflates the
 * row layout into itself and then applies the XML attributes. After that, setTitle, text and
 * setDrawableStart change the two TextViews directly by id.
 */
package com.jaldavex.androidsportmodule.features.recap

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import shared.mobile.resources.LayoutIds
import shared.mobile.resources.StyleableRes
import shared.mobile.resources.ViewIds

internal class ZalnoVikInformationView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {
    /**
     * Passing 0 clears the start drawable. Top, end and bottom are always cleared, and the
     * drawable keeps its intrinsic size.
     */
    fun setDrawableStart(res: Int) {
        requireViewById<TextView>(ViewIds.bet_recap_information_value).setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
    }

    fun setTitle(title: Int) {
        requireViewById<TextView>(ViewIds.bet_recap_information_title).setText(title)
    }

    var text: CharSequence
        get() = requireViewById<TextView>(ViewIds.bet_recap_information_value).text
        set(value) {
            requireViewById<TextView>(ViewIds.bet_recap_information_value).text = value
        }

    init {
        inflate(context, LayoutIds.view_bet_recap_information, this)

        // Inflation has to come first, because the attributes are applied to child TextViews that
        // the layout supplies. use recycles the TypedArray when the block ends.
        context.obtainStyledAttributes(attributes, StyleableRes.ZalnoVikInformationView).use {
            // A missing title or value attribute gives null, which TextView shows as empty text.
            requireViewById<TextView>(ViewIds.bet_recap_information_title).setText(it.getString(StyleableRes.ZalnoVikInformationView_title))
            requireViewById<TextView>(ViewIds.bet_recap_information_value).setText(it.getString(StyleableRes.ZalnoVikInformationView_value))

            // 0 means no text color was given, so the layout's color is kept
            val valueTextColor = it.getColor(StyleableRes.ZalnoVikInformationView_valueTextColor, 0)
            if (valueTextColor != 0) {
                requireViewById<TextView>(ViewIds.bet_recap_information_value).setTextColor(valueTextColor)
            }

            // A missing valueBackground gives resource 0, which removes any background the layout
            // gave the value.
            requireViewById<TextView>(ViewIds.bet_recap_information_value).setBackgroundResource(it.getResourceId(StyleableRes.ZalnoVikInformationView_valueBackground, 0))

            setDrawableStart(it.getResourceId(StyleableRes.ZalnoVikInformationView_drawableStartCompat, 0))
        }
    }
}
