package com.jaldavex.feature.chat.ui

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** The chat screen's own texts: the input's placeholder and the bot's "thinking" line. */
object ChatTranslations {
    @StringRes
    val questionPlaceholder: Int = R.string.chatQuestionPlaceholder

    @StringRes
    val thinking: Int = R.string.chatThinking
}
