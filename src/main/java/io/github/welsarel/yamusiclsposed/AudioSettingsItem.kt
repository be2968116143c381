package io.github.welsarel.yamusiclsposed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Audio Section: format with its description, quality and the cover switch
 */
internal class AudioSettingsItem(
    private val audioFormat: MutableState<String>,
    private val quality: MutableState<Int>,
    private val cover: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Md3SectionCard("Аудио") {
            // The first value of each pair is what gets stored in audioFormat; only the chosen
            // format shows its description.
            for ((format, description) in listOf("FLAC" to flacQualityDescription, "AAC" to aacQualityDescription)) {
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { audioFormat.value = format },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = audioFormat.value == format, onClick = null)
                    Text(format, style = MaterialTheme.typography.bodyMedium)
                }
                if (audioFormat.value == format) description()
            }
            Text("Качество", style = MaterialTheme.typography.labelLarge)
            // quality stores the index of the chosen label
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf("Низкое", "Среднее", "Высокое").forEachIndexed { index, label ->
                    FilterChip(selected = quality.value == index, onClick = { quality.value = index }, label = { Text(label) })
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Встраивать обложку", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                Switch(checked = cover.value, onCheckedChange = { cover.value = it })
            }
        }
    }
}
