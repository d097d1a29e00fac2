/*
 * Builds a Preferences DataStore backed by one file and folds the contents of eleven
 * SharedPreferences files into it through migrations, while a corrupt file is replaced by empty
 * preferences.
 */
package com.jaldavex.core.storage.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile

class AppDataStore(appContext: Context) {

    companion object {
        private const val FILENAME = "jaldavex"
        private const val MISSIONS_TABLE_NAME = "missions"
        private const val REFERRAL_TABLE_NAME = "referral"
        private const val REGISTER_TABLE_NAME = "register"
        private const val UPDATE_DETECTOR_TABLE_NAME = "updateDetector"
    }

    /**
     * DataStore allows only one active instance per file in a process, and each AppDataStore opens
     * one on the same file, so the class must be created once per process.
     */
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { emptyPreferences() }
        ),
        migrations = listOf(
            SharedPreferencesMigration(appContext, FILENAME),
            SharedPreferencesMigration(appContext, MISSIONS_TABLE_NAME),
            SharedPreferencesMigration(appContext, REFERRAL_TABLE_NAME),
            SharedPreferencesMigration(appContext, REGISTER_TABLE_NAME),
            SharedPreferencesMigration(appContext, UPDATE_DETECTOR_TABLE_NAME),
            SharedPreferencesMigration(appContext, "analytics"),
            SharedPreferencesMigration(appContext, "abtest"),
            SharedPreferencesMigration(appContext, "push"),
            SharedPreferencesMigration(appContext, "RoxSharedPreferences"),
            SharedPreferencesMigration(appContext, "RoxAbTestSharedPreferences"),
            SharedPreferencesMigration(appContext, "RoxPushSharedPreferences")
        ),
        produceFile = {
            appContext.preferencesDataStoreFile(FILENAME)
        }
    )
}
