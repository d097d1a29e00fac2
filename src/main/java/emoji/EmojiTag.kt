/*
 * Maps text tags to emoji drawable resources and scans text for them. find compiles each tag as a
 * regex, walks every match in the text, and records each match as an Emoji at the match's start
 * index.
 */
package emoji

import androidx.annotation.DrawableRes
import java.util.regex.Pattern

enum class EmojiTag(val tag: String, @DrawableRes val drawableRes: Int) {
    SMILING_EMOJI_TAG(
        tag = "smilingEmojiTag",
        drawableRes = sharebox.ShareBoxBackground.emoji_smiling
    ),
    SUNGLASSES_EMOJI_TAG(
        tag = "sunglassesEmojiTag",
        drawableRes = sharebox.ShareBoxBackground.emoji_sunglasses
    ),
    MONEY_MOUTH_EMOJI_TAG(
        tag = "moneyMounthEmojiTag",
        drawableRes = sharebox.ShareBoxBackground.emoji_money_mouth
    ),
    OK_HAND_SIGN_EMOJI_TAG(
        tag = "okHandSignEmojiTag",
        drawableRes = sharebox.ShareBoxBackground.emoji_ok_hand_sign
    ),
    CLAPPING_HANDS_EMOJI_TAG(
        tag = "clappingHandsEmojiTag",
        drawableRes = sharebox.ShareBoxBackground.emoji_clapping_hands
    );

    companion object EmojiFinder {
        /**
         * Results are grouped by enum order, not by position in the text. All SMILING matches come
         * first, then SUNGLASSES matches, and so on, so sort by drawablePosition to get text
         * order.
         */
        fun find(text: String): List<Emoji> {
            val tags = entries
            return arrayListOf<Emoji>().apply {
                tags.forEach {
                    // The tag is compiled as a regex without quoting, and a fresh Pattern is built
                    // for each tag on every call.
                    Pattern.compile(it.tag)
                        .matcher(text).apply {
                            // Matches of one tag never overlap. For example, "smilingEmojiTag
                            // smilingEmojiTag" gives positions 0 and 16.
                            while (find()) {
                                add(
                                    Emoji(
                                        emojiTag = it.tag,
                                        drawablePosition = start(),
                                        drawableRes = it.drawableRes,
                                    )
                                )
                            }
                        }
                }
            }
        }
    }
}
