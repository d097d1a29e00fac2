package com.jaldavex.common.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle

/** Turns texts that mark words with tags ("WIN <b>100</b>") into styled texts. */
object StringNormalizer {

    /**
     * Drops the tags named value (any case, so upper-cased texts keep working) and styles what they
     * enclosed: drawn with withFont's span and at size pixels, where given. A text without the tags
     * comes back unstyled.
     */
    fun normalize(text: String, value: String, withFont: CharacterStyle? = null, size: Int? = null): CharSequence {
        val builder = SpannableStringBuilder()
        val tagged = Regex("<$value>(.*?)</$value>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        var last = 0
        tagged.findAll(text).forEach { match ->
            builder.append(text, last, match.range.first)
            val start = builder.length
            builder.append(match.groupValues[1])
            withFont?.let { builder.setSpan(CharacterStyle.wrap(it), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            size?.let { builder.setSpan(AbsoluteSizeSpan(it), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            last = match.range.last + 1
        }
        return builder.append(text, last, text.length)
    }
}
