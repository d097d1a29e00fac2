package testenv

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import server.StubServer
import java.nio.file.Files

/**
 * Test environment (the pom registers it for the test JVMs): starts the backend's stand-in (stubs/server) once per
 * JVM, before any test, on a free port with a data folder of its own (the default data, see [StubBackend.reset]), and
 * points the app at it through the system properties stub.server and stub.data, so the app's start in every test talks
 * to it (see [StubBackend]); and binds the app's services as a phone does (see [bindAppServices]).
 */
class StubBackendListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        bindAppServices()
        if (System.getProperty("stub.server") != null) return
        val data = Files.createTempDirectory("stub-backend").resolve("data").toFile().apply { mkdirs() }
        val server = StubServer(data, StubBackend.record(data)).start()
        System.setProperty("stub.data", data.path)
        System.setProperty("stub.server", "127.0.0.1:${server.port}")
        StubBackend.reset()
    }
}

/**
 * A phone binds the app's own services (those of its manifest): the service is created and its onBind binder handed to
 * the connection. Robolectric does so when this switch is on (else it hands null); the app's host and every test JVM set it.
 */
fun bindAppServices() = System.setProperty("robolectric.bindRealServices", "true")
