// The backend's stand-in, not the real backend: starts StubServer on a data folder and prints its address.
// Use: server.StubServerMain [DATA_FOLDER [PORT]] (default stubs/server/data, a free port).
package server

import java.io.File

object StubServerMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val data = File(args.getOrElse(0) { "stubs/server/data" })
        val server = StubServer(data).start(args.getOrNull(1)?.toInt() ?: 0)
        println("stub server: listening on 127.0.0.1:${server.port}, data ${data.absolutePath}")
        Thread.currentThread().join()
    }
}
