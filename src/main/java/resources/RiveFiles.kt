package resources

import androidx.annotation.RawRes
import reg.jaldavex.sport.R

/**
 * Rive animation files of the Zennoza ladder and mission cards.
 */
object RiveFiles {
    /** The ladder's reward icon (artboard icon_reward_list): clock, badge and badge bump states. */
    @RawRes
    val rewardIcons: Int = R.raw.icon_reward_list

    /** The Zennoza scene (artboard zennoza) drawn behind the mission cards. */
    @RawRes
    val zennoza: Int = R.raw.zennoza
}
