/*
 * Adds one full-width, rounded card to a lazy list for each entry in
 * DownloadState.activeDownloads, and ActiveDownloadCard draws each card's body. Because the object
 * is a function of LazyListScope, it can be passed anywhere a lazy-list builder is expected.
 */
package io.github.welsarel.yamusiclsposed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ActiveDownloadsContent : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The item lambdas index into the same reference whose size sets the item count.
        val activeDownloads = DownloadState.activeDownloads
        // An empty list adds no items.
        lazyColumn.items(
            count = activeDownloads.size,
            itemContent = { index ->
                val download = activeDownloads[index]
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
                ) {
                    ActiveDownloadCard(download)
                }
            }
        )
    }
}
