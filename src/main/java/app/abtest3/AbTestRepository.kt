/*
 * Defines how A/B test experiences are read and changed: a definition resolves to an experience
 * name, choices are saved singly or in batches, and changes are published as flows.
 */
package app.abtest3

import app.abtest2.AbTestDefinition
import app.abtest2.AbTestItem
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface AbTestRepository {
    /** True once the stored experiences have been refreshed. */
    fun observeState(): StateFlow<Boolean>
    val updates: SharedFlow<List<AbTestItem>>
    fun resolveExperience(abTestDefinition: AbTestDefinition): String
    fun saveExperience(abTestName: String, newExperienceName: String)
    fun saveAbTests(updates: List<AbTestUpdate>)
    fun logAbTest(abTestName: String)

    /**
     * One test name paired with its new experience; saveAbTests takes a list of these.
     */
    data class AbTestUpdate(val abTestName: String, val newExperienceName: String)
}
