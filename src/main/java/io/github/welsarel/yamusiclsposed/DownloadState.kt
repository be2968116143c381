package io.github.welsarel.yamusiclsposed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue

/** One running download; progress goes from 0 to 100 and is observed by the card. */
internal class ActiveDownload(val title: String, val artist: String, progress: Float) {
    var progress by mutableFloatStateOf(progress)
}

/** The downloads that run now, in the order they started; the screen redraws as they change. */
internal object DownloadState {
    val activeDownloads = mutableStateListOf<ActiveDownload>()
}
