/*
 * Runs text through EmojiCompat once it has finished loading, and otherwise returns the text
 * unchanged, including when EmojiCompat was never initialised.
 */
package app.extensions

import androidx.emoji2.text.EmojiCompat

fun CharSequence.processEmojis(): CharSequence {
    val emojiCompat = try {
        EmojiCompat.get()
    } catch (e: IllegalStateException) {
        return this
    }
    return if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
        emojiCompat.process(this)!!
    } else {
        this
    }
}
