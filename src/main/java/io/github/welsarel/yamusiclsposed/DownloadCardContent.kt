/*
 * Renders the body of an active download's card: a bold title line, an artist line, and a row with
 * a progress bar and a percentage label. ActiveDownloadCard builds a DownloadCardContent for the
 * download and calls it at once with its own ColumnScope. The class then lays out a padded Column
 * of its own. Progress is treated as a 0–100 value throughout.
 */
package io.github.welsarel.yamusiclsposed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

private class DownloadCardContent(
    private val download: ActiveDownload
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(card: ColumnScope) {
        // The card body has its own full-width column with 14dp padding, so its layout does not
        // depend on how the caller's column arranges its children.
        Column(modifier = Modifier.fillMaxWidth().padding(14.dp)) {
            // Title and artist are each kept to one line and cut with an ellipsis, so long names
            // cannot push the progress row down.
            Text(
                text = download.title,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = download.artist,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(10.dp))
            // The bar has weight 1f, so it takes all the width left after the percentage label and
            // the 10dp gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Progress is divided by 100 to get a fraction, so 42.5 fills 0.425 of the bar.
                LinearProgressIndicator(
                    progress = download.progress / 100f,
                    modifier = Modifier.weight(1f).height(8.dp).clip(RoundedCornerShape(4.dp)),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.surfaceContainerHighest
                )
                // toInt drops any fraction, so a progress of 42.9 is shown as 42%.
                Text(
                    text = download.progress.toInt().toString() + "%",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}

/** The body of an active download's card. */
@Composable
internal fun ColumnScope.ActiveDownloadCard(download: ActiveDownload) {
    // The content is built and called in one expression, with this column scope as its argument.
    DownloadCardContent(download)(this)
}
