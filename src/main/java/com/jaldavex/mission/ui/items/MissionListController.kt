/*
 * Builds the Epoxy rows for one MissionListInfo, in a fixed order: a leading empty item, an
 * optional header for ongoing missions, cards for missions that are started or ready to claim, an
 * optional header for ended missions, rows for finished or expired missions, and a footer. The
 * same missions list is filtered twice, so each group keeps the list's own order. Missions with
 * any other status get no row. Taps, claims and the claimable animation on the rows are passed to
 * the constructor lambdas, most of them with the mission id.
 */
package com.jaldavex.mission.ui.items

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.jaldavex.mission.dto.MissionStatus.EXPIRED
import com.jaldavex.mission.dto.MissionStatus.FINISHED
import com.jaldavex.mission.dto.MissionStatus.READY_TO_CLAIM
import com.jaldavex.mission.dto.MissionStatus.STARTED
import app.module.ui.EmptyItemModel
import app.module.mission.progression.ProgressionProvider
import app.module.mission.state.MissionListInfo

internal class MissionListController(
    private val progressionProvider: ProgressionProvider,
    private val onTncClicked: (View) -> Unit,
    private val onCardClicked: (String) -> Unit,
    private val onRulesClicked: (String, String, View) -> Unit,
    private val onClaimClicked: (String) -> Unit,
    private val onAnimateToClaimableFinished: () -> Unit
) : TypedEpoxyController<MissionListInfo>() {

    override fun buildModels(infos: MissionListInfo) {
        EmptyItemModel()
            .id("emptyItem")
            .addTo(this)
        // Inside run, this is the ongoing object, so title and subtitle read its fields, and addTo
        // needs the explicit this@MissionListController.
        infos.ongoing?.run {
            MissionHeaderModel()
                .id("ongoingHeader")
                .title(title)
                .subtitle(subtitle)
                .onTncClick(View.OnClickListener { onTncClicked(it) })
                .addTo(this@MissionListController)
        }
        // A STARTED and a READY_TO_CLAIM mission both become cards; the card gets the status and
        // canClaim, which decide how it shows the claim state.
        infos.missions.filter { it.status == STARTED || it.status == READY_TO_CLAIM }.forEach {
            // Mission ids serve as Epoxy model ids here, so they must differ from each other and
            // from fixed ids such as "emptyItem", "ongoingHeader" or "footer".
            MissionCardModel()
                .id(it.id)
                .status(it.status)
                .progressionProvider(progressionProvider)
                .missionId(it.id)
                .description(it.description)
                .progressMax(it.progressMax)
                .progressLabel(it.progressLabel)
                .imageUrl(it.imageUrl)
                .endDate(it.endDate)
                .startDate(it.startDate)
                .odds(it.odds)
                .stake(it.stake)
                .canClaim(it.canClaim)
                .progressValue(it.progressValue)
                .onCardClick(View.OnClickListener { _ -> onCardClicked(it.id) })
                .onRulesClick(View.OnClickListener { view -> onRulesClicked(it.id, it.subtitle, view) })
                .onClaim { onClaimClicked(it.id) }
                .animateToClaimable { onAnimateToClaimableFinished() }
                .addTo(this@MissionListController)
        }
        infos.ended?.run {
            MissionHeaderModel()
                .id("endedHeader")
                .title(title)
                .subtitle(subtitle)
                .onTncClick(View.OnClickListener { onTncClicked(it) })
                .addTo(this@MissionListController)
        }
        infos.missions.filter { it.status == FINISHED || it.status == EXPIRED }.forEach {
            // The filter above lets only FINISHED and EXPIRED through, so the empty else branch
            // gets nothing.
            when (it.status) {
                // A finished row shows progress against progressMax; an expired row instead shows
                // rewardValue and odds, with no progressMax.
                FINISHED -> MissionEndedModel()
                    .id(it.id)
                    .title(it.title)
                    .progressMax(it.progressMax)
                    .progressLabel(it.progressLabel)
                    .imageUrl(it.imageUrl)
                    .addTo(this@MissionListController)
                EXPIRED -> MissionExpiredModel()
                    .id(it.id)
                    .title(it.title)
                    .progressLabel(it.progressLabel)
                    .imageUrl(it.imageUrl)
                    .rewardValue(it.rewardValue)
                    .odds(it.odds)
                    .addTo(this@MissionListController)
                else -> {
                }
            }
        }
        FooterModel()
            .id("footer")
            .addTo(this@MissionListController)
    }
}
