/*
 * Renders text containing emoji tags by replacing each tag's characters with an ImageSpan of its
 * drawable. setEmojiText finds the tags with EmojiTag.find, loads each drawable, builds the
 * SpannableString and may request a size fit. applyEmojiSpans then defers sizing and span
 * attachment to the next pre-draw, when the font metrics reflect the final text size. Each Emoji's
 * drawable, drawablePosition and tag length decide which range its image covers.
 */
package app.extensions

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.core.widget.TextViewCompat
import emoji.Emoji
import emoji.EmojiTag
import java.util.Locale

/** Width over height of the drawable's intrinsic size; 0 without a drawable or a height. */
private val Drawable?.aspectRatio: Float
    get() = if (this == null || intrinsicHeight <= 0) 0f else intrinsicWidth.toFloat() / intrinsicHeight

/**
 * Scales the drawable to the text ascent while keeping its ratio, so a 2:1 drawable with a 30 px
 * ascent gets 60×30 bounds. An emoji without a drawable is skipped and keeps its tag text.
 */
private fun applyEmojiDrawable(
    view: View,
    spannableString: SpannableString,
    emoji: Emoji
) {
    emoji.drawable?.let {
        val textHeight = (view as TextView).getTextAscent()

        it.setBounds(
            0,
            0,
            (it.aspectRatio * textHeight).toInt(),
            textHeight
        )

        // ALIGN_BASELINE sets the image on the text baseline, and the span range covers exactly
        // the tag's characters.
        spannableString.setSpan(
            ImageSpan(it, ImageSpan.ALIGN_BASELINE),
            emoji.drawablePosition,
            emoji.drawablePosition + emoji.emojiTag.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun TextView.applyEmojiSpans(
    spannableString: SpannableString,
    emojis: List<Emoji>
) {
    if (emojis.isNotEmpty()) {
        doOnPreDraw { view ->
            emojis.forEach {
                applyEmojiDrawable(view, spannableString, it)
            }
            // The text is reassigned after the spans are set so the view redraws with them.
            text = spannableString
        }
    }
}

fun TextView.setEmojiText(
    text: String,
    allUppercase: Boolean = false,
    autoSize: Boolean = false,
    spanMethod: SpannableString.() -> Unit = {}
) {
    val emojis = EmojiTag.find(text)
    // Drawables are resolved before measuring because the size fit below needs each drawable's
    // aspect ratio.
    emojis.forEach { it.drawable = context.getDrawableCompat(it.drawableRes) }

    val processedText = if (allUppercase) text.uppercase(Locale.ROOT) else text

    val spannableString = SpannableString(processedText)
    spanMethod(spannableString)

    // Runs only when the TextView's own autosizing is off. Tags are removed case-insensitively,
    // and each emoji adds its aspect ratio, so two square emojis add two text heights of width to
    // the measurement.
    if (autoSize && TextViewCompat.getAutoSizeTextType(this) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE) {
        // Emoji tags are measured by their drawables' width instead of their text
        var newString = processedText
        var emojisTotalWidthRatio = 0F
        emojis.forEach {
            newString = newString.replace(it.emojiTag, "", true)
            emojisTotalWidthRatio += it.drawable.aspectRatio
        }
        // autoSizeText queues its pre-draw action before applyEmojiSpans does, so the new size is
        // set ahead of the pass that reads the ascent.
        autoSizeText(newString, emojisTotalWidthRatio)
    }
    if (allUppercase) {
        // The text was already uppercased above, so the view's own all-caps transform is turned
        // off.
        isAllCaps = false
    }
    if (emojis.isNotEmpty()) applyEmojiSpans(spannableString, emojis)
    else this.text = spannableString
}
