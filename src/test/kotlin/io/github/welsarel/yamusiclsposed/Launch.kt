package io.github.welsarel.yamusiclsposed

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.startMusicApi
import stubs.startReleaseFeed
import stubs.url

/**
 * Starts the program as its host would: MainActivity under Robolectric, with the stand-ins from
 * stubs/ in place of the release feed and the music API, then prints the texts that the screen
 * shows. Run with: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        System.setProperty("yamusic.releaseFeed", startReleaseFeed().url)
        System.setProperty("yamusic.musicApi", startMusicApi().url)
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .forEach { println(it.config[SemanticsProperties.Text].joinToString(" ")) }
    }
}
