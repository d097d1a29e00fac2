package com.jaldavex.feature.chat.ui

import androidx.annotation.DrawableRes
import reg.jaldavex.sport.R

/**
 * The chat's pictures: the collapsed chat's bubble, the bot's avatar and the feedback sheet's five
 * moods.
 */
object ChatBadgeIcons {
    @DrawableRes
    val badge: Int = R.drawable.chat_badge

    @DrawableRes
    val bot: Int = R.drawable.chat_bot

    @DrawableRes
    val moodAngry: Int = R.drawable.chat_mood_angry

    @DrawableRes
    val moodAnnoyed: Int = R.drawable.chat_mood_annoyed

    @DrawableRes
    val moodNeutral: Int = R.drawable.chat_mood_neutral

    @DrawableRes
    val moodHappy: Int = R.drawable.chat_mood_happy

    @DrawableRes
    val moodDelighted: Int = R.drawable.chat_mood_delighted
}
