/*
 * Converts an A/B test response either to the domain model, using the fallback when experience is
 * null, or to storage, where null is kept.
 */
package app.rox

import com.jaldavex.rox.model.RoxAbTestResponse

fun RoxAbTestResponse.toAbTest(fallback: String): RoxAbTest {
    return RoxAbTest(name = name, experience = experience ?: fallback)
}

fun RoxAbTestResponse.toStorage(): RoxAbTestStorage {
    return RoxAbTestStorage(name = name, experience = experience)
}
