package testenv

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import server.StubServer
import java.nio.file.Files

/**
 * Test environment (the pom registers it for the test JVMs): starts the backend's stand-in (stubs/server) once per
 * JVM, before any test, on a free port with a data folder of its own (the default data, see [StubBackend.reset]), and
 * points the app at it through the system properties stub.server and stub.data, so the app's start in every test talks
 * to it (see [StubBackend]).
 */
class StubBackendListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (System.getProperty("stub.server") != null) return
        val data = Files.createTempDirectory("stub-backend").resolve("data").toFile().apply { mkdirs() }
        val server = StubServer(data, StubBackend.record(data)).start()
        System.setProperty("stub.data", data.path)
        System.setProperty("stub.server", "127.0.0.1:${server.port}")
        StubBackend.reset()
    }
}
