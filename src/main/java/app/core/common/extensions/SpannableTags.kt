package app.core.common.extensions

import android.content.Context
import android.content.res.TypedArray
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.core.content.res.use
import app.extensions.ClickSpan
import app.extensions.MatchingMode
import app.extensions.applySpansBetween
import app.extensions.applyThemeStyles

/** Runs [block] on the attributes, then recycles them. */
inline fun <R> TypedArray.applyAndCloseWhenCollection(block: (TypedArray) -> R): R = use(block)

/** Applies the app's text markup (<b>, <i>, <u>, <s>, <red>, <green>, <black>), hiding the tags. */
fun Spannable.applyTextStyles(context: Context): Spannable = applyThemeStyles(context)

/** Makes the text between [startTag] and [endTag] run [onClick] when tapped, hiding both tags. */
fun Spannable.setClickableHtmlTag(startTag: String, endTag: String, onClick: () -> Unit): Spannable =
    applySpansBetween(startTag, endTag, { ClickSpan(onClick) }, MatchingMode.ALL, markerSpans = true)

/** Colours the text between [startTag] and [endTag] with [color], hiding both tags. */
fun Spannable.setHighlightHtmlTag(startTag: String, endTag: String, @ColorInt color: Int): Spannable =
    applySpansBetween(startTag, endTag, { ForegroundColorSpan(color) }, MatchingMode.ALL, markerSpans = true)
