/*
 * Fills a folder picker's lazy list with an optional parent entry followed by one clickable row
 * per file, in the order of files. Navigation goes through the shared currentPath state, which is
 * given to both the parent item and each row's click action.
 */
package io.github.welsarel.yamusiclsposed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.io.File

internal class FolderPickerListContent(
    private val isRoot: Boolean,
    private val files: List<File>,
    private val currentPath: MutableState<File>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The parent entry appears only when isRoot is false and the current folder has a parent.
        // For example, at "/" parentFile is null, so no parent entry is shown.
        if (!isRoot && currentPath.value.parentFile != null) {
            lazyColumn.item(content = FolderPickerParentItem(currentPath))
        }
        // Each row is clipped to 12dp corners before clickable, so the click ripple follows the
        // rounded shape.
        lazyColumn.items(files) { file ->
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(onClick = FolderPickerOpen(file, currentPath)),
                color = Color.Transparent,
                content = FolderPickerRowContent(file),
            )
        }
    }
}
