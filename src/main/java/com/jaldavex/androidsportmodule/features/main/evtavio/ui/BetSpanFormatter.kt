/*
 * Concatenates two texts into one spanned string. Each part gets its own TextAppearanceSpan and,
 * when its font resource loads, a TypefaceSpan over exactly that part's range. appendStyled
 * handles one part and returns the builder so the two calls chain.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat

/**
 * Builds the two-part label of a bet row in My Bets (for example the market then the selection),
 * each part with its own text appearance and font.
 */
object BetSpanFormatter {

    @JvmStatic
    fun getSpanFromBet(
        context: Context,
        firstText: String,
        @StyleRes firstStyle: Int,
        @FontRes firstFont: Int,
        secondText: String,
        @StyleRes secondStyle: Int,
        @FontRes secondFont: Int,
    ): CharSequence = SpannableStringBuilder()
        .appendStyled(context, firstText, firstStyle, firstFont)
        .appendStyled(context, secondText, secondStyle, secondFont)

    private fun SpannableStringBuilder.appendStyled(
        context: Context,
        text: String,
        @StyleRes style: Int,
        @FontRes font: Int,
    ): SpannableStringBuilder {
        // Reading the length before append marks where this part begins. For a first part "Match"
        // (length 5) and a second part "Win", the second part's spans cover 5 until 8.
        val start = length
        append(text)
        setSpan(TextAppearanceSpan(context, style), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // getFont can return null, and then the part keeps only its text appearance.
        ResourcesCompat.getFont(context, font)?.let {
            setSpan(TypefaceSpan(it), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }
}
