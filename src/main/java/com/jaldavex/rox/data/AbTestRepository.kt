/*
 * Keeps a list of experience strings cached in memory and persisted as a string set under one
 * preference key. A read fills the cache only once, and a write updates the cache and storage
 * together.
 */
package com.jaldavex.rox.data

import com.jaldavex.core.storage.datastore.DataStoreSession
import app.preferences.PreferenceKey

class AbTestRepository(
    private val localDataSource: DataStoreSession,
) {

    // Cached experiences, loaded from local storage on first access
    private var experiences: List<String>? = null

    suspend fun getExperiences(): List<String>? {
        if (experiences == null) {
            experiences = localDataSource.replace(experiencesKey, emptySet<String>()).toList()
        }
        return experiences
    }

    /**
     * The cache keeps the list exactly as given, but storage keeps a set, so duplicates and order
     * last only until the cache is reloaded.
     */
    suspend fun saveExperiences(experiences: List<String>) {
        this.experiences = experiences
        localDataSource.put(experiencesKey, experiences.toSet())
    }

    private companion object {
        private val experiencesKey: PreferenceKey.StringSetPreferenceKey = object : PreferenceKey.StringSetPreferenceKey {
            override val keyName: String = "AbTest_Experiences"
        }
    }
}
