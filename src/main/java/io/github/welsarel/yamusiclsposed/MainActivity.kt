package io.github.welsarel.yamusiclsposed

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The start: the settings screen, filled from the saved settings. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = getSharedPreferences("config", MODE_PRIVATE)
        val config = preferences.loadConfig()
        val manualToken = mutableStateOf(config.manualToken)
        // Kept by the module under its own key; this screen only shows it.
        val autoDetectedToken = mutableStateOf(preferences.getString("autoDetectedToken", "")!!)
        val audioFormat = mutableStateOf(config.audioFormat)
        val quality = mutableStateOf(config.quality)
        val cover = mutableStateOf(config.cover)
        val coverSize = mutableStateOf(config.coverSize)
        val folderType = mutableStateOf(config.folderType)
        val isFolderPickerOpen = mutableStateOf(false)
        val customFolder = mutableStateOf(config.customFolder)
        val isDecryptorOpen = mutableStateOf(false)
        val updateState = mutableStateOf<UpdateState>(UpdateState.Idle)
        val isChangelogOpen = mutableStateOf(false)
        val updateChannel = mutableStateOf(config.updateChannel)
        setContent {
            MaterialTheme {
                val coroutineScope = rememberCoroutineScope()
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.surface) {
                    Column {
                        LazyColumn(
                            modifier = Modifier.weight(1f),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            ActiveDownloadsContent(this)
                            YaMusicSettingsItems(
                                manualToken, autoDetectedToken, this@MainActivity, audioFormat, quality, cover, folderType,
                                isFolderPickerOpen, customFolder, isDecryptorOpen, updateState, isChangelogOpen, updateChannel,
                                coroutineScope
                            )(this)
                        }
                        Button(
                            onClick = SaveConfigAction(preferences::saveConfig, quality, cover, coverSize, folderType, customFolder, manualToken, updateChannel, audioFormat),
                            modifier = Modifier.fillMaxWidth().padding(16.dp)
                        ) { Text("Сохранить") }
                    }
                }
                if (isFolderPickerOpen.value) {
                    FolderPickerDialog(customFolder.value, { customFolder.value = it; isFolderPickerOpen.value = false }) { isFolderPickerOpen.value = false }
                }
                if (isDecryptorOpen.value) {
                    DecryptorDialog(
                        manualToken.value.ifEmpty { autoDetectedToken.value },
                        downloadFolder(folderType.value, customFolder.value),
                        coroutineScope
                    ) { isDecryptorOpen.value = false }
                }
                val release = updateState.value
                if (isChangelogOpen.value && release is UpdateState.Available) {
                    AlertDialog(
                        onDismissRequest = { isChangelogOpen.value = false },
                        title = { Text("Что нового в " + release.versionName) },
                        text = { Text(release.changelog) },
                        confirmButton = { TextButton(onClick = { isChangelogOpen.value = false }) { Text("Закрыть") } }
                    )
                }
            }
        }
    }
}
