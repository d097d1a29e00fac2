package app.common.sdk.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.text.util.Linkify
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/* Span helpers of the legacy dialogs' texts. A word or tag is styled at each of its occurrences. */

object HtmlHelper {
    @JvmStatic
    fun fromHtml(html: String): Spanned = com.jaldavex.sdk.extension.fromHtml(html)
}

object ContextColors {
    @JvmStatic
    fun color(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun font(context: Context, @FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)
}

object ClickSpanHelper {
    /** Makes the web addresses of the text clickable links (they open in the browser). */
    @JvmStatic
    fun applyLinks(text: Spannable, context: Context) {
        Linkify.addLinks(text, Linkify.WEB_URLS)
    }
}

object StyleSpanHelper {
    /** Colours the text between each <tag> and </tag> of the text. */
    @JvmStatic
    fun colorTag(text: Spannable, tag: String, color: Int) {
        val open = "<$tag>"
        val close = "</$tag>"
        var start = text.indexOf(open)
        while (start >= 0) {
            val end = text.indexOf(close, start + open.length)
            if (end < 0) return
            text.setSpan(ForegroundColorSpan(color), start, end + close.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(open, end + close.length)
        }
    }

    @JvmStatic
    fun colorWord(text: Spannable, word: String, color: Int) =
        spanWord(text, word) { ForegroundColorSpan(color) }
}

object SizeSpanHelper {
    /** Enlarges the word by [steps] tenths of the text size. */
    @JvmStatic
    fun resizeWord(text: Spannable, word: String, steps: Int) =
        spanWord(text, word) { RelativeSizeSpan(1f + steps / 10f) }
}

object FontSpanHelper {
    @JvmStatic
    fun setFont(text: Spannable, word: String, typeface: Typeface?) {
        if (typeface != null) spanWord(text, word) { TypefaceSpan(typeface) }
    }
}

private fun spanWord(text: Spannable, word: String, span: () -> Any) {
    if (word.isEmpty()) return
    var start = text.indexOf(word)
    while (start >= 0) {
        text.setSpan(span(), start, start + word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = text.indexOf(word, start + word.length)
    }
}
