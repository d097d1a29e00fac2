/*
 * Maps text tags to drawable resources and finds each tag's occurrences in a string.
 */
package com.jaldavex.androidusermodule.domain.emoji

import com.jaldavex.androidusermodule.R
import java.util.regex.Pattern

enum class EmojiEnum(val tag: String, val drawableRes: Int) {
    SMILING_EMOJI_TAG("smilingEmojiTag", R.drawable.emoji_smiling),
    SUNGLASSES_EMOJI_TAG("sunglassesEmojiTag", R.drawable.emoji_sunglasses),
    MONEY_MOUTH_EMOJI_TAG("moneyMounthEmojiTag", R.drawable.emoji_money_mouth),
    OK_HAND_SIGN_EMOJI_TAG("okHandSignEmojiTag", R.drawable.emoji_ok_hand_sign),
    CLAPPING_HANDS_EMOJI_TAG("clappingHandsEmojiTag", R.drawable.emoji_clapping_hands);

    companion object {

        fun emojisFromText(text: String): List<Emoji> {
            val emojis = mutableListOf<Emoji>()

            // Results are grouped by enum order, not sorted by position in text.
            for (emojiTag in values()) {
                // The tag is compiled as a regex; these tags contain only letters, so they match
                // literally.
                val pattern = Pattern.compile((emojiTag.tag))
                val matcher = pattern.matcher(text)

                // For "smilingEmojiTag x smilingEmojiTag" this finds offsets 0 and 18.
                while (matcher.find()) {
                    emojis.add(Emoji(emojiTag.tag, matcher.start(), emojiTag.drawableRes))
                }
            }

            // Empty text or no matches gives an empty list.
            return emojis
        }
    }
}
