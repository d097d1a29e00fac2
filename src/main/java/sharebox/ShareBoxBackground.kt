/*
 * Holds the ids of the five emoji drawables; ShareBox.launch loads each one through
 * ContextCompat.getDrawable, so a picture that can't load on the device throws there.
 */
package sharebox

import androidx.annotation.DrawableRes
import reg.jaldavex.sport.R

/**
 * The emoji pictures that share texts can hold (see emoji.EmojiTag).
 */
object ShareBoxBackground {
    @DrawableRes
    val emoji_smiling: Int = R.drawable.emoji_smiling

    @DrawableRes
    val emoji_sunglasses: Int = R.drawable.emoji_sunglasses

    @DrawableRes
    val emoji_money_mouth: Int = R.drawable.emoji_money_mouth

    @DrawableRes
    val emoji_ok_hand_sign: Int = R.drawable.emoji_ok_hand_sign

    @DrawableRes
    val emoji_clapping_hands: Int = R.drawable.emoji_clapping_hands
}
