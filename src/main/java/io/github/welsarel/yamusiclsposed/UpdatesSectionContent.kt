package io.github.welsarel.yamusiclsposed

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The updates card's body: running version, state in words, channel, check button and, while a
 * newer release is known, its what's-new and download buttons.
 */
@Composable
internal fun UpdatesSectionContent(
    updateState: MutableState<UpdateState>,
    activity: Activity,
    isChangelogOpen: MutableState<Boolean>,
    updateChannel: MutableState<String>,
    coroutineScope: CoroutineScope
) {
    val state = updateState.value
    Text("Установлена версия 1.4.1", style = MaterialTheme.typography.bodyMedium)
    Text(
        when (state) {
            UpdateState.Idle -> "Обновления не проверялись"
            UpdateState.Checking -> "Проверка…"
            UpdateState.UpToDate -> "Установлена последняя версия"
            is UpdateState.Available -> "Доступна версия " + state.versionName
            is UpdateState.Error -> "Ошибка проверки: " + state.message
        },
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (channel in listOf("stable", "beta")) {
            FilterChip(selected = updateChannel.value == channel, onClick = { updateChannel.value = channel }, label = { Text(channel) })
        }
    }
    Button(onClick = UpdateCheckAction(coroutineScope, updateState, updateChannel), content = checkButtonContent)
    if (state is UpdateState.Available) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = OpenChangelogAction(isChangelogOpen), content = whatsNewButtonContent)
            OutlinedButton(onClick = { openUrl(activity, state.apkUrl) }, content = downloadApkButtonContent)
        }
    }
}
