package com.jaldavex.sdk.extension

import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.graphics.Typeface
import io.reactivex.disposables.Disposable
import java.text.Normalizer
import kotlin.math.abs

fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

fun String.toHtml(): Spanned = fromHtml(this)

/** The text without its accents ("Évry" gives "Evry"). */
fun String.normalized(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "")

/** The text with a lower-case first letter. */
fun String.uncapitalized(): String = replaceFirstChar { it.lowercaseChar() }

fun Boolean?.isTrue(): Boolean = this == true

/** Equal up to a rounding error. */
fun Double.almostEquals(other: Double, tolerance: Double = 1e-6): Boolean = abs(this - other) < tolerance

/**
 * Marks a subscription whose lifetime is already bound elsewhere (bindToLifecycle), so its
 * disposable needs no keeping.
 */
fun Disposable.track() = Unit

/* Spans over the first occurrence of [part] in the text; nothing happens when it is absent. */

private fun Spannable.spanOver(part: String, span: Any) {
    val start = indexOf(part)
    if (start >= 0) setSpan(span, start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun Spannable.setTypeface(part: String, typeface: Typeface?) {
    if (typeface != null) spanOver(part, TypefaceSpan(typeface))
}

fun Spannable.setColor(part: String, color: Int) = spanOver(part, ForegroundColorSpan(color))

fun Spannable.setStyle(part: String, style: Int = Typeface.BOLD) = spanOver(part, StyleSpan(style))

fun Spannable.setSize(part: String, sizePx: Int) = spanOver(part, AbsoluteSizeSpan(sizePx))
