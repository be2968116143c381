package io.github.welsarel.yamusiclsposed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The offline cache decryptor: the cache folder (chosen with the folder picker), the token it
 * uses and, after a run, what it saved and what failed.
 */
@Composable
internal fun DecryptorDialog(token: String, outputDir: File, coroutineScope: CoroutineScope, onDismiss: () -> Unit) {
    val cacheFolder = remember { mutableStateOf("") }
    val isFolderPickerOpen = remember { mutableStateOf(false) }
    val report = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Дешифратор оффлайн-кэша") },
        text = {
            Column {
                Text(
                    "Папка кэша: " + cacheFolder.value.ifEmpty { "не выбрана" },
                    modifier = Modifier.clickable { isFolderPickerOpen.value = true },
                    color = MaterialTheme.colorScheme.primary
                )
                Text(if (token.isEmpty()) "API-токен не задан" else "Токен: $token", style = MaterialTheme.typography.bodySmall)
                Spacer(Modifier.height(8.dp))
                Text(report.value, style = MaterialTheme.typography.bodySmall)
            }
        },
        confirmButton = {
            Button(onClick = {
                if (token.isEmpty()) {
                    report.value = "Укажите API-токен в настройках"
                } else {
                    coroutineScope.launch {
                        report.value = "Расшифровка…"
                        report.value = withContext(Dispatchers.IO) { decryptCache(File(cacheFolder.value), token, outputDir) }
                    }
                }
            }) { Text("Расшифровать") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Закрыть") } }
    )
    if (isFolderPickerOpen.value) {
        FolderPickerDialog(cacheFolder.value, { cacheFolder.value = it; isFolderPickerOpen.value = false }) { isFolderPickerOpen.value = false }
    }
}
