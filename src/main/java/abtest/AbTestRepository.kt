/*
 * Keeps an in-memory registry of three A/B tests, each tied to its own preference key, and
 * persists experience changes through AbTestStorage. At construction, each test's current
 * experience is read from storage, and the full list is pushed into a replaying shared flow.
 * Writes update storage first, then the in-memory item, and then emit the whole list again. Names
 * that match no registered test are ignored on writes and yield an empty string on reads.
 */
package abtest

import app.abtest2.AbTestDefinition
import app.abtest2.AbTestItem
import app.abtest2.NewCyroVanTest
import app.abtest2.TopsPtTest
import app.abtest2.TopsTest
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.preferences.PreferenceKey
import app.abtest3.AbTestRepository
import app.abtest.AbTestStorage

class AbTestRepositoryImpl(abTestSharedPreferences: AbTestStorage) : AbTestRepository {
    private val preferences = abTestSharedPreferences

    /**
     * Declared after preferences because createAbTestState reads it during initialization. Keys
     * are the definitions' names, so callers must pass exactly those names.
     */
    private val abTests: Map<String, AbTestItem> = mapOf(
        NewCyroVanTest.name to createAbTestState(NewCyroVanTest, NEW_WELCOME_OFFER_KEY),
        TopsTest.name to createAbTestState(TopsTest, TOPS_KEY),
        TopsPtTest.name to createAbTestState(TopsPtTest, TOPSPT_KEY)
    )

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails and late subscribers receive only the
     * latest list. The initial emission hands them the state loaded at construction.
     */
    private val mutableUpdates =
        MutableSharedFlow<List<AbTestItem>>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        ).apply {
            tryEmit(abTests.values.toList())
        }
    override val updates: SharedFlow<List<AbTestItem>> = mutableUpdates
    private val refreshingState = MutableStateFlow(false)
    private val state: StateFlow<Boolean> = refreshingState.asStateFlow()

    override fun observeState(): StateFlow<Boolean> = state

    private fun createAbTestState(abTest: AbTestDefinition, storeKey: PreferenceKey.CustomPreferenceKey): AbTestItem {
        return AbTestItem(
                storeKey,
                abTest.name,
                abTest.defaultExperience.name,
                abTest.experiences.map { it.name }
            ).apply {
                // A stored value wins, and a missing one falls back to the default experience
                // name.
                currentExperience = preferences.getStoredValue(storeKey) ?: defaultExperience
            }
    }

    private fun emitUpdates() {
        // Each emission is a new list, but it holds the same mutable items kept in abTests.
        mutableUpdates.tryEmit(abTests.values.toList())
        refreshingState.tryEmit(true)
    }

    override fun logAbTest(abTestName: String) {
        abTests[abTestName]?.let { saveExperience(abTestName, it.defaultExperience) }
    }

    override fun resolveExperience(abTestDefinition: AbTestDefinition): String {
        return getExperienceName(abTestDefinition.name)
    }

    override fun saveExperience(abTestName: String, experienceName: String) {
        abTests[abTestName]?.let {
            preferences.putStoredValue(it.storeKey, experienceName)
            it.currentExperience = experienceName
            emitUpdates()
        }
    }

    /**
     * All updates are applied before a single emission, so collectors see one list per batch.
     * Unknown names are skipped, and the emission still happens if none matched.
     */
    override fun saveAbTests(items: List<AbTestRepository.AbTestUpdate>) {
        items.forEach { update ->
            abTests[update.abTestName]?.let {
                preferences.putStoredValue(it.storeKey, update.newExperienceName)
                it.currentExperience = update.newExperienceName
            }
        }
        // Emit once to signal the end of a set of new values
        emitUpdates()
    }

    internal fun getExperienceName(abTestName: String): String {
        // An unknown name gives an empty string rather than null.
        return abTests[abTestName]?.currentExperience.orEmpty()
    }

    companion object {
        private val NEW_WELCOME_OFFER_KEY = object : PreferenceKey.CustomPreferenceKey {
            override val keyName: String = "abtest:newwelcomeoffer"
        }
        private val TOPS_KEY = object : PreferenceKey.CustomPreferenceKey {
            override val keyName: String = "abtest:tops"
        }
        private val TOPSPT_KEY = object : PreferenceKey.CustomPreferenceKey {
            override val keyName: String = "abtest:topspt"
        }
    }
}
