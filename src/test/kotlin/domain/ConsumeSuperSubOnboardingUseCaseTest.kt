package domain

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import supersub.SuperSubOnboardingRepository
import java.lang.reflect.Proxy

/**
 * Super sub onboarding sheet: closing the sheet stores the onboarding as seen, under the
 * persisted key the repository has always used.
 */
class ConsumeSuperSubOnboardingUseCaseTest {

    private val writes = mutableListOf<Triple<String, String, Any?>>()

    // Records every call; replace returns the value written, as the DataStore session does.
    private val session = Proxy.newProxyInstance(
        DataStoreSession::class.java.classLoader,
        arrayOf(DataStoreSession::class.java),
    ) { _, method, args ->
        val key = (args?.firstOrNull() as? PreferenceKey)?.keyName.orEmpty()
        writes += Triple(method.name, key, args?.getOrNull(1))
        if (method.name == "replace") args!![1] else Unit
    } as DataStoreSession

    @Test
    fun `closing the sheet marks the onboarding as seen`() {
        runBlocking { ConsumeSuperSubOnboardingUseCase(SuperSubOnboardingRepository(session))() }

        assertEquals(
            listOf(Triple("put", "supersub:shouldShowSuperSubOnboarding", false)),
            writes,
        )
    }
}
