/*
 * Shows a dialog with the rules of one mission. It reads a mission id and a redirect flag from the
 * extras that newIntent writes, then injects its dependencies. It then subscribes, on the main
 * thread and tied to the lifecycle, to the view model's view state and view effects. Each state
 * fills the text views and the message, and sets the button listeners. Button taps go back to the
 * view model, which answers through viewEffects by opening the mission or by dismissing the
 * dialog.
 */
package com.jaldavex.mission.ui.rules

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jaldavex.androidusermodule.android.BaseAnimatedResizeDialogActivity
import com.jaldavex.sdk.message.AppMessageData
import app.module.mission.MissionNavigator
import app.module.mission.R
import app.module.mission.di.MissionInjection
import shared.common.util.extensions.keepAlive as addToDisposables
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

internal class MissionRulesDialogActivity : BaseAnimatedResizeDialogActivity() {

    @Inject
    lateinit var viewModel: MissionRulesViewModel

    @Inject
    lateinit var missionNavigator: MissionNavigator

    override val contentLayoutId: Int = R.layout.dialog_mission_rules

    /**
     * This is read lazily on first use in onCreate, once the intent is set. It is null if the
     * extra is missing.
     */
    private val missionId: String? by lazy {
        intent.getStringExtra(MISSION_ID)
    }

    /**
     * Defaults to false when the extra is absent.
     */
    private val canRedirect: Boolean by lazy {
        intent.getBooleanExtra(CAN_REDIRECT, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel or missionNavigator is used, since reading an unset lateinit
        // property throws.
        MissionInjection.component(this).inject(this)

        viewModel.observeViewState(missionId, canRedirect)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe {
                // The timeframe string takes four arguments in this order: start date, start time,
                // end date, end time.
                findViewById<TextView>(R.id.missions_rules_date_value).text =
                    resources.getString(
                        R.string.missions_timeframe,
                        it.startDate,
                        it.startTime,
                        it.endDate,
                        it.endTime
                    )
                findViewById<TextView>(R.id.missions_rules_match_value).text = it.matchName
                findViewById<TextView>(R.id.missions_rules_odds_value).text = it.odds
                findViewById<TextView>(R.id.missions_rules_stake_value).text = it.stake
                findViewById<TextView>(R.id.missions_rules_type_value).text = it.typeLabel
                setMessage(
                    AppMessageData(
                        title = getString(it.titleRes),
                        message = getString(it.messageRes),
                        buttonsWidthFormat = it.buttonWidthFormat
                    )
                )
                // Both listeners are set again on every state emission, which replaces the earlier
                // ones. The close tap passes canRedirect so the view model can choose its effect.
                actionLayout.onNegativeClickListener = View.OnClickListener {
                    viewModel.onCloseClicked(canRedirect)
                }
                actionLayout.onPositiveClickListener = View.OnClickListener {
                    viewModel.onPositiveClicked()
                }
            }.addToDisposables()

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe { viewEffect ->
                when (viewEffect) {
                    is MissionRulesViewEffect.NavigateToMission -> {
                        // Sets result code 2 before opening the mission, so a caller that started
                        // this dialog for a result receives that code.
                        setResult(2)
                        missionNavigator.goToMission(this, viewEffect.missionId)
                        finishAfterTransition()
                    }
                    is MissionRulesViewEffect.Dismiss -> { dismiss() }
                }
            }.addToDisposables()
    }

    companion object {
        private const val MISSION_ID = "MissionId"
        private const val CAN_REDIRECT = "CanRedirect"

        /**
         * Writes the extras under the same keys that the lazy properties read. missionId is
         * non-null here, but it is read back as nullable.
         */
        fun newIntent(context: Context, missionId: String, canRedirect: Boolean): Intent =
            Intent(context, MissionRulesDialogActivity::class.java)
                .apply {
                    putExtra(MISSION_ID, missionId)
                    putExtra(CAN_REDIRECT, canRedirect)
                }
    }
}
