package shared.mobile.extensions.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.view.View
import com.jaldavex.sdk.extension.getFont
import shared.sport.utils.extensions.SpanPosition
import shared.sport.utils.extensions.setForegroundColorSpan
import com.jaldavex.sdk.extension.getColorCompat as sdkGetColorCompat
import com.jaldavex.sdk.extension.setVisible as sdkSetVisible
import com.jaldavex.sdk.extension.show as sdkShow
import shared.sport.utils.extensions.setTypefaceSpan as sportSetTypefaceSpan

/* The legacy recap views' helpers, under the package name those views import; they hand on to the shared ones. */

fun Context.getColorCompat(colorRes: Int): Int = sdkGetColorCompat(colorRes)

fun Context.getFontCompat(fontRes: Int): Typeface? = getFont(fontRes)

/** Shows the view; a ViewStub inflates its layout. */
fun View.show() = sdkShow()

fun View.setVisible(visible: Boolean) = sdkSetVisible(visible)

/** Draws the first occurrence of [part] with [typeface]; nothing when the part or the font is missing. */
fun Spannable.setTypefaceSpan(part: String, typeface: Typeface?) = sportSetTypefaceSpan(part, typeface, SpanPosition.FIRST)

/** Colours the first occurrence of [part] with the colour int [color]. */
fun Spannable.setColorSpan(part: String, color: Int) = setForegroundColorSpan(part, color, SpanPosition.FIRST)
