// Stand-in for the project's release feed, which can't be reached here: a JDK HttpServer on this
// machine that serves the release list from a data file (stubs/releases.json unless told another).
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

fun startReleaseFeed(file: File = File("stubs/releases.json")): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { it.reply(200, file.readBytes()) }
        start()
    }

/** The server's address, for the yamusic.releaseFeed and yamusic.musicApi settings. */
val HttpServer.url get() = "http://127.0.0.1:${address.port}"

fun HttpExchange.reply(code: Int, body: ByteArray) {
    sendResponseHeaders(code, body.size.toLong())
    responseBody.use { it.write(body) }
}
