/*
 * Kotlin object whose referral texts are @JvmField static fields, so Java reads them as
 * ReferralTextIds.rfl_action_continue with no INSTANCE. The @StringRes annotation lets lint flag a
 * non-string id. Each field is named exactly as its resource.
 */
package resources

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** Texts of the referral center's modals (no godchild yet, loading failed, how referral works). */
object ReferralTextIds {
    /**
     * The no-godchild modal's title and text, followed by the share action.
     */
    @StringRes @JvmField val rfl_messages_no_sponsorship_child_title: Int = R.string.rfl_messages_no_sponsorship_child_title
    @StringRes @JvmField val rfl_messages_no_sponsorship_child: Int = R.string.rfl_messages_no_sponsorship_child
    @StringRes @JvmField val rfl_action_referral_share: Int = R.string.rfl_action_referral_share
    /**
     * Title and text of the modal shown when loading fails.
     */
    @StringRes @JvmField val rfl_messages_failed_title: Int = R.string.rfl_messages_failed_title
    @StringRes @JvmField val rfl_messages_failed: Int = R.string.rfl_messages_failed
    @StringRes @JvmField val rfl_title_referral_message_popup: Int = R.string.rfl_title_referral_message_popup
    @StringRes @JvmField val rfl_reward_sponsorship_child_text_1: Int = R.string.rfl_reward_sponsorship_child_text_1
    @StringRes @JvmField val rfl_reward_sponsorship_text: Int = R.string.rfl_reward_sponsorship_text
    /**
     * The monthly and yearly duration texts are separate resources; picking one happens outside
     * this object.
     */
    @StringRes @JvmField val rfl_duration_bonus_sponsor_child_monthly_text: Int = R.string.rfl_duration_bonus_sponsor_child_monthly_text
    @StringRes @JvmField val rfl_duration_bonus_sponsor_child_yearly_text: Int = R.string.rfl_duration_bonus_sponsor_child_yearly_text
    @StringRes @JvmField val rfl_reward_sponsorship_child_text_3: Int = R.string.rfl_reward_sponsorship_child_text_3
    @StringRes @JvmField val rfl_action_continue: Int = R.string.rfl_action_continue
}
