/*
 * Turns two nullable strings into a SpannableStringBuilder. A null becomes empty text, then
 * BetSpanFormatter styles both parts and its CharSequence is wrapped in a new, mutable builder.
 * buildMarketText and buildStyledLabel only rename the parameters and forward to build, so all
 * three give the same result for the same arguments.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.annotation.FontRes
import androidx.annotation.StyleRes

/**
 * Builds a two-part market label (the market name, then its result or selection), each part with
 * its own text appearance and font, as [BetSpanFormatter] does. Java callers reach it through
 * BetMarketTextBuilder.Companion or the static [builder].
 */
class BetMarketTextBuilder private constructor() {

    companion object {
        /**
         * Points at the companion itself, giving Java a static field through which to call build
         * and its aliases.
         */
        @JvmField
        val builder: Companion = this

        /**
         * A null marketName with marketResult "Win" yields just "Win", styled with the result
         * style and font.
         */
        fun build(
            context: Context,
            marketName: String?,
            @StyleRes marketNameStyle: Int,
            @FontRes marketNameFont: Int,
            marketResult: String?,
            @StyleRes marketResultStyle: Int,
            @FontRes marketResultFont: Int,
        ): SpannableStringBuilder = SpannableStringBuilder(
            BetSpanFormatter.getSpanFromBet(
                context, marketName.orEmpty(), marketNameStyle, marketNameFont,
                marketResult.orEmpty(), marketResultStyle, marketResultFont,
            )
        )

        fun buildMarketText(
            context: Context,
            marketName: String?,
            @StyleRes marketNameStyle: Int,
            @FontRes marketFontTypeface: Int,
            marketResult: String?,
            @StyleRes marketResultStyle: Int,
            @FontRes marketResultTypeface: Int,
        ) = build(context, marketName, marketNameStyle, marketFontTypeface, marketResult, marketResultStyle, marketResultTypeface)

        fun buildStyledLabel(
            context: Context,
            label: String?,
            @StyleRes labelStyle: Int,
            @FontRes labelFont: Int,
            value: String?,
            @StyleRes valueStyle: Int,
            @FontRes valueFont: Int,
        ) = build(context, label, labelStyle, labelFont, value, valueStyle, valueFont)
    }
}
