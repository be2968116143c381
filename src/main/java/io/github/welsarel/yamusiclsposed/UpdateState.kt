package io.github.welsarel.yamusiclsposed

import org.json.JSONArray
import java.net.URL

internal sealed interface UpdateState {
    object Idle : UpdateState
    object Checking : UpdateState
    object UpToDate : UpdateState
    data class Available(val versionName: String, val changelog: String, val apkUrl: String) : UpdateState
    data class Error(val message: String) : UpdateState
}

/** The release feed; the yamusic.releaseFeed system property points it elsewhere. */
internal val releaseFeedUrl: String
    get() = System.getProperty("yamusic.releaseFeed", "https://code.example/modules/music-module/releases.json")

/**
 * Reads the release feed, a JSON array of releases, and compares the newest release of the
 * channel with the running version. "stable" takes stable releases only, "beta" takes beta ones
 * too. Blocks on the network, so it must run off the main thread.
 */
internal fun fetchLatestRelease(versionCode: Int, versionName: String, channel: String): UpdateState = try {
    val releases = JSONArray(URL(releaseFeedUrl).readText())
    val newest = (0 until releases.length()).map(releases::getJSONObject)
        .filter { channel == "beta" || it.getString("channel") == "stable" }
        .maxByOrNull { it.getInt("versionCode") }
    if (newest != null && newest.getInt("versionCode") > versionCode) {
        UpdateState.Available(newest.getString("versionName"), newest.getString("changelog"), newest.getString("apk"))
    } else {
        UpdateState.UpToDate
    }
} catch (e: Exception) {
    UpdateState.Error(e.toString())
}
