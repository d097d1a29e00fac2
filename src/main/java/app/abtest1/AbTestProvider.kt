package app.abtest1

import app.abtest2.AbTestDefinition
import app.abtest2.NewCyroVanTest
import app.abtest2.TopsPtTest
import app.abtest2.TopsTest
import javax.inject.Inject

/**
 * The A/B tests the app knows (the same ones AbTestRepositoryImpl stores), which RoxAbTestSync asks
 * the Rox A/B service about at start.
 */
class AbTestProvider @Inject constructor() {
    fun get(): List<AbTestDefinition> = listOf(NewCyroVanTest, TopsTest, TopsPtTest)
}
