/*
 * Builds MissionPreferences over a DataStore on the Robolectric application and checks the
 * onboarding display count. It reads 0 before any write, and each refreshOnboardingDisplayCount
 * call adds one, so two calls give 2.
 */
package com.jaldavex.core.storage.preference.mission

import androidx.test.core.app.ApplicationProvider
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MissionPreferencesTest {

    @Test
    fun eachShownOnboardingPopinIsCounted() = runBlocking {
        val preferences = MissionPreferences(
            DataStoreRepository(AppDataStore(ApplicationProvider.getApplicationContext()), Dispatchers.IO)
        )
        assertEquals(0, preferences.getOnboardingDisplayCount())

        // runBlocking runs these suspend calls one after the other, so the second reads the first
        // one's stored count.
        preferences.refreshOnboardingDisplayCount()
        preferences.refreshOnboardingDisplayCount()

        // MissionUi stops offering the popin at two displays
        assertEquals(2, preferences.getOnboardingDisplayCount())
    }
}
