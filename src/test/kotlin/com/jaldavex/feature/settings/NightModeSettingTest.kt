/*
 * Checks the night-mode setting end to end over the real DataStore. With nothing stored, the
 * observed mode is FOLLOW_SYSTEM. After SetNightModeUseCase writes DARK, both a fresh observation
 * and loadNightMode return DARK. runBlocking keeps the test thread waiting on each suspend call.
 */
package com.jaldavex.feature.settings

import androidx.test.core.app.ApplicationProvider
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.feature.settings.data.repository.NightModeRepositoryImpl
import com.jaldavex.feature.settings.domain.usecase.ObserveNightModeUseCase
import com.jaldavex.feature.settings.domain.usecase.SetNightModeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.ThemeMode

/** The theme chosen in the settings is stored and is what the app then observes. */
@RunWith(RobolectricTestRunner::class)
class NightModeSettingTest {

    @Test
    fun theChosenThemeIsKeptAndNoChoiceFollowsTheSystem() = runBlocking {
        val repository = NightModeRepositoryImpl(
            DataStoreRepository(AppDataStore(ApplicationProvider.getApplicationContext()), Dispatchers.IO),
            Dispatchers.IO,
        )
        // first() takes one value and stops collecting, so the test does not wait on a flow that
        // never completes.
        assertEquals(ThemeMode.FOLLOW_SYSTEM, ObserveNightModeUseCase(repository).execute().first())

        SetNightModeUseCase(repository).execute(ThemeMode.DARK)

        assertEquals(ThemeMode.DARK, ObserveNightModeUseCase(repository).execute().first())
        // Reads the stored value directly, not through the observed flow.
        assertEquals(ThemeMode.DARK, repository.loadNightMode())
    }
}
