/*
 * Specializes the mission-claim dialog for bonus-money rewards by overriding the values its base
 * class declares: the reward type, the amount key, the coin animation, the tooltip colours and the
 * reward text. The toolbar balance widget is looked up in the hosting activity's window. The
 * factory that takes a mission attaches arguments built by the base class.
 */
package com.jaldavex.androidsportmodule.domain.mission.claim

import android.widget.TextView
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.model.claimable.ClaimableType
import com.jaldavex.sdk.widget.AnimatedBalanceTextView
import app.core.res.ColorRes
import app.core.res.DrawableRes
import app.core.res.StringRes
import app.core.res.ViewIds
import app.core.util.format.formatMoney
import kotlin.math.roundToInt

class MissionClaimBonusMoneyDialogFragment : MissionClaimDialogFragment() {

    /**
     * Lazy keeps the first result, so a lookup made while no activity is attached stays null for
     * this instance's whole life.
     */
    override val balanceView: AnimatedBalanceTextView? by lazy {
        activity?.window?.decorView?.findViewById(ViewIds.toolbar_balance)
    }
    override val claimableType: ClaimableType
        get() = ClaimableType.BONUS_MONEY

    override val rewardAmountConstant = "amount"

    override val animatedRes: Int
        get() = DrawableRes.animation_coin

    override val tooltipBackgroundColorRes: Int
        get() = ColorRes.red

    override val tooltipBorderColorRes: Int
        get() = ColorRes.white

    /**
     * The rounded sum picks the plural form and fills the first placeholder, while the exact sum
     * is formatted for the second; a sum of 2.6 gives quantity 3.
     */
    override val claimableTextBlock = { textView: TextView ->
        mission.sumBonusMoneyValues.let { bonusMoney ->
            textView.text = resources.getQuantityString(
                StringRes.inapp_tls_claim_realmoney,
                bonusMoney.roundToInt(),
                bonusMoney.roundToInt(),
                formatMoney(bonusMoney)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "MissionClaimBonusMoneyDialogFragment"

        /**
         * Creates the dialog with no arguments set.
         */
        fun newInstance() = MissionClaimBonusMoneyDialogFragment()

        fun newInstance(mission: Mission): MissionClaimBonusMoneyDialogFragment {
            return MissionClaimBonusMoneyDialogFragment().apply {
                arguments = MissionClaimDialogFragment.buildArguments(mission)
            }
        }
    }
}
