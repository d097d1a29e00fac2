package com.jaldavex.text.emoji

import android.widget.TextView
import app.extensions.setEmojiText as setTextWithEmojis

/** Shows [text] with its emoji tags drawn as images (the app's emoji text), under the package name some views import. */
fun TextView.setEmojiText(text: String) = setTextWithEmojis(text)
