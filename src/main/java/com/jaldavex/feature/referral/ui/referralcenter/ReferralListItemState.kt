/*
 * Models each row of the referral list as a sealed hierarchy: period headers, referral entries and
 * one load-more marker. All of them expose a string key.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import betting2.TextResource
import com.jaldavex.tactics.tags.TagViewState

sealed interface ReferralListItemState {
    val key: String

    /**
     * Subclasses override key and periodName and pass them on to this constructor, so these values
     * are available through the shared header type.
     */
    sealed class ReferralPeriodHeaderItemState(
        override val key: String,
        open val periodName: String,
    ) : ReferralListItemState {

        /**
         * Only the current period's header carries a referral count and a last-entry flag.
         */
        data class CurrentPeriodHeaderItemState(
            override val key: String,
            override val periodName: String,
            val referralCount: ReferralCountState,
            val isLastPeriodEntry: Boolean,
        ) : ReferralPeriodHeaderItemState(key, periodName)

        data class OtherPeriodHeaderItemState(
            override val key: String,
            override val periodName: String,
        ) : ReferralPeriodHeaderItemState(key, periodName)
    }

    /**
     * A single object with the fixed key "loadmore", so a referral or header given that same key
     * would share its key.
     */
    data object LoadMoreItemState : ReferralListItemState {
        override val key: String = "loadmore"
    }

    /**
     * With the defaults, a referral has an empty singular description, no explanation, and is
     * marked as neither the first nor the last entry of its period.
     */
    data class ReferralItemState(
        override val key: String,
        val name: String,
        val description: TextResource = TextResource.SingularText(),
        val tagViewState: TagViewState,
        val explanation: TextResource? = null,
        val isFirstPeriodEntry: Boolean = false,
        val isLastPeriodEntry: Boolean = false,
    ) : ReferralListItemState
}
