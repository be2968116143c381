/*
 * Renders a single-choice list of download folder options and stores the chosen option's key in
 * folderType. When that key is "Custom", it adds a tappable card that shows customFolder and sets
 * isFolderPickerOpen to true. All three values are MutableState objects owned by the caller, so
 * the reads here make the item recompose when they change. The caller is expected to act on the
 * picker flag and write any chosen path back into customFolder. The stored value is the key, for
 * example "Downloads", not the visible label.
 */
package io.github.welsarel.yamusiclsposed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Download folder type selection list
 */
internal class DownloadFolderItem(
    private val folderType: MutableState<String>,
    private val isFolderPickerOpen: MutableState<Boolean>,
    private val customFolder: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The class is itself the content lambda of a lazy list item. The LazyItemScope receiver
     * arrives as itemScope and is not used.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Md3SectionCard(title = "Папка для загрузок") {
            // Each pair holds the stored key and the visible label. Only the key is compared and
            // written, so changing a label affects display alone. Changing a key changes which
            // saved folderType values match a row.
            val options = listOf(
                "Music" to "Стандартная папка (Music/YaMusicDL)",
                "Downloads" to "Загрузки (Downloads/YaMusicDL)",
                "Custom" to "Пользовательская папка"
            )
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                for (option in options) {
                    // The lambda is remembered per option key, so each of the three rows keeps its
                    // own stable click handler. Tapping a row simply overwrites folderType, and
                    // tapping the already selected row writes the same value again.
                    val handleClick = remember(option.first) { { folderType.value = option.first } }
                    // The whole row is the click target. The highlight colour uses the same
                    // equality test as the radio button, so the highlight and the selected dot
                    // always agree.
                    Surface(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable(onClick = handleClick),
                        shape = RoundedCornerShape(12.dp),
                        color = if (folderType.value == option.first) MaterialTheme.colorScheme.surfaceContainerHighest else Color.Transparent
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // onClick = null makes the radio button display-only. Taps are handled
                            // by the surrounding Surface, so tapping anywhere on the row selects
                            // it.
                            RadioButton(selected = folderType.value == option.first, onClick = null)
                            Spacer(Modifier.width(8.dp))
                            Text(text = option.second, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
                        }
                    }
                }
            }
            
            // The picker card is shown only for the exact key "Custom". Any other value, including
            // one that matches no option, hides it. Nothing here clears customFolder when another
            // option is chosen.
            if (folderType.value == "Custom") {
                Spacer(Modifier.height(10.dp))
                // This handler only opens the picker. It never resets the flag or writes
                // customFolder; both are left to the caller.
                val handleClick = remember { { isFolderPickerOpen.value = true } }
                Surface(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable(onClick = handleClick),
                    color = MaterialTheme.colorScheme.surfaceContainerHighest,
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text("Выбранная папка:", style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        Spacer(Modifier.height(2.dp))
                        // The stored string is shown as-is, with no formatting or check that it
                        // names an existing folder.
                        Text(text = customFolder.value, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
                    }
                }
            }
        }
    }
}
