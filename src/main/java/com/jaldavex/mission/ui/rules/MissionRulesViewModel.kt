/*
 * Turns one mission into the rules dialog's state and sends the dialog's one-shot effects.
 * observeViewState stores the id and fetches the mission, and toViewState formats each result. The
 * buttons push effects into a relay that viewEffects exposes. observeViewState must run before
 * onPositiveClicked, because the positive button reads the id it stored.
 */
package com.jaldavex.mission.ui.rules

import app.format.OddsFormatter
import app.module.mission.R
import app.shared.sdk.format.AmountFormatter
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Loads the mission the dialog is opened for and turns it into the dialog's state. When the
 * dialog may redirect, its positive button leads to the mission's page.
 */
internal class MissionRulesViewModel(
    private val missionManager: MissionCoreManager,
) {

    /**
     * A PublishRelay keeps no values, so an effect sent while nobody subscribes to viewEffects is
     * lost; a relay also never ends with an error.
     */
    private val viewEffectRelay = PublishRelay.create<MissionRulesViewEffect>()

    val viewEffects: Observable<MissionRulesViewEffect> = viewEffectRelay

    private var missionId: String? = null

    /**
     * One state per load of the mission; nothing is emitted without a mission id or when the
     * mission cannot be fetched.
     */
    fun observeViewState(missionId: String?, canRedirect: Boolean): Observable<MissionRulesViewState> {
        // Stored before the null check, so a null id also clears an earlier one and makes the
        // positive button dismiss.
        this.missionId = missionId
        if (missionId == null) return Observable.empty()
        return missionManager.fetchMissionById(missionId)
            .map { toViewState(it, canRedirect) }
            .toObservable()
            .onErrorResumeNext(Observable.empty())
    }

    fun onCloseClicked(canRedirect: Boolean) {
        viewEffectRelay.accept(MissionRulesViewEffect.Dismiss)
    }

    fun onPositiveClicked() {
        viewEffectRelay.accept(
            missionId?.let { MissionRulesViewEffect.NavigateToMission(it) } ?: MissionRulesViewEffect.Dismiss
        )
    }

    private fun toViewState(mission: Mission, canRedirect: Boolean): MissionRulesViewState {
        // Dates as day/month/year and times as 24-hour hours:minutes, in the default locale and
        // time zone.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // The server dates win when present; otherwise the local timestamps are used. Date reads
        // both as epoch milliseconds.
        val start = Date(mission.startDate ?: mission.startLocalTimestamp)
        val end = Date(mission.endDate ?: mission.endLocalTimestamp)
        val editorial = mission.display?.editorialConditions
        val conditions = mission.display?.conditions
        return MissionRulesViewState(
            startDate = dateFormat.format(start),
            startTime = timeFormat.format(start),
            endDate = dateFormat.format(end),
            endTime = timeFormat.format(end),
            matchName = editorial?.events,
            odds = conditions?.minOdds?.let { OddsFormatter.formatOdds(it) },
            stake = conditions?.minStake?.let { AmountFormatter.format(it) },
            typeLabel = editorial?.eligibleBets,
            titleRes = R.string.missions_rules_title,
            messageRes = if (canRedirect) R.string.missions_rules_message_redirect else R.string.missions_rules_message,
            buttonWidthFormat = if (canRedirect) ButtonWidthFormat.FIFTY_FIFTY else ButtonWidthFormat.ONLY_NEGATIVE,
        )
    }
}
