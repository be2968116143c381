// Stand-in for the music service's API, which can't be reached here: a JDK HttpServer on this
// machine that answers GET /tracks/<id> with the track's title, artist and AES-128 key (hex) from
// stubs/tracks.json, and refuses any token but the one that file holds.
package stubs

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress

fun startMusicApi(file: File = File("stubs/tracks.json")): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        val data = JSONObject(file.readText())
        createContext("/tracks/") { exchange ->
            val track = data.getJSONObject("tracks").optJSONObject(exchange.requestURI.path.substringAfterLast('/'))
            when {
                exchange.requestHeaders.getFirst("Authorization") != "OAuth " + data.getString("token") -> exchange.reply(401, "wrong token".toByteArray())
                track == null -> exchange.reply(404, "no such track".toByteArray())
                else -> exchange.reply(200, track.toString().toByteArray())
            }
        }
        start()
    }
