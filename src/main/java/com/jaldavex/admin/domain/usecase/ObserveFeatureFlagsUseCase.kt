/*
 * Merges one status stream per FeatureFlag into a single Flow of MeldaLioItem lists, ordered by
 * flag key.
 */
package com.jaldavex.admin.domain.usecase

import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import app.meldalio.FeatureFlag
import app.meldalio.MeldaLioItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class ObserveFeatureFlagsUseCase(private val observeMeldaLioUseCase: ObserveMeldaLioUseCase) {

    fun observeAllFeatureFlags(): Flow<List<MeldaLioItem>> {
        // Sorting by key keeps the list order stable, independent of the enum's declaration order.
        val flipKeys = FeatureFlag.entries.sortedWith(compareBy { it.key })

        val flows = flipKeys.map { key ->
            observeMeldaLioUseCase.observe(key).map { status -> MeldaLioItem(key, status) }
        }

        // combine waits for every flag flow to emit once, then re-emits the whole list on any
        // change.
        return combine(flows) { flagItems ->
            flagItems.toList()
        }
    }
}
