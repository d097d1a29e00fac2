package rox

import app.rox.RoxAbTest
import app.rox.RoxAbTestStorage
import com.jaldavex.rox.model.RoxAbTestDto
import com.jaldavex.rox.model.RoxAbTestResponse

/** A stored experience, sent back to the server as one of the previous experiences. */
fun RoxAbTestStorage.toDto(): RoxAbTestDto = RoxAbTestDto(name = name, experience = experience)

/** The server's answer, as it is stored. */
fun RoxAbTestResponse.toStorage(): RoxAbTestStorage = RoxAbTestStorage(name = name, experience = experience)

/** The server's experience for this test, or [defaultExperience] when it gives none. */
fun RoxAbTestResponse.toAbTest(defaultExperience: String): RoxAbTest =
    RoxAbTest(name = name, experience = experience ?: defaultExperience)
