package io.github.welsarel.yamusiclsposed

import android.os.Environment
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The music service's API; the yamusic.musicApi system property points it elsewhere. */
internal val musicApiUrl: String
    get() = System.getProperty("yamusic.musicApi", "https://api.music.example")

/** The download folder that the settings name. */
internal fun downloadFolder(folderType: String, customFolder: String): File =
    if (folderType == "Custom") File(customFolder) else File(Environment.getExternalStorageDirectory(), "$folderType/YaMusicDL")

/**
 * Decrypts every cached track in [cacheDir] (a file named by its track id) into [outputDir] and
 * tells what was saved and what failed. A failed track does not stop the others. Blocks on the
 * network, so it must run off the main thread.
 */
internal fun decryptCache(cacheDir: File, token: String, outputDir: File): String {
    val saved = mutableListOf<String>()
    val failed = mutableListOf<String>()
    for (file in cacheDir.listFiles { file -> file.isFile }.orEmpty().sortedBy { it.name }) {
        try {
            saved += decryptTrack(file, token, outputDir).name
        } catch (e: Exception) {
            failed += file.name + ": " + e.message
        }
    }
    return "Сохранено ${saved.size} в $outputDir" + saved.joinToString("") { "\n$it" } +
        failed.joinToString("") { "\nОшибка $it" }
}

/**
 * Asks the API for the track's title, artist and AES-128 key, decrypts the file (CTR mode, zero
 * IV) while it shows as an active download, and writes it as "artist - title" with the extension
 * that the decrypted data's signature gives.
 */
private fun decryptTrack(file: File, token: String, outputDir: File): File {
    val connection = URL("$musicApiUrl/tracks/${file.nameWithoutExtension}").openConnection() as HttpURLConnection
    connection.setRequestProperty("Authorization", "OAuth $token")
    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
        throw IOException("API ответил ${connection.responseCode}")
    }
    val track = JSONObject(connection.inputStream.reader().readText())
    val key = track.getString("key").chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    val cipher = Cipher.getInstance("AES/CTR/NoPadding")
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16)))
    val download = ActiveDownload(track.getString("title"), track.getString("artist"), 0f)
    DownloadState.activeDownloads += download
    try {
        val data = file.readBytes()
        val decrypted = ByteArrayOutputStream(data.size)
        for (offset in data.indices step 65536) {
            decrypted.write(cipher.update(data, offset, minOf(65536, data.size - offset)))
            download.progress = decrypted.size() * 100f / data.size
        }
        val bytes = decrypted.toByteArray()
        val head = String(bytes.copyOf(8), Charsets.ISO_8859_1)
        val extension = when {
            head.startsWith("fLaC") -> "flac"
            head.startsWith("ftyp", 4) -> "m4a"
            head.startsWith("ID3") || head[0] == '\u00FF' && head[1].code and 0xE0 == 0xE0 -> "mp3"
            else -> throw IOException("неизвестный формат")
        }
        outputDir.mkdirs()
        return File(outputDir, "${download.artist} - ${download.title}.$extension").apply { writeBytes(bytes) }
    } finally {
        DownloadState.activeDownloads -= download
    }
}
