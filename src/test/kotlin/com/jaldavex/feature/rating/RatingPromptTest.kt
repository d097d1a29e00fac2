/*
 * Builds the rating repository over a real DataStore on the Robolectric application. It asks
 * CanHaveRatingPopupUseCase, calls clearRating, and asks again, expecting true and then false.
 * Unconfined dispatchers keep every read and write inside the runBlocking coroutine, so the second
 * check sees the write.
 */
package com.jaldavex.feature.rating

import androidx.test.core.app.ApplicationProvider
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.feature.rating.data.local.RatingLocalDataStore
import com.jaldavex.feature.rating.data.repository.RatingRepositoryImpl
import com.jaldavex.feature.rating.domain.usecase.CanHaveRatingPopupUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app may ask for a rating until the user has rated it, then never again. */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {

    @Test
    fun aRatedAppIsNotAskedAgain() = runBlocking {
        val store = DataStoreRepository(AppDataStore(ApplicationProvider.getApplicationContext()), Dispatchers.Unconfined)
        val repository = RatingRepositoryImpl(RatingLocalDataStore(store), Dispatchers.Unconfined)
        val canHaveRatingPopup = CanHaveRatingPopupUseCase(repository)

        // A store with nothing recorded allows the popup.
        assertTrue(canHaveRatingPopup.canHaveRatingPopup())
        // This repository call alone turns the answer from true to false.
        repository.clearRating()
        assertFalse(canHaveRatingPopup.canHaveRatingPopup())
    }
}
