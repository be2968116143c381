package io.github.welsarel.yamusiclsposed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.startMusicApi
import stubs.startReleaseFeed
import stubs.url
import java.io.File
import kotlin.io.path.createTempDirectory

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun releaseChannelsVersionsAndErrors() {
        val feed = startReleaseFeed()
        System.setProperty("yamusic.releaseFeed", feed.url)
        assertEquals("1.5.0", (fetchLatestRelease(6, "1.4.1", "stable") as UpdateState.Available).versionName)
        assertEquals("1.6.0-beta1", (fetchLatestRelease(6, "1.4.1", "beta") as UpdateState.Available).versionName)
        assertEquals(UpdateState.UpToDate, fetchLatestRelease(8, "1.6.0-beta1", "beta"))
        feed.stop(0)
        assertTrue(fetchLatestRelease(6, "1.4.1", "stable") is UpdateState.Error)
    }

    @Test
    fun decryptorReportsFailedTracksAndGoesOn() {
        System.setProperty("yamusic.musicApi", startMusicApi().url)
        val cache = createTempDirectory().toFile()
        val output = File(cache, "out")
        File(cache, "1001").writeBytes(encrypted(ByteArray(100), "1001"))
        File(cache, "1002").writeBytes(encrypted("ID3".toByteArray(), "1002"))
        File(cache, "9999").writeBytes(ByteArray(10))
        val report = decryptCache(cache, "test-token", output)
        assertTrue(report, report.startsWith("Сохранено 1"))
        assertTrue(report, "1001: неизвестный формат" in report && "9999: API ответил 404" in report)
        val refused = decryptCache(cache, "wrong-token", output)
        assertTrue(refused, refused.startsWith("Сохранено 0") && "1002: API ответил 401" in refused)
    }
}
