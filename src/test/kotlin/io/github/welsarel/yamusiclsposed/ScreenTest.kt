package io.github.welsarel.yamusiclsposed

import android.content.Context
import android.os.Environment
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.startMusicApi
import stubs.startReleaseFeed
import stubs.url
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

/** Encrypts as the music app's offline cache does, with the key that the API stand-in holds. */
fun encrypted(data: ByteArray, trackId: String): ByteArray {
    val key = JSONObject(File("stubs/tracks.json").readText()).getJSONObject("tracks").getJSONObject(trackId).getString("key")
    val cipher = Cipher.getInstance("AES/CTR/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.chunked(2).map { it.toInt(16).toByte() }.toByteArray(), "AES"), IvParameterSpec(ByteArray(16)))
    return cipher.doFinal(data)
}

@RunWith(RobolectricTestRunner::class)
class ScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val root = Environment.getExternalStorageDirectory()

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    private fun waitFor(text: String) = rule.waitUntil(5000) {
        rule.onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun opensSixSectionsInOrder() {
        val tops = listOf("API-токен", "Аудио", "Папка для загрузок", "Дешифратор оффлайн-кэша (AES-128)", "Обновления", "О модуле")
            .map { rule.onNodeWithText(it).getUnclippedBoundsInRoot().top }
        assertEquals(tops.sorted(), tops)
    }

    @Test
    fun savesSettingsAndShowsThemOnNextLaunch() {
        val preferences = rule.activity.getSharedPreferences("config", Context.MODE_PRIVATE)
        preferences.edit().putString("autoDetectedToken", "auto-123").commit()
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Найден автоматически: auto-123").assertExists()
        rule.onNodeWithText("Токен вручную").performTextInput("my-token")
        click("AAC")
        click("Низкое")
        rule.onNode(isToggleable()).performClick()
        click("Загрузки (Downloads/YaMusicDL)")
        click("Сохранить")
        assertEquals(Config(0, false, "1000x1000", "Downloads", "", "my-token", "stable", "AAC"), preferences.loadConfig())
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("my-token").assertExists()
        rule.onNodeWithText(aacDescription).assertExists()
        rule.onNodeWithText("Низкое").assertIsSelected()
        rule.onNode(isToggleable()).assertIsOff()
    }

    @Test
    fun aboutButtonsOpenTheirLinks() {
        val links = mapOf(
            "Исходный код" to "https://code.example/modules/music-module",
            "Автор в Telegram" to "https://chat.example/sample-author",
            "Канал в Telegram" to "https://chat.example/sample-channel",
            "TikTok" to "https://video.example/@sample-author",
            "Поддержать автора" to "https://donate.example/r/sample-author"
        )
        for ((label, url) in links) {
            click(label)
            assertEquals(url, shadowOf(rule.activity).nextStartedActivity.dataString)
        }
    }

    @Test
    fun checksForUpdatesAndOpensTheRelease() {
        System.setProperty("yamusic.releaseFeed", startReleaseFeed().url)
        click("Проверить")
        waitFor("Доступна версия 1.5.0")
        click("Что нового")
        rule.onNodeWithText("Дешифратор оффлайн-кэша").assertExists()
        click("Закрыть")
        click("Скачать APK")
        assertEquals("https://code.example/modules/music-module/releases/1.5.0.apk", shadowOf(rule.activity).nextStartedActivity.dataString)
        click("beta")
        click("Проверить")
        waitFor("Доступна версия 1.6.0-beta1")
    }

    @Test
    fun picksCustomFolder() {
        File(root, "Альбомы/Live").mkdirs()
        click("Пользовательская папка")
        click("Выбранная папка:")
        click("Альбомы")
        click("Live")
        click("..")
        click("Выбрать")
        val chosen = File(root, "Альбомы").absolutePath
        rule.onNodeWithText(chosen).assertExists()
        click("Сохранить")
        assertEquals(chosen, rule.activity.getSharedPreferences("config", Context.MODE_PRIVATE).loadConfig().customFolder)
    }

    @Test
    fun showsActiveDownloadCards() {
        val download = ActiveDownload("Song", "Band", 42.5f)
        rule.runOnUiThread { DownloadState.activeDownloads += download }
        rule.onNodeWithText("Song").assertExists()
        rule.onNodeWithText("Band").assertExists()
        rule.onNodeWithText("42%").assertExists()
        rule.runOnUiThread { DownloadState.activeDownloads -= download }
        rule.onNodeWithText("Song").assertDoesNotExist()
    }

    @Test
    fun decryptsCachedTracks() {
        System.setProperty("yamusic.musicApi", startMusicApi().url)
        val cache = File(root, "cache").apply { mkdirs() }
        val flac = "fLaC".toByteArray() + Random.nextBytes(200_000)
        val mp3 = "ID3".toByteArray() + Random.nextBytes(5_000)
        File(cache, "1001").writeBytes(encrypted(flac, "1001"))
        File(cache, "1002").writeBytes(encrypted(mp3, "1002"))
        click("Открыть дешифратор оффлайн-кэша")
        click("Расшифровать")
        rule.onNodeWithText("Укажите API-токен в настройках").assertExists()
        click("Закрыть")
        rule.onNodeWithText("Токен вручную").performTextInput("test-token")
        click("Открыть дешифратор оффлайн-кэша")
        click("Папка кэша: не выбрана")
        click("cache")
        click("Выбрать")
        click("Расшифровать")
        waitFor("Сохранено 2")
        val music = File(root, "Music/YaMusicDL")
        assertArrayEquals(flac, File(music, "Quartet - Morning.flac").readBytes())
        assertArrayEquals(mp3, File(music, "Trio - Evening.mp3").readBytes())
        assertTrue(DownloadState.activeDownloads.isEmpty())
    }

    private val aacDescription = "Прямой поток AAC/M4A HQ (256-320 kbps, кристальный звук и максимальная совместимость)"
}
