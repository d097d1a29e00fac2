package app.abtest3

import app.abtest2.AbTestDefinition
import kotlinx.coroutines.flow.f0_2
import kotlinx.coroutines.flow.p0_2

interface AbTestRepository {
    fun observeState(): f0_2<String>
    fun getUpdates(): p0_2<AbTestUpdate>
    fun resolveExperience(abTestDefinition: AbTestDefinition): String
    fun saveExperience(abTestName: String, newExperienceName: String)
    fun saveAbTests(updates: List<AbTestUpdate>)
    fun logAbTest(abTestName: String)

    /**
     * Pairs a test name with the experience name to store. saveAbTests takes a list of these.
     */
    data class AbTestUpdate(val abTestName: String, val newExperienceName: String)
}
