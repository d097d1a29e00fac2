package share

import android.content.Context
import androidx.core.content.ContextCompat
import sharebox.ShareBoxBackground

/**
 * Loads the share pictures that this build bundles. AppLaunchChecker runs it at start: a build whose
 * resources don't load on this device (an incompatible build) fails here.
 */
object ShareBox {
    /** Throws Resources.NotFoundException when a picture of [background] can't be loaded. */
    fun launch(context: Context, background: ShareBoxBackground) {
        listOf(
            background.emoji_smiling,
            background.emoji_sunglasses,
            background.emoji_money_mouth,
            background.emoji_ok_hand_sign,
            background.emoji_clapping_hands,
        ).forEach { ContextCompat.getDrawable(context, it) }
    }
}
