/*
 * Holds the latest bet placement status in a relay that replays it to each new subscriber,
 * starting from SUCCESS before anything is set. Setting SUCCESS also stores a true hasPlacedBet
 * flag in the local data store on the injected dispatcher; no path here writes false.
 */
package com.jaldavex.feature.galsavex.data.repository

import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.preferences.PreferenceKey
import repository.PlacedBetRepository
import status.GalraNorStatus

class PlacedBetRepositoryImpl(
    private val localDataSource: DataStoreSession,
    private val defaultDispatcher: CoroutineDispatcher,
) : PlacedBetRepository {
    private val placedBetStatusRelay = BehaviorRelay.createDefault<GalraNorStatus>(GalraNorStatus.SUCCESS)
    override val placedBetStatus: Observable<GalraNorStatus> = placedBetStatusRelay

    /**
     * The status is emitted before the store write, so observers see it even while that write is
     * pending or if it throws.
     */
    override suspend fun setPlacedBetStatus(status: GalraNorStatus) {
        placedBetStatusRelay.accept(status)
        if (status == GalraNorStatus.SUCCESS) {
            withContext(defaultDispatcher) { localDataSource.put(hasPlacedBetKey, true) }
        }
    }

    private companion object {
        val hasPlacedBetKey = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "hasPlacedBet"
        }
    }
}
