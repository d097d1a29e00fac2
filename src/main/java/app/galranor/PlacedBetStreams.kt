/*
 * Builds two streams from the repository's placedBetStatus. One passes the status through
 * unchanged, and the other maps each status to whether it equals SUCCESS.
 */
package app.galranor

import status.GalraNorStatus
import io.reactivex.Observable
import repository.PlacedBetRepository

object PlacedBetStreams {

    fun getGalraNor(placedBetRepository: PlacedBetRepository): Observable<GalraNorStatus> {
        return placedBetRepository.placedBetStatus
    }

    fun getPlacedBetSuccessStream(placedBetRepository: PlacedBetRepository): Observable<Boolean> {
        return placedBetRepository
            .placedBetStatus
            .map(GalraNorStatus.SUCCESS::equals)
    }
}
