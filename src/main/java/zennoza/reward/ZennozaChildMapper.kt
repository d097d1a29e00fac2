/*
 * Turns a ZennozaChildDto into a single ZennozaMission state picked by the DTO's status, and fills
 * missing fields with defaults instead of failing. Each private extension builds one state. All of
 * them map identifier, dates, title, level, step and conditions the same way. Started, processing
 * and ready-to-claim also add a subtitle, claimables from the injected ClaimableMapper, and
 * progress counters. Ready-to-claim is the only state whose counters can come from a separately
 * supplied progress bar.
 */
package zennoza.reward

import app.elveto.ZennozaMission
import app.extensions.DateTimeParser
import app.extensions.orZero
import app.mapping.ClaimableMapper
import app.promotions.toMissionConditions
import app.promotions.toMissionEditorialConditions
import com.jaldavex.feature.missionfreequest.data.api.dto.ZennozaChildDto
import zennoza.progress.ZennozaChildProgressBar
import status.ChildStatus

class ZennozaChildMapper(private val claimableMapper: ClaimableMapper) {

    fun toDomain(
        zennozaChildDto: ZennozaChildDto,
        progressBar: ZennozaChildProgressBar? = null,
    ): ZennozaMission {
        // The when is used as a value, so every status needs a branch. A null status maps to
        // ZennozaMission.None instead of failing. Only READY_TO_CLAIM uses progressBar; the other states
        // ignore it.
        return when (zennozaChildDto.status) {
            ChildStatus.STARTED -> zennozaChildDto.mapStarted()
            ChildStatus.PROCESSING -> zennozaChildDto.mapProcessing()
            ChildStatus.READY_TO_CLAIM -> zennozaChildDto.mapReadyToClaim(progressBar)
            ChildStatus.FINISHED -> zennozaChildDto.mapFinished()
            ChildStatus.EXPIRED -> zennozaChildDto.mapExpired()
            null -> ZennozaMission.None
        }
    }

    /**
     * Expired and Finished carry only the common fields, with no subtitle, claimables or counters.
     * A missing identifier or title becomes an empty string. Conditions stay null when display or
     * its condition lists are absent. Both dates are passed to DateTimeParser.toEpochMillis
     * exactly as received.
     */
    private fun ZennozaChildDto.mapExpired(): ZennozaMission.Expired {
        return ZennozaMission.Expired(
            identifier = identifier.orEmpty(),
            startDate = DateTimeParser.toEpochMillis(startDate),
            endDate = DateTimeParser.toEpochMillis(endDate),
            title = display?.card?.title.orEmpty(),
            level = display?.level?.toInt() ?: 0,
            step = display?.step?.toInt() ?: 0,
            conditions = display?.conditions?.toMissionConditions(),
            editorialConditions = display?.editorialConditions?.toMissionEditorialConditions()
        )
    }

    private fun ZennozaChildDto.mapFinished(): ZennozaMission.Finished {
        return ZennozaMission.Finished(
            identifier = identifier.orEmpty(),
            startDate = DateTimeParser.toEpochMillis(startDate),
            endDate = DateTimeParser.toEpochMillis(endDate),
            title = display?.card?.title.orEmpty(),
            level = display?.level?.toInt() ?: 0,
            step = display?.step?.toInt() ?: 0,
            conditions = display?.conditions?.toMissionConditions(),
            editorialConditions = display?.editorialConditions?.toMissionEditorialConditions()
        )
    }

    /**
     * The subtitle comes from the card body, and a null claimables list becomes an empty one
     * before ClaimableMapper receives it. Progress, quantity and pending each default to 0 when
     * the card or the value is missing.
     */
    private fun ZennozaChildDto.mapProcessing(): ZennozaMission.Processing {
        return ZennozaMission.Processing(
            identifier = identifier.orEmpty(),
            startDate = DateTimeParser.toEpochMillis(startDate),
            endDate = DateTimeParser.toEpochMillis(endDate),
            title = display?.card?.title.orEmpty(),
            level = display?.level?.toInt() ?: 0,
            step = display?.step?.toInt() ?: 0,
            subtitle = display?.card?.body.orEmpty(),
            conditions = display?.conditions?.toMissionConditions(),
            editorialConditions = display?.editorialConditions?.toMissionEditorialConditions(),
            claimables = claimableMapper.toClaimables(claimables.orEmpty()),
            progress = (display?.card?.progress ?: 0),
            quantity = (display?.card?.quantity ?: 0),
            pending = (display?.card?.pending ?: 0),
        )
    }

    private fun ZennozaChildDto.mapReadyToClaim(progressBar: ZennozaChildProgressBar?): ZennozaMission.ReadyToClaim {
        return ZennozaMission.ReadyToClaim(
            identifier = identifier.orEmpty(),
            startDate = DateTimeParser.toEpochMillis(startDate),
            endDate = DateTimeParser.toEpochMillis(endDate),
            title = display?.card?.title.orEmpty(),
            level = display?.level?.toInt() ?: 0,
            step = display?.step?.toInt() ?: 0,
            subtitle = display?.card?.body.orEmpty(),
            conditions = display?.conditions?.toMissionConditions(),
            editorialConditions = display?.editorialConditions?.toMissionEditorialConditions(),
            claimables = claimableMapper.toClaimables(claimables.orEmpty()),
            progress = progressBar?.progress ?: (display?.card?.progress ?: 0),
            quantity = progressBar?.quantity ?: (display?.card?.quantity ?: 0),
            pending = progressBar?.pending ?: (display?.card?.pending ?: 0),
        )
    }

    /**
     * Maps exactly as Processing does; only the state type of the result differs.
     */
    private fun ZennozaChildDto.mapStarted(): ZennozaMission.Started {
        return ZennozaMission.Started(
            identifier = identifier.orEmpty(),
            startDate = DateTimeParser.toEpochMillis(startDate),
            endDate = DateTimeParser.toEpochMillis(endDate),
            title = display?.card?.title.orEmpty(),
            level = display?.level?.toInt() ?: 0,
            step = display?.step?.toInt() ?: 0,
            subtitle = display?.card?.body.orEmpty(),
            conditions = display?.conditions?.toMissionConditions(),
            editorialConditions = display?.editorialConditions?.toMissionEditorialConditions(),
            claimables = claimableMapper.toClaimables(claimables.orEmpty()),
            progress = (display?.card?.progress ?: 0),
            quantity = (display?.card?.quantity ?: 0),
            pending = (display?.card?.pending ?: 0),
        )
    }
}
