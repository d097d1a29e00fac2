package testenv

import com.squareup.moshi.Moshi
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/**
 * The backend's stand-in as the tests set it (started by [StubBackendListener]): its answers are files in the data
 * folder (system property stub.data; layout in stubs/server) and the requests it received are read from its record
 * next to that folder. It is reached only through these files, since tests run in another class loader.
 */
object StubBackend {
    data class Request(val method: String, val path: String, val headers: Map<String, String>, val body: String)

    private val data get() = File(System.getProperty("stub.data") ?: error("no stub.data: StubBackendListener is not registered"))

    fun record(data: File) = File(data.parentFile, "requests.jsonl")

    /**
     * Puts the data folder back to the start command's default data (stubs/server/data: what the app's start needs to
     * reach the main screen, and a few matches) and empties the record of requests; call first in each test.
     */
    fun reset() {
        // The app's start may be asking for a default answer (its handshake) right now: those files are replaced, never removed.
        val defaults = File("stubs/server/data")
        data.walkBottomUp().filter { it != data && !File(defaults, it.relativeTo(data).path).exists() }.forEach { it.delete() }
        defaults.walkTopDown().filter { it.isFile }.forEach {
            val copy = File(data, it.relativeTo(defaults).path)
            if (!copy.isFile || copy.readText() != it.readText()) put(copy, it.readText())
        }
        record(data).writeText("")
    }

    /** `METHOD /path` (query ignored) answers [json] with [status]. */
    fun answer(method: String, path: String, json: String, status: Int = 200) =
        write("$method/${path.substringBefore('?').trim('/')}".trimEnd('/') + (if (status == 200) "" else ".$status") + ".json", json)

    /**
     * The gRPC method (its full name, e.g. "offering.access.api.SportMenuService/GetSportMenu", or "<full name>@<text>" for
     * its calls whose request contains text, e.g. "httpmsg.Sync/Sync@reward_games") answers these text-format messages, in order.
     */
    fun answerGrpc(fullMethodName: String, vararg textFormatMessages: String) =
        write("grpc/$fullMethodName.txtpb", textFormatMessages.joinToString("\n---\n"))

    fun requests(): List<Request> {
        val adapter = Moshi.Builder().build().adapter(Map::class.java)
        // The stand-in appends each request as one line while the app runs: a last line without its newline is still being written.
        val written = record(data).takeIf { it.isFile }?.readText().orEmpty().substringBeforeLast('\n', "")
        return written.lines().filter { it.isNotBlank() }.map { line ->
            val r = adapter.fromJson(line)!!
            @Suppress("UNCHECKED_CAST")
            Request(r["method"] as String, r["path"] as String, r["headers"] as Map<String, String>, r["body"] as String)
        }
    }

    private fun write(name: String, text: String) = put(File(data, name), text)

    /** Replaces the file at once (written beside it, then moved over it): the stand-in never reads it half written. */
    private fun put(file: File, text: String) {
        file.parentFile.mkdirs()
        val next = File(file.parentFile, ".${file.name}.next").apply { writeText(text) }
        Files.move(next.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }
}
