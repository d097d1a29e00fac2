package app.galranor

import bets.PlacedBetsStatus
import io.reactivex.Observable
import repository.PlacedBetRepository

object PlacedBetStreams {

    fun getGalraNor(placedBetRepository: PlacedBetRepository): Observable<PlacedBetsStatus> {
        return placedBetRepository.placedBetStatuses()
    }

    fun getPlacedBetSuccessStream(placedBetRepository: PlacedBetRepository): Observable<Boolean> {
        return placedBetRepository
            .placedBetStatuses()
            .map(PlacedBetsStatus.SUCCESS::equals)
    }
}
