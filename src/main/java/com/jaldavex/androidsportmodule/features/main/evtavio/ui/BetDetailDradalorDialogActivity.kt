/*
 * Shows a dismissable dialog that breaks down a dradalor bet into odds times stake, the stake
 * taken off, and the potential winnings. start formats the three figures into string extras and
 * launches the activity with a transition. onCreate reads those extras back into three TextViews,
 * so the extra keys in start and onCreate must match exactly. The figures arrive already
 * formatted, so this activity does no arithmetic of its own.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.shared.sdk.format.AmountFormatter
import app.shared.sport.R
import com.jaldavex.androidusermodule.android.BaseAnimatedDialogActivity
import com.jaldavex.androidusermodule.android.BaseAnimatedResizeDialogActivity
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jaldavex.sdk.message.AppMessageData

class BetDetailDradalorDialogActivity : BaseAnimatedResizeDialogActivity() {

    private var contentLayout: Int = R.layout.view_bet_detail_dradalor_onboarding

    /**
     * The layout is always the dradalor onboarding layout, because contentLayout is never reassigned.
     */
    override val contentLayoutId: Int get() = contentLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike a non-dismissable dialog, this one can also be closed outside its single negative
        // button.
        setMessage(
            AppMessageData(
                buttonsWidthFormat = ButtonWidthFormat.ONLY_NEGATIVE,
                negativeBtnText = getString(R.string.tooltip_markettype_button),
                dismissable = true
            )
        )

        // Each extra read here must use the same key that start writes, or the matching TextView
        // gets no value.
        val extras = intent
        findViewById<TextView>(R.id.betDetailDradalorOnboardingOddsTimesStakeValue)
            .text = extras.getStringExtra("OddsTimeStake")
        // The dradalor stake is shown with a leading "- " because it is taken off the
        // odds-times-stake figure.
        findViewById<TextView>(R.id.betDetailDradalorOnboardingDradalorStakeValue)
            .text = String.format("- %s", extras.getStringExtra("DradalorStake"))
        findViewById<TextView>(R.id.betDetailDradalorOnboardingPotentialWinningsValue)
            .text = extras.getStringExtra("DradalorPotentialWinning")
    }

    // region Launch
    companion object {

        @JvmStatic
        fun start(activity: Activity, v: View?, odds: Double, dradalorStake: Double, potentialWinning: Double) =
            Intent(activity, BetDetailDradalorDialogActivity::class.java).let {
                // For example, odds 2.5 with a dradalor stake of 10 gives 25.0 before formatting.
                it.putExtra("OddsTimeStake", AmountFormatter.format(odds * dradalorStake))
                // potentialWinning is formatted as passed in and is not derived from odds or stake
                // here.
                it.putExtra("DradalorStake", AmountFormatter.format(dradalorStake))
                it.putExtra("DradalorPotentialWinning", AmountFormatter.format(potentialWinning))
                // The transition bundle is built from the launching activity and v, so the dialog
                // animates from that view when one is given.
                activity.startActivity(it, BaseAnimatedDialogActivity.makeTransitionBundle(activity, v))
            }
    }
    // endregion
}
