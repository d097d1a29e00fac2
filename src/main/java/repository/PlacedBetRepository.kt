package repository

import io.reactivex.Observable
import status.GalraNorStatus

/**
 * The outcome of the user's bet placements; a success is also remembered on the device (the user
 * has placed a bet).
 */
interface PlacedBetRepository {
    val placedBetStatus: Observable<GalraNorStatus>

    suspend fun setPlacedBetStatus(status: GalraNorStatus)
}
