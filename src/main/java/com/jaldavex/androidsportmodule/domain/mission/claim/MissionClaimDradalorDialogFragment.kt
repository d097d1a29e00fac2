/*
 * Supplies the DRADALOR-specific values that this class overrides from MissionClaimDialogFragment:
 * the claimable type, the reward amount key, the animation resource, the toolbar balance view, the
 * claim text and the tooltip colours. Callers create instances through newInstance, and only the
 * overload that takes a mission attaches arguments built by buildArguments.
 */
package com.jaldavex.androidsportmodule.domain.mission.claim

import android.widget.TextView
import app.base.sport.R
import app.base.utils.format.AmountFormatter
import com.jaldavex.androidsportmodule.features.dradalor.formatDradalorTextOrange
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.model.claimable.ClaimableType
import com.jaldavex.sdk.widget.AnimatedBalanceTextView
import kotlin.math.roundToInt

class MissionClaimDradalorDialogFragment() : MissionClaimDialogFragment() {

    override val claimableType: ClaimableType
        get() = ClaimableType.DRADALOR

    override val rewardAmountConstant: String
        get() = "amount"

    override val animatedRes: Int
        get() = R.raw.animation_dradalor

    /**
     * The lookup searches the host activity's whole window for the toolbar balance view. Because
     * of lazy, the first result is kept, so a null from a detached fragment stays null for this
     * instance.
     */
    override val balanceView: AnimatedBalanceTextView? by lazy {
        activity?.window?.decorView?.findViewById<AnimatedBalanceTextView>(R.id.toolbar_dradalor_balance)
    }

    /**
     * The summed value is rounded only to choose the plural form and fill the count argument,
     * while the visible amount keeps its decimals. For example, 1.4 rounds to 1 and picks the
     * singular form, but the text still shows 1.4.
     */
    override val claimableTextBlock: ((TextView) -> Unit)
        get() = { textView ->
            val dradalorValues = mission.sumDradalorValues()
            val ctaTxt = resources.getQuantityString(
                R.plurals.inapp_tls_claim,
                dradalorValues.roundToInt(),
                dradalorValues.roundToInt(),
                AmountFormatter.format(dradalorValues)
            )
            formatDradalorTextOrange(textView, ctaTxt)
        }

    override val tooltipBackgroundColorRes: Int
        get() = R.color.orangeFreebets

    override val tooltipBorderColorRes: Int
        get() = R.color.transparent

    companion object {

        const val TAG = "MissionClaimDradalorDialogFragment"

        /**
         * Use this overload when the dialog needs its mission, because the no-argument one below
         * leaves arguments unset.
         */
        fun newInstance(mission: Mission): MissionClaimDradalorDialogFragment {
            val fragment = MissionClaimDradalorDialogFragment()
            fragment.arguments = buildArguments(mission)
            return fragment
        }

        fun newInstance() = MissionClaimDradalorDialogFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
